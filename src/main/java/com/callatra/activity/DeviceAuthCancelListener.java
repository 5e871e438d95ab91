/*
 * Dismiss handler for the device-authentication prompt: a shared, stateless instance that only
 * calls AppFlavor.clearSession when the user declines.
 */
package com.callatra.activity;

import android.content.DialogInterface;

import com.callatra.util.AppFlavor;

final class DeviceAuthCancelListener implements DialogInterface.OnClickListener {
    public static final DeviceAuthCancelListener instance = new DeviceAuthCancelListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppFlavor.clearSession();
    }
}
