/*
 * Lists the thirteen model classes of one Realm schema; a Realm configured with this module knows
 * only these classes.
 */
package com.callatra.entity.database;

@io.realm.annotations.RealmModule(classes = {
        OrderRecord.class,
        OrderDeliveryDB.class,
        CodeRecord.class,
        ContactRecord.class,
        AddressRecord.class,
        SettingsRecord.class,
        ProfileRecord.class,
        StoreRecord.class,
        ProductRecord2.class,
        Config.class,
        LabelEntry.class,
        ProductRecord.class,
        ContactRecord2.class
})
public class RealmModule {
}
