/*
 * Realm row for one numbered user setting, such as a memo macro. A caller fills number, name, type
 * and use flag through the setters before storing it; only id and name can be read back here.
 */
package com.callatra.entity.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

/**
 * 사용자 설정 (UserSettingDB), e.g. a memo macro. One row per number; type tells what kind of
 * setting it is and dataStatus whether it is in use. Queries may name the id column "no".
 */
public class LabelEntry extends RealmObject {
    /**
     * A row stored with a number already in use is the same row in the database, so each setting
     * needs its own number.
     */
    @PrimaryKey
    @RealmField(name = "no")
    private int id;
    private int type;
    private int dataStatus;
    private String name;
    private String setting1;
    private String setting2;
    private String setting3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 사용 여부: 1 in use.
     */
    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }
}
