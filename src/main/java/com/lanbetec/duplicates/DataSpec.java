package com.lanbetec.duplicates;

import android.net.Uri;

import java.util.Arrays;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final long maxLength;

    public DataSpec(Uri uri, byte[] body, long position, long length, long maxLength) {
        boolean valid = true;
        by0.n3(position >= 0);
        by0.n3(length >= 0);
        if (maxLength <= 0) {
            if (maxLength == -1) {
                maxLength = -1;
            } else {
                valid = false;
            }
        }
        by0.n3(valid);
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
