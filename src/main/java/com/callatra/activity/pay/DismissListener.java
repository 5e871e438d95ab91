/*
 * A shared click listener that only dismisses the dialog it belongs to, so the single INSTANCE can
 * serve as a plain cancel button.
 */
package com.callatra.activity.pay;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    DismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
