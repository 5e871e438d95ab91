/*
 * Holds a parsed server reply whose OUT_ROW1 array Gson turns into AppVersion rows, each with four
 * text fields read from keys C_0 to C_3. There is no logic here: values arrive as raw strings for
 * callers to interpret.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 앱 버전 정보 패킷
 */
public class ResAppVersion extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<AppVersion> appVersionList;


    public ArrayList<AppVersion> getAppVersionList() {
        return appVersionList;
    }

    public void setAppVersionList(ArrayList<AppVersion> appVersionList) {
        this.appVersionList = appVersionList;
    }

    /**
     * A static nested class, so it can be created without an enclosing ResAppVersion. Any key
     * missing from a row leaves that field null.
     */
    public static class AppVersion implements Serializable {
        @SerializedName("C_0")
        private String verValidYn;

        @SerializedName("C_1")
        private String downUrl;

        @SerializedName("C_2")
        private String sendMsg;

        /**
         * Kept as text, so versions must be parsed before they are compared; a plain string
         * comparison puts "10" before "9".
         */
        @SerializedName("C_3")
        private String maxAppVersion;

        public String getDownUrl() {
            return downUrl;
        }

        public String getMaxAppVersion() {
            return maxAppVersion;
        }

        public String getSendMsg() {
            return sendMsg;
        }

        public String getVerValidYn() {
            return verValidYn;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public void setMaxAppVersion(String maxAppVersion) {
            this.maxAppVersion = maxAppVersion;
        }

        public void setSendMsg(String sendMsg) {
            this.sendMsg = sendMsg;
        }

        public void setVerValidYn(String verValidYn) {
            this.verValidYn = verValidYn;
        }
    }
}
