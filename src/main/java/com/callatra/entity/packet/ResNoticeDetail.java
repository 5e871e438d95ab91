/*
 * Gson maps the notice detail reply onto this class. Each OUT_ROW1 object becomes a NoticeDetail
 * with fourteen String fields for the keys C_0 to C_13: the title and body, the posting group and
 * its name, the branch, store and delivery-type codes, the topYn and targetGubun values, and up to
 * three image file values. Missing keys leave their fields null, and the header fields come from
 * ResponseHeader.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 공지사항 상세 패킷
 */
public class ResNoticeDetail extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<NoticeDetail> noticeDetailList;

    /**
     * Null when OUT_ROW1 is absent, so check it before reading any row.
     */
    public ArrayList<NoticeDetail> getNoticeDetailList() {
        return noticeDetailList;
    }

    public static class NoticeDetail implements Serializable {
        @SerializedName("C_0")
        private String seqNo;
        @SerializedName("C_1")
        private String articleTitle;
        @SerializedName("C_2")
        private String articleBody;
        @SerializedName("C_3")
        private String putDate;
        @SerializedName("C_4")
        private String putGrpCode;
        @SerializedName("C_5")
        private String putGrpName;
        @SerializedName("C_6")
        private String brCode;
        @SerializedName("C_7")
        private String stCode;
        @SerializedName("C_8")
        private String dvryTypeCd;
        @SerializedName("C_9")
        private String topYn;
        @SerializedName("C_10")
        private String targetGubun;
        /**
         * Of all the fields, only the three image values have setters, so code can replace them
         * after parsing; each one is null when its key is absent.
         */
        @SerializedName("C_11")
        private String imgFile1;
        @SerializedName("C_12")
        private String imgFile2;
        @SerializedName("C_13")
        private String imgFile3;

        public String getSeqNo() {
            return seqNo;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleBody() {
            return articleBody;
        }

        public String getPutDate() {
            return putDate;
        }

        public String getPutGrpCode() {
            return putGrpCode;
        }

        public String getPutGrpName() {
            return putGrpName;
        }

        public String getBrCode() {
            return brCode;
        }

        public String getStCode() {
            return stCode;
        }

        public String getDvryTypeCd() {
            return dvryTypeCd;
        }

        public String getTopYn() {
            return topYn;
        }

        public String getTargetGubun() {
            return targetGubun;
        }

        public String getImgFile1() {
            return imgFile1;
        }

        public void setImgFile1(String imgFile1) {
            this.imgFile1 = imgFile1;
        }

        public String getImgFile2() {
            return imgFile2;
        }

        public void setImgFile2(String imgFile2) {
            this.imgFile2 = imgFile2;
        }

        public String getImgFile3() {
            return imgFile3;
        }

        public void setImgFile3(String imgFile3) {
            this.imgFile3 = imgFile3;
        }
    }
}
