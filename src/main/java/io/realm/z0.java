/*
 * Maps MacroEntry objects onto rows of a Realm table registered as "UserSettingDB", which has
 * seven columns: the integer key "no", the integers "type" and "dataStatus", and the strings
 * "name" and "setting1" to "setting3". The nested class a resolves each column's key from a
 * schema, and s8 binds an instance to that column info and to state taken from BaseRealm.m. After
 * that binding, every getter and setter goes through proxyState to the backing Row. The static
 * insert and insertOrUpdate methods, and their list forms, write plain objects straight into the
 * table and record each object's row key in the caller's map. copy builds detached MacroEntry
 * instances up to a depth limit, and equals and hashCode compare rows by realm, table and row key.
 */
package io.realm;

import com.callatra.entity.database.MacroEntry;
import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Extends MacroEntry, so an instance can be used wherever a MacroEntry is expected. All seven
 * getters and all seven setters are overridden to read and write the bound row instead of the
 * superclass's own storage.
 */
public class z0 extends MacroEntry
        implements RealmObjectProxy, a1 {

    /**
     * Built once during class initialisation; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one long per column plus schemaValue. The 7 passed to ColumnInfo matches the seven
     * column lookups in the constructor. Adding a column means updating this class, the copy
     * method b, and createExpectedObjectSchemaInfo together.
     */
    static final class a extends ColumnInfo {
        /**
         * Filled from objectSchemaInfo.c() and copied along with the column keys in b.
         */
        long schemaValue;
        long noColumn;
        long typeColumn;
        long dataStatusColumn;
        long nameColumn;
        long setting1Column;
        long setting2Column;
        long setting3Column;

        a(OsSchemaInfo schemaInfo) {
            super(7);
            // This name must match the one given to the builder in createExpectedObjectSchemaInfo,
            // or the lookups below target another schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserSettingDB");
            // The same string is passed as both arguments for every column here, because field and
            // column names coincide in this table.
            this.noColumn = a("no", "no", objectSchemaInfo);
            this.typeColumn = a("type", "type", objectSchemaInfo);
            this.dataStatusColumn = a("dataStatus", "dataStatus", objectSchemaInfo);
            this.nameColumn = a("name", "name", objectSchemaInfo);
            this.setting1Column = a("setting1", "setting1", objectSchemaInfo);
            this.setting2Column = a("setting2", "setting2", objectSchemaInfo);
            this.setting3Column = a("setting3", "setting3", objectSchemaInfo);
            this.schemaValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo from, ColumnInfo to) {
            z0.a source = (z0.a) from;
            z0.a target = (z0.a) to;
            target.noColumn = source.noColumn;
            target.typeColumn = source.typeColumn;
            target.dataStatusColumn = source.dataStatusColumn;
            target.nameColumn = source.nameColumn;
            target.setting1Column = source.setting1Column;
            target.setting2Column = source.setting2Column;
            target.setting3Column = source.setting3Column;
            target.schemaValue = source.schemaValue;
        }
    }

    /**
     * Assigned only in s8, so it is null until s8 has run, and any getter or setter called before
     * then fails with NullPointerException.
     */
    private z0.a columnInfo;
    /**
     * Shared by every accessor. It is created once in s8 and exposed through v5 so that insert
     * methods elsewhere can inspect it.
     */
    private ProxyState<MacroEntry> proxyState;

    z0() {
        this.proxyState.i();
    }

    /**
     * Returns a new column-key holder built from the given schema each time it is called; nothing
     * is cached here.
     */
    public static z0.a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new z0.a(osSchemaInfo);
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or when object is null. With maxDepth 0, a
     * call at depth 0 copies and a call at depth 1 returns null. The map ensures each source
     * object yields a single copy across one copy run.
     */
    public static MacroEntry copy(MacroEntry object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth <= maxDepth && object != null) {
            RealmObjectProxy.CacheData cacheData = map.get(object);
            MacroEntry macroEntry;
            // First sighting of object: a new plain MacroEntry is created and registered with the
            // current depth before its fields are filled.
            if (cacheData == null) {
                macroEntry = new MacroEntry();
                map.put(object, new RealmObjectProxy.CacheData<>(currentDepth, macroEntry));
            } else if (currentDepth >= cacheData.a) {
                return (MacroEntry) cacheData.b;
            } else {
                macroEntry = (MacroEntry) cacheData.b;
                cacheData.a = currentDepth;
            }
            // The target is a plain MacroEntry rather than a z0, so these calls use the superclass
            // setters, while the getters on object may read a bound row.
            macroEntry.setNo(object.getNo());
            macroEntry.setType(object.getType());
            macroEntry.setDataStatus(object.getDataStatus());
            macroEntry.setName(object.getName());
            macroEntry.setSetting1(object.getSetting1());
            macroEntry.setSetting2(object.getSetting2());
            macroEntry.setSetting3(object.getSetting3());
            return macroEntry;
        }
        return null;
    }

    @Override
    public void setType(int i) {
        if (!this.proxyState.e()) {
            this.proxyState.c().e();
            this.proxyState.d().t(this.columnInfo.typeColumn, (long) i);
        } else if (this.proxyState.b()) {
            Row row = this.proxyState.d();
            row.h().v(this.columnInfo.typeColumn, row.d(), (long) i, true);
        }
    }

    @Override
    public void setSetting1(String str) {
        if (!this.proxyState.e()) {
            this.proxyState.c().e();
            if (str == null) {
                this.proxyState.d().j(this.columnInfo.setting1Column);
            } else {
                this.proxyState.d().e(this.columnInfo.setting1Column, str);
            }
        } else if (this.proxyState.b()) {
            Row row = this.proxyState.d();
            if (str == null) {
                row.h().w(this.columnInfo.setting1Column, row.d(), true);
            } else {
                row.h().x(this.columnInfo.setting1Column, row.d(), str, true);
            }
        }
    }

    @Override
    public void setSetting3(String str) {
        if (!this.proxyState.e()) {
            this.proxyState.c().e();
            if (str == null) {
                this.proxyState.d().j(this.columnInfo.setting3Column);
            } else {
                this.proxyState.d().e(this.columnInfo.setting3Column, str);
            }
        } else if (this.proxyState.b()) {
            Row row = this.proxyState.d();
            if (str == null) {
                row.h().w(this.columnInfo.setting3Column, row.d(), true);
            } else {
                row.h().x(this.columnInfo.setting3Column, row.d(), str, true);
            }
        }
    }

    @Override
    public String getSetting2() {
        this.proxyState.c().e();
        return this.proxyState.d().q(this.columnInfo.setting2Column);
    }

    @Override
    public void setName(String str) {
        if (!this.proxyState.e()) {
            this.proxyState.c().e();
            if (str == null) {
                this.proxyState.d().j(this.columnInfo.nameColumn);
            } else {
                this.proxyState.d().e(this.columnInfo.nameColumn, str);
            }
        } else if (this.proxyState.b()) {
            Row row = this.proxyState.d();
            if (str == null) {
                row.h().w(this.columnInfo.nameColumn, row.d(), true);
            } else {
                row.h().x(this.columnInfo.nameColumn, row.d(), str, true);
            }
        }
    }

    @Override
    public int getNo() {
        this.proxyState.c().e();
        return (int) this.proxyState.d().p(this.columnInfo.noColumn);
    }

    @Override
    public int getDataStatus() {
        this.proxyState.c().e();
        return (int) this.proxyState.d().p(this.columnInfo.dataStatusColumn);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass of z0, or a plain MacroEntry, is
        // never equal to a z0.
        if (obj == null || z0.class != obj.getClass()) {
            return false;
        }
        z0 other = (z0) obj;
        String path = this.proxyState.c().X();
        String otherPath = other.proxyState.c().X();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.d().h().k();
        String otherTableName = other.proxyState.d().h().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.d().d() == other.proxyState.d().d();
    }

    @Override
    public String getSetting1() {
        this.proxyState.c().e();
        return this.proxyState.d().q(this.columnInfo.setting1Column);
    }

    @Override
    public int getType() {
        this.proxyState.c().e();
        return (int) this.proxyState.d().p(this.columnInfo.typeColumn);
    }

    @Override
    public int hashCode() {
        String path = this.proxyState.c().X();
        String tableName = this.proxyState.d().h().k();
        long rowKey = this.proxyState.d().d();
        // The row key is folded as (key >>> 32) ^ key before the int cast. A key of 2^32 + 1 folds
        // to 2^32 and contributes 0.
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((rowKey >>> 32) ^ rowKey));
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @Override
    public void s8() {
        ProxyState state;
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext;
            // The column info and the four values passed to k, l, h and j all come from this
            // single context object, so they describe one and the same binding.
            objectContext = BaseRealm.m.get();
            this.columnInfo = (z0.a) objectContext.c();
            this.proxyState = new ProxyState(this);
            state = this.proxyState;
            state.k(objectContext.e());
            state = this.proxyState;
            state.l(objectContext.f());
            state = this.proxyState;
            state.h(objectContext.b());
            state = this.proxyState;
            state.j(objectContext.d());
        }
    }

    @Override
    public ProxyState<?> v5() {
        return this.proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The column order and names here must stay aligned with the lookups in z0.a. The "no"
        // column is the only one declared with all three flags set to true.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserSettingDB", 7, 0);
        builder.a("no", RealmFieldType.INTEGER, true, true, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("dataStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("setting1", RealmFieldType.STRING, false, false, false);
        builder.a("setting2", RealmFieldType.STRING, false, false, false);
        builder.a("setting3", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    @Override
    public String getName() {
        this.proxyState.c().e();
        return this.proxyState.d().q(this.columnInfo.nameColumn);
    }

    @Override
    public void setNo(int i) {
        if (this.proxyState.e()) {
            return;
        }
        this.proxyState.c().e();
        throw new RealmException("Primary key field 'no' cannot be changed after object was created.");
    }

    public static long insert(Realm realm, MacroEntry macroEntry, Map<RealmModel, Long> map) {
        // An object already bound to a realm whose X() equals this realm's X() is not written
        // again; its existing row key is returned instead.
        if ((macroEntry instanceof RealmObjectProxy) && ((RealmObjectProxy) macroEntry).v5().c() != null && ((RealmObjectProxy) macroEntry).v5().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) macroEntry).v5().d().d();
        }
        // The table and column keys are looked up for MacroEntry.class, so this writes into the
        // table whose column keys z0.a holds.
        Table table = realm.B0(MacroEntry.class);
        long nativePtr = table.getNativePtr();
        z0.a userSettingDBColumnInfo = (z0.a) realm.e0().b(MacroEntry.class);
        long primaryKeyColumn = userSettingDBColumnInfo.noColumn;
        Integer primaryKey = macroEntry.getNo();
        // Searches the "no" column for the object's key. A result of -1 means no row holds that
        // key yet.
        long nativeFindFirstInt = primaryKey != null ? Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, (long) macroEntry.getNo()) : -1;
        // a row with this primary key already exists
        if (nativeFindFirstInt != -1) {
            Table.z(primaryKey);
            throw null;
        }
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, macroEntry.getNo());
        // The row key is recorded in the map before the column writes, so the map entry exists
        // even if a later native call fails.
        map.put(macroEntry, Long.valueOf(createRowWithPrimaryKey));
        Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.typeColumn, createRowWithPrimaryKey, (long) macroEntry.getType(), false);
        Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.dataStatusColumn, createRowWithPrimaryKey, (long) macroEntry.getDataStatus(), false);
        String stringValue = macroEntry.getName();
        // A null string is skipped rather than written, leaving the freshly created row's column
        // as it was at creation; insertOrUpdate writes nulls explicitly instead.
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.nameColumn, createRowWithPrimaryKey, stringValue, false);
        }
        stringValue = macroEntry.getSetting1();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting1Column, createRowWithPrimaryKey, stringValue, false);
        }
        stringValue = macroEntry.getSetting2();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting2Column, createRowWithPrimaryKey, stringValue, false);
        }
        stringValue = macroEntry.getSetting3();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting3Column, createRowWithPrimaryKey, stringValue, false);
        }
        // Returns the key of the newly created row, which is also the value just stored in the
        // map.
        return createRowWithPrimaryKey;
    }

    /**
     * The table, native pointer and column keys are fetched once and reused for every element, so
     * all elements go into the same table.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.B0(MacroEntry.class);
        long nativePtr = table.getNativePtr();
        z0.a userSettingDBColumnInfo = (z0.a) realm.e0().b(MacroEntry.class);
        long primaryKeyColumn = userSettingDBColumnInfo.noColumn;
        while (it.hasNext()) {
            // Every element is cast to MacroEntry, so an element of any other model type throws
            // ClassCastException.
            RealmModel realmModel = (MacroEntry) it.next();
            // Elements already in the map are skipped, so an object repeated in the iterator, or
            // already handled by an earlier call sharing the map, is written once.
            if (!map.containsKey(realmModel)) {
                if ((realmModel instanceof RealmObjectProxy) && ((RealmObjectProxy) realmModel).v5().c() != null && ((RealmObjectProxy) realmModel).v5().c().X().equals(realm.X())) {
                    // A proxy already bound to this same realm is only recorded with its existing
                    // row key; none of its columns are written.
                    map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).v5().d().d()));
                } else {
                    a1 userSettingDBRealmProxyInterface = (a1) realmModel;
                    Integer primaryKey = userSettingDBRealmProxyInterface.getNo();
                    // Same key lookup as in insert, done separately for each element. A key
                    // already in the table ends the loop abruptly, leaving earlier elements
                    // written.
                    long nativeFindFirstInt = primaryKey != null ? Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, (long) userSettingDBRealmProxyInterface.getNo()) : -1;
                    // a row with this primary key already exists
                    if (nativeFindFirstInt != -1) {
                        Table.z(primaryKey);
                        throw null;
                    }
                    // The variable that held the lookup result is reused for the new row key,
                    // which the following writes target.
                    nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, userSettingDBRealmProxyInterface.getNo());
                    map.put(realmModel, Long.valueOf(nativeFindFirstInt));
                    Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.typeColumn, nativeFindFirstInt, (long) userSettingDBRealmProxyInterface.getType(), false);
                    Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.dataStatusColumn, nativeFindFirstInt, (long) userSettingDBRealmProxyInterface.getDataStatus(), false);
                    String stringValue = userSettingDBRealmProxyInterface.getName();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.nameColumn, nativeFindFirstInt, stringValue, false);
                    }
                    stringValue = userSettingDBRealmProxyInterface.getSetting1();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting1Column, nativeFindFirstInt, stringValue, false);
                    }
                    stringValue = userSettingDBRealmProxyInterface.getSetting2();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting2Column, nativeFindFirstInt, stringValue, false);
                    }
                    stringValue = userSettingDBRealmProxyInterface.getSetting3();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting3Column, nativeFindFirstInt, stringValue, false);
                    }
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, MacroEntry macroEntry, Map<RealmModel, Long> map) {
        // Unlike insert, a matching key is not an error: the found row is reused and every column
        // is overwritten.
        long rowKey;
        if ((macroEntry instanceof RealmObjectProxy) && ((RealmObjectProxy) macroEntry).v5().c() != null && ((RealmObjectProxy) macroEntry).v5().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) macroEntry).v5().d().d();
        }
        Table table = realm.B0(MacroEntry.class);
        long nativePtr = table.getNativePtr();
        z0.a userSettingDBColumnInfo = (z0.a) realm.e0().b(MacroEntry.class);
        long primaryKeyColumn = userSettingDBColumnInfo.noColumn;
        // Finds the row whose "no" equals the object's key. A result of -1 sends control to the
        // creation step below.
        if (Integer.valueOf(macroEntry.getNo()) != null) {
            rowKey = Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, (long) macroEntry.getNo());
        } else {
            rowKey = -1;
        }
        // Only a missing key creates a row, so with a row for key 3 already present, no new row
        // appears and row 3 is updated.
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, Integer.valueOf(macroEntry.getNo()));
        }
        // The map receives the row key for both new and reused rows, keyed by the object passed
        // in.
        map.put(macroEntry, Long.valueOf(rowKey));
        Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.typeColumn, rowKey, (long) macroEntry.getType(), false);
        Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.dataStatusColumn, rowKey, (long) macroEntry.getDataStatus(), false);
        String stringValue = macroEntry.getName();
        // A reused row may hold an old value, so null is written explicitly. With row 3 holding
        // name "x", passing a null name leaves the name null.
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.nameColumn, rowKey, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.nameColumn, rowKey, false);
        }
        stringValue = macroEntry.getSetting1();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting1Column, rowKey, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.setting1Column, rowKey, false);
        }
        stringValue = macroEntry.getSetting2();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting2Column, rowKey, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.setting2Column, rowKey, false);
        }
        stringValue = macroEntry.getSetting3();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting3Column, rowKey, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.setting3Column, rowKey, false);
        }
        // Returns the key of either the reused or the new row.
        return rowKey;
    }

    /**
     * Applies the insertOrUpdate logic to each element, with the same map-based skipping and
     * same-realm shortcut as insertList; the table and column keys are again fetched once.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowKey;
        Table table = realm.B0(MacroEntry.class);
        long nativePtr = table.getNativePtr();
        z0.a userSettingDBColumnInfo = (z0.a) realm.e0().b(MacroEntry.class);
        long primaryKeyColumn = userSettingDBColumnInfo.noColumn;
        while (it.hasNext()) {
            RealmModel realmModel = (MacroEntry) it.next();
            if (!map.containsKey(realmModel)) {
                if ((realmModel instanceof RealmObjectProxy) && ((RealmObjectProxy) realmModel).v5().c() != null && ((RealmObjectProxy) realmModel).v5().c().X().equals(realm.X())) {
                    map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).v5().d().d()));
                } else {
                    a1 userSettingDBRealmProxyInterface = (a1) realmModel;
                    // Per element, an existing row with the same key is reused and a missing one
                    // is created. Unlike insertList, duplicates in the table do not stop the loop.
                    if (Integer.valueOf(userSettingDBRealmProxyInterface.getNo()) != null) {
                        rowKey = Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, (long) userSettingDBRealmProxyInterface.getNo());
                    } else {
                        rowKey = -1;
                    }
                    if (rowKey == -1) {
                        rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, userSettingDBRealmProxyInterface.getNo());
                    }
                    map.put(realmModel, Long.valueOf(rowKey));
                    Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.typeColumn, rowKey, (long) userSettingDBRealmProxyInterface.getType(), false);
                    Table.nativeSetLong(nativePtr, userSettingDBColumnInfo.dataStatusColumn, rowKey, (long) userSettingDBRealmProxyInterface.getDataStatus(), false);
                    String stringValue = userSettingDBRealmProxyInterface.getName();
                    // Strings are written or explicitly nulled, so a reused row ends with exactly
                    // this element's values.
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.nameColumn, rowKey, stringValue, false);
                    } else {
                        Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.nameColumn, rowKey, false);
                    }
                    stringValue = userSettingDBRealmProxyInterface.getSetting1();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting1Column, rowKey, stringValue, false);
                    } else {
                        Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.setting1Column, rowKey, false);
                    }
                    stringValue = userSettingDBRealmProxyInterface.getSetting2();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting2Column, rowKey, stringValue, false);
                    } else {
                        Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.setting2Column, rowKey, false);
                    }
                    stringValue = userSettingDBRealmProxyInterface.getSetting3();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, userSettingDBColumnInfo.setting3Column, rowKey, stringValue, false);
                    } else {
                        Table.nativeSetNull(nativePtr, userSettingDBColumnInfo.setting3Column, rowKey, false);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        if (!RealmObject.O8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UserSettingDB = proxy[");
        stringBuilder.append("{no:");
        stringBuilder.append(getNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataStatus:");
        stringBuilder.append(getDataStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // A null column prints as the literal text null, so it looks the same as a stored string
        // "null". Each nullable getter is called twice, reading the row twice.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setting1:");
        stringBuilder.append(getSetting1() != null ? getSetting1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setting2:");
        stringBuilder.append(getSetting2() != null ? getSetting2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setting3:");
        stringBuilder.append(getSetting3() != null ? getSetting3() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String getSetting3() {
        this.proxyState.c().e();
        return this.proxyState.d().q(this.columnInfo.setting3Column);
    }

    @Override
    public void setDataStatus(int i) {
        if (!this.proxyState.e()) {
            this.proxyState.c().e();
            this.proxyState.d().t(this.columnInfo.dataStatusColumn, (long) i);
        } else if (this.proxyState.b()) {
            Row row = this.proxyState.d();
            row.h().v(this.columnInfo.dataStatusColumn, row.d(), (long) i, true);
        }
    }

    @Override
    public void setSetting2(String str) {
        if (!this.proxyState.e()) {
            this.proxyState.c().e();
            if (str == null) {
                this.proxyState.d().j(this.columnInfo.setting2Column);
            } else {
                this.proxyState.d().e(this.columnInfo.setting2Column, str);
            }
        } else if (this.proxyState.b()) {
            Row row = this.proxyState.d();
            if (str == null) {
                row.h().w(this.columnInfo.setting2Column, row.d(), true);
            } else {
                row.h().x(this.columnInfo.setting2Column, row.d(), str, true);
            }
        }
    }
}
