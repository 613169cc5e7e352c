/*
 * Hosts a photo editor: it decodes the image at inputUrl, previews it, and shows a horizontal list
 * of six tools, opening the chosen tool fragment through PackEditPhotoActivity. When a tool
 * reports a save through onToolSaved, editType records which tool it was and the preview reloads
 * from that tool's static bitmap. Confirming writes that bitmap as a new JPEG beside the original
 * file, sets RESULT_OK with folder details on the activity and finishes it. Views come from
 * ButterKnife in onCreateView and are nulled in onDestroyView, so the background loading code
 * checks them for null before use.
 */
package gallery.albums.barely.androidgallery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanbetec.duplicates.ToolCallback;
import com.lanbetec.duplicates.ScanCompletedListener;
import com.lanbetec.duplicates.BrightnessFragment;
import com.lanbetec.duplicates.MainThreadSchedulers;
import com.lanbetec.duplicates.ImageEditCallback;
import com.lanbetec.duplicates.FilterFragment;
import com.lanbetec.duplicates.ProgressCallback;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.ContrastFragment;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.RotateFragment;
import com.lanbetec.duplicates.FilterCallbacks;
import com.lanbetec.duplicates.AdsMarker;
import com.lanbetec.duplicates.EditorCallback;
import com.lanbetec.duplicates.CropFragment;
import com.lanbetec.duplicates.SaturationFragment;
import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackEditPhotoActivity;
import gallery.albums.barely.androidgallery.adapter.PackEditAdapter;
import gallery.albums.barely.androidgallery.app.PackApplication;
import gallery.albums.barely.androidgallery.model.PackEditType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class PackEditPhotoFragment extends Fragment implements PackEditAdapter.ItemListener, ToolCallback, FilterCallbacks, ProgressCallback, AdsMarker, ImageEditCallback, EditorCallback {

    /**
     * Static, so it holds the absolute path of the last file saved by any instance; it is set only
     * after a successful write.
     */
    public static String savedImagePath = "";
    /**
     * Empty until onToolSaved runs; it picks which tool's static bitmap is previewed and saved,
     * and while empty, confirm finds no bitmap and asks the user to try again.
     */
    public String editType = "";
    /**
     * Path of the photo being edited, used both to decode it and to choose the folder the edited
     * copy goes to; stays null if the fragment got no arguments.
     */
    public String inputUrl;
    @BindView(R.id.header)
    public RelativeLayout header;
    @BindView(R.id.ivLoadingEdit)
    public AVLoadingIndicatorView ivLoading;
    @BindView(R.id.ivPhotoView)
    public ImageView ivPhotoView;
    @BindView(R.id.listEdit)
    public RecyclerView listEdit;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * header and listEdit are dereferenced without null checks, so they must already be bound
     * here (onActivityCreated runs after onCreateView). The adapter shows tools in insertion
     * order: crop, filter, rotate, saturation, brightness, contrast.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<PackEditType> editTypes = new ArrayList<>();
        editTypes.clear();
        String mCrop = getContext().getResources().getString(R.string.ucrop_menu_crop);
        editTypes.add(new PackEditType(R.drawable.icon_crop, mCrop));
        String mFilter = getContext().getResources().getString(R.string.action_filter);
        editTypes.add(new PackEditType(R.drawable.icon_filter, mFilter));
        String mRotate = getContext().getResources().getString(R.string.ucrop_rotate);
        editTypes.add(new PackEditType(R.drawable.icon_rotate, mRotate));
        String mSaturation = getContext().getResources().getString(R.string.ucrop_saturation);
        editTypes.add(new PackEditType(R.drawable.icon_saturation, mSaturation));
        String mBrightness = getContext().getResources().getString(R.string.ucrop_brightness);
        editTypes.add(new PackEditType(R.drawable.icon_brightness, mBrightness));
        String mContrast = getContext().getResources().getString(R.string.ucrop_contrast);
        editTypes.add(new PackEditType(R.drawable.icon_contrast, mContrast));
        PackApplication application = PackApplication.getInstance();

        RelativeLayout relativeLayout = header;

        // The theme name is read under the application's lock; a name matching no branch leaves
        // the header with the background its layout gives it. Black and White both map to
        // colorPrimary.
        synchronized (application) {

            String mTheme = application.getThemeName();

            if (mTheme.equalsIgnoreCase("Black")) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(application, R.color.colorPrimary));
            } else if (mTheme.equalsIgnoreCase("Purple")) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(application, R.color.colorPrimaryPurple));
            } else if (mTheme.equalsIgnoreCase("Red")) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(application, R.color.colorPrimaryRed));
            } else if (mTheme.equalsIgnoreCase("White")) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(application, R.color.colorPrimary));
            } else if (mTheme.equalsIgnoreCase("Indigo")) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(application, R.color.colorPrimaryIndigo));
            } else if (mTheme.equalsIgnoreCase("Green")) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(application, R.color.colorPrimaryGreen));
            } else if (mTheme.equalsIgnoreCase("Blue")) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(application, R.color.colorPrimaryBlue));
            }
        }
        PackEditAdapter adapter = new PackEditAdapter(getActivity(), editTypes);
        // The adapter reports taps to onItemClick with the position in editTypes, which is why the
        // order above matters.
        adapter.listener = this;
        listEdit.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        listEdit.setAdapter(adapter);
        // The snap helper settles a scrolled list with one tool centered.
        new LinearSnapHelper().attachToRecyclerView(listEdit);
        Bundle bundle = getArguments();
        // Without arguments no image is loaded and inputUrl stays null, and onItemClick then
        // passes that null to the tools.
        if (bundle != null) {
            inputUrl = bundle.getString("inputUrl");
            loadImage(inputUrl);
        }
    }

    @OnClick({R.id.ivCancel, R.id.ivCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                if (getActivity() != null) {
                    ((PackEditPhotoActivity) getActivity()).onBackPressed();
                    return;
                }
                return;
            case R.id.ivCheck:
                try {
                    // The tool named by editType supplies the bitmap; an empty or unknown editType
                    // leaves it null and falls through to the retry toast.
                    Bitmap bitmap = null;
                    if (editType.equals("brightness")) {
                        bitmap = BrightnessFragment.placeholderBitmap;
                    } else if (editType.equals("contrast")) {
                        bitmap = ContrastFragment.cachedBitmap;
                    } else if (editType.equals("filter")) {
                        bitmap = FilterFragment.sourceBitmap;
                    } else if (editType.equals("rotate")) {
                        bitmap = RotateFragment.cachedBitmap;
                    } else if (editType.equals("saturation")) {
                        bitmap = SaturationFragment.cachedBitmap;
                    } else if (editType.equals("crop")) {
                        bitmap = CropFragment.cachedBitmap;
                    }

                    if (bitmap != null) {
                        Calendar now = Calendar.getInstance();
                        // Output goes beside the original, so its album shows it.
                        File file = new File(inputUrl).getParentFile();

                        if (!file.exists()) {
                            file.mkdirs();
                            file.mkdir();
                        }

                        // The name uses the current time in milliseconds, so a time of 123456
                        // gives IMG_123456.jpg.
                        File mImageFile = new File(file, "IMG_" + now.getTimeInMillis() + ".jpg");
                        OutputStream os = new FileOutputStream(mImageFile);
                        // Quality 100 is the highest JPEG quality.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.close();
                        FileOps.scanMediaFile(getActivity(), mImageFile);
                        MediaScannerConnection.scanFile(getActivity(), new String[]{mImageFile.toString()}, (String[]) null, new ScanCompletedListener(this));
                        String result = "File saved to " + mImageFile.getAbsolutePath();
                        savedImagePath = mImageFile.getAbsolutePath();
                        // The result is set before finish so the caller receives RESULT_OK; for an
                        // input of /sdcard/DCIM/Camera/a.jpg the extras carry folder_name Camera
                        // and folder_path /sdcard/DCIM/Camera.
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("saved_after_editing", true).putExtra("folder_name", file.getName()).putExtra("folder_path", file.getAbsolutePath()));
                        Log.d("saveImage: ", mImageFile.getAbsolutePath());
                        Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
                        FileOps.restartBackgroundServices(getActivity());
                        if (getActivity() != null) {
                            getActivity().finish();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_LONG).show();
                    return;
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Could not save the image.", Toast.LENGTH_LONG).show();
                        getActivity().finish();
                        return;
                    }
                    return;
                } catch (IOException e22) {
                    e22.printStackTrace();
                    if (getActivity() != null) {
                        getActivity().finish();
                        return;
                    }
                    return;
                }

            default:
                return;
        }
    }

    /**
     * Decodes the file in full colour and derives one scale for both sides: a 4000 x 3000 photo
     * gives min(0.25, 0.333) = 0.25 and maxWidth 1000, while a 500 x 250 image gives scale 2 and
     * maxWidth 1000. BitmapFactory.decodeFile returns null for a file it cannot decode, so
     * getWidth then throws, which inside loadImage reaches onError.
     */
    public Bitmap loadScaledBitmap(String url) {
        Bitmap compressedBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap originalBitmap;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        originalBitmap = BitmapFactory.decodeFile(url, options);
        // fit within 1000 x 1000
        float scale = Math.min(1000.0F / originalBitmap.getWidth(), 1000.0F / originalBitmap.getHeight());
        int maxWidth = Math.round(originalBitmap.getWidth() * scale);
        // The scale, original height, bitmap and rounded width all go to StringUtils.scaleBitmap,
        // whose result is returned unchanged.
        compressedBitmap = StringUtils.scaleBitmap(scale, originalBitmap.getHeight(), originalBitmap, maxWidth, true);
        return compressedBitmap;
    }

    /**
     * The map step decodes on Schedulers.io(), and results are delivered through
     * MainThreadSchedulers.mainThread(), where the view calls run. The Disposable is not kept, so
     * a load cannot be cancelled and may finish after the view is gone; hence the null checks on
     * the bound views.
     */
    public final void loadImage(String url) {
        try {
            this.inputUrl = url;
            // A null url throws here and is caught by the outer catch, so nothing is shown and the
            // spinner never appears.
            Objects.requireNonNull(inputUrl, "The item is null");
            Observable.just(inputUrl).map(new Function<Object, Object>() {
                public Object apply(Object inputUrl) {
                    String input = (String) inputUrl;
                    Bitmap bitmap = null;
                    // A tool's cached bitmap is preferred, so reopening the editor shows earlier
                    // edits. An empty editType decodes from the file.
                    if (editType.equals("crop")) {
                        bitmap = CropFragment.cachedBitmap;
                        if (bitmap == null) {
                            bitmap = loadScaledBitmap(input);
                        }
                    } else if (editType.equals("brightness")) {
                        bitmap = BrightnessFragment.placeholderBitmap;
                        if (bitmap == null) {
                            bitmap = loadScaledBitmap(input);
                        }
                    } else if (editType.equals("contrast")) {
                        bitmap = ContrastFragment.cachedBitmap;
                        if (bitmap == null) {
                            bitmap = loadScaledBitmap(input);
                        }
                    } else if (editType.equals("filter")) {
                        bitmap = FilterFragment.sourceBitmap;
                        if (bitmap == null) {
                            bitmap = loadScaledBitmap(input);
                        }
                    } else if (editType.equals("rotate")) {
                        bitmap = RotateFragment.cachedBitmap;
                        if (bitmap == null) {
                            bitmap = loadScaledBitmap(input);
                        }
                    } else if (editType.equals("saturation")) {
                        bitmap = SaturationFragment.cachedBitmap;
                        if (bitmap == null) {
                            bitmap = loadScaledBitmap(input);
                        }
                    } else {
                        bitmap = loadScaledBitmap(input);
                    }
                    return bitmap;
                }

            }).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Observer<Object>() {
                // Receives the cached or decoded bitmap; ivPhotoView is null once the view has
                // been unbound.
                public void onNext(Object bitmap) {
                    Bitmap bitmap2 = (Bitmap) bitmap;
                    Log.d("GalleryEditor", "onNext-");
                    try {
                        if (ivPhotoView != null) {
                            ivPhotoView.setImageBitmap(bitmap2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Errors are logged, the loading indicator is hidden and the user is told.
                public void onError(Throwable th) {
                    th.printStackTrace();
                    if (ivLoading != null) {
                        ivLoading.hide();
                        Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                // Called at subscribe time, so the spinner shows before decoding starts.
                public void onSubscribe(Disposable filterDisposable) {
                    try {
                        if (ivLoading != null) {
                            ivLoading.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Hides the spinner after a successful load; onError hides it on failure.
                public void onComplete() {
                    AVLoadingIndicatorView iVLoading = ivLoading;
                    if (iVLoading != null) {
                        iVLoading.hide();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inflatedView) {
        View inflate = inflater.inflate(R.layout.fragment_editor, container, false);
        // Fills the @BindView fields and click handlers through PackEditPhotoFragment_ViewBinding;
        // they stay valid only until onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    /**
     * Opens the tool at this position of the list (the order onActivityCreated fills it in) over
     * the editor, on the back stack, so the tool's cancel or Back comes back here.
     */
    @Override
    public void onItemClick(int position) {
        // Any position from 5 up also opens ContrastFragment.
        Fragment tool;
        if (position == 0) {
            tool = new CropFragment();
        } else if (position == 1) {
            tool = new FilterFragment();
        } else if (position == 2) {
            tool = new RotateFragment();
        } else if (position == 3) {
            tool = new SaturationFragment();
        } else if (position == 4) {
            tool = new BrightnessFragment();
        } else {
            tool = new ContrastFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("inputUrl", inputUrl);
        tool.setArguments(bundle);
        // A static field, set whichever tool is opened, so each tool opening points it at this
        // editor.
        FilterFragment.filterCallbacks = this;
        ((PackEditPhotoActivity) getActivity()).addFragment(tool);
    }

    /**
     * A tool stored its edited bitmap: confirm now saves that one, and the preview shows it.
     */
    @Override
    public void onToolSaved(String editType) {
        this.editType = editType;
        loadImage(inputUrl);
    }

    @Override
    public void onProgress(int progress) {
        if (ivLoading != null) {
            ivLoading.show();
        }
    }

    @Override
    public void onComplete(boolean completed) {
        if (ivLoading != null) {
            ivLoading.hide();
        }
    }

}
