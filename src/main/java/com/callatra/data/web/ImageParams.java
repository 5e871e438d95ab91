/*
 * Carries one image request as plain read-only fields with no checks; imageType is not limited
 * here to the three listed values.
 */
package com.callatra.data.web;

/**
 * 이미지 업로드/미리보기 요청 값 (image_upload, image_preview).
 * imageType is WORKER, REGISTRATION or WK_IDCARD; cropX/cropY the largest size of the crop.
 */
public class ImageParams {

    private String title;
    private String imageUrl;
    private String imageType;
    private String bizCode;
    private String wkCode;
    private String imgNo;
    private String imgFile;
    private String imgTFile;
    /**
     * Int fields, so they read 0 until set, and a caller cannot tell 0 from no size given.
     */
    private int cropX;
    private int cropY;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageType() {
        return imageType;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getWkCode() {
        return wkCode;
    }

    public String getImgNo() {
        return imgNo;
    }

    public String getImgFile() {
        return imgFile;
    }

    public String getImgTFile() {
        return imgTFile;
    }

    public int getCropX() {
        return cropX;
    }

    public int getCropY() {
        return cropY;
    }
}
