package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NativeAdBase (not rebuilt here). */
public abstract class NativeAdBase {

    public abstract AdAttribution getAttribution();

    public abstract MediaController getMediaController();

    public abstract NativeImage getIcon();

    public abstract ObjectHandle getControllerHandle();

    public abstract ObjectHandle getMediaHandle();

    public abstract ResponseInfo getResponseInfo();

    public abstract String getActionText();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getTitle();

    public abstract double getRating();

    public abstract java.util.List getImages();

    public abstract java.util.List getMediaItems();

    public abstract void release();
}
