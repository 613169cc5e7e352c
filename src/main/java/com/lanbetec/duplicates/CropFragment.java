/*
 * Wires the four ratio buttons, cancel, confirm and the background to one onClick, then loads the
 * photo named by the "inputUrl" argument through EditorBitmaps.loadAsync. Every ratio is cut
 * afresh from source, never from the last cut, so crops never compound. show keeps the last cut in
 * cropped, and confirm copies cropped into the static cachedBitmap before EditorBitmaps.finishTool
 * hands back to the editor. Taps are ignored while the loading indicator shows, and every tap but
 * cancel is ignored until a photo has loaded.
 */
package com.lanbetec.duplicates;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;

import io.reactivex.functions.Consumer;

/**
 * The editor's crop tool: Original, 1:1, 4:3 and 16:9 cut the photo to that shape about its
 * centre (the longer side of the shape along the photo's longer side), and the preview shows the
 * cut. Confirm keeps the shown photo in cachedBitmap, where the editor's confirm takes it.
 */
public class CropFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so it outlives this fragment; it is written only on confirm and keeps whatever
     * cropped held then.
     */
    public static Bitmap cachedBitmap;

    public ImageView cropView;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * The loaded photo, already scaled by EditorBitmaps.load to fit 1000 x 1000; it stays null
     * until loading succeeds.
     */
    public Bitmap source;
    /**
     * What the preview shows and what confirm stores; it starts as source itself, so confirming
     * without picking a ratio keeps the whole photo.
     */
    public Bitmap cropped;
    public String inputUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cropView = view.findViewById(R.id.cropView);
        loadingIndicator = view.findViewById(R.id.ivLoading);
        view.findViewById(R.id.tvCropOriginal).setOnClickListener(this);
        view.findViewById(R.id.tvCropSquare).setOnClickListener(this);
        view.findViewById(R.id.tvCrop43).setOnClickListener(this);
        view.findViewById(R.id.tvCrop169).setOnClickListener(this);
        view.findViewById(R.id.ivCancel).setOnClickListener(this);
        view.findViewById(R.id.ivCheck).setOnClickListener(this);
        // Taps on the background stop here instead of reaching the editor beneath.
        view.findViewById(R.id.rootCrop).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments nothing loads, source stays null, and only cancel does anything.
        if (getArguments() != null) {
            inputUrl = getArguments().getString("inputUrl");
            EditorBitmaps.loadAsync(inputUrl, loadingIndicator, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    source = bitmap;
                    cropped = bitmap;
                    cropView.setImageBitmap(bitmap);
                }
            });
        }
    }

    /**
     * The largest centred part of source with the long:short ratio given, e.g. 4000 x 3000 at
     * 16:9 keeps 4000 x 2250.
     */
    public static Bitmap crop(Bitmap source, float ratio) {
        int width = source.getWidth();
        int height = source.getHeight();
        // For a portrait photo the ratio is inverted so the long side of the shape runs down the
        // photo: 3000 x 4000 at 16:9 gives wanted 0.5625, and 0.75 > 0.5625, so cropWidth =
        // round(4000 * 0.5625) = 2250, keeping 2250 x 4000.
        float wanted = width >= height ? ratio : 1 / ratio;
        int cropWidth = width;
        int cropHeight = height;
        // A photo wider than wanted loses width, otherwise it loses height; Math.max keeps at
        // least one pixel on very thin photos.
        if ((float) width / height > wanted) {
            cropWidth = Math.max(1, Math.round(height * wanted));
        } else {
            cropHeight = Math.max(1, Math.round(width / wanted));
        }
        // Half the cut-off amount goes on each side, e.g. (3000 - 2250) / 2 = 375 from the left.
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    @Override
    public void onClick(View view) {
        if (loadingIndicator.isShown()) {
            return;
        }
        int id = view.getId();
        // Cancel is checked before source, so it works even if the photo never loaded.
        if (id == R.id.ivCancel) {
            getActivity().onBackPressed();
        } else if (source == null) {
            return;
        } else if (id == R.id.ivCheck) {
            cachedBitmap = cropped;
            EditorBitmaps.finishTool(this, "crop");
        } else if (id == R.id.tvCropOriginal) {
            show(source);
        } else if (id == R.id.tvCropSquare) {
            show(crop(source, 1.0F));
        } else if (id == R.id.tvCrop43) {
            show(crop(source, 4.0F / 3.0F));
        } else if (id == R.id.tvCrop169) {
            show(crop(source, 16.0F / 9.0F));
        }
    }

    public void show(Bitmap bitmap) {
        cropped = bitmap;
        cropView.setImageBitmap(bitmap);
    }
}
