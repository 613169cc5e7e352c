package com.lanbetec.duplicates;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Stand-in for the ads SDK's listener on a signal load (not rebuilt here): a failed load is logged. */
public class ResultListener implements OnCompleteListener<Object> {
    public final ConfigurationLoader loader;

    public ResultListener(ConfigurationLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful()) {
            Log.w("ConfigurationLoader", "signal load failed");
        }
    }
}
