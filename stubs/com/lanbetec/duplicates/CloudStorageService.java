package com.lanbetec.duplicates;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud SDK's storage interface that every provider implements. Each call asks
 * the licence server first, which refuses, so each ends in a CloudException. The sign-in state is
 * a string map that persist() writes out and restore() reads back.
 */
public abstract class CloudStorageService {
    /** Provider options, e.g. "advanced_auth". */
    public Map<String, Object> params = new HashMap<>();
    public final Context context;
    public final String name;
    /** The sign-in state (tokens) as the provider's session string holds it. */
    private Map<String, String> session = new LinkedHashMap<>();

    protected CloudStorageService(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** The session as a string, to be kept across starts. */
    public String persist() {
        return new Gson().toJson(session);
    }

    /** Takes back a session string made by persist(); one that cannot be read throws. */
    public void restore(String persisted) throws CloudException {
        Map<String, String> read;
        try {
            read = new Gson().fromJson(persisted, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
        } catch (JsonParseException e) {
            throw new CloudException(name + ": the saved session can't be read: " + e.getMessage());
        }
        if (read == null) {
            throw new CloudException(name + ": the saved session is empty.");
        }
        session = read;
    }

    /** The files and folders in a folder. */
    public List<CloudMetaData> getChildren(String folderPath) throws CloudException {
        throw CloudRailConfig.askLicenceServer(name);
    }

    /** The files whose names hold the query. */
    public List<CloudMetaData> search(String query) throws CloudException {
        throw CloudRailConfig.askLicenceServer(name);
    }

    /** Sends a file's bytes to a path. */
    public void upload(String path, InputStream stream, long size, boolean overwrite) throws CloudException {
        throw CloudRailConfig.askLicenceServer(name);
    }

    /** The bytes of a file. */
    public InputStream download(String path) throws CloudException {
        throw CloudRailConfig.askLicenceServer(name);
    }
}
