/*
 * Runs the multi-select action mode of the private media grid. All state lives on owner.activity:
 * the grid, the adapter's selected array and selectedItems map, pinMode and actionMode.
 * onCreateActionMode resets the selection to match the media list and inflates the menu. Check
 * changes keep both selection stores in step with the grid and put the checked count in the title.
 * The menu restores, toggles select all or none, or deletes through tasks on the activity.
 * onDestroyActionMode clears the selection.
 */
package com.lanbetec.duplicates;

import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackPrivateActivity;

public class MultiChoiceCallback implements AbsListView.MultiChoiceModeListener {

    public final PackPrivateActivity.LoadMediaTask owner;

    public MultiChoiceCallback(PackPrivateActivity.LoadMediaTask loadMediaTask) {

        this.owner = loadMediaTask;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        // Handled ids return true. Any other id returns false, so the click is passed on.
        switch (item.getItemId()) {
            case R.id.menu_public:
                owner.activity.new RestoreMediaTask().execute();
                break;
            case R.id.menu_select:
                // pinMode true means this press clears every item and flips the flag, so the next
                // press selects all. Because onCreateActionMode sets it true, the first press
                // selects everything.
                if (!owner.activity.pinMode) {
                    item.setIcon(R.drawable.menu_check);
                    owner.activity.pinMode = true;
                    // The loop runs to selected.length, the media count taken when the mode was
                    // created.
                    for (int i = 0; i < owner.activity.mediaAdapter.selected.length; i++) {
                        owner.activity.mediaAdapter.selected[i] = false;
                        owner.activity.privateGrid.setItemChecked(i,false);
                    }
                    // The count is known to be zero here, so the grid is not asked.
                    mode.setTitle("0 "+owner.activity.getString(R.string.txtselected));
                } else {
                    item.setIcon(R.drawable.icon_deselect);
                    owner.activity.pinMode = false;
                    for (int i = 0; i < owner.activity.mediaAdapter.selected.length; i++) {
                        owner.activity.mediaAdapter.selected[i] = true;
                        owner.activity.privateGrid.setItemChecked(i,true);
                    }
                    // The count is read after the loop has checked every item.
                    mode.setTitle(owner.activity.privateGrid.getCheckedItemCount() + " "+owner.activity.getString(R.string.txtselected));
                }
                break;
            case R.id.menu_delete:
                // Below Android 10 a confirmation dialog comes first; on 10 and later
                // DeleteMediaTask starts at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    final AlertDialog dialog = new AlertDialog.Builder(owner.activity).create();
                    dialog.setTitle("Alert");
                    dialog.setMessage("Are you sure to delete selected files?");
                    dialog.setCancelable(false);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            owner.activity.new DeleteMediaTask().execute();
                            dialog.dismiss();
                        }
                    });
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else {
                    owner.activity.new DeleteMediaTask().execute();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Keeps the mode on the activity; onDestroyActionMode sets it back to null.
        owner.activity.actionMode = mode;
        owner.activity.pinMode = true;
        // The array is sized to the media list at this moment. Grid positions index into it, so
        // every position must stay below this size while the mode is open.
        owner.activity.mediaAdapter.selected = new boolean[owner.activity.mediaAdapter.activity.mediaList.size()];
        owner.activity.mediaAdapter.selectedItems = new SparseBooleanArray();
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.packmenu_private, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Values are reset in place, so the array keeps its length.
        for (int i = 0; i < owner.activity.mediaAdapter.selected.length; i++) {
            owner.activity.mediaAdapter.selected[i] = false;
        }
        owner.activity.mediaAdapter.selectedItems.clear();
        owner.activity.mediaAdapter.notifyDataSetChanged();
        owner.activity.actionMode = null;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(owner.activity.privateGrid.getCheckedItemCount() + " "+owner.activity.getString(R.string.txtselected));
        // selected records every position by index. selectedItems holds only checked positions,
        // since unchecking deletes the key.
        owner.activity.mediaAdapter.selected[position] = checked;

        if (checked) {
            owner.activity.mediaAdapter.selectedItems.put(position, checked);
        } else {
            owner.activity.mediaAdapter.selectedItems.delete(position);
        }
        owner.activity.mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false tells the framework the menu was not changed.
        return false;
    }
}
