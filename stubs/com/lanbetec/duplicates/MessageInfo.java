package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's raw message description, under the name some files give it (not rebuilt here). */
public class MessageInfo extends RawMessageInfo {

    public MessageInfo(ProtoLiteBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
