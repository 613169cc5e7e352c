/*
 * Message type with no fields of its own. It registers its default instance when the class loads
 * and answers the generic runtime's dynamicMethod requests.
 */
package com.lanbetec.duplicates;

public final class ProtoMessage extends ProtoLiteBase implements Source {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        ProtoLiteBase.register(ProtoMessage.class, protoMessage);
    }

    private int bitField;
    private ByteData unknownFields = ByteData.EMPTY;

    @Override
    public final Object dynamicMethod(int method, Object a1, Object a2) {
        // The method code is shifted down by one: code 1 returns byte 1, 3 the schema info, 4 a
        // new message, 5 a builder and 6 the shared default instance. Code 2 and any other code
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
