package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Ten string columns. The JSON keys C_0 to C_9 and the Realm column names (brCode ...) are fixed
 * by the annotations, so renaming a field changes neither.
 */
public class ContactRecord extends RealmObject {
    /**
     * As the primary key, brCode allows one row per column0 value in Realm; inserting a second
     * object with an existing value fails unless it is stored as an update.
     */
    @SerializedName("C_0")
    @PrimaryKey
    @RealmField(name = "brCode")
    private String column0;
    @SerializedName("C_1")
    @RealmField(name = "brName")
    private String column1;
    @SerializedName("C_2")
    @RealmField(name = "brTel")
    private String column2;
    @SerializedName("C_3")
    @RealmField(name = "cashBr")
    private String column3;
    @SerializedName("C_4")
    @RealmField(name = "dataStatus")
    private String column4;
    @SerializedName("C_5")
    @RealmField(name = "userId")
    private String column5;
    @SerializedName("C_6")
    @RealmField(name = "dvryTypeCd")
    private String column6;
    @SerializedName("C_7")
    @RealmField(name = "stLatY")
    private String column7;
    @SerializedName("C_8")
    @RealmField(name = "stLngX")
    private String column8;
    @SerializedName("C_9")
    @RealmField(name = "dvryStCode")
    private String column9;

    /**
     * A Realm-generated proxy gets its object context injected before use; a plain object made
     * with new is not a RealmObjectProxy and skips this.
     */
    public ContactRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getColumn0() {
        return h();
    }

    public void setColumn0(String column0) {
        k(column0);
    }

    public String getColumn1() {
        return y4();
    }

    public void setColumn1(String column1) {
        n8(column1);
    }

    public String getColumn2() {
        return O6();
    }

    public String getColumn3() {
        return U7();
    }

    public String getColumn4() {
        return a();
    }


    public String getColumn9() {
        return c1();
    }

    public void setColumn9(String column9) {
        E8(column9);
    }

    public void setColumn6(String column6) {
        d(column6);
    }

    public void setColumn5(String column5) {
        z(column5);
    }

    public String getColumn6() {
        return c();
    }

    public String getColumn7() {
        return C();
    }

    public String getColumn8() {
        return F();
    }

    public String getColumn5() {
        return K();
    }

    /**
     * From here the short accessors do the real field access, one getter and setter per column in
     * column order, from h/k for column0 to c1/E8 for column9.
     */
    public String h() {
        return column0;
    }

    public void k(String value) {
        this.column0 = value;
    }

    public String y4() {
        return column1;
    }

    public void n8(String value) {
        this.column1 = value;
    }

    public String O6() {
        return column2;
    }

    public void S0(String value) {
        this.column2 = value;
    }

    public String U7() {
        return column3;
    }

    public void F4(String value) {
        this.column3 = value;
    }

    public String a() {
        return column4;
    }

    public void b(String value) {
        this.column4 = value;
    }

    public String K() {
        return column5;
    }

    public void z(String value) {
        this.column5 = value;
    }

    public String c() {
        return column6;
    }

    public void d(String value) {
        this.column6 = value;
    }

    public String C() {
        return column7;
    }

    public void I(String value) {
        this.column7 = value;
    }

    public String F() {
        return column8;
    }

    public void l(String value) {
        this.column8 = value;
    }

    public String c1() {
        return column9;
    }

    public void E8(String value) {
        this.column9 = value;
    }
}
