/*
 * Adds a nested header object to the inherited command name; getHeader is null until a header is
 * filled in.
 */
package com.callatra.data.web;

/**
 * 화면 정보 (view_info): the header the page asks the host to show.
 */
public class ViewInfoParams extends WebCommand {

    private Header header;

    public Header getHeader() {
        return header;
    }

    /**
     * Two title texts with getters only.
     */
    public static class Header {
        private String title;
        private String backTitle;

        /** 상단 타이틀 */
        public String getTitle() {
            return title;
        }

        /** 뒤로가기 때 다시 보일 타이틀 */
        public String getBackTitle() {
            return backTitle;
        }
    }
}
