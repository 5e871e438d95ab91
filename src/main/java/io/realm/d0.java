/*
 * Maps the BrDB entity onto a table of ten string columns. Nested class a holds the column
 * indices, and the instance getters and setters read and write the current row through them once
 * s8 has loaded the column info o and the proxy state p. The static side builds the table schema
 * once (f9, exposed by g9), writes plain objects into the table by their brCode (h9/i9 insert,
 * j9/k9 overwrite), and copies a row back into a detached BrDB (e9). The batch writers and the
 * single writers share a map from object to row index, so a map-aware caller writes each object
 * once. equals and hashCode both use the same three values: p.c().X(), the row's table name and
 * the row index.
 */
package io.realm;

import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

public class d0 extends com.callatra.entity.database.BrDB
    implements RealmObjectProxy, e0 {

    /**
     * Holds one long per BrDB column plus e. Adding a column means adding a field here, a lookup
     * in the constructor, a copy in b and an entry in f9, and raising the count 10 both in
     * super(10) and in f9's builder.
     */
    static final class a extends ColumnInfo {

        long f; // brCode
        long g; // brName
        long h; // brTel
        long i; // cashBr
        long j; // dataStatus
        long k; // userId
        long l; // dvryTypeCd
        long m; // stLatY
        long n; // stLngX
        long o; // dvryStCode
        /**
         * e is not one of the named columns. It takes the result of objectSchemaInfo.c() and is
         * copied by b together with the column indices.
         */
        long e;

        a(OsSchemaInfo schemaInfo) {
            // The 10 passed up matches the ten named columns fetched below. Keep the two in step
            // when a column is added or removed.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BrDB");
            // Each column is fetched with its name given twice plus the BrDB schema info obtained
            // just above, so that schema must be fetched first.
            this.f = a("brCode", "brCode", objectSchemaInfo);
            this.g = a("brName", "brName", objectSchemaInfo);
            this.h = a("brTel", "brTel", objectSchemaInfo);
            this.i = a("cashBr", "cashBr", objectSchemaInfo);
            this.j = a("dataStatus", "dataStatus", objectSchemaInfo);
            this.k = a("userId", "userId", objectSchemaInfo);
            this.l = a("dvryTypeCd", "dvryTypeCd", objectSchemaInfo);
            this.m = a("stLatY", "stLatY", objectSchemaInfo);
            this.n = a("stLngX", "stLngX", objectSchemaInfo);
            this.o = a("dvryStCode", "dvryStCode", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.e = src.e;
        }
    }

    // Schema this proxy expects for the BrDB table.
    private static final OsObjectSchemaInfo q = f9();

    // Column indices of the BrDB table.
    private a o;
    // State of this managed object.
    private ProxyState<com.callatra.entity.database.BrDB> p;

    d0() {
        p.i();
    }

    // Takes column info and proxy state from the shared object context.
    @Override
    public void s8() {
        // The early return makes the body run once per instance. After p is set, later calls keep
        // the existing state and column info instead of replacing them.
        if (p != null) {
            return;
        }

        // o must be assigned here before any getter or setter runs, because every accessor takes
        // its column index from o, and within this class o is assigned nowhere else.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        o = (a) context.c();

        // The new state wraps this object and receives four values, all from the single context
        // read above, in the order k, l, h, j.
        p = new ProxyState<com.callatra.entity.database.BrDB>(this);
        p.k(context.e());
        p.l(context.f());
        p.h(context.b());
        p.j(context.d());
    }

    // Reads brCode.
    @Override
    @SuppressWarnings("cast")
    public String g() {
        // Every getter calls p.c().e() before touching the row. The value returned by the row's q
        // is cast to String, which is the type f9 gives every column.
        p.c().e();
        return (java.lang.String) p.d().q(o.f);
    }

    // Writes brCode, the primary key.
    @Override
    public void j(String value) {
        // When p.e() is true the call returns without touching the row, whatever the value.
        // Otherwise p.c().e() runs and the call always throws, so within this class brCode is
        // written only by createRowWithPrimaryKey in h9 through k9.
        if (p.e()) {
            // default value of the primary key is always ignored.
            return;
        }

        p.c().e();
        throw new io.realm.exceptions.RealmException("Primary key field 'brCode' cannot be changed after object was created.");
    }

    // Reads brName.
    @Override
    @SuppressWarnings("cast")
    public String t4() {
        // Same read path as g(), on column o.g. It depends on s8 having set o.
        p.c().e();
        return (java.lang.String) p.d().q(o.g);
    }

    // Writes brName.
    @Override
    public void S7(String value) {
        // A write takes one of three paths. If p.e() is true and p.b() is false, the value is
        // dropped. If both are true, the write goes through the row's table h() at row index d()
        // with a final true argument, using w for null and x for a string. Otherwise p.c().e()
        // runs and the row itself stores the value, using j for null and e for a string.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            // Null takes its own call on both paths, and the string call is reached only with a
            // non-null value.
            if (value == null) {
                row.h().w(o.g, row.d(), true);
                return;
            }
            row.h().x(o.g, row.d(), value, true);
            return;
        }
        // As in the getters, p.c().e() runs before the row is written.
        p.c().e();
        if (value == null) {
            p.d().j(o.g);
            return;
        }
        p.d().e(o.g, value);
    }

    // Reads brTel.
    @Override
    @SuppressWarnings("cast")
    public String B6() {
        // Reads column o.h the same way g() reads o.f.
        p.c().e();
        return (java.lang.String) p.d().q(o.h);
    }

    // Writes brTel.
    @Override
    public void R0(String value) {
        // Same three-way write as S7. Every one of the four row calls below must use o.h, or the
        // value lands in another column.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.h, row.d(), true);
                return;
            }
            row.h().x(o.h, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.h);
            return;
        }
        p.d().e(o.h, value);
    }

    // Reads cashBr.
    @Override
    @SuppressWarnings("cast")
    public String B7() {
        // Read of column o.i through the row's q, after p.c().e().
        p.c().e();
        return (java.lang.String) p.d().q(o.i);
    }

    // Writes cashBr.
    @Override
    public void A4(String value) {
        // Same paths as S7, aimed at column o.i throughout.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.i, row.d(), true);
                return;
            }
            row.h().x(o.i, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.i);
            return;
        }
        p.d().e(o.i, value);
    }

    // Reads dataStatus.
    @Override
    @SuppressWarnings("cast")
    public String a() {
        // Read of column o.j, following the pattern of g().
        p.c().e();
        return (java.lang.String) p.d().q(o.j);
    }

    // Writes dataStatus.
    @Override
    public void b(String value) {
        // Same paths as S7, with o.j in the null and the string calls alike.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.j, row.d(), true);
                return;
            }
            row.h().x(o.j, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.j);
            return;
        }
        p.d().e(o.j, value);
    }

    // Reads userId.
    @Override
    @SuppressWarnings("cast")
    public String K() {
        // Read of column o.k through the same cast-to-String path.
        p.c().e();
        return (java.lang.String) p.d().q(o.k);
    }

    // Writes userId.
    @Override
    public void y(String value) {
        // Same paths as S7, aimed at column o.k.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.k, row.d(), true);
                return;
            }
            row.h().x(o.k, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.k);
            return;
        }
        p.d().e(o.k, value);
    }

    // Reads dvryTypeCd.
    @Override
    @SuppressWarnings("cast")
    public String c() {
        p.c().e();
        return (java.lang.String) p.d().q(o.l);
    }

    // Writes dvryTypeCd.
    @Override
    public void d(String value) {
        // Same three-way write as S7 on column o.l. Null clears the column rather than being
        // skipped.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.l, row.d(), true);
                return;
            }
            row.h().x(o.l, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.l);
            return;
        }
        p.d().e(o.l, value);
    }

    // Reads stLatY.
    @Override
    @SuppressWarnings("cast")
    public String B() {
        p.c().e();
        return (java.lang.String) p.d().q(o.m);
    }

    // Writes stLatY.
    @Override
    public void I(String value) {
        // Same paths as S7, aimed at column o.m. The value is stored as a string, since f9
        // declares stLatY as STRING.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.m, row.d(), true);
                return;
            }
            row.h().x(o.m, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.m);
            return;
        }
        p.d().e(o.m, value);
    }

    // Reads stLngX.
    @Override
    @SuppressWarnings("cast")
    public String E() {
        p.c().e();
        return (java.lang.String) p.d().q(o.n);
    }

    // Writes stLngX.
    @Override
    public void k(String value) {
        // Same paths as S7, aimed at column o.n.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.n, row.d(), true);
                return;
            }
            row.h().x(o.n, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.n);
            return;
        }
        p.d().e(o.n, value);
    }

    // Reads dvryStCode.
    @Override
    @SuppressWarnings("cast")
    public String b1() {
        p.c().e();
        return (java.lang.String) p.d().q(o.o);
    }

    // Writes dvryStCode.
    @Override
    public void j8(String value) {
        // Same paths as S7, aimed at column o.o, the last column in f9's order.
        if (p.e()) {
            if (!p.b()) {
                return;
            }
            final Row row = p.d();
            if (value == null) {
                row.h().w(o.o, row.d(), true);
                return;
            }
            row.h().x(o.o, row.d(), value, true);
            return;
        }
        p.c().e();
        if (value == null) {
            p.d().j(o.o);
            return;
        }
        p.d().e(o.o, value);
    }

    // Builds the BrDB schema: ten string columns, brCode being the primary key.
    private static OsObjectSchemaInfo f9() {
        // The 10 must equal the number of builder.a calls below and the super(10) in class a.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BrDB", 10, 0);
        RealmFieldType type = RealmFieldType.STRING;
        // brCode is the only column built with true, true. The other nine share false, false,
        // false, and h9 through k9 look rows up by brCode's index columnInfo.f.
        builder.a("brCode", type, true, true, false);
        builder.a("brName", type, false, false, false);
        builder.a("brTel", type, false, false, false);
        builder.a("cashBr", type, false, false, false);
        builder.a("dataStatus", type, false, false, false);
        builder.a("userId", type, false, false, false);
        builder.a("dvryTypeCd", type, false, false, false);
        builder.a("stLatY", type, false, false, false);
        builder.a("stLngX", type, false, false, false);
        builder.a("dvryStCode", type, false, false, false);
        return builder.b();
    }

    public static OsObjectSchemaInfo g9() {
        // Returns the instance built once in q's initializer, so every call shares one schema
        // object.
        return q;
    }

    // Creates the column indices of BrDB from the schema.
    public static a d9(OsSchemaInfo schemaInfo) {
        // Builds a fresh a on each call. To refresh an existing one, use a.b, which copies one set
        // of indices into another.
        return new a(schemaInfo);
    }

    // Inserts the object as a new row; a row with the same primary key is an error.
    public static long h9(Realm realm, com.callatra.entity.database.BrDB object, Map<RealmModel, Long> cache) {
        // An object that is already a proxy, whose state has a non-null c() and whose X() equals
        // realm.X(), is not written again. Its own row index is returned at once and, unlike the
        // rest of h9, it is not put into cache.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).v5().c() != null
                && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) object).v5().d().d();
        }
        // The table, its native pointer and the column info are fetched once and reused by every
        // native call below.
        Table table = realm.B0(com.callatra.entity.database.BrDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(com.callatra.entity.database.BrDB.class);
        long pkColumnIndex = columnInfo.f;
        long rowIndex;
        Object primaryKeyValue = ((e0) object).g();
        // A null brCode is looked up with nativeFindFirstNull and any other key with
        // nativeFindFirstString. Either lookup returns -1 when no row holds the key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is created with the key only when the lookup found nothing. If a row already
        // holds this key, Table.z is called with the key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.z(primaryKeyValue);
        }
        // The object is mapped to its row index before any field is written, so later calls
        // sharing the map see it.
        cache.put(object, rowIndex);
        // Null fields are skipped rather than written, so on a new row those columns keep what the
        // new row already holds. j9 differs here by writing null explicitly.
        String brName = ((e0)object).t4();
        if (brName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, brName, false);
        }
        String brTel = ((e0)object).B6();
        if (brTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, brTel, false);
        }
        String cashBr = ((e0)object).B7();
        if (cashBr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, cashBr, false);
        }
        String dataStatus = ((e0)object).a();
        if (dataStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, dataStatus, false);
        }
        String userId = ((e0)object).K();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userId, false);
        }
        String dvryTypeCd = ((e0)object).c();
        if (dvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, dvryTypeCd, false);
        }
        String stLatY = ((e0)object).B();
        if (stLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, stLatY, false);
        }
        String stLngX = ((e0)object).E();
        if (stLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, stLngX, false);
        }
        String dvryStCode = ((e0)object).b1();
        if (dvryStCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryStCode, false);
        }
        return rowIndex;
    }

    // Inserts each object of the iterator as h9 does.
    public static void i9(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column info are fetched once for the whole batch, not once per
        // object.
        Table table = realm.B0(com.callatra.entity.database.BrDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(com.callatra.entity.database.BrDB.class);
        long pkColumnIndex = columnInfo.f;
        com.callatra.entity.database.BrDB object = null;
        while (objects.hasNext()) {
            // Each element is cast to BrDB, so an iterator that yields another model type throws
            // ClassCastException here.
            object = (com.callatra.entity.database.BrDB) objects.next();
            // Objects already in cache are skipped. An object that appears twice in the iterator,
            // or was written earlier with the same map, is inserted once.
            if(!cache.containsKey(object)) {
                // Unlike h9, a proxy whose X() equals realm.X() is recorded in cache with its own
                // row index before the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v5().c() != null && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
                    cache.put(object, ((RealmObjectProxy) object).v5().d().d());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((e0) object).g();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    // Key lookup, row creation and the Table.z call on an existing key all follow
                    // h9 step for step.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.z(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // As in h9, only non-null fields are written.
                String brName = ((e0)object).t4();
                if (brName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, brName, false);
                }
                String brTel = ((e0)object).B6();
                if (brTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, brTel, false);
                }
                String cashBr = ((e0)object).B7();
                if (cashBr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, cashBr, false);
                }
                String dataStatus = ((e0)object).a();
                if (dataStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, dataStatus, false);
                }
                String userId = ((e0)object).K();
                if (userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userId, false);
                }
                String dvryTypeCd = ((e0)object).c();
                if (dvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, dvryTypeCd, false);
                }
                String stLatY = ((e0)object).B();
                if (stLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, stLatY, false);
                }
                String stLngX = ((e0)object).E();
                if (stLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, stLngX, false);
                }
                String dvryStCode = ((e0)object).b1();
                if (dvryStCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryStCode, false);
                }
            }
        }
    }

    // Writes the object into the row with its primary key, creating that row if missing.
    public static long j9(Realm realm, com.callatra.entity.database.BrDB object, Map<RealmModel, Long> cache) {
        // Same early return as h9 for a proxy whose X() equals realm.X(), again without a cache
        // entry.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).v5().c() != null
                && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) object).v5().d().d();
        }
        Table table = realm.B0(com.callatra.entity.database.BrDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(com.callatra.entity.database.BrDB.class);
        long pkColumnIndex = columnInfo.f;
        long rowIndex;
        Object primaryKeyValue = ((e0) object).g();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // An existing row with this key is reused with no call to Table.z, which makes this the
        // overwrite path where the object's fields replace the row's.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Every column is written, with nativeSetNull for null fields, so a null field clears the
        // old value. For example, a row whose brTel is "123" and an object whose B6() is null end
        // with brTel null, where skipping nulls would leave "123".
        String brName = ((e0)object).t4();
        if (brName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, brName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String brTel = ((e0)object).B6();
        if (brTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, brTel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String cashBr = ((e0)object).B7();
        if (cashBr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, cashBr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String dataStatus = ((e0)object).a();
        if (dataStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, dataStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String userId = ((e0)object).K();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String dvryTypeCd = ((e0)object).c();
        if (dvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, dvryTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String stLatY = ((e0)object).B();
        if (stLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, stLatY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String stLngX = ((e0)object).E();
        if (stLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, stLngX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String dvryStCode = ((e0)object).b1();
        if (dvryStCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryStCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        return rowIndex;
    }

    // Writes each object of the iterator as j9 does.
    public static void k9(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column info are fetched once for the batch, as in i9.
        Table table = realm.B0(com.callatra.entity.database.BrDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(com.callatra.entity.database.BrDB.class);
        long pkColumnIndex = columnInfo.f;
        com.callatra.entity.database.BrDB object = null;
        while (objects.hasNext()) {
            object = (com.callatra.entity.database.BrDB) objects.next();
            // The cache check writes each distinct object once per map. A proxy of the same X() is
            // only recorded, and any other object overwrites the row found for its brCode, as j9
            // does.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).v5().c() != null && ((RealmObjectProxy) object).v5().c().X().equals(realm.X())) {
                    cache.put(object, ((RealmObjectProxy) object).v5().d().d());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((e0) object).g();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // When no row holds the key, one is created. Otherwise the found row is
                // overwritten with no call to Table.z, just as in j9.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // All nine non-key columns get either the string or nativeSetNull, so the row ends
                // up matching the object field for field.
                String brName = ((e0)object).t4();
                if (brName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, brName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String brTel = ((e0)object).B6();
                if (brTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, brTel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String cashBr = ((e0)object).B7();
                if (cashBr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, cashBr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String dataStatus = ((e0)object).a();
                if (dataStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, dataStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String userId = ((e0)object).K();
                if (userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String dvryTypeCd = ((e0)object).c();
                if (dvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, dvryTypeCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String stLatY = ((e0)object).B();
                if (stLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, stLatY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String stLngX = ((e0)object).E();
                if (stLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, stLngX, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String dvryStCode = ((e0)object).b1();
                if (dvryStCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryStCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
            }
        }
    }

    // Copies the field values into an unmanaged object, reusing the one in the cache.
    public static com.callatra.entity.database.BrDB e9(com.callatra.entity.database.BrDB realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. A null
        // source also yields null, whatever the depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache is keyed by the managed source, so meeting the same source twice yields the same
        // unmanaged object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.callatra.entity.database.BrDB unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.callatra.entity.database.BrDB();
            // The new copy is cached with its depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, an object first copied at depth 2 is returned as is by a later call
                // at depth 3. A call at depth 1 falls through, keeps the same object, records
                // depth 1 and fills its fields again.
                return (com.callatra.entity.database.BrDB) cachedObject.b;
            }
            unmanagedObject = (com.callatra.entity.database.BrDB) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        e0 unmanagedCopy = (e0) unmanagedObject;
        e0 realmSource = (e0) realmObject;
        // Fields are copied through the e0 setters, brCode first, reading each value through the
        // source's matching getter.
        unmanagedCopy.j(realmSource.g());
        unmanagedCopy.S7(realmSource.t4());
        unmanagedCopy.R0(realmSource.B6());
        unmanagedCopy.A4(realmSource.B7());
        unmanagedCopy.b(realmSource.a());
        unmanagedCopy.y(realmSource.K());
        unmanagedCopy.d(realmSource.c());
        unmanagedCopy.I(realmSource.B());
        unmanagedCopy.k(realmSource.E());
        unmanagedCopy.j8(realmSource.b1());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.O8(this) is false, the fixed text is returned and no getter runs.
        if (!RealmObject.O8(this)) {
            return "Invalid object";
        }
        // Output reads like BrDB = proxy[{brCode:K1},{brName:null},...], with fields in schema
        // order. brCode is appended without a null check, but StringBuilder prints a null String
        // as null anyway.
        StringBuilder stringBuilder = new StringBuilder("BrDB = proxy[");
        stringBuilder.append("{brCode:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brName:");
        stringBuilder.append(t4() != null ? t4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brTel:");
        stringBuilder.append(B6() != null ? B6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cashBr:");
        stringBuilder.append(B7() != null ? B7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataStatus:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(K() != null ? K() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dvryTypeCd:");
        stringBuilder.append(c() != null ? c() : "null");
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
        stringBuilder.append("{dvryStCode:");
        stringBuilder.append(b1() != null ? b1() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> v5() {
        // Returns p as is. Within this class p is assigned only in s8.
        return p;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: p.c().X(), the row's table name from
        // h().k() and the row index. So proxies that are equal get equal hashes.
        String realmName = p.c().X();
        String tableName = p.d().h().k();
        long rowIndex = p.d().d();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its two halves. For example, index 5
        // gives 5, while index 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so a plain BrDB never equals a proxy even when every
        // field matches.
        if (d0.class != o.getClass()) return false;

        d0 aBrDB = (d0)o;

        String path = p.c().X();
        String otherPath = aBrDB.p.c().X();
        // The X() values are compared null-safely, so two nulls count as equal. Table names are
        // compared the same way below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = p.d().h().k();
        String otherTableName = aBrDB.p.d().h().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they have the same X(), the same table name and the same row
        // index. Field values are never compared.
        return p.d().d() == aBrDB.p.d().d();
    }

}
