/*
 * Declares only abstract accessors and a reset hook, leaving storage to subclasses. It also nests
 * a builder, an options type and a listener that receives a finished item.
 */
package com.lanbetec.duplicates;

/**
 * A media item representation.
 */
public abstract class MediaItem {

    public abstract Object getPayload();

    public abstract ItemSource getSource();

    public abstract String getKey();

    public abstract String getPath();

    public abstract String getLabel();

    public abstract String getDescription();

    public abstract String getSubtitle();

    /**
     * The score is a boxed Double, so an implementation may return null.
     */
    public abstract Double getScore();

    public abstract Options getState();

    public abstract void reset();

    public abstract static class Builder {
    }

    public interface ResultListener {
        void onResult(MediaItem mediaItem);
    }

    public abstract static class Options {
    }
}
