package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's field reader over a coded input (not rebuilt here). */
public class CodedInputReader {
    public final CodedInput input;

    public CodedInputReader(CodedInput input) {
        this.input = input;
        input.wrapper = this;
    }
}
