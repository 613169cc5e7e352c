/*
 * Contract for resolving a file request, either through a listener or by returning a File
 * directly.
 */
package com.lanbetec.duplicates;

import java.io.File;

public interface FileResolver {

    interface Listener {
    }

    public abstract void resolve(FileRequest file, Listener listener);

    public static interface Callback {
    }

    public File getFile(FileRequest file);
}
