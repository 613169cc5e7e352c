package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): it keeps its fields; serialising is not rebuilt. */
public class SignalProto extends PlainProtoMessage {
    private static final SignalProto DEFAULT_INSTANCE = new SignalProto();

    public long startTime;
    public long endTime;
    public long duration;

    static {
        registerDefaultInstance(SignalProto.class, DEFAULT_INSTANCE);
    }

    public static SignalSettings newBuilder() {
        return new SignalSettings(DEFAULT_INSTANCE);
    }

    public static void setStartTime(SignalProto message, long value) {
        message.startTime = value;
    }

    public static void setEndTime(SignalProto message, long value) {
        message.endTime = value;
    }

    public static void setDuration(SignalProto message, long value) {
        message.duration = value;
    }

    public byte[] serialize() {
        return toByteArray();
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new SignalProto();
    }
}
