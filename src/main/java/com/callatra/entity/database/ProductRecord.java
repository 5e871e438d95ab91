package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k0;

import java.io.Serializable;

/**
 * Thirty-seven string columns with the JSON keys C_0 to C_36. It is also Serializable with no
 * declared serialVersionUID, so adding, removing or renaming a field changes the computed one and
 * breaks reading instances serialized before.
 */
public class ProductRecord extends RealmObject implements Serializable, k0 {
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
    @SerializedName("C_11")
    private String column11;
    @SerializedName("C_12")
    private String column12;
    @SerializedName("C_13")
    private String column13;
    @SerializedName("C_14")
    private String column14;
    @SerializedName("C_15")
    private String column15;
    @SerializedName("C_16")
    private String column16;
    @SerializedName("C_17")
    private String column17;
    @SerializedName("C_18")
    private String column18;
    @SerializedName("C_19")
    private String column19;
    @SerializedName("C_20")
    private String column20;
    @SerializedName("C_21")
    private String column21;
    @SerializedName("C_22")
    private String column22;

    @SerializedName("C_23")
    private String column23;
    @SerializedName("C_24")
    private String column24;
    @SerializedName("C_25")
    private String column25;
    @SerializedName("C_26")
    private String column26;
    @SerializedName("C_27")
    private String column27;
    @SerializedName("C_28")
    private String column28;
    @SerializedName("C_29")
    private String column29;
    @SerializedName("C_30")
    private String column30;
    @SerializedName("C_31")
    private String column31;
    @SerializedName("C_32")
    private String column32;
    @SerializedName("C_33")
    private String column33;
    @SerializedName("C_34")
    private String column34;
    @SerializedName("C_35")
    private String column35;
    @SerializedName("C_36")
    private String column36;


