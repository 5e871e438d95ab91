/*
 * Realm row with one user's cash figures, keyed by user code. Realm queries go by the field names
 * below, not by the getter names, which differ from them.
 */
package com.callatra.entity.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 사용자별 잔액 (OrderDeliveryCashDB). One row per user code; the user type tells whose cash it is
 * ("1" head office, "2" branch, "3" store). The field names are the Realm column names.
 */
public class ContactRecord2 extends RealmObject {
    private String userType;
    /**
     * The primary key, which getDescription returns.
     */
    @PrimaryKey
    private String userCode;
    private String dataStatus;
    private String cash;
    private String cashDeposit;
    private String dvryTypeCd;
    private String cashOstd;
    private String addExYn;
    private String addExFee;

    /**
     * The user type (userType).
     */
    public String getLabel() {
        return userType;
    }

    /**
     * The user code (userCode), e.g. a store code for type "3".
     */
    public String getDescription() {
        return userCode;
    }

    /**
     * The cash balance (cash).
     */
    public String getCategory() {
        return cash;
    }
}
