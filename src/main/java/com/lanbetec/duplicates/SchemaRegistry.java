/*
 * Caches protobuf message schemas by message class. On first use, getSchema builds a schema from
 * the class's layout, picking lite or full runtime handlers and deciding whether extension support
 * is included, then stores it with putIfAbsent so concurrent callers settle on one instance.
 * DEFAULT is a shared registry created when the class loads.
 */
package com.lanbetec.duplicates;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT;
    /**
     * Maps each message Class to its built SchemaHandle; ConcurrentHashMap allows lookups and
     * inserts without an external lock.
     */
    public final ConcurrentMap messageInfoCache = new ConcurrentHashMap();
    public final SchemaSource schemaFactory;

    static {
        SchemaRegistry registry = new SchemaRegistry();
        DEFAULT = registry;
    }

    public SchemaRegistry() {
        this.schemaFactory = createSchemaFactory();
    }

    public final SchemaHandle getSchema(Class cls) {
        Charset charset = ProtoCharsets.UTF_8;
        Objects.requireNonNull(cls, "messageType");
        // On a cache hit, the stored schema is returned without building a new one.
        SchemaHandle schema = (SchemaHandle) this.messageInfoCache.get(cls);
        if (schema == null) {
            DefaultSchemaSource factory = (DefaultSchemaSource) this.schemaFactory;
            Objects.requireNonNull(factory);
            // Lite classes are always accepted. Other classes are rejected only when the full
            // runtime's generated base class is present and the class does not extend it.
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                Class generatedMessageClass = SchemaSupport.generatedMessageClass;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageLayout layout = factory.layoutFactory.layoutFor(cls);
            // Message-set layouts get a MessageSetHandler around the default instance, using lite
            // or full unknown-field and extension handlers to match the class.
            if (layout.isMessageSet()) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    schema = new MessageSetHandler(SchemaSupport.liteUnknownFields, ExtensionHandlers.lite, layout.getDefaultInstance());
                } else {
                    ExtensionHandler extensions = ExtensionHandlers.full;
                    // A full schema that needs extensions cannot be built while the full extension
                    // handler is null, so this throws IllegalStateException.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = new MessageSetHandler(SchemaSupport.fullUnknownFields, extensions, layout.getDefaultInstance());
                }
            } else if (LiteMessage.class.isAssignableFrom(cls)) {
                // Syntax 1 messages are built with extension support
                if (layout.getSyntax() == 1) {
                    schema = StructuredSchema.create(layout, InstanceFactories.lite, ListFieldHandler.lite, SchemaSupport.liteUnknownFields, ExtensionHandlers.lite, MapFieldHandler.lite);
                } else {
                    // Lite messages with any syntax other than 1 still use lite unknown fields but
                    // get no extension handler.
                    schema = StructuredSchema.create(layout, InstanceFactories.lite, ListFieldHandler.lite, SchemaSupport.liteUnknownFields, null, MapFieldHandler.lite);
                }
            } else if (layout.getSyntax() == 1) {
                ExtensionHandler extensions = ExtensionHandlers.full;
                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = StructuredSchema.create(layout, InstanceFactories.full, ListFieldHandler.full, SchemaSupport.fullUnknownFields, extensions, MapFieldHandler.full);
            } else {
                // Full messages with any syntax other than 1 use the proto3 unknown-field handler
                // and no extension handler.
                schema = StructuredSchema.create(layout, InstanceFactories.full, ListFieldHandler.full, SchemaSupport.proto3UnknownFields, null, MapFieldHandler.full);
            }

            // If two threads build the same class's schema at once, putIfAbsent keeps the first
            // one stored and the other thread returns that one, so all callers share a single
            // instance per class.
            SchemaHandle existing = (SchemaHandle) this.messageInfoCache.putIfAbsent(cls, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }

    private static SchemaSource createSchemaFactory() {
        try {
            return new DefaultSchemaSource();
        } catch (Throwable ex) {
            // A failure while creating the source is rethrown as it is, so it surfaces during
            // DEFAULT's static initialisation.
            throw ex;
        }
    }
}
