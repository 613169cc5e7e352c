/*
 * Stores the app's persistent settings in one private SharedPreferences file. Locked file lists
 * for five media kinds are saved as Gson JSON arrays and read back with matching TypeTokens.
 * Scalar settings (counters, sort orders, a storage tree URI and navigation or scan flags) are
 * stored under fixed keys. Each getter supplies its own default for a missing key, and a value is
 * only found if the key a setter writes matches the getter's key exactly, including the "_lotus"
 * suffix or upper-case form. All writes in this class use commit(), which writes synchronously on
 * the calling thread and ignores the returned success flag.
 */
package com.lanbetec.duplicates;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Prefs {

    /**
     * Gson writes the whole list as one JSON array string, replacing any earlier list under this
     * key. Passing null stores the text "null", which getLockedImages later reads back as null.
     */
    public static void saveLockedImages(Context context, ArrayList<PhotoItem> exceptionList) {
        SharedPreferences.Editor myPrefEditor = getPreferences(context).edit();
        Gson gson = new Gson();
        myPrefEditor.putString("lockedImages_lotus", gson.toJson(exceptionList)).commit();
    }

    /**
     * Same as saveLockedImages for audio items; the key must match the one getLockedAudios reads.
     */
    public static void saveLockedAudios(Context context, ArrayList<AudioItem> exceptionList) {
        SharedPreferences.Editor myPrefEditor = getPreferences(context).edit();
        Gson gson = new Gson();
        myPrefEditor.putString("lockedAudios_lotus", gson.toJson(exceptionList)).commit();
    }

    /**
     * Same pattern for video items, paired with getLockedVideos.
     */
    public static void saveLockedVideos(Context context, ArrayList<VideoItem> exceptionList) {
        SharedPreferences.Editor myPrefEditor = getPreferences(context).edit();
        Gson gson = new Gson();
        myPrefEditor.putString("lockedVideos_lotus", gson.toJson(exceptionList)).commit();
    }

    /**
     * Same pattern for document items, paired with getLockedDocuments.
     */
    public static void saveLockedDocuments(Context context, ArrayList<DocumentItem> exceptionList) {
        SharedPreferences.Editor myPrefEditor = getPreferences(context).edit();
        Gson gson = new Gson();
        myPrefEditor.putString("lockedDocuments_lotus", gson.toJson(exceptionList)).commit();
    }

    /**
     * Same pattern for other file records, paired with getLockedOthers.
     */
    public static void saveLockedOthers(Context context, ArrayList<FileRecord> exceptionList) {
        SharedPreferences.Editor myPrefEditor = getPreferences(context).edit();
        Gson gson = new Gson();
        myPrefEditor.putString("lockedOthers_lotus", gson.toJson(exceptionList)).commit();
    }

    /**
     * Every getter and editor in this class goes through this one private file. The
     * StringUtils.savePrefs calls below pass the same file name and mode.
     */
    public static SharedPreferences  getPreferences(Context context){
        return context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE);
    }

    /**
     * Returns null, not an empty list, when nothing has been saved yet. The fallback text is a
     * JSON object, and Gson cannot read an object as an ArrayList, so it throws
     * JsonSyntaxException, which is caught here. A saved empty list ("[]") comes back as an empty
     * list, so callers must handle both null and empty.
     */
    public static ArrayList<PhotoItem> getLockedImages(Context context) {
        ArrayList<PhotoItem> exceptionList = null;
        try {
            SharedPreferences myprefs = getPreferences(context);
            Gson gson = new Gson();
            String result = myprefs.getString("lockedImages_lotus", "{\"empty\":\"Lock\"}");
            // The anonymous TypeToken subclass keeps the element type at runtime. Without it, Gson
            // would build generic maps instead of PhotoItem objects.
            Type type = new TypeToken<ArrayList<PhotoItem>>() {
            }.getType();
            // If the stored text is "null", fromJson returns null without throwing, so the result
            // is null in that case too.
            exceptionList = gson.fromJson(result, type);
        } catch (JsonSyntaxException | IllegalArgumentException exp) {
            // nothing stored or not a valid list
        }

        return (exceptionList);
    }

    /**
     * Same as getLockedImages for audio items. Returns null when nothing is stored or the text
     * does not parse as a list.
     */
    public static ArrayList<AudioItem> getLockedAudios(Context context) {
        ArrayList<AudioItem> exceptionList = null;
        try {
            SharedPreferences myprefs = getPreferences(context);
            Gson gson = new Gson();
            String result = myprefs.getString("lockedAudios_lotus", "{\"empty\":\"Lock\"}");
            Type type = new TypeToken<ArrayList<AudioItem>>() {
            }.getType();
            exceptionList = gson.fromJson(result, type);
        } catch (JsonSyntaxException | IllegalArgumentException exp) {
            // nothing stored or not a valid list
        }

        return (exceptionList);
    }

    /**
     * Same as getLockedImages for video items, with the same null result on a missing or
     * unparsable value.
     */
    public static ArrayList<VideoItem> getLockedVideos(Context context) {
        ArrayList<VideoItem> exceptionList = null;
        try {
            SharedPreferences myprefs = getPreferences(context);
            Gson gson = new Gson();
            String result = myprefs.getString("lockedVideos_lotus", "{\"empty\":\"Lock\"}");
            Type type = new TypeToken<ArrayList<VideoItem>>() {
            }.getType();
            exceptionList = gson.fromJson(result, type);
        } catch (JsonSyntaxException | IllegalArgumentException exp) {
            // nothing stored or not a valid list
        }

        return (exceptionList);
    }

    /**
     * Same as getLockedImages for document items, with the same null result on a missing or
     * unparsable value.
     */
    public static ArrayList<DocumentItem> getLockedDocuments(Context context) {
        ArrayList<DocumentItem> exceptionList = null;
        try {
            SharedPreferences myprefs = getPreferences(context);
            Gson gson = new Gson();
            String result = myprefs.getString("lockedDocuments_lotus", "{\"empty\":\"Lock\"}");
            Type type = new TypeToken<ArrayList<DocumentItem>>() {
            }.getType();
            exceptionList = gson.fromJson(result, type);

        } catch (JsonSyntaxException | IllegalArgumentException exp) {
            // nothing stored or not a valid list
        }

        return (exceptionList);
    }

    /**
     * Same as getLockedImages for other file records, with the same null result on a missing or
     * unparsable value.
     */
    public static ArrayList<FileRecord> getLockedOthers(Context context) {
        ArrayList<FileRecord> exceptionList = null;
        try {
            SharedPreferences myprefs = getPreferences(context);
            Gson gson = new Gson();
            String result = myprefs.getString("lockedOthers_lotus", "{\"empty\":\"Lock\"}");
            Type type = new TypeToken<ArrayList<FileRecord>>() {
            }.getType();
            exceptionList = gson.fromJson(result, type);

        } catch (JsonSyntaxException | IllegalArgumentException exp) {
            // nothing stored or not a valid list
        }

        return (exceptionList);
    }

    /**
     * Returns 0 until setOverlayScreenCount has stored a value.
     */
    public static int getOverlayScreenCount(Context context) {
        int overlayScreenCount;
        SharedPreferences myprefs = getPreferences(context);
        overlayScreenCount = myprefs.getInt("OVERLAY_SCREEN_COUNT", 0);

        return (overlayScreenCount);
    }

    /**
     * Returns 0 before the first save. setFilesCleaned overwrites the value rather than adding to
     * it, so callers must store the new running total themselves, for example 5 stored plus 3
     * cleaned means saving 8.
     */
    public static int getFilesCleaned(Context context) {
        int filesCleaned;
        SharedPreferences myprefs = getPreferences(context);
        filesCleaned = myprefs.getInt("filesCleaned_lotus", 0);

        return (filesCleaned);
    }

    /**
     * Falls back to "dateDown" when no sort order has been saved. getLastSortBy uses the same
     * default but a separate key, so the two values can differ.
     */
    public static String getSortBy(Context context) {
        String sortBy;
        SharedPreferences myprefs = getPreferences(context);
        sortBy = myprefs.getString("sortBy_lotus", "dateDown");

        return (sortBy);
    }

    public static String getLastSortBy(Context context) {
        String sortBy;
        SharedPreferences myprefs = getPreferences(context);
        sortBy = myprefs.getString("lastSortBy_lotus", "dateDown");

        return (sortBy);
    }

    /**
     * Returns null until setStorageAccessFrameworkPermissionPath has completed once. The value is
     * the URI string exactly as it was passed in.
     */
    public static String getStorageAccessFrameworkPermissionPath(Context context) {
        String sortBy;
        SharedPreferences myprefs = getPreferences(context);
        sortBy = myprefs.getString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", null);

        return (sortBy);
    }

    /**
     * Defaults to true when never set, unlike getStopScanning, which defaults to false.
     */
    public static boolean getNavigateFromHome(Context context) {
        boolean defaultValue = true;
        SharedPreferences myprefs = getPreferences(context);
        defaultValue = myprefs.getBoolean("NAVIGATE_FROM_HOME", defaultValue);
        return (defaultValue);
    }

    public static boolean getStopScanning(Context context) {
        boolean defaultValue = false;
        SharedPreferences myprefs = getPreferences(context);
        defaultValue = myprefs.getBoolean("STOP_SCANNING", defaultValue);
        return (defaultValue);
    }

    /**
     * Replaces the stored count with the given value, using the key that getFilesCleaned reads.
     */
    public static void setFilesCleaned(Context context, int filesCleaned) {
        SharedPreferences.Editor myprefsEditor = getPreferences(context).edit();
        myprefsEditor.putInt("filesCleaned_lotus", filesCleaned).commit();
    }

    public static void setOverlayScreenCount(Context context, int overlayScreenCount) {
        SharedPreferences.Editor myprefsEditor = getPreferences(context).edit();
        myprefsEditor.putInt("OVERLAY_SCREEN_COUNT", overlayScreenCount).commit();
    }

    public static void setSortBy(Context context, String sortBy) {
        SharedPreferences.Editor myprefsEditor = getPreferences(context).edit();
        myprefsEditor.putString("sortBy_lotus", sortBy).commit();
    }

    public static void setLastSortBy(Context context, String sortBy) {
        SharedPreferences.Editor myprefsEditor = getPreferences(context).edit();
        myprefsEditor.putString("lastSortBy_lotus", sortBy).commit();
    }

    /** Saves the card tree the user granted, and keeps the grant past a restart of the device. */
    public static void setStorageAccessFrameworkPermissionPath(Context context, String path) {
        // The persistable grant is taken before the path is written. If
        // takePersistableUriPermission throws, for example SecurityException when the URI offers
        // no persistable grant, nothing is saved, so a stored path is only written after its grant
        // was taken.
        context.getContentResolver().takePersistableUriPermission(Uri.parse(path), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        SharedPreferences.Editor myprefsEditor = getPreferences(context).edit();
        myprefsEditor.putString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", path).commit();
    }

    public static void setNavigateFromHome(Context context, boolean defaultValue) {
        // Delegates to StringUtils.savePrefs with this class's file name and mode. The key must
        // equal the one getNavigateFromHome reads.
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "NAVIGATE_FROM_HOME", defaultValue);
    }

    public static void setStopScanning(Context context, boolean defaultValue) {
        // Written under STOP_SCANNING, the key that getStopScanning reads back.
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "STOP_SCANNING", defaultValue);
    }

    public static void setStopScanningForNotification(Context context, boolean defaultValue) {
        // Uses a different key from setStopScanning, so the two stop flags are stored
        // independently. No getter in this class reads this key.
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "STOP_SCANNING_ForNotification", defaultValue);
    }

    public static void setMandatoryRateUsPopUp(Context context, boolean defaultValue) {
        // Stored through StringUtils.savePrefs in the same file. This class has no matching getter
        // for it.
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "mandatoryFirstTimeRateUsPopUp_lotus", defaultValue);
    }

    /**
     * This and the four setters after it each store one per-media-kind flag under its own key.
     * None has a getter in this class.
     */
    public static void setEnterImagePageAfterApplyFilter(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "ENTER_IMAGE_PAGE_AFTER_APPLY_FILTER", defaultValue);
    }

    public static void setEnterAudioPageAfterApplyFilter(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "ENTER_AUDIO_PAGE_AFTER_APPLY_FILTER", defaultValue);
    }

    public static void setEnterVideoPageAfterApplyFilter(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "ENTER_VIDEO_PAGE_AFTER_APPLY_FILTER", defaultValue);
    }

    public static void setEnterDocumentPageAfterApplyFilter(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "ENTER_DOCUMENT_PAGE_AFTER_APPLY_FILTER", defaultValue);
    }

    public static void setEnterOthersPageAfterApplyFilter(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "ENTER_OTHERS_PAGE_AFTER_APPLY_FILTER", defaultValue);
    }

    /**
     * This and the four following setters store per-media-kind first-visit rescan flags in the
     * same file, each under a distinct upper-case key.
     */
    public static void setImageRescanEnterPageFirstTime(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "IMAGE_RESCAN_ENTER_PAGE_FIRST_TIME", defaultValue);
    }

    public static void setAudioRescanEnterPageFirstTime(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "AUDIO_RESCAN_ENTER_PAGE_FIRST_TIME", defaultValue);
    }

    public static void setVideoRescanEnterPageFirstTime(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "VIDEO_RESCAN_ENTER_PAGE_FIRST_TIME", defaultValue);
    }

    public static void setDocumentRescanEnterPageFirstTime(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "DOCUMENT_RESCAN_ENTER_PAGE_FIRST_TIME", defaultValue);
    }

    public static void setOtherRescanEnterPageFirstTime(Context context, boolean defaultValue) {
        StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE,
                "OTHER_RESCAN_ENTER_PAGE_FIRST_TIME", defaultValue);
    }

}
