package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's uninitialized-message exception (not rebuilt here). */
public class UninitializedException extends RuntimeException {

    public UninitializedException(ProtoLiteBase message) {
        // Names the message's class, where protobuf names its missing fields.
        super("Message was missing required fields: " + message.getClass().getName());
    }

    public InvalidMessageException asInvalidMessageException() {
        return new InvalidMessageException(getMessage());
    }

    public ProtoParseException asParseException() {
        return new ProtoParseException(getMessage());
    }
}
