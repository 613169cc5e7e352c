/*
 * Screen for adjusting an image's saturation with a seek bar. Once the activity exists, it resets
 * the bar to a 0..1000 range with the value at 1000. If an "inputUrl" argument was given, it runs
 * ProcessStepOne on that URL off the main thread. The check button runs ProcessStepTwo the same
 * way, and showProgress maps a bar value onto the SaturationView filter.
 */
package com.lanbetec.duplicates;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.saturation.SaturationView;
import gallery.albums.barely.androidgallery.saturation.TwoLineSeekBar;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SaturationFragment extends Fragment implements OnClickListener, TwoLineSeekBar.OnSeekChangeListener {
    public TwoLineSeekBar seekBar;
    /**
     * Stays true until showProgress first runs, so the progress panel is not revealed by that
     * first call.
     */
    public boolean firstChange = true;

    public SaturationView saturationView;
    public String inputUrl;
    public AVLoadingIndicatorView loadingView;
    public LinearLayout processLayout;
    public TextView processText;
    public static Bitmap cachedBitmap;

    public ImageView cancelButton, checkButton;
    public RelativeLayout rootLayout;

    @SuppressLint("ValidFragment")
    public SaturationFragment() {
    }

    public AdsMarker saturationTask;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // reset the seek bar's state
        seekBar.downX = 0.0F;
        seekBar.dragDistance = 0.0F;
        seekBar.lastX = 0.0F;
        seekBar.offset = 0.0F;
        seekBar.currentX = 0.0F;
        seekBar.maxValue = 0;
        // lastValue gets a sentinel that a value in the 0..1000 range cannot match, unlike the
        // other fields, which go to zero.
        seekBar.lastValue = Integer.MAX_VALUE;
        seekBar.minValue = 0;
        seekBar.defaultValue = 0;
        seekBar.step = 0.0F;
        // Stops any scroll animation still running so it cannot move the bar after the reset.
        seekBar.scroller.abortAnimation();

        // range 0..1000, default 0, step 1
        seekBar.minValue = Math.round(0 / 1.0F);
        seekBar.maxValue = Math.round(1000 / 1.0F);
        seekBar.defaultValue = Math.round(0 / 1.0F);
        seekBar.step = 1.0F;
        seekBar.setOnSeekChangeListener(this);
        // Starts the bar at the top of its range, 1000.
        seekBar.setValue(1000.0F);

        // Without arguments there is no URL, so no image work starts.
        if (getArguments() != null) {
            inputUrl = getArguments().getString("inputUrl");
            // ProcessStepOne runs on the computation scheduler, and ResultConsumerOne receives its
            // result on the main thread.
            Observable.just(inputUrl)
                .map(new ProcessStepOne(SaturationFragment.this))
                .subscribeOn(Schedulers.computation())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResultConsumerOne(SaturationFragment.this));
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the loading indicator is showing, so a second job cannot start
        // while one runs.
        if (loadingView.isShown()) {
            return;
        }
        if (view.getId() == R.id.ivCancel) {
            // Any exception from back navigation, for example getActivity() returning null after
            // detach, is swallowed.
            try {
                getActivity().onBackPressed();
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.ivCheck) {
            Observable.just(inputUrl)
                .map(new ProcessStepTwo(SaturationFragment.this))
                .subscribeOn(Schedulers.computation())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResultConsumerTwo(SaturationFragment.this));
        }
    }

    @SuppressLint("SetTextI18n")
    public void showProgress(float progress, float maxProgress) {
        // On the first call the panel is left as it is; on every later call it is made visible if
        // hidden.
        if (processLayout.getVisibility() != View.VISIBLE && !firstChange) {
            processLayout.setVisibility(View.VISIBLE);
        }
        firstChange = false;
        // The bar value is divided by 10 for display, e.g. 1000 becomes 100.0 and 500 becomes
        // 50.0.
        float value = progress / 10;
        processText.setText(Float.toString(value));
        // Stores the value as a 0..1 fraction, e.g. 100.0 gives 1.0 and 50.0 gives 0.5, and gives
        // it to the view's filter.
        float saturation = saturationView.saturation = value / 100f;
        saturationView.filter.setSaturation(saturation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saturation, container, false);
        saturationView = (SaturationView) view.findViewById(R.id.saturationView);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.ivLoading);
        processText = (TextView) view.findViewById(R.id.tvProcess);
        processLayout = (LinearLayout) view.findViewById(R.id.llProcess);
        seekBar = (TwoLineSeekBar) view.findViewById(R.id.seekBar);
        cancelButton = (ImageView) view.findViewById(R.id.ivCancel);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        checkButton = (ImageView) view.findViewById(R.id.ivCheck);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.controller);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rootBrightness);
        cancelButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        // Root clicks match neither button id in onClick, so they have no effect.
        rootLayout.setOnClickListener(this);
        return view;
    }
}
