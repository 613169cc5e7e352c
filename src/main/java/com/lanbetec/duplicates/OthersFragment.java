/*
 * Shows groups of duplicate non-media files in a RecyclerView and keeps the on-screen counters in
 * line with selection and deletion. onCreateView inflates the layout, binds the views and click
 * listeners, and starts a LoadTask. Select-all and deselect-all go through applySelection, which
 * rebuilds the adapter from buildGroupItems and records marked files in AppState.selectedOthers
 * and its size total. The OtherCallback methods post their label updates to the UI thread, and the
 * duplicate count is recomputed from the static groups list. The scroll position is saved in
 * static fields on pause and restored on resume.
 */
package com.lanbetec.duplicates;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanScanningActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that lists groups of duplicate "other" files and takes OtherCallback callbacks to
 * refresh its counters and marked summary. The static fields are shared by every instance and
 * outlive a single fragment.
 */
public class OthersFragment extends Fragment implements OtherCallback {
 /**
  * Static and replaced by each onCreateView; the callback methods find their labels through it, so
  * they update whichever layout was inflated last.
  */
 public static View rootView;
 public static RecyclerView recyclerView;
 public LinearLayout emptyLayout;
 public Context context;
 public Activity activity;
 public FileHelper helper;
 public PrefsStore prefs;
 /**
  * Shared by all instances; the rescan menu action clears it.
  */
 public static HashMap<String, Boolean> selectionStates = new HashMap<String, Boolean>();
 public OtherAdapter adapter;
 public FrameLayout exceptionFrame;
 public ImageView deleteButton;
 public TextView emptyMessage;
 public ImageView lockButton;
 /**
  * Read by onError and buildGroupItems, which both do nothing while it is null; buildGroupItems
  * changes these group objects in place.
  */
 public static List<OtherGroup> groups;
 public static List<OtherGroup> savedGroups;
 public LinearLayoutManager layoutManager;
 /**
  * A value of -1 means no position has been saved yet, so onResume leaves the list where it is.
  */
 public static int savedFirstPosition = -1;
 public static int savedOffset = -1;
 public List<OtherGroup> groupList;
 public static LinearLayout othersOverlayLayout;
 public static LinearLayout overlayLayout;
 
 /**
  * Takes prefs and the file helper from AppState before any view exists; both are later handed to
  * every adapter and to the sort dialog.
  */
 public OthersFragment() {
 this.prefs = AppState.getPrefsStore();
 helper = AppState.getFileHelper();
 }
 
