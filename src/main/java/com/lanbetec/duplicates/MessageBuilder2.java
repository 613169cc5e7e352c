/*
 * Builds a ProtoMessage2, starting from its default instance held by BaseSession. Each setter
 * calls copyOnWrite and clears isBuilt only when the last state was built, so setters called in a
 * row copy once. Each setter returns this for chaining.
 */
package com.lanbetec.duplicates;

public final class MessageBuilder2 extends BaseSession implements MessageOrBuilder {
    public MessageBuilder2() {
        super(ProtoMessage2.getDefaultInstance());
    }

    public final MessageBuilder2 setValue(int value) {
        if(this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ProtoMessage2.setValue((ProtoMessage2)this.instance, value);
        return this;
    }

    public final MessageBuilder2 setData(ProtoByteString data) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ProtoMessage2.setData((ProtoMessage2) this.instance, data);
        return this;
    }
}
