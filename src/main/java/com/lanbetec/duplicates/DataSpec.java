/*
 * Immutable description of a read of uri: a start position, a length and a maxLength. The
 * constructor checks every argument with SafeParcels.checkArgument, and toString prints the values
 * as they are stored. The body array is taken as a parameter but never stored.
 */
package com.lanbetec.duplicates;

import android.net.Uri;

import java.util.Arrays;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final long maxLength;

    public DataSpec(Uri uri, byte[] body, long position, long length, long maxLength) {
        // position and length must be zero or more, and maxLength must be positive or exactly -1;
        // for example, 0 or -2 set valid to false.
        boolean valid = true;
        SafeParcels.checkArgument(position >= 0);
        SafeParcels.checkArgument(length >= 0);
        if (maxLength <= 0) {
            if (maxLength == -1) {
                maxLength = -1;
            } else {
                valid = false;
            }
        }
        SafeParcels.checkArgument(valid);
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.maxLength = maxLength;
    }

    @Override
    public final String toString() {
        String uriText = String.valueOf(this.uri);
        // The body is not retained, so it is always printed as null.
        String bodyText = Arrays.toString((byte[]) null);
        long position = this.position;
        long length = this.length;
        long maxLength = this.maxLength;
        // The text lists uri, body, position, length and maxLength in that order, then a fixed ",
        // null, 0" tail.
        StringBuilder builder = StringUtils.startBuilder("DataSpec[", uriText, ", ", bodyText, ", ");
        builder.append(position);
        StringUtils.appendBetween(builder, ", ", length, ", ");
        builder.append(maxLength);
        builder.append(", null, ");
        builder.append(0);
        builder.append("]");
        return builder.toString();
    }
}
