package com.google.android.gms.tasks;

/** Stand-in for the play-services task listener (not served here). */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
