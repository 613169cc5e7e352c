/*
 * Sets the allowed capture policy on an AudioAttributes builder, a setter Android provides from
 * API 29.
 */
package com.lanbetec.duplicates;

import android.media.AudioAttributes;

public final class AudioCapturePolicy {

    public static void apply(AudioAttributes.Builder audioCaptureBuilder, int capturePolicy) {
        audioCaptureBuilder.setAllowedCapturePolicy(capturePolicy);
    }
}
