/*
 * Sends one onMetadataEvent to a player holder's data source, carrying the frame rate, bit rate,
 * resolution and the three mime and codec strings from a VideoMetadata. run requires the holder to
 * be a PlayerHolderImpl. It sends only when the METADATA_ENABLED flag is true and both the data
 * source and the metadata are non-null.
 */
package com.lanbetec.duplicates;

import java.util.HashMap;

/**
 * A task to send video metadata events.
 */
public final class MetadataEventTask implements Runnable {
    public final MetadataOwner owner;
    public final VideoMetadata metadata;

    public MetadataEventTask(MetadataOwner owner, VideoMetadata videoMetadata) {
        this.owner = owner;
        this.metadata = videoMetadata;
    }

    @Override
    public final void run() {
        PlayerHolder holder = owner.holder;
        DataSourceImpl dataSource = (DataSourceImpl) ((PlayerHolderImpl) holder).sourceRef.get();
        if ((Boolean) AdsSettings.settings.flags.getValue(AdsFlags.METADATA_ENABLED)
                && dataSource != null && metadata != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("frameRate", String.valueOf(metadata.frameRate));
            data.put("bitRate", String.valueOf(metadata.bitRate));
            // Width 1920 and height 1080 give resolution 1920x1080.
            data.put("resolution", metadata.width + "x" + metadata.height);
            data.put("videoMime", metadata.videoMime);
            data.put("videoSampleMime", metadata.videoSampleMime);
            data.put("videoCodec", metadata.videoCodec);
            dataSource.dispatchEvent("onMetadataEvent", data);
        }
    }
}
