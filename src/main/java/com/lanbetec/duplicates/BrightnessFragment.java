/*
 * Shows an image brightness editor. onCreateView inflates the layout and binds the views.
 * onActivityCreated then sets up the seek bar and, if the arguments carry an "inputUrl", loads
 * that image. Loading and saving each run as a one-item Observable: the mapper works on the
 * computation scheduler and the observer runs on the main thread. updateBrightnessLabel turns a
 * raw value into the label text and the filter brightness, and onClick handles cancel and confirm
 * but ignores taps while the loading indicator is visible.
 */
package com.lanbetec.duplicates;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.brightness.BrightnessView;
import gallery.albums.barely.androidgallery.brightness.TwoLineSeekBar;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class BrightnessFragment extends Fragment implements View.OnClickListener, TwoLineSeekBar.OnSeekChangeListener {

    public BrightnessView brightnessView;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView processText;
    public TwoLineSeekBar seekBar;
    public ImageView cancelButton;
    public ImageView checkButton;
    public RelativeLayout rootLayout;
    public LinearLayout processLayout;

    public BrightnessHelper helper;

    /**
     * Lets the first updateBrightnessLabel call pass without revealing processLayout; only a later
     * call can make it visible.
     */
    public boolean firstUpdate = true;
    public static Bitmap placeholderBitmap;

    public String inputUrl;

    @SuppressLint("ValidFragment")
    public BrightnessFragment() {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onCreateView runs before this callback, so seekBar and the other views used below are
        // already bound here.
        super.onActivityCreated(savedInstanceState);
        // reset the seek bar to its initial state
        seekBar.touchStartX = 0.0F;
        seekBar.touchLastX = 0.0F;
        seekBar.scrollOffset = 0.0F;
        seekBar.currentPosition = 0.0F;
        seekBar.dragDelta = 0.0F;
        seekBar.seekLength = 0;
        // Integer.MAX_VALUE lies outside the -1000..1000 range set below, so it cannot equal any
        // real value.
        seekBar.previousValue = Integer.MAX_VALUE;
        seekBar.maxValue = 0;
        seekBar.minValue = 0;
        seekBar.step = 0.0F;
        seekBar.scroller.abortAnimation();
        // value range -1000..1000 in steps of 1
        seekBar.maxValue = Math.round(1000 / 1.0F);
        // The length is max minus min over the step: (1000 - (-1000)) / 1 = 2000.
        seekBar.seekLength = Math.round(2000 / 1.0F);
        seekBar.minValue = Math.round(-1000 / 1.0F);
        seekBar.step = 1.0F;
        seekBar.setOnSeekChangeListener(this);
        seekBar.setValue(0);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and inputUrl stays null.
        if (bundle != null) {
            String inputUrl = bundle.getString("inputUrl");
            // Kept so the save pipeline in onClick can reuse the same path.
            this.inputUrl = inputUrl;
            Observable.just(inputUrl)
                    .map(new BrightnessLoadMapper(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new BrightnessLoadObserver(this));
        }

    }


    @Override
    public void onClick(View v) {
        // Taps are ignored while the loading indicator is visible, which also stops repeated taps
        // on the check button from starting a second save.
        if (loadingIndicator.isShown()) {
            return;
        }

        int id = v.getId();
        // rootLayout also sends its taps here, but its id matches neither branch, so those taps do
        // nothing.
        if (id == R.id.ivCancel) {
            getActivity().onBackPressed();
        } else if (id == R.id.ivCheck) {
            Observable.just(inputUrl)
                    .map(new BrightnessSaveMapper(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new BrightnessSaveObserver(this));
        }
    }

    @SuppressLint("")
    public void updateBrightnessLabel(float f, float f2) {

        if (processLayout.getVisibility() != View.VISIBLE && !firstUpdate)
            processLayout.setVisibility(View.VISIBLE);
        firstUpdate = false;
        // Divides by 10, so a raw value of 1000 shows "100.0" and -250 shows "-25.0"; the same
        // figure goes to the view's brightness field and to its filter.
        float f3 = f / 10.0F;
        processText.setText(Float.toString(f3));
        this.brightnessView.brightness = f3;
        this.brightnessView.filter.setBrightness(f3);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_brightness, viewGroup, false);
        brightnessView = inflate.findViewById(R.id.brightnessView);
        loadingIndicator = inflate.findViewById(R.id.ivLoading);
        processText = inflate.findViewById(R.id.tvProcess);
        processLayout = inflate.findViewById(R.id.llProcess);
        seekBar = inflate.findViewById(R.id.seekBar);
        cancelButton = inflate.findViewById(R.id.ivCancel);
        TextView titleView = inflate.findViewById(R.id.tvTitle);
        checkButton = inflate.findViewById(R.id.ivCheck);
        LinearLayout controllerLayout = inflate.findViewById(R.id.controller);
        rootLayout = inflate.findViewById(R.id.rootBrightness);

        cancelButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        return inflate;
    }
}
