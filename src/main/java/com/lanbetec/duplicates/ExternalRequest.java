/*
 * Protobuf-lite style message holding an int count and a ProtoBytes payload. One default instance
 * is created and registered when the class loads, and newBuilder and parseFrom both start from it.
 * dynamicMethod answers the runtime's numbered requests, and the static setters write the fields
 * of a given instance directly.
 */
package com.lanbetec.duplicates;

public final class ExternalRequest extends ProtoLiteBase implements ProtoMessageView {
    private static final ExternalRequest DEFAULT_INSTANCE;
    private int count_;
    private ProtoBytes payload_ = ProtoBytes.EMPTY;

    static {
        ExternalRequest defaultInstance = new ExternalRequest();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ExternalRequest.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method - 1: 0 returns byte 1, 2 returns a MessageLayout over the default
        // instance, 3 a new empty message, 4 a new builder and 5 the default instance, while 1 and
        // any other value return null. For example, method 5 gives i = 4 and so a builder.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ExternalRequestBuilder(null);
                }
                return new ExternalRequest();
            }
            Object objArr[] = new Object[2];
            objArr[0] = "";
            objArr[1] = "";
            return new MessageLayout(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    public static ExternalRequestBuilder newBuilder() {
        return (ExternalRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ExternalRequest parseFrom(ProtoBytes data, ExtensionTable extensionRegistry) {
        return (ExternalRequest) ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ExternalRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearCount(ExternalRequest externalRequest) {
        externalRequest.count_ = 0;
    }

    public static void setPayload(ExternalRequest externalRequest, ProtoBytes values) {
        externalRequest.payload_ = values;
    }

    public final int getCount() {
        return this.count_;
    }

    public final ProtoBytes getPayload() {
        return this.payload_;
    }
}
