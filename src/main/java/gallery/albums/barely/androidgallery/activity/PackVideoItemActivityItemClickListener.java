/*
 * Handles a tap on an album grid cell by opening the viewer. If the tapped media id is in
 * MediaCache.newMediaList, that entry is removed, the recent date is saved and the list is
 * persisted through PrefsUtil before the viewer starts. The viewer receives the position, the
 * image_type extra and the media path.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.Intent;
import com.lanbetec.duplicates.MediaCache;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.duplicates.AlbumStore;
import com.lanbetec.duplicates.PhotoFolderFragment;
import com.lanbetec.duplicates.PrefsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PackVideoItemActivityItemClickListener implements AdapterView.OnItemClickListener {
    public final PackVideoItemActivity activity;

    public PackVideoItemActivityItemClickListener(PackVideoItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the shared currentMedia list the grid adapter draws from.
        int id1 = AlbumStore.currentMedia.get(position).getMediaId();
        // Opening an item removes it from the recent list and saves the change
        try {
            for (int i = 0; i < MediaCache.newMediaList.size(); i++) {
                if (MediaCache.newMediaList.get(i).getMediaId() == id1) {
                    // Only the first match is removed; the break ends the scan so the index loop
                    // does not carry on over the shortened list.
                    MediaCache.newMediaList.remove(i);
                    // Formatting and then parsing truncates the current time to the precision of
                    // dateFormat before it is saved.
                    SimpleDateFormat format = PackTabActivity.dateFormat;
                    PrefsUtil.setRecentDate(this.activity, format.parse(format.format(Calendar.getInstance().getTime())));
                    PrefsUtil.saveList(this.activity, MediaCache.newMediaList);
                    RecyclerView finalRecyclerView = PhotoFolderFragment.photoRecyclerView;
                    break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {

            Intent intent = new Intent(this.activity.activity, PackShowImageActivityPack.class);
            intent.putExtra(MediaCache.EXTRA_POSITION, position);
            intent.putExtra("image_type", 4);
            intent.putExtra("image_name", AlbumStore.currentMedia.get(position).getMediaPath());
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
