/*
 * Wraps an input stream in a DecodeTask and returns it as an already completed future. A fresh
 * Decoder is built from the configured options for each call. The stream is read through an
 * InputStreamReader, which uses the platform default charset.
 */
package com.lanbetec.duplicates;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamLoader implements ResponseMapper {
    public final DecoderConfig decoderConfig;

    public StreamLoader(DecoderConfig decoderConfig) {
        this.decoderConfig = decoderConfig;
    }

    @Override
    public final CacheEngine apply(Object input) throws DecodeException {
        DecoderConfig decoderConfig = this.decoderConfig;
        InputStream inputStream = (InputStream) input;
        Decoder decoder = new Decoder(decoderConfig.options);

        ReaderSource readerReader = ReaderSource.from(new InputStreamReader(inputStream));
        DecodeTask xml = new DecodeTask(decoder, readerReader);
        return FutureUtils.immediate(xml);
    }
}
