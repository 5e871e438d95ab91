/*
 * Realm model and Gson-mapped record of 37 string columns under JSON keys C_0 to C_36, keyed in
 * Realm by column0. Every column has a short-named getter and setter that touch the field itself.
 * Every getColumnN and setColumnN wrapper calls the matching short accessor, and the descriptive
 * getters at the end, such as getDispatchMode, return a column through those same short getters,
 * so all three routes yield the same value. Column0, columns 16 to 21, 24, 25 and 27 to 32 have no
 * getColumnN; read them through short getters such as c(), u5() or i7().
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with Java object serialization, which
 * covers these private String fields.
 */
public class ProductRecord extends RealmObject implements Serializable {
    /**
     * As the primary key, column0 allows one row per value in Realm; inserting a second object
     * with an existing value fails unless it is stored as an update.
     */
    @SerializedName("C_0")
    @PrimaryKey
    @RealmField(name = "dvryTypeCd")
    private String column0;
    /**
     * column1 to column4 back the surcharge getters at the end: getSurchargeYn reads column1,
     * getSurchargeAmount column2, and the start and end times column3 and column4.
     */
    @SerializedName("C_1")
    @RealmField(name = "exYn")
    private String column1;
    @SerializedName("C_2")
    @RealmField(name = "exCharge")
    private String column2;
    @SerializedName("C_3")
    @RealmField(name = "exStime")
    private String column3;
    @SerializedName("C_4")
    @RealmField(name = "exEtime")
    private String column4;
    /**
     * column5 and column9 to column14 back the dispatch getters at the end: getDispatchMode reads
     * column5, getNotice column9, getDelayMinutes column10, getDispatchLimitYn column11,
     * getDispatchEndTime column12, getDispatchStartTime column13 and getCallOptionFlags column14.
     */
    @SerializedName("C_5")
    @RealmField(name = "dvryStatusType")
    private String column5;
    /**
     * column6, column7, column8 and column15 back getAssignCount, getDepartCount, getWorkerCount
     * and getRequestCount; the shared assign, depart and request counts sit in column34, column35
     * and column36.
     */
    @SerializedName("C_6")
    @RealmField(name = "customBeachaCnt")
    private String column6;
    @SerializedName("C_7")
    @RealmField(name = "customStartCnt")
    private String column7;
    @SerializedName("C_8")
    @RealmField(name = "customWkAttendCnt")
    private String column8;
    @SerializedName("C_9")
    @RealmField(name = "dvryStatusText")
    private String column9;
    @SerializedName("C_10")
    @RealmField(name = "dvryDelayTime")
    private String column10;
    @SerializedName("C_11")
    @RealmField(name = "dvryTimeYn")
    private String column11;
    /**
     * Here the end time comes before the start time: column12 holds the end and column13 the
     * start, so getDispatchEndTime reads column12 and getDispatchStartTime reads column13.
     */
    @SerializedName("C_12")
    @RealmField(name = "dvryETime")
    private String column12;
    @SerializedName("C_13")
    @RealmField(name = "dvrySTime")
    private String column13;
    @SerializedName("C_14")
    @RealmField(name = "dvryStatusDisplay")
    private String column14;
    @SerializedName("C_15")
    @RealmField(name = "customReadyCnt")
    private String column15;
    @SerializedName("C_16")
    @RealmField(name = "exWeekdayYn")
    private String column16;
    @SerializedName("C_17")
    @RealmField(name = "exWeekdayDay")
    private String column17;
    @SerializedName("C_18")
    @RealmField(name = "exAddYn")
    private String column18;
    @SerializedName("C_19")
    @RealmField(name = "exAddFee")
    private String column19;
    @SerializedName("C_20")
    @RealmField(name = "wkCthTimeYn")
    private String column20;
    @SerializedName("C_21")
    @RealmField(name = "wkCthTime")
    private String column21;
    @SerializedName("C_22")
    @RealmField(name = "wkCthPickupYn")
    private String column22;

    @SerializedName("C_23")
    @RealmField(name = "wkCthPickupTime")
    private String column23;
    @SerializedName("C_24")
    @RealmField(name = "wkCthPickupCnt")
    private String column24;
    @SerializedName("C_25")
    @RealmField(name = "exWeekdayFee")
    private String column25;
    @SerializedName("C_26")
    @RealmField(name = "addDelayTimeYn")
    private String column26;
    @SerializedName("C_27")
    @RealmField(name = "onceCthCntYn")
    private String column27;
    @SerializedName("C_28")
    @RealmField(name = "onceCthCnt")
    private String column28;
    @SerializedName("C_29")
    @RealmField(name = "dvryGrpType")
    private String column29;
    @SerializedName("C_30")
    @RealmField(name = "wkAlarmConfig")
    private String column30;
    @SerializedName("C_31")
    @RealmField(name = "wkRangeConfig")
    private String column31;
    @SerializedName("C_32")
    @RealmField(name = "dvryStatusDisplayWk")
    private String column32;
    @SerializedName("C_33")
    @RealmField(name = "wkDistanceViewYn")
    private String column33;
    @SerializedName("C_34")
    @RealmField(name = "customShBaechaCnt")
    private String column34;
    @SerializedName("C_35")
    @RealmField(name = "customShStartCnt")
    private String column35;
    @SerializedName("C_36")
    @RealmField(name = "customShReadyCnt")
    private String column36;


