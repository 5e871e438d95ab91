/*
 * Realm-stored, Gson-mapped record of four string columns under JSON keys C_0 to C_3. Without
 * @RealmField the Realm column names are the field names, and without @PrimaryKey rows need not be
 * unique.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CodeRecord extends RealmObject {
    @SerializedName("C_0")
    private String column0;
    @SerializedName("C_1")
    private String column1;
    @SerializedName("C_2")
    private String column2;
    @SerializedName("C_3")
    private String column3;

    /**
     * A Realm-generated proxy gets its object context injected here; a plain object made with new
     * is not a RealmObjectProxy and skips the call.
     */
    public CodeRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getColumnN returns its short getter's value, and t7, d, T6 and J6 write the same four
     * fields.
     */
    public String getColumn0() {
        return M();
    }

    public String getColumn1() {
        return c();
    }

    public String getColumn2() {
        return X2();
    }

    public String getColumn3() {
        return u2();
    }

    public String M() {
        return column0;
    }

    public void t7(String value) {
        this.column0 = value;
    }

    public String c() {
        return column1;
    }

    public void d(String value) {
        this.column1 = value;
    }

    public String X2() {
        return column2;
    }

    public void T6(String value) {
        this.column2 = value;
    }

    public String u2() {
        return column3;
    }

    public void J6(String value) {
        this.column3 = value;
    }
}
