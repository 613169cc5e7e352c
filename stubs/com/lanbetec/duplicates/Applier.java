package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Applier (not rebuilt here). */
public interface Applier {

    void apply(MessageBuilder messageBuilder);
}
