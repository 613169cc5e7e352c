package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An editor tool's photo work: the tool's loading indicator is up while it runs and goes at its end
 * or on an error. A tool that saves names its edit, and at the end goes back to the editor.
 */
public abstract class ToolBitmapObserver<F extends Fragment> implements Observer<Bitmap> {
    public final F fragment;
    /** The edit the tool saves, or null where the work only shows the photo. */
    public final String editType;

    public ToolBitmapObserver(F fragment, String editType) {
        this.fragment = fragment;
        this.editType = editType;
    }

    /** The tool's loading indicator, as the tool holds it now. */
    public abstract AVLoadingIndicatorView loadingView();

    @Override
    public void onSubscribe(Disposable d) {
        loadingView().show();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        loadingView().hide();
    }

    @Override
    public void onComplete() {
        loadingView().hide();
        if (editType != null) {
            EditorBitmaps.finishTool(fragment, editType);
        }
    }
}
