/*
 * Dialog button handler that cancels the held WebView JavaScript prompt result, so the page's
 * prompt() call receives a cancelled answer.
 */
package com.lanbetec.duplicates;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        result.cancel();
    }

    public JsPromptCancelListener(JsPromptResult result) {
        this.result = result;
    }
}
