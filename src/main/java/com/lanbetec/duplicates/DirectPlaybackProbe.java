/*
 * Asks the platform which audio encodings, and how many channels, the device supports for direct
 * playback. Each candidate gets its own AudioFormat, tested with
 * AudioTrack.isDirectPlaybackSupported under one shared set of attributes.
 */
package com.lanbetec.duplicates;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Iterator;
import java.util.Objects;

public final class DirectPlaybackProbe
{
    public static final AudioAttributes DEFAULT_ATTRIBUTES = (new AudioAttributes.Builder()).setUsage(1).setContentType(3).setFlags(0).build();

    /**
     * Counts run from 8 down to 1, so the first accepted one is the highest: if 8 and 7 are
     * rejected and 6 accepted, the result is 6; 0 means none was accepted.
     */
    public static int findMaxChannelCount(int encoding, int sampleRate)
    {
        for (int j = 8; j > 0; j--)
        {
            AudioFormat audioformat = (new AudioFormat.Builder()).setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(MediaUtil.getChannelMask(j)).build();
            if (AudioTrack.isDirectPlaybackSupported(audioformat, DEFAULT_ATTRIBUTES))
            {
                return j;
            }
        }

        return 0;
    }

    public static int[] getSupportedEncodings()
    {
        ValueListBuilder builder = ValueList.builder();
        ValueMap encodings = AudioFormats.encodingMap;
        // Built lazily and stored on the shared map so later calls reuse it.
        ValueSet keys = encodings.keySet;
        if (keys == null)
        {
            keys = encodings.createKeySet();
            encodings.keySet = keys;
        }
        Iterator iterator = keys.elementIterator();
        while (iterator.hasNext())
        {
            int encoding = (Integer) iterator.next();
            // Only one channel mask at 48000 Hz is probed for each encoding.
            AudioFormat audioformat = (new AudioFormat.Builder()).setChannelMask(12).setEncoding(encoding).setSampleRate(48000).build();
            if (AudioTrack.isDirectPlaybackSupported(audioformat, DEFAULT_ATTRIBUTES))
            {
                builder.add(encoding);
            }
        }
        // Added whatever the probe found, so the returned array is never empty.
        builder.add(2);
        Object[] values = builder.build().toArray();
        int[] result = new int[values.length];
        for (int i = 0; i < result.length; i++)
        {
            Object value = values[i];
            // A null element would throw here; each value is unboxed through Number.
            Objects.requireNonNull(value);
            result[i] = ((Number) value).intValue();
        }

        return result;
    }

}
