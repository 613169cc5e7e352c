/*
 * Success listener whose constructor discards its arguments and whose onResult does nothing.
 */
package com.lanbetec.duplicates;

public final class PlaybackEventListener
    implements SuccessListener
{

    public PlaybackEventListener(SessionStore sessionStore, PlaybackSession session, PlaybackConfig config) { }

    @Override
    public final void onResult(Object obj) { }
}