    /**
     * A Realm-generated proxy gets its object context injected before use; a plain object made
     * with new is not a RealmObjectProxy and skips this.
     */
    public ProductRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each wrapper forwards to one short accessor; setColumn0("X") ends in d("X"), which sets the
     * primary key. Realm does not allow changing the primary key of an object it already stores,
     * so set it before saving.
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
     * Columns 16 to 21 are set here but have no getColumnN; read them with u5, J3, J0, R3, F1 and
     * i7.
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

    public String getColumn22() {
        return W();
    }

    public void setColumn22(String column22) {
        Q1(column22);
    }

    public String getColumn23() {
        return d6();
    }

    public void setColumn23(String column23) {
        m7(column23);
    }

    /**
     * Columns 24 and 25 are likewise set here and read with e5 and J7.
     */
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

    /**
     * Columns 27 to 32 are set here and read with E3, x, q, k7, f8 and E6.
     */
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
     * From here the short accessors do the real field access, one getter and setter per column.
     * Most pairs sit next to each other, but n4/p7 for column13 and i7/i1 for column21 are split
     * apart.
     */
    public String c() {
        return column0;
    }

    public void d(String value) {
        this.column0 = value;
    }

    public String c3() {
        return column1;
    }

    public void G1(String value) {
        this.column1 = value;
    }

    public String s3() {
        return column2;
    }

    public void y6(String value) {
        this.column2 = value;
    }

    public String n7() {
        return column3;
    }

    public void r2(String value) {
        this.column3 = value;
    }

    public String u7() {
        return column4;
    }

    public void v2(String value) {
        this.column4 = value;
    }

    public String d0() {
        return column5;
    }

    public void v0(String value) {
        this.column5 = value;
    }

    public String b1() {
        return column6;
    }

    public void H2(String value) {
        this.column6 = value;
    }

    public String a3() {
        return column7;
    }

    public void c4(String value) {
        this.column7 = value;
    }

    public String j1() {
        return column8;
    }

    public void w2(String value) {
        this.column8 = value;
    }

    public String R5() {
        return column9;
    }

    public void j5(String value) {
        this.column9 = value;
    }

    public String y1() {
        return column10;
    }

    public void q8(String value) {
        this.column10 = value;
    }


    public String i4() {
        return column11;
    }

    public void D1(String value) {
        this.column11 = value;
    }

    public String d3() {
        return column12;
    }

    public void w8(String value) {
        this.column12 = value;
    }

    public String n4() {
        return column13;
    }

    public String t5() {
        return column14;
    }

    public void m1(String value) {
        this.column14 = value;
    }

    public String O8() {
        return column15;
    }

    public void V5(String value) {
        this.column15 = value;
    }

    public String u5() {
        return column16;
    }

    /**
     * p7 writes column13 and pairs with n4 above, although it sits among the column16 accessors.
     */
    public void p7(String value) {
        this.column13 = value;
    }

    public void M6(String value) {
        this.column16 = value;
    }

    public String J3() {
        return column17;
    }

    public void M4(String value) {
        this.column17 = value;
    }

    public String J0() {
        return column18;
    }

    public void Z1(String value) {
        this.column18 = value;
    }

    public String R3() {
        return column19;
    }

    public void D2(String value) {
        this.column19 = value;
    }

    public String F1() {
        return column20;
    }

    public void U2(String value) {
        this.column20 = value;
    }

    public String i7() {
        return column21;
    }

    public String W() {
        return column22;
    }

    /**
     * i1 writes column21, the field that i7 reads.
     */
    public void i1(String value) {
        this.column21 = value;
    }

    public void Q1(String value) {
        this.column22 = value;
    }

    public String d6() {
        return column23;
    }

    public void m7(String value) {
        this.column23 = value;
    }

    public String e5() {
        return column24;
    }

    public void D4(String value) {
        this.column24 = value;
    }

    public String J7() {
        return column25;
    }

    public void T3(String value) {
        this.column25 = value;
    }

    public String p1() {
        return column26;
    }

    public void C8(String value) {
        this.column26 = value;
    }

    public String E3() {
        return column27;
    }

    public void b5(String value) {
        this.column27 = value;
    }

