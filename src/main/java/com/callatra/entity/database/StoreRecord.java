/*
 * Realm-stored record with 31 fields, part0 to part30. Each field is mapped to a database column
 * name by @RealmField, and part0 to part28 are also mapped to JSON keys C_0 to C_28 by
 * @SerializedName. The public getPartN and setPartN methods do no work of their own: each forwards
 * to a short-named accessor that reads or writes the field directly. Thirteen fields have no
 * public getter and are read only through those short accessors. Because part0 is the primary key,
 * insertOrUpdate of these records replaces a row with the same part0 instead of adding a second
 * one.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Extends RealmObject, so Realm manages its storage, and implementing Serializable lets a copy be
 * written with Java serialization.
 */
public class StoreRecord extends RealmObject implements Serializable {

    /**
     * Primary key, stored in column wkCode. Realm keeps it unique per table, so two records with
     * the same part0 cannot both be stored, and insertOrUpdate overwrites the existing row.
     */
    @SerializedName("C_0")
    @PrimaryKey
    @RealmField(name = "wkCode")
    private String part0;

    @SerializedName("C_1")
    @RealmField(name = "hdCode")
    private String part1;

    @SerializedName("C_2")
    @RealmField(name = "brCode")
    private String part2;

    @SerializedName("C_3")
    @RealmField(name = "stCode")
    private String part3;

    @SerializedName("C_4")
    @RealmField(name = "wkAttendCd")
    private String part4;

    @SerializedName("C_5")
    @RealmField(name = "dataStatus")
    private String part5;

    @SerializedName("C_6")
    @RealmField(name = "cashWk")
    private String part6;

    @SerializedName("C_7")
    @RealmField(name = "cashDeposit")
    private String part7;

    @SerializedName("C_8")
    @RealmField(name = "syncDate")
    private String part8;

    @SerializedName("C_9")
    @RealmField(name = "wkLatY")
    private String part9;

    @SerializedName("C_10")
    @RealmField(name = "wkLngX")
    private String part10;

    @SerializedName("C_11")
    @RealmField(name = "wkName")
    private String part11;

    @SerializedName("C_12")
    @RealmField(name = "wkBizNum")
    private String part12;

    @SerializedName("C_13")
    @RealmField(name = "wkAuthTel")
    private String part13;

    @SerializedName("C_14")
    @RealmField(name = "wkTel")
    private String part14;

    @SerializedName("C_15")
    @RealmField(name = "shareYn")
    private String part15;

    @SerializedName("C_16")
    @RealmField(name = "noShareTime")
    private String part16;

    @SerializedName("C_17")
    @RealmField(name = "onceCthCnt")
    private String part17;

    @SerializedName("C_18")
    @RealmField(name = "gradeCnt")
    private String part18;

    @SerializedName("C_19")
    @RealmField(name = "gradeSum")
    private String part19;

    @SerializedName("C_20")
    @RealmField(name = "findRange")
    private String part20;

    @SerializedName("C_21")
    @RealmField(name = "findDvryDistance")
    private String part21;

    @SerializedName("C_22")
    @RealmField(name = "cashOstd")
    private String part22;

    @SerializedName("C_23")
    @RealmField(name = "gpsAccuracy")
    private String part23;

    @SerializedName("C_24")
    @RealmField(name = "gpsUseYn")
    private String part24;

    /**
     * part25 to part27 and part30 are the only int fields, so a JSON payload that omits C_25 to
     * C_27 leaves them at Java's default 0 rather than null.
     */
    @SerializedName("C_25")
    @RealmField(name = "nowCthCnt")
    private int part25;

    @SerializedName("C_26")
    @RealmField(name = "nowPickupCnt")
    private int part26;

    @SerializedName("C_27")
    @RealmField(name = "nowEndCnt")
    private int part27;

    @SerializedName("C_28")
    @RealmField(name = "connectYn")
    private String part28;

    @RealmField(name = "wkNameFilter")
    private String part29;
    @RealmField(name = "wkCthFlag")
    private int part30;