 @Override
   public boolean onOptionsItemSelected(MenuItem item) {
  int id=item.getItemId();
  if (id == R.id.action_home) {
  Intent intent=new Intent(getActivity(), PackTabActivity.class);
  // CLEAR_TOP returns to an existing tab activity in the task instead of stacking a new one, and
  // this activity then finishes.
  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
  activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
  activity.finish();
  return true;
  }
  if (id == R.id.action_rescan) {
  // Scan state and the shared selection map are reset before a fresh scan starts, so the new
  // results begin with nothing marked.
  AppState.resetScan();
  selectionStates.clear();
  Intent intent=new Intent(getActivity(), PackScanScanningActivity.class);
  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
  activity.finish();
  return true;
  }
  if (id == R.id.action_sort_by) {
  // The OK listener receives new instances of the other tab fragments together with this fragment,
  // the static groups, prefs, helper and the dialog itself.
  CleanResultDialog cleanDialog=new CleanResultDialog(context,activity);
  DuplicateImagesFragment imgListener = new DuplicateImagesFragment();
  VideoDuplicatesFragment vdoListener = new VideoDuplicatesFragment();
  AudioScreen audioListener = new AudioScreen();
  DocumentsFragment docListener = new DocumentsFragment(); 
   List<OtherGroup> groups = OthersFragment.groups;
   PrefsStore prefs = this.prefs;
   FileHelper helper = this.helper;
   AlertDialog.Builder builder = new AlertDialog.Builder(cleanDialog.activity);
       View view = StringUtils.inflateDialogView(cleanDialog.activity, R.layout.packscan_sortby_others, null, builder);
       // Back presses and outside taps do not dismiss the dialog, so it closes only through its
       // button listeners.
       builder.setCancelable(false);
       AlertDialog create = builder.create();
       Button sortOk = (Button) view.findViewById(R.id.sortOk);
       Button sortCancel = (Button) view.findViewById(R.id.sortCancel);
       ImageView nameUp = (ImageView) view.findViewById(R.id.nameUp);
       ImageView nameDown = (ImageView) view.findViewById(R.id.nameDown);
       ImageView dateUp = (ImageView) view.findViewById(R.id.dateUp);
       ImageView dateDown = (ImageView) view.findViewById(R.id.dateDown);
       // The arrow icons start from the last saved sort choice, and each arrow's listener also
       // gets the other three arrows so it can update them.
       String sortBy = Prefs.getLastSortBy(cleanDialog.context);
       cleanDialog.updateSortIcons(sortBy, dateDown, dateUp, nameDown, nameUp);
       dateDown.setOnClickListener(new DateSortClickListener(cleanDialog, dateDown, dateUp, nameDown, nameUp));
       dateUp.setOnClickListener(new DateUpSortListener(cleanDialog, dateUp, dateDown, nameDown, nameUp));
       nameDown.setOnClickListener(new NameDownSortListener(cleanDialog, nameDown, dateDown, dateUp, nameUp));
       nameUp.setOnClickListener(new NameSortClickListener(cleanDialog, nameUp, dateDown, dateUp, nameDown));
       sortOk.setOnClickListener(new SortMenuClickListener(cleanDialog, context, activity, imgListener, vdoListener, audioListener, docListener, this, prefs, helper, groups, create));
       sortCancel.setOnClickListener(new SortCancelListener(cleanDialog, create));
       create.show();
  }else if (id == R.id.action_clear_exception) {
  // Each flag records that one category had locked entries; a non-empty list is emptied and saved
  // back, and the "not found" toast appears only when all five lists were null or empty.
  int x=0, y=0, z=0, m=0, n=0;
  if(Prefs.getLockedOthers(context)!=null && Prefs.getLockedOthers(context).size()>0) {x=1;
  ArrayList<FileRecord> count = Prefs.getLockedOthers(context);
  count.clear();
  Prefs.saveLockedOthers(context, count);
  }
  if(Prefs.getLockedImages(context)!=null && Prefs.getLockedImages(context).size()>0) {y=1;
    ArrayList<PhotoItem> count = Prefs.getLockedImages(context);
    count.clear();
    Prefs.saveLockedImages(context, count);
  }
  if(Prefs.getLockedVideos(context)!=null && Prefs.getLockedVideos(context).size()>0) {z=1;
    ArrayList<VideoItem> count = Prefs.getLockedVideos(context);
    count.clear();
    Prefs.saveLockedVideos(context, count);
  }
  if(Prefs.getLockedAudios(context)!=null && Prefs.getLockedAudios(context).size()>0) {m=1;
    ArrayList<AudioItem> count = Prefs.getLockedAudios(context);
    count.clear();
    Prefs.saveLockedAudios(context, count);
  }
  if(Prefs.getLockedDocuments(context)!=null && Prefs.getLockedDocuments(context).size()>0) {n=1;
  ArrayList<DocumentItem> count = Prefs.getLockedDocuments(context);
  count.clear();
  Prefs.saveLockedDocuments(context, count);
  }
  if(x==0 && y==0 && z==0 && m==0 && n==0)ToastHelper.show(context, getString(R.string.Exceptions_are_not_found));
  else ToastHelper.show(context, getString(R.string.Exceptions_are_cleared_successfully));
  } else if (id == R.id.action_filter) {
  Intent intent=new Intent(context, PackScanFilterActivity.class);
  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  // The fileType extra tells the filter screen which kind of file it is filtering.
  intent.putExtra("fileType", "other");
  startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
  } else if (id == R.id.action_selectall) {
  applySelection(true);
  return true;
  } else if (id == R.id.action_deselectall) {
  applySelection(false);
  return true;
  }
  // The sort, clear-exception and filter branches also reach this line after acting, so they
  // return false just as unknown ids do.
  return false;
  }

  @Override
  public void onPause() {
  super.onPause();
  // remember the scroll position so onResume can restore it
  savedFirstPosition = layoutManager.findFirstVisibleItemPosition();
  View firstVisibleView = recyclerView.getChildAt(0);
  // The offset is the first child's top relative to the list padding, or 0 when no row is laid
  // out; for example, a row scrolled up to top -30 with 16 px padding gives -46.
  savedOffset = (firstVisibleView != null) ? firstVisibleView.getTop() - recyclerView.getPaddingTop() : 0;
  }
  
