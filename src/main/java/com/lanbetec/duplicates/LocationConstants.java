package com.lanbetec.duplicates;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The location database: one table, location_medialotus, with a row per photo or video that has a
 * place (its city, state, country and area from the Geocoder). The scan stores a path only when it
 * has no row yet.
 */
public class LocationConstants extends SQLiteOpenHelper {

    /** Schema version of the location database. */
    public static int version = 1;

    public LocationConstants(Context context) {
        super(context, "location_lotus.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table location_medialotus (idlotus integer, titlelotus text,"
                + " pathlotus text, sizelotus text, folderlotus text, folder_idlotus text,"
                + " folder_pathlotus text, arealotus text, citylotus text, statelotus text,"
                + " countrylotus text, datelotus text, typelotus text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists location_medialotus");
        onCreate(db);
    }
}
