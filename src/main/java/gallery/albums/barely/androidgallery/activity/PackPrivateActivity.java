/*
 * Shows the user's hidden media behind a PIN screen: onCreate sends the user to PIN setup when
 * none is stored, otherwise builds the PIN and grid views with only the PIN layout visible. When
 * the pin view reports a correct PIN through the PinAuthCallback methods, the grid layout is shown
 * and LoadMediaTask reads the hidden items from PrivateMediaDatabase into mediaList, which
 * MediaAdapter draws. mediaList, mediaAdapter and actionMode are shared by the adapter and by
 * DeleteMediaTask and RestoreMediaTask, which act on the items flagged in the adapter's selected
 * array and then remove the ones they handled. Each task does its file work in the background and
 * changes the list and views only in onPostExecute on the UI thread.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.BackImageClickListener;
import com.lanbetec.duplicates.DoneClickListener;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.GridItemClickListener;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.MultiChoiceCallback;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PinAuthCallback;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.PrivateFieldClickListener;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.StringUtils;

import gallery.albums.barely.androidgallery.Packpinlock.PackPinView;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackCustomMediaPrivate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PackPrivateActivity extends HostActivity implements PinAuthCallback {

    public Toolbar toolbar;
    public GridView privateGrid;
    public LinearLayout noMediaLayout;
    public RelativeLayout pinLayout, privateLayout,  dotLayout;
    public ActionMode actionMode;

    public LinearLayout lockLayout;
    public PackPinView pinView;
    public ImageView[] pinDots;

    /**
     * Ten view ids that onCreate looks up, in this order, into pinDots at the same index, so both
     * arrays must keep the same length.
     */
    public int[] pinIds = {
            R.id.packpin1, R.id.packpin2, R.id.packpin3, R.id.packpin4, R.id.packpin5,
            R.id.packpin6, R.id.packpin7, R.id.packpin8, R.id.packpin9, R.id.packpin0
    };
    public ImageView backImage;
    public LinearLayout doneLayout;
    public TextView forgotText;
    public RelativeLayout forgotPassLayout;
    public EditText passwordInput;
    public InputMethodManager inputMethodManager;
    public boolean pinMode;
    public TextView questionText;

    /**
     * Adds one for each wrong PIN reported through onWrongPin; nothing in this class resets it.
     */
    public int wrongAttempts = 0;

    /**
     * Items shown by the grid, shared with the adapter and the delete and restore tasks;
     * LoadMediaTask replaces this list object on load, so code should read the field each time
     * rather than keep its own reference.
     */
    public ArrayList<PackCustomMediaPrivate> mediaList = new ArrayList<>();
    /**
     * Null until the first load finds at least one item, then recreated on each load that finds
     * items.
     */
    public MediaAdapter mediaAdapter;



    /**
     * PinAuthCallback method for a matching PIN: clears the entered digits so the pad starts empty
     * if shown again, swaps the PIN layout for the grid layout, and starts the first load of
     * hidden media.
     */
    @Override
    public void onPinCorrect() {
        pinView.entryView.resetPin();
        pinLayout.setVisibility(View.GONE);
        privateLayout.setVisibility(View.VISIBLE);
        new LoadMediaTask().execute();
    }

    @Override
    public void onWrongPin() {
        wrongAttempts++;
    }


    @Override
    public void onBackPressed() {
         super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PrefsUtil.getStringPref(this, "OneTimelotus").equals("0")) {
            // No PIN is set, so none could be typed here: the PIN is set up first, with nothing to
            // hide, and the setup opens this screen again when done.
            AppState.lockCaller = "";
            startActivity(new Intent(this, PackSetLockPinActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.packfragment_private);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        toolbar = findViewById(R.id.packtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.packtvTitle)).setText(getString(R.string.menuprivate));
        findViewById(R.id.packivClose).setOnClickListener(new CloseClickListener(this));



        LinearLayout llAdLayout = findViewById(R.id.llBanner);
        privateGrid = (GridView) findViewById(R.id.packgvPrivate);
        privateGrid.setNumColumns(3);
        // Modal multiple choice lets a long press start an action mode; the listener stays null
        // until LoadMediaTask finds items and sets MultiChoiceCallback, so an empty grid gets no
        // selection callbacks.
        privateGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        privateGrid.setMultiChoiceModeListener(null);
        privateGrid.setNestedScrollingEnabled(true);
        noMediaLayout = (LinearLayout) findViewById(R.id.packrlNoMedia);
        pinLayout = (RelativeLayout) findViewById(R.id.packrlPin);
        privateLayout = (RelativeLayout) findViewById(R.id.packrlPrivate);
        lockLayout = findViewById(R.id.packlayoutLock);
        pinView = findViewById(R.id.packpinView);
        dotLayout = findViewById(R.id.packrelDot);
        // Registers this activity as the callback, so onPinCorrect and onWrongPin receive the pin
        // view's results.
        pinView.setModeAuthenticate(this);
        forgotText = findViewById(R.id.packtvForgt);
        forgotPassLayout = findViewById(R.id.layoutForgotPass);
        doneLayout = findViewById(R.id.packllDone);
        backImage = findViewById(R.id.packivBack);
        passwordInput = findViewById(R.id.packedtPass);
        questionText = findViewById(R.id.packedtQue);
        TextView tvPass = findViewById(R.id.packtvPass);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        questionText.setText(PrefsUtil.getStringPref(PackPrivateActivity.this, "SecurityQuelotus"));
        // Sized to match the ten entries of pinIds; adding an id there without raising this size
        // would overflow the array in the loop below.
        pinDots = new ImageView[10];
        for (int i = 0; i < pinIds.length; i++) {
            pinDots[i] = (ImageView) findViewById(pinIds[i]);
        }
        NativeAdManager.loadBannerAd(this,llAdLayout);
        dotLayout.setVisibility(View.INVISIBLE);


        forgotText.setOnClickListener(new PrivateFieldClickListener(PackPrivateActivity.this));
        backImage.setOnClickListener(new BackImageClickListener(PackPrivateActivity.this));
        doneLayout.setOnClickListener(new DoneClickListener(PackPrivateActivity.this));
        // Starts with only the PIN layout visible; the grid layout stays hidden until onPinCorrect
        // swaps them.
        pinLayout.setVisibility(View.VISIBLE);
        privateLayout.setVisibility(View.GONE);



    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow acts like back; the call still falls through to the
                // superclass result.
                this.onBackPressed();

                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Ends any selection, so the adapter, which checks actionMode for null, draws no selection
        // overlays when the screen returns.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFinishing()) {
            // Left for the PIN setup in onCreate: no views to fill.
            return;
        }

        /* no media case handle here*/

        if (mediaList == null) {
            // A null or empty list shows the empty view; this is the case on the first resume,
            // before the PIN is entered, since no load has run yet.
            noMediaLayout.setVisibility(View.VISIBLE);

        }
        else if (!(mediaList.size() > 0)) {
            noMediaLayout.setVisibility(View.VISIBLE);
        }

        else if(mediaAdapter!=null){

            // Reloads only once a load has produced items and an adapter, so the grid is rebuilt
            // from the database on each later resume; with an empty list no reload happens here.
            new LoadMediaTask().execute();
        }

    }




    @Override
    public void onStart() {
        super.onStart();
    }



    /*------Hidden Media load Async Task--------*/

    public class LoadMediaTask extends AsyncTask<Void, Void, Void> {
        /**
         * Reference to the enclosing activity for code that holds this task, such as the listeners
         * created in onPostExecute.
         */
        public final PackPrivateActivity activity = PackPrivateActivity.this;
        private ArrayList<PackCustomMediaPrivate> loadedList;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears the shown list before the background read so the grid does not show stale
            // items while loading; the adapter, if any, is told the count is now zero.
            if (mediaList != null) {
                mediaList.clear();
            }
            if (mediaAdapter != null) {
                mediaAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public Void doInBackground(Void... arg0) {

            try {
                PrivateMediaDatabase dbHelper = new PrivateMediaDatabase(PackPrivateActivity.this);
                // Loads into a separate list, which onPostExecute puts in place on the UI thread.
                // On an exception the cleared list stays in place.
                loadedList = dbHelper.loadHiddenMedia(PackPrivateActivity.this);
                dbHelper.close();
                Log.d("PrivateData","doInBackground--size--"+ loadedList.size());
            } catch (Exception e) {
                e.printStackTrace();
                StringUtils.logException(e, new StringBuilder().append("doInBackground--Exception--"), "PrivateData");
            }

            return null;
        }

        @Override
        public void onPostExecute(Void arg0) {
            super.onPostExecute(arg0);
            // Keeps the cleared list when loading failed, so the else branch shows the empty view.
            if (loadedList != null) {
                mediaList = loadedList;
            }
            if (mediaList != null && mediaList.size() > 0) {
                Log.d("PrivateData","Adapterset----" );
                // A new adapter per successful load; the item click and multi choice listeners are
                // attached only here, so they exist only once items are shown.
                mediaAdapter = new MediaAdapter(PackPrivateActivity.this);
                privateGrid.setAdapter(mediaAdapter);
                noMediaLayout.setVisibility(View.GONE);
                privateGrid.setOnItemClickListener(new GridItemClickListener(this));
                privateGrid.setMultiChoiceModeListener(new MultiChoiceCallback(this));
            } else {
                // Leaves an empty list rather than null, so later size checks find a list.
                mediaList = new ArrayList<>();
                mediaList.clear();
                noMediaLayout.setVisibility(View.VISIBLE);
            }
        }
    }//End of LoadMediaTask--hidden media

    /*-- Adapter for grid view media --*/
    public class MediaAdapter extends BaseAdapter {

        public Context context;
        public final PackPrivateActivity activity = PackPrivateActivity.this;
        /**
         * One flag per grid position, read by getView while actionMode is set and by the delete
         * and restore tasks; it is not filled in this class, so it must be assigned, covering
         * every position, before an action mode starts.
         */
        public boolean[] selected;
        public SparseBooleanArray selectedItems;

        public MediaAdapter(Context act) {
            context = act;
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the media object; callers look items up in
            // mediaList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public ImageView videoIcon;
            public ImageView thumbnail;
            public RelativeLayout selectedOverlay;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and caches the child views only for a new row; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.packadapter_private, null);
                holder = new ViewHolder();
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.packimgView);
                holder.videoIcon = (ImageView) convertView.findViewById(R.id.packivVideo);
                holder.selectedOverlay = (RelativeLayout) convertView.findViewById(R.id.packllSelected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // With no action mode every overlay is hidden, so overlays left from a finished
            // selection disappear on the next redraw.
            if (mediaList.size() > 0) {
                if (actionMode==null) {
                    holder.selectedOverlay.setVisibility(View.GONE);
                } else {

                    if (selected[position]) {
                        holder.selectedOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedOverlay.setVisibility(View.GONE);
                    }

                }

                // Type 3 items get the video badge; both branches load the item's new path with
                // Glide, requesting the placeholder drawable as its thumbnail while the file
                // loads.
                if (mediaList.get(position).getMediaType() == 3) {
                    holder.videoIcon.setVisibility(View.VISIBLE);

                    DrawableRequestBuilder thumbnailRequest = Glide.with(context)
                            .load(mediaList.get(position).getMediaNewPath());
                    thumbnailRequest.thumbnail(Glide.with(context).load(R.drawable.placeholder));
                    thumbnailRequest.into(holder.thumbnail);

                } else {
                    holder.videoIcon.setVisibility(View.GONE);

                    DrawableRequestBuilder thumbnailRequest = Glide.with(context)
                            .load(mediaList.get(position).getMediaNewPath());
                    thumbnailRequest.thumbnail(Glide.with(context).load(R.drawable.placeholder));
                    thumbnailRequest.into(holder.thumbnail);
                }

            }
            return convertView;
        }
    }//End of adapter class   .........................................................

    /*--Delete selected hidden media--*/

    public class DeleteMediaTask extends AsyncTask<Void, Void, String> {

        /**
         * Opened in onPreExecute and closed in onPostExecute.
         */
        public PrivateMediaDatabase dbHelper;
        /**
         * List positions that were handled, recorded in descending order by the loop in
         * doInBackground.
         */
        private final List<Integer> removedPositions = new ArrayList<>();
        public Dialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dbHelper = new PrivateMediaDatabase(PackPrivateActivity.this);
            progressDialog = new Dialog(PackPrivateActivity.this, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            // Not cancelable, so the user cannot dismiss the progress dialog while files are being
            // deleted; onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(Void... arg0) {

            String strResult = null;

            try {
                List<Integer> mediaIds = new ArrayList<Integer>();
                // The loop walks the selection from the last position down, so removedPositions
                // comes out in descending order; selected must not be longer than mediaList, or
                // get throws and the outer catch ends the loop with a null result.
                int count = mediaAdapter.selected.length;

                for (int i = count - 1; i >= 0; i--) {

                    if (mediaAdapter.selected[i]) {
                        try {
                            // Only SQLiteConstraintException is caught per item, letting the loop
                            // go on; any other exception reaches the outer catch.
                            PackCustomMediaPrivate hiddenObj = mediaList.get(i);
                            FileOps.deletePrivateMedia(hiddenObj);
                            hiddenObj.getMediaId();
                            Objects.requireNonNull(dbHelper);
                            removedPositions.add(i);
                        } catch (SQLiteConstraintException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Set once the loop finishes, even if some items hit the inner catch; null is
                // returned only when the outer catch runs.
                strResult = "success";

            } catch (Exception e) {
                e.printStackTrace();
            }
            return strResult;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dbHelper.close();
            // The loop variable is an int, so remove(int) drops by index, and removing in
            // descending order keeps the remaining indices valid. Example: with selected = [true,
            // false, true], removedPositions is [2, 0]; removing 2 then 0 leaves the middle item,
            // while the opposite order would shift it to index 0 and then remove index 2 out of
            // range.
            for (int position : removedPositions) {
                mediaList.remove(position);
            }
            // Ending the action mode clears the selection so the adapter draws no overlays on the
            // refreshed grid.
            if (actionMode!=null) {
                actionMode.finish();
            }

            progressDialog.dismiss();
            try {

                // An emptied list shows the empty view; otherwise the existing adapter is told the
                // count changed.
                if (mediaList.size() <= 0) {
                    noMediaLayout.setVisibility(View.VISIBLE);
                } else {
                    if (mediaAdapter != null) {
                        mediaAdapter.notifyDataSetChanged();
                    }
                }
                // A null result from the outer catch shows the fallback message instead of the
                // success string.
                Toast.makeText(PackPrivateActivity.this, "success".equalsIgnoreCase(result) ? getString(R.string.toastdelete) : "Some items could not be deleted", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }//end of delete async task class

    /*--Restore selected hidden media to its original path--*/
    
    public class RestoreMediaTask extends AsyncTask<Void, Void, String> {

        public PrivateMediaDatabase dbHelper;
        private final List<Integer> removedPositions = new ArrayList<>();
        public Dialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dbHelper = new PrivateMediaDatabase(PackPrivateActivity.this);
            progressDialog = new Dialog(PackPrivateActivity.this, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(Void... arg0) {

            String strResult = null;

            try {
                List<PackCustomMediaPrivate> restoredObjects = new ArrayList();
                // Same descending walk as DeleteMediaTask, so removedPositions stays sorted high
                // to low for the removals in onPostExecute.
                int count = mediaAdapter.selected.length;

                for (int i = count - 1; i >= 0; i--) {

                    if (mediaAdapter.selected[i]) {
                        try {
                            PackCustomMediaPrivate hiddenObj = mediaList.get(i);
                            File encryptedMedia = new File(hiddenObj.getMediaNewPath());
                            File mediaOriginal = new File(hiddenObj.getMediaPath());

                            // Every type goes back to its RestoreLock path, also a file whose
                            // extension the listing did not recognise (type 0).
                            if (hiddenObj.getMediaType() == 1) {
                                mediaOriginal = new File(hiddenObj.getMediaPath());
                            } else if (hiddenObj.getMediaType() == 3) {
                                mediaOriginal = new File(hiddenObj.getMediaPath());
                            }
                            // The private copy is deleted and the position recorded only when the
                            // copy reports success and the original path now exists; otherwise the
                            // item stays hidden and in the list.
                            if (FileOps.copyFile(encryptedMedia.getAbsolutePath(), mediaOriginal.getAbsolutePath())) {
                                if (mediaOriginal.exists()) {
                                    FileOps.deletePrivateMedia(hiddenObj);
                                    FileOps.scanMediaFile(PackPrivateActivity.this,mediaOriginal);
                                    removedPositions.add(i);
                                }
                            }
                        } catch (SQLiteConstraintException e) {
                            e.printStackTrace();
                        }
                    }
                }
                strResult = "success";
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception outside the per-item catch sets fail, which the toast in
                // onPostExecute reports with the fallback message.
                strResult = "fail";
            }
            return strResult;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dbHelper.close();
            for (int position : removedPositions) {
                mediaList.remove(position);
            }
            if (actionMode!=null) {
                actionMode.finish();
            }

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Runs after every restore, whether or not any item was moved back.
            FileOps.restartBackgroundServices(PackPrivateActivity.this);
            try {
                if (mediaList.size() <= 0) {
                    noMediaLayout.setVisibility(View.VISIBLE);
                } else {
                    if (mediaAdapter != null) {
                        mediaAdapter.notifyDataSetChanged();
                    }
                }

                Toast.makeText(PackPrivateActivity.this, result.equalsIgnoreCase("success") ? getString(R.string.toastremveprivate) : "Some items could not be restored", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }//end of restore async class
}
