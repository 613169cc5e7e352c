package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/** State shared between screens for the length of the process. */
public class AppState {
    /**
     * The screen that asked to make files private before a PIN was set ("Moment", "PhotoAlbum",
     * "AllPhotos", "VideoAlbum", "AllVideos" or "ShowImage"), so that the PIN setup can finish the
     * hiding it asked for.
     */
    public static String lockCaller = "";
    /** The flag that goes with the hand-off; each caller clears it when it hands off. */
    public static boolean lockFlag;

    // --- The duplicate finder's state: the last scan's result and the marks of its five tabs ---

    /** Every group of the last scan, unfiltered and in scan order: delete and lock use groupTag - 1. */
    public static List<PhotoGroup> photoGroups = new ArrayList<>();
    public static List<VideoGroup> videoGroups = new ArrayList<>();
    public static List<AudioGroup> audioGroups = new ArrayList<>();
    public static List<DocumentGroup> documentGroups = new ArrayList<>();
    public static List<OtherGroup> otherGroups = new ArrayList<>();

    /** Extensions the last scan found duplicates of, per tab: the filter screen's choices. */
    public static HashSet<String> photoExtensions = new HashSet<>();
    public static HashSet<String> videoExtensions = new HashSet<>();
    public static HashSet<String> audioExtensions = new HashSet<>();
    public static HashSet<String> documentExtensions = new HashSet<>();
    public static HashSet<String> otherExtensions = new HashSet<>();

    /** The filter screen's check state per extension, per tab. */
    public static HashMap<String, Boolean> photoCheckStates = new HashMap<>();
    public static HashMap<String, Boolean> videoCheckStates = new HashMap<>();
    public static HashMap<String, Boolean> audioCheckStates = new HashMap<>();
    public static HashMap<String, Boolean> documentCheckStates = new HashMap<>();
    public static HashMap<String, Boolean> otherCheckStates = new HashMap<>();

    /** Files marked for delete or exclusion on each tab, and their bytes. */
    public static ArrayList<PhotoItem> selectedPhotos = new ArrayList<>();
    public static ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    public static ArrayList<AudioItem> selectedAudios = new ArrayList<>();
    public static ArrayList<DocumentItem> selectedDocuments = new ArrayList<>();
    public static ArrayList<FileRecord> selectedOthers = new ArrayList<>();
    public static long selectedPhotosSize, selectedVideosSize, selectedAudiosSize, selectedDocumentsSize, selectedOthersSize;

    /** The one file a preview asks to delete; kept apart from the marks. */
    public static ArrayList<PhotoItem> selectedPhotoFiles = new ArrayList<>();
    public static ArrayList<VideoItem> selectedVideoFiles = new ArrayList<>();
    public static ArrayList<AudioItem> selectedAudioFiles = new ArrayList<>();
    public static ArrayList<DocumentItem> selectedDocumentFiles = new ArrayList<>();
    public static ArrayList<FileRecord> selectedOtherFiles = new ArrayList<>();

    /** md5 + lower-case ".ext" to ".ext", one entry for each group to look up, and the extensions seen. */
    public static HashMap<String, String> hashExtensions = new HashMap<>();
    public static HashSet<String> scannedExtensions = new HashSet<>();
    /** The same, for the files whose extension is in none of the four lists. */
    public static HashMap<String, String> otherHashExtensions = new HashMap<>();
    public static HashSet<String> unlistedExtensions = new HashSet<>();
    public static HashMap<String, String> secondaryUnlistedExtensionMap = new HashMap<>();

    /** The results screen's tab (0 photos .. 4 others), and whether its summary was shown. */
    public static int selectedTab;
    public static boolean dialogShown;
    /** Whether each tab's result dialog was seen. */
    public static boolean photosEntered, videosEntered, audiosEntered, documentsEntered, othersEntered;
    public static int scanProgress;
    /** Counts the bulk-clean results of this process, for the rate-us prompt. */
    public static int popupCounter, popupIndex;

    public static void addSelectedPhotoSize(long bytes) {
        selectedPhotosSize += bytes;
    }

    /** Adds the length of the file at the path. */
    public static void addSelectedPhotoSize(String path) {
        selectedPhotosSize += getFileSize(path);
    }

    public static void addSelectedVideoSize(long bytes) {
        selectedVideosSize += bytes;
    }

    public static void addSelectedAudioSize(long bytes) {
        selectedAudiosSize += bytes;
    }

    public static void addSelectedAudioSize(String path) {
        selectedAudiosSize += getFileSize(path);
    }

    public static void addSelectedDocumentSize(long bytes) {
        selectedDocumentsSize += bytes;
    }

    public static void addSelectedDocumentSize(String path) {
        selectedDocumentsSize += getFileSize(path);
    }

    public static void addSelectedOtherSize(long bytes) {
        selectedOthersSize += bytes;
    }

