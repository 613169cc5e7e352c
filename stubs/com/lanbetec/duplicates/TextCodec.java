package com.lanbetec.duplicates;

import android.util.Base64;

/** Stand-in for the ads SDK's text codec of tokens (not rebuilt here): base64, URL-safe when asked. */
public class TextCodec {

    public static String encode(byte[] data, boolean urlSafe) {
        return Base64.encodeToString(data, urlSafe ? Base64.NO_WRAP | Base64.URL_SAFE : Base64.NO_WRAP);
    }
}
