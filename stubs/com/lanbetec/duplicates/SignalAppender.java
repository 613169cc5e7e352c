package com.lanbetec.duplicates;

import android.net.Uri;
import android.view.View;

/** Stand-in for the ads SDK's appender of click signals to a URL (not rebuilt here). */
public interface SignalAppender {

    Uri appendSignals(Uri uri, android.content.Context context, View view, android.app.Activity activity) throws SignalException;
}
