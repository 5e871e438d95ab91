/*
 * Holds the Realm proxy for BankCode records kept in a table registered as "CodeDB", which has
 * twelve string columns. The nested class a keeps one looked-up value per field. s8 binds an
 * instance by taking an a and building a ProxyState from the current context. Every getter and
 * setter then reaches the row through that state, using the matching value from a as the column.
 * Static helpers build the expected schema, copy a bound object into a plain BankCode, and write
 * plain objects into new rows through Table's native setters, with caller-supplied maps so each
 * object is written once. toString, hashCode and equals read the bound state, so they also need s8
 * to have run.
 */
package io.realm;

import com.callatra.entity.database.BankCode;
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
 * Subclass of BankCode that overrides all twelve accessors, so code typed against BankCode
 * transparently reads and writes table columns once the instance is bound by s8.
 */
public class f0 extends BankCode implements RealmObjectProxy,
    g0 {

    /**
     * Per-schema lookup table for the "CodeDB" columns; accessors and the static insert helpers
     * pass these fields as the column argument of every read and write.
     */
    static final class a extends ColumnInfo {
        /**
         * Each field below holds the value looked up for the field it is named after; a field
         * added here must also be filled in the constructor and copied in b, or copies would
         * silently keep a stale value.
         */
        long syCodeIndex;
        long syNameIndex;
        long dtCodeIndex;
        long dtNameIndex;
        long modDateIndex;
        long viewOrderIndex;
        long parentSyCodeIndex;
        long parentDtCodeIndex;
        long dtValueIndex;
        long dataStatusIndex;
        long dtValue2Index;
        long dtValue3Index;
        // Value read from the object schema info, copied along with the column indices
        long objectSchemaValue;

        /**
         * Fills every field from the "CodeDB" entry of the given schema info, so it can only be
         * built once that schema exists.
         */
        a(OsSchemaInfo schemaInfo) {
            // The 12 matches the twelve lookups below and the count given to the builder in
            // createExpectedObjectSchemaInfo; adding a column means changing all three together.
            super(12);
            // The name looked up here is the same one the builder registers and toString prints,
            // so renaming it in one place alone would break the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CodeDB");
            // Each lookup passes the field name twice, and the result is stored under the field
            // that carries that name; swapping two targets would make one accessor read another
            // column.
            this.syCodeIndex = a("syCode", "syCode", objectSchemaInfo);
            this.syNameIndex = a("syName", "syName", objectSchemaInfo);
            this.dtCodeIndex = a("dtCode", "dtCode", objectSchemaInfo);
            this.dtNameIndex = a("dtName", "dtName", objectSchemaInfo);
            this.modDateIndex = a("modDate", "modDate", objectSchemaInfo);
            this.viewOrderIndex = a("viewOrder", "viewOrder", objectSchemaInfo);
            this.parentSyCodeIndex = a("parentSyCode", "parentSyCode", objectSchemaInfo);
            this.parentDtCodeIndex = a("parentDtCode", "parentDtCode", objectSchemaInfo);
            this.dtValueIndex = a("dtValue", "dtValue", objectSchemaInfo);
            this.dataStatusIndex = a("dataStatus", "dataStatus", objectSchemaInfo);
            this.dtValue2Index = a("dtValue2", "dtValue2", objectSchemaInfo);
            this.dtValue3Index = a("dtValue3", "dtValue3", objectSchemaInfo);
            this.objectSchemaValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a srcInfo = (a) src;
            final a dstInfo = (a) dst;
            dstInfo.syCodeIndex = srcInfo.syCodeIndex;
            dstInfo.syNameIndex = srcInfo.syNameIndex;
            dstInfo.dtCodeIndex = srcInfo.dtCodeIndex;
            dstInfo.dtNameIndex = srcInfo.dtNameIndex;
            dstInfo.modDateIndex = srcInfo.modDateIndex;
            dstInfo.viewOrderIndex = srcInfo.viewOrderIndex;
            dstInfo.parentSyCodeIndex = srcInfo.parentSyCodeIndex;
            dstInfo.parentDtCodeIndex = srcInfo.parentDtCodeIndex;
            dstInfo.dtValueIndex = srcInfo.dtValueIndex;
            dstInfo.dataStatusIndex = srcInfo.dataStatusIndex;
            dstInfo.dtValue2Index = srcInfo.dtValue2Index;
            dstInfo.dtValue3Index = srcInfo.dtValue3Index;
            dstInfo.objectSchemaValue = srcInfo.objectSchemaValue;
        }
    }

    /**
     * Set only by s8; stays null on an instance that was never bound, so any accessor called
     * before s8 fails on a null dereference.
     */
    private a columnInfo;
    /**
     * Also assigned only in s8, whose early return relies on this being null until the first bind.
     */
    private ProxyState<BankCode> proxyState;

    f0() {
        proxyState.i();
    }

    @Override
    public void s8() {
        if (this.proxyState != null) {
            return;
        }

        // One context object supplies both the column info and the four values handed to the new
        // ProxyState below.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        // The cast requires the context to carry column info built for this class; a mismatched
        // type throws ClassCastException here.
        this.columnInfo = (a) context.c();
        // The state is created with this instance before the four values are set on it, so the
        // state can refer back to the object that owns it.
        this.proxyState = new ProxyState<BankCode>(this);
        proxyState.k(context.e());
        proxyState.l(context.f());
        proxyState.h(context.b());
        proxyState.j(context.d());
    }

    @Override
    public String getSyCode() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.syCodeIndex);
    }

    @Override
    public void setSyCode(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            // On this path the write goes through the row's h() result with the row's d() value as
            // the row argument and a trailing true flag, instead of through the row itself as in
            // the else branch.
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.syCodeIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.syCodeIndex,
                    row.d(), value, true);
            }
        } else {
            // The else branch repeats the c() call the getters make before touching the row, then
            // uses j for null and e for a string.
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.syCodeIndex);
            } else {
                proxyState.d().e(columnInfo.syCodeIndex,
                    value);
            }
        }
    }

    @Override
    public String getSyName() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.syNameIndex);
    }

    @Override
    public void setSyName(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.syNameIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.syNameIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.syNameIndex);
            } else {
                proxyState.d().e(columnInfo.syNameIndex,
                    value);
            }
        }
    }

    @Override
    public String getDtCode() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dtCodeIndex);
    }

    @Override
    public void setDtCode(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dtCodeIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.dtCodeIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dtCodeIndex);
            } else {
                proxyState.d().e(columnInfo.dtCodeIndex,
                    value);
            }
        }
    }

    @Override
    public String getDtName() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dtNameIndex);
    }

    @Override
    public void setDtName(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dtNameIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.dtNameIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dtNameIndex);
            } else {
                proxyState.d().e(columnInfo.dtNameIndex,
                    value);
            }
        }
    }

    @Override
    public String getModDate() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.modDateIndex);
    }

    @Override
    public void setModDate(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.modDateIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.modDateIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.modDateIndex);
            } else {
                proxyState.d().e(columnInfo.modDateIndex,
                    value);
            }
        }
    }

    @Override
    public String getViewOrder() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.viewOrderIndex);
    }

    @Override
    public void setViewOrder(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.viewOrderIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.viewOrderIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.viewOrderIndex);
            } else {
                proxyState.d().e(columnInfo.viewOrderIndex,
                    value);
            }
        }
    }

    @Override
    public String getParentSyCode() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.parentSyCodeIndex);
    }

    @Override
    public void setParentSyCode(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.parentSyCodeIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.parentSyCodeIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.parentSyCodeIndex);
            } else {
                proxyState.d().e(columnInfo.parentSyCodeIndex,
                    value);
            }
        }
    }

    @Override
    public String getParentDtCode() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.parentDtCodeIndex);
    }

    @Override
    public void setParentDtCode(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.parentDtCodeIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.parentDtCodeIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.parentDtCodeIndex);
            } else {
                proxyState.d().e(columnInfo.parentDtCodeIndex,
                    value);
            }
        }
    }

    @Override
    public String getDtValue() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dtValueIndex);
    }

    @Override
    public void setDtValue(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dtValueIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.dtValueIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dtValueIndex);
            } else {
                proxyState.d().e(columnInfo.dtValueIndex,
                    value);
            }
        }
    }

    @Override
    public String getDataStatus() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dataStatusIndex);
    }

    @Override
    public void setDataStatus(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dataStatusIndex,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.dataStatusIndex,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dataStatusIndex);
            } else {
                proxyState.d().e(columnInfo.dataStatusIndex,
                    value);
            }
        }
    }

    @Override
    public String getDtValue2() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dtValue2Index);
    }

    @Override
    public void setDtValue2(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dtValue2Index,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.dtValue2Index,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dtValue2Index);
            } else {
                proxyState.d().e(columnInfo.dtValue2Index,
                    value);
            }
        }
    }

    @Override
    public String getDtValue3() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dtValue3Index);
    }

    @Override
    public void setDtValue3(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dtValue3Index,
                    row.d(), true);
            } else {
                row.h().x(columnInfo.dtValue3Index,
                    row.d(), value, true);
            }
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dtValue3Index);
            } else {
                proxyState.d().e(columnInfo.dtValue3Index,
                    value);
            }
        }
    }

    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares twelve STRING properties under "CodeDB", in the same order as the lookups in class
     * a, and returns the built schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 is the number of a calls that follow; the 0 is passed as given.
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("CodeDB",
            12, 0);

        // Every property passes the same three false flags; a column that needs different settings
        // changes only its own call.
        builder.a("syCode",
            RealmFieldType.STRING, false, false, false);
        builder.a("syName",
            RealmFieldType.STRING, false, false, false);
        builder.a("dtCode",
            RealmFieldType.STRING, false, false, false);
        builder.a("dtName",
            RealmFieldType.STRING, false, false, false);
        builder.a("modDate",
            RealmFieldType.STRING, false, false, false);
        builder.a("viewOrder",
            RealmFieldType.STRING, false, false, false);
        builder.a("parentSyCode",
            RealmFieldType.STRING, false, false, false);
        builder.a("parentDtCode",
            RealmFieldType.STRING, false, false, false);
        builder.a("dtValue",
            RealmFieldType.STRING, false, false, false);
        builder.a("dataStatus",
            RealmFieldType.STRING, false, false, false);
        builder.a("dtValue2",
            RealmFieldType.STRING, false, false, false);
        builder.a("dtValue3",
            RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    /**
     * Returns the shared instance rather than building a new one, so callers see the same object
     * each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh a for the given schema info on each call; nothing is cached here.
     */
    public static a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    // Copies a managed object into an unmanaged one, reusing cached copies made at a shallower depth
    public static BankCode createDetachedCopy(BankCode realmObject, int currentDepth, int maxDepth,
                                              Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Stops the recursion when the depth passes the limit or there is nothing to copy, e.g.
        // currentDepth 3 with maxDepth 2 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Keys are compared with equals and hashCode, which for proxies of this class depend on
        // realm, table and row, so two proxies for one row share a cache entry.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BankCode unmanagedObject;
        // A new copy is registered in the cache before its fields are filled, so a lookup that
        // reaches the same object again finds this entry.
        if (cachedObject == null) {
            unmanagedObject = new BankCode();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry whose recorded a is no greater than currentDepth is returned untouched,
            // e.g. stored at 1 and now at 2; otherwise a is lowered to currentDepth and the fields
            // below are copied again into the same object.
            if (currentDepth >= cachedObject.a) {
                return (BankCode) cachedObject.b;
            }
            unmanagedObject = (BankCode) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All twelve fields are strings with no links to other objects, so copying each value ends
        // the work and depth only matters for the cache.
        unmanagedObject.setSyCode(realmObject.getSyCode());
        unmanagedObject.setSyName(realmObject.getSyName());
        unmanagedObject.setDtCode(realmObject.getDtCode());
        unmanagedObject.setDtName(realmObject.getDtName());
        unmanagedObject.setModDate(realmObject.getModDate());
        unmanagedObject.setViewOrder(realmObject.getViewOrder());
        unmanagedObject.setParentSyCode(realmObject.getParentSyCode());
        unmanagedObject.setParentDtCode(realmObject.getParentDtCode());
        unmanagedObject.setDtValue(realmObject.getDtValue());
        unmanagedObject.setDataStatus(realmObject.getDataStatus());
        unmanagedObject.setDtValue2(realmObject.getDtValue2());
        unmanagedObject.setDtValue3(realmObject.getDtValue3());
        return unmanagedObject;
    }

    // Objects already managed by this Realm keep their existing row
    public static long insert(Realm realm, BankCode object,
                              Map<RealmModel, Long> cache) {
        // This early return leaves cache unchanged, unlike the matching check in insertList, which
        // records the value it returns.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).v5().c() != null
            && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) object).v5().d().d();
        }
        // The table and column info are fetched for BankCode.class on every call; insertList
        // fetches them once for a whole batch.
        Table table = realm.B0(BankCode.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(BankCode.class);
        // The row is created and recorded in cache before any field is written, so the returned
        // value and the cached value are the same row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$syCode = object.getSyCode();
        // A null field is skipped, so the new row keeps whatever that column holds on creation;
        // insertOrUpdate writes null instead.
        if (realmGet$syCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syCodeIndex, rowIndex, realmGet$syCode, false);
        }
        String realmGet$syName = object.getSyName();
        if (realmGet$syName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syNameIndex, rowIndex, realmGet$syName, false);
        }
        String realmGet$dtCode = object.getDtCode();
        if (realmGet$dtCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtCodeIndex, rowIndex, realmGet$dtCode, false);
        }
        String realmGet$dtName = object.getDtName();
        if (realmGet$dtName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtNameIndex, rowIndex, realmGet$dtName, false);
        }
        String realmGet$modDate = object.getModDate();
        if (realmGet$modDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modDateIndex, rowIndex, realmGet$modDate, false);
        }
        String realmGet$viewOrder = object.getViewOrder();
        if (realmGet$viewOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, realmGet$viewOrder, false);
        }
        String realmGet$parentSyCode = object.getParentSyCode();
        if (realmGet$parentSyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentSyCodeIndex, rowIndex, realmGet$parentSyCode, false);
        }
        String realmGet$parentDtCode = object.getParentDtCode();
        if (realmGet$parentDtCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentDtCodeIndex, rowIndex, realmGet$parentDtCode, false);
        }
        String realmGet$dtValue = object.getDtValue();
        if (realmGet$dtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtValueIndex, rowIndex, realmGet$dtValue, false);
        }
        String realmGet$dataStatus = object.getDataStatus();
        if (realmGet$dataStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
        }
        String realmGet$dtValue2 = object.getDtValue2();
        if (realmGet$dtValue2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtValue2Index, rowIndex, realmGet$dtValue2, false);
        }
        String realmGet$dtValue3 = object.getDtValue3();
        if (realmGet$dtValue3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtValue3Index, rowIndex, realmGet$dtValue3, false);
        }
        return rowIndex;
    }

    /**
     * Writes a batch with the same per-field rules as insert, but reuses one table handle and one
     * column info for the whole batch.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
                                  Map<RealmModel, Long> cache) {
        Table table = realm.B0(BankCode.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(BankCode.class);
        BankCode object = null;
        while (objects.hasNext()) {
            object = (BankCode) objects.next();
            // Objects already in cache are skipped, so duplicates in the iterator yield one row,
            // e.g. [x, y, x] creates two rows.
            if (cache.containsKey(object)) {
                continue;
            }
            // For an object that passes the same check insert uses, the value from its own state
            // is cached instead of creating a row, which also makes later duplicates skip.
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).v5().c() != null
                && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
                cache.put(object, ((RealmObjectProxy) object).v5().d().d());
                continue;
            }
            // Caching right after creation means a repeat of this object later in the same
            // iterator is caught by the containsKey check.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$syCode = object.getSyCode();
            // As in insert, null fields are not written, so the row keeps its initial value for
            // that column.
            if (realmGet$syCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syCodeIndex, rowIndex, realmGet$syCode, false);
            }
            String realmGet$syName = object.getSyName();
            if (realmGet$syName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syNameIndex, rowIndex, realmGet$syName, false);
            }
            String realmGet$dtCode = object.getDtCode();
            if (realmGet$dtCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtCodeIndex, rowIndex, realmGet$dtCode, false);
            }
            String realmGet$dtName = object.getDtName();
            if (realmGet$dtName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtNameIndex, rowIndex, realmGet$dtName, false);
            }
            String realmGet$modDate = object.getModDate();
            if (realmGet$modDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modDateIndex, rowIndex, realmGet$modDate, false);
            }
            String realmGet$viewOrder = object.getViewOrder();
            if (realmGet$viewOrder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, realmGet$viewOrder, false);
            }
            String realmGet$parentSyCode = object.getParentSyCode();
            if (realmGet$parentSyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentSyCodeIndex, rowIndex, realmGet$parentSyCode, false);
            }
            String realmGet$parentDtCode = object.getParentDtCode();
            if (realmGet$parentDtCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentDtCodeIndex, rowIndex, realmGet$parentDtCode, false);
            }
            String realmGet$dtValue = object.getDtValue();
            if (realmGet$dtValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtValueIndex, rowIndex, realmGet$dtValue, false);
            }
            String realmGet$dataStatus = object.getDataStatus();
            if (realmGet$dataStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
            }
            String realmGet$dtValue2 = object.getDtValue2();
            if (realmGet$dtValue2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtValue2Index, rowIndex, realmGet$dtValue2, false);
            }
            String realmGet$dtValue3 = object.getDtValue3();
            if (realmGet$dtValue3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtValue3Index, rowIndex, realmGet$dtValue3, false);
            }
        }
    }

    // Unlike insert, null values are written explicitly
    public static long insertOrUpdate(Realm realm, BankCode object, Map<RealmModel, Long> cache) {
        // Same early return as insert, with the same effect that cache is left unchanged on this
        // path.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).v5().c() != null
            && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) object).v5().d().d();
        }
        Table table = realm.B0(BankCode.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(BankCode.class);
        // A new row is created each time this point is reached; nothing here searches for an
        // existing row to update.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$syCode = object.getSyCode();
        if (realmGet$syCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syCodeIndex, rowIndex, realmGet$syCode, false);
        } else {
            // Writing null here makes a null field end up null in the row whatever the column held
            // on creation, which is the difference from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.syCodeIndex, rowIndex, false);
        }
        String realmGet$syName = object.getSyName();
        if (realmGet$syName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syNameIndex, rowIndex, realmGet$syName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syNameIndex, rowIndex, false);
        }
        String realmGet$dtCode = object.getDtCode();
        if (realmGet$dtCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtCodeIndex, rowIndex, realmGet$dtCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dtCodeIndex, rowIndex, false);
        }
        String realmGet$dtName = object.getDtName();
        if (realmGet$dtName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtNameIndex, rowIndex, realmGet$dtName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dtNameIndex, rowIndex, false);
        }
        String realmGet$modDate = object.getModDate();
        if (realmGet$modDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modDateIndex, rowIndex, realmGet$modDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modDateIndex, rowIndex, false);
        }
        String realmGet$viewOrder = object.getViewOrder();
        if (realmGet$viewOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, realmGet$viewOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, false);
        }
        String realmGet$parentSyCode = object.getParentSyCode();
        if (realmGet$parentSyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentSyCodeIndex, rowIndex, realmGet$parentSyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentSyCodeIndex, rowIndex, false);
        }
        String realmGet$parentDtCode = object.getParentDtCode();
        if (realmGet$parentDtCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentDtCodeIndex, rowIndex, realmGet$parentDtCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentDtCodeIndex, rowIndex, false);
        }
        String realmGet$dtValue = object.getDtValue();
        if (realmGet$dtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtValueIndex, rowIndex, realmGet$dtValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dtValueIndex, rowIndex, false);
        }
        String realmGet$dataStatus = object.getDataStatus();
        if (realmGet$dataStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, false);
        }
        String realmGet$dtValue2 = object.getDtValue2();
        if (realmGet$dtValue2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtValue2Index, rowIndex, realmGet$dtValue2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dtValue2Index, rowIndex, false);
        }
        String realmGet$dtValue3 = object.getDtValue3();
        if (realmGet$dtValue3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtValue3Index, rowIndex, realmGet$dtValue3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dtValue3Index, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same dedupe through cache as insertList, with nulls
     * written explicitly like insertOrUpdate.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
                                          Map<RealmModel, Long> cache) {
        Table table = realm.B0(BankCode.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(BankCode.class);
        BankCode object = null;
        while (objects.hasNext()) {
            object = (BankCode) objects.next();
            // Skips objects already handled earlier in this batch or by a previous call that
            // shared the same map.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects that pass the same check insert uses contribute their own state's value to
            // cache and get no new row.
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).v5().c() != null
                && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
                cache.put(object, ((RealmObjectProxy) object).v5().d().d());
                continue;
            }
            // Caching before the writes keeps later duplicates in the iterator from creating a
            // second row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$syCode = object.getSyCode();
            if (realmGet$syCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syCodeIndex, rowIndex, realmGet$syCode, false);
            } else {
                // Writes null rather than skipping, so every one of the twelve columns is set
                // explicitly on each new row.
                Table.nativeSetNull(tableNativePtr, columnInfo.syCodeIndex, rowIndex, false);
            }
            String realmGet$syName = object.getSyName();
            if (realmGet$syName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syNameIndex, rowIndex, realmGet$syName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syNameIndex, rowIndex, false);
            }
            String realmGet$dtCode = object.getDtCode();
            if (realmGet$dtCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtCodeIndex, rowIndex, realmGet$dtCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dtCodeIndex, rowIndex, false);
            }
            String realmGet$dtName = object.getDtName();
            if (realmGet$dtName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtNameIndex, rowIndex, realmGet$dtName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dtNameIndex, rowIndex, false);
            }
            String realmGet$modDate = object.getModDate();
            if (realmGet$modDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modDateIndex, rowIndex, realmGet$modDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modDateIndex, rowIndex, false);
            }
            String realmGet$viewOrder = object.getViewOrder();
            if (realmGet$viewOrder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, realmGet$viewOrder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, false);
            }
            String realmGet$parentSyCode = object.getParentSyCode();
            if (realmGet$parentSyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentSyCodeIndex, rowIndex, realmGet$parentSyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentSyCodeIndex, rowIndex, false);
            }
            String realmGet$parentDtCode = object.getParentDtCode();
            if (realmGet$parentDtCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentDtCodeIndex, rowIndex, realmGet$parentDtCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentDtCodeIndex, rowIndex, false);
            }
            String realmGet$dtValue = object.getDtValue();
            if (realmGet$dtValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtValueIndex, rowIndex, realmGet$dtValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dtValueIndex, rowIndex, false);
            }
            String realmGet$dataStatus = object.getDataStatus();
            if (realmGet$dataStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, false);
            }
            String realmGet$dtValue2 = object.getDtValue2();
            if (realmGet$dtValue2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtValue2Index, rowIndex, realmGet$dtValue2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dtValue2Index, rowIndex, false);
            }
            String realmGet$dtValue3 = object.getDtValue3();
            if (realmGet$dtValue3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dtValue3Index, rowIndex, realmGet$dtValue3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dtValue3Index, rowIndex, false);
            }
        }
    }

    @Override
    public String toString() {
        // When RealmObject.O8(this) is false the fixed text "Invalid object" is returned before
        // any getter runs, so no column is read.
        if (!RealmObject.O8(this)) {
            return "Invalid object";
        }
        // Output looks like "CodeDB = proxy[{syCode:A},{syName:null},...,{dtValue3:null}]"; a
        // non-null field is read twice, once for the check and once to append.
        StringBuilder stringBuilder = new StringBuilder("CodeDB = proxy[");
        stringBuilder.append("{syCode:");
        stringBuilder.append(getSyCode() != null ? getSyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syName:");
        stringBuilder.append(getSyName() != null ? getSyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dtCode:");
        stringBuilder.append(getDtCode() != null ? getDtCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dtName:");
        stringBuilder.append(getDtName() != null ? getDtName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modDate:");
        stringBuilder.append(getModDate() != null ? getModDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewOrder:");
        stringBuilder.append(getViewOrder() != null ? getViewOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentSyCode:");
        stringBuilder.append(getParentSyCode() != null ? getParentSyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentDtCode:");
        stringBuilder.append(getParentDtCode() != null ? getParentDtCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dtValue:");
        stringBuilder.append(getDtValue() != null ? getDtValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataStatus:");
        stringBuilder.append(getDataStatus() != null ? getDataStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dtValue2:");
        stringBuilder.append(getDtValue2() != null ? getDtValue2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dtValue3:");
        stringBuilder.append(getDtValue3() != null ? getDtValue3() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> v5() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.c().X();
        String tableName = proxyState.d().h().k();
        long rowIndex = proxyState.d().d();

        // With realmName and tableName both null and rowIndex 5: 17*31 = 527, 527*31 = 16337, and
        // 16337 + 5 gives 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the value shifted right by 32 folds the upper half of the long into the int;
        // for 5 the upper half is zero, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they point at the same row of the same table in the same Realm
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means instances of any subclass are never equal to an f0, which
        // keeps the relation symmetric.
        if (o == null || f0.class != o.getClass()) {
            return false;
        }
        f0 other = (f0) o;

        String path = proxyState.c().X();
        String otherPath = other.proxyState.c().X();
        // The comparison is null-safe: two null values count as a match, while null against
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.d().h().k();
        String otherTableName = other.proxyState.d().h().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // After the realm and table values match, the row values decide equality, so two proxies
        // bound to one row are equal.
        return proxyState.d().d() == other.proxyState.d().d();
    }
}
