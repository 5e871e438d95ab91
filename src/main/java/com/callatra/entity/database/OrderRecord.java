/*
 * Realm model and Gson-mapped record of twelve string columns with no primary key, so Realm
 * accepts several rows holding equal values. Columns 0 to 10 each have a short-named getter and
 * setter that access the field. The setColumnN wrappers, getColumn3 and getColumn10 call those
 * accessors, while getColumn2 and the column11 pair read and write the fields themselves. Most
 * columns can be read only through their short getter, for example C4() for column0 and a() for
 * column9.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Twelve string columns with the JSON keys C_0 to C_11. The Realm column names are the
 * {@code @RealmField} names, which queries may use.
 */
public class OrderRecord extends RealmObject {
    @SerializedName("C_0")
    @RealmField(name = "syCode")
    private String column0;
    @SerializedName("C_1")
    @RealmField(name = "syName")
    private String column1;
    @SerializedName("C_2")
    @RealmField(name = "dtCode")
    private String column2;
    @SerializedName("C_3")
    @RealmField(name = "dtName")
    private String column3;
    @SerializedName("C_4")
    @RealmField(name = "modDate")
    private String column4;
    @SerializedName("C_5")
    @RealmField(name = "viewOrder")
    private String column5;
    @SerializedName("C_6")
    @RealmField(name = "parentSyCode")
    private String column6;
    @SerializedName("C_7")
    @RealmField(name = "parentDtCode")
    private String column7;
    @SerializedName("C_8")
    @RealmField(name = "dtValue")
    private String column8;
    @SerializedName("C_9")
    @RealmField(name = "dataStatus")
    private String column9;
    /**
     * Gson matches JSON keys as whole strings, so C_10 and C_11 never collide with C_1.
     */
    @SerializedName("C_10")
    @RealmField(name = "dtValue2")
    private String column10;
    @SerializedName("C_11")
    @RealmField(name = "dtValue3")
    private String column11;


    /**
     * A Realm-generated proxy gets its object context injected before use; a plain object made
     * with new is not a RealmObjectProxy and skips this.
     */
    public OrderRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each setColumnN passes straight to its short setter; for example, setColumn9("X") ends in
     * b("X"), which sets column9.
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

    public void setColumn9(String column9) {
        b(column9);
    }

    public String getColumn10() {
        return F7();
    }

    public void setColumn10(String column10) {
        X(column10);
    }

    public String getColumn2() {
        return column2;
    }

    /**
     * column11 has no short-named pair, so this getter and setColumn11 below are its accessors in
     * this class.
     */
    public String getColumn11() {
        return column11;
    }

    public void setColumn11(String column11) {
        this.column11 = column11;
    }

    /**
     * The short pairs follow in column order, from C4/l7 for column0 to F7/X for column10.
     */
    public String C4() {
        return column0;
    }

    public void l7(String value) {
        this.column0 = value;
    }

    public String I2() {
        return column1;
    }

    public void K4(String value) {
        this.column1 = value;
    }

    public String P7() {
        return column2;
    }

    public void A3(String value) {
        this.column2 = value;
    }

    public String o5() {
        return column3;
    }

    public void k4(String value) {
        this.column3 = value;
    }

    public String g() {
        return column4;
    }

    public void j(String value) {
        this.column4 = value;
    }

    public String i() {
        return column5;
    }

    public void d9(String value) {
        this.column5 = value;
    }

    public String M8() {
        return column6;
    }

    public void g2(String value) {
        this.column6 = value;
    }

    public String O3() {
        return column7;
    }

    public void H0(String value) {
        this.column7 = value;
    }

    public String x8() {
        return column8;
    }

    public void S3(String value) {
        this.column8 = value;
    }

    public String a() {
        return column9;
    }

    public void b(String value) {
        this.column9 = value;
    }

    public String F7() {
        return column10;
    }

    public void X(String value) {
        this.column10 = value;
    }
}