  @Override
  public void onItemChanged(final int count) {
  // If the fragment is detached, getActivity() is null and the exception is swallowed, so the
  // update is dropped.
  try {
  getActivity().runOnUiThread(new Runnable() {
  @Override
  public void run() {
  // Adds count to the persisted cleaned total, shows the result and saves it back, so each call
  // builds on the previous total.
  int filesCount = Prefs.getFilesCleaned(context);
  int cleanedFiles = count + filesCount;
  TextView countT = (TextView)activity.findViewById(R.id.photos_cleaned);
  // Text size unit 2 is sp: 5 to 7 digits get 35 sp, more than 7 get 20 sp, and up to 4 keep the
  // layout size; for example, 9990 stored plus 20 gives 10010, which has five digits, so it gets
  // 35 sp.
  if (AppState.countDigits(cleanedFiles)>4 && AppState.countDigits(cleanedFiles)<=7) countT.setTextSize(2, 35);
   else if (AppState.countDigits(cleanedFiles)>7) countT.setTextSize(2, 20);
  countT.setText(""+cleanedFiles);
  Prefs.setFilesCleaned(context, cleanedFiles);
  }
  });
  } catch (Exception e) {
  }
  }

  @Override
  public void onError(String str, String str2, int i, Object obj) {
  // The arguments are not read; applySelection and buildGroupItems call this with nulls just to
  // refresh the label, and groups of 3, 1 and 2 files give 2 + 0 + 1 = 3.
  if (groups != null) {
  // every file of a group except the first counts as a duplicate
  int count = 0;
  for (int j = 0; j < groups.size(); j++) {
  OtherGroup group = groups.get(j);
  if (group.items.size() > 1) {
  count += group.items.size() - 1;
  }
  }
  onItemRemoved(count);
  }
  }

  @Override
  public void onResume() {
  super.onResume();
  if (savedFirstPosition != -1) {
  layoutManager.scrollToPositionWithOffset(savedFirstPosition, savedOffset);
  }
  }

  @Override
  public void onItemRemoved(final int count) {
  try {
  getActivity().runOnUiThread(new Runnable() {
  @Override
  public void run() {
   // Only rewrites the duplicates-found label as the DUPLICATE_FOUND string followed by count.
   TextView markedCount=(TextView)rootView.findViewById(R.id.dupes_found);
   markedCount.setText(getString(R.string.DUPLICATE_FOUND)+count);
  }
  });
  } catch (Exception e) {
  }
  }
  
