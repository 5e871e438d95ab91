/*
 * Gson fills configDBList from the OUT_ROW1 array, one Config per element. The parsed rows are
 * Config objects from the database package, with no conversion in between.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.entity.database.Config;

import java.util.ArrayList;

/**
 * 설정 정보 패킷
 */
public class ResConfig extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<Config> configDBList;


    public ArrayList<Config> getConfigDBList() {
        return configDBList;
    }

    public void setConfigDBList(ArrayList<Config> configDBList) {
        this.configDBList = configDBList;
    }
}
