/*
 * Reads duplicate-file sets from a local SQLite database and turns them into item lists and groups
 * by file category, stored in AppState. categorizeByExtension maps a lowercased extension to
 * photos, videos, audios or documents and passes the caller's SQL to addCategoryFiles.
 * addCategoryFiles runs that category's query and, when two or more rows come back, appends a
 * group to AppState. queryNotificationFiles runs the same queries only for their side effects.
 * Each query method treats one result set as one group and updates the helper's group counters,
 * static duplicate and size totals, and DialogUtils summary fields. The first helper constructed
 * is kept in the static instance.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseWriter extends SQLiteOpenHelper {

    /**
     * Group counters belong to each helper and start at 0. A query with two or more rows
     * increments its type's counter and uses the new value as the groupTag of every item it
     * builds, and of the group addCategoryFiles builds from them.
     */
    public int audioGroupCount = 0;
    /**
     * Static duplicate counters, one for the main table and one for the notification table. Each
     * query resumes from the current value, so they accumulate across calls and across helpers;
     * nothing in this class resets them.
     */
    public static int audioDuplicates, notificationAudioDuplicates;
    /**
     * Static running sum of AppState.getFileSize over every row of each audio group except the
     * first. It is read and written whichever table name is passed.
     */
    public static long audioTotalSize;

    public int documentGroupCount = 0;
    public static int documentDuplicates, notificationDocumentDuplicates;
    public static long documentTotalSize;

    public int otherGroupCount = 0;
    public static int otherDuplicates, notificationOtherDuplicates;
    public static long otherTotalSize;

    public int photoGroupCount = 0;
    public static int photoDuplicates, notificationPhotoDuplicates;
    public static long photoTotalSize;

    public int videoGroupCount = 0;
    public static int videoDuplicates, notificationVideoDuplicates;
    public static long videoTotalSize;

    /**
     * Opens the database named duplicateFilesDbLotus at schema version 1. Only the first helper
     * constructed is stored in instance; later helpers still count their own groups in their
     * instance fields.
     */
    public DatabaseWriter(Context context) {
        super(context, "duplicateFilesDbLotus", null, 1);
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * The first helper made in the process. Its group counters become the groupTags that delete
     * and lock look groups up by, so later helpers must not replace it.
     */
    public static DatabaseWriter instance;

    /**
     * Returns the first helper constructed, or null if none has been constructed yet.
     */
    public static DatabaseWriter getInstance() {
        return instance;
    }

    // --- Extension helpers ---

    public final void sortIntoCategory(String fileExt) {
        // Lowercases the extension and adds it to the first category whose lookup contains it,
        // checking photos, videos, audios and documents in that order; anything unmatched goes to
        // otherExtensions. For example, ".JPG" becomes ".jpg" and is added to
        // AppState.photoExtensions when photoExtensions() holds ".jpg".
        if (AppState.photoExtensions().contains(fileExt.toLowerCase()))
            AppState.photoExtensions.add(fileExt.toLowerCase());
        else if (AppState.videoExtensions().contains(fileExt.toLowerCase()))
            AppState.videoExtensions.add(fileExt.toLowerCase());
        else if (AppState.audioExtensions().contains(fileExt.toLowerCase()))
            AppState.audioExtensions.add(fileExt.toLowerCase());
        else if (AppState.documentExtensions().contains(fileExt.toLowerCase()))
            AppState.documentExtensions.add(fileExt.toLowerCase());
        else
            AppState.otherExtensions.add(fileExt.toLowerCase());
    }

    // --- Per-type query methods ---

    public final List<AudioItem> queryAudioFiles(Context context, String query, String tableName) {
        // Runs the caller's raw SQL and turns each row into an AudioItem, treating the whole
        // result as one duplicate group. Column 0 must hold the file path. An empty list comes
        // back when query is null, when fewer than two rows match, or when an exception occurs
        // before any row is read.
        SQLiteDatabase db = this.getReadableDatabase();
        List<AudioItem> list = new ArrayList<>();
        Cursor cursor = null;

        if (query != null) {
            try {
                cursor = db.rawQuery(query, null);

                // The running size starts from the static total and the count from the named
                // table's own static counter, so both continue from earlier calls. The table name
                // only picks the counters and DialogUtils fields; the SQL alone decides which rows
                // are read.
                long size = audioTotalSize;
                int duplicateCount = tableName.equals("allFilesInfoTableLotus") ? audioDuplicates : notificationAudioDuplicates;

                // Zero or one row is not a duplicate set, so no counter changes and the list stays
                // empty.
                if (cursor == null || cursor.getCount() <= 1) {
                    // Skip single-result groups
                } else {
                    // The counter is incremented before any item is built, so all items in this
                    // group, and the group made from them, share one tag; the first group gets tag
                    // 1.
                    audioGroupCount++;
                    if (cursor.moveToFirst()) {
                        int count = 0;
                        do {
                            Log.e("RDFR", " Audio's Path: " + cursor.getString(0));
                            // The first row is treated as the copy to keep, so its size and count
                            // are skipped. Example: three rows of 2 MB each, with the total
                            // starting at 0, leave size at 4 MB and raise the duplicate count by
                            // 2.
                            if (count != 0) {
                                long fileSize = AppState.getFileSize(cursor.getString(0));
                                size += fileSize;
                                // The statics are written on every row, so totals already added
                                // stay in place if a later row fails.
                                audioTotalSize = size;
                                if (tableName.equals("allFilesInfoTableLotus")) {
                                    duplicateCount++;
                                    audioDuplicates = duplicateCount;
                                } else {
                                    duplicateCount++;
                                    notificationAudioDuplicates = duplicateCount;
                                }
                            }
                            // count is incremented before position is assigned, so positions are
                            // 1-based: three rows give 1, 2, 3.
                            count++;

                            AudioItem item = new AudioItem();
                            item.path = cursor.getString(0);
                            // Every item, including the first, starts selected.
                            item.selected = true;
                            item.position = count;
                            item.groupTag = audioGroupCount;
                            // AppState.getFileSize is called again for each item, separately from
                            // the sum above, so the first row's item also carries its size.
                            // Resolution comes from AppState.getMediaInfo with the caller's
                            // Context.
                            item.size = AppState.getFileSize(cursor.getString(0));
                            item.resolution = AppState.getMediaInfo(context, cursor.getString(0));
                            item.date = AppState.getFileLabel(cursor.getString(0));
                            list.add(item);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    // For the main table, the formatted size and the count go to DialogUtils; for
                    // the notification table, only the count does.
                    if (tableName.equals("allFilesInfoTableLotus")) {
                        DialogUtils.audioMemory = AppState.formatSize(size);
                        DialogUtils.audioCount = duplicateCount;
                        Log.e("RDFR", "Audio's: Tag: " + audioGroupCount + "Total size: " + DialogUtils.audioMemory + "Total Duplicates: " + DialogUtils.audioCount);
                    } else {
                        DialogUtils.notificationAudioDuplicateCount = duplicateCount;
                    }
                }
            } catch (Exception e) {
                // Any Exception is swallowed. After cleanup, execution reaches the return below
                // and returns whatever items were built so far.
                if (db != null) db.close();
                if (cursor != null) cursor.close();
            } catch (Throwable e) {
                // Errors and other throwables that are not Exceptions clean up and are rethrown.
                if (db != null) db.close();
                if (cursor != null) cursor.close();
                throw e;
            }
        }
        // The database is opened at the top and closed here even when query is null.
        if (db != null) db.close();
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Follows the same flow as queryAudioFiles, using the document counters and DialogUtils
     * document fields; items carry path, size and date label but no resolution. Example: two rows
     * of 1 MB and 3 MB add only the second row's 3 MB to the total and raise the duplicate count
     * by 1.
     */
    public final List<DocumentItem> queryDocumentFiles(String query, String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<DocumentItem> list = new ArrayList<>();
        Cursor cursor = null;

        if (query != null) {
            try {
                cursor = db.rawQuery(query, null);

                long size = documentTotalSize;
                int duplicateCount = tableName.equals("allFilesInfoTableLotus") ? documentDuplicates : notificationDocumentDuplicates;

                if (cursor == null || cursor.getCount() <= 1) {
                    // Skip
                } else {
                    documentGroupCount++;
                    if (cursor.moveToFirst()) {
                        int count = 0;
                        do {
                            Log.e("RDFR", " Document's Path: " + cursor.getString(0));
                            if (count != 0) {
                                long fileSize = AppState.getFileSize(cursor.getString(0));
                                size += fileSize;
                                documentTotalSize = size;
                                if (tableName.equals("allFilesInfoTableLotus")) {
                                    duplicateCount++;
                                    documentDuplicates = duplicateCount;
                                } else {
                                    duplicateCount++;
                                    notificationDocumentDuplicates = duplicateCount;
                                }
                            }
                            count++;

                            DocumentItem item = new DocumentItem();
                            item.path = cursor.getString(0);
                            item.selected = true;
                            item.position = count;
                            item.groupTag = documentGroupCount;
                            item.size = AppState.getFileSize(cursor.getString(0));
                            item.date = AppState.getFileLabel(cursor.getString(0));
                            list.add(item);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    if (tableName.equals("allFilesInfoTableLotus")) {
                        DialogUtils.documentMemory = AppState.formatSize(size);
                        DialogUtils.documentCount = duplicateCount;
                        Log.e("RDFR", "Documents's: Tag: " + documentGroupCount + "Total size: " + DialogUtils.documentMemory + "Total Duplicates: " + DialogUtils.documentCount);
                    } else {
                        DialogUtils.notificationDocumentDuplicateCount = duplicateCount;
                    }
                }
            } catch (Exception e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
            } catch (Throwable e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
                throw e;
            }
        }
        if (db != null) db.close();
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Follows the same flow for files outside the named categories, using the other* counters.
     * When query is null or at most one row matches, it returns an empty list and leaves
     * otherGroupCount unchanged.
     */
    public final List<FileRecord> queryOtherFiles(String query, String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<FileRecord> list = new ArrayList<>();
        Cursor cursor = null;

        if (query != null) {
            try {
                cursor = db.rawQuery(query, null);

                long size = otherTotalSize;
                int duplicateCount = tableName.equals("allFilesInfoTableLotus") ? otherDuplicates : notificationOtherDuplicates;

                if (cursor == null || cursor.getCount() <= 1) {
                    // Skip
                } else {
                    otherGroupCount++;
                    if (cursor.moveToFirst()) {
                        int count = 0;
                        do {
                            Log.e("RDFR", " Other's Path: " + cursor.getString(0));
                            if (count != 0) {
                                long fileSize = AppState.getFileSize(cursor.getString(0));
                                size += fileSize;
                                otherTotalSize = size;
                                if (tableName.equals("allFilesInfoTableLotus")) {
                                    duplicateCount++;
                                    otherDuplicates = duplicateCount;
                                } else {
                                    duplicateCount++;
                                    notificationOtherDuplicates = duplicateCount;
                                }
                            }
                            count++;

                            FileRecord item = new FileRecord();
                            item.path = cursor.getString(0);
                            item.selected = true;
                            item.position = count;
                            item.groupTag = otherGroupCount;
                            item.size = AppState.getFileSize(cursor.getString(0));
                            item.date = AppState.getFileLabel(cursor.getString(0));
                            list.add(item);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    if (tableName.equals("allFilesInfoTableLotus")) {
                        DialogUtils.otherMemory = AppState.formatSize(size);
                        DialogUtils.otherCount = duplicateCount;
                        Log.e("RDFR", "Other's: Tag: " + otherGroupCount + "Total size: " + DialogUtils.otherMemory + "Total Duplicates: " + DialogUtils.otherCount);
                    } else {
                        DialogUtils.notificationOtherDuplicateCount = duplicateCount;
                    }
                }
            } catch (Exception e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
            } catch (Throwable e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
                throw e;
            }
        }
        if (db != null) db.close();
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Follows the same flow using the photo counters. Each PhotoItem's resolution comes from
     * AppState.getImageInfo on the path, with no Context.
     */
    public final List<PhotoItem> queryPhotoFiles(String query, String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<PhotoItem> list = new ArrayList<>();
        Cursor cursor = null;

        if (query != null) {
            try {
                cursor = db.rawQuery(query, null);

                long size = photoTotalSize;
                int duplicateCount = tableName.equals("allFilesInfoTableLotus") ? photoDuplicates : notificationPhotoDuplicates;

                if (cursor == null || cursor.getCount() <= 1) {
                    // Skip
                } else {
                    photoGroupCount++;
                    if (cursor.moveToFirst()) {
                        int count = 0;
                        do {
                            // The log line reads column 1, so the photo query must select at least
                            // two columns. Otherwise the exception is swallowed after
                            // photoGroupCount has already been incremented, and an empty list is
                            // returned.
                            Log.e("RDFR", " photos Path: " + cursor.getString(0) + " PackScanExtension: " + cursor.getString(1));
                            if (count != 0) {
                                long fileSize = AppState.getFileSize(cursor.getString(0));
                                size += fileSize;
                                photoTotalSize = size;
                                if (tableName.equals("allFilesInfoTableLotus")) {
                                    duplicateCount++;
                                    photoDuplicates = duplicateCount;
                                } else {
                                    duplicateCount++;
                                    notificationPhotoDuplicates = duplicateCount;
                                }
                            }
                            count++;

                            PhotoItem item = new PhotoItem();
                            item.path = cursor.getString(0);
                            item.selected = true;
                            item.position = count;
                            item.groupTag = photoGroupCount;
                            item.size = AppState.getFileSize(cursor.getString(0));
                            item.resolution = AppState.getImageInfo(cursor.getString(0));
                            item.date = AppState.getFileLabel(cursor.getString(0));
                            list.add(item);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    // The size is formatted on both paths but used only for the main table's
                    // DialogUtils.photoMemory.
                    String humanSize = AppState.formatSize(size);
                    if (tableName.equals("allFilesInfoTableLotus")) {
                        DialogUtils.photoMemory = humanSize;
                        DialogUtils.photoCount = duplicateCount;
                        Log.e("RDFR", "Photo's: Tag: " + photoGroupCount + "Total size: " + DialogUtils.photoMemory + "Total Duplicates: " + DialogUtils.photoCount);
                    } else {
                        DialogUtils.notificationPhotoDuplicateCount = duplicateCount;
                    }
                }
            } catch (Exception e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
            } catch (Throwable e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
                throw e;
            }
        }
        if (db != null) db.close();
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Follows the same flow with the video counters. Like the audio query, it takes a Context and
     * passes it to AppState.getMediaInfo for each item's resolution.
     */
    public final List<VideoItem> queryVideoFiles(Context context, String query, String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<VideoItem> list = new ArrayList<>();
        Cursor cursor = null;

        if (query != null) {
            try {
                cursor = db.rawQuery(query, null);

                long size = videoTotalSize;
                int duplicateCount = tableName.equals("allFilesInfoTableLotus") ? videoDuplicates : notificationVideoDuplicates;

                if (cursor == null || cursor.getCount() <= 1) {
                    // Skip
                } else {
                    videoGroupCount++;
                    if (cursor.moveToFirst()) {
                        int count = 0;
                        do {
                            Log.e("RDFR", " Video Path: " + cursor.getString(0));
                            if (count != 0) {
                                long fileSize = AppState.getFileSize(cursor.getString(0));
                                size += fileSize;
                                videoTotalSize = size;
                                if (tableName.equals("allFilesInfoTableLotus")) {
                                    duplicateCount++;
                                    videoDuplicates = duplicateCount;
                                } else {
                                    duplicateCount++;
                                    notificationVideoDuplicates = duplicateCount;
                                }
                            }
                            count++;

                            VideoItem item = new VideoItem();
                            item.path = cursor.getString(0);
                            item.selected = true;
                            item.position = count;
                            item.groupTag = videoGroupCount;
                            item.size = AppState.getFileSize(cursor.getString(0));
                            item.resolution = AppState.getMediaInfo(context, cursor.getString(0));
                            item.date = AppState.getFileLabel(cursor.getString(0));
                            list.add(item);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    if (tableName.equals("allFilesInfoTableLotus")) {
                        DialogUtils.videoMemory = AppState.formatSize(size);
                        DialogUtils.videoCount = duplicateCount;
                        Log.e("RDFR", "Video's: Tag: " + videoGroupCount + "Total size: " + DialogUtils.videoMemory + "Total Duplicates: " + DialogUtils.videoCount);
                    } else {
                        DialogUtils.notificationVideoDuplicateCount = duplicateCount;
                    }
                }
            } catch (Exception e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
            } catch (Throwable e) {
                if (db != null) db.close();
                if (cursor != null) cursor.close();
                throw e;
            }
        }
        if (db != null) db.close();
        if (cursor != null) cursor.close();
        return list;
    }

    // --- Extension switch that categorizes by extension and queries by type ---

    public void categorizeByExtension(Context context, String query, String tableName, String extension) {
        // Lowercases the extension before matching and passes the matched case's literal along, so
        // ".MP4" becomes ".mp4" and runs as videos. The string query is handed on unchanged as the
        // SQL to execute.
        switch (extension.toLowerCase()) {
            case ".3gp":
                addCategoryFiles(context, query, "videos", ".3gp", tableName);
                break;
            case ".BMP":
                addCategoryFiles(context, query, "photos", ".BMP", tableName);
                break;
            case ".JPG":
                addCategoryFiles(context, query, "photos", ".JPG", tableName);
                break;
            case ".NRW":
                addCategoryFiles(context, query, "photos", ".NRW", tableName);
                break;
            case ".PNG":
                addCategoryFiles(context, query, "photos", ".PNG", tableName);
                break;
            case ".aac":
                addCategoryFiles(context, query, "audios", ".aac", tableName);
                break;
            case ".asf":
                addCategoryFiles(context, query, "videos", ".asf", tableName);
                break;
            case ".avi":
                addCategoryFiles(context, query, "videos", ".avi", tableName);
                break;
            case ".bmp":
                addCategoryFiles(context, query, "photos", ".bmp", tableName);
                break;
            case ".chm":
                addCategoryFiles(context, query, "documents", ".chm", tableName);
                break;
            case ".cr2":
                addCategoryFiles(context, query, "photos", ".cr2", tableName);
                break;
            case ".cpt":
                addCategoryFiles(context, query, "photos", ".cpt", tableName);
                break;
            case ".crw":
                addCategoryFiles(context, query, "photos", ".crw", tableName);
                break;
            case ".csv":
                addCategoryFiles(context, query, "documents", ".csv", tableName);
                break;
            case ".dng":
                addCategoryFiles(context, query, "photos", ".dng", tableName);
                break;
            case ".doc":
                addCategoryFiles(context, query, "documents", ".doc", tableName);
                break;
            case ".dwg":
                addCategoryFiles(context, query, "photos", ".dwg", tableName);
                break;
            case ".gif":
                addCategoryFiles(context, query, "photos", ".gif", tableName);
                break;
            case ".jpg":
                addCategoryFiles(context, query, "photos", ".jpg", tableName);
                break;
            case ".kdc":
                addCategoryFiles(context, query, "photos", ".kdc", tableName);
                break;
            case ".m4a":
                addCategoryFiles(context, query, "audios", ".m4a", tableName);
                break;
            case ".m4v":
                addCategoryFiles(context, query, "videos", ".m4v", tableName);
                break;
            case ".mp3":
                addCategoryFiles(context, query, "audios", ".mp3", tableName);
                break;
            case ".mp4":
                addCategoryFiles(context, query, "videos", ".mp4", tableName);
                break;
            case ".mov":
                addCategoryFiles(context, query, "videos", ".mov", tableName);
                break;
            case ".orf":
                addCategoryFiles(context, query, "photos", ".orf", tableName);
                break;
            case ".pcd":
                addCategoryFiles(context, query, "photos", ".pcd", tableName);
                break;
            case ".pdf":
                addCategoryFiles(context, query, "documents", ".pdf", tableName);
                break;
            case ".pic":
                addCategoryFiles(context, query, "photos", ".pic", tableName);
                break;
            case ".png":
                addCategoryFiles(context, query, "photos", ".png", tableName);
                break;
            case ".ppt":
                addCategoryFiles(context, query, "documents", ".ppt", tableName);
                break;
            case ".psd":
                addCategoryFiles(context, query, "photos", ".psd", tableName);
                break;
            case ".raw":
                addCategoryFiles(context, query, "photos", ".raw", tableName);
                break;
            case ".rtf":
                addCategoryFiles(context, query, "documents", ".rtf", tableName);
                break;
            case ".sr2":
                addCategoryFiles(context, query, "photos", ".sr2", tableName);
                break;
            case ".srf":
                addCategoryFiles(context, query, "photos", ".srf", tableName);
                break;
            case ".tif":
                addCategoryFiles(context, query, "photos", ".tif", tableName);
                break;
            case ".txt":
                addCategoryFiles(context, query, "documents", ".txt", tableName);
                break;
            case ".wav":
                addCategoryFiles(context, query, "audios", ".wav", tableName);
                break;
            case ".wma":
                addCategoryFiles(context, query, "audios", ".wma", tableName);
                break;
            case ".wmv":
                addCategoryFiles(context, query, "videos", ".wmv", tableName);
                break;
            case ".wpg":
                addCategoryFiles(context, query, "photos", ".wpg", tableName);
                break;
            case ".xls":
                addCategoryFiles(context, query, "documents", ".xls", tableName);
                break;
            case ".xlt":
                addCategoryFiles(context, query, "documents", ".xlt", tableName);
                break;
            case ".JPEG":
                addCategoryFiles(context, query, "photos", ".JPEG", tableName);
                break;
            case ".divx":
                addCategoryFiles(context, query, "videos", ".divx", tableName);
                break;
            case ".docx":
                addCategoryFiles(context, query, "documents", ".docx", tableName);
                break;
            case ".jpeg":
                addCategoryFiles(context, query, "photos", ".jpeg", tableName);
                break;
            case ".pptx":
                addCategoryFiles(context, query, "documents", ".pptx", tableName);
                break;
            case ".tiff":
                addCategoryFiles(context, query, "photos", ".tiff", tableName);
                break;
            case ".xlsx":
                addCategoryFiles(context, query, "documents", ".xlsx", tableName);
                break;
            case ".xltx":
                addCategoryFiles(context, query, "documents", ".xltx", tableName);
                break;
            case ".xvid":
                addCategoryFiles(context, query, "videos", ".xvid", tableName);
                break;
            default:
                // Unmatched extensions run no query. When the normalized form starts with a dot,
                // the lowercased extension is added to unlistedExtensions and put under the
                // tableName key in both maps.
                if (AppState.normalizeExtension(extension.toLowerCase()).startsWith(".")) {
                    AppState.unlistedExtensions.add(extension.toLowerCase());
                    AppState.otherHashExtensions.put(tableName, extension.toLowerCase());
                    AppState.secondaryUnlistedExtensionMap.put(tableName, extension.toLowerCase());
                }
                break;
        }
    }

    // --- Add category files ---

    public void addCategoryFiles(Context context, String query, String category, String extension, String tableName) {
        // Runs the category's query with the main table name and, when at least two items come
        // back, records the extension via sortIntoCategory and appends a selected group to the
        // matching AppState list. The groupTag is read after the query because the query
        // increments the counter, so the group and its items share the tag. A category other than
        // the five listed does nothing.
        switch (category) {
            case "audios":
                List<AudioItem> audioList = queryAudioFiles(context, query, "allFilesInfoTableLotus");
                // A single-row result already comes back empty, so only sets of two or more files
                // form groups.
                if (audioList.size() > 1) {
                    sortIntoCategory(extension);
                    AudioGroup audioGroup = new AudioGroup();
                    audioGroup.selected = true;
                    audioGroup.extension = extension.toLowerCase();
                    audioGroup.groupTag = audioGroupCount;
                    audioGroup.items = audioList;
                    AppState.audioGroups.add(audioGroup);
                }
                break;

            case "documents":
                List<DocumentItem> docList = queryDocumentFiles(query, "allFilesInfoTableLotus");
                if (docList.size() > 1) {
                    sortIntoCategory(extension);
                    DocumentGroup docGroup = new DocumentGroup();
                    docGroup.selected = true;
                    docGroup.extension = extension.toLowerCase();
                    docGroup.groupTag = documentGroupCount;
                    docGroup.items = docList;
                    AppState.documentGroups.add(docGroup);
                }
                break;

            case "others":
                List<FileRecord> otherList = queryOtherFiles(query, "allFilesInfoTableLotus");
                if (otherList.size() > 1) {
                    sortIntoCategory(extension);
                    OtherGroup otherGroup = new OtherGroup();
                    otherGroup.selected = true;
                    otherGroup.extension = extension.toLowerCase();
                    otherGroup.groupTag = otherGroupCount;
                    otherGroup.items = otherList;
                    AppState.otherGroups.add(otherGroup);
                }
                break;

            case "photos":
                List<PhotoItem> photoList = queryPhotoFiles(query, "allFilesInfoTableLotus");
                if (photoList.size() > 1) {
                    sortIntoCategory(extension);
                    PhotoGroup photoGroup = new PhotoGroup();
                    photoGroup.selected = true;
                    photoGroup.extension = extension.toLowerCase();
                    photoGroup.groupTag = photoGroupCount;
                    photoGroup.items = photoList;
                    AppState.photoGroups.add(photoGroup);
                }
                break;

            case "videos":
                List<VideoItem> videoList = queryVideoFiles(context, query, "allFilesInfoTableLotus");
                if (videoList.size() > 1) {
                    sortIntoCategory(extension);
                    VideoGroup videoGroup = new VideoGroup();
                    videoGroup.selected = true;
                    videoGroup.extension = extension.toLowerCase();
                    videoGroup.groupTag = videoGroupCount;
                    videoGroup.items = videoList;
                    AppState.videoGroups.add(videoGroup);
                }
                break;
        }
    }

    // --- Notification files ---

    public void queryNotificationFiles(Context context, String query, String category) {
        // Runs the category query with the notification table name only for its side effects; the
        // returned list is dropped. The type's group counter, total size, notification duplicate
        // counter and DialogUtils notification count still change, so each group counted here
        // raises the tag of the next main-table group of that type by one.
        switch (category) {
            case "audios":
                queryAudioFiles(context, query, "allFilesInfoTableNotificationLotus");
                break;
            case "documents":
                queryDocumentFiles(query, "allFilesInfoTableNotificationLotus");
                break;
            case "others":
                queryOtherFiles(query, "allFilesInfoTableNotificationLotus");
                break;
            case "photos":
                queryPhotoFiles(query, "allFilesInfoTableNotificationLotus");
                break;
            case "videos":
                queryVideoFiles(context, query, "allFilesInfoTableNotificationLotus");
                break;
        }
    }

    /**
     * Called by SQLiteOpenHelper when the database is first created. Creates the main and
     * notification tables with the same md5, path and extension columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("RDFR", "PackScanMD5 database Created");
        db.execSQL("CREATE TABLE allFilesInfoTableLotus( md5 TEXT, path TEXT, extension TEXT)");
        db.execSQL("CREATE TABLE allFilesInfoTableNotificationLotus( md5 TEXT, path TEXT, extension TEXT)");
    }

    /**
     * Runs when the version passed to the constructor is higher than the stored one. Both tables
     * are dropped and recreated, so every stored row is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldv, int newv) {
        Log.e("RDFR", "PackScanMD5 database updated");
        db.execSQL("DROP TABLE IF EXISTS allFilesInfoTableLotus");
        db.execSQL("DROP TABLE IF EXISTS allFilesInfoTableNotificationLotus");
        onCreate(db);
    }
}
