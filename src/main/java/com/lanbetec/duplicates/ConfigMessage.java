/*
 * Defines a lite protobuf-style message whose one shared default instance is created and
 * registered with ProtoLiteBase when the class loads. dynamicMethod maps an integer code to that
 * default, a fresh instance, a DefaultInstance, a RawMessageInfo built from the default, or a byte
 * of 1.
 */
package com.lanbetec.duplicates;

public final class ConfigMessage
        extends ProtoLiteBase
        implements Source {

    private static final ConfigMessage DEFAULT_INSTANCE;

    private int bitField;
    private long sizeBytes;
    private int count;
    private boolean enabled;
    private long createdAt;
    private RepeatedField items = RepeatedFieldImpl.EMPTY;

    static {
        ConfigMessage config = new ConfigMessage();
        DEFAULT_INSTANCE = config;
        ProtoLiteBase.registerDefaultInstance(ConfigMessage.class, config);
    }

    @Override
    public final Object dynamicMethod(int m, Object o, Object o2) {
        // Codes are shifted down by one: 1 gives byte 1, 3 message info, 4 a new message, 5 a
        // DefaultInstance, 6 the shared default; 2 and any other code return null.
        switch (m - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                return new DefaultInstance();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
