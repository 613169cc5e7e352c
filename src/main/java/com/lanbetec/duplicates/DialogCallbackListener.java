/*
 * Dialog button listener that calls the held scan target's onConfirm whichever button was pressed.
 */
package com.lanbetec.duplicates;

import android.content.DialogInterface;

public final class DialogCallbackListener implements DialogInterface.OnClickListener {
 public final ScanTarget callback;

 public DialogCallbackListener(ScanTarget callback) {
 this.callback = callback;
 }

 @Override 
 public final void onClick(DialogInterface dialogInterface, int i) {
  callback.onConfirm();
 }
}
