/*
 * Model loader that turns any File into a ByteBuffer from local storage. buildLoadData keys the
 * load by the file and hands the work to FileByteBufferFetcher, which reads synchronously on the
 * calling thread. The fetcher reports either the buffer or the IOException through its callback.
 * The nested factory creates a new loader for each request.
 */
package com.lanbetec.duplicates;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileLoader implements ItemAdapter<File, ByteBuffer> {

    @Override
    public boolean handles(File file) {
        return true;
    }

    @Override
    public ItemAdapter.LoadData<ByteBuffer> buildLoadData(File file, int width, int height, LoadOptions options) {
        // Width, height and options are ignored; the key is built from the file alone.
        return new ItemAdapter.LoadData<>(new SimpleKey(file), new FileByteBufferFetcher(file));
    }

    public static class FileByteBufferFactory implements ItemFactory<File, ByteBuffer> {
        @Override
        public ItemAdapter<File, ByteBuffer> create(ItemRequest multiFactory) {
            return new ByteBufferFileLoader();
        }

    }

    public static final class FileByteBufferFetcher implements DataLoader<ByteBuffer> {
        public final File file;

        public FileByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(LoadPriority priority, final DataLoader.Callback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtils.fromFile(file);
            } catch (IOException e) {
                // The exception is logged only when debug logging is enabled for this tag, but it
                // is always passed to the callback.
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }

                callback.onLoadFailed(e);
                return;
            }

            callback.onDataReady(result);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        /**
         * Nothing to cancel, because the read finishes inside loadData before it returns.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
