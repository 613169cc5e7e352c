package com.lanbetec.duplicates;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.util.List;

/** Small helpers of the folder picker: a short message, and paths and lists as log text. */
public final class UiUtils {

    private UiUtils() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String formatPath(String path) {
        return new File(path).getAbsolutePath();
    }

    public static String formatList(List<File> files) {
        StringBuilder text = new StringBuilder();
        for (File file : files) {
            text.append(file == null ? "" : file.getName()).append('\n');
        }
        return text.toString();
    }
}
