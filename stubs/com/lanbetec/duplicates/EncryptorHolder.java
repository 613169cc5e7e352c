package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's holder of its token encryptor (not rebuilt here): none is made here. */
public class EncryptorHolder {
    public static TokenEncryptor encryptor;
}
