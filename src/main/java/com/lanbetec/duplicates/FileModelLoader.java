/*
 * Loads data for a File through a pluggable FileOpener. The loader pairs each file with a cache
 * key and a fetcher; the fetcher opens the file when asked and keeps what it opened so that
 * cleanup can close it. Factories create one loader per request, all sharing a single opener, and
 * two ready-made variants supply openers for ParcelFileDescriptor and InputStream.
 */
package com.lanbetec.duplicates;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileModelLoader<Data>
    implements ItemAdapter
{

    /**
     * Shared by every fetcher this loader creates.
     */
    public final FileOpener<Data> decoder;

    public FileModelLoader(FileOpener<Data> fileopener)
    {
        decoder = fileopener;
    }

    @Override
    public ItemAdapter.LoadData buildLoadData(Object obj, int i, int j, LoadOptions loadoptions)
    {
        File file = (File)obj;
        return new ItemAdapter.LoadData<>(new SimpleKey(file), new FileDataFetcher<>(file, decoder));
    }

    @Override
    public boolean handles(Object obj)
    {
        File file = (File)obj;
        return true;
    }


    public static final class FileDataFetcher<Data>
        implements Fetcher<Data>
    {

        /**
         * Set only by a successful loadData and null until then, which lets cleanup skip closing.
         */
        public Data data;
        public final File file;
        public final FileOpener<Data> opener;

        @Override
        public void cancel()
        {
        }

        @Override
        public void cleanup()
        {
            Data current = data;
            // Close failures are swallowed so cleanup itself never throws.
            if (current != null)
            {
                try
                {
                    opener.close(current);
                }
                catch (IOException ioexception)
                {
                }
            }
        }

        @Override
        public Class<Data> getDataClass()
        {
            return opener.getDataClass();
        }

        @Override
        public DataSource getDataSource()
        {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(LoadPriority priority, Fetcher.Callback<? super Data> callback)
        {
            Data result;
            try
            {
                result = data = opener.open(file);
            }
            catch (FileNotFoundException e)
            {
                if (Log.isLoggable("FileLoader", 3))
                {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                callback.onFailed(e);
                return;
            }
            callback.onReady(result);
        }

        public FileDataFetcher(File file1, FileOpener<Data> fileopener)
        {
            file = file1;
            opener = fileopener;
        }
    }


    public static class FileLoaderFactory<Data>
        implements ItemFactory<File, Data>
    {

        public final FileOpener<Data> opener;

        @Override
        public final ItemAdapter<File, Data> create(ItemRequest itemrequest)
        {
            return new FileModelLoader<>(opener);
        }

        public FileLoaderFactory(FileOpener<Data> fileopener)
        {
            opener = fileopener;
        }
    }

    public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor>
    {

        public FileDescriptorFactory()
        {
            // Opens a ParcelFileDescriptor with fixed mode flags and closes it through the
            // descriptor itself.
            super(new FileOpener<ParcelFileDescriptor>() {

                @Override
                public Class<ParcelFileDescriptor> getDataClass()
                {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public ParcelFileDescriptor open(File file)
                    throws FileNotFoundException
                {
                    return ParcelFileDescriptor.open(file, 0x10000000);
                }

                @Override
                public void close(ParcelFileDescriptor descriptor)
                    throws IOException
                {
                    descriptor.close();
                }

            });
        }
    }


    /**
     * Contract the fetcher relies on: open must signal a missing file with FileNotFoundException
     * so loadData can report failure, and close releases what open returned.
     */
    public interface FileOpener<Data>
    {

        public abstract Class<Data> getDataClass();

        public abstract Data open(File file)
            throws FileNotFoundException;

        public abstract void close(Data data)
            throws IOException;
    }

    public static class FileStreamFactory extends FileLoaderFactory<InputStream>
    {

        public FileStreamFactory()
        {
            // Opens a FileInputStream, which stays open until the fetcher's cleanup closes it.
            super(new FileOpener<InputStream>() {

                @Override
                public Class<InputStream> getDataClass()
                {
                    return InputStream.class;
                }

                @Override
                public InputStream open(File file)
                    throws FileNotFoundException
                {
                    return new FileInputStream(file);
                }

                @Override
                public void close(InputStream stream)
                    throws IOException
                {
                    stream.close();
                }

            });
        }
    }

}
