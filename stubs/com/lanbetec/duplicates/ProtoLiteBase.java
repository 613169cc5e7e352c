package com.lanbetec.duplicates;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the protocol-buffer runtime's generated lite message base (not rebuilt here). It
 * keeps default instances and answers the generated dispatch; parsing and serialising are not
 * rebuilt. Generated classes name the dispatch dynamicMethod or dispatch; each gives one of the two.
 */
public abstract class ProtoLiteBase implements SourceData {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    private static final Map<Class<?>, ProtoLiteBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatch(method, arg0, arg1);
    }

    public Object dispatch(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    public SourceData getSource() {
        return (SourceData) dynamicMethod(GET_DEFAULT_INSTANCE, null, null);
    }

    public Object createBuilder() {
        return dynamicMethod(NEW_BUILDER, null, null);
    }

    public Object makeBuilder() {
        return createBuilder();
    }

    /**
     * A reply that is not a Byte counts as initialized here, where protobuf checks required fields
     * through the message's schema instead.
     */
    public boolean isInitialized() {
        Object memoized = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null, null);
        return !(memoized instanceof Byte) || ((Byte) memoized) == 1;
    }

    /**
     * This always throws in this stub, while protobuf's toByteArray returns the encoded message.
     */
    public byte[] toByteArray() {
        throw new UnsupportedOperationException("protobuf serialisation is not rebuilt here");
    }

    public static void registerDefaultInstance(Class type, ProtoLiteBase instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static void register(Class type, ProtoLiteBase instance) {
        registerDefaultInstance(type, instance);
    }

    public static void registerDefault(Class type, ProtoLiteBase instance) {
        registerDefaultInstance(type, instance);
    }

    public static ProtoLiteBase defaultInstanceOf(Class type) {
        return DEFAULT_INSTANCES.get(type);
    }

    public static void checkInitialized(ProtoLiteBase message) {
        if (message != null && !message.isInitialized()) {
            throw new UninitializedException(message);
        }
    }

    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static ProtoList mutableCopyOf(ProtoList list) {
        return mutableCopy(list);
    }

    /**
     * This throws for any input here, where protobuf parses the data into a new message.
     */
    public static Object parseFrom(ProtoLiteBase defaultInstance, Object data, Object registry) {
        throw new UnsupportedOperationException("protobuf parsing is not rebuilt here");
    }

    public static Object parsePartialFrom(ProtoLiteBase defaultInstance, byte[] data, int offset, int length, Object registry) throws InvalidMessageException {
        throw new UnsupportedOperationException("protobuf parsing is not rebuilt here");
    }

    public static Object parseMessage(ProtoLiteBase defaultInstance, Object data, Object registry) {
        return parseFrom(defaultInstance, data, registry);
    }
}
