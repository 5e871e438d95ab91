/*
 * Realm row for one address keyword, filled either by Gson from the C_0 to C_16 keys or field by
 * field through the setters. Most fields are stored under different column names, so a sort on
 * this class must use the stored name, as AddressRepository does with viewOrder and wordPk. The
 * two initials columns have no C_n key, so a packet keyed only by C_n leaves them empty until
 * their setters are called.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

/**
 * 주소 키워드 (StWordAddrDB). One row per word, filled from the keyword packet (JSON keys C_0 to
 * C_16, or a "│" row in the same order) or from an address search result. The Realm column names
 * are the {@code @RealmField} names; type, hDong and roadName are kept under their own names.
 * wordInitials and labelInitials hold the first consonants of the word and of the building name,
 * for the consonant keyboard.
 */
public class ProfileRecord extends RealmObject {
    /**
     * The word itself is the primary key (column wordPk), so two entries with the same word are
     * one row, and a later insertOrUpdate replaces the earlier one.
     */
    @SerializedName("C_0")
    @PrimaryKey
    @RealmField(name = "wordPk")
    private String word;
    /**
     * Key of the keyword group the word belongs to; AddressRepository.findAddresses matches it
     * against the requested group.
     */
    @SerializedName("C_1")
    private String type;
    @SerializedName("C_2")
    @RealmField(name = "addr1")
    private String schType;
    /**
     * C_3 lands in spare3 under column addr2; only its getter and setter use it here.
     */
    @SerializedName("C_3")
    @RealmField(name = "addr2")
    private String spare3;
    @SerializedName("C_4")
    @RealmField(name = "addr3")
    private String sido;
    @SerializedName("C_5")
    @RealmField(name = "addr4")
    private String sigungu;
    @SerializedName("C_6")
    @RealmField(name = "addr8")
    private String dong;
    @SerializedName("C_7")
    @RealmField(name = "addr6")
    private String jibunAddr;
    @SerializedName("C_8")
    @RealmField(name = "addr9")
    private String roadAddr;
    /**
     * hDong and roadName keep their field names as columns and have setters only.
     */
    @SerializedName("C_9")
    private String hDong;
    @SerializedName("C_10")
    private String roadName;
    @SerializedName("C_11")
    @RealmField(name = "addr10")
    private String buildingName;
    @SerializedName("C_12")
    @RealmField(name = "addr11")
    private String mainAddrNo;
    @SerializedName("C_13")
    @RealmField(name = "addr12")
    private String mainBuildingNo;
    /**
     * Latitude and longitude are stored as text, under addrLatY and addrLngX.
     */
    @SerializedName("C_14")
    @RealmField(name = "addrLatY")
    private String locationY;
    @SerializedName("C_15")
    @RealmField(name = "addrLngX")
    private String locationX;
    /**
     * Stored as viewOrder, the first sort key of AddressRepository's word lists, so lower values
     * come first. Gson reads C_16 into an int.
     */
    @SerializedName("C_16")
    @RealmField(name = "viewOrder")
    private int distance;
    /**
     * The initials of the word, stored as keyboard.
     */
    @RealmField(name = "keyboard")
    private String wordInitials;
    /**
     * The initials of the building name, stored as keyboardBuilding and filled through
     * setLabelInitials.
     */
    @RealmField(name = "keyboardBuilding")
    private String labelInitials;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchType() {
        return schType;
    }

    public void setSchType(String schType) {
        this.schType = schType;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }

    public String getSido() {
        return sido;
    }

    public void setSido(String sido) {
        this.sido = sido;
    }

    public String getSigungu() {
        return sigungu;
    }

    public void setSigungu(String sigungu) {
        this.sigungu = sigungu;
    }

    public String getDong() {
        return dong;
    }

    public void setDong(String dong) {
        this.dong = dong;
    }

    public String getJibunAddr() {
        return jibunAddr;
    }

    public void setJibunAddr(String jibunAddr) {
        this.jibunAddr = jibunAddr;
    }

    public String getRoadAddr() {
        return roadAddr;
    }

    public void setRoadAddr(String roadAddr) {
        this.roadAddr = roadAddr;
    }

    public void setHDong(String hDong) {
        this.hDong = hDong;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getMainAddrNo() {
        return mainAddrNo;
    }

    public void setMainAddrNo(String mainAddrNo) {
        this.mainAddrNo = mainAddrNo;
    }

    public String getMainBuildingNo() {
        return mainBuildingNo;
    }

    public void setMainBuildingNo(String mainBuildingNo) {
        this.mainBuildingNo = mainBuildingNo;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setWordInitials(String wordInitials) {
        this.wordInitials = wordInitials;
    }

    public void setLabelInitials(String labelInitials) {
        this.labelInitials = labelInitials;
    }
}
