/*
 * Stores DeliveryTypeInfo objects in a Realm table named DvryGroupDB, which has 37 string columns,
 * with dvryTypeCd as the key that every write path searches. W9 builds that schema once into R,
 * and the nested column-info class records one column value per property name. The static writers
 * turn plain objects into rows: Y9 and Z9 only create new rows, while aa and ba find or create a
 * row and then overwrite it. V9 goes the other way and fills a detached DeliveryTypeInfo. Instance
 * overrides read or write one column each through Q and the indices held in P, and both fields
 * stay null until s8 runs, so s8 must come before any accessor, equals, hashCode or toString. Two
 * proxies count as equal when their realm path, table name and row index all match.
 */
package io.realm;

import com.callatra.entity.database.DeliveryTypeInfo;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Subclass of DeliveryTypeInfo whose getters and setters go to a stored row instead of Java
 * fields. Each override picks its column through one field of P, so a getter and a setter using
 * the same P field form a pair, for example N3 and A2 on P.y.
 */
public class j0 extends DeliveryTypeInfo
    implements io.realm.internal.n, k0 {

    // Column indices of the "DvryGroupDB" table.
    static final class a extends io.realm.internal.c {
        /**
         * Holds the value for dvryTypeCd, the key column. Y9, Z9, aa and ba pass it to
         * nativeFindFirstString or nativeFindFirstNull and to createRowWithPrimaryKey, c() reads
         * it, and d() refuses to change it.
         */
        long f;
        /**
         * The fields g through z and then A through P follow W9's property order, from exYn up to
         * customShReadyCnt. The setters and getters below are paired by these letters, not by
         * their method names.
         */
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;
        long O;
        long P;
        /**
         * Unlike the 37 column fields, this one is filled from objectSchemaInfo.c() rather than
         * from a property name. b copies it along with the others.
         */
        long e;

        /**
         * Makes one lookup per property in the same order W9 declares them. That fills 21
         * lowercase fields, f through z, and 16 uppercase fields, A through P, which adds up to
         * the 37 passed to super. Adding a property means changing that count, W9's count, this
         * constructor and b together.
         */
        a(OsSchemaInfo schemaInfo) {
            super(37);
            // Uses the same DvryGroupDB name that W9 gives its builder, so both read the same
            // table's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DvryGroupDB");
            this.f = a("dvryTypeCd", "dvryTypeCd", objectSchemaInfo);
            this.g = a("exYn", "exYn", objectSchemaInfo);
            this.h = a("exCharge", "exCharge", objectSchemaInfo);
            this.i = a("exStime", "exStime", objectSchemaInfo);
            this.j = a("exEtime", "exEtime", objectSchemaInfo);
            this.k = a("dvryStatusType", "dvryStatusType", objectSchemaInfo);
            this.l = a("customBeachaCnt", "customBeachaCnt", objectSchemaInfo);
            this.m = a("customStartCnt", "customStartCnt", objectSchemaInfo);
            this.n = a("customWkAttendCnt", "customWkAttendCnt", objectSchemaInfo);
            this.o = a("dvryStatusText", "dvryStatusText", objectSchemaInfo);
            this.p = a("dvryDelayTime", "dvryDelayTime", objectSchemaInfo);
            this.q = a("dvryTimeYn", "dvryTimeYn", objectSchemaInfo);
            this.r = a("dvryETime", "dvryETime", objectSchemaInfo);
            this.s = a("dvrySTime", "dvrySTime", objectSchemaInfo);
            this.t = a("dvryStatusDisplay", "dvryStatusDisplay", objectSchemaInfo);
            this.u = a("customReadyCnt", "customReadyCnt", objectSchemaInfo);
            this.v = a("exWeekdayYn", "exWeekdayYn", objectSchemaInfo);
            this.w = a("exWeekdayDay", "exWeekdayDay", objectSchemaInfo);
            this.x = a("exAddYn", "exAddYn", objectSchemaInfo);
            this.y = a("exAddFee", "exAddFee", objectSchemaInfo);
            this.z = a("wkCthTimeYn", "wkCthTimeYn", objectSchemaInfo);
            this.A = a("wkCthTime", "wkCthTime", objectSchemaInfo);
            this.B = a("wkCthPickupYn", "wkCthPickupYn", objectSchemaInfo);
            this.C = a("wkCthPickupTime", "wkCthPickupTime", objectSchemaInfo);
            this.D = a("wkCthPickupCnt", "wkCthPickupCnt", objectSchemaInfo);
            this.E = a("exWeekdayFee", "exWeekdayFee", objectSchemaInfo);
            this.F = a("addDelayTimeYn", "addDelayTimeYn", objectSchemaInfo);
            this.G = a("onceCthCntYn", "onceCthCntYn", objectSchemaInfo);
            this.H = a("onceCthCnt", "onceCthCnt", objectSchemaInfo);
            this.I = a("dvryGrpType", "dvryGrpType", objectSchemaInfo);
            this.J = a("wkAlarmConfig", "wkAlarmConfig", objectSchemaInfo);
            this.K = a("wkRangeConfig", "wkRangeConfig", objectSchemaInfo);
            this.L = a("dvryStatusDisplayWk", "dvryStatusDisplayWk", objectSchemaInfo);
            this.M = a("wkDistanceViewYn", "wkDistanceViewYn", objectSchemaInfo);
            this.N = a("customShBaechaCnt", "customShBaechaCnt", objectSchemaInfo);
            this.O = a("customShStartCnt", "customShStartCnt", objectSchemaInfo);
            this.P = a("customShReadyCnt", "customShReadyCnt", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every column value, plus e, from one instance of this column-info into another.
         * Both arguments are cast to j0.a, so any other subclass of io.realm.internal.c makes the
         * cast throw ClassCastException. A field added to the class but not copied here keeps its
         * old value in the target.
         */
        @Override
        protected final void b(io.realm.internal.c src, io.realm.internal.c dst) {
            j0.a source = (j0.a) src;
            j0.a target = (j0.a) dst;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.k = source.k;
            target.l = source.l;
            target.m = source.m;
            target.n = source.n;
            target.o = source.o;
            target.p = source.p;
            target.q = source.q;
            target.r = source.r;
            target.s = source.s;
            target.t = source.t;
            target.u = source.u;
            target.v = source.v;
            target.w = source.w;
            target.x = source.x;
            target.y = source.y;
            target.z = source.z;
            target.A = source.A;
            target.B = source.B;
            target.C = source.C;
            target.D = source.D;
            target.E = source.E;
            target.F = source.F;
            target.G = source.G;
            target.H = source.H;
            target.I = source.I;
            target.J = source.J;
            target.K = source.K;
            target.L = source.L;
            target.M = source.M;
            target.N = source.N;
            target.O = source.O;
            target.P = source.P;
            target.e = source.e;
        }
    }

    /**
     * Built once when the class initializes; X9 hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo R = W9();

    /**
     * Column indices for this proxy, assigned in s8 from context.c(). Every getter and setter
     * passes one of its fields as the column argument, so P must be set before any of them runs.
     */
    private j0.a P;
    /**
     * Per-proxy state, created in s8 with this proxy as its argument. The accessors take the row
     * object from its d() and call its c().e() before reads and before the second setter branch.
     */
    private m_2<DeliveryTypeInfo> Q;

    /**
     * Calls i() on Q at construction, before s8 has assigned Q.
     */
    j0() {
        this.Q.i();
    }

    /**
     * Builds a new column-info from the given schema on each call, with no caching. The static
     * writers get their column-info by casting what realm.e0().b(DeliveryTypeInfo.class) returns
     * to this same type.
     */
    public static j0.a U9(OsSchemaInfo schemaInfo) {
        return new j0.a(schemaInfo);
    }

    // Copies a managed object into an unmanaged one, reusing copies already made at a lower depth.
    public static DeliveryTypeInfo V9(DeliveryTypeInfo realmObject, int currentDepth, int maxDepth, Map<u, io.realm.internal.n.a<u>> cache) {
        // A null source, or a depth beyond the limit, ends this branch of the copy with null. For
        // example, currentDepth 3 with maxDepth 2 gives the caller null, not a partly filled
        // object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            DeliveryTypeInfo unmanagedObject;
            // The cache is keyed by the source object, so a source reached twice while copying one
            // graph maps to one unmanaged instance.
            io.realm.internal.n.a cachedObject = cache.get(realmObject);
            // First visit: a new plain DeliveryTypeInfo is made and cached together with
            // currentDepth before any field is filled. A later lookup of the same source therefore
            // finds this entry.
            if (cachedObject == null) {
                unmanagedObject = new DeliveryTypeInfo();
                cache.put(realmObject, new io.realm.internal.n.a<>(currentDepth, unmanagedObject));
            } else if (currentDepth >= cachedObject.a) {
                return (DeliveryTypeInfo) cachedObject.b;
            } else {
                // Seen before only at a deeper level, for example cached at depth 3 and now
                // reached at depth 1. The same instance is kept, its recorded depth drops to 1,
                // and its fields are copied again below.
                unmanagedObject = (DeliveryTypeInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // Copies 37 values. On each line the getter read from the source and the setter fed on
            // the copy are overridden in this class for the same column, so the pairs line up by
            // column from dvryTypeCd through customShReadyCnt.
            unmanagedObject.d(realmObject.c());
            unmanagedObject.E1(realmObject.Y2());
            unmanagedObject.l6(realmObject.o3());
            unmanagedObject.o2(realmObject.Z6());
            unmanagedObject.s2(realmObject.f7());
            unmanagedObject.v0(realmObject.d0());
            unmanagedObject.E2(realmObject.a1());
            unmanagedObject.Y3(realmObject.W2());
            unmanagedObject.t2(realmObject.h1());
            unmanagedObject.Y4(realmObject.F5());
            unmanagedObject.V7(realmObject.w1());
            unmanagedObject.B1(realmObject.e4());
            unmanagedObject.b8(realmObject.Z2());
            unmanagedObject.a7(realmObject.j4());
            unmanagedObject.k1(realmObject.i5());
            unmanagedObject.J5(realmObject.t8());
            unmanagedObject.z6(realmObject.j5());
            unmanagedObject.H4(realmObject.F3());
            unmanagedObject.W1(realmObject.J0());
            unmanagedObject.A2(realmObject.N3());
            unmanagedObject.Q2(realmObject.D1());
            unmanagedObject.g1(realmObject.U6());
            unmanagedObject.O1(realmObject.W());
            unmanagedObject.Y6(realmObject.R5());
            unmanagedObject.y4(realmObject.U4());
            unmanagedObject.P3(realmObject.s7());
            unmanagedObject.h8(realmObject.n1());
            unmanagedObject.S4(realmObject.A3());
            unmanagedObject.v(realmObject.w());
            unmanagedObject.o(realmObject.p());
            unmanagedObject.m7(realmObject.W6());
            unmanagedObject.s0(realmObject.L7());
            unmanagedObject.G1(realmObject.r6());
            unmanagedObject.k4(realmObject.I6());
            unmanagedObject.T1(realmObject.Q7());
            unmanagedObject.R2(realmObject.U7());
            unmanagedObject.u0(realmObject.U2());
            // The copy returned here is also the object stored in the cache entry, so later hits
            // return this same instance.
            return unmanagedObject;
        }
    }

    /**
     * Declares the 37 properties of DvryGroupDB in the order that a's constructor looks them up
     * and that toString prints them.
     */
    private static OsObjectSchemaInfo W9() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("DvryGroupDB", 37, 0);
        // All 37 properties share this one type, which is why the writers below use only
        // nativeSetString and nativeSetNull.
        RealmFieldType fieldType = RealmFieldType.STRING;
        // dvryTypeCd is the only property declared with its two middle flags set to true; every
        // other line passes false three times.
        builder.a("dvryTypeCd", fieldType, true, true, false);
        builder.a("exYn", fieldType, false, false, false);
        builder.a("exCharge", fieldType, false, false, false);
        builder.a("exStime", fieldType, false, false, false);
        builder.a("exEtime", fieldType, false, false, false);
        builder.a("dvryStatusType", fieldType, false, false, false);
        builder.a("customBeachaCnt", fieldType, false, false, false);
        builder.a("customStartCnt", fieldType, false, false, false);
        builder.a("customWkAttendCnt", fieldType, false, false, false);
        builder.a("dvryStatusText", fieldType, false, false, false);
        builder.a("dvryDelayTime", fieldType, false, false, false);
        builder.a("dvryTimeYn", fieldType, false, false, false);
        builder.a("dvryETime", fieldType, false, false, false);
        builder.a("dvrySTime", fieldType, false, false, false);
        builder.a("dvryStatusDisplay", fieldType, false, false, false);
        builder.a("customReadyCnt", fieldType, false, false, false);
        builder.a("exWeekdayYn", fieldType, false, false, false);
        builder.a("exWeekdayDay", fieldType, false, false, false);
        builder.a("exAddYn", fieldType, false, false, false);
        builder.a("exAddFee", fieldType, false, false, false);
        builder.a("wkCthTimeYn", fieldType, false, false, false);
        builder.a("wkCthTime", fieldType, false, false, false);
        builder.a("wkCthPickupYn", fieldType, false, false, false);
        builder.a("wkCthPickupTime", fieldType, false, false, false);
        builder.a("wkCthPickupCnt", fieldType, false, false, false);
        builder.a("exWeekdayFee", fieldType, false, false, false);
        builder.a("addDelayTimeYn", fieldType, false, false, false);
        builder.a("onceCthCntYn", fieldType, false, false, false);
        builder.a("onceCthCnt", fieldType, false, false, false);
        builder.a("dvryGrpType", fieldType, false, false, false);
        builder.a("wkAlarmConfig", fieldType, false, false, false);
        builder.a("wkRangeConfig", fieldType, false, false, false);
        builder.a("dvryStatusDisplayWk", fieldType, false, false, false);
        builder.a("wkDistanceViewYn", fieldType, false, false, false);
        builder.a("customShBaechaCnt", fieldType, false, false, false);
        builder.a("customShStartCnt", fieldType, false, false, false);
        builder.a("customShReadyCnt", fieldType, false, false, false);
        // The result becomes R and is never rebuilt while the class stays loaded.
        return builder.b();
    }

    /**
     * Returns R itself rather than a copy, so all callers share one schema object.
     */
    public static OsObjectSchemaInfo X9() {
        return R;
    }

    /**
     * Adds the object as a new row and returns that row's index. Unlike aa, it never writes into a
     * row found by key, and fields that are null are skipped rather than stored.
     */
    public static long Y9(n realm, DeliveryTypeInfo object, Map<u, Long> cache) {
        // Checks whether the object is already stored in this realm, without writing anything.
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            // A proxy qualifies when its v5().c() is non-null and has the same X() as realm. Its
            // own row index from v5().d().d() is then returned, with no column written and no
            // cache entry added.
            if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                return proxy.v5().d().d();
            }
        }
        // The table, its native pointer and the column indices are fetched once here, and
        // pkColumnIndex is the dvryTypeCd column.
        Table table = realm.B0(DeliveryTypeInfo.class);
        long tableNativePtr = table.getNativePtr();
        j0.a columnInfo = (j0.a) realm.e0().b(DeliveryTypeInfo.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.c();
        // A null key is searched with nativeFindFirstNull and any other key with
        // nativeFindFirstString; -1 from either means no row holds that key.
        long existingRow = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (existingRow != -1) {
            // a row with this primary key already exists
            Table.z(primaryKeyValue);
            throw null;
        }
        // The row is created with its key already set, so no later line writes the dvryTypeCd
        // column.
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        // The object is mapped to its new row before any column is filled; Z9 tests the same kind
        // of map with containsKey to skip objects already handled.
        cache.put(object, Long.valueOf(createRowWithPrimaryKey));
        // Each remaining column is read through its getter and written only when non-null. For
        // example, if exYn is null and exCharge is "5", the new row's exYn stays as created and
        // exCharge receives "5".
        String exYn = object.Y2();
        if (exYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, createRowWithPrimaryKey, exYn, false);
        }
        String exCharge = object.o3();
        if (exCharge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, createRowWithPrimaryKey, exCharge, false);
        }
        String exStime = object.Z6();
        if (exStime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, createRowWithPrimaryKey, exStime, false);
        }
        String exEtime = object.f7();
        if (exEtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, createRowWithPrimaryKey, exEtime, false);
        }
        String dvryStatusType = object.d0();
        if (dvryStatusType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, createRowWithPrimaryKey, dvryStatusType, false);
        }
        String customBeachaCnt = object.a1();
        if (customBeachaCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, createRowWithPrimaryKey, customBeachaCnt, false);
        }
        String customStartCnt = object.W2();
        if (customStartCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, createRowWithPrimaryKey, customStartCnt, false);
        }
        String customWkAttendCnt = object.h1();
        if (customWkAttendCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, createRowWithPrimaryKey, customWkAttendCnt, false);
        }
        String dvryStatusText = object.F5();
        if (dvryStatusText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, createRowWithPrimaryKey, dvryStatusText, false);
        }
        String dvryDelayTime = object.w1();
        if (dvryDelayTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, createRowWithPrimaryKey, dvryDelayTime, false);
        }
        String dvryTimeYn = object.e4();
        if (dvryTimeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, createRowWithPrimaryKey, dvryTimeYn, false);
        }
        String dvryETime = object.Z2();
        if (dvryETime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, createRowWithPrimaryKey, dvryETime, false);
        }
        String dvrySTime = object.j4();
        if (dvrySTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, createRowWithPrimaryKey, dvrySTime, false);
        }
        String dvryStatusDisplay = object.i5();
        if (dvryStatusDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, createRowWithPrimaryKey, dvryStatusDisplay, false);
        }
        String customReadyCnt = object.t8();
        if (customReadyCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, createRowWithPrimaryKey, customReadyCnt, false);
        }
        String exWeekdayYn = object.j5();
        if (exWeekdayYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, createRowWithPrimaryKey, exWeekdayYn, false);
        }
        String exWeekdayDay = object.F3();
        if (exWeekdayDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, createRowWithPrimaryKey, exWeekdayDay, false);
        }
        // The same skip-on-null rule continues through all 36 non-key columns, in schema order
        // from exYn to customShReadyCnt.
        String exAddYn = object.J0();
        if (exAddYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, createRowWithPrimaryKey, exAddYn, false);
        }
        String exAddFee = object.N3();
        if (exAddFee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, createRowWithPrimaryKey, exAddFee, false);
        }
        String wkCthTimeYn = object.D1();
        if (wkCthTimeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, createRowWithPrimaryKey, wkCthTimeYn, false);
        }
        String wkCthTime = object.U6();
        if (wkCthTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, createRowWithPrimaryKey, wkCthTime, false);
        }
        String wkCthPickupYn = object.W();
        if (wkCthPickupYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, createRowWithPrimaryKey, wkCthPickupYn, false);
        }
        String wkCthPickupTime = object.R5();
        if (wkCthPickupTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, createRowWithPrimaryKey, wkCthPickupTime, false);
        }
        String wkCthPickupCnt = object.U4();
        if (wkCthPickupCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, createRowWithPrimaryKey, wkCthPickupCnt, false);
        }
        String exWeekdayFee = object.s7();
        if (exWeekdayFee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, createRowWithPrimaryKey, exWeekdayFee, false);
        }
        String addDelayTimeYn = object.n1();
        if (addDelayTimeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, createRowWithPrimaryKey, addDelayTimeYn, false);
        }
        String onceCthCntYn = object.A3();
        if (onceCthCntYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, createRowWithPrimaryKey, onceCthCntYn, false);
        }
        String onceCthCnt = object.w();
        if (onceCthCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, createRowWithPrimaryKey, onceCthCnt, false);
        }
        String dvryGrpType = object.p();
        if (dvryGrpType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, createRowWithPrimaryKey, dvryGrpType, false);
        }
        String wkAlarmConfig = object.W6();
        if (wkAlarmConfig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, createRowWithPrimaryKey, wkAlarmConfig, false);
        }
        String wkRangeConfig = object.L7();
        if (wkRangeConfig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, createRowWithPrimaryKey, wkRangeConfig, false);
        }
        String dvryStatusDisplayWk = object.r6();
        if (dvryStatusDisplayWk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, createRowWithPrimaryKey, dvryStatusDisplayWk, false);
        }
        String wkDistanceViewYn = object.I6();
        if (wkDistanceViewYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, createRowWithPrimaryKey, wkDistanceViewYn, false);
        }
        String customShBaechaCnt = object.Q7();
        if (customShBaechaCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, createRowWithPrimaryKey, customShBaechaCnt, false);
        }
        String customShStartCnt = object.U7();
        if (customShStartCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.O, createRowWithPrimaryKey, customShStartCnt, false);
        }
        String customShReadyCnt = object.U2();
        if (customShReadyCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, createRowWithPrimaryKey, customShReadyCnt, false);
        }
        // This is the newly created row, the same value just stored in the cache.
        return createRowWithPrimaryKey;
    }

    /**
     * Batch version of Y9 over an iterator, returning nothing. The table, pointer and column
     * indices are looked up once for the whole batch instead of once per object.
     */
    public static void Z9(n realm, Iterator<? extends u> objects, Map<u, Long> cache) {
        Table table = realm.B0(DeliveryTypeInfo.class);
        long tableNativePtr = table.getNativePtr();
        j0.a columnInfo = (j0.a) realm.e0().b(DeliveryTypeInfo.class);
        long pkColumnIndex = columnInfo.f;
        // An empty iterator leaves both the table and the cache unchanged.
        while (objects.hasNext()) {
            // Every element must be a DeliveryTypeInfo; any other kind of u makes this cast throw
            // ClassCastException.
            k0 object = (DeliveryTypeInfo) objects.next();
            // Objects already in the cache are skipped. An object that appears twice in the
            // iterator, or was handled by an earlier call sharing this map, is processed only
            // once.
            if (!cache.containsKey(object)) {
                // A proxy from this same realm is only recorded in the cache with its existing row
                // index, and none of its columns are touched.
                if ((object instanceof io.realm.internal.n) && ((io.realm.internal.n) object).v5().c() != null && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
                    ((Map) cache).put(object, Long.valueOf(((io.realm.internal.n) object).v5().d().d()));
                } else {
                    // Keys are searched the same way as in Y9: null through nativeFindFirstNull
                    // and any other value through nativeFindFirstString.
                    String primaryKeyValue = object.c();
                    long existingRow = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    if (existingRow != -1) {
                        // a row with this primary key already exists
                        Table.z(primaryKeyValue);
                        throw null;
                    }
                    // From here on, each object goes through Y9's steps: create the row with its
                    // key, cache its index, then write only the non-null columns.
                    long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    ((Map) cache).put(object, Long.valueOf(createRowWithPrimaryKey));
                    // As in Y9, null getter results skip the write, so the new row keeps whatever
                    // it was created with for that column.
                    String exYn = object.Y2();
                    if (exYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.g, createRowWithPrimaryKey, exYn, false);
                    }
                    String exCharge = object.o3();
                    if (exCharge != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.h, createRowWithPrimaryKey, exCharge, false);
                    }
                    String exStime = object.Z6();
                    if (exStime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.i, createRowWithPrimaryKey, exStime, false);
                    }
                    String exEtime = object.f7();
                    if (exEtime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.j, createRowWithPrimaryKey, exEtime, false);
                    }
                    String dvryStatusType = object.d0();
                    if (dvryStatusType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.k, createRowWithPrimaryKey, dvryStatusType, false);
                    }
                    String customBeachaCnt = object.a1();
                    if (customBeachaCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.l, createRowWithPrimaryKey, customBeachaCnt, false);
                    }
                    String customStartCnt = object.W2();
                    if (customStartCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.m, createRowWithPrimaryKey, customStartCnt, false);
                    }
                    String customWkAttendCnt = object.h1();
                    if (customWkAttendCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.n, createRowWithPrimaryKey, customWkAttendCnt, false);
                    }
                    String dvryStatusText = object.F5();
                    if (dvryStatusText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.o, createRowWithPrimaryKey, dvryStatusText, false);
                    }
                    String dvryDelayTime = object.w1();
                    if (dvryDelayTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.p, createRowWithPrimaryKey, dvryDelayTime, false);
                    }
                    String dvryTimeYn = object.e4();
                    if (dvryTimeYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.q, createRowWithPrimaryKey, dvryTimeYn, false);
                    }
                    String dvryETime = object.Z2();
                    if (dvryETime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.r, createRowWithPrimaryKey, dvryETime, false);
                    }
                    String dvrySTime = object.j4();
                    if (dvrySTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.s, createRowWithPrimaryKey, dvrySTime, false);
                    }
                    String dvryStatusDisplay = object.i5();
                    if (dvryStatusDisplay != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.t, createRowWithPrimaryKey, dvryStatusDisplay, false);
                    }
                    String customReadyCnt = object.t8();
                    if (customReadyCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.u, createRowWithPrimaryKey, customReadyCnt, false);
                    }
                    String exWeekdayYn = object.j5();
                    if (exWeekdayYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.v, createRowWithPrimaryKey, exWeekdayYn, false);
                    }
                    String exWeekdayDay = object.F3();
                    if (exWeekdayDay != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.w, createRowWithPrimaryKey, exWeekdayDay, false);
                    }
                    String exAddYn = object.J0();
                    if (exAddYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.x, createRowWithPrimaryKey, exAddYn, false);
                    }
                    String exAddFee = object.N3();
                    if (exAddFee != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.y, createRowWithPrimaryKey, exAddFee, false);
                    }
                    String wkCthTimeYn = object.D1();
                    if (wkCthTimeYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.z, createRowWithPrimaryKey, wkCthTimeYn, false);
                    }
                    String wkCthTime = object.U6();
                    if (wkCthTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.A, createRowWithPrimaryKey, wkCthTime, false);
                    }
                    String wkCthPickupYn = object.W();
                    if (wkCthPickupYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.B, createRowWithPrimaryKey, wkCthPickupYn, false);
                    }
                    String wkCthPickupTime = object.R5();
                    if (wkCthPickupTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.C, createRowWithPrimaryKey, wkCthPickupTime, false);
                    }
                    String wkCthPickupCnt = object.U4();
                    if (wkCthPickupCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.D, createRowWithPrimaryKey, wkCthPickupCnt, false);
                    }
                    String exWeekdayFee = object.s7();
                    if (exWeekdayFee != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.E, createRowWithPrimaryKey, exWeekdayFee, false);
                    }
                    String addDelayTimeYn = object.n1();
                    if (addDelayTimeYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.F, createRowWithPrimaryKey, addDelayTimeYn, false);
                    }
                    // The per-column writes for a batch object run in the same order as in Y9,
                    // ending with customShReadyCnt on P.
                    String onceCthCntYn = object.A3();
                    if (onceCthCntYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.G, createRowWithPrimaryKey, onceCthCntYn, false);
                    }
                    String onceCthCnt = object.w();
                    if (onceCthCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.H, createRowWithPrimaryKey, onceCthCnt, false);
                    }
                    String dvryGrpType = object.p();
                    if (dvryGrpType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.I, createRowWithPrimaryKey, dvryGrpType, false);
                    }
                    String wkAlarmConfig = object.W6();
                    if (wkAlarmConfig != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.J, createRowWithPrimaryKey, wkAlarmConfig, false);
                    }
                    String wkRangeConfig = object.L7();
                    if (wkRangeConfig != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.K, createRowWithPrimaryKey, wkRangeConfig, false);
                    }
                    String dvryStatusDisplayWk = object.r6();
                    if (dvryStatusDisplayWk != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.L, createRowWithPrimaryKey, dvryStatusDisplayWk, false);
                    }
                    String wkDistanceViewYn = object.I6();
                    if (wkDistanceViewYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.M, createRowWithPrimaryKey, wkDistanceViewYn, false);
                    }
                    String customShBaechaCnt = object.Q7();
                    if (customShBaechaCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.N, createRowWithPrimaryKey, customShBaechaCnt, false);
                    }
                    String customShStartCnt = object.U7();
                    if (customShStartCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.O, createRowWithPrimaryKey, customShStartCnt, false);
                    }
                    String customShReadyCnt = object.U2();
                    if (customShReadyCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.P, createRowWithPrimaryKey, customShReadyCnt, false);
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update version: it finds the row by dvryTypeCd or creates it, then writes all 36
     * non-key columns. Null getter results are stored as nulls, so the row ends up matching the
     * object field for field.
     */
    public static long aa(n realm, DeliveryTypeInfo object, Map<u, Long> cache) {
        // Same shortcut as Y9: a proxy already living in this realm returns its current row index
        // unchanged, with nothing written.
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                return proxy.v5().d().d();
            }
        }
        Table table = realm.B0(DeliveryTypeInfo.class);
        long tableNativePtr = table.getNativePtr();
        j0.a columnInfo = (j0.a) realm.e0().b(DeliveryTypeInfo.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.c();
        // A row found by key is reused. Only when the search returns -1 is a row created, and it
        // is created with the key already in place.
        long foundRow = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (foundRow == -1) {
            foundRow = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        long rowIndex = foundRow;
        // The cache records the row whether it was found or created, so the return value and the
        // map always agree.
        cache.put(object, Long.valueOf(rowIndex));
        // Unlike Y9, a null value is written with nativeSetNull, which clears any earlier value in
        // a reused row. For example, a row holding exYn "Y" and an object whose exYn is null end
        // with exYn null.
        String exYn = object.Y2();
        if (exYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, exYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String exCharge = object.o3();
        if (exCharge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, exCharge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String exStime = object.Z6();
        if (exStime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, exStime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String exEtime = object.f7();
        if (exEtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, exEtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String dvryStatusType = object.d0();
        if (dvryStatusType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, dvryStatusType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String customBeachaCnt = object.a1();
        if (customBeachaCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, customBeachaCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String customStartCnt = object.W2();
        if (customStartCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, customStartCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String customWkAttendCnt = object.h1();
        if (customWkAttendCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, customWkAttendCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String dvryStatusText = object.F5();
        if (dvryStatusText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryStatusText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String dvryDelayTime = object.w1();
        if (dvryDelayTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, dvryDelayTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String dvryTimeYn = object.e4();
        if (dvryTimeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, dvryTimeYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String dvryETime = object.Z2();
        if (dvryETime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, dvryETime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String dvrySTime = object.j4();
        if (dvrySTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, dvrySTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String dvryStatusDisplay = object.i5();
        if (dvryStatusDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, dvryStatusDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String customReadyCnt = object.t8();
        if (customReadyCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, customReadyCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String exWeekdayYn = object.j5();
        if (exWeekdayYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, exWeekdayYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String exWeekdayDay = object.F3();
        if (exWeekdayDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, exWeekdayDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        String exAddYn = object.J0();
        if (exAddYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, exAddYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String exAddFee = object.N3();
        if (exAddFee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, exAddFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String wkCthTimeYn = object.D1();
        if (wkCthTimeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, wkCthTimeYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        String wkCthTime = object.U6();
        if (wkCthTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, wkCthTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        String wkCthPickupYn = object.W();
        if (wkCthPickupYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, wkCthPickupYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
        }
        String wkCthPickupTime = object.R5();
        if (wkCthPickupTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, wkCthPickupTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        String wkCthPickupCnt = object.U4();
        if (wkCthPickupCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, wkCthPickupCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        String exWeekdayFee = object.s7();
        if (exWeekdayFee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, exWeekdayFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String addDelayTimeYn = object.n1();
        if (addDelayTimeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, addDelayTimeYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String onceCthCntYn = object.A3();
        if (onceCthCntYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, onceCthCntYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        // The write-or-null pattern covers every column through customShReadyCnt, so no column of
        // a reused row keeps a value the object does not hold.
        String onceCthCnt = object.w();
        if (onceCthCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, onceCthCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String dvryGrpType = object.p();
        if (dvryGrpType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, dvryGrpType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String wkAlarmConfig = object.W6();
        if (wkAlarmConfig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, wkAlarmConfig, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        String wkRangeConfig = object.L7();
        if (wkRangeConfig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, wkRangeConfig, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        String dvryStatusDisplayWk = object.r6();
        if (dvryStatusDisplayWk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, dvryStatusDisplayWk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        String wkDistanceViewYn = object.I6();
        if (wkDistanceViewYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, wkDistanceViewYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
        }
        String customShBaechaCnt = object.Q7();
        if (customShBaechaCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, customShBaechaCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
        }
        String customShStartCnt = object.U7();
        if (customShStartCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, customShStartCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.O, rowIndex, false);
        }
        String customShReadyCnt = object.U2();
        if (customShReadyCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, customShReadyCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
        }
        // The index is the found row or the new one, matching the cache entry.
        return rowIndex;
    }

    /**
     * Batch version of aa. The column indices are resolved once, then each iterator element is
     * written with aa's find-or-create and write-or-null steps.
     */
    public static void ba(n realm, Iterator<? extends u> objects, Map<u, Long> cache) {
        Table table = realm.B0(DeliveryTypeInfo.class);
        long tableNativePtr = table.getNativePtr();
        j0.a columnInfo = (j0.a) realm.e0().b(DeliveryTypeInfo.class);
        long pkColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            // The cast has the same precondition as in Z9: each element must be a
            // DeliveryTypeInfo.
            k0 object = (DeliveryTypeInfo) objects.next();
            // The cache check runs before any lookup, so repeated elements cost only this map
            // test.
            if (!cache.containsKey(object)) {
                // A proxy from this realm is recorded with its current row and left unwritten,
                // just as aa returns early for it.
                if ((object instanceof io.realm.internal.n) && ((io.realm.internal.n) object).v5().c() != null && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
                    ((Map) cache).put(object, Long.valueOf(((io.realm.internal.n) object).v5().d().d()));
                } else {
                    String primaryKeyValue = object.c();
                    // Searches by key the same way aa does; a match means the loop overwrites that
                    // row instead of adding one.
                    long foundRow = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    // A row is created only when no row carries the key; on later passes the same
                    // key would find this row.
                    if (foundRow == -1) {
                        foundRow = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    long rowIndex = foundRow;
                    ((Map) cache).put(object, Long.valueOf(rowIndex));
                    // From here each column is either set or cleared, so values from an earlier
                    // version of the row never survive a ba pass.
                    String exYn = object.Y2();
                    if (exYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, exYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                    }
                    String exCharge = object.o3();
                    if (exCharge != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, exCharge, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                    }
                    String exStime = object.Z6();
                    if (exStime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, exStime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                    }
                    String exEtime = object.f7();
                    if (exEtime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, exEtime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                    }
                    String dvryStatusType = object.d0();
                    if (dvryStatusType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, dvryStatusType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                    }
                    String customBeachaCnt = object.a1();
                    if (customBeachaCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, customBeachaCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                    }
                    String customStartCnt = object.W2();
                    if (customStartCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, customStartCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                    }
                    String customWkAttendCnt = object.h1();
                    if (customWkAttendCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, customWkAttendCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                    }
                    String dvryStatusText = object.F5();
                    if (dvryStatusText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryStatusText, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                    }
                    String dvryDelayTime = object.w1();
                    if (dvryDelayTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, dvryDelayTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                    }
                    String dvryTimeYn = object.e4();
                    if (dvryTimeYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, dvryTimeYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                    }
                    String dvryETime = object.Z2();
                    if (dvryETime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, dvryETime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                    }
                    String dvrySTime = object.j4();
                    if (dvrySTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, dvrySTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                    }
                    String dvryStatusDisplay = object.i5();
                    if (dvryStatusDisplay != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, dvryStatusDisplay, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                    }
                    String customReadyCnt = object.t8();
                    if (customReadyCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, customReadyCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                    }
                    String exWeekdayYn = object.j5();
                    if (exWeekdayYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, exWeekdayYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                    }
                    String exWeekdayDay = object.F3();
                    if (exWeekdayDay != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, exWeekdayDay, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
                    }
                    String exAddYn = object.J0();
                    if (exAddYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, exAddYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                    }
                    String exAddFee = object.N3();
                    if (exAddFee != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, exAddFee, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                    }
                    String wkCthTimeYn = object.D1();
                    if (wkCthTimeYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, wkCthTimeYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
                    }
                    String wkCthTime = object.U6();
                    if (wkCthTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, wkCthTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
                    }
                    String wkCthPickupYn = object.W();
                    if (wkCthPickupYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, wkCthPickupYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
                    }
                    String wkCthPickupTime = object.R5();
                    if (wkCthPickupTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, wkCthPickupTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
                    }
                    String wkCthPickupCnt = object.U4();
                    if (wkCthPickupCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, wkCthPickupCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
                    }
                    String exWeekdayFee = object.s7();
                    if (exWeekdayFee != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, exWeekdayFee, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
                    }
                    String addDelayTimeYn = object.n1();
                    if (addDelayTimeYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, addDelayTimeYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
                    }
                    String onceCthCntYn = object.A3();
                    if (onceCthCntYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, onceCthCntYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
                    }
                    String onceCthCnt = object.w();
                    if (onceCthCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, onceCthCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
                    }
                    String dvryGrpType = object.p();
                    if (dvryGrpType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, dvryGrpType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                    }
                    String wkAlarmConfig = object.W6();
                    if (wkAlarmConfig != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, wkAlarmConfig, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                    }
                    String wkRangeConfig = object.L7();
                    if (wkRangeConfig != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, wkRangeConfig, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
                    }
                    String dvryStatusDisplayWk = object.r6();
                    if (dvryStatusDisplayWk != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, dvryStatusDisplayWk, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
                    }
                    String wkDistanceViewYn = object.I6();
                    if (wkDistanceViewYn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, wkDistanceViewYn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
                    }
                    String customShBaechaCnt = object.Q7();
                    if (customShBaechaCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, customShBaechaCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
                    }
                    String customShStartCnt = object.U7();
                    if (customShStartCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, customShStartCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.O, rowIndex, false);
                    }
                    String customShReadyCnt = object.U2();
                    if (customShReadyCnt != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, customShReadyCnt, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Writes exAddFee (P.y), the column that N3 reads.
     */
    @Override
    public void A2(String str) {
        // When Q.e() is true, the write goes ahead only if Q.b() is also true. It then goes
        // through row.h() with the row's d() index and a final true, and when Q.b() is false the
        // value is dropped with no write. Otherwise Q.c().e() runs first and the value goes
        // through Q.d().
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                // In both branches null takes its own call, w or j, instead of being passed to the
                // string call, x or e. The setters that follow share this whole shape and differ
                // only in the P field.
                if (str == null) {
                    row.h().w(this.P.y, row.d(), true);
                } else {
                    row.h().x(this.P.y, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.y);
            } else {
                this.Q.d().e(this.P.y, str);
            }
        }
    }

    /**
     * Returns onceCthCntYn (P.G), the column S4 writes. Q.c().e() runs before Q.d().q reads the
     * column. Every getter below follows these two steps without checking Q.e(), and differs only
     * in the P field.
     */
    @Override
    public String A3() {
        this.Q.c().e();
        return this.Q.d().q(this.P.G);
    }

    /**
     * Writes dvryTimeYn (P.q), read back by e4, using A2's branches. V9 feeds it the source's e4
     * value.
     */
    @Override
    public void B1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.q, row.d(), true);
                } else {
                    row.h().x(this.P.q, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.q);
            } else {
                this.Q.d().e(this.P.q, str);
            }
        }
    }

    /**
     * Returns wkCthTimeYn through P.z, the column Q2 writes. Y9 and aa read it this way before
     * storing it in column z.
     */
    @Override
    public String D1() {
        this.Q.c().e();
        return this.Q.d().q(this.P.z);
    }

    /**
     * Writes exYn (P.g), the first non-key column in schema order; Y2 reads it. Null goes through
     * w or j, as in A2.
     */
    @Override
    public void E1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.g, row.d(), true);
                } else {
                    row.h().x(this.P.g, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.g);
            } else {
                this.Q.d().e(this.P.g, str);
            }
        }
    }

    /**
     * Writes customBeachaCnt (P.l), the column a1 reads, with A2's branch structure. When Q.e() is
     * true but Q.b() is false, the value is dropped.
     */
    @Override
    public void E2(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.l, row.d(), true);
                } else {
                    row.h().x(this.P.l, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.l);
            } else {
                this.Q.d().e(this.P.l, str);
            }
        }
    }

    /**
     * Returns exWeekdayDay (P.w), the column H4 writes; V9 passes the result to H4 on the copy.
     */
    @Override
    public String F3() {
        this.Q.c().e();
        return this.Q.d().q(this.P.w);
    }

    /**
     * Returns dvryStatusText (P.o), the column Y4 writes. toString prints it as the tenth entry.
     */
    @Override
    public String F5() {
        this.Q.c().e();
        return this.Q.d().q(this.P.o);
    }

    /**
     * Writes dvryStatusDisplayWk (P.L), read by r6, following A2's branches.
     */
    @Override
    public void G1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.L, row.d(), true);
                } else {
                    row.h().x(this.P.L, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.L);
            } else {
                this.Q.d().e(this.P.L, str);
            }
        }
    }

    /**
     * Writes exWeekdayDay (P.w), the column F3 reads. Null takes the w or j call rather than x or
     * e.
     */
    @Override
    public void H4(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.w, row.d(), true);
                } else {
                    row.h().x(this.P.w, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.w);
            } else {
                this.Q.d().e(this.P.w, str);
            }
        }
    }

    /**
     * Returns wkDistanceViewYn through P.M, the column k4 writes.
     */
    @Override
    public String I6() {
        this.Q.c().e();
        return this.Q.d().q(this.P.M);
    }

    /**
     * Returns exAddYn (P.x), the column W1 writes; V9 copies it with W1(J0()).
     */
    @Override
    public String J0() {
        this.Q.c().e();
        return this.Q.d().q(this.P.x);
    }

    /**
     * Writes customReadyCnt (P.u), read by t8, with the same two branches as A2.
     */
    @Override
    public void J5(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.u, row.d(), true);
                } else {
                    row.h().x(this.P.u, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.u);
            } else {
                this.Q.d().e(this.P.u, str);
            }
        }
    }

    /**
     * Returns wkRangeConfig via P.K, the column s0 writes.
     */
    @Override
    public String L7() {
        this.Q.c().e();
        return this.Q.d().q(this.P.K);
    }

    /**
     * Returns exAddFee via P.y, the column A2 writes. V9 hands this value to A2 on the detached
     * copy.
     */
    @Override
    public String N3() {
        this.Q.c().e();
        return this.Q.d().q(this.P.y);
    }

    /**
     * Writes wkCthPickupYn (P.B), the column W reads, following A2's branches.
     */
    @Override
    public void O1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.B, row.d(), true);
                } else {
                    row.h().x(this.P.B, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.B);
            } else {
                this.Q.d().e(this.P.B, str);
            }
        }
    }

    /**
     * Writes exWeekdayFee (P.E), the column s7 reads. When Q.e() and Q.b() are both true, the
     * write goes through row.h().
     */
    @Override
    public void P3(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.E, row.d(), true);
                } else {
                    row.h().x(this.P.E, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.E);
            } else {
                this.Q.d().e(this.P.E, str);
            }
        }
    }

    /**
     * Writes wkCthTimeYn (P.z), the column D1 reads, with A2's null handling.
     */
    @Override
    public void Q2(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.z, row.d(), true);
                } else {
                    row.h().x(this.P.z, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.z);
            } else {
                this.Q.d().e(this.P.z, str);
            }
        }
    }

    /**
     * Returns customShBaechaCnt through P.N, the column T1 writes.
     */
    @Override
    public String Q7() {
        this.Q.c().e();
        return this.Q.d().q(this.P.N);
    }

    /**
     * Writes customShStartCnt (P.O), read by U7, using the branches described at A2.
     */
    @Override
    public void R2(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.O, row.d(), true);
                } else {
                    row.h().x(this.P.O, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.O);
            } else {
                this.Q.d().e(this.P.O, str);
            }
        }
    }

    /**
     * Returns wkCthPickupTime (P.C), the column Y6 writes.
     */
    @Override
    public String R5() {
        this.Q.c().e();
        return this.Q.d().q(this.P.C);
    }

    /**
     * Writes onceCthCntYn (P.G), the column A3 reads; the value is dropped when Q.e() is true and
     * Q.b() is false.
     */
    @Override
    public void S4(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.G, row.d(), true);
                } else {
                    row.h().x(this.P.G, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.G);
            } else {
                this.Q.d().e(this.P.G, str);
            }
        }
    }

    /**
     * Writes customShBaechaCnt (P.N), read back by Q7, with A2's branches.
     */
    @Override
    public void T1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.N, row.d(), true);
                } else {
                    row.h().x(this.P.N, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.N);
            } else {
                this.Q.d().e(this.P.N, str);
            }
        }
    }

    /**
     * Returns customShReadyCnt through P.P, the last of the 37 columns; u0 writes it.
     */
    @Override
    public String U2() {
        this.Q.c().e();
        return this.Q.d().q(this.P.P);
    }

    /**
     * Returns wkCthPickupCnt (P.D), the column y4 writes.
     */
    @Override
    public String U4() {
        this.Q.c().e();
        return this.Q.d().q(this.P.D);
    }

    /**
     * Returns wkCthTime (P.A), the column g1 writes; V9 copies it through g1(U6()).
     */
    @Override
    public String U6() {
        this.Q.c().e();
        return this.Q.d().q(this.P.A);
    }

    /**
     * Returns customShStartCnt via P.O, the column R2 writes.
     */
    @Override
    public String U7() {
        this.Q.c().e();
        return this.Q.d().q(this.P.O);
    }

    /**
     * Writes dvryDelayTime (P.p), the column w1 reads, following A2's branches.
     */
    @Override
    public void V7(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.p, row.d(), true);
                } else {
                    row.h().x(this.P.p, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.p);
            } else {
                this.Q.d().e(this.P.p, str);
            }
        }
    }

    /**
     * Returns wkCthPickupYn (P.B), the column O1 writes. Its one-letter name does not change the
     * two-step read shared by the getters.
     */
    @Override
    public String W() {
        this.Q.c().e();
        return this.Q.d().q(this.P.B);
    }

    /**
     * Writes exAddYn (P.x), the column J0 reads, with null going through w or j.
     */
    @Override
    public void W1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.x, row.d(), true);
                } else {
                    row.h().x(this.P.x, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.x);
            } else {
                this.Q.d().e(this.P.x, str);
            }
        }
    }

    /**
     * Returns customStartCnt via P.m, the column Y3 writes.
     */
    @Override
    public String W2() {
        this.Q.c().e();
        return this.Q.d().q(this.P.m);
    }

    /**
     * Returns wkAlarmConfig via P.J, the column m7 writes.
     */
    @Override
    public String W6() {
        this.Q.c().e();
        return this.Q.d().q(this.P.J);
    }

    /**
     * Returns exYn (P.g), the column E1 writes. It is the first value each writer reads after the
     * key.
     */
    @Override
    public String Y2() {
        this.Q.c().e();
        return this.Q.d().q(this.P.g);
    }

    /**
     * Writes customStartCnt (P.m), the column W2 reads, with A2's branches.
     */
    @Override
    public void Y3(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.m, row.d(), true);
                } else {
                    row.h().x(this.P.m, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.m);
            } else {
                this.Q.d().e(this.P.m, str);
            }
        }
    }

    /**
     * Writes dvryStatusText (P.o), read by F5; when Q.e() is false, Q.c().e() runs before the
     * write.
     */
    @Override
    public void Y4(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.o, row.d(), true);
                } else {
                    row.h().x(this.P.o, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.o);
            } else {
                this.Q.d().e(this.P.o, str);
            }
        }
    }

    /**
     * Writes wkCthPickupTime (P.C), the column R5 reads, following A2's branches.
     */
    @Override
    public void Y6(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.C, row.d(), true);
                } else {
                    row.h().x(this.P.C, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.C);
            } else {
                this.Q.d().e(this.P.C, str);
            }
        }
    }

    /**
     * Returns dvryETime via P.r, the column b8 writes.
     */
    @Override
    public String Z2() {
        this.Q.c().e();
        return this.Q.d().q(this.P.r);
    }

    /**
     * Returns exStime via P.i, the column o2 writes.
     */
    @Override
    public String Z6() {
        this.Q.c().e();
        return this.Q.d().q(this.P.i);
    }

    /**
     * Returns customBeachaCnt via P.l, the column E2 writes.
     */
    @Override
    public String a1() {
        this.Q.c().e();
        return this.Q.d().q(this.P.l);
    }

    /**
     * Writes dvrySTime (P.s), the column j4 reads, with the same null handling as A2.
     */
    @Override
    public void a7(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.s, row.d(), true);
                } else {
                    row.h().x(this.P.s, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.s);
            } else {
                this.Q.d().e(this.P.s, str);
            }
        }
    }

    /**
     * Writes dvryETime (P.r), read by Z2, using A2's branches.
     */
    @Override
    public void b8(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.r, row.d(), true);
                } else {
                    row.h().x(this.P.r, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.r);
            } else {
                this.Q.d().e(this.P.r, str);
            }
        }
    }

    /**
     * Returns dvryTypeCd through P.f, the key column. Y9, aa and the batch writers call the
     * object's c() to get the value they search for.
     */
    @Override
    public String c() {
        this.Q.c().e();
        return this.Q.d().q(this.P.f);
    }

    /**
     * The key cannot be changed through this setter. When Q.e() is false, Q.c().e() runs and a
     * RealmException is thrown; when Q.e() is true, the call returns without writing. The static
     * writers set the key only through createRowWithPrimaryKey.
     */
    @Override
    public void d(String str) {
        if (!this.Q.e()) {
            this.Q.c().e();
            throw new RealmException("Primary key field 'dvryTypeCd' cannot be changed after object was created.");
        }
    }

    /**
     * Returns dvryStatusType (P.k), the column v0 writes.
     */
    @Override
    public String d0() {
        this.Q.c().e();
        return this.Q.d().q(this.P.k);
    }

    /**
     * Returns dvryTimeYn (P.q), the column B1 writes.
     */
    @Override
    public String e4() {
        this.Q.c().e();
        return this.Q.d().q(this.P.q);
    }

    /**
     * Two proxies are equal when the X() of their Q.c(), the k() of their row's h() and the row's
     * d() all match, with two nulls counting as a match. hashCode mixes the same three values, so
     * a change to one method needs the same change to the other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The test uses exact getClass, so a plain DeliveryTypeInfo holding the same values is
        // never equal to a proxy.
        if (j0.class != obj.getClass()) {
            return false;
        }
        j0 other = (j0) obj;
        String path = this.Q.c().X();
        String otherPath = other.Q.c().X();
        // Null-aware comparison: a null path matches only another null path, and the same rule
        // applies to table names below.
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        String tableName = this.Q.d().h().k();
        String otherTableName = other.Q.d().h().k();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        // After path and table name agree, the row index decides; for example, two proxies on rows
        // 4 and 5 of the same table are not equal.
        if (this.Q.d().d() != other.Q.d().d()) {
            return false;
        }
        return true;
    }

    /**
     * Returns exEtime via P.j, the column s2 writes.
     */
    @Override
    public String f7() {
        this.Q.c().e();
        return this.Q.d().q(this.P.j);
    }

    /**
     * Writes wkCthTime (P.A), the column U6 reads, following A2's branches.
     */
    @Override
    public void g1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.A, row.d(), true);
                } else {
                    row.h().x(this.P.A, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.A);
            } else {
                this.Q.d().e(this.P.A, str);
            }
        }
    }

    /**
     * Returns customWkAttendCnt (P.n), the column t2 writes.
     */
    @Override
    public String h1() {
        this.Q.c().e();
        return this.Q.d().q(this.P.n);
    }

    /**
     * Writes addDelayTimeYn (P.F), the column n1 reads, with A2's branches.
     */
    @Override
    public void h8(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.F, row.d(), true);
                } else {
                    row.h().x(this.P.F, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.F);
            } else {
                this.Q.d().e(this.P.F, str);
            }
        }
    }

    /**
     * Starts at 17 and mixes in the path, table name and row index with multiplier 31. For
     * example, a null path, a null table name and row 5 give (527 × 31) × 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String path = this.Q.c().X();
        String tableName = this.Q.d().h().k();
        long rowIndex = this.Q.d().d();
        // The row index is folded to an int by XORing its high and low 32 bits. For example, row
        // 4294967297 has high part 1 and low part 1, which gives 0.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Returns dvryStatusDisplay via P.t, the column k1 writes.
     */
    @Override
    public String i5() {
        this.Q.c().e();
        return this.Q.d().q(this.P.t);
    }

    /**
     * Returns dvrySTime via P.s, the column a7 writes.
     */
    @Override
    public String j4() {
        this.Q.c().e();
        return this.Q.d().q(this.P.s);
    }

    /**
     * Returns exWeekdayYn via P.v, the column z6 writes.
     */
    @Override
    public String j5() {
        this.Q.c().e();
        return this.Q.d().q(this.P.v);
    }

    /**
     * Writes dvryStatusDisplay (P.t), read by i5, with A2's branches.
     */
    @Override
    public void k1(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.t, row.d(), true);
                } else {
                    row.h().x(this.P.t, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.t);
            } else {
                this.Q.d().e(this.P.t, str);
            }
        }
    }

    /**
     * Writes wkDistanceViewYn (P.M), the column I6 reads, following A2's branches.
     */
    @Override
    public void k4(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.M, row.d(), true);
                } else {
                    row.h().x(this.P.M, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.M);
            } else {
                this.Q.d().e(this.P.M, str);
            }
        }
    }

    /**
     * Writes exCharge (P.h), the column o3 reads, with null taking the w or j call.
     */
    @Override
    public void l6(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.h, row.d(), true);
                } else {
                    row.h().x(this.P.h, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.h);
            } else {
                this.Q.d().e(this.P.h, str);
            }
        }
    }

    /**
     * Writes wkAlarmConfig (P.J), read by W6, using A2's branches.
     */
    @Override
    public void m7(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.J, row.d(), true);
                } else {
                    row.h().x(this.P.J, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.J);
            } else {
                this.Q.d().e(this.P.J, str);
            }
        }
    }

    /**
     * Returns addDelayTimeYn via P.F, the column h8 writes.
     */
    @Override
    public String n1() {
        this.Q.c().e();
        return this.Q.d().q(this.P.F);
    }

    /**
     * Writes dvryGrpType (P.I), the column p reads. Despite its one-letter name, it follows A2's
     * branches exactly.
     */
    @Override
    public void o(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.I, row.d(), true);
                } else {
                    row.h().x(this.P.I, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.I);
            } else {
                this.Q.d().e(this.P.I, str);
            }
        }
    }

    /**
     * Writes exStime (P.i), the column Z6 reads, following A2's branches.
     */
    @Override
    public void o2(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.i, row.d(), true);
                } else {
                    row.h().x(this.P.i, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.i);
            } else {
                this.Q.d().e(this.P.i, str);
            }
        }
    }

    /**
     * Returns exCharge via P.h, the column l6 writes.
     */
    @Override
    public String o3() {
        this.Q.c().e();
        return this.Q.d().q(this.P.h);
    }

    /**
     * Returns dvryGrpType via P.I, the column o writes.
     */
    @Override
    public String p() {
        this.Q.c().e();
        return this.Q.d().q(this.P.I);
    }

    /**
     * Returns dvryStatusDisplayWk via P.L, the column G1 writes.
     */
    @Override
    public String r6() {
        this.Q.c().e();
        return this.Q.d().q(this.P.L);
    }

    /**
     * Writes wkRangeConfig (P.K), the column L7 reads, with A2's branches.
     */
    @Override
    public void s0(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.K, row.d(), true);
                } else {
                    row.h().x(this.P.K, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.K);
            } else {
                this.Q.d().e(this.P.K, str);
            }
        }
    }

    /**
     * Writes exEtime (P.j), read by f7, following A2's branches.
     */
    @Override
    public void s2(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.j, row.d(), true);
                } else {
                    row.h().x(this.P.j, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.j);
            } else {
                this.Q.d().e(this.P.j, str);
            }
        }
    }

    /**
     * Returns exWeekdayFee via P.E, the column P3 writes.
     */
    @Override
    public String s7() {
        this.Q.c().e();
        return this.Q.d().q(this.P.E);
    }

    // Binds this proxy to the realm context of the current thread.
    @Override
    public void s8() {
        // Setup runs once: a second call finds Q non-null and leaves both P and Q as they are.
        if (this.Q == null) {
            io.realm.a.e_2 context = io.realm.a.m.get();
            // If context.c() returns any other column-info type, this cast throws
            // ClassCastException.
            this.P = (j0.a) context.c();
            m_2<DeliveryTypeInfo> state = new m_2<>(this);
            // Q is assigned before the four setter calls, which copy context.e(), f(), b() and d()
            // into it in that order.
            this.Q = state;
            state.k(context.e());
            this.Q.l(context.f());
            this.Q.h(context.b());
            this.Q.j(context.d());
        }
    }

    /**
     * Writes customWkAttendCnt (P.n), the column h1 reads, following A2's branches.
     */
    @Override
    public void t2(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.n, row.d(), true);
                } else {
                    row.h().x(this.P.n, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.n);
            } else {
                this.Q.d().e(this.P.n, str);
            }
        }
    }

    /**
     * Returns customReadyCnt via P.u, the column J5 writes.
     */
    @Override
    public String t8() {
        this.Q.c().e();
        return this.Q.d().q(this.P.u);
    }

    /**
     * Returns "Invalid object" when v.O8(this) is false, and then no getter runs. Otherwise it
     * lists all 37 columns in schema order as {name:value} pairs joined by commas inside
     * "DvryGroupDB = proxy[...]", for example "DvryGroupDB =
     * proxy[{dvryTypeCd:K},{exYn:null},...]".
     */
    @Override
    public String toString() {
        if (!v.O8(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("DvryGroupDB = proxy[");
        sb.append("{dvryTypeCd:");
        // Each getter runs twice when its value is non-null, once for the test and once for the
        // append; a null column prints the text null.
        sb.append(c() != null ? c() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exYn:");
        sb.append(Y2() != null ? Y2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exCharge:");
        sb.append(o3() != null ? o3() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exStime:");
        sb.append(Z6() != null ? Z6() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exEtime:");
        sb.append(f7() != null ? f7() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryStatusType:");
        sb.append(d0() != null ? d0() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{customBeachaCnt:");
        sb.append(a1() != null ? a1() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{customStartCnt:");
        sb.append(W2() != null ? W2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{customWkAttendCnt:");
        sb.append(h1() != null ? h1() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryStatusText:");
        sb.append(F5() != null ? F5() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryDelayTime:");
        sb.append(w1() != null ? w1() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryTimeYn:");
        sb.append(e4() != null ? e4() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryETime:");
        sb.append(Z2() != null ? Z2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvrySTime:");
        sb.append(j4() != null ? j4() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryStatusDisplay:");
        sb.append(i5() != null ? i5() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{customReadyCnt:");
        sb.append(t8() != null ? t8() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exWeekdayYn:");
        sb.append(j5() != null ? j5() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exWeekdayDay:");
        sb.append(F3() != null ? F3() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exAddYn:");
        sb.append(J0() != null ? J0() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exAddFee:");
        sb.append(N3() != null ? N3() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkCthTimeYn:");
        sb.append(D1() != null ? D1() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkCthTime:");
        sb.append(U6() != null ? U6() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkCthPickupYn:");
        sb.append(W() != null ? W() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkCthPickupTime:");
        sb.append(R5() != null ? R5() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkCthPickupCnt:");
        sb.append(U4() != null ? U4() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{exWeekdayFee:");
        sb.append(s7() != null ? s7() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{addDelayTimeYn:");
        sb.append(n1() != null ? n1() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{onceCthCntYn:");
        sb.append(A3() != null ? A3() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{onceCthCnt:");
        sb.append(w() != null ? w() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryGrpType:");
        sb.append(p() != null ? p() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkAlarmConfig:");
        sb.append(W6() != null ? W6() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkRangeConfig:");
        sb.append(L7() != null ? L7() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dvryStatusDisplayWk:");
        sb.append(r6() != null ? r6() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{wkDistanceViewYn:");
        sb.append(I6() != null ? I6() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{customShBaechaCnt:");
        sb.append(Q7() != null ? Q7() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{customShStartCnt:");
        sb.append(U7() != null ? U7() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{customShReadyCnt:");
        sb.append(U2() != null ? U2() : "null");
        sb.append("}");
        // No comma comes after the last pair, so the list ends with "}]".
        sb.append("]");
        return sb.toString();
    }

    /**
     * Writes customShReadyCnt (P.P), the last column, read by U2, with A2's branches.
     */
    @Override
    public void u0(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.P, row.d(), true);
                } else {
                    row.h().x(this.P.P, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.P);
            } else {
                this.Q.d().e(this.P.P, str);
            }
        }
    }

    /**
     * Writes onceCthCnt (P.H), the column w reads, following A2's branches.
     */
    @Override
    public void v(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.H, row.d(), true);
                } else {
                    row.h().x(this.P.H, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.H);
            } else {
                this.Q.d().e(this.P.H, str);
            }
        }
    }

    /**
     * Writes dvryStatusType (P.k), the column d0 reads, using A2's branches.
     */
    @Override
    public void v0(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.k, row.d(), true);
                } else {
                    row.h().x(this.P.k, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.k);
            } else {
                this.Q.d().e(this.P.k, str);
            }
        }
    }

    /**
     * Exposes Q. The static writers call v5() on other proxies to compare their c().X() with the
     * realm's and to take their row index from d().d().
     */
    @Override
    public m_2<?> v5() {
        return this.Q;
    }

    /**
     * Returns onceCthCnt via P.H, the column v writes.
     */
    @Override
    public String w() {
        this.Q.c().e();
        return this.Q.d().q(this.P.H);
    }

    /**
     * Returns dvryDelayTime via P.p, the column V7 writes.
     */
    @Override
    public String w1() {
        this.Q.c().e();
        return this.Q.d().q(this.P.p);
    }

    /**
     * Writes wkCthPickupCnt (P.D), read by U4, following A2's branches.
     */
    @Override
    public void y4(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.D, row.d(), true);
                } else {
                    row.h().x(this.P.D, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.D);
            } else {
                this.Q.d().e(this.P.D, str);
            }
        }
    }

    /**
     * Writes exWeekdayYn (P.v), the column j5 reads. It is the last setter in the class and uses
     * A2's branches.
     */
    @Override
    public void z6(String str) {
        if (this.Q.e()) {
            if (this.Q.b()) {
                io.realm.internal.p row = this.Q.d();
                if (str == null) {
                    row.h().w(this.P.v, row.d(), true);
                } else {
                    row.h().x(this.P.v, row.d(), str, true);
                }
            }
        } else {
            this.Q.c().e();
            if (str == null) {
                this.Q.d().j(this.P.v);
            } else {
                this.Q.d().e(this.P.v, str);
            }
        }
    }
}
