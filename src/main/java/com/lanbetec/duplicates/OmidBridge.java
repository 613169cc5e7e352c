/*
 * Builds a javascript: URL that calls a named method on window.omidBridge inside a WebView and
 * loads it on the WebView's own thread; the guard means nothing runs when that object is
 * undefined.
 */
package com.lanbetec.duplicates;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class OmidBridge {
    public static final void callOmidMethod(WebView webview, String str, Object... args) {
        if (webview != null) {
            StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            stringBuilder.append(str);
            stringBuilder.append("(");

            String nullString;


            // Arguments become a comma-separated list. Null becomes an empty string literal, a
            // String starting with { goes in raw as an object literal, any other String is wrapped
            // in double quotes, and other objects use toString. For example, setState with
            // foreground and 5 gives omidBridge.setState("foreground",5).
            int length = args.length;
            if (length > 0) {

                for (int i = 0; i < length; i++) {

                    Object arg = args[i];
                    if (arg == null) {
                        nullString = "\"\"";
                        stringBuilder.append(nullString);
                    } else if (arg instanceof String) {

                        nullString = arg.toString();
                        if (nullString.startsWith("{")) {
                            stringBuilder.append(nullString);

                        } else {
                            stringBuilder.append('"');
                            stringBuilder.append(nullString);
                            stringBuilder.append('"');

                        }



                    } else {
                        stringBuilder.append(arg);
                    }



                    stringBuilder.append(",");

                }

                // Drops the comma after the last argument.
                stringBuilder.setLength(stringBuilder.length() - 1);

            }



            stringBuilder.append(")}");

            nullString = stringBuilder.toString();

            Handler handler = webview.getHandler();
            // With no handler, or when already on the handler's looper, the URL loads at once;
            // otherwise it is posted to that looper.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                webview.loadUrl(nullString);
            } else {
                handler.post(new LoadUrlTask(webview, nullString));
            }
        } else {

            "The WebView is null for ".concat(str);
        }
    }
}
