/*
 * Declares a renderer's lifecycle: enabling it with a configuration, formats and a stream,
 * starting, rendering at a position, stopping, disabling and resetting. It also declares queries
 * for state, readiness and end of stream. enable, render, handleMessage and setCurrentStreamFinal
 * may throw PlaybackException.
 */
package com.lanbetec.duplicates;

public interface MediaRenderer {
    void setIndex(int renderIndex);
    RendererCapabilities getCapabilities();
    void replaceStream(Format[] formats, ResourcePair resourcePair, long offsetUs);
    void handleMessage(int messageType, Object message) throws PlaybackException;
    int getTrackType();
    void setCurrentStreamFinal(long streamOffsetUs) throws PlaybackException;
    void start();
    void stop();
    void disable();
    void reset();
    boolean isReady();
    boolean isEnded();
    boolean hasReadStreamEnd();
    boolean isStreamFinal();
    void render(long positionUs, long elapsedRealtimeUs) throws PlaybackException;
    void maybeThrowStreamError();
    int getState();
    ResourcePair getStream();
    StreamExpiration getStreamExpiration();
    void enable(RendererConfiguration configuration, Format[] formats, ResourcePair stream, long positionUs,
                boolean joining, long streamOffsetUs) throws PlaybackException;
}
