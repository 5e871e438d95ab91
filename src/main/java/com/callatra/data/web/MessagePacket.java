/*
 * Adds the data text to the inherited command name; data stays a raw string, and this class does
 * not parse it.
 */
package com.callatra.data.web;

/**
 * 웹페이지 명령과 그 값. "data" is a text (exit message) or a JSON text of the command's
 * parameters (ImageParams, ActivityMoveParams).
 */
public class MessagePacket extends WebCommand {

    private String data;

    public String getData() {
        return data;
    }
}
