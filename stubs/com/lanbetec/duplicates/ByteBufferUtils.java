package com.lanbetec.duplicates;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Stand-in for the image loader's byte buffer helpers (not served here). */
public final class ByteBufferUtils {

    public static ByteBuffer fromFile(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()).load();
        }
    }
}
