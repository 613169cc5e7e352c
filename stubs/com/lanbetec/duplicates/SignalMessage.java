package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): it keeps its fields; serialising is not rebuilt. */
public class SignalMessage extends PlainProtoMessage {
    private static final SignalMessage DEFAULT_INSTANCE = new SignalMessage();

    public String token = "";
    public long count;
    public String tag = "";
    public String note = "";
    public String extra = "";
    public long touchX;
    public long touchY;

    static {
        registerDefaultInstance(SignalMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public static void setToken(SignalMessage message, String value) {
        message.token = value;
    }

    public static void setCount(SignalMessage message, long value) {
        message.count = value;
    }

    public static void setTag(SignalMessage message, String value) {
        message.tag = value;
    }

    public static void setNote(SignalMessage message, String value) {
        message.note = value;
    }

    public static void setExtra(SignalMessage message, String value) {
        message.extra = value;
    }

    public static void setTouchX(SignalMessage message, long value) {
        message.touchX = value;
    }

    public static void setTouchY(SignalMessage message, long value) {
        message.touchY = value;
    }

    public String checksum = "";

    /**
     * Presence here means a non-empty checksum, unlike generated protobuf messages, where a
     * presence bit makes even a set empty string count.
     */
    public boolean hasChecksum() {
        return !checksum.isEmpty();
    }

    public String getChecksum() {
        return checksum;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new SignalMessage();
    }
}
