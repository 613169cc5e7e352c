/*
 * Keeps the viewer in step with the page shown: on each selection it shows or hides the toolbar
 * and bars by media type, records the position and file in the activity's shared fields and sets
 * the title. It also clears the new mark of the shown item in MediaCache.newMediaList, moves the
 * stored recent date to today when it differs, saves the list and posts a MediaRefreshRunnable.
 */
package gallery.albums.barely.androidgallery.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.MediaRefreshRunnable;
import com.lanbetec.duplicates.PrefsUtil;

import gallery.albums.barely.androidgallery.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final PackShowImageActivityPack activity;

    public PageChangeListener(PackShowImageActivityPack activity) {
        this.activity = activity;
    }


    @Override
    public void onPageSelected(int position) {
        // Type 3 (video) hides the toolbar, edit button and operation bar, type 1 shows them, and
        // other types leave them as they were.
        if (PackShowImageActivityPack.mediaList.get(activity.viewPager.getCurrentItem()).getMediaType() == 3) {
            activity.findViewById(R.id.packtoolbar).setVisibility(View.GONE);
            activity.findViewById(R.id.packllEdit).setVisibility(View.GONE);
            activity.findViewById(R.id.packllOperation).setVisibility(View.GONE);
        } else if (PackShowImageActivityPack.mediaList.get(activity.viewPager.getCurrentItem())
                .getMediaType() == 1) {
            activity.findViewById(R.id.packtoolbar).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.packllEdit).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.packllOperation).setVisibility(View.VISIBLE);
        }
        // The next tap on the photo toggles from what now shows.
        activity.controlsVisible = activity.operationLayout.getVisibility() == 0;
        PackShowImageActivityPack.currentPosition = position;
        activity.currentFile = new File(PackShowImageActivityPack.mediaList.get(position).getMediaPath());
        activity.titleView.setText(activity.currentFile.getName());
        // Only the first entry in newMediaList with this id is cleared and saved.
        int mediaId = PackShowImageActivityPack.mediaList.get(position).getMediaId();
        // The shown media is no longer marked as new; the stored date is moved to today
        try {
            for (int i = 0; i < MediaCache.newMediaList.size(); i++) {
                if (MediaCache.newMediaList.get(i).getMediaId() == mediaId) {
                    MediaCache.newMediaList.get(i).setNew(false);
                    Calendar instance = Calendar.getInstance();
                    String recentDate = PrefsUtil.getRecentDate(activity).toString();
                    SimpleDateFormat dateFormat = FileOps.dateFormat;
                    // Compares the string forms of the stored date and today, both reduced through
                    // FileOps.dateFormat, and writes only when they differ.
                    if (!recentDate.equals(dateFormat.parse(dateFormat.format(instance.getTime())).toString())) {
                        SimpleDateFormat todayFormat = FileOps.dateFormat;
                        PrefsUtil.setRecentDate(activity, todayFormat.parse(todayFormat.format(instance.getTime())));
                    }
                    PrefsUtil.saveList(activity, MediaCache.newMediaList);
                    break;
                }
            }
        } catch (ParseException e) {
            // A parse failure is printed, and the refresh below still runs.
            e.printStackTrace();
        }
        activity.runOnUiThread(new MediaRefreshRunnable());
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
