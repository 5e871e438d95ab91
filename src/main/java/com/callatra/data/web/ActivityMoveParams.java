/*
 * Holds one screen move request as parsed; getParams hands back the stored list itself, so a
 * caller that changes it changes this object.
 */
package com.callatra.data.web;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 화면 이동 요청 값 (activity_move): the screen name (WkIncome, WkMonthIncome) and its extras as
 * {"name": .., "value": ..} entries.
 */
public class ActivityMoveParams {

    private String name;
    private ArrayList<HashMap<String, String>> params;

    public String getName() {
        return name;
    }

    public ArrayList<HashMap<String, String>> getParams() {
        return params;
    }
}
