/*
 * Lets the user tick file extensions for one category: images, videos, audios, documents or
 * others. The intent extra "fileType" picks the category, and each extension starts ticked when
 * its name is a key of that category fragment's static map. Select all and clear all write into
 * the AppState check-state map for the tab given by AppState.selectedTab, and updateButtonStates
 * then enables or greys the two buttons from that map's values. On back, any keys in removedKeys
 * are deleted from the same map. Every callback interface method is implemented with an empty
 * body.
 */
package gallery.albums.barely.androidgallery.findsimilar.ui;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.duplicates.OtherCallback;
import com.lanbetec.duplicates.ApplyClickListener;
import com.lanbetec.duplicates.AudioCallback;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.BackClickListener;
import com.lanbetec.duplicates.ClearAllClickListener;
import com.lanbetec.duplicates.VideoCallback;
import com.lanbetec.duplicates.DocumentsFragment;
import com.lanbetec.duplicates.DuplicateImagesFragment;
import com.lanbetec.duplicates.OthersFragment;
import com.lanbetec.duplicates.ExtensionFilterAdapter;
import com.lanbetec.duplicates.ExtensionFilterItem;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.ItemSelectionListener;
import com.lanbetec.duplicates.PhotoCallback;
import com.lanbetec.duplicates.PrefsStore;
import com.lanbetec.duplicates.DocumentCallback;
import com.lanbetec.duplicates.SelectAllClickListener;
import com.lanbetec.duplicates.AudioScreen;
import com.lanbetec.duplicates.VideoDuplicatesFragment;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackScanFilterActivity extends HostActivity implements PhotoCallback, VideoCallback, AudioCallback, DocumentCallback, OtherCallback, ItemSelectionListener
{
    public RecyclerView recyclerView;
    public ExtensionFilterAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public Context context;
    /**
     * Fetched in the constructor and passed to AppState.init in onCreate.
     */
    public PrefsStore selectionState;
    public Button applyButton;
    public Button selectAllButton;
    public Button clearAllButton;

    public TextView extensionHeader;

    /**
     * One row per extension of the chosen category; setAllSelected overwrites each row's selected
     * flag.
     */
    public List<ExtensionFilterItem> items = new ArrayList<>();
    /**
     * Keys listed here are removed from the current tab's check-state map when the user presses
     * back.
     */
    public List<String> removedKeys = new ArrayList<>();
    public ItemSelectionListener filterListener;
    public ImageView backButton;

    /**
     * Runs before onCreate, so the store lookup and AppState.init() happen before any view exists.
     */
    public PackScanFilterActivity() {
        this.selectionState = AppState.getPrefsStore();
        AppState.init();
    }
    /**
     * Counts the true and false values in the current tab's map and compares each count with
     * items.size(). With 3 items, [true,true,true] greys and disables select all,
     * [false,false,false] greys and disables clear all, and a mix enables both. With an empty map
     * and no items, both of the first two checks match, the second wins, and clear all ends up
     * disabled.
     */
    public final void updateButtonStates() {
        List<Boolean> selections = new ArrayList<>();
        // A tab outside 0 to 4 leaves selections empty.
        int tab = AppState.selectedTab;
        if (tab == 0) {
            selections.addAll(AppState.photoCheckStates.values());
        }
        else if (tab == 1) {
            selections.addAll(AppState.videoCheckStates.values());
        }
        else if (tab == 2) {
            selections.addAll(AppState.audioCheckStates.values());
        }
        else if (tab == 3) {
            selections.addAll(AppState.documentCheckStates.values());
        }
        else if (tab == 4) {
            selections.addAll(AppState.otherCheckStates.values());
        }
        List<Boolean> selectAllList = new ArrayList<>();
        List<Boolean> unselectAllList = new ArrayList<>();
        for (int i = 0; i < selections.size(); i++) {
            if (selections.get(i)) {
                selectAllList.add(selections.get(i));
            }
            else {
                unselectAllList.add(selections.get(i));
            }
        }
        if (selectAllList.size() == this.items.size()) {
            this.selectAllButton.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            this.clearAllButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            this.selectAllButton.setClickable(false);
            this.selectAllButton.setEnabled(false);
            this.clearAllButton.setClickable(true);
            this.clearAllButton.setEnabled(true);
        }
        if (unselectAllList.size() == this.items.size()) {
            this.selectAllButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            this.clearAllButton.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            this.selectAllButton.setClickable(true);
            this.selectAllButton.setEnabled(true);
            this.clearAllButton.setClickable(false);
            this.clearAllButton.setEnabled(false);
        }
        if (selectAllList.size() != this.items.size() && unselectAllList.size() != this.items.size()) {
            this.selectAllButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            this.clearAllButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            this.selectAllButton.setClickable(true);
            this.selectAllButton.setEnabled(true);
            this.clearAllButton.setClickable(true);
            this.clearAllButton.setEnabled(true);
        }
    }
    /**
     * Changes only the value of keys that already exist in the map. Replacing a value is not a
     * structural change to a HashMap, so calling put during entrySet iteration does not throw.
     */
    public void setAllSelected(boolean selection) {
        int tab = AppState.selectedTab;
        if (tab == 0) {
            for (Map.Entry<String, Boolean> entry : AppState.photoCheckStates.entrySet()) {
                AppState.photoCheckStates.put(entry.getKey(), selection);
            }
        }
        else if (tab == 1) {
            for (Map.Entry<String, Boolean> entry : AppState.videoCheckStates.entrySet()) {
                AppState.videoCheckStates.put(entry.getKey(), selection);
            }
        }
        else if (tab == 2) {
            for (Map.Entry<String, Boolean> entry : AppState.audioCheckStates.entrySet()) {
                AppState.audioCheckStates.put(entry.getKey(), selection);
            }
        }
        else if (tab == 3) {
            for (Map.Entry<String, Boolean> entry : AppState.documentCheckStates.entrySet()) {
                AppState.documentCheckStates.put(entry.getKey(), selection);
            }
        }
        else if (tab == 4) {
            for (Map.Entry<String, Boolean> entry : AppState.otherCheckStates.entrySet()) {
                AppState.otherCheckStates.put(entry.getKey(), selection);
            }
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).selected = selection;
        }
        // Builds a new adapter and layout manager instead of only notifying the old one, then
        // refreshes the button states from the updated map.
        this.adapter = new ExtensionFilterAdapter(this.context, this, this.filterListener, this.items);
        recyclerView.setLayoutManager(this.layoutManager = new LinearLayoutManager(this.context));
        recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        this.updateButtonStates();
    }

    /**
     * Keys that are not in the map are skipped without error, because HashMap.remove then does
     * nothing.
     */
    public final void removeKeys(List<String> removedKeys, HashMap<String, Boolean> selections) {
        for (int i = 0; i < removedKeys.size(); i++) {
            selections.remove(removedKeys.get(i));
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, but the key removal and the slide-out transition
        // below still run within the same call.
        super.onBackPressed();
        int tab=AppState.selectedTab;
        if (tab == 0) {
            this.removeKeys(this.removedKeys, AppState.photoCheckStates);
        }
        else if (tab == 1) {
            this.removeKeys(this.removedKeys, AppState.videoCheckStates);
        }
        else if (tab== 2) {
            this.removeKeys(this.removedKeys, AppState.audioCheckStates);
        }
        else if (tab == 3) {
            this.removeKeys(this.removedKeys, AppState.documentCheckStates);
        }
        else if (tab == 4) {
            this.removeKeys(this.removedKeys, AppState.otherCheckStates);
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packscan_activity_filter);

        // The application context is what the adapter and layout manager receive.
        context = getApplicationContext();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_filter);
        extensionHeader = (TextView) findViewById(R.id.extensionHeader);
        applyButton = (Button) findViewById(R.id.apply);
        clearAllButton = (Button) findViewById(R.id.clear_all);
        selectAllButton = (Button) findViewById(R.id.select_all);
        backButton = (ImageView) findViewById(R.id.filterBack);
        filterListener=this;

        applyButton.setOnClickListener(new ApplyClickListener(PackScanFilterActivity.this));
        selectAllButton.setOnClickListener(new SelectAllClickListener(PackScanFilterActivity.this));
        clearAllButton.setOnClickListener(new ClearAllClickListener(PackScanFilterActivity.this));
        backButton.setOnClickListener(new BackClickListener(PackScanFilterActivity.this));
        // Called before any AppState extension list is read below.
        AppState.init(this.selectionState, this);

        // "fileType" must be present, because a null extra makes equalsIgnoreCase throw. It is
        // matched case-insensitively, and an unknown value leaves items empty.
        if (getIntent().getStringExtra("fileType").equalsIgnoreCase("image")) {
            extensionHeader.setText("Images");
            for (String photoItemName : AppState.photoExtensions) {
                ExtensionFilterItem itemModel = new ExtensionFilterItem();
                itemModel.name = photoItemName;
                // An extension starts ticked when containsName finds it among the keys of the
                // fragment's static selectionMap.
                if (AppState.containsName(DuplicateImagesFragment.selectionMap.keySet(), photoItemName))
                {
                    itemModel.selected = true;
                }
                else {
                    itemModel.selected = false;
                }
                items.add(itemModel);
            }
        }
        else if (getIntent().getStringExtra("fileType").equalsIgnoreCase("video")) {
            extensionHeader.setText("Videos");
            for (String videoItemName : AppState.videoExtensions){

                ExtensionFilterItem itemModel = new ExtensionFilterItem();
                itemModel.name = videoItemName;
                if (AppState.containsName(VideoDuplicatesFragment.selectionMap.keySet(), videoItemName))
                {
                    itemModel.selected = true;
                }
                else {
                    itemModel.selected = false;
                }
                items.add(itemModel);
            }
        }
        else if (getIntent().getStringExtra("fileType").equalsIgnoreCase("audio")) {
            extensionHeader.setText("Audios");
            for (String audioItemName : AppState.audioExtensions){

                ExtensionFilterItem itemModel = new ExtensionFilterItem();
                itemModel.name = audioItemName;
                if (AppState.containsName(AudioScreen.checkedState.keySet(), audioItemName))
                {
                    itemModel.selected = true;
                }
                else {
                    itemModel.selected = false;
                }
                items.add(itemModel);
            }
        }
        else if (getIntent().getStringExtra("fileType").equalsIgnoreCase("document")) {
            extensionHeader.setText("Documents");
            for (String documentItemName : AppState.documentExtensions) {
                ExtensionFilterItem itemModel = new ExtensionFilterItem();
                itemModel.name = documentItemName;
                // For documents, the initial state comes from the keys of
                // DocumentsFragment.expandedStates.
                if (AppState.containsName(DocumentsFragment.expandedStates.keySet(), documentItemName)) {
                    itemModel.selected = true;
                } else {
                    itemModel.selected = false;
                }
                items.add(itemModel);
            }
        }
        else if (getIntent().getStringExtra("fileType").equalsIgnoreCase("other")) {
            extensionHeader.setText("Others");
            for (String otherItemName : AppState.otherExtensions) {
                ExtensionFilterItem itemModel = new ExtensionFilterItem();
                itemModel.name = otherItemName;
                if (AppState.containsName(OthersFragment.selectionStates.keySet(), otherItemName)) {
                    itemModel.selected = true;
                } else {
                    itemModel.selected = false;
                }
                items.add(itemModel);
            }
        }
        // This activity is passed both as the general callback and as the item-selection listener,
        // the same object that filterListener holds.
        adapter = new ExtensionFilterAdapter(this.context, this, this, items);

        recyclerView.setLayoutManager(this.layoutManager = new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();
        // Button states come from the map picked by AppState.selectedTab, not by "fileType". The
        // counts line up with items only when the two refer to the same category.
        updateButtonStates();


    }

    public void onPhotosCleaned(int count) {
    }

    @Override
    public void updatePhotosCleaned(int count) {
    }

    @Override
    public void refreshCounts(String fileName, String fileSize, int duplicateCount, Object duplicateSize) {
    }

    @Override
    public void refreshDuplicateCount(String fileName, String fileSize, int duplicateCount, Object duplicateSize) {

    }

    @Override
    public void showDuplicatesFound(int duplicateCount) {

    }

    @Override
    public void showDuplicateCount(int duplicateCount) {

    }

    @Override
    public void onDuplicatesChanged(String title, String subtitle, int position, Object data) {

    }

    @Override
    public void onError(String title, String subtitle, int position, Object data) {

    }

    @Override
    public void updateDuplicateCount(String object, String title, int position, Object data) {

    }

    @Override
    public void updateDuplicateCount(int object) {

    }

    @Override
    public void updateCleanedCount(int object) {

    }

    @Override
    public void onItemRemoved(int position) {

    }

    @Override
    public void onItemChanged(int position) {

    }

    @Override
    public void showDupesFound(int position) {

    }

    public void onMarkedCountChanged() {

    }

    @Override
    public void updateMarkedCount() {

    }

    public void onMarkedLabelChanged() {

    }

    @Override
    public void updateMarkedLabel() {

    }

    @Override
    public void onClose() {

    }

    public void onCleanedCountChanged(int position) {

    }
}
