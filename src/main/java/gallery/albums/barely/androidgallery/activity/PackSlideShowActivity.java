/*
 * Runs an automatic slideshow over the list that PackShowImageActivityPack.mediaList refers to,
 * starting at the EXTRA_POSITION index. A Handler advances the pager one page after one second and
 * then every two seconds. It stops when the last image is reached or the user touches the screen.
 * Both cases end through onBackPressed, which cancels any pending ticks.
 */
package gallery.albums.barely.androidgallery.activity;

import com.bumptech.glide.Glide;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PageTransformer;
import com.lanbetec.duplicates.HostActivity;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.DrawableRequestBuilder;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;

import java.util.ArrayList;

public class PackSlideShowActivity extends HostActivity {
    public ViewPager viewPager;

    /**
     * Assigned in onCreate to the same list object as PackShowImageActivityPack.mediaList rather
     * than a copy, so changes made through either reference are seen by both.
     */
    public static ArrayList<PackCustomMedia> slideImages = new ArrayList<>();
    public Handler handler;
    /**
     * Set by the tick runnable to itself so that it can repost itself for the next slide.
     */
    public Runnable slideRunnable;
    public int currentIndex = 0;

    @Override
    public void onBackPressed() {
        Log.d("aaassasa","onTouch onBackPressed");
        // Pending ticks are removed and handler is nulled before finishing, so a queued tick can
        // neither advance the pager nor call back here again.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onBackPressed();
        // Only requests a garbage collection; the runtime is free to ignore it.
        System.gc();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packactivity_slideshow);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getExtras() must be non-null; a missing position defaults to the first image.
        currentIndex = getIntent().getExtras().getInt(MediaCache.EXTRA_POSITION, 0);
        slideImages = PackShowImageActivityPack.mediaList;
        viewPager = (ViewPager) findViewById(R.id.packviewPager);
        viewPager.setAdapter(new SlidePagerAdapter());
        viewPager.setCurrentItem(currentIndex);
        viewPager.setPageTransformer(true, new PageTransformer(PageTransformer.Style.FLOW));
        // This later call replaces the FLOW transformer, so DEPTH is the one in effect.
        viewPager.setPageTransformer(true, new PageTransformer(PageTransformer.Style.DEPTH));
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                slideRunnable = this;
                // Keeps advancing while currentIndex + 1 < size; past that the show ends by going
                // back.
                if (currentIndex + 1 < slideImages.size()) {
                    // Example: with five images starting at index 2, index 3 shows at one second
                    // and index 4 at three seconds. At five seconds, 4 + 1 is not below 5, so the
                    // show ends.
                    viewPager.setCurrentItem(++currentIndex, true);
                    // handler is null once onBackPressed or onDestroy has run, which breaks the
                    // repost chain.
                    if (handler != null && slideRunnable != null) {
                        handler.postDelayed(slideRunnable, 2000);
                    }
                } else {
                    onBackPressed();
                }
            }
        }, 1000);
        Log.d("aaassasa","onTouch onCreate");
        // any touch ends the slideshow
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                try {
                    Log.d("aaassasa","onTouch packSliderview");
                    event.getAction();
                    onBackPressed();
                } catch (IllegalArgumentException ex) {
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Covers exits that do not pass through onBackPressed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public class SlidePagerAdapter extends PagerAdapter {
        public SlidePagerAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return slideImages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Page keys are the PhotoView objects, not media items, so for them this returns -2
            // (PagerAdapter.POSITION_NONE).
            if (slideImages.contains(object)) {
                return slideImages.indexOf(object);
            } else {
                return -2;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext(),null);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Log.d("aaassasa", "onTouch SimplePagerAdapter====" + slideImages.get(position).getMediaPath());

            // Loads from the item's getMediaPath into a PhotoView built in code, which is added
            // below so that it fills the pager.
            DrawableRequestBuilder request = Glide.with(container.getContext())
                    .load(slideImages.get(position).getMediaPath());
            // loading animation shown while the image loads
            request.thumbnail(Glide.with(container.getContext()).load(R.drawable.loading_gif));
            request.into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }


        @Override
        public boolean isViewFromObject(View page, Object object) {
            return page == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
