/*
 * Handles the popup menu of a selected-location screen by dispatching on the clicked item's id to
 * copy, info, move, rename, select-all and share actions. It works directly on the activity's
 * state: the selectedItems and selectedPositions lists, the static locationItems list, the
 * adapter, the count label and the infoDialog field. Copy and move open a directory-only folder
 * picker rooted at external storage and hand the pick to a listener holding the same activity and
 * popup. Info and select-all dismiss the popup first, and rename dismisses it only when it refuses
 * to run.
 */
package com.lanbetec.duplicates;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;
import gallery.albums.barely.androidgallery.model.ModelContentItem;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps the activity and popup so that the listeners it creates can be given both.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu popupMenu;
    public final ActivitySelectedLocation activity;

    public MenuItemClickHandler(ActivitySelectedLocation activity, PopupMenu popupMenu) {
        this.activity = activity;
        this.popupMenu = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ActivitySelectedLocation activity = this.activity;
        PopupMenu popupMenu = this.popupMenu;
        // Throws NullPointerException at once if the handler was built without an activity, before
        // any branch uses it.
        Objects.requireNonNull(activity);
        // Both folder pickers, for copy and for move, show directories only.
        FolderPickerDialog.FilterMode filterMode = FolderPickerDialog.FilterMode.DIRECTORY_ONLY;
        int itemId = menuItem.getItemId();
        // One counter serves the loops in the info, select-all and share branches; only one branch
        // runs per click, so each loop starts from zero.
        int i = 0;
        switch (itemId) {
            case R.id.copyTo:
                {
                    FolderPickerDialog picker = new FolderPickerDialog(activity);
                    picker.title = activity.getApplicationContext().getString(R.string.menycopyto);
                    picker.properties.setFileFilter(filterMode);
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    picker.properties.setDefaultDir(externalStorageDirectory);
                    picker.show();
                    // The pick listener is attached after show() and carries the activity and
                    // popup along.
                    picker.listener = new FolderPickHandler(activity, popupMenu);
                    break;
                }
            case R.id.info:
                {
                    popupMenu.dismiss();
                    (activity.infoDialog = new Dialog(activity, R.style.CustomDialogStyle)).requestWindowFeature(1);
                    // A ColorDrawable of 0 is fully transparent, so only the layout's own
                    // background shows.
                    activity.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    activity.infoDialog.setContentView(R.layout.placedialog_info);
                    activity.infoDialog.setCanceledOnTouchOutside(true);
                    TextView tvName = (TextView) activity.infoDialog.findViewById(R.id.tvName);
                    TextView lblPath = (TextView) activity.infoDialog.findViewById(R.id.lblPath);
                    TextView tvPath = (TextView) activity.infoDialog.findViewById(R.id.tvPath);
                    TextView tvSize = (TextView) activity.infoDialog.findViewById(R.id.tvSize);
                    TextView tvFiles = (TextView) activity.infoDialog.findViewById(R.id.tvFiles);
                    TextView lblModified = (TextView) activity.infoDialog.findViewById(R.id.lblModified);
                    TextView lblFiles = (TextView) activity.infoDialog.findViewById(R.id.lblFiles);
                    TextView lblName = (TextView) activity.infoDialog.findViewById(R.id.lblName);
                    TextView tvModified = (TextView) activity.infoDialog.findViewById(R.id.tvModified);
                    TextView btnOk = (TextView) activity.infoDialog.findViewById(R.id.btnOk);
                    // With more than one item selected, only the count and the summed size are
                    // shown; the path, modified date and dimension rows are hidden.
                    if (activity.selectedItems.size() > 1) {
                        lblPath.setVisibility(View.GONE);
                        tvPath.setVisibility(View.GONE);
                        tvModified.setVisibility(View.GONE);
                        lblModified.setVisibility(View.GONE);
                        long totalSize = 0L;
                        for (; i < activity.selectedItems.size(); i++) {
                            // Sizes are stored as decimal strings, and a non-numeric one throws
                            // NumberFormatException; for example, sizes "1000" and "2048" sum to
                            // 3048 bytes before formatting.
                            totalSize = Long.parseLong(activity.selectedItems.get(i).getSize()) + totalSize;
                        }
                        lblName.setText("Total item selected");
                        tvName.setText("" + activity.selectedItems.size());
                        tvSize.setText(Formatter.formatFileSize(activity, totalSize));
                        lblFiles.setVisibility(View.GONE);
                        tvFiles.setVisibility(View.GONE);
                    } else {
                        lblPath.setVisibility(View.VISIBLE);
                        tvPath.setVisibility(View.VISIBLE);
                        tvModified.setVisibility(View.VISIBLE);
                        lblModified.setVisibility(View.VISIBLE);
                        // This branch reads the first selected item, so it relies on at least one
                        // item being selected.
                        String al_imagepath = activity.selectedItems.get(0).getAl_imagepath();
                        tvName.setText(activity.selectedItems.get(0).getTitle());
                        tvPath.setText(al_imagepath);
                        tvSize.setText(Formatter.formatFileSize(activity,
                                Long.parseLong(activity.selectedItems.get(0).getSize())));
                        Bitmap bitmap = null;
                        // The full image is decoded only to read its width and height; if decoding
                        // fails, the stack trace is printed and the dimension rows are hidden.
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                                    Uri.fromFile(new File(al_imagepath)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            float width = bitmap.getWidth();
                            float height = bitmap.getHeight();
                            tvFiles.setVisibility(View.VISIBLE);
                            lblFiles.setVisibility(View.VISIBLE);
                            DecimalFormat format = new DecimalFormat("#.#");
                            // Pixel count in megapixels
                            double megapixels = width * height / 1.024E06F;
                            format.format(megapixels);
                            tvFiles.setText(width + "x" + height + " (" + format.format(megapixels) + "mp)");
                        } else {
                            lblFiles.setVisibility(View.GONE);
                            tvFiles.setVisibility(View.GONE);
                        }
                        // For example, the 10-digit "1600000000" becomes "1600000000000"
                        // milliseconds, while a 13-digit value is used as is; a non-numeric value
                        // throws NumberFormatException.
                        String last_modified = activity.selectedItems.get(0).getLast_modified();
                        // Timestamps shorter than 13 digits are in seconds; pad them to milliseconds
                        tvModified.setText(ItemStore.formatDate(Long.parseLong(last_modified.length() < 13
                                ? last_modified + "000"
                                : last_modified), "dd/MM/yyyy hh:mm:ss a"));
                    }
                    // The OK handler is given the activity, which holds this dialog in infoDialog.
                    btnOk.setOnClickListener(new InfoOkClickListener(activity));
                    activity.infoDialog.show();
                    break;
                }
            case R.id.moveTO:
                {
                    FolderPickerDialog picker = new FolderPickerDialog(activity);
                    picker.title = activity.getString(R.string.moveto);
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    picker.properties.setDefaultDir(externalStorageDirectory);
                    picker.properties.setFileFilter(filterMode);
                    picker.show();
                    // Works like the copy picker, but the chosen folder goes to MoveToListener.
                    picker.listener = new MoveToListener(activity, popupMenu);
                    break;
                }
            case R.id.rename:
                // Rename works on a single item; with two or more selected, the popup closes and a
                // toast is shown instead.
                if (activity.selectedItems.size() < 2) {
                    Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.packdialog_rename);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCanceledOnTouchOutside(true);
                    EditText renameText = (EditText) dialog.findViewById(R.id.packtvRename);
                    // Title without its extension; a title with no dot is used whole
                    String title = ActivitySelectedLocation.locationItems.get(activity.lastSelectedPosition).getTitle();
                    // The title comes from locationItems at lastSelectedPosition, not from
                    // selectedItems; for example, "a.b.jpg" gives "a.b" and "photo" stays "photo".
                    String baseName = title.lastIndexOf(46) < 0 ? title : title.substring(0, title.lastIndexOf(46));
                    renameText.setText(baseName);
                    ((TextView) dialog.findViewById(R.id.packtvCopyCancel))
                            .setOnClickListener(new CancelClickListener(dialog));
                    ((TextView) dialog.findViewById(R.id.packtvDialogConfirm))
                            .setOnClickListener(new RenameClickListener(activity, renameText, baseName,
                                    dialog, popupMenu));
                    dialog.show();
                    break;
                }
                popupMenu.dismiss();
                Toast.makeText(activity, activity.getString(R.string.toastone), Toast.LENGTH_SHORT).show();
                break;
            case R.id.selectAll:
                popupMenu.dismiss();
                // Adds each ModelContentItem that is not already selected, marking it checked;
                // other entries in locationItems are skipped.
                for (; i < ActivitySelectedLocation.locationItems.size(); i++) {
                    if (!activity.selectedPositions.contains(i)
                            && ActivitySelectedLocation.locationItems.get(i) instanceof ModelContentItem) {
                        activity.selectedPositions.add(Integer.valueOf(i));
                        activity.selectedItems.add(ActivitySelectedLocation.locationItems.get(i));
                        ActivitySelectedLocation.locationItems.get(i).setChecked(true);
                    }
                    // Runs once per entry, inside the loop; the label shows the selected count
                    // over imageCount, for example "3/10".
                    activity.adapter.notifyDataSetChanged();
                    activity.countText.setText(activity.selectedItems.size() + "/" + activity.imageCount);
                }
                break;
            case R.id.share:
                {
                    // Sends all selected images in one SEND_MULTIPLE intent, and grants read
                    // permission so the receiving app can open the content URIs.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", "Here are some modelLocationImages.");
                    intent.setType("image/*");
                    ArrayList uris = new ArrayList<>();
                    for (; i < activity.selectedItems.size(); i++) {
                        String al_imagepath = activity.selectedItems.get(i).getAl_imagepath();
                        // Each path becomes a content URI through this FileProvider authority; a
                        // file outside the provider's configured paths makes getUriForFile throw
                        // IllegalArgumentException.
                        uris.add(FileProvider.getUriForFile(activity,
                                "gallery.albums.barely.androidgallery.fileprovider", new File(al_imagepath)));
                    }
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    // startActivity throws ActivityNotFoundException if no app handles the intent.
                    activity.startActivity(intent);
                    break;
                }
            default:
                break;
        }
        return true;
    }
}
