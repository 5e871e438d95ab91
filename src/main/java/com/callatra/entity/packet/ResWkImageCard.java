/*
 * Parsed reply whose OUT_ROW1 array Gson maps into WkImageCard rows. Each row pairs an image
 * number and two file values with the wkCode it belongs to. The list is passed by reference and is
 * null when absent.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResWkImageCard extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<WkImageCard> wkImageCardList;

    public ArrayList<WkImageCard> getWkImageCardList() {
        return wkImageCardList;
    }

    public void setWkImageCardList(ArrayList<WkImageCard> wkImageCardList) {
        this.wkImageCardList = wkImageCardList;
    }

    /**
     * A non-static inner class, so an instance created outside Gson needs an enclosing
     * ResWkImageCard, as in response.new WkImageCard().
     */
    public class WkImageCard implements Serializable {

        /**
         * Columns map as imgNo, imgFile, imgTFile, wkCode for C_0 to C_3. The two file values are
         * separate strings, and nothing here derives one from the other.
         */
        @SerializedName("C_0")
        private String imgNo;
        @SerializedName("C_1")
        private String imgFile;
        @SerializedName("C_2")
        private String imgTFile;
        @SerializedName("C_3")
        private String wkCode;

        public String getImgFile() {
            return imgFile;
        }

        public String getImgNo() {
            return imgNo;
        }

        public String getImgTFile() {
            return imgTFile;
        }

        public String getWkCode() {
            return wkCode;
        }

        public void setImgFile(String imgFile) {
            this.imgFile = imgFile;
        }

        public void setImgNo(String imgNo) {
            this.imgNo = imgNo;
        }

        public void setImgTFile(String imgTFile) {
            this.imgTFile = imgTFile;
        }

        public void setWkCode(String wkCode) {
            this.wkCode = wkCode;
        }

        public WkImageCard() {}
    }
}
