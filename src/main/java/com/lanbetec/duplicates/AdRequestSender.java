/*
 * Builds a request message that holds the app's package name and a content part carrying the given
 * type and a fixed mode. It then opens a client connection that carries that request. Before each
 * write to a builder's instance, the same check runs: if the builder was already built,
 * copyOnWrite is called and the flag is cleared. The connect call sits under the client's lock and
 * its connected flag, so connect runs at most once per client.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.os.Looper;

public final class AdRequestSender {
    public final Context context;
    public final Looper looper;

    public AdRequestSender(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public final void send(String type) {
        ProtoBuilder createBuilder = RequestProto.newBuilder();
        String packageName = context.getPackageName();
        if (createBuilder.isBuilt) {
            createBuilder.copyOnWrite();
            createBuilder.isBuilt = false;
        }
        RequestProto.setPackageName((RequestProto) createBuilder.instance, packageName);
        if (createBuilder.isBuilt) {
            createBuilder.copyOnWrite();
            createBuilder.isBuilt = false;
        }
        // applyDefaults runs after the package name is set and before the content part is
        // attached.
        RequestProto.applyDefaults((RequestProto) createBuilder.instance);
        ProtoBuilder createBuilder2 = RequestContentProto.newBuilder();
        if (createBuilder2.isBuilt) {
            createBuilder2.copyOnWrite();
            createBuilder2.isBuilt = false;
        }
        RequestContentProto.setType((RequestContentProto) createBuilder2.instance, type);
        if (createBuilder2.isBuilt) {
            createBuilder2.copyOnWrite();
            createBuilder2.isBuilt = false;
        }
        // Mode is fixed at 2 for every request sent here.
        RequestContentProto.setMode((RequestContentProto) createBuilder2.instance, 2);
        if (createBuilder.isBuilt) {
            createBuilder.copyOnWrite();
            createBuilder.isBuilt = false;
        }
        // The content builder is built at this point, after its type and mode are set. The outer
        // builder is built only on the next line, once the content is attached.
        RequestProto.setContent((RequestProto) createBuilder.instance, (RequestContentProto) createBuilder2.build());
        // A new client is made on each send, so the lock and flag below guard only this one client
        // instance.
        AdRequestClient requestClient = new AdRequestClient(context, looper, (RequestProto) createBuilder.build());
        synchronized (requestClient.lock) {
            if (!requestClient.connected) {
                requestClient.connected = true;
                requestClient.client.connect();
            }
        }
    }
}