    /**
     * Realm creates managed instances as generated RealmObjectProxy subclasses, and for those the
     * constructor calls realm$injectObjectContext. A plain new StoreRecord() skips the call and
     * stays unmanaged.
     */
    public StoreRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

    }

    /**
     * Each public setter forwards to a short-named method that assigns the field; for example,
     * setPart3 calls f, which writes part3. When editing either side, keep the field number the
     * same on both.
     */
    public void setPart3(String part3){
        this.f(part3);
    }

    public void setPart8(String part8){
        this.i1(part8);
    }

    public void setPart4(String part4){
        this.q0(part4);
    }

    public void setPart13(String part13){
        this.J7(part13);
    }

    public void setPart12(String part12){
        this.x2(part12);
    }

    public void setPart0(String part0){
        this.k5(part0);
    }

    public void setPart30(int part30){
        this.a5(part30);
    }

    public void setPart9(String part9){
        this.R7(part9);
    }

    public void setPart10(String part10){
        this.E6(part10);
    }

    public void setPart11(String part11){
        this.a8(part11);
    }

    public void setPart29(String part29){
        this.r0(part29);
    }

    public void setPart14(String part14){
        this.Q5(part14);
    }

    /**
     * Public getters exist only for part0, part2 to part6, part9 to part12, part14 and part22 to
     * part28. The other fields are read with the short-named methods below.
     */
    public String getPart2(){
        return this.g();
    }

    public String getPart22(){
        return this.x();
    }

    public String getPart6(){
        return this.h6();
    }

    public String getPart28(){
        return this.s6();
    }

    public String getPart5(){
        return this.a();
    }

    public String getPart23(){
        return this.x6();
    }

    public String getPart24(){
        return this.c5();
    }

    public int getPart25(){
        return this.m8();
    }

    public int getPart27(){
        return this.r7();
    }

    public int getPart26(){
        return this.q3();
    }

    public String getPart3(){
        return this.e();
    }

    public String getPart4(){
        return this.e2();
    }

    public String getPart12(){
        return this.M3();
    }

    public String getPart0(){
        return this.z1();
    }

    public String getPart9(){
        return this.y3();
    }

    public String getPart10(){
        return this.d6();
    }

    public String getPart11(){
        return this.Y0();
    }

    public String getPart14(){
        return this.o0();
    }

    public void setPart2(String part2){
        this.j(part2);
    }

    public void setPart7(String part7){
        this.D(part7);
    }

    public void setPart22(String part22){
        this.F(part22);
    }

    public void setPart6(String part6){
        this.g5(part6);
    }

    public void setPart28(String part28){
        this.B8(part28);
    }

    public void setPart5(String part5){
        this.b(part5);
    }

    public void setPart21(String part21){
        this.P5(part21);
    }

    public void setPart20(String part20){
        this.b7(part20);
    }

    public void setPart23(String part23){
        this.r5(part23);
    }

    public void setPart24(String part24){
        this.v3(part24);
    }

    public void setPart18(String part18){
        this.v7(part18);
    }

    public void setPart19(String part19){
        this.y0(part19);
    }

    public void setPart1(String part1){
        this.Q0(part1);
    }

    public void setPart16(String part16){
        this.z8(part16);
    }

    public void setPart25(int part25){
        this.N5(part25);
    }

    public void setPart27(int part27){
        this.l1(part27);
    }

    public void setPart26(int part26){
        this.a6(part26);
    }

    public void setPart17(String part17){
        this.v(part17);
    }

    public void setPart15(String part15){
        this.W5(part15);
    }

    /**
     * From here on the accessors are ordered by name, not by field number. They are the direct
     * field reads and writes that the public methods forward to.
     */
    public String B4() {
        return this.part18;
    }

    public void B8(String part28) {
        this.part28 = part28;
    }

    public void D(String part7) {
        this.part7 = part7;
    }

    /**
     * E3 is the only reader of part13, which setPart13 writes through J7.
     */
    public String E3() {
        return this.part13;
    }

    public void E6(String part10) {
        this.part10 = part10;
    }

    public void F(String part22) {
        this.part22 = part22;
    }

    public void J7(String part13) {
        this.part13 = part13;
    }

    /**
     * L5, V4, w, B4, q2, M7 and e6 are the only readers of part15 to part21, in that order.
     */
    public String L5() {
        return this.part15;
    }

    public String M3() {
        return this.part12;
    }

    public String M7() {
        return this.part20;
    }

    /**
     * N5, a6 and l1 assign the int fields part25, part26 and part27, and setPart25 to setPart27
     * call them.
     */
    public void N5(int part25) {
        this.part25 = part25;
    }

    public void P5(String part21) {
        this.part21 = part21;
    }

    public void Q0(String part1) {
        this.part1 = part1;
    }

    public void Q5(String part14) {
        this.part14 = part14;
    }

    public void R7(String part9) {
        this.part9 = part9;
    }

    /**
     * U3 and c4 are the only readers of part29 and part30.
     */
    public String U3() {
        return this.part29;
    }

    public String V4() {
        return this.part16;
    }

    public void W5(String part15) {
        this.part15 = part15;
    }

    public String Y0() {
        return this.part11;
    }

    public String a() {
        return this.part5;
    }

    /**
     * a5 writes part30, reached through setPart30, and c4 reads it back.
     */
    public void a5(int part30) {
        this.part30 = part30;
    }

    public void a6(int part26) {
        this.part26 = part26;
    }

    public void a8(String part11) {
        this.part11 = part11;
    }

    public void b(String part5) {
        this.part5 = part5;
    }

    public void b7(String part20) {
        this.part20 = part20;
    }

    public int c4() {
        return this.part30;
    }

    public String c5() {
        return this.part24;
    }

    public String d6() {
        return this.part10;
    }

    public String e() {
        return this.part3;
    }

    public String e2() {
        return this.part4;
    }

    public String e6() {
        return this.part21;
    }

    public void f(String part3) {
        this.part3 = part3;
    }

    public String g() {
        return this.part2;
    }

    public void g5(String part6) {
        this.part6 = part6;
    }

    public String h6() {
        return this.part6;
    }

    public void i1(String part8) {
        this.part8 = part8;
    }

    /**
     * i7 is the only reader of part1, since there is no getPart1.
     */
    public String i7() {
        return this.part1;
    }

    public void j(String part2) {
        this.part2 = part2;
    }

    /**
     * k5 writes part0, the primary key, and setPart0 is its only caller in this class.
     */
    public void k5(String part0) {
        this.part0 = part0;
    }

    public void l1(int part27) {
        this.part27 = part27;
    }

    /**
     * l7 reads part8, which setPart8 writes through i1; there is no getPart8.
     */
    public String l7() {
        return this.part8;
    }

    public int m8() {
        return this.part25;
    }

    public String o0() {
        return this.part14;
    }

    public void q0(String part4) {
        this.part4 = part4;
    }

    public String q2() {
        return this.part19;
    }

    public int q3() {
        return this.part26;
    }

    public void r0(String part29) {
        this.part29 = part29;
    }

    public void r5(String part23) {
        this.part23 = part23;
    }

    public int r7() {
        return this.part27;
    }

    public String s6() {
        return this.part28;
    }

    /**
     * t is the only reader of part7, which setPart7 stores through D.
     */
    public String t() {
        return this.part7;
    }

    public void v(String part17) {
        this.part17 = part17;
    }

    public void v3(String part24) {
        this.part24 = part24;
    }

    public void v7(String part18) {
        this.part18 = part18;
    }

    public String w() {
        return this.part17;
    }

    public String x() {
        return this.part22;
    }

    public void x2(String part12) {
        this.part12 = part12;
    }

    public String x6() {
        return this.part23;
    }

    public void y0(String part19) {
        this.part19 = part19;
    }

    public String y3() {
        return this.part9;
    }

    /**
     * z1 returns the primary key part0 and is what getPart0 returns.
     */
    public String z1() {
        return this.part0;
    }

    public void z8(String part16) {
        this.part16 = part16;
    }
}
