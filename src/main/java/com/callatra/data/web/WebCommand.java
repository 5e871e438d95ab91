/*
 * Holds only the command name; MessagePacket and ViewInfoParams extend it with their own fields.
 */
package com.callatra.data.web;

/**
 * 웹페이지 명령. Every message a page posts through WebBridge is a JSON object with "cmd"
 * (loading, exit, image_upload, image_preview, activity_move, view_info).
 */
public class WebCommand {

    private String cmd;

    public String getCmd() {
        return cmd;
    }
}
