/*
 * Scans the device's images and then its videos on a background thread. Each item's coordinates
 * come from EXIF, or for videos from the media store columns, and are reverse-geocoded into area,
 * city, state and country fields; one row per new item is stored through LocationMediaDao. While
 * scanning, items are grouped by city in the shared LocationActivity.locationAlbums list, either
 * appended to an existing city folder or added as a new one, and a running count refreshes the UI
 * every 50 items. reverseGeocode returns its results through instance fields, so each row must be
 * geocoded before its insert and model building read them. After both scans, stored paths seen by
 * neither query are deleted unless marked hidden. onPreExecute loads stored folders, onPostExecute
 * (also reached on cancel) reloads them and closes the database, so an instance runs once.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;

import gallery.albums.barely.androidgallery.activity.LocationActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.model.ModelFolderLocation;
import gallery.albums.barely.androidgallery.model.ModelLocationImages;
import gallery.albums.barely.androidgallery.model.ModelLocationsAlbums;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Background task that scans the media library, reads each image's and video's location
 * metadata and updates the location album list.
 */
public class LocationScanTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Used for the content resolver, the geocoder, preferences and main-thread posts, and held for
     * the whole run.
     */
    public Activity activity;
    /**
     * Opened in the constructor and closed at the end of onPostExecute; every lookup, insert and
     * delete in between goes through it.
     */
    public LocationMediaDao locationStore;
    /**
     * Result of the city search for the current row; it decides whether the row is appended to an
     * existing folder or becomes a new one.
     */
    public boolean cityMatched;
    public ArrayList<ModelLocationsAlbums> albums = new ArrayList<>();
    /**
     * Collects the items appended to existing city folders during this run; reset at the start of
     * doInBackground.
     */
    public ArrayList<ModelLocationImages> images = new ArrayList<>();
    /**
     * Static, so the count is shared by all instances and keeps its value from one task to the
     * next; it is the number sent to onProgressUpdate.
     */
    public static int processedCount = 0;

    /**
     * Written by reverseGeocode and read by the insert and model code right after it, so these
     * four act as the geocoder's return value.
     */
    public String city;
    public String subLocality;
    public String state;
    public String country;
    /**
     * Every media path returned by either query in this run; the cleanup in doInBackground deletes
     * stored rows whose path is absent from it.
     */
    public ArrayList<String> scannedPaths = new ArrayList<>();
    /**
     * Set when the last Geocoder lookup threw, so the caller does not store that row.
     */
    private boolean geocodeFailed;
    /**
     * Set when a media query fails, so the cleanup does not delete rows that were not visited.
     */
    private boolean scanFailed;

    /**
     * Opens the store at once, so the database is ready before onPreExecute reads folders from it.
     */
    public LocationScanTask(Activity activity) {
        this.activity = activity;
        locationStore = new LocationMediaDao(activity);
        locationStore.open();
    }

    /**
     * Results go into the city, subLocality, state and country fields, not a return value. If no
     * address comes back, the fields keep the previous call's values, and the next insert uses
     * them. If the Geocoder throws, geocodeFailed is set and the caller skips the row.
     */
    public void reverseGeocode(double latitude, double longitude) {
        // A new Geocoder per call in the default locale, so place names come back in the device's
        // language.
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        try {
            // Cleared before each lookup so a failure on an earlier row does not make this row be
            // skipped.
            geocodeFailed = false;
            // getFromLocation blocks on a lookup, so this must run on the background thread;
            // asking for one result keeps only the best match.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                StringBuilder strAddress = new StringBuilder();
                // strAddress is built only for the debug log below; nothing else reads it.
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    strAddress.append(address.getAddressLine(i)).append("\n");
                }

                // Falls back from sub-locality to feature name to thoroughfare, which may itself
                // be null; the model setters below turn a null area into an empty string.
                subLocality = address.getSubLocality() != null ? address.getSubLocality() :
                        (address.getFeatureName() != null ? address.getFeatureName() : address.getThoroughfare());
                // City falls back to admin area, then country name, so places with no locality
                // still get a folder name: locality null and admin area "Bavaria" gives city
                // "Bavaria".
                city = address.getLocality() != null ? address.getLocality() :
                        (address.getAdminArea() != null ? address.getAdminArea() : address.getCountryName());
                // State and country are taken as returned, unlike city, so either can be null
                // here.
                state = address.getAdminArea();
                country = address.getCountryName();
                Log.d("address", "getAddressLoc: " + strAddress.append(address.getAddressLine(0)).append("\n")
                        .append(address.getSubLocality()).append("\n")
                        .append(address.getLocality()).append("\n")
                        .append(address.getAdminArea()).append("\n")
                        .append(address.getSubAdminArea()).append("\n")
                        .append(address.getPostalCode()).append("\n")
                        .append(address.getCountryName()));
            }
        } catch (IOException e) {
            Log.e("Geocoder", "Unable connect to Geocoder", e);
            // The exception is logged and flagged rather than rethrown, so the scan loop goes on
            // with the next row.
            geocodeFailed = true;
        }
    }

    /**
     * Video counterpart of the image loop in doInBackground, run after it on the same thread with
     * the same fields, store and album list; any exception sets scanFailed so the cleanup is
     * skipped.
     */
    public final void scanVideos() {
        try {

            ContentResolver cr;
            Cursor cur;
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.BUCKET_ID,
                    MediaStore.Video.VideoColumns.DATE_TAKEN, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.LATITUDE,
                    MediaStore.Video.VideoColumns.LONGITUDE, MediaStore.Video.VideoColumns.SIZE};
            cr = activity.getContentResolver();
            // Newest first by capture date, so a new city folder gets the newest video of that
            // city as its cover.
            cur = cr.query(uri, projection, null, null, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

            // The OrThrow lookups throw if a column is absent, which lands in the outer catch; the
            // three plain lookups below return -1 instead.
            int columnIndexOrThrow_ID = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID);
            int columnIndexOrThrow_DATA = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            int columnIndexOrThrow_BUCKET_DISPLAY_NAME = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
            int columnIndexOrThrow_DATE_MODIFIED = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED);
            int columnIndexOrThrow_DISPLAY_NAME = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
            int columnIndexOrThrow_BUCKET_ID = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_ID);
            int columnIndex_latitude = cur.getColumnIndex(MediaStore.Video.VideoColumns.LATITUDE);
            int columnIndex_longitude = cur.getColumnIndex(MediaStore.Video.VideoColumns.LONGITUDE);
            int columnIndex_size = cur.getColumnIndex(MediaStore.Video.VideoColumns.SIZE);
            // index of the last matched city folder, kept across rows
            int lastMatchIndex = 0;

            while (cur.moveToNext()) {
                // On cancellation the cursor is closed and the remaining rows are never visited.
                if (isCancelled()) {
                    cur.close();
                    return;
                }
                int imgid = cur.getInt(columnIndexOrThrow_ID);
                String videoPath = cur.getString(columnIndexOrThrow_DATA);
                // A stored row for this path means it was geocoded on an earlier run; modelHide
                // then takes its stored path, and a non-empty value skips all the work below.
                Cursor cursorLotus = locationStore.findByPath(videoPath);
                String modelHide = "";
                if (cursorLotus.getCount() > 0) {
                    cursorLotus.moveToFirst();
                    int constant = LocationConstants.version;
                    modelHide = cursorLotus.getString(cursorLotus.getColumnIndex("pathlotus"));
                }
                cursorLotus.close();

                // Added before the location check, so videos without a location still keep their
                // stored rows out of the cleanup.
                scannedPaths.add(videoPath);

                String co_letitude = null;
                String co_longtitude = null;
                try {
                    ExifInterface exif = new ExifInterface(videoPath);
                    float[] latLong = new float[2];
                    boolean daboo = exif.getLatLong(latLong);
                    if (daboo) {
                        // DecimalFormat rounds to at most four fraction digits in the default
                        // locale, e.g. 48.137154 becomes "48.1372"; in the video loop these
                        // strings only gate the row, since the geocode below reads the media store
                        // columns.
                        co_letitude = "" + new DecimalFormat("##.####").format(latLong[0]);
                        co_longtitude = "" + new DecimalFormat("##.####").format(latLong[1]);
                        Log.e("LOCATIONLAN ", "co_letitude11--" + co_letitude + "--co_longtitude11-" + co_longtitude);
                    } else {
                        Log.e("LOCATIONLAN ", "Video available");
                    }
                } catch (IOException e) {
                    Log.e("LOCATIONLAN ", "IOException--" + e.getMessage());
                }

                // Used only when EXIF gave no location and both media store values are non-zero,
                // since 0.0 is what a missing value reads as.
                if (co_letitude == null && cur.getDouble(columnIndex_latitude) != 0.0 && cur.getDouble(columnIndex_longitude) != 0.0) {
                    co_letitude = cur.getString(columnIndex_latitude);
                    co_longtitude = cur.getString(columnIndex_longitude);
                }

                // A row is processed only when EXIF or the media store has a location, the store
                // holds no entry for this path, and the path is outside ".gaVaultLotus". Rows already stored are
                // skipped, so a rescan adds only new media.
                if (co_letitude != null && co_longtitude != null && modelHide.isEmpty() && !videoPath.contains(".gaVaultLotus")) {
                    // Tells LocationActivity a scan is writing rows; onPostExecute sets it back to
                    // false.
                    LocationActivity.isTaskRunningSP = true;
                    processedCount++;
                    String VideoName = cur.getString(columnIndexOrThrow_DISPLAY_NAME);
                    cur.getString(columnIndexOrThrow_DATE_MODIFIED);
                    String size = cur.getString(columnIndex_size);
                    // The media store size can be null; the file length in bytes is used instead.
                    if (size == null) {
                        size = String.valueOf(new File(videoPath).length());
                    }
                    // The names are swapped relative to the columns and the call below swaps them
                    // back, so reverseGeocode still gets the stored latitude first: columns 48.14
                    // and 11.58 give latitude=11.58, longitude=48.14, then reverseGeocode(48.14,
                    // 11.58).
                    double latitude = cur.getDouble(columnIndex_longitude);
                    double longitude = cur.getDouble(columnIndex_latitude);

                    // Geocoding is skipped when either value is 0.0, which leaves the previous
                    // row's place fields in place for this insert.
                    if (latitude != 0.0 && longitude != 0.0) {
                        reverseGeocode(longitude, latitude);
                        // continue skips the insert, so the row stays unstored and a later scan
                        // retries it; it also skips publishProgress for this row.
                        if (geocodeFailed) continue;
                    }

                    File f = new File(videoPath);
                    cur.getString(columnIndexOrThrow_BUCKET_ID);
                    // Linear search for the first folder whose city equals the geocoded city,
                    // passing over folders with a null city; on a match lastMatchIndex points at
                    // it.
                    for (int i = 0; i < LocationActivity.locationAlbums.size(); i++) {
                        if (LocationActivity.locationAlbums.get(i).getCity() == null) continue;
                        if (!LocationActivity.locationAlbums.get(i).getCity().equals(city)) {
                            cityMatched = false;
                            processedCount = 0;
                            continue;
                        }
                        cityMatched = true;
                        lastMatchIndex = i;
                        break;
                    }
                    // The row is stored before the in-memory list is touched, with type "vid" and
                    // its date from DATE_MODIFIED.
                    locationStore.insertImage(imgid, VideoName, videoPath, size, cur.getString(columnIndexOrThrow_BUCKET_DISPLAY_NAME), cur.getString(columnIndexOrThrow_BUCKET_ID), new File(videoPath).getParentFile().getAbsolutePath(), subLocality, city, state, country, cur.getString(columnIndexOrThrow_DATE_MODIFIED), "vid");

                    // On a match the folder's list is copied, the new item appended and the copy
                    // set back, so a list a reader obtained earlier is not changed in place.
                    if (cityMatched) {
                        if (LocationActivity.locationAlbums.size() != 0) {
                            ModelFolderLocation modelFolderLocation = (ModelFolderLocation) LocationActivity.locationAlbums.get(lastMatchIndex);
                            ArrayList<ModelLocationImages> modelLocationAlbomList = new ArrayList<>();
                            ModelLocationImages modelLocationAlbomItem = new ModelLocationImages();
                            modelLocationAlbomItem.setCity(city);
                            modelLocationAlbomItem.setArea(subLocality == null ? "" : subLocality);
                            modelLocationAlbomItem.setCountry(country);
                            modelLocationAlbomItem.setState(state == null ? "" : state);
                            modelLocationAlbomItem.setChecked(false);
                            modelLocationAlbomItem.setDate(cur.getString(columnIndexOrThrow_DATE_MODIFIED));
                            modelLocationAlbomItem.setFolder(cur.getString(columnIndexOrThrow_BUCKET_DISPLAY_NAME));
                            modelLocationAlbomItem.setFolderId(cur.getString(columnIndexOrThrow_BUCKET_ID));
                            modelLocationAlbomItem.setPath(videoPath);
                            modelLocationAlbomItem.setId(imgid);
                            modelLocationAlbomItem.setFolderPath(f.getParentFile().getAbsolutePath());
                            modelLocationAlbomItem.setTitle(VideoName);
                            // If the folder has no list, the item goes only to images and the
                            // store, not into the folder.
                            if (modelFolderLocation.getImages() != null) {
                                Log.d("images_size", "getImagesLoc: " + modelFolderLocation.getImages().size());
                                modelLocationAlbomList.addAll(modelFolderLocation.getImages());
                                modelLocationAlbomList.add(modelLocationAlbomItem);
                                modelFolderLocation.setImages(modelLocationAlbomList);
                            }
                            images.add(modelLocationAlbomItem);
                            LocationActivity.locationAlbums.set(lastMatchIndex, modelFolderLocation);
                        } else {
                            Log.d(LOCATION.TAG, "getImagesLoc: 0");
                        }
                    } else {
                        // No match: a new folder for this city, holding this video as its only
                        // item and as its cover.
                        ArrayList<ModelLocationImages> arrayListAdd = new ArrayList<>();
                        ModelFolderLocation locationAlbums = new ModelFolderLocation();
                        ModelLocationImages locationImages = new ModelLocationImages();
                        locationAlbums.setCity(city);
                        locationImages.setCity(city);
                        locationImages.setArea(subLocality == null ? "" : subLocality);
                        locationImages.setCountry(country);
                        locationImages.setState(state == null ? "" : state);
                        locationImages.setChecked(false);
                        locationImages.setDate(cur.getString(columnIndexOrThrow_DATE_MODIFIED));
                        locationImages.setFolder(cur.getString(columnIndexOrThrow_BUCKET_DISPLAY_NAME));
                        locationImages.setFolderId(cur.getString(columnIndexOrThrow_BUCKET_ID));
                        locationImages.setPath(videoPath);
                        locationImages.setFolderPath(f.getParentFile().getAbsolutePath());
                        locationImages.setTitle(VideoName);
                        locationImages.setId(imgid);
                        arrayListAdd.add(locationImages);
                        locationAlbums.setImages(arrayListAdd);
                        locationAlbums.setChecked(false);
                        locationAlbums.setCover(videoPath);
                        // A row that creates a folder is counted twice, here and at the top of the
                        // branch, so the count rises by 2.
                        processedCount++;
                        // ProgressRunnable copies the list on the main thread meanwhile.
                        synchronized (LocationActivity.locationAlbums) {
                            LocationActivity.locationAlbums.add(locationAlbums);
                        }
                    }

                }
                Log.d("counts", "getVideosLoc: " + processedCount);
                // Sent for every row, processed or not, so many calls can repeat one value;
                // onProgressUpdate filters them.
                publishProgress(processedCount);
            }
            cur.close();
        } catch (Exception e) {
            scanFailed = true;
            e.printStackTrace();
            Log.e("LOCATIONIMAGE ", "Exception--" + e.getMessage());
        }
    }

    /**
     * Runs on the main thread after doInBackground and is also called by onCancelled, so the UI
     * reset and database close happen on both paths.
     */
    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Except on the first run, the folders built in memory during the scan are replaced by
        // what the store returns, and the empty view follows the new size.
        if (!PackTabActivity.isFirstTimeLoc) {
            LocationActivity.locationAlbums.clear();
            ArrayList<ModelFolderLocation> items = locationStore.getCityFolders();
            LocationActivity.locationAlbums.addAll(items);
            if (LocationActivity.locationAlbums.size() > 0) {
                LocationActivity.emptyView.setVisibility(View.GONE);
            } else {
                LocationActivity.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Queries the store again only for this log line.
        Log.d("Hellllll", "onPostExecute--" + locationStore.getCityFolders().size());

        if (LocationActivity.locationAdapter != null)
            LocationActivity.locationAdapter.setLocations(LocationActivity.locationAlbums);
        // On the first run the flag is cleared both in memory and in default preferences under
        // "is_first_time_lotus", so later runs take the reload path here and in onPreExecute.
        if (PackTabActivity.isFirstTimeLoc) {
            PackTabActivity.isFirstTimeLoc = false;
            SharedPreferences.Editor preferenceManager = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            preferenceManager.putBoolean("is_first_time_lotus", false);
            preferenceManager.apply();
        }
        ProgressBar progressBar = LocationActivity.progressBar;
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        LocationActivity.isTaskRunningSP = false;
        if (LocationMediaDao.changed)
            LocationMediaDao.changed = false;
        // After this the store's database is closed and this instance can no longer read or write
        // through it.
        locationStore.database.close();
    }

    /**
     * Runs the image query and loop, then scanVideos, then the cleanup of stored rows, the last
     * only if neither scan was cancelled or failed; results go to the store and the shared album
     * list, not the return value.
     */
    @Override
    public Void doInBackground(Void... strings) {
        images = new ArrayList<>();
        try {
            ContentResolver cr;
            Cursor cur;
            // Cleared so paths from an earlier run on this instance cannot keep stale rows from
            // being deleted.
            scannedPaths.clear();
            images.clear();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.DATE_MODIFIED, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.LATITUDE,
                    MediaStore.Images.ImageColumns.LONGITUDE, MediaStore.Images.ImageColumns.SIZE};
            cr = activity.getContentResolver();
            cur = cr.query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

            int columnIndexOrThrow_ID = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
            int columnIndexOrThrow_DATA = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            int columnIndexOrThrow_BUCKET_DISPLAY_NAME = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            // This "date modified" index reads DATE_TAKEN, so images are stored and shown with
            // their capture time while videos use DATE_MODIFIED.
            int columnIndexOrThrow_DATE_MODIFIED = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int columnIndexOrThrow_DISPLAY_NAME = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);
            int columnIndexOrThrow_BUCKET_ID = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
            // These two results are discarded; the image loop reads its location only from EXIF.
            cur.getColumnIndex(MediaStore.Images.ImageColumns.LATITUDE);
            cur.getColumnIndex(MediaStore.Images.ImageColumns.LONGITUDE);
            int columnIndex_size = cur.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
            // index of the last matched city folder, kept across rows
            int lastMatchIndex = 0;

            // Cancellation ends this loop early, but the video scan still runs and the cleanup
            // below is skipped. scanVideos returns at its first row once cancelled.
            while (cur.moveToNext() && !isCancelled()) {
                int imgid = cur.getInt(columnIndexOrThrow_ID);
                String imagePath = cur.getString(columnIndexOrThrow_DATA);
                Cursor cursorLotus = locationStore.findByPath(imagePath);
                String modelHide = "";
                if (cursorLotus.getCount() > 0) {
                    cursorLotus.moveToFirst();
                    int constant = LocationConstants.version;
                    modelHide = cursorLotus.getString(cursorLotus.getColumnIndex("pathlotus"));
                }
                cursorLotus.close();

                scannedPaths.add(imagePath);

                String co_letitude = null;
                String co_longtitude = null;

                try {
                    ExifInterface exif = new ExifInterface(imagePath);
                    float[] latLong = new float[2];
                    boolean daboo = exif.getLatLong(latLong);
                    if (daboo) {
                        co_letitude = "" + new DecimalFormat("##.####").format(latLong[0]);
                        co_longtitude = "" + new DecimalFormat("##.####").format(latLong[1]);
                        Log.e("LOCATIONDATA ", "co_letitude11--" + co_letitude + "--co_longtitude11-" + co_longtitude);
                    } else {
                        Log.e("LOCATIONLAN ", "2Not available");
                    }
                } catch (IOException e) {
                    Log.e("LOCATIONLAN ", "IOException--" + e.getMessage());
                }
                // Same gate as the video loop but with no media store fallback, so an image
                // without EXIF GPS is never geocoded or stored.
                if (co_letitude != null && co_longtitude != null && modelHide.isEmpty() && !imagePath.contains(".gaVaultLotus")) {
                    LocationActivity.isTaskRunningSP = true;
                    processedCount++;
                    String imageName = cur.getString(columnIndexOrThrow_DISPLAY_NAME);
                    String size = cur.getString(columnIndex_size);
                    if (size == null) {
                        size = String.valueOf(new File(imagePath).length());
                    }
                    double longitude = 0.00;
                    double latitude = 0.00;
                    // The strings came from DecimalFormat in the default locale and
                    // Double.parseDouble accepts only a dot, so in a comma locale "48,1372" throws
                    // and NumberFormat for that locale parses it back to 48.1372.
                    try {
                        longitude = Double.parseDouble(co_longtitude);
                        latitude = Double.parseDouble(co_letitude);
                    } catch (NumberFormatException e) {
                        NumberFormat currentLang = NumberFormat.getInstance();
                        try {
                            longitude = currentLang.parse(co_longtitude).doubleValue();
                            latitude = currentLang.parse(co_letitude).doubleValue();
                        } catch (ParseException e1) {
                            // If parsing fails here at least one value stays 0.0, so geocoding is
                            // skipped below and the previous row's place fields are used.
                            e1.printStackTrace();
                        }
                    }
                    Log.d("PLACE_GETADDRESS", "latitude--" + latitude + "--latitude--" + longitude);
                    if (longitude != 0.0 && latitude != 0.0) {
                        // Here the names match their values, so the arguments go in latitude,
                        // longitude order without a swap.
                        reverseGeocode(latitude, longitude);
                        if (geocodeFailed) continue;
                    }

                    File f = new File(imagePath);
                    for (int i = 0; i < LocationActivity.locationAlbums.size(); i++) {
                        if (LocationActivity.locationAlbums.get(i).getCity() == null) continue;
                        if (!LocationActivity.locationAlbums.get(i).getCity().equals(city)) {
                            cityMatched = false;
                            processedCount = 0;
                            continue;
                        }
                        cityMatched = true;
                        lastMatchIndex = i;
                        break;
                    }
                    // Stored with type "img"; its date is the DATE_TAKEN value read through the
                    // index above.
                    locationStore.insertImage(imgid, imageName, imagePath, size, cur.getString(columnIndexOrThrow_BUCKET_DISPLAY_NAME), cur.getString(columnIndexOrThrow_BUCKET_ID), new File(imagePath).getParentFile().getAbsolutePath(), subLocality, city, state, country, cur.getString(columnIndexOrThrow_DATE_MODIFIED), "img");

                    if (cityMatched) {
                        if (LocationActivity.locationAlbums.size() != 0) {
                            ModelFolderLocation modelFolderLocation = (ModelFolderLocation) LocationActivity.locationAlbums.get(lastMatchIndex);
                            ArrayList<ModelLocationImages> modelLocationAlbomList = new ArrayList<>();
                            ModelLocationImages modelLocationAlbomItem = new ModelLocationImages();
                            modelLocationAlbomItem.setCity(city);
                            modelLocationAlbomItem.setArea(subLocality == null ? "" : subLocality);
                            modelLocationAlbomItem.setCountry(country);
                            modelLocationAlbomItem.setState(state == null ? "" : state);
                            modelLocationAlbomItem.setChecked(false);
                            modelLocationAlbomItem.setDate(cur.getString(columnIndexOrThrow_DATE_MODIFIED));
                            modelLocationAlbomItem.setFolder(cur.getString(columnIndexOrThrow_BUCKET_DISPLAY_NAME));
                            modelLocationAlbomItem.setFolderId(cur.getString(columnIndexOrThrow_BUCKET_ID));
                            modelLocationAlbomItem.setPath(imagePath);
                            modelLocationAlbomItem.setFolderPath(f.getParentFile().getAbsolutePath());
                            modelLocationAlbomItem.setTitle(imageName);
                            modelLocationAlbomItem.setId(imgid);
                            if (modelFolderLocation.getImages() != null) {
                                Log.d("images_size", "getImagesLoc: " + modelFolderLocation.getImages().size());
                                modelLocationAlbomList.addAll(modelFolderLocation.getImages());
                                modelLocationAlbomList.add(modelLocationAlbomItem);
                                modelFolderLocation.setImages(modelLocationAlbomList);
                            }
                            images.add(modelLocationAlbomItem);
                            LocationActivity.locationAlbums.set(lastMatchIndex, modelFolderLocation);
                        } else {
                            Log.d(LOCATION.TAG, "getImagesLoc: 0");
                        }
                    } else {
                        ArrayList<ModelLocationImages> arrayListAdd = new ArrayList<>();
                        ModelFolderLocation locationAlbums = new ModelFolderLocation();
                        ModelLocationImages locationImages = new ModelLocationImages();
                        locationAlbums.setCity(city);
                        locationImages.setCity(city);
                        locationImages.setArea(subLocality == null ? "" : subLocality);
                        locationImages.setCountry(country);
                        locationImages.setState(state == null ? "" : state);
                        locationImages.setChecked(false);
                        locationImages.setDate(cur.getString(columnIndexOrThrow_DATE_MODIFIED));
                        locationImages.setFolder(cur.getString(columnIndexOrThrow_BUCKET_DISPLAY_NAME));
                        locationImages.setFolderId(cur.getString(columnIndexOrThrow_BUCKET_ID));
                        locationImages.setPath(imagePath);
                        locationImages.setFolderPath(f.getParentFile().getAbsolutePath());
                        locationImages.setTitle(imageName);
                        locationImages.setId(imgid);
                        arrayListAdd.add(locationImages);
                        locationAlbums.setImages(arrayListAdd);
                        locationAlbums.setChecked(false);
                        // As in the video loop, a row that creates a folder adds 2 to the count.
                        processedCount++;
                        locationAlbums.setCover(imagePath);
                        // ProgressRunnable copies the list on the main thread meanwhile.
                        synchronized (LocationActivity.locationAlbums) {
                            LocationActivity.locationAlbums.add(locationAlbums);
                        }
                    }

                }
                // Sent for every row, so onProgressUpdate may see the same value many times in a
                // row.
                publishProgress(processedCount);
            }
            cur.close();
        } catch (Exception e) {
            scanFailed = true;
            e.printStackTrace();
            Log.e("LOCATIONIMAGE ", "Exception--" + e.getMessage());
        }
        // Videos are scanned even after a cancelled or failed image scan; scanVideos returns at
        // its first row if the task is cancelled.
        scanVideos();
        // Without a complete scannedPaths the cleanup would delete rows for media that was never
        // visited.
        if (isCancelled() || scanFailed) return null;
        ArrayList<String> al = new ArrayList<>();
        SQLiteDatabase database = locationStore.database;
        int constant = LocationConstants.version;
        Cursor cursorPath = database.rawQuery("select pathlotus,typelotus from location_medialotus", null);
        while (cursorPath.moveToNext()) {
            int rowConstant = LocationConstants.version;
            // A hidden row gets its type appended so the entry contains "hidden" and the loop
            // below never deletes it: path "/x/a.jpg" with type "hidden" becomes "/x/a.jpghidden".
            if (cursorPath.getString(cursorPath.getColumnIndex("typelotus")).contains("hidden")) {
                al.add(cursorPath.getString(cursorPath.getColumnIndex("pathlotus")) + cursorPath.getString(cursorPath.getColumnIndex("typelotus")));
            } else {
                al.add(cursorPath.getString(cursorPath.getColumnIndex("pathlotus")));
            }
        }
        cursorPath.close();
        // Deletes stored rows whose path neither query returned, such as media removed from the
        // device since the last run; any entry containing "hidden", even a plain path with that
        // word, is kept. contains is a linear search, so the cost is stored rows times scanned
        // paths.
        for (int t = 0; t < al.size(); t++) {
            if (!scannedPaths.contains(al.get(t)) && !al.get(t).contains("hidden")) {
                locationStore.deleteByPath(al.get(t));
            }
        }
        return null;
    }

    /**
     * AsyncTask calls onCancelled instead of onPostExecute once cancel is requested, so forwarding
     * here runs the same teardown.
     */
    @Override
    public void onCancelled() {
        Log.e("onCancelled: ", "AsyncMainGetLocations");
        onPostExecute(null);
    }

    /**
     * Runs on the main thread before doInBackground. Except on the first run, it shows the
     * progress bar and fills the shared list from the store with each city's images, so the scan's
     * city search finds existing folders.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Log.d("Hellllll", "onPreExecute: isFirstTimeLoc=-" + PackTabActivity.isFirstTimeLoc);
        if (!PackTabActivity.isFirstTimeLoc) {
            ProgressBar progressBar = LocationActivity.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            LocationActivity.locationAlbums.clear();
            ArrayList<ModelFolderLocation> items = locationStore.getCityFolders();
            LocationActivity.locationAlbums.addAll(items);
            if (LocationActivity.locationAlbums.size() > 0) {
                for (int i = 0; i < LocationActivity.locationAlbums.size(); i++) {
                    // Only ModelFolderLocation entries get images; entries of other types are left
                    // as they are.
                    if (LocationActivity.locationAlbums.get(i) instanceof ModelFolderLocation) {
                        ModelFolderLocation locationAlbum = (ModelFolderLocation) LocationActivity.locationAlbums.get(i);
                        // getImagesByCity runs twice per folder, once for this log and once for
                        // the model.
                        Log.d("images", "onPreExecute: " + new Gson().toJson(locationStore.getImagesByCity(locationAlbum.getCity())));
                        locationAlbum.setImages(locationStore.getImagesByCity(locationAlbum.getCity()));
                        LocationActivity.locationAlbums.set(i, locationAlbum);
                    }
                }
            }
            Log.d("Hellllll", "onPreExecute--" + LocationActivity.locationAlbums.size());
            if (LocationActivity.locationAdapter != null) {
                // onPreExecute already runs on the main thread, so runOnUiThread runs
                // LocationRunnables.INSTANCE at once rather than queuing it.
                activity.runOnUiThread(LocationRunnables.INSTANCE);
            }
        }
    }

    /**
     * Runs on the main thread for each publishProgress. Only non-zero multiples of 50 trigger a
     * refresh: 50 and 100 do, 0, 49 and 51 do not. A count that jumps by 2, say from 49 to 51,
     * passes 50 without a refresh.
     */
    @Override
    public void onProgressUpdate(Integer... values) {
        Integer[] progress = values;
        super.onProgressUpdate(progress);
        if (progress[0] != 0 && (progress[0] % 50) == 0) {
            Log.d("update", "onProgressUpdate: " + progress[0]);
            // Called from the main thread, so runOnUiThread runs ProgressRunnable at once.
            activity.runOnUiThread(new ProgressRunnable(this));
        }
    }
}
