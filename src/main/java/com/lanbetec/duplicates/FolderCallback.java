/*
 * Single-method callback that takes an output file and its MIME type.
 */
package com.lanbetec.duplicates;

import java.io.File;

public interface FolderCallback {
    void saveFile(File outputFile, String mimeType);
}
