/*
 * Pairs a MediaCodec.CryptoInfo with a Pattern built as (0, 0), meaning zero encrypted and zero
 * skipped blocks. Pattern needs API level 24, hence TargetApi.
 */
package com.lanbetec.duplicates;

import android.annotation.TargetApi;
import android.media.MediaCodec;

@TargetApi(24)
public final class CryptoInfoHolder {
  public final MediaCodec.CryptoInfo cryptoInfo;

  public final MediaCodec.CryptoInfo.Pattern pattern;

  public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
    this.cryptoInfo = cryptoInfo;
    pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
  }
}
