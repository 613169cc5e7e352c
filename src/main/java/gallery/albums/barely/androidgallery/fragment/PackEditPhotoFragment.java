package gallery.albums.barely.androidgallery.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanbetec.duplicates.BaseFragment;
import com.lanbetec.duplicates.ToolCallback;
import com.lanbetec.duplicates.RecyclerHelper;
import com.lanbetec.duplicates.ContextColorCompat;
import com.lanbetec.duplicates.ScanCompletedListener;
import com.lanbetec.duplicates.FilterObserver;
import com.lanbetec.duplicates.BrightnessFragment;
import com.lanbetec.duplicates.Schedulers;
import com.lanbetec.duplicates.ImageEditCallback;
import com.lanbetec.duplicates.FilterDisposable;
import com.lanbetec.duplicates.Schedulers2;
import com.lanbetec.duplicates.FilterFragment;
import com.lanbetec.duplicates.ProgressCallback;
import com.lanbetec.duplicates.FilterSource;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.ContrastFragment;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.RotateFragment;
import com.lanbetec.duplicates.FilterCallbacks;
import com.lanbetec.duplicates.AdsMarker;
import com.lanbetec.duplicates.EditorCallback;
import com.lanbetec.duplicates.ImageProcessor;
import com.lanbetec.duplicates.CropFragment;
import com.lanbetec.duplicates.SaturationFragment;
import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackEditPhotoActivity;
import gallery.albums.barely.androidgallery.adapter.PackEditAdapter;
import gallery.albums.barely.androidgallery.app.PackApplication;
import gallery.albums.barely.androidgallery.model.PackEditType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * The editor screen shows a horizontal tool list, a preview, and cancel/confirm buttons.
 * Confirming writes the current tool's bitmap to a JPEG and closes the host activity.
 */
public class PackEditPhotoFragment extends BaseFragment implements PackEditAdapter.ItemListener, ToolCallback, FilterCallbacks, ProgressCallback, AdsMarker, ImageEditCallback, EditorCallback {

    /**
     * This is static, so it outlives the fragment. It holds the path of the last saved JPEG and
     * stays empty until a save succeeds.
     */
    public static String savedImagePath = "";
    /**
     * While this is empty, loadImage decodes the file and confirming finds no bitmap, which shows
     * the "Please try again." toast.
     */
    public String editType = "";
    public String inputUrl;
    @BindView(R.id.header)
    public RelativeLayout header;
    @BindView(R.id.ivLoadingEdit)
    public AVLoadingIndicatorView ivLoading;
    @BindView(R.id.ivPhotoView)
    public ImageView ivPhotoView;
    @BindView(R.id.listEdit)
    public RecyclerView listEdit;
    public Unbinder unbinder;

    /**
     * header and listEdit are dereferenced without null checks, so they must already be bound
     * here. The adapter shows tools in insertion order: crop, filter, rotate, saturation,
     * brightness, contrast.
     */
    public void onCreate(Bundle savedInstanceState) {
        superCalled=true;
        ArrayList<PackEditType> editTypes = new ArrayList<>();
        editTypes.clear();
        String mCrop = getHostContext().getResources().getString(R.string.ucrop_menu_crop);
        editTypes.add(new PackEditType(R.drawable.icon_crop, mCrop));
        String mFilter = getHostContext().getResources().getString(R.string.action_filter);
        editTypes.add(new PackEditType(R.drawable.icon_filter, mFilter));
        String mRotate = getHostContext().getResources().getString(R.string.ucrop_rotate);
        editTypes.add(new PackEditType(R.drawable.icon_rotate, mRotate));
        String mSaturation = getHostContext().getResources().getString(R.string.ucrop_saturation);
        editTypes.add(new PackEditType(R.drawable.icon_saturation, mSaturation));
        String mBrightness = getHostContext().getResources().getString(R.string.ucrop_brightness);
        editTypes.add(new PackEditType(R.drawable.icon_brightness, mBrightness));
        String mContrast = getHostContext().getResources().getString(R.string.ucrop_contrast);
        editTypes.add(new PackEditType(R.drawable.icon_contrast, mContrast));
        PackApplication application = PackApplication.getInstance();

        RelativeLayout relativeLayout = header;

        // Theme names match case-insensitively. Black and White share colorPrimary. An unmatched
        // name leaves the header background as it is.
        synchronized (application) {

            String mTheme = application.getThemeName();

            if (mTheme.equalsIgnoreCase("Black")) {
                relativeLayout.setBackgroundColor(ContextColorCompat.getColor(application, R.color.colorPrimary));
            } else if (mTheme.equalsIgnoreCase("Purple")) {
                relativeLayout.setBackgroundColor(ContextColorCompat.getColor(application, R.color.colorPrimaryPurple));
            } else if (mTheme.equalsIgnoreCase("Red")) {
                relativeLayout.setBackgroundColor(ContextColorCompat.getColor(application, R.color.colorPrimaryRed));
            } else if (mTheme.equalsIgnoreCase("White")) {
                relativeLayout.setBackgroundColor(ContextColorCompat.getColor(application, R.color.colorPrimary));
            } else if (mTheme.equalsIgnoreCase("Indigo")) {
                relativeLayout.setBackgroundColor(ContextColorCompat.getColor(application, R.color.colorPrimaryIndigo));
            } else if (mTheme.equalsIgnoreCase("Green")) {
                relativeLayout.setBackgroundColor(ContextColorCompat.getColor(application, R.color.colorPrimaryGreen));
            } else if (mTheme.equalsIgnoreCase("Blue")) {
                relativeLayout.setBackgroundColor(ContextColorCompat.getColor(application, R.color.colorPrimaryBlue));
            }
        }
        PackEditAdapter adapter = new PackEditAdapter(getHostActivity(), editTypes);
        adapter.listener = this;
        listEdit.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        listEdit.setAdapter(adapter);
        new RecyclerHelper().attach(listEdit);
        // Without arguments no image is loaded and inputUrl stays null.
        Bundle bundle = this.arguments;
        if (bundle != null) {
            inputUrl = bundle.getString("inputUrl");
            loadImage(inputUrl);
        }
    }

