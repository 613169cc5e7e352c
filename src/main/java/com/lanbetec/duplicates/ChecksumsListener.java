/*
 * Bridges PackageManager's checksum callback to a ResultFuture. onChecksumsReady completes the
 * future on each path: with the hex form of the first checksum whose type is 8, or with null when
 * the list is null, holds no such entry, or any Throwable is thrown while reading it.
 */
package com.lanbetec.duplicates;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumsListener implements PackageManager.OnChecksumsReadyListener {
    public final ResultFuture callback;

    public ChecksumsListener(ResultFuture callback) {
        this.callback = callback;
    }

    @Override
    public final void onChecksumsReady(List checksums) {
        if (checksums == null) {
            callback.complete(null);
        } else {
            try {
                int size = checksums.size();

                for (int index = 0; index < size; ++index) {
                    ApkChecksum checksum = (ApkChecksum) checksums.get(index);
                    // Type 8 matches the checksum type requested in
                    // ApkChecksumTask.getCertChecksum, and only the first such entry is used.
                    if (checksum.getType() == 8) {
                        byte[] value = checksum.getValue();
                        char[] digits = HexUtil.HEX_DIGITS;
                        int length = value.length;
                        // Encode the SHA-256 digest as hex
                        char[] hex = new char[length + length];
                        // Each byte becomes two characters, high nibble first, so the string has
                        // twice as many characters as there are bytes: a byte of 0xAB is 171
                        // unsigned, which gives HEX_DIGITS[10] followed by HEX_DIGITS[11].
                        for (int i = 0; i < value.length; ++i) {
                            // Masking with 255 undoes sign extension, so negative bytes become 128
                            // to 255 rather than negative indexes.
                            int unsigned = value[i] & 255;
                            int offset = i + i;
                            char[] hexDigits = HexUtil.HEX_DIGITS;
                            hex[offset] = hexDigits[unsigned >>> 4];
                            hex[offset + 1] = hexDigits[unsigned & 15];
                        }
                        callback.complete(new String(hex));
                        return;
                    }
                }

                callback.complete(null);
            } catch (Throwable e) {
                callback.complete(null);
                return;
            }
        }
    }
}
