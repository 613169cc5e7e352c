package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's coded input (not rebuilt here). */
public abstract class CodedInput {
    public CodedInputReader wrapper;
}