    /**
     * Only a Realm proxy subclass enters this branch.
     */
    public ProductRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).N8();
        }
    }

    /**
     * column0 has a public setter but no public getter, so read it through c.
     */
    public void setColumn0(String column0) {
        d(column0);
    }

    public String getColumn1() {
        return c3();
    }

    public void setColumn1(String column1) {
        G1(column1);
    }

    public String getColumn2() {
        return s3();
    }

    public void setColumn2(String column2) {
        y6(column2);
    }

    public String getColumn3() {
        return n7();
    }

    public void setColumn3(String column3) {
        r2(column3);
    }


    public String getColumn4() {
        return u7();
    }

    public void setColumn4(String column4) {
        v2(column4);
    }

    public String getColumn5() {
        return d0();
    }

    public void setColumn5(String column5) {
        v0(column5);
    }

    public String getColumn6() {
        return b1();
    }

    public void setColumn6(String column6) {
        H2(column6);
    }

    public String getColumn7() {
        return a3();
    }

    public void setColumn7(String column7) {
        c4(column7);
    }

    public String getColumn8() {
        return j1();
    }

    public void setColumn8(String column8) {
        w2(column8);
    }

    public String getColumn9() {
        return R5();
    }

    public void setColumn9(String column9) {
        j5(column9);
    }


    public String getColumn10() {
        return y1();
    }

    public void setColumn10(String column10) {
        q8(column10);
    }

    public String getColumn11() {
        return i4();
    }

    public void setColumn11(String column11) {
        D1(column11);
    }

    public String getColumn12() {
        return d3();
    }

    public void setColumn12(String column12) {
        w8(column12);
    }

    public String getColumn13() {
        return n4();
    }

    public void setColumn13(String column13) {
        p7(column13);
    }

    public String getColumn14() {
        return t5();
    }

    public void setColumn14(String column14) {
        m1(column14);
    }

    public String getColumn15() {
        return O8();
    }

    public void setColumn15(String column15) {
        V5(column15);
    }

    /**
     * Columns 16 to 25 and 27 to 32 can only be written through the public methods. Reads need the
     * interface getters, for example u5 for column16 and J7 for column25.
     */
    public void setColumn16(String column16) {
        M6(column16);
    }

    public void setColumn17(String column17) {
        M4(column17);
    }

    public void setColumn18(String column18) {
        Z1(column18);
    }

    public void setColumn19(String column19) {
        D2(column19);
    }

    public void setColumn20(String column20) {
        U2(column20);
    }

    public void setColumn21(String column21) {
        i1(column21);
    }

    public void setColumn22(String column22) {
        Q1(column22);
    }

    public void setColumn23(String column23) {
        m7(column23);
    }

    public void setColumn24(String column24) {
        D4(column24);
    }

    public void setColumn25(String column25) {
        T3(column25);
    }

    public String getColumn26() {
        return p1();
    }

    public void setColumn26(String column26) {
        C8(column26);
    }

    public void setColumn27(String column27) {
        b5(column27);
    }

    public void setColumn28(String column28) {
        w(column28);
    }

    public void setColumn29(String column29) {
        p(column29);
    }

    public void setColumn30(String column30) {
        D7(column30);
    }

    public void setColumn31(String column31) {
        s0(column31);
    }

    public void setColumn32(String column32) {
        I1(column32);
    }

    public String getColumn33() {
        return V6();
    }

    public void setColumn33(String column33) {
        o4(column33);
    }

    public String getColumn34() {
        return l8();
    }

    public void setColumn34(String column34) {
        W1(column34);
    }

    public String getColumn35() {
        return p8();
    }

    public void setColumn35(String column35) {
        V2(column35);
    }

    public String getColumn36() {
        return Y2();
    }

    public void setColumn36(String column36) {
        u0(column36);
    }

    /**
     * Public accessors delegate to these overrides, so a managed proxy reads and writes the
     * database instead of the fields. Here c and d address column0, but in CodeRecord they address
     * column1 and in ContactRecord column6.
     */
    @Override
    public String c() {
        return column0;
    }

    @Override
    public void d(String value) {
        this.column0 = value;
    }

    @Override
    public String c3() {
        return column1;
    }

    @Override
    public void G1(String value) {
        this.column1 = value;
    }

    @Override
    public String s3() {
        return column2;
    }

    @Override
    public void y6(String value) {
        this.column2 = value;
    }

    @Override
    public String n7() {
        return column3;
    }

    @Override
    public void r2(String value) {
        this.column3 = value;
    }

    @Override
    public String u7() {
        return column4;
    }

    @Override
    public void v2(String value) {
        this.column4 = value;
    }

    @Override
    public String d0() {
        return column5;
    }

    @Override
    public void v0(String value) {
        this.column5 = value;
    }

    @Override
    public String b1() {
        return column6;
    }

    @Override
    public void H2(String value) {
        this.column6 = value;
    }

    @Override
    public String a3() {
        return column7;
    }

    @Override
    public void c4(String value) {
        this.column7 = value;
    }

    @Override
    public String j1() {
        return column8;
    }

    @Override
    public void w2(String value) {
        this.column8 = value;
    }

    @Override
    public String R5() {
        return column9;
    }

    @Override
    public void j5(String value) {
        this.column9 = value;
    }

    @Override
    public String y1() {
        return column10;
    }

    @Override
    public void q8(String value) {
        this.column10 = value;
    }


    @Override
    public String i4() {
        return column11;
    }

    @Override
    public void D1(String value) {
        this.column11 = value;
    }

    @Override
    public String d3() {
        return column12;
    }

    @Override
    public void w8(String value) {
        this.column12 = value;
    }

    /**
     * n4 reads column13, but its setter p7 sits further down among the column16 accessors. Pairs
     * are matched by field, not by their position in the file.
     */
    @Override
    public String n4() {
        return column13;
    }

    @Override
    public String t5() {
        return column14;
    }

    @Override
    public void m1(String value) {
        this.column14 = value;
    }

    @Override
    public String O8() {
        return column15;
    }

    @Override
    public void V5(String value) {
        this.column15 = value;
    }

    @Override
    public String u5() {
        return column16;
    }

    /**
     * This writes column13, not column16, despite where it sits, and setColumn13 depends on that.
     */
    @Override
    public void p7(String value) {
        this.column13 = value;
    }

    @Override
    public void M6(String value) {
        this.column16 = value;
    }

    @Override
    public String J3() {
        return column17;
    }

    @Override
    public void M4(String value) {
        this.column17 = value;
    }

    @Override
    public String J0() {
        return column18;
    }

    @Override
    public void Z1(String value) {
        this.column18 = value;
    }

    @Override
    public String R3() {
        return column19;
    }

    @Override
    public void D2(String value) {
        this.column19 = value;
    }

    @Override
    public String F1() {
        return column20;
    }

    @Override
    public void U2(String value) {
        this.column20 = value;
    }

    /**
     * i7 and W read columns 21 and 22. Their setters, i1 and Q1, follow after both getters.
     */
    @Override
    public String i7() {
        return column21;
    }

    @Override
    public String W() {
        return column22;
    }

    @Override
    public void i1(String value) {
        this.column21 = value;
    }

    @Override
    public void Q1(String value) {
        this.column22 = value;
    }

    @Override
    public String d6() {
        return column23;
    }

    @Override
    public void m7(String value) {
        this.column23 = value;
    }

    @Override
    public String e5() {
        return column24;
    }

    @Override
    public void D4(String value) {
        this.column24 = value;
    }

    @Override
    public String J7() {
        return column25;
    }

    @Override
    public void T3(String value) {
        this.column25 = value;
    }

    @Override
    public String p1() {
        return column26;
    }

    @Override
    public void C8(String value) {
        this.column26 = value;
    }

    @Override
    public String E3() {
        return column27;
    }

    @Override
    public void b5(String value) {
        this.column27 = value;
    }

    @Override
    public String x() {
        return column28;
    }

    @Override
    public void w(String value) {
        this.column28 = value;
    }

    @Override
    public String q() {
        return column29;
    }

    @Override
    public void p(String value) {
        this.column29 = value;
    }

    @Override
    public String k7() {
        return column30;
    }

    @Override
    public void D7(String value) {
        this.column30 = value;
    }

    @Override
    public String f8() {
        return column31;
    }

    @Override
    public void s0(String value) {
        this.column31 = value;
    }

    @Override
    public String E6() {
        return column32;
    }

    @Override
    public void I1(String value) {
        this.column32 = value;
    }

    @Override
    public String V6() {
        return column33;
    }

    @Override
    public void o4(String value) {
        this.column33 = value;
    }

    @Override
    public String l8() {
        return column34;
    }

    @Override
    public void W1(String value) {
        this.column34 = value;
    }

    @Override
    public String p8() {
        return column35;
    }

    @Override
    public void V2(String value) {
        this.column35 = value;
    }

    @Override
    public String Y2() {
        return column36;
    }

    @Override
    public void u0(String value) {
        this.column36 = value;
    }
}
