package com.callatra.fragment;

import com.callatra.common.Codes;

public final class CashDepositSwitchMap {

    // Maps DepositType ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$callatra$common$Codes$DepositType =
            new int[Codes.DepositType.values().length];

    static {
        // Only CashDeposit is given a case number; every other ordinal stays 0 and falls to the
        // default branch.
        $SwitchMap$com$callatra$common$Codes$DepositType[Codes.DepositType.CashDeposit.ordinal()] = 1;
    }
}
