/*
 * Message type with an int flags field and a ChecksumEntry field, built on ProtoMessageBase and
 * its layout-driven parsing. The static helpers mutate the instance they are given directly.
 * parseFrom and newBuilder both go through DEFAULT_INSTANCE, which the static block creates and
 * registers with ProtoMessageBase when the class loads.
 */
package com.lanbetec.duplicates;

public final class FileChecksumMessage extends
        ProtoMessageBase implements
        MessageAccessor {
    private int flags_;

    private ChecksumEntry checksums_;

    public final int getFlags() {
        return this.flags_;
    }

    public static void clearFlags(FileChecksumMessage message) {
        message.flags_ = 0;
    }

    public final ChecksumEntry getChecksums() {
        ChecksumEntry checksums;
        checksums = this.checksums_;
        // An unset field reads as ChecksumEntry's default instance, so callers never get null.
        return checksums == null ? ChecksumEntry.getDefaultInstance() : checksums;
    }

    public static void setChecksums(FileChecksumMessage message, ChecksumEntry value) {
        // Calling getClass throws NullPointerException for a null value before the field is
        // assigned.
        value.getClass();
        message.checksums_ = value;
    }

    public static FileChecksumMessage parseFrom(ProtoInput data, ExtensionTable extensionRegistry) {
        return (FileChecksumMessage) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileChecksumBuilder newBuilder() {
        return (FileChecksumBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(
            int method, Object arg1, Object arg2) {
        // Dispatch is on method minus 1: method 1 returns the byte 1, method 3 the layout, 4 a new
        // empty message, 5 a new builder and 6 the default instance; method 2 and any other value
        // return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        ""
                };
                String info = "";
                return new MessageLayout(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new FileChecksumMessage();
            }
            case 4: {
                return
                        new FileChecksumBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    private static final FileChecksumMessage DEFAULT_INSTANCE;

    static {
        FileChecksumMessage fileChecksum =
                new FileChecksumMessage();
        DEFAULT_INSTANCE = fileChecksum;
        ProtoMessageBase.registerDefaultInstance(FileChecksumMessage.class, fileChecksum);
    }

    public static FileChecksumMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
