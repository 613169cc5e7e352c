/*
 * Default platform hooks for web content: lifecycle callbacks that do nothing, a network type read
 * from the telephony system service, and fixed results for the default error code and audio focus.
 * Subclasses can override any hook. The PlatformConfig passed to the constructor is not kept.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

public class WebPlatformDelegate {
  public WebPlatformDelegate(PlatformConfig config) {}

  public void onActivityStarted(Activity activity) {}

  public void onAttach(Context context) {}

  public boolean onConfigurationChanged(Activity activity, Configuration configuration) {
    return false;
  }

  public int getNetworkType(Context context) {
    // Looks up TELEPHONY_SERVICE on every call and dereferences the result directly, so the
    // context must supply that service.
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
        .getNetworkType();
  }

  public int getDefaultErrorCode(Context context, TelephonyManager ignored) {
    // Returns 1001 whatever context and telephony manager are passed.
    return 1001;
  }

  public ParamHandler createRenderer(
      DataSourceConfig dataSourceConfig,
      RendererOptions rendererOptions,
      boolean enabled
  ) {
    throw null;
  }

  public int getErrorCode() {
    throw null;
  }

  public CookieManager getCookieManager(Context context) {
    throw null;
  }

  public WebResourceResponse shouldInterceptRequest(
    String mimeType,
    String encoding,
    int statusCode,
    String reasonPhrase,
    Map responseHeaders,
    InputStream data
  ) {
    throw null;
  }

  /**
   * Returns 0 without calling audioManager.
   */
  public int getAudioFocusResult(AudioManager audioManager) {
    return 0;
  }
}
