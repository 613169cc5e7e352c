/*
 * Opens a tapped album cell in the image viewer. The media id at the tapped position in
 * MediaCache.currentMedia is looked up in MediaCache.newMediaList. A match is removed, the current
 * date is stored and the shortened list is saved through PrefsUtil. Only then is the viewer
 * started with the position.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.PhotoFolderFragment;
import com.lanbetec.duplicates.MediaCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final PackAlbumItemActivity outer;
    public ItemClickListener(PackAlbumItemActivity activity) {
        this.outer=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PackAlbumItemActivity activity = outer;
        int mediaId = MediaCache.currentMedia.get(position).getMediaId();
        try {
            // opening an item drops it from the saved "new" list
            for (int i = 0; i < MediaCache.newMediaList.size(); i++) {
                if (MediaCache.newMediaList.get(i).getMediaId() == mediaId) {
                    MediaCache.newMediaList.remove(i);
                    SimpleDateFormat format = PackTabActivity.dateFormat;
                    // Formatting and then parsing the current time keeps only the fields that
                    // PackTabActivity.dateFormat prints. A ParseException skips saveList below, so
                    // the removal then exists only in memory.
                    PrefsUtil.setRecentDate(activity, format.parse(format.format(Calendar.getInstance().getTime())));
                    PrefsUtil.saveList(activity, MediaCache.newMediaList);
                    RecyclerView recyclerView = PhotoFolderFragment.photoRecyclerView;
                    break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The viewer gets the index into MediaCache.currentMedia, not the media id.
        outer.selectedPosition = position;
        Intent intent = new Intent(outer.context, PackShowImageActivityPack.class);
        intent.putExtra("image_type", 1);
        intent.putExtra(MediaCache.EXTRA_POSITION, outer.selectedPosition);
        outer.startActivity(intent);

    }
}