    @OnClick({R.id.ivCancel, R.id.ivCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                // The cast requires the host to be a PackEditPhotoActivity.
                if (getHostActivity() != null) {
                    ((PackEditPhotoActivity) getHostActivity()).onBackPressed();
                    return;
                }
                return;
            case R.id.ivCheck:
                try {
                    Bitmap bitmap = null;
                    // These strings must match the values assigned to editType. Any other value
                    // leaves bitmap null and falls through to the retry toast.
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
                        // Output goes to GalleryLotus under the public Documents directory.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "GalleryLotus");

                        // The mkdirs result is not checked. If the folder cannot be made, opening
                        // the stream throws FileNotFoundException, and the catch below closes the
                        // host.
                        if (!file.exists()) {
                            file.mkdirs();
                            file.mkdir();
                        }

                        File mImageFile = new File(file, "IMG_" + now.getTimeInMillis() + ".jpg");
                        OutputStream os = new FileOutputStream(mImageFile);
                        // Quality 100 is the maximum. JPEG has no alpha channel, so transparency
                        // from an edit is not kept.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.close();
                        // Scanning makes the new file visible to media queries.
                        // ScanCompletedListener receives the callback from the second scan.
                        FileOps.scanMediaFile(getHostActivity(), mImageFile);
                        MediaScannerConnection.scanFile(getHostActivity(), new String[]{mImageFile.toString()}, (String[]) null, new ScanCompletedListener(this));
                        String result = "File saved to " + mImageFile.getAbsolutePath();
                        // This is set before the host finishes, so code running after this screen
                        // can read the path.
                        savedImagePath = mImageFile.getAbsolutePath();
                        Log.d("saveImage: ", mImageFile.getAbsolutePath());
                        Toast.makeText(getHostActivity(), result, Toast.LENGTH_LONG).show();
                        FileOps.restartBackgroundServices(getHostActivity());
                        if (getHostActivity() != null) {
                            getHostActivity().finish();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(getHostActivity(), "Please try again.", Toast.LENGTH_LONG).show();
                    return;
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                    if (getHostActivity() != null) {
                        getHostActivity().finish();
                        return;
                    }
                    return;
                } catch (IOException e22) {
                    e22.printStackTrace();
                    if (getHostActivity() != null) {
                        getHostActivity().finish();
                        return;
                    }
                    return;
                }

            default:
                return;
        }
    }

    /**
     * Fits the decoded image inside 1000 x 1000 and keeps the aspect ratio. Small images are
     * enlarged too. For example, 4000x3000 gives min(0.25, 0.333) = 0.25, so the width is 1000. A
     * 500x400 image gives min(2.0, 2.5) = 2.0, so the width is also 1000. An unreadable path makes
     * decodeFile return null, and the next line then throws NullPointerException.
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
        compressedBitmap = StringUtils.scaleBitmap(scale, originalBitmap.getHeight(), originalBitmap, maxWidth, true);
        return compressedBitmap;
    }

    /**
     * A null url fails requireNonNull. The catch below only prints it, so the preview stays empty.
     */
    public final void loadImage(String url) {
        try {
            this.inputUrl = url;
            Objects.requireNonNull(inputUrl, "The item is null");
            // Decoding runs on the scheduler given to subscribeOn. The observer callbacks, which
            // touch views, run on the one given to observeOn.
            new FilterSource(inputUrl).map(new ImageProcessor() {
                public Object apply(Object inputUrl) {
                    String input = (String) inputUrl;
                    Bitmap bitmap = null;
                    // A tool's cached bitmap is preferred, so reopening the editor shows earlier
                    // edits. Crop has no branch here, so crop, like an empty editType, always
                    // decodes from the file.
                    if (editType.equals("brightness")) {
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

            }).subscribeOn(Schedulers2.ioScheduler).observeOn(Schedulers.mainThread()).subscribe(new FilterObserver() {
                public void onNext(Object bitmap) {
                    Bitmap bitmap2 = (Bitmap) bitmap;
                    Log.d("GalleryEditor", "onNext-");
                    try {
                        // The view can be unbound by onDestroyView before the result arrives,
                        // which leaves this field null.
                        if (ivPhotoView != null) {
                            ivPhotoView.setImageBitmap(bitmap2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Errors are dropped, and nothing is shown to the user.
                public void onError(Throwable th) {
                }

                public void onSubscribe(FilterDisposable filterDisposable) {
                    try {
                        // Null-checked for the same reason as ivPhotoView.
                        if (ivLoading != null) {
                            ivLoading.b();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onComplete() {
                    AVLoadingIndicatorView iVLoading = ivLoading;
                    if (iVLoading != null) {
                        iVLoading.a();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inflatedView) {
        View inflate = inflater.inflate(R.layout.fragment_editor, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    public void onDestroyView() {
        superCalled = true;
        // After this, the bound view fields are null. Any late callback from loadImage must check
        // them.
        unbinder.unbind();
    }

}
