/*
 * Stores and reads per-media location rows in the location_medialotus SQLite table, keeping area,
 * city, state and country beside each file's path, folder, date and type. open must run first,
 * because it creates the LocationConstants helper and the writable database that every other
 * method uses; until then database is null. Write methods set the static changed flag, and nothing
 * here clears it. Types marked hidden by updateType are left out by both readers.
 */
package com.lanbetec.duplicates;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import gallery.albums.barely.androidgallery.model.ModelFolderLocation;
import gallery.albums.barely.androidgallery.model.ModelLocationImages;

import java.util.ArrayList;

public class LocationMediaDao {
  /**
   * Once any write method runs this stays true until code outside this class resets it.
   */
  public static boolean changed;
  public SQLiteDatabase database;
  public Context context;
  public LocationConstants helper;

  public LocationMediaDao(Context context) {
    this.context = context;
  }

  public LocationMediaDao open() {
    helper = new LocationConstants(context);
    database = helper.getWritableDatabase();
    return this;
  }

  public void deleteByPath(String path) {
    // Removes every row with this exact path; a path that isn't stored deletes nothing.
    database.delete("location_medialotus", "pathlotus = ?", new String[]{String.valueOf(path)});
    changed = true;
  }

  public void insertImage(int id, String title, String path, String sizeLotus, String folder,
                          String folderId, String folderPath, String area, String city,
                          String state, String country, String date, String type) {
    ContentValues values = new ContentValues();
    values.put("idlotus", id);
    values.put("titlelotus", title);
    values.put("pathlotus", path);
    values.put("sizelotus", sizeLotus);

    values.put("folderlotus", folder);
    values.put("folder_idlotus", folderId);
    values.put("folder_pathlotus", folderPath);

    values.put("arealotus", area);
    values.put("citylotus", city);
    values.put("statelotus", state);
    values.put("countrylotus", country);
    values.put("datelotus", date);
    values.put("typelotus", type);
    // With CONFLICT_IGNORE, a row that breaks a table constraint is skipped silently instead of
    // throwing.
    database.insertWithOnConflict("location_medialotus", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    changed = true;
  }

  public void updateImageDetails(String title, String path, String folder, String folderId,
                                 String folderPath, String id) {
    ContentValues values = new ContentValues();
    values.put("pathlotus", path);

    values.put("folderlotus", folder);
    values.put("folder_idlotus", folderId);
    values.put("folder_pathlotus", folderPath);

    values.put("titlelotus", title);
    // Matches the row by idlotus; area, city, state, country, date and type keep their old values.
    database.update("location_medialotus", values,
            "idlotus = ?", new String[]{String.valueOf(id)});
    changed = true;
  }

  public Cursor findByPath(String path) {
    String[] params = {path};
    // The caller owns the returned cursor and must close it.
    return database.rawQuery("select * from location_medialotus where pathlotus = ?", params);
  }


  public ArrayList<ModelFolderLocation> getCityFolders() {
    ArrayList<ModelFolderLocation> arrayList = new ArrayList<>();
    // Groups non-hidden rows by city, so each ModelFolderLocation is one city with its row count.
    // pathlotus is a bare column in a grouped query, so SQLite fills it from one row of that city,
    // and that path becomes the cover. Rows whose type is NULL drop out as well, because NOT LIKE
    // on NULL is not true.
    Cursor rawQuery = database.rawQuery("select citylotus,typelotus,pathlotus, Count (pathlotus) AS media_count from location_medialotus where typelotus not like 'hidden%'  GROUP BY citylotus", null);
    while (rawQuery.moveToNext()) {
      Log.d("City", "getAllCity: " + rawQuery.getString(rawQuery.getColumnIndex("citylotus")) + "---" + rawQuery.getInt(rawQuery.getColumnIndex("media_count")));
      ModelFolderLocation location = new ModelFolderLocation();
      location.setCity(rawQuery.getString(rawQuery.getColumnIndex("citylotus")));
      location.setChecked(false);
      location.setImages(null);
      location.setCover(rawQuery.getString(rawQuery.getColumnIndex("pathlotus")));
      location.setCount(Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndex("media_count"))));
      arrayList.add(location);
    }
    rawQuery.close();
    return arrayList;
  }

  public ArrayList<ModelLocationImages> getImagesByCity(String city) {
    ArrayList<ModelLocationImages> arrayList = new ArrayList<>();

    Cursor rawQuery = null;
    try {
      rawQuery = database.rawQuery("select * from location_medialotus where citylotus = ? order by datelotus desc", new String[]{String.valueOf(city)});
      while (rawQuery.moveToNext()) {
        // Any type containing hidden is skipped here, a wider test than the prefix match in
        // getCityFolders. A null type throws; the catch below swallows it and the rows gathered so
        // far are returned.
        if (!rawQuery.getString(rawQuery.getColumnIndex("typelotus")).contains("hidden")) {
          ModelLocationImages images = new ModelLocationImages();
          images.setId(rawQuery.getInt(rawQuery.getColumnIndex("idlotus")));
          images.setTitle(rawQuery.getString(rawQuery.getColumnIndex("titlelotus")));
          images.setPath(rawQuery.getString(rawQuery.getColumnIndex("pathlotus")));
          images.setChecked(false);

          images.setFolder(rawQuery.getString(rawQuery.getColumnIndex("folderlotus")));
          images.setFolderId(rawQuery.getString(rawQuery.getColumnIndex("folder_idlotus")));
          images.setFolderPath(rawQuery.getString(rawQuery.getColumnIndex("folder_pathlotus")));

          images.setDate(rawQuery.getString(rawQuery.getColumnIndex("datelotus")));

          // A null area or state becomes an empty string; the other text fields can still be null.
          images.setArea(rawQuery.getString(rawQuery.getColumnIndex("arealotus")) != null ? rawQuery.getString(rawQuery.getColumnIndex("arealotus")) : "");
          images.setCity(rawQuery.getString(rawQuery.getColumnIndex("citylotus")));
          images.setState(rawQuery.getString(rawQuery.getColumnIndex("statelotus")) != null ? rawQuery.getString(rawQuery.getColumnIndex("statelotus")) : "");
          images.setCountry(rawQuery.getString(rawQuery.getColumnIndex("countrylotus")));
          images.setType(rawQuery.getString(rawQuery.getColumnIndex("typelotus")));

          arrayList.add(images);
        }
      }
    } catch (Exception e) {
      e.getMessage();
    } finally {
      if (rawQuery != null) {
        rawQuery.close();
      }
    }
    return arrayList;
  }

  public void updateTitleAndPath(String path, String title, String fileId) {

    ContentValues values = new ContentValues();
    values.put("titlelotus", title);
    values.put("pathlotus", path);
    database.update("location_medialotus", values, "idlotus = ?", new String[]{String.valueOf(fileId)});
    changed = true;
  }

  /**
   * Toggles the hidden marker: image becomes hidden_image, and hidden_image becomes image. A type
   * that contains hidden without the hidden_ prefix, such as hiddenx, is written back unchanged. A
   * null type throws before any update.
   */
  public void updateType(String id, String type) {
    if (!type.contains("hidden")) {
      ContentValues values = new ContentValues();
      String replace = "hidden_" + type;
      Log.d("type_hidden", "updateType: " + replace);
      values.put("typelotus", replace);
      database.update("location_medialotus", values, "idlotus = ?", new String[]{String.valueOf(id)});
    } else {
      ContentValues values2 = new ContentValues();
      type = type.replace("hidden_", "");
      Log.d("type", "updateType: " + type);
      values2.put("typelotus", type);
      database.update("location_medialotus", values2, "idlotus = ?", new String[]{String.valueOf(id)});
    }
    changed = true;
  }
}