    public String x() {
        return column28;
    }

    public void w(String value) {
        this.column28 = value;
    }

    public String q() {
        return column29;
    }

    public void p(String value) {
        this.column29 = value;
    }

    public String k7() {
        return column30;
    }

    public void D7(String value) {
        this.column30 = value;
    }

    public String f8() {
        return column31;
    }

    public void s0(String value) {
        this.column31 = value;
    }

    public String E6() {
        return column32;
    }

    public void I1(String value) {
        this.column32 = value;
    }

    public String V6() {
        return column33;
    }

    public void o4(String value) {
        this.column33 = value;
    }

    public String l8() {
        return column34;
    }

    public void W1(String value) {
        this.column34 = value;
    }

    public String p8() {
        return column35;
    }

    public void V2(String value) {
        this.column35 = value;
    }

    public String Y2() {
        return column36;
    }

    public void u0(String value) {
        this.column36 = value;
    }

    // 메인 화면 전송그룹 현황 (MainActivity)

    /**
     * 배차 상태 (dvryStatusType): "0" no dispatch, "1" dispatch within the time window.
     */
    public String getDispatchMode() {
        // d0() returns column5, so this gives the same value as getColumn5().
        return d0();
    }

    /**
     * 배차 시간 제한 여부 (dvryTimeYn).
     */
    public String getDispatchLimitYn() {
        // i4() returns column11, the same value as getColumn11().
        return i4();
    }

    /**
     * 배차 시작 시각 (dvrySTime, HHmm).
     */
    public String getDispatchStartTime() {
        // Reads column13 through n4(), the field that p7 and setColumn13 write.
        return n4();
    }

    /**
     * 배차 종료 시각 (dvryETime, HHmm).
     */
    public String getDispatchEndTime() {
        // Reads column12 through d3(), the same value getColumn12 gives.
        return d3();
    }

    /**
     * 요청 건수 (customReadyCnt).
     */
    public String getRequestCount() {
        // Reads column15 through O8(), the same value as getColumn15().
        return O8();
    }

    /**
     * 배차 건수 (customBeachaCnt).
     */
    public String getAssignCount() {
        // Reads column6 through b1(), the same as getColumn6(); the shared counterpart lives in
        // column34.
        return b1();
    }

    /**
     * 출발 건수 (customStartCnt).
     */
    public String getDepartCount() {
        // Reads column7 through a3(); its shared counterpart is column35, read by
        // getExtraDepartCount.
        return a3();
    }

    /**
     * 출근 배송원 수 (customWkAttendCnt).
     */
    public String getWorkerCount() {
        // Reads column8 through j1(); unlike the other counts, it has no shared counterpart in
        // this class.
        return j1();
    }

    /**
     * 현황 표시 설정 (dvryStatusDisplay): the fifth flag "1" adds the shared counts.
     */
    public String getCallOptionFlags() {
        // Reads column14 through t5(), the same as getColumn14(); the flags come back as one
        // unparsed string.
        return t5();
    }

    /**
     * 공유 요청 건수 (customShReadyCnt).
     */
    public String getExtraRequestCount() {
        // Reads column36 through Y2(), the same value as getColumn36().
        return Y2();
    }

    /**
     * 공유 배차 건수 (customShBaechaCnt).
     */
    public String getExtraAssignCount() {
        // Reads column34 through l8(). The shared counts occupy columns 34 to 36 in the order
        // assign, depart, request.
        return l8();
    }

    /**
     * 공유 출발 건수 (customShStartCnt).
     */
    public String getExtraDepartCount() {
        // Reads column35 through p8(), the same value as getColumn35().
        return p8();
    }

    /**
     * 지연 시간, minutes (dvryDelayTime).
     */
    public String getDelayMinutes() {
        // Reads column10 through y1(); the minutes come back as a string and are not parsed here.
        return y1();
    }

    /**
     * 할증 여부 (exYn).
     */
    public String getSurchargeYn() {
        // Reads column1 through c3(), the same value as getColumn1().
        return c3();
    }

    /**
     * 할증 금액 (exCharge).
     */
    public String getSurchargeAmount() {
        // Reads column2 through s3(); the amount stays a string.
        return s3();
    }

    /**
     * 할증 시작 시각 (exStime, HHmm).
     */
    public String getSurchargeStartTime() {
        // Reads column3 through n7(), the same value as getColumn3().
        return n7();
    }

    /**
     * 할증 종료 시각 (exEtime, HHmm).
     */
    public String getSurchargeEndTime() {
        // Reads column4 through u7(), the same value as getColumn4().
        return u7();
    }

    /**
     * 전송그룹 안내 (dvryStatusText).
     */
    public String getNotice() {
        // Reads column9 through R5(), the same value as getColumn9().
        return R5();
    }
}
