package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.g0;
import io.realm.internal.RealmObjectProxy;

/**
 * Eleven string columns with the JSON keys C_0 to C_10. The field names are the Realm column
 * names.
 */
public class OrderRecord extends RealmObject implements g0 {
    @SerializedName("C_0")
    private String column0;
    @SerializedName("C_1")
    private String column1;
    @SerializedName("C_2")
    private String column2;
    @SerializedName("C_3")
    private String column3;
    @SerializedName("C_4")
    private String column4;
    @SerializedName("C_5")
    private String column5;
    @SerializedName("C_6")
    private String column6;
    @SerializedName("C_7")
    private String column7;
    @SerializedName("C_8")
    private String column8;
    @SerializedName("C_9")
    private String column9;
    @SerializedName("C_10")
    private String column10;


    /**
     * Only a Realm proxy subclass enters this branch.
     */
    public OrderRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).N8();
        }
    }

    /**
     * Every column has a public setter, but only columns 3 and 10 have public getters. Other reads
     * go through interface getters such as C4 for column0.
     */
    public void setColumn0(String column0) {
        l7(column0);
    }

    public void setColumn1(String column1) {
        K4(column1);
    }

    public void setColumn2(String column2) {
        A3(column2);
    }

    public String getColumn3() {
        return o5();
    }

    public void setColumn3(String column3) {
        k4(column3);
    }

    public void setColumn4(String column4) {
        j(column4);
    }

    public void setColumn5(String column5) {
        d9(column5);
    }

    public void setColumn6(String column6) {
        g2(column6);
    }

    public void setColumn7(String column7) {
        H0(column7);
    }

    public void setColumn8(String column8) {
        S3(column8);
    }

    /**
     * Here b writes column9. The same short names address other columns in ContactRecord and
     * StoreRecord, so they cannot be matched across classes.
     */
    public void setColumn9(String column9) {
        b(column9);
    }

    public String getColumn10() {
        return F7();
    }

    public void setColumn10(String column10) {
        X(column10);
    }

    /**
     * Public accessors delegate here rather than to the fields, so a managed proxy's overrides
     * take effect.
     */
    @Override
    public String C4() {
        return column0;
    }

    @Override
    public void l7(String value) {
        this.column0 = value;
    }

    @Override
    public String I2() {
        return column1;
    }

    @Override
    public void K4(String value) {
        this.column1 = value;
    }

    @Override
    public String P7() {
        return column2;
    }

    @Override
    public void A3(String value) {
        this.column2 = value;
    }

    @Override
    public String o5() {
        return column3;
    }

    @Override
    public void k4(String value) {
        this.column3 = value;
    }

    @Override
    public String g() {
        return column4;
    }

    @Override
    public void j(String value) {
        this.column4 = value;
    }

    @Override
    public String i() {
        return column5;
    }

    @Override
    public void d9(String value) {
        this.column5 = value;
    }

    @Override
    public String M8() {
        return column6;
    }

    @Override
    public void g2(String value) {
        this.column6 = value;
    }

    @Override
    public String O3() {
        return column7;
    }

    @Override
    public void H0(String value) {
        this.column7 = value;
    }

    @Override
    public String x8() {
        return column8;
    }

    @Override
    public void S3(String value) {
        this.column8 = value;
    }

    @Override
    public String a() {
        return column9;
    }

    @Override
    public void b(String value) {
        this.column9 = value;
    }

    @Override
    public String F7() {
        return column10;
    }

    @Override
    public void X(String value) {
        this.column10 = value;
    }
}
