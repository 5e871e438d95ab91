/*
 * Dismiss handler for the phone-authentication prompt: a shared, stateless instance that only
 * calls AppFlavor.clearSession when the user declines the check.
 */
package com.callatra.activity;

import android.content.DialogInterface;

import com.callatra.util.AppFlavor;

final class TelAuthCancelListener implements DialogInterface.OnClickListener {
    public static final TelAuthCancelListener instance = new TelAuthCancelListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppFlavor.clearSession();
    }
}
