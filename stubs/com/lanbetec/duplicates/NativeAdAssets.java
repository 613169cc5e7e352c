package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NativeAdAssets (not rebuilt here). */
public abstract class NativeAdAssets {
    public AdAttribution attribution;
    public double rating;

    public abstract String getActionText();

    public abstract String getBody();

    public abstract NativeImage getIcon();

    public abstract java.util.List getImages();

    public abstract MediaController getMediaController();

    public abstract ObjectHandle getMediaHandle();

    public abstract java.util.List getMediaItems();

    public abstract Object getMediaSource();

    public abstract String getString(String text);

    public abstract String getTitle();
}