    /** Forgets the marks, the single-delete files, and which dialogs were seen. */
    public static void resetScan() {
        selectedPhotos.clear();
        selectedVideos.clear();
        selectedAudios.clear();
        selectedDocuments.clear();
        selectedOthers.clear();
        selectedPhotosSize = selectedVideosSize = selectedAudiosSize = selectedDocumentsSize = selectedOthersSize = 0;
        selectedPhotoFiles.clear();
        selectedVideoFiles.clear();
        selectedAudioFiles.clear();
        selectedDocumentFiles.clear();
        selectedOtherFiles.clear();
        dialogShown = false;
        photosEntered = videosEntered = audiosEntered = documentsEntered = othersEntered = false;
        selectedTab = 0;
    }

    /** The tokens the screens hand to their adapters. */
    public static PrefsStore getPrefsStore() {
        return new PrefsStore();
    }

    public static FileHelper getFileHelper() {
        return new FileHelper();
    }

    /** Start-up hooks of the screens; nothing needs setting up. */
    public static void init() {
    }

    public static void init(PrefsStore prefsStore, Object owner) {
    }

    // --- Files ---

    /** The text after the last '/'. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String normalizeExtension(String extension) {
        return getFileName(extension);
    }

    /** The text after the last '.' of the name, without the dot; "" when there is none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The type shown in the previews: the upper-case extension, e.g. "JPG". */
    public static String getFileType(String path) {
        return getExtension(path).toUpperCase(Locale.ROOT);
    }

    public static long getFileSize(String path) {
        return new File(path).length();
    }

    public static long getFileLabel(String path) {
        return new File(path).lastModified();
    }

    /** "W x H" from the image bounds, or "NA" when it is not an image the platform reads. */
    public static String getImageInfo(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 ? options.outWidth + " x " + options.outHeight : "NA";
    }

    /** "W x H" of a video, or "NA" when unknown (never null). */
    public static String getMediaInfo(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return width == null || height == null ? "NA" : width + " x " + height;
        } catch (Exception e) {
            return "NA";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String formatSize(long bytes) {
        return FileOps.formatFileSize(bytes);
    }

    public static int countDigits(int number) {
        return String.valueOf(Math.abs(number)).length();
    }

    /** The name-sort key: the file name, case folded. */
    public static String sortKey(String path) {
        return getFileName(path).toLowerCase(Locale.ROOT);
    }

    public static boolean containsName(java.util.Collection<String> names, String name) {
        return names != null && names.contains(name);
    }

    // --- Scan ---

    /**
     * Hex MD5 of the whole file. An unreadable file gets a value of its own ("ERR:" + path), so
     * it is never grouped with another.
     */
    public static String getMd5(String path, Context context) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "ERR:" + path;
        }
    }

    /** The md5 of a key of hashExtensions or otherHashExtensions, which ends in its extension. */
    public static String md5Of(String key, String extension) {
        return key.substring(0, key.length() - extension.length());
    }

    /** The rows of one hash and extension: path in column 0, extension in column 1. */
    public static String buildQuery(String md5, String extension, String table) {
        return "select path,extension from " + table + " where md5 = '" + md5.replace("'", "''")
                + "' and extension = '" + extension.toLowerCase(Locale.ROOT).replace("'", "''") + "'";
    }

    public static List<String> photoExtensions() {
        return Arrays.asList(".bmp", ".jpg", ".jpeg", ".png", ".gif", ".tif", ".tiff", ".cr2", ".cpt", ".crw", ".dng", ".dwg",
                ".kdc", ".orf", ".pcd", ".pic", ".psd", ".raw", ".sr2", ".srf", ".wpg");
    }

    public static List<String> videoExtensions() {
        return Arrays.asList(".3gp", ".asf", ".avi", ".m4v", ".mp4", ".mov", ".wmv", ".divx", ".xvid");
    }

    public static List<String> audioExtensions() {
        return Arrays.asList(".aac", ".m4a", ".mp3", ".wav", ".wma");
    }

    public static List<String> documentExtensions() {
        return Arrays.asList(".chm", ".csv", ".doc", ".docx", ".pdf", ".ppt", ".pptx", ".rtf", ".txt", ".xls", ".xlsx", ".xlt", ".xltx");
    }

    /**
     * Deletes the file, on a card through the saved tree permission when the plain delete is not
     * allowed there, then tells the media store. Runs on a worker thread.
     */
    public static void deleteFile(Activity activity, Context context, String path) {
        File file = new File(path);
        boolean deleted = file.delete();
        String card = ToastHelper.getStorageUri(context);
        String tree = Prefs.getStorageAccessFrameworkPermissionPath(context);
        if (!deleted && card != null && tree != null && path.startsWith(card)) {
            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(tree));
            for (String segment : path.substring(card.length()).split("/")) {
                if (document == null || segment.isEmpty()) {
                    continue;
                }
                document = document.findFile(segment);
            }
            if (document != null) {
                document.delete();
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
