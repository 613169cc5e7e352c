/*
 * The seek bar's value is divided by ten into contrast and applied only as a colour filter on the
 * preview, leaving the loaded source bitmap untouched. Confirm bakes the same matrix into a new
 * bitmap from source, stores it in the static cachedBitmap and ends the tool through
 * EditorBitmaps.finishTool. Taps are ignored while the loading indicator is shown.
 */
package com.lanbetec.duplicates;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.brightness.TwoLineSeekBar;

import io.reactivex.functions.Consumer;

/**
 * The editor's contrast tool: the preview is drawn with the contrast the seek bar sets (-100..100,
 * 0 leaves the photo as taken). Confirm keeps the photo with that contrast in cachedBitmap, where
 * the editor's confirm takes it.
 */
public class ContrastFragment extends Fragment implements View.OnClickListener, TwoLineSeekBar.OnSeekChangeListener {
    /**
     * Static so the result outlives this fragment for the editor to pick up.
     */
    public static Bitmap cachedBitmap;

    public ImageView contrastView;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView processText;
    public LinearLayout processLayout;
    public TwoLineSeekBar seekBar;
    /**
     * Set once loading finishes; while null, confirm does nothing.
     */
    public Bitmap source;
    /**
     * Current contrast in -100..100, 0 until the bar reports a value.
     */
    public float contrast;
    public String inputUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contrast, container, false);
        contrastView = view.findViewById(R.id.contrastView);
        loadingIndicator = view.findViewById(R.id.ivLoading);
        processText = view.findViewById(R.id.tvProcess);
        processLayout = view.findViewById(R.id.llProcess);
        seekBar = view.findViewById(R.id.seekBar);
        view.findViewById(R.id.ivCancel).setOnClickListener(this);
        view.findViewById(R.id.ivCheck).setOnClickListener(this);
        // Taps on the background stop here instead of reaching the editor beneath.
        view.findViewById(R.id.rootContrast).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // value range -1000..1000 in steps of 1, shown as -100..100
        seekBar.minValue = -1000;
        seekBar.maxValue = 1000;
        seekBar.seekLength = 2000;
        seekBar.step = 1.0F;
        seekBar.setOnSeekChangeListener(this);
        seekBar.setValue(0);
        // Without arguments nothing loads, so source stays null and confirm is a no-op.
        if (getArguments() != null) {
            inputUrl = getArguments().getString("inputUrl");
            EditorBitmaps.loadAsync(inputUrl, loadingIndicator, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    source = bitmap;
                    contrastView.setImageBitmap(bitmap);
                }
            });
        }
    }

    /** Contrast -100..100 as a colour matrix: channels are stretched around mid grey. */
    public static ColorMatrix matrix(float contrast) {
        // Example: contrast 50 gives scale 1.5 and shift -64, so mid grey 128 stays 128 while 200
        // becomes 236; -100 gives scale 0 and shift 128, turning every pixel mid grey.
        float scale = 1 + contrast / 100.0F;
        float shift = 128 * (1 - scale);
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0});
    }

    @Override
    public void updateBrightnessLabel(float value, float step) {
        // A bar value of 455 becomes contrast 45.5.
        contrast = value / 10.0F;
        processLayout.setVisibility(View.VISIBLE);
        processText.setText(Float.toString(contrast));
        // Only the preview's filter changes; source keeps its pixels.
        contrastView.setColorFilter(new ColorMatrixColorFilter(matrix(contrast)));
    }

    @Override
    public void onClick(View view) {
        if (loadingIndicator.isShown()) {
            return;
        }
        if (view.getId() == R.id.ivCancel) {
            // Cancel leaves by the activity's back handling, keeping no result.
            getActivity().onBackPressed();
        } else if (view.getId() == R.id.ivCheck && source != null) {
            // The matrix is built from the contrast at the moment of confirm, so it matches the
            // last preview.
            cachedBitmap = EditorBitmaps.apply(source, matrix(contrast));
            EditorBitmaps.finishTool(this, "contrast");
        }
    }
}
