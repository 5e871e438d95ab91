/*
 * Stores an OrderDeliveryDB record as a row of a Realm table. The nested class a gathers one
 * column key per property, and Fb registers those 72 properties under the table name
 * "OrderDeliveryDB". s8 sets up y0 and z0, after which the getters and setters reach the row
 * through z0 and pick columns by the keys held in y0. Hb and Ib insert objects, writing only
 * non-null strings and calling Table.z when the ordNo key is already present; Jb and Kb insert or
 * update, writing null where a string is null. Eb copies a record into a new unmanaged
 * OrderDeliveryDB, bounded by depth and a shared cache, while equals and hashCode compare records
 * by the X() string, table name and row index.
 */
package io.realm;

import com.callatra.entity.database.OrderDeliveryDB;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

// Realm-managed proxy for OrderDeliveryDB: every accessor reads or writes the backing row.
public class p0 extends OrderDeliveryDB
        implements io.realm.internal.n, q0 {

    // Column indices of the "OrderDeliveryDB" table.
    static final class a extends io.realm.internal.c {
        /**
         * Filled last in the constructor from objectSchemaInfo.c() rather than from a property
         * name, and copied by b together with the column fields.
         */
        long e;
        /**
         * Key of the ordNo column, the only property Fb registers with true in both of its first
         * two flags. Hb, Ib, Jb and Kb search this column for an existing row before they create
         * one.
         */
        long f;
        /**
         * Fields g through y0 follow the order of the assignments in the constructor and of the
         * builder calls in Fb, one per property. Each getter in p0 reads its column key from
         * exactly one of them, so renaming a field means changing the constructor, b and the
         * matching accessors together.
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
        long Q;
        long R;
        long S;
        long T;
        long U;
        long V;
        long W;
        long X;
        long Y;
        long Z;
        long a0;
        long b0;
        long c0;
        long d0;
        long e0;
        long f0;
        long g0;
        long h0;
        long i0;
        long j0;
        long k0;
        long l0;
        long m0;
        long n0;
        long o0;
        long p0;
        long q0;
        long r0;
        long s0;
        long t0;
        long u0;
        long v0;
        long w0;
        long x0;
        long y0;

        /**
         * Looks up the "OrderDeliveryDB" object schema, the same name Fb gives its builder, then
         * fills each key field by calling the inherited a with the property name passed twice. The
         * names here must match those registered in Fb letter for letter, because both sides refer
         * to the same properties.
         */
        a(OsSchemaInfo schemaInfo) {
            // Passes 72 to the base constructor. Fb passes the same figure to its builder, and it
            // equals the count of key fields f through y0.
            super(72);
            // The lookup uses the literal table name, so a schema registered under any other name
            // would not be found here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OrderDeliveryDB");
            // ordNo goes into f, the field the insert methods use as pkColumnIndex.
            this.f = a("ordNo", "ordNo", objectSchemaInfo);
            this.g = a("ordTodayNo", "ordTodayNo", objectSchemaInfo);
            this.h = a("ordTypeCd", "ordTypeCd", objectSchemaInfo);
            this.i = a("ordStatusCd", "ordStatusCd", objectSchemaInfo);
            this.j = a("ordDate", "ordDate", objectSchemaInfo);
            this.k = a("takeoutYn", "takeoutYn", objectSchemaInfo);
            this.l = a("eaAddr5", "eaAddr5", objectSchemaInfo);
            this.m = a("ordAmt", "ordAmt", objectSchemaInfo);
            this.n = a("srvAmt", "srvAmt", objectSchemaInfo);
            this.o = a("dvryAmt", "dvryAmt", objectSchemaInfo);
            this.p = a("distance", "distance", objectSchemaInfo);
            this.q = a("readyTime", "readyTime", objectSchemaInfo);
            this.r = a("dvryCnt", "dvryCnt", objectSchemaInfo);
            this.s = a("ordTodayAllNo", "ordTodayAllNo", objectSchemaInfo);
            this.t = a("ordCuTel", "ordCuTel", objectSchemaInfo);
            this.u = a("payTypeCd", "payTypeCd", objectSchemaInfo);
            this.v = a("tranType", "tranType", objectSchemaInfo);
            this.w = a("dvryExCharge", "dvryExCharge", objectSchemaInfo);
            this.x = a("ordPathCd", "ordPathCd", objectSchemaInfo);
            this.y = a("ordStCode", "ordStCode", objectSchemaInfo);
            this.z = a("xyAccType", "xyAccType", objectSchemaInfo);
            this.A = a("chargeType", "chargeType", objectSchemaInfo);
            this.B = a("endDate", "endDate", objectSchemaInfo);
            this.C = a("cancelDate", "cancelDate", objectSchemaInfo);
            this.D = a("ordBrCode", "ordBrCode", objectSchemaInfo);
            this.E = a("cthBrCode", "cthBrCode", objectSchemaInfo);
            this.F = a("cthWkName", "cthWkName", objectSchemaInfo);
            this.G = a("dvryTypeCd", "dvryTypeCd", objectSchemaInfo);
            this.H = a("cthDate", "cthDate", objectSchemaInfo);
            this.I = a("readyChangeDate", "readyChangeDate", objectSchemaInfo);
            this.J = a("cthDvryTypeCd", "cthDvryTypeCd", objectSchemaInfo);
            this.K = a("dvryLockTime", "dvryLockTime", objectSchemaInfo);
            this.L = a("stDvryTypeCd", "stDvryTypeCd", objectSchemaInfo);
            this.M = a("cthStCode", "cthStCode", objectSchemaInfo);
            this.N = a("pickupDate", "pickupDate", objectSchemaInfo);
            this.O = a("saAppAddr", "saAppAddr", objectSchemaInfo);
            this.P = a("ordStName", "ordStName", objectSchemaInfo);
            this.Q = a("readyCthYn", "readyCthYn", objectSchemaInfo);
            this.R = a("saLatY", "saLatY", objectSchemaInfo);
            this.S = a("saLngX", "saLngX", objectSchemaInfo);
            this.T = a("eaAddr10", "eaAddr10", objectSchemaInfo);
            this.U = a("cthWkCode", "cthWkCode", objectSchemaInfo);
            this.V = a("cthWkArrDate", "cthWkArrDate", objectSchemaInfo);
            this.W = a("eaLatY", "eaLatY", objectSchemaInfo);
            this.X = a("eaLngX", "eaLngX", objectSchemaInfo);
            this.Y = a("cthWkTel", "cthWkTel", objectSchemaInfo);
            this.Z = a("dvryMngType", "dvryMngType", objectSchemaInfo);
            this.a0 = a("ordMemo", "ordMemo", objectSchemaInfo);
            this.b0 = a("chargeHistory", "chargeHistory", objectSchemaInfo);
            this.c0 = a("eaAddrStr", "eaAddrStr", objectSchemaInfo);
            this.d0 = a("dvryGrpType", "dvryGrpType", objectSchemaInfo);
            this.e0 = a("cthWkGoodsPayType", "cthWkGoodsPayType", objectSchemaInfo);
            this.f0 = a("ordHdCode", "ordHdCode", objectSchemaInfo);
            this.g0 = a("cancelAjYn", "cancelAjYn", objectSchemaInfo);
            this.h0 = a("dvryBrAddPrice", "dvryBrAddPrice", objectSchemaInfo);
            this.i0 = a("dvryStAddPrice", "dvryStAddPrice", objectSchemaInfo);
            this.j0 = a("penaltyAmt", "penaltyAmt", objectSchemaInfo);
            this.k0 = a("a3OrdNo", "a3OrdNo", objectSchemaInfo);
            this.l0 = a("locBrCode", "locBrCode", objectSchemaInfo);
            this.m0 = a("hubSaCode", "hubSaCode", objectSchemaInfo);
            this.n0 = a("hubEaCode", "hubEaCode", objectSchemaInfo);
            this.o0 = a("readyChangeTimeDate", "readyChangeTimeDate", objectSchemaInfo);
            // Inside a, the field p0 is the sortType key and has nothing to do with the enclosing
            // class p0. Within that class the key is always reached as y0.p0.
            this.p0 = a("sortType", "sortType", objectSchemaInfo);
            this.q0 = a("readyChangeDateMillis", "readyChangeDateMillis", objectSchemaInfo);
            this.r0 = a("isDvryOrder", "isDvryOrder", objectSchemaInfo);
            this.s0 = a("isDvryOrderShow", "isDvryOrderShow", objectSchemaInfo);
            this.t0 = a("ordServiceType", "ordServiceType", objectSchemaInfo);
            this.u0 = a("dvryShareType", "dvryShareType", objectSchemaInfo);
            this.v0 = a("ordSearchGubun", "ordSearchGubun", objectSchemaInfo);
            this.w0 = a("cthWkNameFilter", "cthWkNameFilter", objectSchemaInfo);
            this.x0 = a("ordStNameFilter", "ordStNameFilter", objectSchemaInfo);
            // Inside a, the field y0 is the eaAddrStrFilter key. In p0 it is reached as y0.y0,
            // where the outer y0 is the a instance.
            this.y0 = a("eaAddrStrFilter", "eaAddrStrFilter", objectSchemaInfo);
            // e is filled after all property keys, from the schema object itself rather than from
            // a property name.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key from one a into another. Both arguments are cast to a, so passing any
         * other subclass of io.realm.internal.c throws ClassCastException before anything is
         * copied.
         */
        @Override
        protected final void b(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            // Each assignment copies the same-named field, so the destination ends up with the
            // source's key for every one of the 72 properties.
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
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
            dst.H = src.H;
            dst.I = src.I;
            dst.J = src.J;
            dst.K = src.K;
            dst.L = src.L;
            dst.M = src.M;
            dst.N = src.N;
            dst.O = src.O;
            dst.P = src.P;
            dst.Q = src.Q;
            dst.R = src.R;
            dst.S = src.S;
            dst.T = src.T;
            dst.U = src.U;
            dst.V = src.V;
            dst.W = src.W;
            dst.X = src.X;
            dst.Y = src.Y;
            dst.Z = src.Z;
            dst.a0 = src.a0;
            dst.b0 = src.b0;
            dst.c0 = src.c0;
            dst.d0 = src.d0;
            dst.e0 = src.e0;
            dst.f0 = src.f0;
            dst.g0 = src.g0;
            dst.h0 = src.h0;
            dst.i0 = src.i0;
            dst.j0 = src.j0;
            dst.k0 = src.k0;
            dst.l0 = src.l0;
            dst.m0 = src.m0;
            dst.n0 = src.n0;
            dst.o0 = src.o0;
            dst.p0 = src.p0;
            dst.q0 = src.q0;
            dst.r0 = src.r0;
            dst.s0 = src.s0;
            dst.t0 = src.t0;
            dst.u0 = src.u0;
            dst.v0 = src.v0;
            dst.w0 = src.w0;
            dst.x0 = src.x0;
            dst.y0 = src.y0;
            // e is copied too, so after b the destination holds the same 73 longs as the source.
            dst.e = src.e;
        }
    }

    /**
     * Built once by Fb when the class is initialised and handed out by Gb. Every call of Gb
     * returns this same instance.
     */
    private static final OsObjectSchemaInfo A0 = Fb();

    /**
     * Column keys for this record, set by s8 from the context's c() value. Every getter and every
     * setter except n indexes the row through one of its fields, so s8 must run before any of
     * them.
     */
    private a y0;
    /**
     * Non-null only once s8 has run. s8 returns early when it is already set, and v5, hashCode and
     * equals read it directly.
     */
    private m_2<OrderDeliveryDB> z0;

    p0() {
        z0.i();
    }

    /**
     * Binds y0 and z0 to the context returned by io.realm.a.m.get(). The early return makes any
     * later call do nothing, so y0 and z0 stay tied to the first context seen. z0 is built around
     * this instance and then receives the context's e(), f(), b() and d() values, in that order.
     */
    @Override
    public void s8() {
        if (this.z0 != null) {
            return;
        }

        final io.realm.a.e_2 context = io.realm.a.m.get();
        // The cast assumes the context's c() value is an a; any other type throws
        // ClassCastException here, before z0 is created.
        this.y0 = (a) context.c();
        // z0 is assigned before its four setup calls run, so an exception in one of them leaves z0
        // non-null and a later s8 call skips setup entirely.
        this.z0 = new m_2<OrderDeliveryDB>(this);
        z0.k(context.e());
        z0.l(context.f());
        z0.h(context.b());
        z0.j(context.d());
    }

    /**
     * Returns the ordNo value stored under y0.f. Like every getter here, it first calls
     * z0.c().e(), so any exception raised by that call stops the read before the row is touched.
     */
    @Override
    public String L() {
        z0.c().e();
        return z0.d().q(y0.f);
    }

    /**
     * ordNo cannot be set through this class. When z0.e() is false the method calls z0.c().e() and
     * throws RealmException; when z0.e() is true it returns without writing anything.
     */
    @Override
    public void n(String value) {
        if (!z0.e()) {
            // z0.c().e() runs before the throw, so if that call raises its own exception, that one
            // reaches the caller instead of the RealmException.
            z0.c().e();
            throw new RealmException("Primary key field 'ordNo' cannot be changed after object was created.");
        }
    }

    /**
     * Getter for "ordTodayNo", whose key the constructor of a stores in g. Hb and Jb read every
     * object's value through this method, even for objects that are not p0.
     */
    @Override
    public String T5() {
        z0.c().e();
        return z0.d().q(y0.g);
    }

    /**
     * Setter for "ordTodayNo". When z0.e() is true, the write goes only if z0.b() is also true,
     * through the table from row.h() at row.d() with a final true argument. Otherwise it calls
     * z0.c().e() and then writes straight to z0.d(). In both branches null takes a separate call
     * (w or j) instead of the string write, so null is stored rather than rejected here.
     */
    @Override
    public void x3(String value) {
        if (z0.e()) {
            // With z0.e() true and z0.b() false, the setter returns having written nothing and
            // raises no error, so the caller cannot tell the value was dropped.
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            // Null needs its own call because the string write passes value straight through. This
            // branch ends the method before x is reached.
            if (value == null) {
                row.h().w(y0.g, row.d(), true);
                return;
            }
            row.h().x(y0.g, row.d(), value, true);
            return;
        }
        // Branch taken when z0.e() is false. z0.c().e() runs first, exactly as in the getters,
        // before the row is touched.
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.g);
            return;
        }
        z0.d().e(y0.g, value);
    }

    /**
     * Getter for "ordTypeCd" through key y0.h. It returns a String, and Hb and Jb test it for null
     * before writing.
     */
    @Override
    public String N0() {
        z0.c().e();
        return z0.d().q(y0.h);
    }

    /**
     * Setter for "ordTypeCd" on y0.h, with the same two branches as x3. Null goes to w or j rather
     * than to the string write.
     */
    @Override
    public void Q6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.h, row.d(), true);
                return;
            }
            row.h().x(y0.h, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.h);
            return;
        }
        z0.d().e(y0.h, value);
    }

    /**
     * Getter for "ordStatusCd" through key y0.i. Like all getters here, it calls z0.c().e() before
     * touching the row.
     */
    @Override
    public String O() {
        z0.c().e();
        return z0.d().q(y0.i);
    }

    /**
     * Setter for "ordStatusCd" on y0.i. When z0.e() is true and z0.b() is false, nothing is
     * written and no error is raised.
     */
    @Override
    public void g0(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.i, row.d(), true);
                return;
            }
            row.h().x(y0.i, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.i);
            return;
        }
        z0.d().e(y0.i, value);
    }

    /**
     * Getter for "ordDate" via y0.j. Fb registers this column as STRING, so the date comes back as
     * text and nothing here parses it.
     */
    @Override
    public String M2() {
        z0.c().e();
        return z0.d().q(y0.j);
    }

    /**
     * Setter for "ordDate" on y0.j. The text is stored as given, because neither branch checks its
     * format.
     */
    @Override
    public void p8(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.j, row.d(), true);
                return;
            }
            row.h().x(y0.j, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.j);
            return;
        }
        z0.d().e(y0.j, value);
    }

    /**
     * Getter for "takeoutYn" via y0.k. It is a STRING column in Fb, unlike isDvryOrder further
     * down, which is BOOLEAN.
     */
    @Override
    public String T7() {
        z0.c().e();
        return z0.d().q(y0.k);
    }

    /**
     * Setter for "takeoutYn" on y0.k. Any string is accepted, and null goes through the null call
     * of whichever branch runs.
     */
    @Override
    public void O4(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.k, row.d(), true);
                return;
            }
            row.h().x(y0.k, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.k);
            return;
        }
        z0.d().e(y0.k, value);
    }

    /**
     * Getter for "eaAddr5" via y0.l. Hb and Ib write the column only when this returns non-null;
     * Jb and Kb write null otherwise.
     */
    @Override
    public String W3() {
        z0.c().e();
        return z0.d().q(y0.l);
    }

    /**
     * Setter for "eaAddr5" on y0.l, following the x3 pattern with the key changed to y0.l.
     */
    @Override
    public void H7(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.l, row.d(), true);
                return;
            }
            row.h().x(y0.l, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.l);
            return;
        }
        z0.d().e(y0.l, value);
    }

    /**
     * Getter for "ordAmt" via y0.m. Fb registers it as STRING, so a caller doing arithmetic on it
     * must parse the text first.
     */
    @Override
    public String c7() {
        z0.c().e();
        return z0.d().q(y0.m);
    }

    /**
     * Setter for "ordAmt" on y0.m. It takes a String, so no numeric range or format is checked on
     * the way in.
     */
    @Override
    public void n5(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.m, row.d(), true);
                return;
            }
            row.h().x(y0.m, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.m);
            return;
        }
        z0.d().e(y0.m, value);
    }

    /**
     * Getter for "srvAmt" via y0.n, another STRING column whose value is returned unparsed.
     */
    @Override
    public String A6() {
        z0.c().e();
        return z0.d().q(y0.n);
    }

    /**
     * Setter for "srvAmt" on y0.n, using the same branch structure as x3.
     */
    @Override
    public void c6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.n, row.d(), true);
                return;
            }
            row.h().x(y0.n, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.n);
            return;
        }
        z0.d().e(y0.n, value);
    }

    /**
     * Getter for "dvryAmt" via y0.o. Like ordAmt and srvAmt, it is a STRING column.
     */
    @Override
    public String L3() {
        z0.c().e();
        return z0.d().q(y0.o);
    }

    /**
     * Setter for "dvryAmt" on y0.o. Null takes w or j rather than the string write.
     */
    @Override
    public void p1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.o, row.d(), true);
                return;
            }
            row.h().x(y0.o, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.o);
            return;
        }
        z0.d().e(y0.o, value);
    }

    /**
     * Getter for "distance", the only FLOAT column. It reads through o on z0.d() with key y0.p
     * instead of the string read q.
     */
    @Override
    public float v2() {
        z0.c().e();
        return z0.d().o(y0.p);
    }

    /**
     * Setter for "distance" on y0.p. There is no null branch, because the parameter is a primitive
     * float and Fb gives this column a true last flag. The two branches use u and f in place of
     * the string calls.
     */
    @Override
    public void H5(float value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            row.h().u(y0.p, row.d(), value, true);
            return;
        }
        z0.c().e();
        z0.d().f(y0.p, value);
    }

    /**
     * Getter for "readyTime". The method named z returns the column keyed by field q; field z
     * holds the key of "xyAccType".
     */
    @Override
    public String z() {
        z0.c().e();
        return z0.d().q(y0.q);
    }

    /**
     * Setter for "readyTime" on y0.q. It shares the name q with the string read z0.d().q used by
     * the getters, but the two are members of different types.
     */
    @Override
    public void q(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.q, row.d(), true);
                return;
            }
            row.h().x(y0.q, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.q);
            return;
        }
        z0.d().e(y0.q, value);
    }

    /**
     * Getter for "dvryCnt" via y0.r. This method A0 is separate from the static field A0 that
     * holds the schema; Java tells them apart by the call syntax.
     */
    @Override
    public String A0() {
        z0.c().e();
        return z0.d().q(y0.r);
    }

    /**
     * Setter for "dvryCnt" on y0.r. The column is STRING, so the count is stored as text.
     */
    @Override
    public void x8(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.r, row.d(), true);
                return;
            }
            row.h().x(y0.r, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.r);
            return;
        }
        z0.d().e(y0.r, value);
    }

    /**
     * Getter for "ordTodayAllNo" via y0.s. This is a different column from "ordTodayNo" under
     * y0.g.
     */
    @Override
    public String h2() {
        z0.c().e();
        return z0.d().q(y0.s);
    }

    /**
     * Setter for "ordTodayAllNo" on y0.s. Writing it leaves ordTodayNo untouched.
     */
    @Override
    public void O2(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.s, row.d(), true);
                return;
            }
            row.h().x(y0.s, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.s);
            return;
        }
        z0.d().e(y0.s, value);
    }

    /**
     * Getter for "ordCuTel" via y0.t, returned as stored.
     */
    @Override
    public String J6() {
        z0.c().e();
        return z0.d().q(y0.t);
    }

    /**
     * Setter for "ordCuTel" on y0.t. The value is stored unchanged, with no format check in either
     * branch.
     */
    @Override
    public void G0(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.t, row.d(), true);
                return;
            }
            row.h().x(y0.t, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.t);
            return;
        }
        z0.d().e(y0.t, value);
    }

    /**
     * Getter for "payTypeCd" via y0.u.
     */
    @Override
    public String i2() {
        z0.c().e();
        return z0.d().q(y0.u);
    }

    /**
     * Setter for "payTypeCd" on y0.u. Null goes to w or j, a non-null value to x or e.
     */
    @Override
    public void q5(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.u, row.d(), true);
                return;
            }
            row.h().x(y0.u, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.u);
            return;
        }
        z0.d().e(y0.u, value);
    }

    /**
     * Getter for "tranType" via y0.v. The one-letter method r returns this property, not
     * "readyTime".
     */
    @Override
    public String r() {
        z0.c().e();
        return z0.d().q(y0.v);
    }

    /**
     * Setter for "tranType" on y0.v. The method named A writes y0.v, while the field y0.A holds
     * the key of "chargeType".
     */
    @Override
    public void A(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.v, row.d(), true);
                return;
            }
            row.h().x(y0.v, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.v);
            return;
        }
        z0.d().e(y0.v, value);
    }

    /**
     * Getter for "dvryExCharge" via y0.w. Fb registers it as STRING.
     */
    @Override
    public String I7() {
        z0.c().e();
        return z0.d().q(y0.w);
    }

    /**
     * Setter for "dvryExCharge". The method named Y writes y0.w; the field y0.Y is the key of
     * "cthWkTel".
     */
    @Override
    public void Y(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.w, row.d(), true);
                return;
            }
            row.h().x(y0.w, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.w);
            return;
        }
        z0.d().e(y0.w, value);
    }

    /**
     * Getter for "ordPathCd" via y0.x.
     */
    @Override
    public String T6() {
        z0.c().e();
        return z0.d().q(y0.x);
    }

    /**
     * Setter for "ordPathCd" on y0.x, following the x3 branches.
     */
    @Override
    public void U5(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.x, row.d(), true);
                return;
            }
            row.h().x(y0.x, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.x);
            return;
        }
        z0.d().e(y0.x, value);
    }

    /**
     * Getter for "ordStCode" via y0.y. It is a STRING column, distinct from cthStCode under y0.M.
     */
    @Override
    public String v8() {
        z0.c().e();
        return z0.d().q(y0.y);
    }

    /**
     * Setter for "ordStCode" on y0.y. Writing it leaves cthStCode unchanged.
     */
    @Override
    public void Z5(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.y, row.d(), true);
                return;
            }
            row.h().x(y0.y, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.y);
            return;
        }
        z0.d().e(y0.y, value);
    }

    /**
     * Getter for "xyAccType", whose key sits in the field z of y0.
     */
    @Override
    public String P4() {
        z0.c().e();
        return z0.d().q(y0.z);
    }

    /**
     * Setter for "xyAccType" on y0.z, using the same branches as x3.
     */
    @Override
    public void S1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.z, row.d(), true);
                return;
            }
            row.h().x(y0.z, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.z);
            return;
        }
        z0.d().e(y0.z, value);
    }

    /**
     * Getter for "chargeType" via y0.A.
     */
    @Override
    public String l8() {
        z0.c().e();
        return z0.d().q(y0.A);
    }

    /**
     * Setter for "chargeType" on y0.A. It is separate from "chargeHistory" under y0.b0; nothing
     * here updates one from the other.
     */
    @Override
    public void u5(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.A, row.d(), true);
                return;
            }
            row.h().x(y0.A, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.A);
            return;
        }
        z0.d().e(y0.A, value);
    }

    /**
     * Getter for "endDate" via y0.B, returned as text.
     */
    @Override
    public String B3() {
        z0.c().e();
        return z0.d().q(y0.B);
    }

    /**
     * Setter for "endDate" on y0.B. The date text is stored without parsing.
     */
    @Override
    public void o1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.B, row.d(), true);
                return;
            }
            row.h().x(y0.B, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.B);
            return;
        }
        z0.d().e(y0.B, value);
    }

    /**
     * Getter for "cancelDate" via y0.C.
     */
    @Override
    public String e1() {
        z0.c().e();
        return z0.d().q(y0.C);
    }

    /**
     * Setter for "cancelDate" on y0.C. A null value goes through w or j.
     */
    @Override
    public void u8(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.C, row.d(), true);
                return;
            }
            row.h().x(y0.C, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.C);
            return;
        }
        z0.d().e(y0.C, value);
    }

    /**
     * Getter for "ordBrCode". The method e0 reads key y0.D; the field y0.e0 is the key of
     * "cthWkGoodsPayType".
     */
    @Override
    public String e0() {
        z0.c().e();
        return z0.d().q(y0.D);
    }

    /**
     * Setter for "ordBrCode" on y0.D, following the x3 pattern.
     */
    @Override
    public void e3(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.D, row.d(), true);
                return;
            }
            row.h().x(y0.D, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.D);
            return;
        }
        z0.d().e(y0.D, value);
    }

    /**
     * Getter for "cthBrCode" via y0.E.
     */
    @Override
    public String Z0() {
        z0.c().e();
        return z0.d().q(y0.E);
    }

    /**
     * Setter for "cthBrCode" on y0.E. It is separate from ordBrCode and locBrCode, each of which
     * has its own key.
     */
    @Override
    public void g3(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.E, row.d(), true);
                return;
            }
            row.h().x(y0.E, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.E);
            return;
        }
        z0.d().e(y0.E, value);
    }

    /**
     * Getter for "cthWkName" via y0.F. "cthWkNameFilter" under y0.w0 is a separate column, and
     * nothing here derives one from the other.
     */
    @Override
    public String k6() {
        z0.c().e();
        return z0.d().q(y0.F);
    }

    /**
     * Setter for "cthWkName" on y0.F. It does not update cthWkNameFilter.
     */
    @Override
    public void m4(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.F, row.d(), true);
                return;
            }
            row.h().x(y0.F, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.F);
            return;
        }
        z0.d().e(y0.F, value);
    }

    /**
     * Getter named c for "dvryTypeCd" via y0.G. It is a different method from z0.c(), which
     * belongs to m_2 and is called on its first line.
     */
    @Override
    public String c() {
        z0.c().e();
        return z0.d().q(y0.G);
    }

    /**
     * Setter named d for "dvryTypeCd" on y0.G. Inside it, z0.d() and row.d() are methods of other
     * types, not this one.
     */
    @Override
    public void d(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.G, row.d(), true);
                return;
            }
            row.h().x(y0.G, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.G);
            return;
        }
        z0.d().e(y0.G, value);
    }

    /**
     * Getter for "cthDate" via y0.H.
     */
    @Override
    public String l0() {
        z0.c().e();
        return z0.d().q(y0.H);
    }

    /**
     * Setter for "cthDate" on y0.H. The text is stored as given.
     */
    @Override
    public void c0(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.H, row.d(), true);
                return;
            }
            row.h().x(y0.H, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.H);
            return;
        }
        z0.d().e(y0.H, value);
    }

    /**
     * Getter for "readyChangeDate" via y0.I. readyChangeTimeDate (y0.o0) and readyChangeDateMillis
     * (y0.q0) are separate columns, and nothing here keeps them consistent with it.
     */
    @Override
    public String a2() {
        z0.c().e();
        return z0.d().q(y0.I);
    }

    /**
     * Setter for "readyChangeDate" on y0.I. It changes only this column.
     */
    @Override
    public void F0(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.I, row.d(), true);
                return;
            }
            row.h().x(y0.I, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.I);
            return;
        }
        z0.d().e(y0.I, value);
    }

    /**
     * Getter for "cthDvryTypeCd" via y0.J.
     */
    @Override
    public String u7() {
        z0.c().e();
        return z0.d().q(y0.J);
    }

    /**
     * Setter for "cthDvryTypeCd" on y0.J, following the x3 branches.
     */
    @Override
    public void J2(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.J, row.d(), true);
                return;
            }
            row.h().x(y0.J, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.J);
            return;
        }
        z0.d().e(y0.J, value);
    }

    /**
     * Getter for "dvryLockTime" via y0.K. It is a STRING column in Fb.
     */
    @Override
    public String x5() {
        z0.c().e();
        return z0.d().q(y0.K);
    }

    /**
     * Setter for "dvryLockTime" on y0.K. The value is stored as text with no conversion.
     */
    @Override
    public void W4(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.K, row.d(), true);
                return;
            }
            row.h().x(y0.K, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.K);
            return;
        }
        z0.d().e(y0.K, value);
    }

    /**
     * Getter for "stDvryTypeCd" via y0.L.
     */
    @Override
    public String X2() {
        z0.c().e();
        return z0.d().q(y0.L);
    }

    /**
     * Setter for "stDvryTypeCd" on y0.L.
     */
    @Override
    public void E8(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.L, row.d(), true);
                return;
            }
            row.h().x(y0.L, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.L);
            return;
        }
        z0.d().e(y0.L, value);
    }

    /**
     * Getter for "cthStCode" via y0.M.
     */
    @Override
    public String N1() {
        z0.c().e();
        return z0.d().q(y0.M);
    }

    /**
     * Setter for "cthStCode" on y0.M. Null takes the w or j call.
     */
    @Override
    public void n2(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.M, row.d(), true);
                return;
            }
            row.h().x(y0.M, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.M);
            return;
        }
        z0.d().e(y0.M, value);
    }

    /**
     * Getter for "pickupDate". The method named a0 reads y0.N; the field y0.a0 is the key of
     * "ordMemo".
     */
    @Override
    public String a0() {
        z0.c().e();
        return z0.d().q(y0.N);
    }

    /**
     * Setter for "pickupDate" on y0.N.
     */
    @Override
    public void N6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.N, row.d(), true);
                return;
            }
            row.h().x(y0.N, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.N);
            return;
        }
        z0.d().e(y0.N, value);
    }

    /**
     * Getter for "saAppAddr" via y0.O.
     */
    @Override
    public String t0() {
        z0.c().e();
        return z0.d().q(y0.O);
    }

    /**
     * Setter for "saAppAddr" on y0.O, following the x3 branches.
     */
    @Override
    public void M6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.O, row.d(), true);
                return;
            }
            row.h().x(y0.O, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.O);
            return;
        }
        z0.d().e(y0.O, value);
    }

    /**
     * Getter for "ordStName" via y0.P. "ordStNameFilter" under y0.x0 is stored separately.
     */
    @Override
    public String P6() {
        z0.c().e();
        return z0.d().q(y0.P);
    }

    /**
     * Setter for "ordStName" on y0.P. It does not touch ordStNameFilter.
     */
    @Override
    public void P0(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.P, row.d(), true);
                return;
            }
            row.h().x(y0.P, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.P);
            return;
        }
        z0.d().e(y0.P, value);
    }

    /**
     * Getter for "readyCthYn" via y0.Q. It is a STRING column, not BOOLEAN.
     */
    @Override
    public String w0() {
        z0.c().e();
        return z0.d().q(y0.Q);
    }

    /**
     * Setter for "readyCthYn" on y0.Q.
     */
    @Override
    public void B2(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.Q, row.d(), true);
                return;
            }
            row.h().x(y0.Q, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.Q);
            return;
        }
        z0.d().e(y0.Q, value);
    }

    /**
     * Getter for "saLatY" via y0.R. Fb registers it as STRING, so the value is text and is not
     * parsed here.
     */
    @Override
    public String s1() {
        z0.c().e();
        return z0.d().q(y0.R);
    }

    /**
     * Setter for "saLatY" on y0.R. The text is stored without any range check.
     */
    @Override
    public void I2(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.R, row.d(), true);
                return;
            }
            row.h().x(y0.R, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.R);
            return;
        }
        z0.d().e(y0.R, value);
    }

    /**
     * Getter for "saLngX" via y0.S, also a STRING column.
     */
    @Override
    public String d4() {
        z0.c().e();
        return z0.d().q(y0.S);
    }

    /**
     * Setter for "saLngX" on y0.S.
     */
    @Override
    public void n8(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.S, row.d(), true);
                return;
            }
            row.h().x(y0.S, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.S);
            return;
        }
        z0.d().e(y0.S, value);
    }

    /**
     * Getter for "eaAddr10" via y0.T. It is a separate column from eaAddr5 and eaAddrStr.
     */
    @Override
    public String z7() {
        z0.c().e();
        return z0.d().q(y0.T);
    }

    /**
     * Setter for "eaAddr10" on y0.T.
     */
    @Override
    public void K7(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.T, row.d(), true);
                return;
            }
            row.h().x(y0.T, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.T);
            return;
        }
        z0.d().e(y0.T, value);
    }

    /**
     * Getter for "cthWkCode" via y0.U.
     */
    @Override
    public String y5() {
        z0.c().e();
        return z0.d().q(y0.U);
    }

    /**
     * Setter for "cthWkCode" on y0.U, following the x3 branches.
     */
    @Override
    public void Z3(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.U, row.d(), true);
                return;
            }
            row.h().x(y0.U, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.U);
            return;
        }
        z0.d().e(y0.U, value);
    }

    /**
     * Getter for "cthWkArrDate" via y0.V.
     */
    @Override
    public String s5() {
        z0.c().e();
        return z0.d().q(y0.V);
    }

    /**
     * Setter for "cthWkArrDate" on y0.V. The date text is stored as given.
     */
    @Override
    public void f4(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.V, row.d(), true);
                return;
            }
            row.h().x(y0.V, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.V);
            return;
        }
        z0.d().e(y0.V, value);
    }

    /**
     * Getter for "eaLatY" via y0.W, a STRING column.
     */
    @Override
    public String y8() {
        z0.c().e();
        return z0.d().q(y0.W);
    }

    /**
     * Setter for "eaLatY" on y0.W.
     */
    @Override
    public void V3(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.W, row.d(), true);
                return;
            }
            row.h().x(y0.W, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.W);
            return;
        }
        z0.d().e(y0.W, value);
    }

    /**
     * Getter for "eaLngX" via y0.X, a STRING column.
     */
    @Override
    public String b3() {
        z0.c().e();
        return z0.d().q(y0.X);
    }

    /**
     * Setter for "eaLngX" on y0.X.
     */
    @Override
    public void t1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.X, row.d(), true);
                return;
            }
            row.h().x(y0.X, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.X);
            return;
        }
        z0.d().e(y0.X, value);
    }

    /**
     * Getter for "cthWkTel" via y0.Y.
     */
    @Override
    public String r1() {
        z0.c().e();
        return z0.d().q(y0.Y);
    }

    /**
     * Setter for "cthWkTel" on y0.Y. Null goes to w or j.
     */
    @Override
    public void J3(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.Y, row.d(), true);
                return;
            }
            row.h().x(y0.Y, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.Y);
            return;
        }
        z0.d().e(y0.Y, value);
    }

    /**
     * Getter for "dvryMngType" via y0.Z.
     */
    @Override
    public String i3() {
        z0.c().e();
        return z0.d().q(y0.Z);
    }

    /**
     * Setter for "dvryMngType" on y0.Z.
     */
    @Override
    public void C6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.Z, row.d(), true);
                return;
            }
            row.h().x(y0.Z, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.Z);
            return;
        }
        z0.d().e(y0.Z, value);
    }

    /**
     * Getter for "ordMemo". The method named b0 reads y0.a0; the field y0.b0 belongs to
     * "chargeHistory".
     */
    @Override
    public String b0() {
        z0.c().e();
        return z0.d().q(y0.a0);
    }

    /**
     * Setter for "ordMemo" on y0.a0, following the x3 branches.
     */
    @Override
    public void V(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.a0, row.d(), true);
                return;
            }
            row.h().x(y0.a0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.a0);
            return;
        }
        z0.d().e(y0.a0, value);
    }

    /**
     * Getter for "chargeHistory" via y0.b0.
     */
    @Override
    public String j2() {
        z0.c().e();
        return z0.d().q(y0.b0);
    }

    /**
     * Setter for "chargeHistory" on y0.b0. Each call replaces the whole stored string.
     */
    @Override
    public void K1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.b0, row.d(), true);
                return;
            }
            row.h().x(y0.b0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.b0);
            return;
        }
        z0.d().e(y0.b0, value);
    }

    /**
     * Getter for "eaAddrStr" via y0.c0. "eaAddrStrFilter" under y0.y0 is a separate column.
     */
    @Override
    public String I1() {
        z0.c().e();
        return z0.d().q(y0.c0);
    }

    /**
     * Setter for "eaAddrStr" on y0.c0. It does not update eaAddrStrFilter.
     */
    @Override
    public void b2(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.c0, row.d(), true);
                return;
            }
            row.h().x(y0.c0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.c0);
            return;
        }
        z0.d().e(y0.c0, value);
    }

    /**
     * Getter named p for "dvryGrpType" via y0.d0.
     */
    @Override
    public String p() {
        z0.c().e();
        return z0.d().q(y0.d0);
    }

    /**
     * Setter named o for "dvryGrpType" on y0.d0. It is separate from the float read o used by v2.
     */
    @Override
    public void o(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.d0, row.d(), true);
                return;
            }
            row.h().x(y0.d0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.d0);
            return;
        }
        z0.d().e(y0.d0, value);
    }

    /**
     * Getter for "cthWkGoodsPayType" via y0.e0.
     */
    @Override
    public String p4() {
        z0.c().e();
        return z0.d().q(y0.e0);
    }

    /**
     * Setter for "cthWkGoodsPayType" on y0.e0.
     */
    @Override
    public void K4(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.e0, row.d(), true);
                return;
            }
            row.h().x(y0.e0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.e0);
            return;
        }
        z0.d().e(y0.e0, value);
    }

    /**
     * Getter for "ordHdCode" via y0.f0.
     */
    @Override
    public String p2() {
        z0.c().e();
        return z0.d().q(y0.f0);
    }

    /**
     * Setter for "ordHdCode" on y0.f0, following the x3 branches.
     */
    @Override
    public void q6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.f0, row.d(), true);
                return;
            }
            row.h().x(y0.f0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.f0);
            return;
        }
        z0.d().e(y0.f0, value);
    }

    /**
     * Getter for "cancelAjYn" via y0.g0. It is a STRING column.
     */
    @Override
    public String h5() {
        z0.c().e();
        return z0.d().q(y0.g0);
    }

    /**
     * Setter for "cancelAjYn" on y0.g0.
     */
    @Override
    public void V6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.g0, row.d(), true);
                return;
            }
            row.h().x(y0.g0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.g0);
            return;
        }
        z0.d().e(y0.g0, value);
    }

    /**
     * Getter for "dvryBrAddPrice" via y0.h0. Fb registers it as STRING, so the price is text.
     */
    @Override
    public String E0() {
        z0.c().e();
        return z0.d().q(y0.h0);
    }

    /**
     * Setter for "dvryBrAddPrice" on y0.h0. No numeric check is made.
     */
    @Override
    public void D3(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.h0, row.d(), true);
                return;
            }
            row.h().x(y0.h0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.h0);
            return;
        }
        z0.d().e(y0.h0, value);
    }

    /**
     * Getter for "dvryStAddPrice" via y0.i0, also a STRING column.
     */
    @Override
    public String m6() {
        z0.c().e();
        return z0.d().q(y0.i0);
    }

    /**
     * Setter for "dvryStAddPrice" on y0.i0.
     */
    @Override
    public void m5(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.i0, row.d(), true);
                return;
            }
            row.h().x(y0.i0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.i0);
            return;
        }
        z0.d().e(y0.i0, value);
    }

    /**
     * Getter for "penaltyAmt" via y0.j0.
     */
    @Override
    public String H1() {
        z0.c().e();
        return z0.d().q(y0.j0);
    }

    /**
     * Setter for "penaltyAmt" on y0.j0. The text is stored as given.
     */
    @Override
    public void F8(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.j0, row.d(), true);
                return;
            }
            row.h().x(y0.j0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.j0);
            return;
        }
        z0.d().e(y0.j0, value);
    }

    /**
     * Getter for "a3OrdNo" via y0.k0. It is an ordinary column, not the ordNo key under y0.f, so
     * it is never searched by the insert methods.
     */
    @Override
    public String d8() {
        z0.c().e();
        return z0.d().q(y0.k0);
    }

    /**
     * Setter for "a3OrdNo" on y0.k0. Unlike n for ordNo, it can change the value after creation.
     */
    @Override
    public void S2(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.k0, row.d(), true);
                return;
            }
            row.h().x(y0.k0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.k0);
            return;
        }
        z0.d().e(y0.k0, value);
    }

    /**
     * Getter for "locBrCode" via y0.l0.
     */
    @Override
    public String v6() {
        z0.c().e();
        return z0.d().q(y0.l0);
    }

    /**
     * Setter for "locBrCode" on y0.l0.
     */
    @Override
    public void X7(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.l0, row.d(), true);
                return;
            }
            row.h().x(y0.l0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.l0);
            return;
        }
        z0.d().e(y0.l0, value);
    }

    /**
     * Getter for "hubSaCode" via y0.m0.
     */
    @Override
    public String N4() {
        z0.c().e();
        return z0.d().q(y0.m0);
    }

    /**
     * Setter for "hubSaCode" on y0.m0, following the x3 branches.
     */
    @Override
    public void M1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.m0, row.d(), true);
                return;
            }
            row.h().x(y0.m0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.m0);
            return;
        }
        z0.d().e(y0.m0, value);
    }

    /**
     * Getter for "hubEaCode" via y0.n0.
     */
    @Override
    public String A7() {
        z0.c().e();
        return z0.d().q(y0.n0);
    }

    /**
     * Setter for "hubEaCode" on y0.n0.
     */
    @Override
    public void f5(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.n0, row.d(), true);
                return;
            }
            row.h().x(y0.n0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.n0);
            return;
        }
        z0.d().e(y0.n0, value);
    }

    /**
     * Getter for "readyChangeTimeDate" via y0.o0, the last string column before the numeric and
     * boolean ones.
     */
    @Override
    public String W7() {
        z0.c().e();
        return z0.d().q(y0.o0);
    }

    /**
     * Setter for "readyChangeTimeDate" on y0.o0.
     */
    @Override
    public void Q4(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.o0, row.d(), true);
                return;
            }
            row.h().x(y0.o0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.o0);
            return;
        }
        z0.d().e(y0.o0, value);
    }

    /**
     * Getter for "sortType" via y0.p0. The column is INTEGER and p returns a long that is cast to
     * int, so values outside the int range lose their high bits; for example 4294967297 (2^32 + 1)
     * comes back as 1.
     */
    @Override
    public int K5() {
        z0.c().e();
        return (int) z0.d().p(y0.p0);
    }

    /**
     * Setter for "sortType" on y0.p0. The int is widened to long for v or t, and no null branch
     * exists because the parameter is primitive.
     */
    @Override
    public void J1(int value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            row.h().v(y0.p0, row.d(), value, true);
            return;
        }
        z0.c().e();
        z0.d().t(y0.p0, value);
    }

    /**
     * Getter for "readyChangeDateMillis" via y0.q0. Unlike K5 and L4, it returns the long without
     * a cast, so the full range survives.
     */
    @Override
    public long J8() {
        z0.c().e();
        return z0.d().p(y0.q0);
    }

    /**
     * Setter for "readyChangeDateMillis" on y0.q0. It uses the same v and t calls as the int
     * setters.
     */
    @Override
    public void H2(long value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            row.h().v(y0.q0, row.d(), value, true);
            return;
        }
        z0.c().e();
        z0.d().t(y0.q0, value);
    }

    /**
     * Getter for "isDvryOrder" via y0.r0, read with n as a boolean.
     */
    @Override
    public boolean n0() {
        z0.c().e();
        return z0.d().n(y0.r0);
    }

    /**
     * Setter for "isDvryOrder" on y0.r0. It uses t on the table or l on the row, and has no null
     * branch.
     */
    @Override
    public void V1(boolean value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            row.h().t(y0.r0, row.d(), value, true);
            return;
        }
        z0.c().e();
        z0.d().l(y0.r0, value);
    }

    /**
     * Getter for "isDvryOrderShow" via y0.s0. It is stored independently of isDvryOrder.
     */
    @Override
    public boolean M5() {
        z0.c().e();
        return z0.d().n(y0.s0);
    }

    /**
     * Setter for "isDvryOrderShow" on y0.s0. It does not change isDvryOrder.
     */
    @Override
    public void N2(boolean value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            row.h().t(y0.s0, row.d(), value, true);
            return;
        }
        z0.c().e();
        z0.d().l(y0.s0, value);
    }

    /**
     * Getter for "ordServiceType" via y0.t0. As in K5, the long is cast to int, so only the low 32
     * bits are kept.
     */
    @Override
    public int L4() {
        z0.c().e();
        return (int) z0.d().p(y0.t0);
    }

    /**
     * Setter for "ordServiceType" on y0.t0. The int is widened to long before it is written.
     */
    @Override
    public void v4(int value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            row.h().v(y0.t0, row.d(), value, true);
            return;
        }
        z0.c().e();
        z0.d().t(y0.t0, value);
    }

    /**
     * Getter for "dvryShareType". The name suggests a type, but Fb registers the column as BOOLEAN
     * and M returns a boolean.
     */
    @Override
    public boolean M() {
        z0.c().e();
        return z0.d().n(y0.u0);
    }

    /**
     * Setter for "dvryShareType" on y0.u0, using the boolean calls t and l.
     */
    @Override
    public void d3(boolean value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            row.h().t(y0.u0, row.d(), value, true);
            return;
        }
        z0.c().e();
        z0.d().l(y0.u0, value);
    }

    /**
     * Getter for "ordSearchGubun" via y0.v0.
     */
    @Override
    public String g2() {
        z0.c().e();
        return z0.d().q(y0.v0);
    }

    /**
     * Setter for "ordSearchGubun" on y0.v0, following the x3 branches.
     */
    @Override
    public void f6(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.v0, row.d(), true);
                return;
            }
            row.h().x(y0.v0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.v0);
            return;
        }
        z0.d().e(y0.v0, value);
    }

    /**
     * Getter for "cthWkNameFilter" via y0.w0. It returns its own stored value and does not derive
     * it from cthWkName.
     */
    @Override
    public String J4() {
        z0.c().e();
        return z0.d().q(y0.w0);
    }

    /**
     * Setter for "cthWkNameFilter" on y0.w0. The caller must set it alongside cthWkName if the two
     * are meant to agree.
     */
    @Override
    public void U1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.w0, row.d(), true);
                return;
            }
            row.h().x(y0.w0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.w0);
            return;
        }
        z0.d().e(y0.w0, value);
    }

    /**
     * Getter for "ordStNameFilter" via y0.x0, stored separately from ordStName.
     */
    @Override
    public String Y7() {
        z0.c().e();
        return z0.d().q(y0.x0);
    }

    /**
     * Setter for "ordStNameFilter" on y0.x0.
     */
    @Override
    public void Q1(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.x0, row.d(), true);
                return;
            }
            row.h().x(y0.x0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.x0);
            return;
        }
        z0.d().e(y0.x0, value);
    }

    /**
     * Getter for "eaAddrStrFilter". y0.y0 reads the y0 key field inside the y0 instance of a.
     */
    @Override
    public String V2() {
        z0.c().e();
        return z0.d().q(y0.y0);
    }

    /**
     * Setter for "eaAddrStrFilter" on y0.y0. It is the last of the accessor pairs, in the same
     * order as Fb.
     */
    @Override
    public void D0(String value) {
        if (z0.e()) {
            if (!z0.b()) {
                return;
            }
            io.realm.internal.p row = z0.d();
            if (value == null) {
                row.h().w(y0.y0, row.d(), true);
                return;
            }
            row.h().x(y0.y0, row.d(), value, true);
            return;
        }
        z0.c().e();
        if (value == null) {
            z0.d().j(y0.y0);
            return;
        }
        z0.d().e(y0.y0, value);
    }

    /**
     * Returns the schema Fb built when the class was initialised. Callers get the shared instance,
     * not a copy.
     */
    public static OsObjectSchemaInfo Gb() {
        return A0;
    }

    /**
     * Builds a fresh a for the given schema on each call; nothing is cached here.
     */
    public static a Db(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Registers the 72 properties under "OrderDeliveryDB" in the same order as the fields of a.
     * STRING properties pass false as the last flag, while FLOAT, INTEGER and BOOLEAN pass true.
     * This matches the setters: the string setters carry a null branch, and the float, int, long
     * and boolean setters have none.
     */
    private static OsObjectSchemaInfo Fb() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("OrderDeliveryDB", 72, 0);
        // ordNo is the only property with true in either of the first two flags. Hb, Ib, Jb and Kb
        // look rows up by this column through a's field f.
        builder.a("ordNo", RealmFieldType.STRING, true, true, false);
        builder.a("ordTodayNo", RealmFieldType.STRING, false, false, false);
        builder.a("ordTypeCd", RealmFieldType.STRING, false, false, false);
        builder.a("ordStatusCd", RealmFieldType.STRING, false, false, false);
        builder.a("ordDate", RealmFieldType.STRING, false, false, false);
        builder.a("takeoutYn", RealmFieldType.STRING, false, false, false);
        builder.a("eaAddr5", RealmFieldType.STRING, false, false, false);
        builder.a("ordAmt", RealmFieldType.STRING, false, false, false);
        builder.a("srvAmt", RealmFieldType.STRING, false, false, false);
        builder.a("dvryAmt", RealmFieldType.STRING, false, false, false);
        // distance is the only FLOAT property. Hb through Kb write it unconditionally with
        // nativeSetFloat.
        builder.a("distance", RealmFieldType.FLOAT, false, false, true);
        builder.a("readyTime", RealmFieldType.STRING, false, false, false);
        builder.a("dvryCnt", RealmFieldType.STRING, false, false, false);
        builder.a("ordTodayAllNo", RealmFieldType.STRING, false, false, false);
        builder.a("ordCuTel", RealmFieldType.STRING, false, false, false);
        builder.a("payTypeCd", RealmFieldType.STRING, false, false, false);
        builder.a("tranType", RealmFieldType.STRING, false, false, false);
        builder.a("dvryExCharge", RealmFieldType.STRING, false, false, false);
        builder.a("ordPathCd", RealmFieldType.STRING, false, false, false);
        builder.a("ordStCode", RealmFieldType.STRING, false, false, false);
        builder.a("xyAccType", RealmFieldType.STRING, false, false, false);
        builder.a("chargeType", RealmFieldType.STRING, false, false, false);
        builder.a("endDate", RealmFieldType.STRING, false, false, false);
        builder.a("cancelDate", RealmFieldType.STRING, false, false, false);
        builder.a("ordBrCode", RealmFieldType.STRING, false, false, false);
        builder.a("cthBrCode", RealmFieldType.STRING, false, false, false);
        builder.a("cthWkName", RealmFieldType.STRING, false, false, false);
        builder.a("dvryTypeCd", RealmFieldType.STRING, false, false, false);
        builder.a("cthDate", RealmFieldType.STRING, false, false, false);
        builder.a("readyChangeDate", RealmFieldType.STRING, false, false, false);
        builder.a("cthDvryTypeCd", RealmFieldType.STRING, false, false, false);
        builder.a("dvryLockTime", RealmFieldType.STRING, false, false, false);
        builder.a("stDvryTypeCd", RealmFieldType.STRING, false, false, false);
        builder.a("cthStCode", RealmFieldType.STRING, false, false, false);
        builder.a("pickupDate", RealmFieldType.STRING, false, false, false);
        builder.a("saAppAddr", RealmFieldType.STRING, false, false, false);
        builder.a("ordStName", RealmFieldType.STRING, false, false, false);
        builder.a("readyCthYn", RealmFieldType.STRING, false, false, false);
        builder.a("saLatY", RealmFieldType.STRING, false, false, false);
        builder.a("saLngX", RealmFieldType.STRING, false, false, false);
        builder.a("eaAddr10", RealmFieldType.STRING, false, false, false);
        builder.a("cthWkCode", RealmFieldType.STRING, false, false, false);
        builder.a("cthWkArrDate", RealmFieldType.STRING, false, false, false);
        builder.a("eaLatY", RealmFieldType.STRING, false, false, false);
        builder.a("eaLngX", RealmFieldType.STRING, false, false, false);
        builder.a("cthWkTel", RealmFieldType.STRING, false, false, false);
        builder.a("dvryMngType", RealmFieldType.STRING, false, false, false);
        builder.a("ordMemo", RealmFieldType.STRING, false, false, false);
        builder.a("chargeHistory", RealmFieldType.STRING, false, false, false);
        builder.a("eaAddrStr", RealmFieldType.STRING, false, false, false);
        builder.a("dvryGrpType", RealmFieldType.STRING, false, false, false);
        builder.a("cthWkGoodsPayType", RealmFieldType.STRING, false, false, false);
        builder.a("ordHdCode", RealmFieldType.STRING, false, false, false);
        builder.a("cancelAjYn", RealmFieldType.STRING, false, false, false);
        builder.a("dvryBrAddPrice", RealmFieldType.STRING, false, false, false);
        builder.a("dvryStAddPrice", RealmFieldType.STRING, false, false, false);
        builder.a("penaltyAmt", RealmFieldType.STRING, false, false, false);
        builder.a("a3OrdNo", RealmFieldType.STRING, false, false, false);
        builder.a("locBrCode", RealmFieldType.STRING, false, false, false);
        builder.a("hubSaCode", RealmFieldType.STRING, false, false, false);
        builder.a("hubEaCode", RealmFieldType.STRING, false, false, false);
        builder.a("readyChangeTimeDate", RealmFieldType.STRING, false, false, false);
        // sortType and ordServiceType are INTEGER here but int in their accessors.
        // readyChangeDateMillis is INTEGER and long, so it alone keeps the full range.
        builder.a("sortType", RealmFieldType.INTEGER, false, false, true);
        builder.a("readyChangeDateMillis", RealmFieldType.INTEGER, false, false, true);
        // The three BOOLEAN columns are isDvryOrder, isDvryOrderShow and dvryShareType, read with
        // n and written with t or l.
        builder.a("isDvryOrder", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isDvryOrderShow", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("ordServiceType", RealmFieldType.INTEGER, false, false, true);
        builder.a("dvryShareType", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("ordSearchGubun", RealmFieldType.STRING, false, false, false);
        builder.a("cthWkNameFilter", RealmFieldType.STRING, false, false, false);
        builder.a("ordStNameFilter", RealmFieldType.STRING, false, false, false);
        builder.a("eaAddrStrFilter", RealmFieldType.STRING, false, false, false);
        // Returns the finished schema from builder.b(). A0 holds the only reference the class
        // keeps.
        return builder.b();
    }

    /**
     * Inserts one object into the realm's OrderDeliveryDB table, records object to row in cache,
     * and returns the row index. A proxy whose c() is non-null and whose X() equals realm.X()
     * returns its own row without writing. Otherwise the row is found or created by ordNo, string
     * columns are written only where the object's value is non-null, and distance plus the int,
     * long and boolean columns are always written.
     */
    public static long Hb(n realm, OrderDeliveryDB object, Map<u, Long> cache) {
        // The shortcut needs both checks. An object from another realm, or one whose c() is null,
        // falls through and is copied like a plain object.
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                return proxy.v5().d().d();
            }
        }
        // The table and column keys come from the realm passed in, not from the object, so the
        // object may belong to another realm or to none.
        Table table = realm.B0(OrderDeliveryDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(OrderDeliveryDB.class);
        long pkColumnIndex = columnInfo.f;
        // L() is read through the object's own getter, so for a proxy of another realm the key
        // comes from that realm's row.
        String primaryKeyValue = object.L();
        long rowIndex;
        // A null key is searched with nativeFindFirstNull rather than passed to the string search,
        // so a stored null key is matched like any other.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, and only then is a row created with the key already set. A
        // found row leads instead to Table.z with the key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // duplicate primary key
            Table.z(primaryKeyValue);
        }
        // The row index goes into the cache before the columns are written.
        cache.put(object, rowIndex);
        String ordTodayNo = object.T5();
        // Null strings are skipped rather than written, so on a found row any earlier value in
        // that column remains; Jb differs here by writing null.
        if (ordTodayNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, ordTodayNo, false);
        }
        String ordTypeCd = object.N0();
        if (ordTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, ordTypeCd, false);
        }
        String ordStatusCd = object.O();
        if (ordStatusCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, ordStatusCd, false);
        }
        String ordDate = object.M2();
        if (ordDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, ordDate, false);
        }
        String takeoutYn = object.T7();
        if (takeoutYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, takeoutYn, false);
        }
        String eaAddr5 = object.W3();
        if (eaAddr5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, eaAddr5, false);
        }
        String ordAmt = object.c7();
        if (ordAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, ordAmt, false);
        }
        String srvAmt = object.A6();
        if (srvAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, srvAmt, false);
        }
        String dvryAmt = object.L3();
        if (dvryAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryAmt, false);
        }
        // distance has no null case and is written every time, between the dvryAmt and readyTime
        // strings.
        Table.nativeSetFloat(tableNativePtr, columnInfo.p, rowIndex, object.v2(), false);
        String readyTime = object.z();
        if (readyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, readyTime, false);
        }
        String dvryCnt = object.A0();
        if (dvryCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, dvryCnt, false);
        }
        String ordTodayAllNo = object.h2();
        if (ordTodayAllNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, ordTodayAllNo, false);
        }
        String ordCuTel = object.J6();
        if (ordCuTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, ordCuTel, false);
        }
        String payTypeCd = object.i2();
        if (payTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, payTypeCd, false);
        }
        String tranType = object.r();
        if (tranType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, tranType, false);
        }
        String dvryExCharge = object.I7();
        if (dvryExCharge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, dvryExCharge, false);
        }
        String ordPathCd = object.T6();
        if (ordPathCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, ordPathCd, false);
        }
        String ordStCode = object.v8();
        if (ordStCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, ordStCode, false);
        }
        String xyAccType = object.P4();
        if (xyAccType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, xyAccType, false);
        }
        String chargeType = object.l8();
        if (chargeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, chargeType, false);
        }
        String endDate = object.B3();
        if (endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, endDate, false);
        }
        String cancelDate = object.e1();
        if (cancelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, cancelDate, false);
        }
        String ordBrCode = object.e0();
        if (ordBrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, ordBrCode, false);
        }
        String cthBrCode = object.Z0();
        if (cthBrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, cthBrCode, false);
        }
        String cthWkName = object.k6();
        if (cthWkName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, cthWkName, false);
        }
        String dvryTypeCd = object.c();
        if (dvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, dvryTypeCd, false);
        }
        String cthDate = object.l0();
        if (cthDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, cthDate, false);
        }
        String readyChangeDate = object.a2();
        if (readyChangeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, readyChangeDate, false);
        }
        String cthDvryTypeCd = object.u7();
        if (cthDvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, cthDvryTypeCd, false);
        }
        String dvryLockTime = object.x5();
        if (dvryLockTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, dvryLockTime, false);
        }
        String stDvryTypeCd = object.X2();
        if (stDvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, stDvryTypeCd, false);
        }
        String cthStCode = object.N1();
        if (cthStCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, cthStCode, false);
        }
        String pickupDate = object.a0();
        if (pickupDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, pickupDate, false);
        }
        String saAppAddr = object.t0();
        if (saAppAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, saAppAddr, false);
        }
        String ordStName = object.P6();
        if (ordStName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, ordStName, false);
        }
        String readyCthYn = object.w0();
        if (readyCthYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, readyCthYn, false);
        }
        String saLatY = object.s1();
        if (saLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, saLatY, false);
        }
        String saLngX = object.d4();
        if (saLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.S, rowIndex, saLngX, false);
        }
        String eaAddr10 = object.z7();
        if (eaAddr10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, eaAddr10, false);
        }
        String cthWkCode = object.y5();
        if (cthWkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, cthWkCode, false);
        }
        String cthWkArrDate = object.s5();
        if (cthWkArrDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, cthWkArrDate, false);
        }
        String eaLatY = object.y8();
        if (eaLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.W, rowIndex, eaLatY, false);
        }
        String eaLngX = object.b3();
        if (eaLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, eaLngX, false);
        }
        String cthWkTel = object.r1();
        if (cthWkTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, cthWkTel, false);
        }
        String dvryMngType = object.i3();
        if (dvryMngType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, dvryMngType, false);
        }
        String ordMemo = object.b0();
        if (ordMemo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, ordMemo, false);
        }
        String chargeHistory = object.j2();
        if (chargeHistory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, chargeHistory, false);
        }
        String eaAddrStr = object.I1();
        if (eaAddrStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c0, rowIndex, eaAddrStr, false);
        }
        String dvryGrpType = object.p();
        if (dvryGrpType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, dvryGrpType, false);
        }
        String cthWkGoodsPayType = object.p4();
        if (cthWkGoodsPayType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, cthWkGoodsPayType, false);
        }
        String ordHdCode = object.p2();
        if (ordHdCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f0, rowIndex, ordHdCode, false);
        }
        String cancelAjYn = object.h5();
        if (cancelAjYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, cancelAjYn, false);
        }
        String dvryBrAddPrice = object.E0();
        if (dvryBrAddPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, dvryBrAddPrice, false);
        }
        String dvryStAddPrice = object.m6();
        if (dvryStAddPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, dvryStAddPrice, false);
        }
        String penaltyAmt = object.H1();
        if (penaltyAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, penaltyAmt, false);
        }
        String a3OrdNo = object.d8();
        if (a3OrdNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, a3OrdNo, false);
        }
        String locBrCode = object.v6();
        if (locBrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, locBrCode, false);
        }
        String hubSaCode = object.N4();
        if (hubSaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, hubSaCode, false);
        }
        String hubEaCode = object.A7();
        if (hubEaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n0, rowIndex, hubEaCode, false);
        }
        String readyChangeTimeDate = object.W7();
        if (readyChangeTimeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, readyChangeTimeDate, false);
        }
        // The six primitive columns are written without a null check because their getters return
        // primitives; K5 and L4 are widened from int here.
        Table.nativeSetLong(tableNativePtr, columnInfo.p0, rowIndex, object.K5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q0, rowIndex, object.J8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r0, rowIndex, object.n0(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s0, rowIndex, object.M5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t0, rowIndex, object.L4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u0, rowIndex, object.M(), false);
        String ordSearchGubun = object.g2();
        if (ordSearchGubun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v0, rowIndex, ordSearchGubun, false);
        }
        String cthWkNameFilter = object.J4();
        if (cthWkNameFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w0, rowIndex, cthWkNameFilter, false);
        }
        String ordStNameFilter = object.Y7();
        if (ordStNameFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x0, rowIndex, ordStNameFilter, false);
        }
        String eaAddrStrFilter = object.V2();
        if (eaAddrStrFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y0, rowIndex, eaAddrStrFilter, false);
        }
        // Returns the row that was created, or found by ordNo, for this object.
        return rowIndex;
    }

    /**
     * Batch form of Hb over an iterator. The table and key lookups are shared by all objects, and
     * nothing is returned; each object's row index is left in cache. Objects already in cache are
     * skipped entirely, so an object that appears twice in the iterator is written once.
     */
    public static void Ib(n realm, Iterator<? extends u> objects, Map<u, Long> cache) {
        Table table = realm.B0(OrderDeliveryDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(OrderDeliveryDB.class);
        long pkColumnIndex = columnInfo.f;
        OrderDeliveryDB object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any u that is not an
            // OrderDeliveryDB.
            object = (OrderDeliveryDB) objects.next();
            // cache may already hold entries from the caller, and any object it maps is left
            // untouched.
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.n) {
                    io.realm.internal.n proxy = (io.realm.internal.n) object;
                    if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                        // A record already held by this realm is only recorded with its own row;
                        // continue skips every column write for it.
                        cache.put(object, proxy.v5().d().d());
                        continue;
                    }
                }
                // Same lookup as Hb. Two different objects in one batch with the same ordNo are
                // both looked up, and the second finds the row the first created.
                String primaryKeyValue = object.L();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Creation happens only on -1. For a key already in the table, including one
                // created earlier in this same batch, Table.z is called with the key.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // duplicate primary key
                    Table.z(primaryKeyValue);
                }
                // The entry is recorded before the columns are written, as in Hb.
                cache.put(object, rowIndex);
                String ordTodayNo = object.T5();
                if (ordTodayNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, ordTodayNo, false);
                }
                String ordTypeCd = object.N0();
                if (ordTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, ordTypeCd, false);
                }
                String ordStatusCd = object.O();
                if (ordStatusCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, ordStatusCd, false);
                }
                String ordDate = object.M2();
                if (ordDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, ordDate, false);
                }
                String takeoutYn = object.T7();
                if (takeoutYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, takeoutYn, false);
                }
                String eaAddr5 = object.W3();
                if (eaAddr5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, eaAddr5, false);
                }
                String ordAmt = object.c7();
                if (ordAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, ordAmt, false);
                }
                String srvAmt = object.A6();
                if (srvAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, srvAmt, false);
                }
                String dvryAmt = object.L3();
                if (dvryAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryAmt, false);
                }
                // distance is always written, as in Hb.
                Table.nativeSetFloat(tableNativePtr, columnInfo.p, rowIndex, object.v2(), false);
                String readyTime = object.z();
                if (readyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, readyTime, false);
                }
                String dvryCnt = object.A0();
                if (dvryCnt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, dvryCnt, false);
                }
                String ordTodayAllNo = object.h2();
                if (ordTodayAllNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, ordTodayAllNo, false);
                }
                String ordCuTel = object.J6();
                if (ordCuTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, ordCuTel, false);
                }
                String payTypeCd = object.i2();
                if (payTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, payTypeCd, false);
                }
                String tranType = object.r();
                if (tranType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, tranType, false);
                }
                String dvryExCharge = object.I7();
                if (dvryExCharge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, dvryExCharge, false);
                }
                String ordPathCd = object.T6();
                if (ordPathCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, ordPathCd, false);
                }
                String ordStCode = object.v8();
                if (ordStCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, ordStCode, false);
                }
                String xyAccType = object.P4();
                if (xyAccType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, xyAccType, false);
                }
                String chargeType = object.l8();
                if (chargeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, chargeType, false);
                }
                String endDate = object.B3();
                if (endDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, endDate, false);
                }
                String cancelDate = object.e1();
                if (cancelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, cancelDate, false);
                }
                String ordBrCode = object.e0();
                if (ordBrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, ordBrCode, false);
                }
                String cthBrCode = object.Z0();
                if (cthBrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, cthBrCode, false);
                }
                String cthWkName = object.k6();
                if (cthWkName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, cthWkName, false);
                }
                String dvryTypeCd = object.c();
                if (dvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, dvryTypeCd, false);
                }
                String cthDate = object.l0();
                if (cthDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, cthDate, false);
                }
                String readyChangeDate = object.a2();
                if (readyChangeDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, readyChangeDate, false);
                }
                String cthDvryTypeCd = object.u7();
                if (cthDvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, cthDvryTypeCd, false);
                }
                String dvryLockTime = object.x5();
                if (dvryLockTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, dvryLockTime, false);
                }
                String stDvryTypeCd = object.X2();
                if (stDvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, stDvryTypeCd, false);
                }
                String cthStCode = object.N1();
                if (cthStCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, cthStCode, false);
                }
                String pickupDate = object.a0();
                if (pickupDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, pickupDate, false);
                }
                String saAppAddr = object.t0();
                if (saAppAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, saAppAddr, false);
                }
                String ordStName = object.P6();
                if (ordStName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, ordStName, false);
                }
                String readyCthYn = object.w0();
                if (readyCthYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, readyCthYn, false);
                }
                String saLatY = object.s1();
                if (saLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, saLatY, false);
                }
                String saLngX = object.d4();
                if (saLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.S, rowIndex, saLngX, false);
                }
                String eaAddr10 = object.z7();
                if (eaAddr10 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, eaAddr10, false);
                }
                String cthWkCode = object.y5();
                if (cthWkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, cthWkCode, false);
                }
                String cthWkArrDate = object.s5();
                if (cthWkArrDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, cthWkArrDate, false);
                }
                String eaLatY = object.y8();
                if (eaLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.W, rowIndex, eaLatY, false);
                }
                String eaLngX = object.b3();
                if (eaLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, eaLngX, false);
                }
                String cthWkTel = object.r1();
                if (cthWkTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, cthWkTel, false);
                }
                String dvryMngType = object.i3();
                if (dvryMngType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, dvryMngType, false);
                }
                String ordMemo = object.b0();
                if (ordMemo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, ordMemo, false);
                }
                String chargeHistory = object.j2();
                if (chargeHistory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, chargeHistory, false);
                }
                String eaAddrStr = object.I1();
                if (eaAddrStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c0, rowIndex, eaAddrStr, false);
                }
                String dvryGrpType = object.p();
                if (dvryGrpType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, dvryGrpType, false);
                }
                String cthWkGoodsPayType = object.p4();
                if (cthWkGoodsPayType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, cthWkGoodsPayType, false);
                }
                String ordHdCode = object.p2();
                if (ordHdCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f0, rowIndex, ordHdCode, false);
                }
                String cancelAjYn = object.h5();
                if (cancelAjYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, cancelAjYn, false);
                }
                String dvryBrAddPrice = object.E0();
                if (dvryBrAddPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, dvryBrAddPrice, false);
                }
                String dvryStAddPrice = object.m6();
                if (dvryStAddPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, dvryStAddPrice, false);
                }
                String penaltyAmt = object.H1();
                if (penaltyAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, penaltyAmt, false);
                }
                String a3OrdNo = object.d8();
                if (a3OrdNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, a3OrdNo, false);
                }
                String locBrCode = object.v6();
                if (locBrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, locBrCode, false);
                }
                String hubSaCode = object.N4();
                if (hubSaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, hubSaCode, false);
                }
                String hubEaCode = object.A7();
                if (hubEaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n0, rowIndex, hubEaCode, false);
                }
                String readyChangeTimeDate = object.W7();
                if (readyChangeTimeDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, readyChangeTimeDate, false);
                }
                // Primitive columns are written for every object that reaches this point, whatever
                // their values.
                Table.nativeSetLong(tableNativePtr, columnInfo.p0, rowIndex, object.K5(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.q0, rowIndex, object.J8(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r0, rowIndex, object.n0(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s0, rowIndex, object.M5(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.t0, rowIndex, object.L4(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u0, rowIndex, object.M(), false);
                String ordSearchGubun = object.g2();
                if (ordSearchGubun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v0, rowIndex, ordSearchGubun, false);
                }
                String cthWkNameFilter = object.J4();
                if (cthWkNameFilter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w0, rowIndex, cthWkNameFilter, false);
                }
                String ordStNameFilter = object.Y7();
                if (ordStNameFilter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x0, rowIndex, ordStNameFilter, false);
                }
                String eaAddrStrFilter = object.V2();
                if (eaAddrStrFilter != null) {
                    // Last write for an object; the loop then moves to the next element of the
                    // iterator.
                    Table.nativeSetString(tableNativePtr, columnInfo.y0, rowIndex, eaAddrStrFilter, false);
                }
            }
        }
    }

    /**
     * Insert-or-update for one object. Unlike Hb, it does not call Table.z when ordNo already
     * exists, and every string column is written, with nativeSetNull for a null value. The row
     * therefore ends up matching the object rather than keeping old values.
     */
    public static long Jb(n realm, OrderDeliveryDB object, Map<u, Long> cache) {
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            // Same shortcut as Hb: a record already held by this realm returns its own row and is
            // not rewritten.
            if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                return proxy.v5().d().d();
            }
        }
        Table table = realm.B0(OrderDeliveryDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(OrderDeliveryDB.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.L();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is reused without any extra call; this is what lets Jb overwrite an existing
        // record that has the same ordNo.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before any column write, as in Hb.
        cache.put(object, rowIndex);
        String ordTodayNo = object.T5();
        if (ordTodayNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, ordTodayNo, false);
        } else {
            // Writing null here clears whatever the found row held in this column, where Hb would
            // have left the old string in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String ordTypeCd = object.N0();
        if (ordTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, ordTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String ordStatusCd = object.O();
        if (ordStatusCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, ordStatusCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String ordDate = object.M2();
        if (ordDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, ordDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String takeoutYn = object.T7();
        if (takeoutYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, takeoutYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String eaAddr5 = object.W3();
        if (eaAddr5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, eaAddr5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String ordAmt = object.c7();
        if (ordAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, ordAmt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String srvAmt = object.A6();
        if (srvAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, srvAmt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String dvryAmt = object.L3();
        if (dvryAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryAmt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        // distance is written unconditionally, as in the other insert methods.
        Table.nativeSetFloat(tableNativePtr, columnInfo.p, rowIndex, object.v2(), false);
        String readyTime = object.z();
        if (readyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, readyTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String dvryCnt = object.A0();
        if (dvryCnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, dvryCnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String ordTodayAllNo = object.h2();
        if (ordTodayAllNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, ordTodayAllNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String ordCuTel = object.J6();
        if (ordCuTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, ordCuTel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String payTypeCd = object.i2();
        if (payTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, payTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String tranType = object.r();
        if (tranType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, tranType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String dvryExCharge = object.I7();
        if (dvryExCharge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, dvryExCharge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        String ordPathCd = object.T6();
        if (ordPathCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, ordPathCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String ordStCode = object.v8();
        if (ordStCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, ordStCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String xyAccType = object.P4();
        if (xyAccType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, xyAccType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        String chargeType = object.l8();
        if (chargeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, chargeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        String endDate = object.B3();
        if (endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
        }
        String cancelDate = object.e1();
        if (cancelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, cancelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        String ordBrCode = object.e0();
        if (ordBrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, ordBrCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        String cthBrCode = object.Z0();
        if (cthBrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, cthBrCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String cthWkName = object.k6();
        if (cthWkName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, cthWkName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String dvryTypeCd = object.c();
        if (dvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, dvryTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String cthDate = object.l0();
        if (cthDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, cthDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String readyChangeDate = object.a2();
        if (readyChangeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, readyChangeDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String cthDvryTypeCd = object.u7();
        if (cthDvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, cthDvryTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        String dvryLockTime = object.x5();
        if (dvryLockTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, dvryLockTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        String stDvryTypeCd = object.X2();
        if (stDvryTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, stDvryTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        String cthStCode = object.N1();
        if (cthStCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, cthStCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
        }
        String pickupDate = object.a0();
        if (pickupDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, pickupDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
        }
        String saAppAddr = object.t0();
        if (saAppAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, saAppAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.O, rowIndex, false);
        }
        String ordStName = object.P6();
        if (ordStName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, ordStName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
        }
        String readyCthYn = object.w0();
        if (readyCthYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, readyCthYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
        }
        String saLatY = object.s1();
        if (saLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, saLatY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
        }
        String saLngX = object.d4();
        if (saLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.S, rowIndex, saLngX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.S, rowIndex, false);
        }
        String eaAddr10 = object.z7();
        if (eaAddr10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, eaAddr10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
        }
        String cthWkCode = object.y5();
        if (cthWkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, cthWkCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
        }
        String cthWkArrDate = object.s5();
        if (cthWkArrDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, cthWkArrDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
        }
        String eaLatY = object.y8();
        if (eaLatY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.W, rowIndex, eaLatY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.W, rowIndex, false);
        }
        String eaLngX = object.b3();
        if (eaLngX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, eaLngX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.X, rowIndex, false);
        }
        String cthWkTel = object.r1();
        if (cthWkTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, cthWkTel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
        }
        String dvryMngType = object.i3();
        if (dvryMngType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, dvryMngType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
        }
        String ordMemo = object.b0();
        if (ordMemo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, ordMemo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
        }
        String chargeHistory = object.j2();
        if (chargeHistory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, chargeHistory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
        }
        String eaAddrStr = object.I1();
        if (eaAddrStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c0, rowIndex, eaAddrStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c0, rowIndex, false);
        }
        String dvryGrpType = object.p();
        if (dvryGrpType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, dvryGrpType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d0, rowIndex, false);
        }
        String cthWkGoodsPayType = object.p4();
        if (cthWkGoodsPayType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, cthWkGoodsPayType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
        }
        String ordHdCode = object.p2();
        if (ordHdCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f0, rowIndex, ordHdCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f0, rowIndex, false);
        }
        String cancelAjYn = object.h5();
        if (cancelAjYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, cancelAjYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g0, rowIndex, false);
        }
        String dvryBrAddPrice = object.E0();
        if (dvryBrAddPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, dvryBrAddPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h0, rowIndex, false);
        }
        String dvryStAddPrice = object.m6();
        if (dvryStAddPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, dvryStAddPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i0, rowIndex, false);
        }
        String penaltyAmt = object.H1();
        if (penaltyAmt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, penaltyAmt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j0, rowIndex, false);
        }
        String a3OrdNo = object.d8();
        if (a3OrdNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, a3OrdNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k0, rowIndex, false);
        }
        String locBrCode = object.v6();
        if (locBrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, locBrCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l0, rowIndex, false);
        }
        String hubSaCode = object.N4();
        if (hubSaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, hubSaCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m0, rowIndex, false);
        }
        String hubEaCode = object.A7();
        if (hubEaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n0, rowIndex, hubEaCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n0, rowIndex, false);
        }
        String readyChangeTimeDate = object.W7();
        if (readyChangeTimeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, readyChangeTimeDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o0, rowIndex, false);
        }
        // The primitive columns are written the same way as in Hb, so only the string columns
        // differ between the two methods.
        Table.nativeSetLong(tableNativePtr, columnInfo.p0, rowIndex, object.K5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q0, rowIndex, object.J8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r0, rowIndex, object.n0(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s0, rowIndex, object.M5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t0, rowIndex, object.L4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u0, rowIndex, object.M(), false);
        String ordSearchGubun = object.g2();
        if (ordSearchGubun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v0, rowIndex, ordSearchGubun, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v0, rowIndex, false);
        }
        String cthWkNameFilter = object.J4();
        if (cthWkNameFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w0, rowIndex, cthWkNameFilter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w0, rowIndex, false);
        }
        String ordStNameFilter = object.Y7();
        if (ordStNameFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x0, rowIndex, ordStNameFilter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x0, rowIndex, false);
        }
        String eaAddrStrFilter = object.V2();
        if (eaAddrStrFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y0, rowIndex, eaAddrStrFilter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y0, rowIndex, false);
        }
        // Returns the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of Jb. It walks the iterator, skips objects already in cache, and records
     * same-realm records with their own row. Every other object has its row found or created by
     * ordNo and all its columns overwritten, nulls included.
     */
    public static void Kb(n realm, Iterator<? extends u> objects, Map<u, Long> cache) {
        Table table = realm.B0(OrderDeliveryDB.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(OrderDeliveryDB.class);
        long pkColumnIndex = columnInfo.f;
        OrderDeliveryDB object = null;
        while (objects.hasNext()) {
            object = (OrderDeliveryDB) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.n) {
                    io.realm.internal.n proxy = (io.realm.internal.n) object;
                    // For a record of this realm only the cache entry is added; its row is not
                    // rewritten.
                    if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                        cache.put(object, proxy.v5().d().d());
                        continue;
                    }
                }
                String primaryKeyValue = object.L();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // There is no Table.z call here. If two objects in one batch share an ordNo, the
                // first creates the row, the second finds it, and the second's values overwrite
                // the first's.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String ordTodayNo = object.T5();
                if (ordTodayNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, ordTodayNo, false);
                } else {
                    // Null strings are written as null, so an earlier object in the batch with the
                    // same key does not leave its strings behind.
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String ordTypeCd = object.N0();
                if (ordTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, ordTypeCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String ordStatusCd = object.O();
                if (ordStatusCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, ordStatusCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String ordDate = object.M2();
                if (ordDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, ordDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String takeoutYn = object.T7();
                if (takeoutYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, takeoutYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String eaAddr5 = object.W3();
                if (eaAddr5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, eaAddr5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String ordAmt = object.c7();
                if (ordAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, ordAmt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String srvAmt = object.A6();
                if (srvAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, srvAmt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String dvryAmt = object.L3();
                if (dvryAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, dvryAmt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                // distance is always written, whatever its value.
                Table.nativeSetFloat(tableNativePtr, columnInfo.p, rowIndex, object.v2(), false);
                String readyTime = object.z();
                if (readyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, readyTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
                String dvryCnt = object.A0();
                if (dvryCnt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, dvryCnt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                String ordTodayAllNo = object.h2();
                if (ordTodayAllNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, ordTodayAllNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                }
                String ordCuTel = object.J6();
                if (ordCuTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, ordCuTel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                String payTypeCd = object.i2();
                if (payTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, payTypeCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                }
                String tranType = object.r();
                if (tranType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, tranType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                }
                String dvryExCharge = object.I7();
                if (dvryExCharge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, dvryExCharge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
                }
                String ordPathCd = object.T6();
                if (ordPathCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, ordPathCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                }
                String ordStCode = object.v8();
                if (ordStCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, ordStCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                }
                String xyAccType = object.P4();
                if (xyAccType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, xyAccType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
                }
                String chargeType = object.l8();
                if (chargeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, chargeType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
                }
                String endDate = object.B3();
                if (endDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, endDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
                }
                String cancelDate = object.e1();
                if (cancelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, cancelDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
                }
                String ordBrCode = object.e0();
                if (ordBrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, ordBrCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
                }
                String cthBrCode = object.Z0();
                if (cthBrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, cthBrCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
                }
                String cthWkName = object.k6();
                if (cthWkName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, cthWkName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
                }
                String dvryTypeCd = object.c();
                if (dvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, dvryTypeCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
                }
                String cthDate = object.l0();
                if (cthDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, cthDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
                }
                String readyChangeDate = object.a2();
                if (readyChangeDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, readyChangeDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                }
                String cthDvryTypeCd = object.u7();
                if (cthDvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, cthDvryTypeCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                }
                String dvryLockTime = object.x5();
                if (dvryLockTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, dvryLockTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
                }
                String stDvryTypeCd = object.X2();
                if (stDvryTypeCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, stDvryTypeCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
                }
                String cthStCode = object.N1();
                if (cthStCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, cthStCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
                }
                String pickupDate = object.a0();
                if (pickupDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.N, rowIndex, pickupDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
                }
                String saAppAddr = object.t0();
                if (saAppAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, saAppAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.O, rowIndex, false);
                }
                String ordStName = object.P6();
                if (ordStName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, ordStName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
                }
                String readyCthYn = object.w0();
                if (readyCthYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, readyCthYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
                }
                String saLatY = object.s1();
                if (saLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, saLatY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
                }
                String saLngX = object.d4();
                if (saLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.S, rowIndex, saLngX, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.S, rowIndex, false);
                }
                String eaAddr10 = object.z7();
                if (eaAddr10 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, eaAddr10, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
                }
                String cthWkCode = object.y5();
                if (cthWkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.U, rowIndex, cthWkCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
                }
                String cthWkArrDate = object.s5();
                if (cthWkArrDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, cthWkArrDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
                }
                String eaLatY = object.y8();
                if (eaLatY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.W, rowIndex, eaLatY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.W, rowIndex, false);
                }
                String eaLngX = object.b3();
                if (eaLngX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.X, rowIndex, eaLngX, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.X, rowIndex, false);
                }
                String cthWkTel = object.r1();
                if (cthWkTel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, cthWkTel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
                }
                String dvryMngType = object.i3();
                if (dvryMngType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, dvryMngType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
                }
                String ordMemo = object.b0();
                if (ordMemo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, ordMemo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
                }
                String chargeHistory = object.j2();
                if (chargeHistory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, chargeHistory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
                }
                String eaAddrStr = object.I1();
                if (eaAddrStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c0, rowIndex, eaAddrStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c0, rowIndex, false);
                }
                String dvryGrpType = object.p();
                if (dvryGrpType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, dvryGrpType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d0, rowIndex, false);
                }
                String cthWkGoodsPayType = object.p4();
                if (cthWkGoodsPayType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, cthWkGoodsPayType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
                }
                String ordHdCode = object.p2();
                if (ordHdCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f0, rowIndex, ordHdCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f0, rowIndex, false);
                }
                String cancelAjYn = object.h5();
                if (cancelAjYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, cancelAjYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g0, rowIndex, false);
                }
                String dvryBrAddPrice = object.E0();
                if (dvryBrAddPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, dvryBrAddPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h0, rowIndex, false);
                }
                String dvryStAddPrice = object.m6();
                if (dvryStAddPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, dvryStAddPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i0, rowIndex, false);
                }
                String penaltyAmt = object.H1();
                if (penaltyAmt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, penaltyAmt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j0, rowIndex, false);
                }
                String a3OrdNo = object.d8();
                if (a3OrdNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, a3OrdNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k0, rowIndex, false);
                }
                String locBrCode = object.v6();
                if (locBrCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, locBrCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l0, rowIndex, false);
                }
                String hubSaCode = object.N4();
                if (hubSaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, hubSaCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m0, rowIndex, false);
                }
                String hubEaCode = object.A7();
                if (hubEaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n0, rowIndex, hubEaCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n0, rowIndex, false);
                }
                String readyChangeTimeDate = object.W7();
                if (readyChangeTimeDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, readyChangeTimeDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o0, rowIndex, false);
                }
                // The primitive columns are written unconditionally, as in the other three insert
                // methods.
                Table.nativeSetLong(tableNativePtr, columnInfo.p0, rowIndex, object.K5(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.q0, rowIndex, object.J8(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r0, rowIndex, object.n0(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s0, rowIndex, object.M5(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.t0, rowIndex, object.L4(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u0, rowIndex, object.M(), false);
                String ordSearchGubun = object.g2();
                if (ordSearchGubun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v0, rowIndex, ordSearchGubun, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v0, rowIndex, false);
                }
                String cthWkNameFilter = object.J4();
                if (cthWkNameFilter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w0, rowIndex, cthWkNameFilter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.w0, rowIndex, false);
                }
                String ordStNameFilter = object.Y7();
                if (ordStNameFilter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x0, rowIndex, ordStNameFilter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.x0, rowIndex, false);
                }
                String eaAddrStrFilter = object.V2();
                if (eaAddrStrFilter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y0, rowIndex, eaAddrStrFilter, false);
                } else {
                    // Last write for an object before the loop moves on.
                    Table.nativeSetNull(tableNativePtr, columnInfo.y0, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged OrderDeliveryDB copy of realmObject, giving up when currentDepth exceeds
     * maxDepth. cache maps each source to the depth it was copied at and the copy itself. A source
     * seen again returns the same copy, unless it is now met at a shallower depth, in which case
     * that copy is refilled and its depth lowered.
     */
    public static OrderDeliveryDB Eb(OrderDeliveryDB realmObject, int currentDepth, int maxDepth, Map<u, io.realm.internal.n.a<u>> cache) {
        // For example, with maxDepth 1 a call at depth 2 returns null without touching cache, and
        // a null source returns null at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.n.a<u> cachedObject = cache.get(realmObject);
        OrderDeliveryDB unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderDeliveryDB();
            // The new copy enters cache before its fields are filled.
            cache.put(realmObject, new io.realm.internal.n.a<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (OrderDeliveryDB) cachedObject.b;
            }
            unmanagedObject = (OrderDeliveryDB) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Values are copied getter to setter. On the unmanaged copy this calls OrderDeliveryDB's
        // own n, not the p0 override that throws or ignores the value.
        unmanagedObject.n(realmObject.L());
        unmanagedObject.x3(realmObject.T5());
        unmanagedObject.Q6(realmObject.N0());
        unmanagedObject.g0(realmObject.O());
        unmanagedObject.p8(realmObject.M2());
        unmanagedObject.O4(realmObject.T7());
        unmanagedObject.H7(realmObject.W3());
        unmanagedObject.n5(realmObject.c7());
        unmanagedObject.c6(realmObject.A6());
        unmanagedObject.p1(realmObject.L3());
        // distance, and further down the int, long and boolean properties, are copied as
        // primitives; K5 and L4 have already narrowed their values to int.
        unmanagedObject.H5(realmObject.v2());
        unmanagedObject.q(realmObject.z());
        unmanagedObject.x8(realmObject.A0());
        unmanagedObject.O2(realmObject.h2());
        unmanagedObject.G0(realmObject.J6());
        unmanagedObject.q5(realmObject.i2());
        unmanagedObject.A(realmObject.r());
        unmanagedObject.Y(realmObject.I7());
        unmanagedObject.U5(realmObject.T6());
        unmanagedObject.Z5(realmObject.v8());
        unmanagedObject.S1(realmObject.P4());
        unmanagedObject.u5(realmObject.l8());
        unmanagedObject.o1(realmObject.B3());
        unmanagedObject.u8(realmObject.e1());
        unmanagedObject.e3(realmObject.e0());
        unmanagedObject.g3(realmObject.Z0());
        unmanagedObject.m4(realmObject.k6());
        unmanagedObject.d(realmObject.c());
        unmanagedObject.c0(realmObject.l0());
        unmanagedObject.F0(realmObject.a2());
        unmanagedObject.J2(realmObject.u7());
        unmanagedObject.W4(realmObject.x5());
        unmanagedObject.E8(realmObject.X2());
        unmanagedObject.n2(realmObject.N1());
        unmanagedObject.N6(realmObject.a0());
        unmanagedObject.M6(realmObject.t0());
        unmanagedObject.P0(realmObject.P6());
        unmanagedObject.B2(realmObject.w0());
        unmanagedObject.I2(realmObject.s1());
        unmanagedObject.n8(realmObject.d4());
        unmanagedObject.K7(realmObject.z7());
        unmanagedObject.Z3(realmObject.y5());
        unmanagedObject.f4(realmObject.s5());
        unmanagedObject.V3(realmObject.y8());
        unmanagedObject.t1(realmObject.b3());
        unmanagedObject.J3(realmObject.r1());
        unmanagedObject.C6(realmObject.i3());
        unmanagedObject.V(realmObject.b0());
        unmanagedObject.K1(realmObject.j2());
        unmanagedObject.b2(realmObject.I1());
        unmanagedObject.o(realmObject.p());
        unmanagedObject.K4(realmObject.p4());
        unmanagedObject.q6(realmObject.p2());
        unmanagedObject.V6(realmObject.h5());
        unmanagedObject.D3(realmObject.E0());
        unmanagedObject.m5(realmObject.m6());
        unmanagedObject.F8(realmObject.H1());
        unmanagedObject.S2(realmObject.d8());
        unmanagedObject.X7(realmObject.v6());
        unmanagedObject.M1(realmObject.N4());
        unmanagedObject.f5(realmObject.A7());
        unmanagedObject.Q4(realmObject.W7());
        // sortType comes through K5, so a value outside int range has already lost its high bits
        // before J1 stores it on the copy.
        unmanagedObject.J1(realmObject.K5());
        unmanagedObject.H2(realmObject.J8());
        unmanagedObject.V1(realmObject.n0());
        unmanagedObject.N2(realmObject.M5());
        unmanagedObject.v4(realmObject.L4());
        unmanagedObject.d3(realmObject.M());
        unmanagedObject.f6(realmObject.g2());
        unmanagedObject.U1(realmObject.J4());
        unmanagedObject.Q1(realmObject.Y7());
        // Last property copied, in the same order as Fb.
        unmanagedObject.D0(realmObject.V2());

        // A copy refilled from a shallower depth is the same object that earlier cache lookups
        // handed out, so holders of it see the new values.
        return unmanagedObject;
    }

    /**
     * Returns z0. Hb through Kb call v5() on any proxy to decide whether a record already belongs
     * to the realm they write to.
     */
    @Override
    public m_2<?> v5() {
        return z0;
    }

    /**
     * Hashes the X() string, the table name and the row index, in that order, so two p0 instances
     * for the same row hash alike, consistent with equals. For example, with both strings null and
     * row 5: 31*17 = 527, 31*527 = 16337, and 31*16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = z0.c().X();
        String tableName = z0.d().h().k();
        long rowIndex = z0.d().d();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the top 32 bits folds a long row index into an int. For any index below 2^32
        // this keeps the index itself, so row 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two instances are equal when their X() strings, table names and row indices all match.
     * getClass must be exactly p0, so a subclass never equals a p0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || p0.class != o.getClass()) return false;

        p0 aOrderDelivery = (p0) o;

        String path = z0.c().X();
        String otherPath = aOrderDelivery.z0.c().X();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = z0.d().h().k();
        String otherTableName = aOrderDelivery.z0.d().h().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after both strings have matched.
        if (z0.d().d() != aOrderDelivery.z0.d().d()) return false;

        return true;
    }
}
