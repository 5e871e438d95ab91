package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.e0;
import io.realm.internal.RealmObjectProxy;

/**
 * Ten string columns. The JSON keys C_0 to C_9 are fixed by the annotations, while the field names
 * are the Realm column names, so renaming a field changes the stored schema.
 */
public class ContactRecord extends RealmObject implements e0 {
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

    /**
     * Only a Realm proxy subclass enters this branch; a plain instance skips it.
     */
    public ContactRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).N8();
        }
    }

    /**
     * Public accessors call the interface methods instead of touching the fields, so a managed
     * proxy, which overrides those methods, reads and writes the database.
     */
    public String getColumn0() {
        return h();
    }

    /**
     * Only columns 0, 1, 6 and 9 have public setters. The rest can be filled by Gson field binding
     * or the interface setters.
     */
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
     * Each override pair below addresses one field. For example, h and k both address column0, and
     * that pairing must hold for the interface.
     */
    @Override
    public String h() {
        return column0;
    }

    @Override
    public void k(String value) {
        this.column0 = value;
    }

    @Override
    public String y4() {
        return column1;
    }

    @Override
    public void n8(String value) {
        this.column1 = value;
    }

    @Override
    public String O6() {
        return column2;
    }

    @Override
    public void S0(String value) {
        this.column2 = value;
    }

    @Override
    public String U7() {
        return column3;
    }

    @Override
    public void F4(String value) {
        this.column3 = value;
    }

    @Override
    public String a() {
        return column4;
    }

    @Override
    public void b(String value) {
        this.column4 = value;
    }

    @Override
    public String K() {
        return column5;
    }

    @Override
    public void z(String value) {
        this.column5 = value;
    }

    @Override
    public String c() {
        return column6;
    }

    @Override
    public void d(String value) {
        this.column6 = value;
    }

    @Override
    public String C() {
        return column7;
    }

    @Override
    public void I(String value) {
        this.column7 = value;
    }

    @Override
    public String F() {
        return column8;
    }

    @Override
    public void l(String value) {
        this.column8 = value;
    }

    @Override
    public String c1() {
        return column9;
    }

    @Override
    public void E8(String value) {
        this.column9 = value;
    }
}