  @Override
  public void onClose() {
  try {
  getActivity().runOnUiThread(new Runnable() {
  @Override
  public void run() {
  // Shows how many files are marked and their formatted total size; buildGroupItems calls this
  // once per non-first file and again at the end, so the label follows the running totals.
  TextView markedView = (TextView) rootView.findViewById(R.id.marked);
  markedView.setVisibility(View.VISIBLE);
  markedView.setText("Marked: " + AppState.selectedOthers.size() + " (" + AppState.formatSize(AppState.selectedOthersSize) + ")");
  }
  });
  } catch (Exception e) {
  }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
  super.onActivityResult(requestCode, resultCode, intent);
  // 432: result of the storage tree picker
  if (requestCode == 432 && resultCode == -1) {
  // Only a tree whose name passes isExternalStorageRoot is saved as the access path before the
  // delete dialog opens; any other choice shows a toast and reopens the picker with the same code,
  // and this repeats until a matching folder is picked or the picker returns a result other than
  // -1.
  if (ToastHelper.isExternalStorageRoot(context, DocumentFile.fromTreeUri(activity, intent.getData()).getName())) {
  Prefs.setStorageAccessFrameworkPermissionPath(context, String.valueOf(intent.getData()));
  showDeleteDialog();
  return;
  } else {
  Toast.makeText(context, R.string.Please_select_parent_external_storage_dir, Toast.LENGTH_SHORT).show();
  startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 432, null);
  }
  }
  }

  public final void applySelection(boolean isSelectAll) {
  // Each call creates a new adapter, layout manager and list lookup, so the saved scroll position
  // is not applied here.
  adapter = new OtherAdapter(context,activity, this, buildGroupItems(isSelectAll), prefs, helper);
  recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_others);
  layoutManager = new LinearLayoutManager(context);
  recyclerView.setLayoutManager(layoutManager);
  recyclerView.setAdapter(adapter);
  adapter.notifyDataSetChanged();
  onError(null,null,0,null);
  }

  public List<OtherGroup> buildGroupItems(boolean isSelectAll) {
  // The global selection is cleared first, so afterwards the totals hold only what this pass
  // marks; for example, a 3-file group on select-all adds files 2 and 3 and their sizes.
  ArrayList<OtherGroup> groupList = new ArrayList<OtherGroup>();
  AppState.selectedOthers.clear();
  AppState.selectedOthersSize = 0;
  if (groups != null) {
  for (int i = 0; i < groups.size(); i++) {
  OtherGroup group = groups.get(i);
  group.selected = isSelectAll;
  ArrayList<FileRecord> files = new ArrayList<FileRecord>();
  for (int j = 0; j < group.items.size(); j++) {
  FileRecord file = group.items.get(j);
  // the first file of each group is the original and never gets marked
  if (j == 0) {
  file.selected = false;
  files.add(file);
  } else {
  if (isSelectAll) {
  AppState.selectedOthers.add(file);
  AppState.addSelectedOtherSize(file.size);
  onClose();
  } else {
  onClose();
  }
  file.selected = isSelectAll;
  files.add(file);
  }
  }
  // The group keeps the same file objects in a new list, and the returned list holds the same
  // group objects that are in groups.
  group.items = files;
  groupList.add(group);
  }
  }
  onClose();
  onError(null,null,0,null);
  return groupList;
  }
  public final void showDeleteDialog() {
  // The single-file message is used only when exactly one file is marked; both calls pass the
  // selection, its size, AppState.otherGroups and this fragment as the callback, with null in the
  // slots of the other categories.
  if(AppState.selectedOthers.size()==1)
  new CleanResultDialog(context,activity).showDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_OTHER_SINGLE), getString(R.string.DELETE_ALERT_MESSAGE_WAIT),null,null,null,null,AppState.selectedOthers,AppState.selectedOthersSize,null,null,null,null,AppState.otherGroups,null,null,null,null,this);
  else
  new CleanResultDialog(context,activity).showDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_OTHERS), getString(R.string.DELETE_ALERT_MESSAGE_WAIT),null,null,null,null,AppState.selectedOthers,AppState.selectedOthersSize,null,null,null,null,AppState.otherGroups,null,null,null,null,this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
  inflater.inflate(R.menu.settings_5, menu);
  // With no other-file duplicates, sort, filter, select-all and deselect-all are hidden.
  if (DialogUtils.otherCount == 0) {
  StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, false, R.id.action_filter, false);
  StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, false, R.id.action_deselectall, false);
  } else {
  StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, true, R.id.action_filter, true);
  StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, true, R.id.action_deselectall, true);
  }
  }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
 rootView = inflater.inflate(R.layout.packscan_fragments_others, container, false);
 this.activity = getActivity();
 // The application context serves prefs, toasts and adapters, while the activity is kept for
 // finding views outside the fragment and for starting screens.
 this.context = activity.getApplicationContext();
 AppState.init(prefs, getActivity());
 emptyLayout = (LinearLayout)rootView.findViewById(R.id.ll_no_duplicate);
 recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view_others);
 exceptionFrame = (FrameLayout)rootView.findViewById(R.id.delete_exception_frame_layout);
 deleteButton = (ImageView)rootView.findViewById(R.id.delete);
 emptyMessage = (TextView)rootView.findViewById(R.id.tv_empty_message);
 lockButton = (ImageView)rootView.findViewById(R.id.lock);
 deleteButton.setOnClickListener(new DeleteClickListener(this));
 lockButton.setOnClickListener(new ExcludeClickListener(this));
 othersOverlayLayout = (LinearLayout)rootView.findViewById(R.id.ll_others_overlay_screen);
 // Looked up in the host activity's layout, not in the fragment's own view.
 overlayLayout = (LinearLayout)activity.findViewById(R.id.ll_overlay_screen);
 // Needs the host activity's static overlayScreen to be set before this view is created.
 PackScanDisplayDuplicateMediaActivity.overlayScreen.setOnClickListener(new OverlayClickListener(this));
 layoutManager = new LinearLayoutManager(context);
 recyclerView.setLayoutManager(layoutManager);
 setHasOptionsMenu(true);
 // An exception thrown while starting the load task is swallowed, so the view is still returned.
 try {new LoadTask(this).execute(new String[]{""});} catch (Exception e) {}
 return rootView;
 }
 }
