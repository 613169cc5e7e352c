package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's metadata of a playing video (not rebuilt here). */
public class VideoMetadata {
    public float frameRate;
    public int bitRate;
    public int width;
    public int height;
    public String videoMime;
    public String videoSampleMime;
    public String videoCodec;
}
