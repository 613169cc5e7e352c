/*
 * Builds an event by calling Preconditions.y0 with the channel source and 14, preparing it and
 * setting as payload the URL run through the channel encoder. It then either sends the built event
 * to the channel sink, or attaches the builder to the given listener and flushes that listener.
 */
package com.lanbetec.duplicates;

public final class SendRequestRunnable implements Runnable {
    public final RequestChannel channel;
    public final String url;
    public final SessionWrapper listener;

    public SendRequestRunnable(RequestChannel channel, String url, SessionWrapper listener) {
        this.channel = channel;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RequestChannel channel = this.channel;
        String url = this.url;
        SessionWrapper listener = this.listener;
        EventBuilder builder = Preconditions.y0(channel.source, 14);
        builder.prepare();
        builder.setPayload(channel.encoder.encode(url));
        // A null listener sends the event straight to the sink; otherwise the builder itself is
        // attached, and build is not called here.
        if (listener == null) {
            channel.sink.send(builder.build());
            return;
        }
        listener.attach(builder);
        listener.flush();
    }
}
