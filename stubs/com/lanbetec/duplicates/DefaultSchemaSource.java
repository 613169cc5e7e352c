package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's default schema source (not rebuilt here). */
public class DefaultSchemaSource implements SchemaSource {
    public final LayoutFactory layoutFactory = new LayoutFactory();

    /** Gives the description of a generated message from its default instance. */
    public static class LayoutFactory {

        public MessageLayout layoutFor(Class type) {
            ProtoLiteBase instance = ProtoLiteBase.defaultInstanceOf(type);
            RawMessageInfo info = (RawMessageInfo) instance.dynamicMethod(3, null, null);
            return new MessageLayout(info.defaultInstance, info.info, info.objects);
        }
    }
}
