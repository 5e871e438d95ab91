/*
 * Gson-mapped model for a reply whose OUT_ROW1 array carries rows keyed by positional column
 * names, C_0 through C_84. The outer class adds that list to whatever ResponseHeader supplies, and
 * each array element becomes one OrderDetail whose fields are each bound by @SerializedName to one
 * C_ key. Apart from one int, every value stays as the raw String from the JSON, so parsing, null
 * checks and empty-string handling fall to the callers. A few fields carry no annotation, so Gson
 * binds them by field name and not by any C_ column. clone gives a shallow copy that can be
 * changed without touching the row it came from.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson fills fields declared in superclasses as well, so one fromJson call into this type
 * populates both the inherited header part and the row list below.
 */
public class ResOrderDetail extends ResponseHeader{

    /**
     * Gson builds this list from the JSON array under OUT_ROW1. An empty array yields an empty
     * list, while a missing key or a JSON null leaves the field null. Callers must test for null
     * before iterating.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<OrderDetail> orderDetail;

    /**
     * Returns the stored list itself, not a copy, so adding, removing or editing rows through the
     * result changes this response object.
     */
    public ArrayList<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here too.
     */
    public void setOrderDetail(ArrayList<OrderDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Being a static nested class, it has an implicit no-arg constructor that needs no enclosing
     * ResOrderDetail, which is what lets Gson create one per array element. Implementing Cloneable
     * is required, or Object.clone would throw CloneNotSupportedException.
     */
    public static class OrderDetail implements Serializable, Cloneable{

        /**
         * Only the annotation value ties a field to the JSON; the Java name plays no part.
         * Renaming a field keeps parsing intact, but editing the C_ number moves it to another
         * column. Two fields with the same C_ value make Gson fail with IllegalArgumentException
         * when it builds the adapter for this class.
         */
        @SerializedName("C_0")
        private String ordTodayNo;

        @SerializedName("C_1")
        private String ordTypeCd;

        @SerializedName("C_2")
        private String ordStatusCd;

        @SerializedName("C_3")
        private String ordPathCd;

        @SerializedName("C_4")
        private String ordStCode;

        @SerializedName("C_5")
        private String ordStName;

        @SerializedName("C_6")
        private String ordStTel;

        @SerializedName("C_7")
        private String ordCuNo;

        @SerializedName("C_8")
        private String ordCuTel;

        /**
         * Kept as raw text with no boolean conversion, so callers compare the string the server
         * sent and must also handle null.
         */
        @SerializedName("C_9")
        private String ordCuAppYn;

        @SerializedName("C_10")
        private String ordCuMemo;

        /**
         * No annotation and no C_ slot of its own, even though it sits between C_10 and C_11.
         * Under Gson's default naming this matches only a JSON key spelled exactly ordCuName, so a
         * reply carrying only C_ keys leaves it null.
         */
        private String ordCuName;


        @SerializedName("C_11")
        private String ordDate;

        @SerializedName("C_12")
        private String ordMemo;

        @SerializedName("C_13")
        private String takeoutYn;

        @SerializedName("C_14")
        private String takeoutDate;

        @SerializedName("C_15")
        private String cthDate;

        @SerializedName("C_16")
        private String cthWkCode;

        @SerializedName("C_17")
        private String cthWkName;

        @SerializedName("C_18")
        private String cthWkTel;

        /**
         * Date and time values in this row are stored unparsed; nothing here checks or converts
         * their format, so any parsing must match whatever text the server sends.
         */
        @SerializedName("C_19")
        private String pickupDate;

        @SerializedName("C_20")
        private String endDate;

        @SerializedName("C_21")
        private String cancelDate;

        @SerializedName("C_22")
        private String cancelTypeCd;

        @SerializedName("C_23")
        private String cancelMemo;

        @SerializedName("C_24")
        private String saAppAddr;

        /**
         * Coordinate kept as text, paired with saLngX below. Both must be parsed before any
         * arithmetic, and either can be null if its column is absent.
         */
        @SerializedName("C_25")
        private String saLatY;

        @SerializedName("C_26")
        private String saLngX;

        @SerializedName("C_27")
        private String eaAddr3;

        @SerializedName("C_28")
        private String eaAddr4;

        @SerializedName("C_29")
        private String eaAddr5;

        /**
         * Same handling as the sa pair above: text paired with eaLngX, parsed by the caller if
         * needed.
         */
        @SerializedName("C_30")
        private String eaLatY;

        @SerializedName("C_31")
        private String eaLngX;

        /**
         * Money-like values in this row arrive as strings. For example, Integer.parseInt("12000")
         * gives 12000, but an empty string or null throws, so convert defensively.
         */
        @SerializedName("C_32")
        private String ordAmt;

        @SerializedName("C_33")
        private String discountAmt;

        @SerializedName("C_34")
        private String chargeType;

        @SerializedName("C_35")
        private String payTypeCd;

        @SerializedName("C_36")
        private String payAmt;

        @SerializedName("C_37")
        private String srvAmt;

        @SerializedName("C_38")
        private String dvryTypeCd;

        @SerializedName("C_39")
        private String dvryAmt;

        /**
         * A count stored as text, so it has to be parsed before any numeric comparison or
         * arithmetic.
         */
        @SerializedName("C_40")
        private String dvryCnt;

        @SerializedName("C_41")
        private String dvryPayType;

        @SerializedName("C_42")
        private String dvryCancelTime;

        @SerializedName("C_43")
        private String readyTime;

        @SerializedName("C_44")
        private String distance;

        @SerializedName("C_45")
        private String ordTodayAllNo;

        @SerializedName("C_46")
        private String tranType;

        @SerializedName("C_47")
        private String cardApprNum;

        @SerializedName("C_48")
        private String approvalDate;

        @SerializedName("C_49")
        private String dvryMngType;

        @SerializedName("C_50")
        private String dvryMngFee;

        @SerializedName("C_51")
        private String dvryExCharge;

        @SerializedName("C_52")
        private String xyAccType;

        @SerializedName("C_53")
        private String ordBrCode;

        @SerializedName("C_54")
        private String eaAddr6;

        @SerializedName("C_55")
        private String eaAddr7;

        @SerializedName("C_56")
        private String payMileage;

        @SerializedName("C_57")
        private String vanTypeCd;

        @SerializedName("C_58")
        private String vanTmnId;

        /**
         * The numeric suffixes of the eaAddr fields do not follow column order: eaAddr1 and
         * eaAddr2 take C_59 and C_60, while eaAddr3 is at C_27. Go by the annotation, not the
         * name, when matching a column.
         */
        @SerializedName("C_59")
        private String eaAddr1;

        @SerializedName("C_60")
        private String eaAddr2;

        /**
         * eaAddr8 through eaAddr12 occupy the consecutive columns C_61 to C_65.
         */
        @SerializedName("C_61")
        private String eaAddr8;

        @SerializedName("C_62")
        private String eaAddr9;

        @SerializedName("C_63")
        private String eaAddr10;

        @SerializedName("C_64")
        private String eaAddr11;

        @SerializedName("C_65")
        private String eaAddr12;

        @SerializedName("C_66")
        private String authTel;


        @SerializedName("C_67")
        private String acuirerName;


        @SerializedName("C_68")
        private String cancelAjYn;


        @SerializedName("C_69")
        private String cthStCode;


        @SerializedName("C_70")
        private String ordMasterStCode;

        @SerializedName("C_71")
        private String orgOrdNo;


        @SerializedName("C_72")
        private String readyChangeDate;

        @SerializedName("C_73")
        private String cthBrCode;

        @SerializedName("C_74")
        private String ordHdTel;

        @SerializedName("C_75")
        private String ordBrTel;

        /**
         * Nothing in this class joins the numbered eaAddr parts; this field holds only what C_76
         * carries.
         */
        @SerializedName("C_76")
        private String eaAddrStr;

        @SerializedName("C_77")
        private String ordCuTel2;


        @SerializedName("C_78")
        private String cu050Num;


        @SerializedName("C_79")
        private String dvryBrAddPrice;


        @SerializedName("C_80")
        private String dvryStAddPrice;

        @SerializedName("C_81")
        private String installment;

        @SerializedName("C_82")
        private String orgReadyTime;


        @SerializedName("C_83")
        private String penaltyAmt;


        /**
         * C_84 is the highest mapped column. Gson skips JSON keys that match no field, so any
         * extra C_ columns in a reply are dropped without error.
         */
        @SerializedName("C_84")
        private String extUrl;

        /**
         * Unannotated, so it binds only to a JSON key named ordNo. Otherwise it stays null until
         * setOrdNo is called.
         */
        private String ordNo;

        /**
         * Gson creates rows through the implicit no-arg constructor, so this initializer runs
         * first. A reply without a matching key therefore leaves 1, not 0, and a copy made by
         * clone keeps whatever value the source row holds.
         */
        private int ordServiceType = 1;

        /**
         * Unannotated; no C_ column maps here. Set from the delivery fee reply (OUT_VAL) before an
         * update is sent.
         */
        private String dvryAddMemo;

        /**
         * Unannotated; the name of the delivery group chosen on the screen (DVRY_TYPE_NAME).
         */
        private String dvryTypeName;


        /**
         * Returns the C_81 text unchanged, or null if the column was absent.
         */
        public String getInstallment() {
            return installment;
        }

        public void setInstallment(String installment) {
            this.installment = installment;
        }

        /**
         * Object.clone copies each field by value. Every field here is a String or an int, so a
         * setter called on the copy never changes the original, and the reverse holds too. The
         * method is widened to public so code outside the class can call it, while still declaring
         * the checked exception.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }


        /**
         * The accessors that follow hold no logic: getters return the stored value, including
         * null, and setters store whatever they receive without trimming or validation.
         */
        public String getOrdTodayNo() {
            return ordTodayNo;
        }

        public void setOrdTodayNo(String ordTodayNo) {
            this.ordTodayNo = ordTodayNo;
        }

        public String getOrdTypeCd() {
            return ordTypeCd;
        }

        public void setOrdTypeCd(String ordTypeCd) {
            this.ordTypeCd = ordTypeCd;
        }

        public String getOrdStatusCd() {
            return ordStatusCd;
        }

        public void setOrdStatusCd(String ordStatusCd) {
            this.ordStatusCd = ordStatusCd;
        }

        public String getOrdPathCd() {
            return ordPathCd;
        }

        public void setOrdPathCd(String ordPathCd) {
            this.ordPathCd = ordPathCd;
        }

        public String getOrdStCode() {
            return ordStCode;
        }

        public void setOrdStCode(String ordStCode) {
            this.ordStCode = ordStCode;
        }

        public String getOrdStName() {
            return ordStName;
        }

        public void setOrdStName(String ordStName) {
            this.ordStName = ordStName;
        }

        public String getOrdStTel() {
            return ordStTel;
        }

        public void setOrdStTel(String ordStTel) {
            this.ordStTel = ordStTel;
        }

        public String getOrdCuNo() {
            return ordCuNo;
        }

        public void setOrdCuNo(String ordCuNo) {
            this.ordCuNo = ordCuNo;
        }

        public String getOrdCuTel() {
            return ordCuTel;
        }

        public void setOrdCuTel(String ordCuTel) {
            this.ordCuTel = ordCuTel;
        }

        /**
         * Raw text from C_9; callers compare it as a string.
         */
        public String getOrdCuAppYn() {
            return ordCuAppYn;
        }

        public void setOrdCuAppYn(String ordCuAppYn) {
            this.ordCuAppYn = ordCuAppYn;
        }

        public String getOrdCuMemo() {
            return ordCuMemo;
        }

        public void setOrdCuMemo(String ordCuMemo) {
            this.ordCuMemo = ordCuMemo;
        }

        /**
         * Returns the C_11 text exactly as received, with no date parsing.
         */
        public String getOrdDate() {
            return ordDate;
        }

        public void setOrdDate(String ordDate) {
            this.ordDate = ordDate;
        }

        public String getOrdMemo() {
            return ordMemo;
        }

        public void setOrdMemo(String ordMemo) {
            this.ordMemo = ordMemo;
        }

        /**
         * Raw text from C_13, not converted to a boolean.
         */
        public String getTakeoutYn() {
            return takeoutYn;
        }

        public void setTakeoutYn(String takeoutYn) {
            this.takeoutYn = takeoutYn;
        }

        public String getTakeoutDate() {
            return takeoutDate;
        }

        public void setTakeoutDate(String takeoutDate) {
            this.takeoutDate = takeoutDate;
        }

        public String getCthDate() {
            return cthDate;
        }

        public void setCthDate(String cthDate) {
            this.cthDate = cthDate;
        }

        public String getCthWkCode() {
            return cthWkCode;
        }

        public void setCthWkCode(String cthWkCode) {
            this.cthWkCode = cthWkCode;
        }

        public String getCthWkName() {
            return cthWkName;
        }

        public void setCthWkName(String cthWkName) {
            this.cthWkName = cthWkName;
        }

        public String getCthWkTel() {
            return cthWkTel;
        }

        public void setCthWkTel(String cthWkTel) {
            this.cthWkTel = cthWkTel;
        }

        public String getPickupDate() {
            return pickupDate;
        }

        public void setPickupDate(String pickupDate) {
            this.pickupDate = pickupDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(String cancelDate) {
            this.cancelDate = cancelDate;
        }

        public String getCancelTypeCd() {
            return cancelTypeCd;
        }

        public void setCancelTypeCd(String cancelTypeCd) {
            this.cancelTypeCd = cancelTypeCd;
        }

        public String getCancelMemo() {
            return cancelMemo;
        }

        public void setCancelMemo(String cancelMemo) {
            this.cancelMemo = cancelMemo;
        }

        public String getSaAppAddr() {
            return saAppAddr;
        }

        public void setSaAppAddr(String saAppAddr) {
            this.saAppAddr = saAppAddr;
        }

        /**
         * Returns the text coordinate; a caller needing a number must parse it and handle null or
         * an empty string.
         */
        public String getSaLatY() {
            return saLatY;
        }

        public void setSaLatY(String saLatY) {
            this.saLatY = saLatY;
        }

        public String getSaLngX() {
            return saLngX;
        }

        public void setSaLngX(String saLngX) {
            this.saLngX = saLngX;
        }

        public String getEaAddr3() {
            return eaAddr3;
        }

        public void setEaAddr3(String eaAddr3) {
            this.eaAddr3 = eaAddr3;
        }

        public String getEaAddr4() {
            return eaAddr4;
        }

        public void setEaAddr4(String eaAddr4) {
            this.eaAddr4 = eaAddr4;
        }

        public String getEaAddr5() {
            return eaAddr5;
        }

        public void setEaAddr5(String eaAddr5) {
            this.eaAddr5 = eaAddr5;
        }

        public String getEaLatY() {
            return eaLatY;
        }

        public void setEaLatY(String eaLatY) {
            this.eaLatY = eaLatY;
        }

        public String getEaLngX() {
            return eaLngX;
        }

        public void setEaLngX(String eaLngX) {
            this.eaLngX = eaLngX;
        }

        /**
         * Returns the amount as text; see the parsing note on the field.
         */
        public String getOrdAmt() {
            return ordAmt;
        }

        public void setOrdAmt(String ordAmt) {
            this.ordAmt = ordAmt;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public String getChargeType() {
            return chargeType;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public String getPayTypeCd() {
            return payTypeCd;
        }

        public void setPayTypeCd(String payTypeCd) {
            this.payTypeCd = payTypeCd;
        }

        public String getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(String payAmt) {
            this.payAmt = payAmt;
        }

        public String getSrvAmt() {
            return srvAmt;
        }

        public void setSrvAmt(String srvAmt) {
            this.srvAmt = srvAmt;
        }

        public String getDvryTypeCd() {
            return dvryTypeCd;
        }

        public void setDvryTypeCd(String dvryTypeCd) {
            this.dvryTypeCd = dvryTypeCd;
        }

        public String getDvryAmt() {
            return dvryAmt;
        }

        public void setDvryAmt(String dvryAmt) {
            this.dvryAmt = dvryAmt;
        }

        /**
         * A count kept as a string, for example "2", which needs Integer.parseInt before it can be
         * used as a number.
         */
        public String getDvryCnt() {
            return dvryCnt;
        }

        public void setDvryCnt(String dvryCnt) {
            this.dvryCnt = dvryCnt;
        }

        public String getDvryPayType() {
            return dvryPayType;
        }

        public void setDvryPayType(String dvryPayType) {
            this.dvryPayType = dvryPayType;
        }

        public String getDvryCancelTime() {
            return dvryCancelTime;
        }

        public void setDvryCancelTime(String dvryCancelTime) {
            this.dvryCancelTime = dvryCancelTime;
        }

        public String getReadyTime() {
            return readyTime;
        }

        public void setReadyTime(String readyTime) {
            this.readyTime = readyTime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getOrdTodayAllNo() {
            return ordTodayAllNo;
        }

        public void setOrdTodayAllNo(String ordTodayAllNo) {
            this.ordTodayAllNo = ordTodayAllNo;
        }

        public String getTranType() {
            return tranType;
        }

        public void setTranType(String tranType) {
            this.tranType = tranType;
        }

        public String getCardApprNum() {
            return cardApprNum;
        }

        public void setCardApprNum(String cardApprNum) {
            this.cardApprNum = cardApprNum;
        }

        public String getApprovalDate() {
            return approvalDate;
        }

        public void setApprovalDate(String approvalDate) {
            this.approvalDate = approvalDate;
        }

        public String getDvryMngType() {
            return dvryMngType;
        }

        public void setDvryMngType(String dvryMngType) {
            this.dvryMngType = dvryMngType;
        }

        public String getDvryMngFee() {
            return dvryMngFee;
        }

        public void setDvryMngFee(String dvryMngFee) {
            this.dvryMngFee = dvryMngFee;
        }

        public String getDvryExCharge() {
            return dvryExCharge;
        }

        public void setDvryExCharge(String dvryExCharge) {
            this.dvryExCharge = dvryExCharge;
        }

        public String getXyAccType() {
            return xyAccType;
        }

        public void setXyAccType(String xyAccType) {
            this.xyAccType = xyAccType;
        }

        public String getOrdBrCode() {
            return ordBrCode;
        }

        public void setOrdBrCode(String ordBrCode) {
            this.ordBrCode = ordBrCode;
        }

        public String getEaAddr6() {
            return eaAddr6;
        }

        public void setEaAddr6(String eaAddr6) {
            this.eaAddr6 = eaAddr6;
        }

        public String getEaAddr7() {
            return eaAddr7;
        }

        public void setEaAddr7(String eaAddr7) {
            this.eaAddr7 = eaAddr7;
        }

        public String getPayMileage() {
            return payMileage;
        }

        public void setPayMileage(String payMileage) {
            this.payMileage = payMileage;
        }

        public String getVanTypeCd() {
            return vanTypeCd;
        }

        public void setVanTypeCd(String vanTypeCd) {
            this.vanTypeCd = vanTypeCd;
        }

        public String getVanTmnId() {
            return vanTmnId;
        }

        public void setVanTmnId(String vanTmnId) {
            this.vanTmnId = vanTmnId;
        }

        public String getEaAddr1() {
            return eaAddr1;
        }

        public void setEaAddr1(String eaAddr1) {
            this.eaAddr1 = eaAddr1;
        }

        public String getEaAddr2() {
            return eaAddr2;
        }

        public void setEaAddr2(String eaAddr2) {
            this.eaAddr2 = eaAddr2;
        }

        /**
         * Returns the single C_76 string, which is independent of the numbered eaAddr getters.
         */
        public String getEaAddrStr() {
            return eaAddrStr;
        }

        public void setEaAddrStr(String eaAddrStr) {
            this.eaAddrStr = eaAddrStr;
        }

        /**
         * Returns null unless setOrdCuName was called or the reply carried a key named ordCuName.
         */
        public String getOrdCuName() {
            return ordCuName;
        }

        public void setOrdCuName(String ordCuName) {
            this.ordCuName = ordCuName;
        }

        public String getAuthTel() {
            return authTel;
        }

        public void setAuthTel(String authTel) {
            this.authTel = authTel;
        }

        public String getEaAddr8() {
            return eaAddr8;
        }

        public void setEaAddr8(String eaAddr8) {
            this.eaAddr8 = eaAddr8;
        }

        public String getEaAddr9() {
            return eaAddr9;
        }

        public void setEaAddr9(String eaAddr9) {
            this.eaAddr9 = eaAddr9;
        }

        public String getEaAddr10() {
            return eaAddr10;
        }

        public void setEaAddr10(String eaAddr10) {
            this.eaAddr10 = eaAddr10;
        }

        public String getEaAddr11() {
            return eaAddr11;
        }

        public void setEaAddr11(String eaAddr11) {
            this.eaAddr11 = eaAddr11;
        }

        public String getEaAddr12() {
            return eaAddr12;
        }

        public void setEaAddr12(String eaAddr12) {
            this.eaAddr12 = eaAddr12;
        }

        public String getAcuirerName() {
            return acuirerName;
        }

        public void setAcuirerName(String acuirerName) {
            this.acuirerName = acuirerName;
        }

        public String getCancelAjYn() {
            return cancelAjYn;
        }

        public void setCancelAjYn(String cancelAjYn) {
            this.cancelAjYn = cancelAjYn;
        }

        public String getCthStCode() {
            return cthStCode;
        }

        public void setCthStCode(String cthStCode) {
            this.cthStCode = cthStCode;
        }

        public String getOrdMasterStCode() {
            return ordMasterStCode;
        }

        public void setOrdMasterStCode(String ordMasterStCode) {
            this.ordMasterStCode = ordMasterStCode;
        }

        public String getOrgOrdNo() {
            return orgOrdNo;
        }

        public void setOrgOrdNo(String orgOrdNo) {
            this.orgOrdNo = orgOrdNo;
        }

        public String getReadyChangeDate() {
            return readyChangeDate;
        }

        public void setReadyChangeDate(String readyChangeDate) {
            this.readyChangeDate = readyChangeDate;
        }

        public String getCthBrCode() {
            return cthBrCode;
        }

        public void setCthBrCode(String cthBrCode) {
            this.cthBrCode = cthBrCode;
        }

        public String getOrdHdTel() {
            return ordHdTel;
        }

        public void setOrdHdTel(String ordHdTel) {
            this.ordHdTel = ordHdTel;
        }

        public String getOrdBrTel() {
            return ordBrTel;
        }

        public void setOrdBrTel(String ordBrTel) {
            this.ordBrTel = ordBrTel;
        }

        public String getOrdCuTel2() {
            return ordCuTel2;
        }

        public void setOrdCuTel2(String ordCuTel2) {
            this.ordCuTel2 = ordCuTel2;
        }

        public String getCu050Num() {
            return cu050Num;
        }

        public void setCu050Num(String cu050Num) {
            this.cu050Num = cu050Num;
        }

        public String getDvryBrAddPrice() {
            return dvryBrAddPrice;
        }

        public void setDvryBrAddPrice(String dvryBrAddPrice) {
            this.dvryBrAddPrice = dvryBrAddPrice;
        }


        public String getDvryStAddPrice() {
            return dvryStAddPrice;
        }

        public void setDvryStAddPrice(String dvryStAddPrice) {
            this.dvryStAddPrice = dvryStAddPrice;
        }

        public String getOrgReadyTime() {
            return orgReadyTime;
        }

        public void setOrgReadyTime(String orgReadyTime) {
            this.orgReadyTime = orgReadyTime;
        }

        public String getPenaltyAmt() {
            return penaltyAmt;
        }

        public void setPenaltyAmt(String penaltyAmt) {
            this.penaltyAmt = penaltyAmt;
        }

        public String getExtUrl() {
            return extUrl;
        }

        public void setExtUrl(String extUrl) {
            this.extUrl = extUrl;
        }

        /**
         * Returns null unless a value was set or the reply had a key named ordNo, because this
         * field has no C_ column.
         */
        public String getOrdNo() {
            return ordNo;
        }

        public void setOrdNo(String ordNo) {
            this.ordNo = ordNo;
        }

        /**
         * The only primitive getter in the row: it never returns null and defaults to 1.
         */
        public int getOrdServiceType() {
            return ordServiceType;
        }

        /**
         * Accepts any int; no range is enforced here.
         */
        public void setOrdServiceType(int ordServiceType) {
            this.ordServiceType = ordServiceType;
        }

        /**
         * Returns null until the value is assigned, since no C_ column feeds this field.
         */
        public String getDvryAddMemo() {
            return dvryAddMemo;
        }

        public void setDvryAddMemo(String dvryAddMemo) {
            this.dvryAddMemo = dvryAddMemo;
        }

        public String getDvryTypeName() {
            return dvryTypeName;
        }

        /**
         * Stores the value given without validation; clone carries it into any copy made
         * afterwards.
         */
        public void setDvryTypeName(String dvryTypeName) {
            this.dvryTypeName = dvryTypeName;
        }

    }
}
