/*
 * Gson maps each OUT_ROW1 object of the notice list reply to a Notice holding its number, title
 * and posting time, all as unparsed Strings.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 공지사항 목록 패킷 (ST08_18_V01). Rows of OUT_ROW1, newest first; null when the key is absent.
 */
public class ResNotice extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<Notice> noticeList;

    public ArrayList<Notice> getNoticeList() {
        return noticeList;
    }

    public static class Notice implements Serializable {
        @SerializedName("C_0")
        private String seqNo;       // 글번호
        @SerializedName("C_1")
        private String articleTitle; // 제목
        @SerializedName("C_2")
        private String putDate;     // 등록일시

        /**
         * seqNo is text, so compare it numerically only after parsing; as strings, "9" sorts after
         * "10".
         */
        public String getSeqNo() {
            return seqNo;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getPutDate() {
            return putDate;
        }
    }
}
