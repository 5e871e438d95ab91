/*
 * Holds ten positional parts copied from one branch row, each through its own setter. Only parts
 * 0, 1 and 6 are read back, through getCode, getName and getMemo. The setters copy values as
 * given, so a null part reads back as null.
 */
package com.callatra.dto;

/**
 * 총판 정보 (a branch row copied out of ContactRecord). part0 to part9 follow the ContactRecord
 * columns: part0 branch code, part1 branch name, part6 delivery type code.
 */
public class Record {
    /**
     * Parts follow the column order of the source row, so setting them from shifted columns would
     * silently change what the three getters return.
     */
    private String part0;
    private String part1;
    private String part2;
    private String part3;
    private String part4;
    private String part5;
    private String part6;
    private String part7;
    private String part8;
    private String part9;

    /**
     * 총판 코드 (part0).
     */
    public String getCode() {
        return part0;
    }

    /**
     * 총판명 (part1).
     */
    public String getName() {
        return part1;
    }

    /**
     * 배송 유형 코드 (part6).
     */
    public String getMemo() {
        return part6;
    }

    public void setPart0(String part0) {
        this.part0 = part0;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public void setPart3(String part3) {
        this.part3 = part3;
    }

    public void setPart4(String part4) {
        this.part4 = part4;
    }

    public void setPart5(String part5) {
        this.part5 = part5;
    }

    public void setPart6(String part6) {
        this.part6 = part6;
    }

    public void setPart7(String part7) {
        this.part7 = part7;
    }

    public void setPart8(String part8) {
        this.part8 = part8;
    }

    public void setPart9(String part9) {
        this.part9 = part9;
    }
}
