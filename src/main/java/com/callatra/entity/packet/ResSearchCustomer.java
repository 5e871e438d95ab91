/*
 * Holds the parsed reply to a customer search: Gson maps the reply's OUT_ROW1 array onto Customer
 * rows and its OUT_ROW2 array onto Addr rows, on top of whatever ResponseHeader declares. Each row
 * class binds positional column keys C_0, C_1 and so on to named fields, so the JSON key decides
 * where a value lands, not the order the fields are declared in. Both lists are mutable ArrayLists
 * held by reference. A missing array leaves its list null, and a missing column leaves its field
 * null.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResSearchCustomer extends ResponseHeader {

    /**
     * Filled from OUT_ROW1 and left null when the reply has no such key, so iterating it without a
     * null check throws.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<Customer> customerList;

    /**
     * Filled from OUT_ROW2. It is kept apart from customerList, and nothing here pairs an Addr
     * entry with a Customer entry.
     */
    @SerializedName("OUT_ROW2")
    private ArrayList<Addr> addrList;

    /**
     * Returns the stored list itself, not a copy, so edits the caller makes show up in this
     * response object.
     */
    public ArrayList<Addr> getAddrList() {
        return addrList;
    }

    public ArrayList<Customer> getCustomerList() {
        return customerList;
    }

    /**
     * Stores the given reference unchanged, so later changes to the caller's list also change this
     * response.
     */
    public void setAddrList(ArrayList<Addr> addrList) {
        this.addrList = addrList;
    }

    public void setCustomerList(ArrayList<Customer> customerList) {
        this.customerList = customerList;
    }

    /**
     * One customer row of OUT_ROW1. It is a non-static inner class, so each instance is tied to an
     * enclosing ResSearchCustomer, and code that builds one by hand needs an existing response, as
     * in response.new Customer().
     */
    public class Customer implements Serializable {

        /**
         * C_0 and C_1 lead the row. From C_2 on, the columns repeat the Addr layout shifted by
         * two: cuAddr3 is C_2 here and C_0 in Addr, and cuAddr12 is C_14 here and C_12 in Addr.
         */
        @SerializedName("C_0")
        private String cuNo;
        @SerializedName("C_1")
        private String appYn;

        @SerializedName("C_2")
        private String cuAddr3;
        @SerializedName("C_3")
        private String cuAddr4;
        @SerializedName("C_4")
        private String cuAddr5;
        /**
         * Coordinates arrive as strings in C_5 (cuLatY) and C_6 (cuLngX). Any numeric use needs
         * parsing by the caller, and a null or malformed value fails at that point rather than
         * here.
         */
        @SerializedName("C_5")
        private String cuLatY;
        @SerializedName("C_6")
        private String cuLngX;
        @SerializedName("C_7")
        private String cuAddr6;
        /**
         * C_8 and C_9 carry cuAddr1 and cuAddr2, so the key order does not follow the numeric
         * suffixes of the field names. A key can only be changed in step with the server's column
         * order.
         */
        @SerializedName("C_8")
        private String cuAddr1;
        @SerializedName("C_9")
        private String cuAddr2;
        @SerializedName("C_10")
        private String cuAddr8;
        @SerializedName("C_11")
        private String cuAddr9;
        @SerializedName("C_12")
        private String cuAddr10;
        @SerializedName("C_13")
        private String cuAddr11;
        @SerializedName("C_14")
        private String cuAddr12;

        public String getAppYn() {
            return appYn;
        }

        public String getCuAddr1() {
            return cuAddr1;
        }

        public String getCuAddr10() {
            return cuAddr10;
        }

        public String getCuAddr11() {
            return cuAddr11;
        }

        public String getCuAddr12() {
            return cuAddr12;
        }

        public String getCuAddr2() {
            return cuAddr2;
        }

        public String getCuAddr3() {
            return cuAddr3;
        }

        public String getCuAddr4() {
            return cuAddr4;
        }

        public String getCuAddr5() {
            return cuAddr5;
        }

        public String getCuAddr6() {
            return cuAddr6;
        }

        public String getCuAddr8() {
            return cuAddr8;
        }

        public String getCuAddr9() {
            return cuAddr9;
        }

        public String getCuLatY() {
            return cuLatY;
        }

        public String getCuLngX() {
            return cuLngX;
        }

        public String getCuNo() {
            return cuNo;
        }

        public void setAppYn(String appYn) {
            this.appYn = appYn;
        }

        public void setCuAddr1(String cuAddr1) {
            this.cuAddr1 = cuAddr1;
        }

        public void setCuAddr10(String cuAddr10) {
            this.cuAddr10 = cuAddr10;
        }

        public void setCuAddr11(String cuAddr11) {
            this.cuAddr11 = cuAddr11;
        }

        public void setCuAddr12(String cuAddr12) {
            this.cuAddr12 = cuAddr12;
        }

        public void setCuAddr2(String cuAddr2) {
            this.cuAddr2 = cuAddr2;
        }

        public void setCuAddr3(String cuAddr3) {
            this.cuAddr3 = cuAddr3;
        }

        public void setCuAddr4(String cuAddr4) {
            this.cuAddr4 = cuAddr4;
        }

        public void setCuAddr5(String cuAddr5) {
            this.cuAddr5 = cuAddr5;
        }

        public void setCuAddr6(String cuAddr6) {
            this.cuAddr6 = cuAddr6;
        }

        public void setCuAddr8(String cuAddr8) {
            this.cuAddr8 = cuAddr8;
        }

        public void setCuAddr9(String cuAddr9) {
            this.cuAddr9 = cuAddr9;
        }

        public void setCuLatY(String cuLatY) {
            this.cuLatY = cuLatY;
        }

        public void setCuLngX(String cuLngX) {
            this.cuLngX = cuLngX;
        }

        public void setCuNo(String cuNo) {
            this.cuNo = cuNo;
        }

        /**
         * Leaves every field null until Gson or the setters fill it.
         */
        public Customer() {}
    }

    /**
     * One row of OUT_ROW2. It carries the same address and coordinate fields as Customer but has
     * no cuNo or appYn, and its keys start at C_0, so every shared field sits two column positions
     * earlier than in Customer.
     */
    public class Addr implements Serializable {

        @SerializedName("C_0")
        private String cuAddr3;
        @SerializedName("C_1")
        private String cuAddr4;
        @SerializedName("C_2")
        private String cuAddr5;
        /**
         * cuLatY and cuLngX sit at C_3 and C_4 here versus C_5 and C_6 in Customer, so copying
         * between the two types has to go field by field, not key by key.
         */
        @SerializedName("C_3")
        private String cuLatY;
        @SerializedName("C_4")
        private String cuLngX;
        @SerializedName("C_5")
        private String cuAddr6;
        @SerializedName("C_6")
        private String cuAddr1;
        @SerializedName("C_7")
        private String cuAddr2;
        @SerializedName("C_8")
        private String cuAddr8;
        @SerializedName("C_9")
        private String cuAddr9;
        @SerializedName("C_10")
        private String cuAddr10;
        @SerializedName("C_11")
        private String cuAddr11;
        @SerializedName("C_12")
        private String cuAddr12;

        public String getCuAddr1() {
            return cuAddr1;
        }

        public String getCuAddr10() {
            return cuAddr10;
        }

        public String getCuAddr11() {
            return cuAddr11;
        }

        public String getCuAddr12() {
            return cuAddr12;
        }

        public String getCuAddr2() {
            return cuAddr2;
        }

        public String getCuAddr3() {
            return cuAddr3;
        }

        public String getCuAddr4() {
            return cuAddr4;
        }

        public String getCuAddr5() {
            return cuAddr5;
        }

        public String getCuAddr6() {
            return cuAddr6;
        }

        public String getCuAddr8() {
            return cuAddr8;
        }

        public String getCuAddr9() {
            return cuAddr9;
        }

        public String getCuLatY() {
            return cuLatY;
        }

        public String getCuLngX() {
            return cuLngX;
        }

        public void setCuAddr1(String cuAddr1) {
            this.cuAddr1 = cuAddr1;
        }

        public void setCuAddr10(String cuAddr10) {
            this.cuAddr10 = cuAddr10;
        }

        public void setCuAddr11(String cuAddr11) {
            this.cuAddr11 = cuAddr11;
        }

        public void setCuAddr12(String cuAddr12) {
            this.cuAddr12 = cuAddr12;
        }

        public void setCuAddr2(String cuAddr2) {
            this.cuAddr2 = cuAddr2;
        }

        public void setCuAddr3(String cuAddr3) {
            this.cuAddr3 = cuAddr3;
        }

        public void setCuAddr4(String cuAddr4) {
            this.cuAddr4 = cuAddr4;
        }

        public void setCuAddr5(String cuAddr5) {
            this.cuAddr5 = cuAddr5;
        }

        public void setCuAddr6(String cuAddr6) {
            this.cuAddr6 = cuAddr6;
        }

        public void setCuAddr8(String cuAddr8) {
            this.cuAddr8 = cuAddr8;
        }

        public void setCuAddr9(String cuAddr9) {
            this.cuAddr9 = cuAddr9;
        }

        public void setCuLatY(String cuLatY) {
            this.cuLatY = cuLatY;
        }

        public void setCuLngX(String cuLngX) {
            this.cuLngX = cuLngX;
        }

        public Addr() {}
    }
}
