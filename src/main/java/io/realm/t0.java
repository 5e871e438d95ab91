/*
 * Maps the StoreEntity model onto a Realm table named "StDB" with seventeen string columns, stCode
 * being the key that the insert helpers search on. The nested column-info class resolves each
 * column's index from the schema once. The accessors on a proxy then read or write its row through
 * those indexes and proxyState, so s8 must run and fill both fields before any getter or setter is
 * used. Static helpers build the table schema and copy a proxy into a plain StoreEntity up to a
 * depth limit. Others write plain objects into the table, one at a time or from an iterator,
 * either insert-only or insert-or-update keyed by stCode.
 */
package io.realm;

import com.callatra.entity.database.StoreEntity;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Proxy subclass of StoreEntity whose overridden accessors go to the row held by proxyState, using
 * the indexes in columnInfo. The getter/setter pairs are e/f stCode, y2/D4 stName, J/u stTel,
 * p6/E5 cashSt, s4/S multyType, a/b dataStatus, B/I stLatY, E/k stLngX, z/q readyTime, c/d
 * dvryTypeCd, A5/i8 brMasterYn, K/y userId, l2/D7 authTel, n3/w2 shopType, a4/H6 stAppAddr, g/j
 * brCode, t3/l5 stNameFilter.
 */
public class t0 extends com.callatra.entity.database.StoreEntity
    implements io.realm.internal.RealmObjectProxy, u0 {

    /**
     * Column index table for "StDB", one long per column, resolved by name against the live schema
     * so no accessor uses a hard-coded column position. Instances reach s8 and the insert helpers
     * through context.c() and realm.e0().b(StoreEntity.class), which they cast to t0.a, so those
     * calls must hand back this type for StoreEntity.
     */
    static final class a extends io.realm.ColumnInfo {
        /**
         * Each *Index field holds the value addColumnDetails returned for the column of the same
         * name; all seventeen are assigned once in the constructor and changed afterwards only by
         * b.
         */
        long stCodeIndex;
        long stNameIndex;
        long stTelIndex;
        long cashStIndex;
        long multyTypeIndex;
        long dataStatusIndex;
        long stLatYIndex;
        long stLngXIndex;
        long readyTimeIndex;
        long dvryTypeCdIndex;
        long brMasterYnIndex;
        long userIdIndex;
        long authTelIndex;
        long shopTypeIndex;
        long stAppAddrIndex;
        long brCodeIndex;
        long stNameFilterIndex;
        /**
         * Set from objectSchemaInfo.c() at construction and copied by b along with the indexes; no
         * other code in this class reads it.
         */
        long e;

        /**
         * The 17 passed to super matches the seventeen addColumnDetails calls below and the column
         * count handed to the Builder in y9, so adding or removing a column means changing all
         * three places.
         */
        a(OsSchemaInfo schemaInfo) {
            super(17);
            // The object schema is looked up by the name "StDB", the same name y9 registers and
            // toString prints, so the name must stay in step across them.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StDB");
            // Each call passes the same column name for both arguments and stores the returned
            // index in the matching field, which every accessor and insert helper then reads.
            this.stCodeIndex = addColumnDetails("stCode", "stCode", objectSchemaInfo);
            this.stNameIndex = addColumnDetails("stName", "stName", objectSchemaInfo);
            this.stTelIndex = addColumnDetails("stTel", "stTel", objectSchemaInfo);
            this.cashStIndex = addColumnDetails("cashSt", "cashSt", objectSchemaInfo);
            this.multyTypeIndex = addColumnDetails("multyType", "multyType", objectSchemaInfo);
            this.dataStatusIndex = addColumnDetails("dataStatus", "dataStatus", objectSchemaInfo);
            this.stLatYIndex = addColumnDetails("stLatY", "stLatY", objectSchemaInfo);
            this.stLngXIndex = addColumnDetails("stLngX", "stLngX", objectSchemaInfo);
            this.readyTimeIndex = addColumnDetails("readyTime", "readyTime", objectSchemaInfo);
            this.dvryTypeCdIndex = addColumnDetails("dvryTypeCd", "dvryTypeCd", objectSchemaInfo);
            this.brMasterYnIndex = addColumnDetails("brMasterYn", "brMasterYn", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.authTelIndex = addColumnDetails("authTel", "authTel", objectSchemaInfo);
            this.shopTypeIndex = addColumnDetails("shopType", "shopType", objectSchemaInfo);
            this.stAppAddrIndex = addColumnDetails("stAppAddr", "stAppAddr", objectSchemaInfo);
            this.brCodeIndex = addColumnDetails("brCode", "brCode", objectSchemaInfo);
            this.stNameFilterIndex = addColumnDetails("stNameFilter", "stNameFilter", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Overwrites every field of dst with src's, the seventeen indexes plus e, so dst
         * afterwards resolves the same columns; both arguments must be t0.a or the casts throw
         * ClassCastException. A field added to this class must also be copied here, or copies keep
         * a stale value.
         */
        @Override
        protected final void b(io.realm.ColumnInfo rawSrc, io.realm.ColumnInfo rawDst) {
            final t0.a src = (t0.a) rawSrc;
            final t0.a dst = (t0.a) rawDst;
            dst.stCodeIndex = src.stCodeIndex;
            dst.stNameIndex = src.stNameIndex;
            dst.stTelIndex = src.stTelIndex;
            dst.cashStIndex = src.cashStIndex;
            dst.multyTypeIndex = src.multyTypeIndex;
            dst.dataStatusIndex = src.dataStatusIndex;
            dst.stLatYIndex = src.stLatYIndex;
            dst.stLngXIndex = src.stLngXIndex;
            dst.readyTimeIndex = src.readyTimeIndex;
            dst.dvryTypeCdIndex = src.dvryTypeCdIndex;
            dst.brMasterYnIndex = src.brMasterYnIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.authTelIndex = src.authTelIndex;
            dst.shopTypeIndex = src.shopTypeIndex;
            dst.stAppAddrIndex = src.stAppAddrIndex;
            dst.brCodeIndex = src.brCodeIndex;
            dst.stNameFilterIndex = src.stNameFilterIndex;
            dst.e = src.e;
        }
    }

    /**
     * Built once by y9 when the class is initialised and returned unchanged by z9, so every caller
     * shares this one instance.
     */
    private static final OsObjectSchemaInfo x = y9();
    /**
     * Filled by s8 from the context; null until then, and every getter and setter except f
     * dereferences it.
     */
    private t0.a columnInfo;
    /**
     * The proxy's link to its realm and row; a non-null value here is what makes later s8 calls
     * return early.
     */
    private ProxyState<StoreEntity> proxyState;

    t0() {
        proxyState.i();
    }

    /**
     * Binds this proxy to the context that BaseRealm.m.get() returns: the column info comes from
     * its c(), and its e(), f(), b() and d() are passed into the new ProxyState through k, l, h
     * and j in that order.
     */
    @Override
    public void s8() {
        // Guard against re-binding: proxyState is null only before the first successful call, so
        // later calls keep the first binding and do nothing.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        // The cast runs before anything is assigned, so if the context carries column info of
        // another type the ClassCastException leaves both fields null and a later call can try
        // again.
        this.columnInfo = (t0.a) context.c();
        // The ProxyState is created with this proxy as its owner before the four context values
        // are pushed into it.
        this.proxyState = new ProxyState<StoreEntity>(this);
        proxyState.k(context.e());
        proxyState.l(context.f());
        proxyState.h(context.b());
        proxyState.j(context.d());
    }

    /**
     * Reads stCode, the key column. Each getter first calls proxyState.c().e() and only then reads
     * the row with q at its column index, so both proxyState and columnInfo must already be set by
     * s8.
     */
    @Override
    public String e() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stCodeIndex);
    }

    /**
     * Setter for stCode. Neither branch writes value to the row: one returns silently, the other
     * throws a RealmException.
     */
    @Override
    public void f(String value) {
        // The primary key is left untouched while the object is under construction.
        if (!proxyState.e()) {
            // The c().e() call runs before the throw, in the same order as in the second branch of
            // the other setters.
            proxyState.c().e();
            throw new RealmException("Primary key field 'stCode' cannot be changed after object was created.");
        }
    }

    /**
     * Reads stName along the same path as e(); toString and createDetachedCopy both call it.
     */
    @Override
    public String y2() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stNameIndex);
    }

    /**
     * Writes stName. When proxyState.e() is true, nothing happens unless proxyState.b() is also
     * true; the write then goes to the table from row.h() at row index row.d(), with w storing
     * null and x a string, each given true as the last argument. Otherwise proxyState.c().e() runs
     * first and the row itself is written, with j for null and e for a value. The fifteen other
     * non-key setters follow this shape with their own index.
     */
    @Override
    public void D4(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            // Null gets its own call instead of being passed into x; the other branch splits null
            // off in the same way.
            if (value == null) {
                row.h().w(columnInfo.stNameIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stNameIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.stNameIndex);
                return;
            }
            proxyState.d().e(columnInfo.stNameIndex, value);
        }
    }

    /**
     * Reads stTel; its setter is u.
     */
    @Override
    public String J() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stTelIndex);
    }

    /**
     * Writes stTel following D4's branches with stTelIndex; a null value stores null instead of
     * being skipped.
     */
    @Override
    public void u(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.stTelIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stTelIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.stTelIndex);
                return;
            }
            proxyState.d().e(columnInfo.stTelIndex, value);
        }
    }

    /**
     * Reads cashSt; its setter is E5.
     */
    @Override
    public String p6() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.cashStIndex);
    }

    /**
     * Writes cashSt following D4's branches with cashStIndex.
     */
    @Override
    public void E5(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.cashStIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.cashStIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.cashStIndex);
                return;
            }
            proxyState.d().e(columnInfo.cashStIndex, value);
        }
    }

    /**
     * Reads multyType; its setter is S.
     */
    @Override
    public String s4() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.multyTypeIndex);
    }

    /**
     * Writes multyType following D4's branches with multyTypeIndex.
     */
    @Override
    public void S(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.multyTypeIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.multyTypeIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.multyTypeIndex);
                return;
            }
            proxyState.d().e(columnInfo.multyTypeIndex, value);
        }
    }

    /**
     * Reads dataStatus. a() and b(String) form the dataStatus pair and are separate from the
     * nested class's b(ColumnInfo, ColumnInfo), which takes two arguments.
     */
    @Override
    public String a() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dataStatusIndex);
    }

    /**
     * Writes dataStatus following D4's branches with dataStatusIndex.
     */
    @Override
    public void b(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dataStatusIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.dataStatusIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dataStatusIndex);
                return;
            }
            proxyState.d().e(columnInfo.dataStatusIndex, value);
        }
    }

    /**
     * Reads stLatY. It is a string column, so whatever text was stored comes back as is, and no
     * numeric parsing happens here.
     */
    @Override
    public String B() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stLatYIndex);
    }

    /**
     * Writes stLatY following D4's branches; any string is accepted, since this code does no
     * format check.
     */
    @Override
    public void I(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.stLatYIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stLatYIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.stLatYIndex);
                return;
            }
            proxyState.d().e(columnInfo.stLatYIndex, value);
        }
    }

    /**
     * Reads stLngX, stored as a string like stLatY.
     */
    @Override
    public String E() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stLngXIndex);
    }

    /**
     * Writes stLngX following D4's branches with stLngXIndex.
     */
    @Override
    public void k(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.stLngXIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stLngXIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.stLngXIndex);
                return;
            }
            proxyState.d().e(columnInfo.stLngXIndex, value);
        }
    }

    /**
     * Reads readyTime, which is a string column, not a date.
     */
    @Override
    public String z() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.readyTimeIndex);
    }

    /**
     * Writes readyTime following D4's branches with readyTimeIndex.
     */
    @Override
    public void q(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.readyTimeIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.readyTimeIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.readyTimeIndex);
                return;
            }
            proxyState.d().e(columnInfo.readyTimeIndex, value);
        }
    }

    /**
     * Reads dvryTypeCd. c() and d(String) on this class are unrelated to proxyState.c() and
     * proxyState.d(), which are ProxyState members called inside every accessor.
     */
    @Override
    public String c() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.dvryTypeCdIndex);
    }

    /**
     * Writes dvryTypeCd following D4's branches with dvryTypeCdIndex.
     */
    @Override
    public void d(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.dvryTypeCdIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.dvryTypeCdIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.dvryTypeCdIndex);
                return;
            }
            proxyState.d().e(columnInfo.dvryTypeCdIndex, value);
        }
    }

    /**
     * Reads brMasterYn, which is stored as a string column.
     */
    @Override
    public String A5() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.brMasterYnIndex);
    }

    /**
     * Writes brMasterYn following D4's branches; the value is stored as given, with no check on
     * its content.
     */
    @Override
    public void i8(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.brMasterYnIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.brMasterYnIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.brMasterYnIndex);
                return;
            }
            proxyState.d().e(columnInfo.brMasterYnIndex, value);
        }
    }

    /**
     * Reads userId; its setter is y.
     */
    @Override
    public String K() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.userIdIndex);
    }

    /**
     * Writes userId following D4's branches with userIdIndex.
     */
    @Override
    public void y(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.userIdIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.userIdIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.userIdIndex);
                return;
            }
            proxyState.d().e(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Reads authTel; its setter is D7.
     */
    @Override
    public String l2() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.authTelIndex);
    }

    /**
     * Writes authTel following D4's branches with authTelIndex.
     */
    @Override
    public void D7(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.authTelIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.authTelIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.authTelIndex);
                return;
            }
            proxyState.d().e(columnInfo.authTelIndex, value);
        }
    }

    /**
     * Reads shopType; its setter is w2.
     */
    @Override
    public String n3() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.shopTypeIndex);
    }

    /**
     * Writes shopType following D4's branches with shopTypeIndex.
     */
    @Override
    public void w2(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.shopTypeIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.shopTypeIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.shopTypeIndex);
                return;
            }
            proxyState.d().e(columnInfo.shopTypeIndex, value);
        }
    }

    /**
     * Reads stAppAddr; its setter is H6.
     */
    @Override
    public String a4() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stAppAddrIndex);
    }

    /**
     * Writes stAppAddr following D4's branches with stAppAddrIndex.
     */
    @Override
    public void H6(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.stAppAddrIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stAppAddrIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.stAppAddrIndex);
                return;
            }
            proxyState.d().e(columnInfo.stAppAddrIndex, value);
        }
    }

    /**
     * Reads brCode; its setter is j, not to be confused with proxyState.d().j used inside the
     * setters.
     */
    @Override
    public String g() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.brCodeIndex);
    }

    /**
     * Writes brCode following D4's branches with brCodeIndex.
     */
    @Override
    public void j(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.brCodeIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.brCodeIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.brCodeIndex);
                return;
            }
            proxyState.d().e(columnInfo.brCodeIndex, value);
        }
    }

    /**
     * Reads stNameFilter, the last column in schema order.
     */
    @Override
    public String t3() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stNameFilterIndex);
    }

    /**
     * Writes stNameFilter following D4's branches with stNameFilterIndex.
     */
    @Override
    public void l5(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            io.realm.internal.Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.stNameFilterIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stNameFilterIndex, row.d(), value, true);
        } else {
            proxyState.c().e();
            if (value == null) {
                proxyState.d().j(columnInfo.stNameFilterIndex);
                return;
            }
            proxyState.d().e(columnInfo.stNameFilterIndex, value);
        }
    }

    /**
     * Prints every column in schema order as {name:value}, joined by commas inside "StDB =
     * proxy[...]", with the text null for a null column. For example, stCode "A1" with stName null
     * begins StDB = proxy[{stCode:A1},{stName:null},... Each non-null getter is called twice, once
     * for the test and once for the value.
     */
    @Override
    public String toString() {
        // Checked first because the getters below read the row; when RealmObject.O8(this) is
        // false, the fixed text is returned and no column is read.
        if (!RealmObject.O8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StDB = proxy[");
        stringBuilder.append("{stCode:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stName:");
        stringBuilder.append(y2() != null ? y2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stTel:");
        stringBuilder.append(J() != null ? J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cashSt:");
        stringBuilder.append(p6() != null ? p6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multyType:");
        stringBuilder.append(s4() != null ? s4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataStatus:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stLatY:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stLngX:");
        stringBuilder.append(E() != null ? E() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readyTime:");
        stringBuilder.append(z() != null ? z() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dvryTypeCd:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brMasterYn:");
        stringBuilder.append(A5() != null ? A5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(K() != null ? K() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authTel:");
        stringBuilder.append(l2() != null ? l2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopType:");
        stringBuilder.append(n3() != null ? n3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stAppAddr:");
        stringBuilder.append(a4() != null ? a4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brCode:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stNameFilter:");
        stringBuilder.append(t3() != null ? t3() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState. The insert helpers call v5() on incoming objects to get the state whose
     * c().X() they compare with realm.X() and whose row index they reuse.
     */
    @Override
    public ProxyState<?> v5() {
        return proxyState;
    }

    /**
     * Combines the string from proxyState.c().X(), the string from the row's h().k() and the row
     * index with the 17/31 scheme, a null string counting as 0. These are the three values equals
     * compares, so equal proxies hash alike. With both strings null and row index 5, the result is
     * 31*(31*17+0)+5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().X();
        String tableName = proxyState.d().h().k();
        long rowIndex = proxyState.d().d();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half onto its low half. For
        // index 5 the high half is 0 and the term is 5; for 2^32+1 the XOR gives 2^32, whose int
        // cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another t0 whose three hashCode inputs match. The getClass test means a plain
     * StoreEntity, or any subclass of t0, never equals a t0 instance, even for the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (t0.class != o.getClass()) return false;
        t0 aStore = (t0)o;

        String path = proxyState.c().X();
        String otherPath = aStore.proxyState.c().X();
        // Null-safe string comparison: two nulls count as equal, and one null against a value
        // counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().h().k();
        String otherTableName = aStore.proxyState.d().h().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row indexes are compared last with != because they are primitive longs.
        if (proxyState.d().d() != aStore.proxyState.d().d()) return false;

        return true;
    }

    /**
     * Returns the schema built by y9; every call hands back the same object.
     */
    public static OsObjectSchemaInfo z9() {
        return x;
    }

    /**
     * Copies a StoreEntity into a new plain StoreEntity, moving all seventeen columns through the
     * u0 getters and setters. cache maps each source object to its copy, so a source met again
     * yields the same copy. A null source, or currentDepth above maxDepth, yields null.
     */
    public static StoreEntity createDetachedCopy(StoreEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        StoreEntity standaloneObject;
        // The depth test comes before the cache lookup, so an over-deep request returns null even
        // when a copy exists; depth 3 with maxDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
            // First visit: a fresh StoreEntity is put in cache together with currentDepth before
            // its columns are filled.
            if (cached == null) {
                standaloneObject = new StoreEntity();
                cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
            } else {
                // If currentDepth >= cached.a, the cached copy returns unchanged; otherwise the
                // copy is reused, cached.a becomes currentDepth, and the columns are copied into
                // it again. With cached.a at 1, depths 1 and 2 return early while depth 0 refills
                // it.
                if (currentDepth >= cached.a) {
                    return (StoreEntity) cached.b;
                } else {
                    standaloneObject = (StoreEntity) cached.b;
                    cached.a = currentDepth;
                }
            }

            // Both objects are cast to u0 so the calls below run the source's getters and the
            // copy's setters; a cast throws ClassCastException if its object does not implement
            // u0.
            u0 standaloneObjectProxy = (u0) standaloneObject;
            u0 realmObjectProxy = (u0) realmObject;

            // stCode is copied first through f, then the sixteen other columns in schema order; a
            // column added to the model must be added here too, or the copy leaves it out.
            standaloneObjectProxy.f(realmObjectProxy.e());
            standaloneObjectProxy.D4(realmObjectProxy.y2());
            standaloneObjectProxy.u(realmObjectProxy.J());
            standaloneObjectProxy.E5(realmObjectProxy.p6());
            standaloneObjectProxy.S(realmObjectProxy.s4());
            standaloneObjectProxy.b(realmObjectProxy.a());
            standaloneObjectProxy.I(realmObjectProxy.B());
            standaloneObjectProxy.k(realmObjectProxy.E());
            standaloneObjectProxy.q(realmObjectProxy.z());
            standaloneObjectProxy.d(realmObjectProxy.c());
            standaloneObjectProxy.i8(realmObjectProxy.A5());
            standaloneObjectProxy.y(realmObjectProxy.K());
            standaloneObjectProxy.D7(realmObjectProxy.l2());
            standaloneObjectProxy.w2(realmObjectProxy.n3());
            standaloneObjectProxy.H6(realmObjectProxy.a4());
            standaloneObjectProxy.j(realmObjectProxy.g());
            standaloneObjectProxy.l5(realmObjectProxy.t3());

            return standaloneObject;
        }
    }

    /**
     * Describes table "StDB" with seventeen string columns in the same order the column info and
     * toString use; the 17 given to the Builder equals the number of builder.a calls below.
     */
    private static OsObjectSchemaInfo y9() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StDB", 17, 0);
        // stCode is the only column registered with true for its second and third flags; it is the
        // column the insert helpers search on.
        builder.a("stCode", RealmFieldType.STRING, true, true, false);
        builder.a("stName", RealmFieldType.STRING, false, false, false);
        builder.a("stTel", RealmFieldType.STRING, false, false, false);
        builder.a("cashSt", RealmFieldType.STRING, false, false, false);
        builder.a("multyType", RealmFieldType.STRING, false, false, false);
        builder.a("dataStatus", RealmFieldType.STRING, false, false, false);
        builder.a("stLatY", RealmFieldType.STRING, false, false, false);
        builder.a("stLngX", RealmFieldType.STRING, false, false, false);
        builder.a("readyTime", RealmFieldType.STRING, false, false, false);
        builder.a("dvryTypeCd", RealmFieldType.STRING, false, false, false);
        builder.a("brMasterYn", RealmFieldType.STRING, false, false, false);
        builder.a("userId", RealmFieldType.STRING, false, false, false);
        builder.a("authTel", RealmFieldType.STRING, false, false, false);
        builder.a("shopType", RealmFieldType.STRING, false, false, false);
        builder.a("stAppAddr", RealmFieldType.STRING, false, false, false);
        builder.a("brCode", RealmFieldType.STRING, false, false, false);
        builder.a("stNameFilter", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    /**
     * Builds a new index table from the given schema on each call; this method keeps no copy.
     */
    public static t0.a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new t0.a(schemaInfo);
    }

    /**
     * Adds one plain StoreEntity as a new row and returns its row index, recording object to index
     * in cache. An object whose proxy state has a non-null c() with c().X() equal to realm.X() is
     * not written: its own row index comes back and cache is left untouched.
     */
    public static long insert(Realm realm, StoreEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).v5().c() != null
            && ((io.realm.internal.RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
            return ((io.realm.internal.RealmObjectProxy) object).v5().d().d();
        }
        // The table, its native pointer and the column info are fetched once per call and reused
        // for every column write below.
        Table table = realm.B0(StoreEntity.class);
        long tableNativePtr = table.getNativePtr();
        t0.a columnInfo = (t0.a) realm.e0().b(StoreEntity.class);
        long pkColumnIndex = columnInfo.stCodeIndex;
        String primaryKeyValue = object.e();
        long rowIndex;
        // A null stCode is searched with the null lookup and a non-null one by string match; -1
        // means no row holds that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a key with no existing row gets a new row, created with the key already set. A key
        // already present goes to Table.z and the throw, so insert never overwrites a row.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // a row with this primary key already exists
            Table.z(primaryKeyValue);
            throw null;
        }
        // cache is updated before the columns are filled, keyed by the object instance.
        cache.put(object, rowIndex);
        // Only non-null columns are written. A null field is skipped, so the new row keeps
        // whatever row creation left there, unlike insertOrUpdate, which writes null explicitly.
        String realmGet$stName = object.y2();
        if (realmGet$stName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stNameIndex, rowIndex, realmGet$stName, false);
        }
        String realmGet$stTel = object.J();
        if (realmGet$stTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
        }
        String realmGet$cashSt = object.p6();
        if (realmGet$cashSt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cashStIndex, rowIndex, realmGet$cashSt, false);
        }
        String realmGet$multyType = object.s4();
        if (realmGet$multyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multyTypeIndex, rowIndex, realmGet$multyType, false);
        }
        String realmGet$dataStatus = object.a();
        if (realmGet$dataStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
        }
        String realmGet$stLatY = object.B();
        if (realmGet$stLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stLatYIndex, rowIndex, realmGet$stLatY, false);
        }
        String realmGet$stLngX = object.E();
        if (realmGet$stLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stLngXIndex, rowIndex, realmGet$stLngX, false);
        }
        String realmGet$readyTime = object.z();
        if (realmGet$readyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
        }
        String realmGet$dvryTypeCd = object.c();
        if (realmGet$dvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
        }
        String realmGet$brMasterYn = object.A5();
        if (realmGet$brMasterYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brMasterYnIndex, rowIndex, realmGet$brMasterYn, false);
        }
        String realmGet$userId = object.K();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$authTel = object.l2();
        if (realmGet$authTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authTelIndex, rowIndex, realmGet$authTel, false);
        }
        String realmGet$shopType = object.n3();
        if (realmGet$shopType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, realmGet$shopType, false);
        }
        String realmGet$stAppAddr = object.a4();
        if (realmGet$stAppAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stAppAddrIndex, rowIndex, realmGet$stAppAddr, false);
        }
        String realmGet$brCode = object.g();
        if (realmGet$brCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brCodeIndex, rowIndex, realmGet$brCode, false);
        }
        String realmGet$stNameFilter = object.t3();
        if (realmGet$stNameFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stNameFilterIndex, rowIndex, realmGet$stNameFilter, false);
        }
        // The returned index is the same value just stored in cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator. The table, pointer and column info are looked up once
     * before the loop, and each object is then handled as insert handles one, except that nothing
     * is returned. An object already in cache is skipped, so a repeated instance is written only
     * once.
     */
    public static void B9(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(StoreEntity.class);
        long tableNativePtr = table.getNativePtr();
        t0.a columnInfo = (t0.a) realm.e0().b(StoreEntity.class);
        long pkColumnIndex = columnInfo.stCodeIndex;
        StoreEntity object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model that is not a
            // StoreEntity.
            object = (StoreEntity) objects.next();
            // Instances already mapped, from an earlier iteration or from the caller's own
            // entries, are skipped with no write.
            if (!cache.containsKey(object)) {
                // A proxy of the same realm is recorded with its own row index and not rewritten;
                // unlike single insert, here it does enter the cache.
                if (object instanceof io.realm.internal.RealmObjectProxy
                        && ((io.realm.internal.RealmObjectProxy) object).v5().c() != null
                        && ((io.realm.internal.RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
                    cache.put(object, ((io.realm.internal.RealmObjectProxy) object).v5().d().d());
                    continue;
                }
                String primaryKeyValue = object.e();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing key ends the loop by exception; rows and cache entries made for
                // earlier objects are not undone by this method.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // a row with this primary key already exists
                    Table.z(primaryKeyValue);
                    throw null;
                }
                // The mapping is added before the columns are written, as in insert.
                cache.put(object, rowIndex);
                String realmGet$stName = object.y2();
                if (realmGet$stName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stNameIndex, rowIndex, realmGet$stName, false);
                }
                String realmGet$stTel = object.J();
                if (realmGet$stTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
                }
                String realmGet$cashSt = object.p6();
                if (realmGet$cashSt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cashStIndex, rowIndex, realmGet$cashSt, false);
                }
                String realmGet$multyType = object.s4();
                if (realmGet$multyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multyTypeIndex, rowIndex, realmGet$multyType, false);
                }
                String realmGet$dataStatus = object.a();
                if (realmGet$dataStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
                }
                String realmGet$stLatY = object.B();
                if (realmGet$stLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stLatYIndex, rowIndex, realmGet$stLatY, false);
                }
                String realmGet$stLngX = object.E();
                if (realmGet$stLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stLngXIndex, rowIndex, realmGet$stLngX, false);
                }
                String realmGet$readyTime = object.z();
                if (realmGet$readyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
                }
                String realmGet$dvryTypeCd = object.c();
                if (realmGet$dvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
                }
                String realmGet$brMasterYn = object.A5();
                if (realmGet$brMasterYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brMasterYnIndex, rowIndex, realmGet$brMasterYn, false);
                }
                String realmGet$userId = object.K();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                String realmGet$authTel = object.l2();
                if (realmGet$authTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authTelIndex, rowIndex, realmGet$authTel, false);
                }
                String realmGet$shopType = object.n3();
                if (realmGet$shopType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, realmGet$shopType, false);
                }
                String realmGet$stAppAddr = object.a4();
                if (realmGet$stAppAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stAppAddrIndex, rowIndex, realmGet$stAppAddr, false);
                }
                String realmGet$brCode = object.g();
                if (realmGet$brCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brCodeIndex, rowIndex, realmGet$brCode, false);
                }
                String realmGet$stNameFilter = object.t3();
                if (realmGet$stNameFilter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stNameFilterIndex, rowIndex, realmGet$stNameFilter, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same stCode is reused instead of rejected,
     * and every non-key column is overwritten. A null field is written as null through
     * nativeSetNull, which clears the stored value: a row holding stName "A", updated from an
     * object whose stName is null, ends with stName null.
     */
    public static long insertOrUpdate(Realm realm, StoreEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).v5().c() != null
            && ((io.realm.internal.RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
            return ((io.realm.internal.RealmObjectProxy) object).v5().d().d();
        }
        Table table = realm.B0(StoreEntity.class);
        long tableNativePtr = table.getNativePtr();
        t0.a columnInfo = (t0.a) realm.e0().b(StoreEntity.class);
        long pkColumnIndex = columnInfo.stCodeIndex;
        String primaryKeyValue = object.e();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row; a found key falls through with the found index, so the
        // writes below update that row in place.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // cache records the row index whether the row was created or found.
        cache.put(object, rowIndex);
        // Each column is set in both cases, to a string or to null, so no value from an earlier
        // write survives in a non-key column.
        String realmGet$stName = object.y2();
        if (realmGet$stName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stNameIndex, rowIndex, realmGet$stName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stNameIndex, rowIndex, false);
        }
        String realmGet$stTel = object.J();
        if (realmGet$stTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stTelIndex, rowIndex, false);
        }
        String realmGet$cashSt = object.p6();
        if (realmGet$cashSt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cashStIndex, rowIndex, realmGet$cashSt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cashStIndex, rowIndex, false);
        }
        String realmGet$multyType = object.s4();
        if (realmGet$multyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multyTypeIndex, rowIndex, realmGet$multyType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.multyTypeIndex, rowIndex, false);
        }
        String realmGet$dataStatus = object.a();
        if (realmGet$dataStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, false);
        }
        String realmGet$stLatY = object.B();
        if (realmGet$stLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stLatYIndex, rowIndex, realmGet$stLatY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stLatYIndex, rowIndex, false);
        }
        String realmGet$stLngX = object.E();
        if (realmGet$stLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stLngXIndex, rowIndex, realmGet$stLngX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stLngXIndex, rowIndex, false);
        }
        String realmGet$readyTime = object.z();
        if (realmGet$readyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, false);
        }
        String realmGet$dvryTypeCd = object.c();
        if (realmGet$dvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, false);
        }
        String realmGet$brMasterYn = object.A5();
        if (realmGet$brMasterYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brMasterYnIndex, rowIndex, realmGet$brMasterYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brMasterYnIndex, rowIndex, false);
        }
        String realmGet$userId = object.K();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$authTel = object.l2();
        if (realmGet$authTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authTelIndex, rowIndex, realmGet$authTel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authTelIndex, rowIndex, false);
        }
        String realmGet$shopType = object.n3();
        if (realmGet$shopType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, realmGet$shopType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, false);
        }
        String realmGet$stAppAddr = object.a4();
        if (realmGet$stAppAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stAppAddrIndex, rowIndex, realmGet$stAppAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stAppAddrIndex, rowIndex, false);
        }
        String realmGet$brCode = object.g();
        if (realmGet$brCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brCodeIndex, rowIndex, realmGet$brCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brCodeIndex, rowIndex, false);
        }
        String realmGet$stNameFilter = object.t3();
        if (realmGet$stNameFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stNameFilterIndex, rowIndex, realmGet$stNameFilter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stNameFilterIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate. It differs from B9 only in reusing rows whose stCode
     * already exists and in writing null for null fields. An object already in cache is skipped,
     * so an instance that appears twice is written only at its first occurrence.
     */
    public static void D9(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(StoreEntity.class);
        long tableNativePtr = table.getNativePtr();
        t0.a columnInfo = (t0.a) realm.e0().b(StoreEntity.class);
        long pkColumnIndex = columnInfo.stCodeIndex;
        StoreEntity object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model that is not a
            // StoreEntity.
            object = (StoreEntity) objects.next();
            if (!cache.containsKey(object)) {
                // A proxy of the same realm is recorded with its existing row index and not
                // written again.
                if (object instanceof io.realm.internal.RealmObjectProxy
                        && ((io.realm.internal.RealmObjectProxy) object).v5().c() != null
                        && ((io.realm.internal.RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
                    cache.put(object, ((io.realm.internal.RealmObjectProxy) object).v5().d().d());
                    continue;
                }
                String primaryKeyValue = object.e();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Found rows are updated in place. Two different objects with the same stCode both
                // map to that one row, and the later object's values win because it is written
                // last.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Both the created and the reused row index are stored, so callers can look up
                // every written object in cache after the loop.
                cache.put(object, rowIndex);
                String realmGet$stName = object.y2();
                if (realmGet$stName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stNameIndex, rowIndex, realmGet$stName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stNameIndex, rowIndex, false);
                }
                String realmGet$stTel = object.J();
                if (realmGet$stTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stTelIndex, rowIndex, false);
                }
                String realmGet$cashSt = object.p6();
                if (realmGet$cashSt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cashStIndex, rowIndex, realmGet$cashSt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cashStIndex, rowIndex, false);
                }
                String realmGet$multyType = object.s4();
                if (realmGet$multyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multyTypeIndex, rowIndex, realmGet$multyType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.multyTypeIndex, rowIndex, false);
                }
                String realmGet$dataStatus = object.a();
                if (realmGet$dataStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, false);
                }
                String realmGet$stLatY = object.B();
                if (realmGet$stLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stLatYIndex, rowIndex, realmGet$stLatY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stLatYIndex, rowIndex, false);
                }
                String realmGet$stLngX = object.E();
                if (realmGet$stLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stLngXIndex, rowIndex, realmGet$stLngX, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stLngXIndex, rowIndex, false);
                }
                String realmGet$readyTime = object.z();
                if (realmGet$readyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, false);
                }
                String realmGet$dvryTypeCd = object.c();
                if (realmGet$dvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, false);
                }
                String realmGet$brMasterYn = object.A5();
                if (realmGet$brMasterYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brMasterYnIndex, rowIndex, realmGet$brMasterYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brMasterYnIndex, rowIndex, false);
                }
                String realmGet$userId = object.K();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$authTel = object.l2();
                if (realmGet$authTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authTelIndex, rowIndex, realmGet$authTel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authTelIndex, rowIndex, false);
                }
                String realmGet$shopType = object.n3();
                if (realmGet$shopType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, realmGet$shopType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, false);
                }
                String realmGet$stAppAddr = object.a4();
                if (realmGet$stAppAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stAppAddrIndex, rowIndex, realmGet$stAppAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stAppAddrIndex, rowIndex, false);
                }
                String realmGet$brCode = object.g();
                if (realmGet$brCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brCodeIndex, rowIndex, realmGet$brCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brCodeIndex, rowIndex, false);
                }
                // stNameFilter is the last column written; after it the loop moves on to the next
                // object from the iterator.
                String realmGet$stNameFilter = object.t3();
                if (realmGet$stNameFilter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stNameFilterIndex, rowIndex, realmGet$stNameFilter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stNameFilterIndex, rowIndex, false);
                }
            }
        }
    }

}
