/*
 * Runs the editor's rotate tool as a fragment. It loads the photo named by the "inputUrl" argument
 * into a RotateView and turns it in quarter steps on Left and Right. On confirm it stores the
 * turned bitmap in the static cachedBitmap, then hands control back through
 * EditorBitmaps.finishTool. Taps are ignored while the loading indicator shows, so no button acts
 * before the photo has arrived.
 */
package com.lanbetec.duplicates;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.rotate.RotateView;

import io.reactivex.functions.Consumer;

/**
 * The editor's rotate tool: Left and Right turn the photo in the RotateView a quarter turn.
 * Confirm keeps the turned photo in cachedBitmap, where the editor's confirm takes it.
 */
public class RotateFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so the result outlives this fragment; each confirm replaces the previous bitmap.
     */
    public static Bitmap cachedBitmap;

    public RotateView rotateView;
    public AVLoadingIndicatorView loadingIndicator;
    public String inputUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rotate, container, false);
        rotateView = view.findViewById(R.id.rotateView);
        loadingIndicator = view.findViewById(R.id.ivLoading);
        view.findViewById(R.id.tvRotateLeft).setOnClickListener(this);
        view.findViewById(R.id.tvRotateRight).setOnClickListener(this);
        view.findViewById(R.id.ivCancel).setOnClickListener(this);
        view.findViewById(R.id.ivCheck).setOnClickListener(this);
        // Taps on the background stop here instead of reaching the editor beneath.
        view.findViewById(R.id.rootRotate).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments, no photo is loaded and inputUrl stays null.
        if (getArguments() != null) {
            inputUrl = getArguments().getString("inputUrl");
            EditorBitmaps.loadAsync(inputUrl, loadingIndicator, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    rotateView.setSource(bitmap);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Every button, Cancel included, is ignored while the indicator is visible.
        if (loadingIndicator.isShown()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivCancel) {
            getActivity().onBackPressed();
        } else if (id == R.id.tvRotateLeft) {
            rotateView.rotate(-90);
        } else if (id == R.id.tvRotateRight) {
            rotateView.rotate(90);
        } else if (id == R.id.ivCheck && rotateView.source != null) {
            cachedBitmap = rotateView.getRotatedBitmap();
            EditorBitmaps.finishTool(this, "rotate");
        }
    }
}
