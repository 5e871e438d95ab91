/*
 * Holds a lookup table indexed by event-type ordinal, where only the cash deposit slot is set to 1
 * and every other slot stays 0.
 */
package com.callatra.fragment;

import com.callatra.session.Events;

public final class CashDepositSwitchMap {

    // Maps EventType ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$callatra$common$Codes$DepositType =
            new int[Events.EventType.values().length];

    static {
        $SwitchMap$com$callatra$common$Codes$DepositType[Events.EventType.CashDeposit.ordinal()] = 1;
    }
}
