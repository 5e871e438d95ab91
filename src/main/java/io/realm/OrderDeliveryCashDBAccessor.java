/*
 * Declares getter and setter pairs for nine string columns. OrderDeliveryCashDBRealmProxy
 * implements it, and its list insert methods cast each object to it to read values.
 */
package io.realm;

public interface OrderDeliveryCashDBAccessor {

    void setAddExYn(String value);
    void setCashDeposit(String value);
    String getCash();
    void setCashOstd(String value);
    void setAddExFee(String value);
    String getAddExFee();
    void setUserCode(String value);
    void setUserType(String value);
    String getUserCode();
    String getDataStatus();
    void setDataStatus(String value);
    String getDvryTypeCd();
    void setDvryTypeCd(String value);
    void setCash(String value);
    String getUserType();
    String getCashDeposit();
    String getCashOstd();
    String getAddExYn();
}
