/*
 * A lite message with a name, title, start time, end time and duration, built around a registered
 * DEFAULT_INSTANCE. Each static setter stores a value and marks it present in bitField. parseFrom
 * either hands parsing to ProtoLiteBase with the caller's registry or, with the default registry,
 * drives the schema itself. In that second path every failure comes out as a ProtoParseException
 * or as the original runtime exception.
 */
package com.lanbetec.duplicates;

import java.io.IOException;

public final class TimingProtoMessage extends ProtoLiteBase implements Source {
    private static final TimingProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private long duration;
    private long endTime;
    /**
     * String fields start as "", so getName and getTitle do not return null when unset.
     */
    private String name = "";
    private long startTime;
    private String title = "";

    public final String getTitle() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    static {
        TimingProtoMessage timingProtoMessage = new TimingProtoMessage();
        DEFAULT_INSTANCE = timingProtoMessage;
        ProtoLiteBase.registerDefaultInstance(TimingProtoMessage.class, timingProtoMessage);
    }

    public static TimingProtoMessage parseFrom(ProtoBytes bytes) {
        try {
            TimingProtoMessage defaultInstance = TimingProtoMessage.DEFAULT_INSTANCE;
            ProtoRegistry registry = ProtoRegistry.getDefault();
            ProtoReader reader = bytes.newReader();
            // Code 4 maps to case 3 in dynamicMethod and yields a fresh empty TimingProtoMessage
            // to parse into.
            ProtoLiteBase message = (ProtoLiteBase) defaultInstance.dynamicMethod(4, null, null);
            try {
                ProtoSchema schema = SchemaRegistry.DEFAULT.getSchema(message.getClass());
                schema.mergeFrom(message, ReaderAdapter.forReader(reader), registry);
                schema.makeImmutable(message);
            } catch (ProtoParseException e) {
                // A parse error caused by I/O is wrapped in a new ProtoParseException; any other
                // passes through as it is.
                throw e.ioFailure ? new ProtoParseException(e) : e;
            } catch (UninitializedException e) {
                throw e.asParseException();
            } catch (IOException e) {
                // An IOException carrying a ProtoParseException is unwrapped to it; any other
                // IOException is wrapped.
                if (e.getCause() instanceof ProtoParseException) {
                    throw (ProtoParseException) e.getCause();
                }
                throw new ProtoParseException(e);
            } catch (RuntimeException e) {
                // A runtime exception is unwrapped only when its cause is a ProtoParseException;
                // otherwise it is rethrown unchanged.
                if (e.getCause() instanceof ProtoParseException) {
                    throw (ProtoParseException) e.getCause();
                }
                throw e;
            }
            try {
                // Fails if the last tag read is not 0, so input that stopped at any other tag is
                // rejected.
                reader.checkLastTag(0);
            } catch (ProtoParseException e) {
                throw e;
            }
            ProtoLiteBase.checkInitialized(message);
            ProtoLiteBase.checkInitialized(message);
            return (TimingProtoMessage) message;
        } catch (Throwable thrown) {
            // Lets checked parse exceptions escape even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static TimingProtoMessage parseFrom(ProtoBytes bytes, ProtoRegistry registry) {
        // Unlike the single-argument overload, this leaves parsing to ProtoLiteBase with the
        // registry passed in.
        return (TimingProtoMessage) ProtoLiteBase.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setName(TimingProtoMessage message, String name) {
        // A null name throws NullPointerException here, before bitField changes.
        name.getClass();
        // Presence bits are name 1, title 2, start time 4, end time 8 and duration 0x10; setting
        // name and then duration leaves bitField at 0x11.
        message.bitField |= 1;
        message.name = name;
    }

    public static void setTitle(TimingProtoMessage message, String title) {
        title.getClass();
        message.bitField |= 2;
        message.title = title;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // As in ProtoInfoMessage, codes shift by one: 4 creates an empty message, 5 creates a
        // builder and 6 returns DEFAULT_INSTANCE.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TimingProtoMessage();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TimingProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimingProtoMessage emptyInstance() {
        // Returns the same DEFAULT_INSTANCE as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    public static void setDuration(TimingProtoMessage message, long duration) {
        message.bitField |= 0x10;
        message.duration = duration;
    }

    public static void setStartTime(TimingProtoMessage message, long startTime) {
        message.bitField |= 4;
        message.startTime = startTime;
    }

    public static void setEndTime(TimingProtoMessage message, long endTime) {
        message.bitField |= 8;
        message.endTime = endTime;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
