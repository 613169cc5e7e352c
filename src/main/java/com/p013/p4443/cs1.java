package com.p013.p4443;

import android.net.Uri;

import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.by0;

import java.util.Arrays;

public final class cs1 {
    public final Uri a;
    public final long b;
    public final long c;
    public final long d;

    public cs1(Uri uri, byte[] body, long position, long length, long maxLength) {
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
        this.a = uri;
        this.b = position;
        this.c = length;
        this.d = maxLength;
    }

    @Override
    public final String toString() {
        String uriText = String.valueOf(this.a);
        // The body is not retained, so it is always printed as null.
        String bodyText = Arrays.toString((byte[]) null);
        long position = this.b;
        long length = this.c;
        long maxLength = this.d;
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
