package com.lanbetec.duplicates;

/** Stand-in for the image loader's model loader (not served here). */
public interface ItemAdapter<Model, Data> {

    boolean handles(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

    /** The key of a load and the fetcher that loads its data. */
    class LoadData<Data> {
        public final FileRequest sourceKey;
        public final Object fetcher;

        public LoadData(FileRequest sourceKey, DataLoader<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }

        public LoadData(FileRequest sourceKey, Fetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
