/*
 * Stateless dialog button listener that only dismisses its dialog; it is shared through a single
 * static instance.
 */
package com.callatra.activity.pay;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener instance = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
