package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the material BaseTransientBottomBar (not served here): a bar shown at the bottom of the screen for a while. */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup mTargetParent;
    private final View mView;
    private int mDuration;
    private final Runnable mHide = this::dismiss;

    protected BaseTransientBottomBar(ViewGroup parent, View content) {
        mTargetParent = parent;
        mView = content;
    }

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mView.getContext();
    }

    @SuppressWarnings("unchecked")
    public B setDuration(int duration) {
        mDuration = duration;
        return (B) this;
    }

    public int getDuration() {
        return mDuration;
    }

    /** Like the library's bar manager, shows it on the main thread whatever thread asks. */
    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return;
        }
        if (mView.getParent() == null) {
            mTargetParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mView.removeCallbacks(mHide);
        if (mDuration != LENGTH_INDEFINITE) {
            mView.postDelayed(mHide, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public void dismiss() {
        mView.removeCallbacks(mHide);
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }

    /** A callback of the bar, under the name the shrunk library gives it. */
    public interface h {
    }
}
