/*
 * Maps NoticeMessage objects onto rows of the "RealMessageDB" table. The nested column map a turns
 * each of the 31 column names into an index, and the instance accessors read and write the bound
 * row through the ProxyState K using those indices. The static side does three jobs: it builds the
 * table's schema once (L), makes unmanaged copies of stored objects (Z9), and writes NoticeMessage
 * objects into a Realm. Those writes are either pure inserts (ca, da) or insert-or-update keyed on
 * msgNo (ea, fa). J and K are assigned only in s8, so s8 has to run before any accessor, equals or
 * hashCode.
 */
package io.realm;

import com.callatra.entity.database.NoticeMessage;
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
 * Subclass of NoticeMessage whose overridden accessors go to a stored row instead of plain fields.
 * A proxy is compared and hashed by realm, table name and row index, never by its field values.
 */
public class r0 extends NoticeMessage
        implements RealmObjectProxy, s0 {

    /**
     * Column map for the table. Each long field holds the index that a(...) resolves for one
     * property name, in schema order from f (msgNo) to J (rcvDeviceType), and e holds what c()
     * returns for the whole object schema.
     */
    static final class a extends ColumnInfo {
        /**
         * Index of msgNo, the primary-key column. ca, da, ea and fa search this column to decide
         * whether a row for an object already exists.
         */
        long f;
        /**
         * putDate here and D (modDate) are the only other integer columns. Every field from h to C
         * and from E to J indexes a string column.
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
        /**
         * Filled from the object schema as a whole rather than from a column name, so it is set
         * after all 31 lookups and copied along with them in b.
         */
        long e;

        /**
         * Looks each column up by the same name it has in the "RealMessageDB" schema. The 31
         * passed to super matches the 31 lookups below. A name renamed in aa has to be renamed
         * here too, or the map and the schema disagree.
         */
        a(OsSchemaInfo schemaInfo) {
            super(31);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealMessageDB");
            this.f = a("msgNo", "msgNo", objectSchemaInfo);
            this.g = a("putDate", "putDate", objectSchemaInfo);
            this.h = a("chnlType", "chnlType", objectSchemaInfo);
            this.i = a("viewType", "viewType", objectSchemaInfo);
            this.j = a("msgTypeCd", "msgTypeCd", objectSchemaInfo);
            this.k = a("msgTitle", "msgTitle", objectSchemaInfo);
            this.l = a("msgContent", "msgContent", objectSchemaInfo);
            this.m = a("btn1Type", "btn1Type", objectSchemaInfo);
            this.n = a("btn1Text", "btn1Text", objectSchemaInfo);
            this.o = a("btn2Type", "btn2Type", objectSchemaInfo);
            this.p = a("btn2Text", "btn2Text", objectSchemaInfo);
            this.q = a("btn3Type", "btn3Type", objectSchemaInfo);
            this.r = a("btn3Text", "btn3Text", objectSchemaInfo);
            this.s = a("conType", "conType", objectSchemaInfo);
            this.t = a("conSeqNo", "conSeqNo", objectSchemaInfo);
            this.u = a("addValue1", "addValue1", objectSchemaInfo);
            this.v = a("addValue2", "addValue2", objectSchemaInfo);
            this.w = a("addValue3", "addValue3", objectSchemaInfo);
            this.x = a("sndGrpType", "sndGrpType", objectSchemaInfo);
            this.y = a("sndGrpCode", "sndGrpCode", objectSchemaInfo);
            this.z = a("sndGrpId", "sndGrpId", objectSchemaInfo);
            this.A = a("sndDeviceId", "sndDeviceId", objectSchemaInfo);
            this.B = a("sndDeviceType", "sndDeviceType", objectSchemaInfo);
            this.C = a("msgSound", "msgSound", objectSchemaInfo);
            this.D = a("modDate", "modDate", objectSchemaInfo);
            this.E = a("confYn", "confYn", objectSchemaInfo);
            this.F = a("rcvGrpType", "rcvGrpType", objectSchemaInfo);
            this.G = a("rcvGrpCode", "rcvGrpCode", objectSchemaInfo);
            this.H = a("rcvGrpId", "rcvGrpId", objectSchemaInfo);
            this.I = a("rcvDeviceId", "rcvDeviceId", objectSchemaInfo);
            this.J = a("rcvDeviceType", "rcvDeviceType", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every column index from src into dst, so dst takes over src's whole mapping. Both
         * arguments must really be instances of a, or the casts throw ClassCastException. A column
         * added to a needs its own copy line here, or dst keeps a stale value for it.
         */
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
            dst.e = src.e;
        }
    }

    /**
     * Schema description built once, when the class is initialized, by aa; ba hands out this same
     * instance every time.
     */
    private static final OsObjectSchemaInfo L = aa();
    /**
     * Column map for the bound table, taken from the realm context in s8. Every accessor reads its
     * column index from here, so a null J makes any accessor fail.
     */
    private a J;
    /**
     * Binding state for this proxy. It stays null until s8 runs, and s8 relies on that null to
     * bind only on its first call.
     */
    private ProxyState<NoticeMessage> K;

    r0() {
        K.i();
    }

    /**
     * Binds this proxy on first call. It takes the context from BaseRealm.m, casts the context's
     * column info to a, and copies four of the context's values into a new ProxyState. Any later
     * call returns at once because K is already non-null, so the binding taken first is kept.
     */
    @Override
    public void s8() {
        if (this.K != null) {
            return;
        }
        // The context supplies both the column map and the ProxyState settings, so the two always
        // come from the same moment of the same context.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        J = (a) context.c();
        this.K = new ProxyState<NoticeMessage>(this);
        K.k(context.e());
        K.l(context.f());
        K.h(context.b());
        K.j(context.d());
    }

    /**
     * Returns the chnlType string held in column J.h of the bound row. Every read in this class
     * calls K.c().e() before touching the row. The result can be null because M4 stores null for
     * this column.
     */
    @Override
    @SuppressWarnings("cast")
    public String C5() {
        K.c().e();
        return (java.lang.String) K.d().q(J.h);
    }

    /**
     * Writes chnlType and picks the route by K.e(). When K.e() is true, nothing is written unless
     * K.b() is also true, and the value goes through the row's table h() at row index d().
     * Otherwise K.c().e() runs first and the row is written directly. In both routes a null value
     * takes the null call (w or j) instead of the string call (x or e). Every string setter below
     * follows this same shape.
     */
    @Override
    public void M4(String value) {
        if (K.e()) {
            // With K.e() true and K.b() false, the call ends here and the value is dropped without
            // any error.
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.h, row.d(), true);
            } else {
                row.h().x(J.h, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.h);
            } else {
                K.d().e(J.h, value);
            }
        }
    }

    /**
     * Returns conType from column J.s, using the same read sequence as C5. The value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String A8() {
        K.c().e();
        return (java.lang.String) K.d().q(J.s);
    }

    /**
     * Writes conType to J.s by the two routes of M4. A null value clears the column rather than
     * being rejected.
     */
    @Override
    public void a3(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.s, row.d(), true);
            } else {
                row.h().x(J.s, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.s);
            } else {
                K.d().e(J.s, value);
            }
        }
    }

    /**
     * Returns btn3Text from column J.r; the value may be null, since E4 can store null.
     */
    @Override
    @SuppressWarnings("cast")
    public String z3() {
        K.c().e();
        return (java.lang.String) K.d().q(J.r);
    }

    /**
     * Writes btn3Text to J.r. With K.e() true the write happens only if K.b() is also true;
     * otherwise it goes straight to the row.
     */
    @Override
    public void E4(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.r, row.d(), true);
            } else {
                row.h().x(J.r, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.r);
            } else {
                K.d().e(J.r, value);
            }
        }
    }

    /**
     * Returns msgSound from column J.C, read the same way as the other string getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String F1() {
        K.c().e();
        return (java.lang.String) K.d().q(J.C);
    }

    /**
     * Writes msgSound to J.C. A null value goes through w or j, never through the string-writing
     * call.
     */
    @Override
    public void D8(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.C, row.d(), true);
            } else {
                row.h().x(J.C, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.C);
            } else {
                K.d().e(J.C, value);
            }
        }
    }

    /**
     * Returns sndDeviceType from column J.B; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String Z4() {
        K.c().e();
        return (java.lang.String) K.d().q(J.B);
    }

    /**
     * Writes sndDeviceType to J.B by the two routes of M4, so it is silently skipped when K.e() is
     * true and K.b() is false.
     */
    @Override
    public void G4(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.B, row.d(), true);
            } else {
                row.h().x(J.B, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.B);
            } else {
                K.d().e(J.B, value);
            }
        }
    }

    /**
     * Returns rcvGrpId from column J.H. It is paired with L1 in Z9, toString and the insert
     * methods.
     */
    @Override
    @SuppressWarnings("cast")
    public String I8() {
        K.c().e();
        return (java.lang.String) K.d().q(J.H);
    }

    /**
     * Writes rcvGrpId to J.H; null is stored as null rather than as an empty string.
     */
    @Override
    public void L1(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.H, row.d(), true);
            } else {
                row.h().x(J.H, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.H);
            } else {
                K.d().e(J.H, value);
            }
        }
    }

    /**
     * Returns conSeqNo from column J.t. The value is kept as a string column even though the
     * schema has integer columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String K0() {
        K.c().e();
        return (java.lang.String) K.d().q(J.t);
    }

    /**
     * Writes conSeqNo to J.t. The K.e() branch passes the row index d() and a trailing true to the
     * table call, as every setter here does.
     */
    @Override
    public void z0(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.t, row.d(), true);
            } else {
                row.h().x(J.t, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.t);
            } else {
                K.d().e(J.t, value);
            }
        }
    }

    /**
     * Returns btn2Text from column J.p; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String d2() {
        K.c().e();
        return (java.lang.String) K.d().q(J.p);
    }

    /**
     * Writes btn2Text to J.p through the row's table or the row itself, depending on K.e().
     */
    @Override
    public void P1(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.p, row.d(), true);
            } else {
                row.h().x(J.p, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.p);
            } else {
                K.d().e(J.p, value);
            }
        }
    }

    /**
     * Returns addValue2 from column J.v, read like C5.
     */
    @Override
    @SuppressWarnings("cast")
    public String O0() {
        K.c().e();
        return (java.lang.String) K.d().q(J.v);
    }

    /**
     * Writes addValue2 to J.v; null goes through the separate null call in either route.
     */
    @Override
    public void f2(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.v, row.d(), true);
            } else {
                row.h().x(J.v, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.v);
            } else {
                K.d().e(J.v, value);
            }
        }
    }

    /**
     * Returns msgTypeCd from column J.j; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String P() {
        K.c().e();
        return (java.lang.String) K.d().q(J.j);
    }

    /**
     * Writes msgTypeCd to J.j. As in M4, nothing is written when K.e() is true but K.b() is false.
     */
    @Override
    public void w7(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.j, row.d(), true);
            } else {
                row.h().x(J.j, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.j);
            } else {
                K.d().e(J.j, value);
            }
        }
    }

    /**
     * Returns btn2Type from column J.o.
     */
    @Override
    @SuppressWarnings("cast")
    public String R1() {
        K.c().e();
        return (java.lang.String) K.d().q(J.o);
    }

    /**
     * Writes btn2Type to J.o by the two routes of M4.
     */
    @Override
    public void T3(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.o, row.d(), true);
            } else {
                row.h().x(J.o, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.o);
            } else {
                K.d().e(J.o, value);
            }
        }
    }

    /**
     * Returns sndDeviceId from column J.A; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String R() {
        K.c().e();
        return (java.lang.String) K.d().q(J.A);
    }

    /**
     * Writes sndDeviceId to J.A; null clears the column through w or j.
     */
    @Override
    public void h0(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.A, row.d(), true);
            } else {
                row.h().x(J.A, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.A);
            } else {
                K.d().e(J.A, value);
            }
        }
    }

    /**
     * Returns msgNo, the primary key, as a long read from column J.f through p(...). R6 and h read
     * their long columns the same way; there is no null case, because the return type is
     * primitive.
     */
    @Override
    public long S6() {
        K.c().e();
        return (long) K.d().p(J.f);
    }

    /**
     * msgNo cannot be changed through a proxy. When K.e() is true the call returns at once and the
     * value is ignored; otherwise it throws RealmException after K.c().e(). The key is fixed when
     * createRowWithPrimaryKey makes the row in ca, da, ea or fa.
     */
    @Override
    public void Q3(long value) {
        if (K.e()) {
            // Primary Key
            return;
        }
        K.c().e();
        throw new RealmException("Primary key field 'msgNo' cannot be changed after object was created.");
    }

    /**
     * Returns btn1Type from column J.m; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String y6() {
        K.c().e();
        return (java.lang.String) K.d().q(J.m);
    }

    /**
     * Writes btn1Type to J.m by the two routes of M4.
     */
    @Override
    public void w4(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.m, row.d(), true);
            } else {
                row.h().x(J.m, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.m);
            } else {
                K.d().e(J.m, value);
            }
        }
    }

    /**
     * Returns sndGrpCode from column J.y.
     */
    @Override
    @SuppressWarnings("cast")
    public String r4() {
        K.c().e();
        return (java.lang.String) K.d().q(J.y);
    }

    /**
     * Writes sndGrpCode to J.y; null uses w or j.
     */
    @Override
    public void b6(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.y, row.d(), true);
            } else {
                row.h().x(J.y, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.y);
            } else {
                K.d().e(J.y, value);
            }
        }
    }

    /**
     * Returns addValue1 from column J.u; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String s() {
        K.c().e();
        return (java.lang.String) K.d().q(J.u);
    }

    /**
     * Writes addValue1 to J.u. When K.e() is true, this requires K.b() to be true as well.
     */
    @Override
    public void l(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.u, row.d(), true);
            } else {
                row.h().x(J.u, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.u);
            } else {
                K.d().e(J.u, value);
            }
        }
    }

    /**
     * Returns btn1Text from column J.n.
     */
    @Override
    @SuppressWarnings("cast")
    public String o4() {
        K.c().e();
        return (java.lang.String) K.d().q(J.n);
    }

    /**
     * Writes btn1Text to J.n by the two routes of M4.
     */
    @Override
    public void g6(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.n, row.d(), true);
            } else {
                row.h().x(J.n, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.n);
            } else {
                K.d().e(J.n, value);
            }
        }
    }

    /**
     * Returns modDate as a long from column J.D, read through p(...) like S6.
     */
    @Override
    public long h() {
        K.c().e();
        return (long) K.d().p(J.D);
    }

    /**
     * Writes modDate to J.D through v (K.e() route) or t (direct route). There is no null branch,
     * because a long can't be null; this matches the schema flag that modDate shares with msgNo
     * and putDate.
     */
    @Override
    public void q7(long value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            row.h().v(J.D, row.d(), value, true);
        } else {
            K.c().e();
            K.d().t(J.D, value);
        }
    }

    /**
     * Returns addValue3 from column J.w; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String y7() {
        K.c().e();
        return (java.lang.String) K.d().q(J.w);
    }

    /**
     * Writes addValue3 to J.w; null clears the column.
     */
    @Override
    public void R4(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.w, row.d(), true);
            } else {
                row.h().x(J.w, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.w);
            } else {
                K.d().e(J.w, value);
            }
        }
    }

    /**
     * Returns rcvDeviceType from column J.J, the last column of the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String x0() {
        K.c().e();
        return (java.lang.String) K.d().q(J.J);
    }

    /**
     * Writes rcvDeviceType to J.J by the two routes of M4.
     */
    @Override
    public void s3(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.J, row.d(), true);
            } else {
                row.h().x(J.J, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.J);
            } else {
                K.d().e(J.J, value);
            }
        }
    }

    /**
     * Returns rcvGrpType from column J.F; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String b4() {
        K.c().e();
        return (java.lang.String) K.d().q(J.F);
    }

    /**
     * Writes rcvGrpType to J.F; with K.e() true and K.b() false the write is skipped.
     */
    @Override
    public void f1(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.F, row.d(), true);
            } else {
                row.h().x(J.F, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.F);
            } else {
                K.d().e(J.F, value);
            }
        }
    }

    /**
     * Returns viewType from column J.i.
     */
    @Override
    @SuppressWarnings("cast")
    public String W0() {
        K.c().e();
        return (java.lang.String) K.d().q(J.i);
    }

    /**
     * Writes viewType to J.i; null goes through w or j.
     */
    @Override
    public void q8(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.i, row.d(), true);
            } else {
                row.h().x(J.i, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.i);
            } else {
                K.d().e(J.i, value);
            }
        }
    }

    /**
     * Returns rcvGrpCode from column J.G; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String u4() {
        K.c().e();
        return (java.lang.String) K.d().q(J.G);
    }

    /**
     * Writes rcvGrpCode to J.G by the two routes of M4.
     */
    @Override
    public void z5(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.G, row.d(), true);
            } else {
                row.h().x(J.G, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.G);
            } else {
                K.d().e(J.G, value);
            }
        }
    }

    /**
     * Returns rcvDeviceId from column J.I.
     */
    @Override
    @SuppressWarnings("cast")
    public String p7() {
        K.c().e();
        return (java.lang.String) K.d().q(J.I);
    }

    /**
     * Writes rcvDeviceId to J.I; null clears the column in either route.
     */
    @Override
    public void t6(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.I, row.d(), true);
            } else {
                row.h().x(J.I, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.I);
            } else {
                K.d().e(J.I, value);
            }
        }
    }

    /**
     * Returns putDate as a long from column J.g.
     */
    @Override
    public long R6() {
        K.c().e();
        return (long) K.d().p(J.g);
    }

    /**
     * Writes putDate to J.g with v or t and no null branch, the same shape as q7 for modDate.
     */
    @Override
    public void S3(long value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            row.h().v(J.g, row.d(), value, true);
        } else {
            K.c().e();
            K.d().t(J.g, value);
        }
    }

    /**
     * Returns msgTitle from column J.k; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String T0() {
        K.c().e();
        return (java.lang.String) K.d().q(J.k);
    }

    /**
     * Writes msgTitle to J.k by the two routes of M4.
     */
    @Override
    public void h3(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.k, row.d(), true);
            } else {
                row.h().x(J.k, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.k);
            } else {
                K.d().e(J.k, value);
            }
        }
    }

    /**
     * Returns confYn from column J.E. It is stored as a string, not as a boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public String i0() {
        K.c().e();
        return (java.lang.String) K.d().q(J.E);
    }

    /**
     * Writes confYn to J.E; null goes through w or j.
     */
    @Override
    public void k7(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.E, row.d(), true);
            } else {
                row.h().x(J.E, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.E);
            } else {
                K.d().e(J.E, value);
            }
        }
    }

    /**
     * Returns sndGrpId from column J.z; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String i6() {
        K.c().e();
        return (java.lang.String) K.d().q(J.z);
    }

    /**
     * Writes sndGrpId to J.z. With K.e() true, nothing happens unless K.b() is true.
     */
    @Override
    public void q4(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.z, row.d(), true);
            } else {
                row.h().x(J.z, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.z);
            } else {
                K.d().e(J.z, value);
            }
        }
    }

    /**
     * Returns sndGrpType from column J.x.
     */
    @Override
    @SuppressWarnings("cast")
    public String u3() {
        K.c().e();
        return (java.lang.String) K.d().q(J.x);
    }

    /**
     * Writes sndGrpType to J.x by the two routes of M4.
     */
    @Override
    public void m1(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.x, row.d(), true);
            } else {
                row.h().x(J.x, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.x);
            } else {
                K.d().e(J.x, value);
            }
        }
    }

    /**
     * Returns msgContent from column J.l; the value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String K2() {
        K.c().e();
        return (java.lang.String) K.d().q(J.l);
    }

    /**
     * Writes msgContent to J.l; null clears the column.
     */
    @Override
    public void o5(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.l, row.d(), true);
            } else {
                row.h().x(J.l, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.l);
            } else {
                K.d().e(J.l, value);
            }
        }
    }

    /**
     * Returns btn3Type from column J.q.
     */
    @Override
    @SuppressWarnings("cast")
    public String Y1() {
        K.c().e();
        return (java.lang.String) K.d().q(J.q);
    }

    /**
     * Writes btn3Type to J.q by the two routes of M4.
     */
    @Override
    public void n4(String value) {
        if (K.e()) {
            if (!K.b()) {
                return;
            }
            Row row = K.d();
            if (value == null) {
                row.h().w(J.q, row.d(), true);
            } else {
                row.h().x(J.q, row.d(), value, true);
            }
        } else {
            K.c().e();
            if (value == null) {
                K.d().j(J.q);
            } else {
                K.d().e(J.q, value);
            }
        }
    }

    /**
     * Exposes K. ca, da, ea and fa call this on any RealmObjectProxy to compare c().X() with the
     * target realm's X() and to read the row index d().d().
     */
    @Override
    public ProxyState<?> v5() {
        return K;
    }

    /**
     * Returns the schema held in L, so repeated calls return the same instance.
     */
    public static OsObjectSchemaInfo ba() {
        return L;
    }

    /**
     * Describes the table as 31 properties in the same order as the fields of a, and the builder's
     * 31 matches that count. msgNo alone has all three flags set and is the column later searched
     * as the primary key. putDate and modDate set only the last flag, which every string column
     * leaves clear; this matches that their setters have no null branch while every string setter
     * has one.
     */
    private static OsObjectSchemaInfo aa() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealMessageDB", 31, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.a("msgNo", integerType, true, true, true);
        builder.a("putDate", integerType, false, false, true);
        builder.a("chnlType", stringType, false, false, false);
        builder.a("viewType", stringType, false, false, false);
        builder.a("msgTypeCd", stringType, false, false, false);
        builder.a("msgTitle", stringType, false, false, false);
        builder.a("msgContent", stringType, false, false, false);
        builder.a("btn1Type", stringType, false, false, false);
        builder.a("btn1Text", stringType, false, false, false);
        builder.a("btn2Type", stringType, false, false, false);
        builder.a("btn2Text", stringType, false, false, false);
        builder.a("btn3Type", stringType, false, false, false);
        builder.a("btn3Text", stringType, false, false, false);
        builder.a("conType", stringType, false, false, false);
        builder.a("conSeqNo", stringType, false, false, false);
        builder.a("addValue1", stringType, false, false, false);
        builder.a("addValue2", stringType, false, false, false);
        builder.a("addValue3", stringType, false, false, false);
        builder.a("sndGrpType", stringType, false, false, false);
        builder.a("sndGrpCode", stringType, false, false, false);
        builder.a("sndGrpId", stringType, false, false, false);
        builder.a("sndDeviceId", stringType, false, false, false);
        builder.a("sndDeviceType", stringType, false, false, false);
        builder.a("msgSound", stringType, false, false, false);
        builder.a("modDate", integerType, false, false, true);
        builder.a("confYn", stringType, false, false, false);
        builder.a("rcvGrpType", stringType, false, false, false);
        builder.a("rcvGrpCode", stringType, false, false, false);
        builder.a("rcvGrpId", stringType, false, false, false);
        builder.a("rcvDeviceId", stringType, false, false, false);
        builder.a("rcvDeviceType", stringType, false, false, false);
        return builder.b();
    }

    /**
     * Builds a fresh column map for the given schema. Each call resolves all 31 columns again
     * rather than reusing an earlier map.
     */
    public static a Y9(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Makes an unmanaged NoticeMessage holding realmObject's values. cache maps each source to its
     * copy and the depth at which it was reached, so a source visited several times yields one
     * copy. Null is returned when realmObject is null or currentDepth exceeds maxDepth; for
     * example, depth 3 with maxDepth 2 gives null.
     */
    public static NoticeMessage Z9(NoticeMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final NoticeMessage unmanagedObject;
        // First visit: the new copy is put into cache before it is filled.
        if (cachedObject == null) {
            unmanagedObject = new NoticeMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source found again at a smaller depth has its copy refilled and its recorded depth
            // lowered. For example, a copy cached at depth 2 and reached at depth 1 gets a set to
            // 1 and is copied again; reached at depth 2 or deeper, the cached copy is returned
            // untouched.
            if (currentDepth < cachedObject.a) {
                cachedObject.a = currentDepth;
            } else {
                return (NoticeMessage) cachedObject.b;
            }
            // Reuse the cached copy, now reached at a lower depth.
            unmanagedObject = (NoticeMessage) cachedObject.b;
        }

        final NoticeMessage unmanagedCopy = unmanagedObject;
        final NoticeMessage realmSource = realmObject;

        // All 31 values go through the copy's own setters, msgNo first and then in schema order,
        // each read from realmObject's getters.
        unmanagedCopy.Q3(realmSource.S6());
        unmanagedCopy.S3(realmSource.R6());
        unmanagedCopy.M4(realmSource.C5());
        unmanagedCopy.q8(realmSource.W0());
        unmanagedCopy.w7(realmSource.P());
        unmanagedCopy.h3(realmSource.T0());
        unmanagedCopy.o5(realmSource.K2());
        unmanagedCopy.w4(realmSource.y6());
        unmanagedCopy.g6(realmSource.o4());
        unmanagedCopy.T3(realmSource.R1());
        unmanagedCopy.P1(realmSource.d2());
        unmanagedCopy.n4(realmSource.Y1());
        unmanagedCopy.E4(realmSource.z3());
        unmanagedCopy.a3(realmSource.A8());
        unmanagedCopy.z0(realmSource.K0());
        unmanagedCopy.l(realmSource.s());
        unmanagedCopy.f2(realmSource.O0());
        unmanagedCopy.R4(realmSource.y7());
        unmanagedCopy.m1(realmSource.u3());
        unmanagedCopy.b6(realmSource.r4());
        unmanagedCopy.q4(realmSource.i6());
        unmanagedCopy.h0(realmSource.R());
        unmanagedCopy.G4(realmSource.Z4());
        unmanagedCopy.D8(realmSource.F1());
        unmanagedCopy.q7(realmSource.h());
        unmanagedCopy.k7(realmSource.i0());
        unmanagedCopy.f1(realmSource.b4());
        unmanagedCopy.z5(realmSource.u4());
        unmanagedCopy.L1(realmSource.I8());
        unmanagedCopy.t6(realmSource.p7());
        unmanagedCopy.s3(realmSource.x0());

        // The result is the same object now stored in cache, so a later lookup of realmObject
        // returns it.
        return unmanagedObject;
    }

    /**
     * Inserts object as a new row and returns its row index. A proxy whose c().X() equals
     * realm.X() returns its current row index with nothing written and cache unchanged. Otherwise
     * the msgNo column is searched before anything is created.
     */
    public static long ca(Realm realm, NoticeMessage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                return proxy.v5().d().d();
            }
        }
        // The table, its native pointer and the column map are looked up on every call; da and fa
        // look them up once, before their loops.
        Table table = realm.B0(NoticeMessage.class);
        long nativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(NoticeMessage.class);
        long pkColumnIndex = columnInfo.f;
        Long primaryKeyValue = object.S6();
        if ((primaryKeyValue != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.S6()) : -1L) != -1L) {
            // a row with this primary key already exists
            Table.z(primaryKeyValue);
            throw null;
        }
        // The row is created with msgNo already filled in, which is why Q3 never has to write the
        // key.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.S6());
        // Maps object to its new row index; da checks this same map to skip objects already
        // handled.
        cache.put(object, rowIndex);
        // putDate here, and modDate further down, are written unconditionally because they are
        // primitive longs. Each string column is written only when its value is non-null, so a
        // null leaves that column of the new row untouched.
        Table.nativeSetLong(nativePtr, columnInfo.g, rowIndex, object.R6(), false);
        String chnlType = object.C5();
        if (chnlType != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, chnlType, false);
        }
        String viewType = object.W0();
        if (viewType != null) {
            Table.nativeSetString(nativePtr, columnInfo.i, rowIndex, viewType, false);
        }
        String msgTypeCd = object.P();
        if (msgTypeCd != null) {
            Table.nativeSetString(nativePtr, columnInfo.j, rowIndex, msgTypeCd, false);
        }
        String msgTitle = object.T0();
        if (msgTitle != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, rowIndex, msgTitle, false);
        }
        String msgContent = object.K2();
        if (msgContent != null) {
            Table.nativeSetString(nativePtr, columnInfo.l, rowIndex, msgContent, false);
        }
        String btn1Type = object.y6();
        if (btn1Type != null) {
            Table.nativeSetString(nativePtr, columnInfo.m, rowIndex, btn1Type, false);
        }
        String btn1Text = object.o4();
        if (btn1Text != null) {
            Table.nativeSetString(nativePtr, columnInfo.n, rowIndex, btn1Text, false);
        }
        String btn2Type = object.R1();
        if (btn2Type != null) {
            Table.nativeSetString(nativePtr, columnInfo.o, rowIndex, btn2Type, false);
        }
        String btn2Text = object.d2();
        if (btn2Text != null) {
            Table.nativeSetString(nativePtr, columnInfo.p, rowIndex, btn2Text, false);
        }
        String btn3Type = object.Y1();
        if (btn3Type != null) {
            Table.nativeSetString(nativePtr, columnInfo.q, rowIndex, btn3Type, false);
        }
        String btn3Text = object.z3();
        if (btn3Text != null) {
            Table.nativeSetString(nativePtr, columnInfo.r, rowIndex, btn3Text, false);
        }
        String conType = object.A8();
        if (conType != null) {
            Table.nativeSetString(nativePtr, columnInfo.s, rowIndex, conType, false);
        }
        String conSeqNo = object.K0();
        if (conSeqNo != null) {
            Table.nativeSetString(nativePtr, columnInfo.t, rowIndex, conSeqNo, false);
        }
        String addValue1 = object.s();
        if (addValue1 != null) {
            Table.nativeSetString(nativePtr, columnInfo.u, rowIndex, addValue1, false);
        }
        String addValue2 = object.O0();
        if (addValue2 != null) {
            Table.nativeSetString(nativePtr, columnInfo.v, rowIndex, addValue2, false);
        }
        String addValue3 = object.y7();
        if (addValue3 != null) {
            Table.nativeSetString(nativePtr, columnInfo.w, rowIndex, addValue3, false);
        }
        String sndGrpType = object.u3();
        if (sndGrpType != null) {
            Table.nativeSetString(nativePtr, columnInfo.x, rowIndex, sndGrpType, false);
        }
        String sndGrpCode = object.r4();
        if (sndGrpCode != null) {
            Table.nativeSetString(nativePtr, columnInfo.y, rowIndex, sndGrpCode, false);
        }
        String sndGrpId = object.i6();
        if (sndGrpId != null) {
            Table.nativeSetString(nativePtr, columnInfo.z, rowIndex, sndGrpId, false);
        }
        String sndDeviceId = object.R();
        if (sndDeviceId != null) {
            Table.nativeSetString(nativePtr, columnInfo.A, rowIndex, sndDeviceId, false);
        }
        String sndDeviceType = object.Z4();
        if (sndDeviceType != null) {
            Table.nativeSetString(nativePtr, columnInfo.B, rowIndex, sndDeviceType, false);
        }
        String msgSound = object.F1();
        if (msgSound != null) {
            Table.nativeSetString(nativePtr, columnInfo.C, rowIndex, msgSound, false);
        }
        // modDate is written between msgSound and confYn, keeping the schema's column order.
        Table.nativeSetLong(nativePtr, columnInfo.D, rowIndex, object.h(), false);
        String confYn = object.i0();
        if (confYn != null) {
            Table.nativeSetString(nativePtr, columnInfo.E, rowIndex, confYn, false);
        }
        String rcvGrpType = object.b4();
        if (rcvGrpType != null) {
            Table.nativeSetString(nativePtr, columnInfo.F, rowIndex, rcvGrpType, false);
        }
        String rcvGrpCode = object.u4();
        if (rcvGrpCode != null) {
            Table.nativeSetString(nativePtr, columnInfo.G, rowIndex, rcvGrpCode, false);
        }
        String rcvGrpId = object.I8();
        if (rcvGrpId != null) {
            Table.nativeSetString(nativePtr, columnInfo.H, rowIndex, rcvGrpId, false);
        }
        String rcvDeviceId = object.p7();
        if (rcvDeviceId != null) {
            Table.nativeSetString(nativePtr, columnInfo.I, rowIndex, rcvDeviceId, false);
        }
        String rcvDeviceType = object.x0();
        if (rcvDeviceType != null) {
            Table.nativeSetString(nativePtr, columnInfo.J, rowIndex, rcvDeviceType, false);
        }
        // The index of the newly created row; it equals the value just stored in cache.
        return rowIndex;
    }

    /**
     * Bulk form of ca over an iterator, reading the table, pointer and column map once. For
     * example, an iterator yielding X, Y, X inserts X and Y and skips the second X, because X is
     * already a key in cache. An element that is not a NoticeMessage fails the cast with
     * ClassCastException.
     */
    public static void da(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(NoticeMessage.class);
        long nativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(NoticeMessage.class);
        long pkColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            NoticeMessage object = (NoticeMessage) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already in this realm has its existing row index recorded in cache. ca, by
            // contrast, returns that index without caching it.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                    cache.put(object, proxy.v5().d().d());
                    continue;
                }
            }
            Long primaryKeyValue = object.S6();
            if ((primaryKeyValue != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.S6()) : -1L) != -1L) {
                // a row with this primary key already exists
                Table.z(primaryKeyValue);
                throw null;
            }
            // As in ca, the new row carries msgNo from the start, and its index is cached before
            // the other columns are filled.
            long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.S6());
            cache.put(object, rowIndex);
            Table.nativeSetLong(nativePtr, columnInfo.g, rowIndex, object.R6(), false);
            String chnlType = object.C5();
            if (chnlType != null) {
                Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, chnlType, false);
            }
            String viewType = object.W0();
            if (viewType != null) {
                Table.nativeSetString(nativePtr, columnInfo.i, rowIndex, viewType, false);
            }
            String msgTypeCd = object.P();
            if (msgTypeCd != null) {
                Table.nativeSetString(nativePtr, columnInfo.j, rowIndex, msgTypeCd, false);
            }
            String msgTitle = object.T0();
            if (msgTitle != null) {
                Table.nativeSetString(nativePtr, columnInfo.k, rowIndex, msgTitle, false);
            }
            String msgContent = object.K2();
            if (msgContent != null) {
                Table.nativeSetString(nativePtr, columnInfo.l, rowIndex, msgContent, false);
            }
            String btn1Type = object.y6();
            if (btn1Type != null) {
                Table.nativeSetString(nativePtr, columnInfo.m, rowIndex, btn1Type, false);
            }
            String btn1Text = object.o4();
            if (btn1Text != null) {
                Table.nativeSetString(nativePtr, columnInfo.n, rowIndex, btn1Text, false);
            }
            String btn2Type = object.R1();
            if (btn2Type != null) {
                Table.nativeSetString(nativePtr, columnInfo.o, rowIndex, btn2Type, false);
            }
            String btn2Text = object.d2();
            if (btn2Text != null) {
                Table.nativeSetString(nativePtr, columnInfo.p, rowIndex, btn2Text, false);
            }
            String btn3Type = object.Y1();
            if (btn3Type != null) {
                Table.nativeSetString(nativePtr, columnInfo.q, rowIndex, btn3Type, false);
            }
            String btn3Text = object.z3();
            if (btn3Text != null) {
                Table.nativeSetString(nativePtr, columnInfo.r, rowIndex, btn3Text, false);
            }
            String conType = object.A8();
            if (conType != null) {
                Table.nativeSetString(nativePtr, columnInfo.s, rowIndex, conType, false);
            }
            String conSeqNo = object.K0();
            if (conSeqNo != null) {
                Table.nativeSetString(nativePtr, columnInfo.t, rowIndex, conSeqNo, false);
            }
            String addValue1 = object.s();
            if (addValue1 != null) {
                Table.nativeSetString(nativePtr, columnInfo.u, rowIndex, addValue1, false);
            }
            String addValue2 = object.O0();
            if (addValue2 != null) {
                Table.nativeSetString(nativePtr, columnInfo.v, rowIndex, addValue2, false);
            }
            String addValue3 = object.y7();
            if (addValue3 != null) {
                Table.nativeSetString(nativePtr, columnInfo.w, rowIndex, addValue3, false);
            }
            String sndGrpType = object.u3();
            if (sndGrpType != null) {
                Table.nativeSetString(nativePtr, columnInfo.x, rowIndex, sndGrpType, false);
            }
            String sndGrpCode = object.r4();
            if (sndGrpCode != null) {
                Table.nativeSetString(nativePtr, columnInfo.y, rowIndex, sndGrpCode, false);
            }
            String sndGrpId = object.i6();
            if (sndGrpId != null) {
                Table.nativeSetString(nativePtr, columnInfo.z, rowIndex, sndGrpId, false);
            }
            String sndDeviceId = object.R();
            if (sndDeviceId != null) {
                Table.nativeSetString(nativePtr, columnInfo.A, rowIndex, sndDeviceId, false);
            }
            String sndDeviceType = object.Z4();
            if (sndDeviceType != null) {
                Table.nativeSetString(nativePtr, columnInfo.B, rowIndex, sndDeviceType, false);
            }
            String msgSound = object.F1();
            if (msgSound != null) {
                Table.nativeSetString(nativePtr, columnInfo.C, rowIndex, msgSound, false);
            }
            // modDate is written regardless of value, like putDate.
            Table.nativeSetLong(nativePtr, columnInfo.D, rowIndex, object.h(), false);
            String confYn = object.i0();
            if (confYn != null) {
                Table.nativeSetString(nativePtr, columnInfo.E, rowIndex, confYn, false);
            }
            String rcvGrpType = object.b4();
            if (rcvGrpType != null) {
                Table.nativeSetString(nativePtr, columnInfo.F, rowIndex, rcvGrpType, false);
            }
            String rcvGrpCode = object.u4();
            if (rcvGrpCode != null) {
                Table.nativeSetString(nativePtr, columnInfo.G, rowIndex, rcvGrpCode, false);
            }
            String rcvGrpId = object.I8();
            if (rcvGrpId != null) {
                Table.nativeSetString(nativePtr, columnInfo.H, rowIndex, rcvGrpId, false);
            }
            String rcvDeviceId = object.p7();
            if (rcvDeviceId != null) {
                Table.nativeSetString(nativePtr, columnInfo.I, rowIndex, rcvDeviceId, false);
            }
            String rcvDeviceType = object.x0();
            if (rcvDeviceType != null) {
                Table.nativeSetString(nativePtr, columnInfo.J, rowIndex, rcvDeviceType, false);
            }
        }
    }

    /**
     * Insert-or-update keyed on msgNo: it reuses the row holding object's msgNo or creates one,
     * then overwrites every column and returns the row index. For example, if msgNo 7 is stored
     * with msgTitle "a" and object has msgNo 7 and a null title, that row ends up with a null
     * msgTitle.
     */
    public static long ea(Realm realm, NoticeMessage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                return proxy.v5().d().d();
            }
        }
        Table table = realm.B0(NoticeMessage.class);
        long nativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(NoticeMessage.class);
        long pkColumnIndex = columnInfo.f;
        long foundIndex;
        if (Long.valueOf(object.S6()) != null) {
            foundIndex = Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.S6());
        } else {
            foundIndex = -1L;
        }
        // A search result of -1 means no row has this key, so a new row is created; any other
        // result is reused as the row to update.
        long rowIndex = foundIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.S6()))
                : foundIndex;
        cache.put(object, rowIndex);
        Table.nativeSetLong(nativePtr, columnInfo.g, rowIndex, object.R6(), false);
        // Unlike ca, a null value is written out with nativeSetNull, so an updated row does not
        // keep a string left over from its earlier contents. Every string column below follows
        // this pattern.
        String chnlType = object.C5();
        if (chnlType != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, chnlType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
        }
        String viewType = object.W0();
        if (viewType != null) {
            Table.nativeSetString(nativePtr, columnInfo.i, rowIndex, viewType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.i, rowIndex, false);
        }
        String msgTypeCd = object.P();
        if (msgTypeCd != null) {
            Table.nativeSetString(nativePtr, columnInfo.j, rowIndex, msgTypeCd, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.j, rowIndex, false);
        }
        String msgTitle = object.T0();
        if (msgTitle != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, rowIndex, msgTitle, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.k, rowIndex, false);
        }
        String msgContent = object.K2();
        if (msgContent != null) {
            Table.nativeSetString(nativePtr, columnInfo.l, rowIndex, msgContent, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.l, rowIndex, false);
        }
        String btn1Type = object.y6();
        if (btn1Type != null) {
            Table.nativeSetString(nativePtr, columnInfo.m, rowIndex, btn1Type, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.m, rowIndex, false);
        }
        String btn1Text = object.o4();
        if (btn1Text != null) {
            Table.nativeSetString(nativePtr, columnInfo.n, rowIndex, btn1Text, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.n, rowIndex, false);
        }
        String btn2Type = object.R1();
        if (btn2Type != null) {
            Table.nativeSetString(nativePtr, columnInfo.o, rowIndex, btn2Type, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.o, rowIndex, false);
        }
        String btn2Text = object.d2();
        if (btn2Text != null) {
            Table.nativeSetString(nativePtr, columnInfo.p, rowIndex, btn2Text, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.p, rowIndex, false);
        }
        String btn3Type = object.Y1();
        if (btn3Type != null) {
            Table.nativeSetString(nativePtr, columnInfo.q, rowIndex, btn3Type, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.q, rowIndex, false);
        }
        String btn3Text = object.z3();
        if (btn3Text != null) {
            Table.nativeSetString(nativePtr, columnInfo.r, rowIndex, btn3Text, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.r, rowIndex, false);
        }
        String conType = object.A8();
        if (conType != null) {
            Table.nativeSetString(nativePtr, columnInfo.s, rowIndex, conType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.s, rowIndex, false);
        }
        String conSeqNo = object.K0();
        if (conSeqNo != null) {
            Table.nativeSetString(nativePtr, columnInfo.t, rowIndex, conSeqNo, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.t, rowIndex, false);
        }
        String addValue1 = object.s();
        if (addValue1 != null) {
            Table.nativeSetString(nativePtr, columnInfo.u, rowIndex, addValue1, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.u, rowIndex, false);
        }
        String addValue2 = object.O0();
        if (addValue2 != null) {
            Table.nativeSetString(nativePtr, columnInfo.v, rowIndex, addValue2, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.v, rowIndex, false);
        }
        String addValue3 = object.y7();
        if (addValue3 != null) {
            Table.nativeSetString(nativePtr, columnInfo.w, rowIndex, addValue3, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.w, rowIndex, false);
        }
        String sndGrpType = object.u3();
        if (sndGrpType != null) {
            Table.nativeSetString(nativePtr, columnInfo.x, rowIndex, sndGrpType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.x, rowIndex, false);
        }
        String sndGrpCode = object.r4();
        if (sndGrpCode != null) {
            Table.nativeSetString(nativePtr, columnInfo.y, rowIndex, sndGrpCode, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.y, rowIndex, false);
        }
        String sndGrpId = object.i6();
        if (sndGrpId != null) {
            Table.nativeSetString(nativePtr, columnInfo.z, rowIndex, sndGrpId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.z, rowIndex, false);
        }
        String sndDeviceId = object.R();
        if (sndDeviceId != null) {
            Table.nativeSetString(nativePtr, columnInfo.A, rowIndex, sndDeviceId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.A, rowIndex, false);
        }
        String sndDeviceType = object.Z4();
        if (sndDeviceType != null) {
            Table.nativeSetString(nativePtr, columnInfo.B, rowIndex, sndDeviceType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.B, rowIndex, false);
        }
        String msgSound = object.F1();
        if (msgSound != null) {
            Table.nativeSetString(nativePtr, columnInfo.C, rowIndex, msgSound, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.C, rowIndex, false);
        }
        // modDate has no null case, so it is always overwritten.
        Table.nativeSetLong(nativePtr, columnInfo.D, rowIndex, object.h(), false);
        String confYn = object.i0();
        if (confYn != null) {
            Table.nativeSetString(nativePtr, columnInfo.E, rowIndex, confYn, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.E, rowIndex, false);
        }
        String rcvGrpType = object.b4();
        if (rcvGrpType != null) {
            Table.nativeSetString(nativePtr, columnInfo.F, rowIndex, rcvGrpType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.F, rowIndex, false);
        }
        String rcvGrpCode = object.u4();
        if (rcvGrpCode != null) {
            Table.nativeSetString(nativePtr, columnInfo.G, rowIndex, rcvGrpCode, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.G, rowIndex, false);
        }
        String rcvGrpId = object.I8();
        if (rcvGrpId != null) {
            Table.nativeSetString(nativePtr, columnInfo.H, rowIndex, rcvGrpId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.H, rowIndex, false);
        }
        String rcvDeviceId = object.p7();
        if (rcvDeviceId != null) {
            Table.nativeSetString(nativePtr, columnInfo.I, rowIndex, rcvDeviceId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.I, rowIndex, false);
        }
        String rcvDeviceType = object.x0();
        if (rcvDeviceType != null) {
            Table.nativeSetString(nativePtr, columnInfo.J, rowIndex, rcvDeviceType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.J, rowIndex, false);
        }
        // Either the reused row's index or the new one's, matching what was stored in cache.
        return rowIndex;
    }

    /**
     * Bulk form of ea, with the same cache skip and same-realm proxy handling as da. Existing keys
     * are reused instead of rejected, so two objects that are distinct keys of cache but share one
     * msgNo both write to a single row. The later object's values remain.
     */
    public static void fa(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(NoticeMessage.class);
        long nativePtr = table.getNativePtr();
        a columnInfo = (a) realm.e0().b(NoticeMessage.class);
        long pkColumnIndex = columnInfo.f;
        while (objects.hasNext()) {
            NoticeMessage object = (NoticeMessage) objects.next();
            // An object already present as a key in cache is passed over, so it is written at most
            // once per call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                    cache.put(object, proxy.v5().d().d());
                    continue;
                }
            }
            long rowIndex;
            if (Long.valueOf(object.S6()) != null) {
                rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.S6());
            } else {
                rowIndex = -1L;
            }
            // Only a failed search creates a row; a found row is overwritten column by column
            // below.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.S6());
            }
            // Records the row whether it was found or created, so later lookups in cache see it
            // either way.
            cache.put(object, rowIndex);
            Table.nativeSetLong(nativePtr, columnInfo.g, rowIndex, object.R6(), false);
            String chnlType = object.C5();
            if (chnlType != null) {
                Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, chnlType, false);
            } else {
                // Explicit null writes matter here for the same reason as in ea: a reused row must
                // lose its old value.
                Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
            }
            String viewType = object.W0();
            if (viewType != null) {
                Table.nativeSetString(nativePtr, columnInfo.i, rowIndex, viewType, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.i, rowIndex, false);
            }
            String msgTypeCd = object.P();
            if (msgTypeCd != null) {
                Table.nativeSetString(nativePtr, columnInfo.j, rowIndex, msgTypeCd, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.j, rowIndex, false);
            }
            String msgTitle = object.T0();
            if (msgTitle != null) {
                Table.nativeSetString(nativePtr, columnInfo.k, rowIndex, msgTitle, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.k, rowIndex, false);
            }
            String msgContent = object.K2();
            if (msgContent != null) {
                Table.nativeSetString(nativePtr, columnInfo.l, rowIndex, msgContent, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.l, rowIndex, false);
            }
            String btn1Type = object.y6();
            if (btn1Type != null) {
                Table.nativeSetString(nativePtr, columnInfo.m, rowIndex, btn1Type, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.m, rowIndex, false);
            }
            String btn1Text = object.o4();
            if (btn1Text != null) {
                Table.nativeSetString(nativePtr, columnInfo.n, rowIndex, btn1Text, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.n, rowIndex, false);
            }
            String btn2Type = object.R1();
            if (btn2Type != null) {
                Table.nativeSetString(nativePtr, columnInfo.o, rowIndex, btn2Type, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.o, rowIndex, false);
            }
            String btn2Text = object.d2();
            if (btn2Text != null) {
                Table.nativeSetString(nativePtr, columnInfo.p, rowIndex, btn2Text, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.p, rowIndex, false);
            }
            String btn3Type = object.Y1();
            if (btn3Type != null) {
                Table.nativeSetString(nativePtr, columnInfo.q, rowIndex, btn3Type, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.q, rowIndex, false);
            }
            String btn3Text = object.z3();
            if (btn3Text != null) {
                Table.nativeSetString(nativePtr, columnInfo.r, rowIndex, btn3Text, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.r, rowIndex, false);
            }
            String conType = object.A8();
            if (conType != null) {
                Table.nativeSetString(nativePtr, columnInfo.s, rowIndex, conType, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.s, rowIndex, false);
            }
            String conSeqNo = object.K0();
            if (conSeqNo != null) {
                Table.nativeSetString(nativePtr, columnInfo.t, rowIndex, conSeqNo, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.t, rowIndex, false);
            }
            String addValue1 = object.s();
            if (addValue1 != null) {
                Table.nativeSetString(nativePtr, columnInfo.u, rowIndex, addValue1, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.u, rowIndex, false);
            }
            String addValue2 = object.O0();
            if (addValue2 != null) {
                Table.nativeSetString(nativePtr, columnInfo.v, rowIndex, addValue2, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.v, rowIndex, false);
            }
            String addValue3 = object.y7();
            if (addValue3 != null) {
                Table.nativeSetString(nativePtr, columnInfo.w, rowIndex, addValue3, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.w, rowIndex, false);
            }
            String sndGrpType = object.u3();
            if (sndGrpType != null) {
                Table.nativeSetString(nativePtr, columnInfo.x, rowIndex, sndGrpType, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.x, rowIndex, false);
            }
            String sndGrpCode = object.r4();
            if (sndGrpCode != null) {
                Table.nativeSetString(nativePtr, columnInfo.y, rowIndex, sndGrpCode, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.y, rowIndex, false);
            }
            String sndGrpId = object.i6();
            if (sndGrpId != null) {
                Table.nativeSetString(nativePtr, columnInfo.z, rowIndex, sndGrpId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.z, rowIndex, false);
            }
            String sndDeviceId = object.R();
            if (sndDeviceId != null) {
                Table.nativeSetString(nativePtr, columnInfo.A, rowIndex, sndDeviceId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.A, rowIndex, false);
            }
            String sndDeviceType = object.Z4();
            if (sndDeviceType != null) {
                Table.nativeSetString(nativePtr, columnInfo.B, rowIndex, sndDeviceType, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.B, rowIndex, false);
            }
            String msgSound = object.F1();
            if (msgSound != null) {
                Table.nativeSetString(nativePtr, columnInfo.C, rowIndex, msgSound, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.C, rowIndex, false);
            }
            Table.nativeSetLong(nativePtr, columnInfo.D, rowIndex, object.h(), false);
            String confYn = object.i0();
            if (confYn != null) {
                Table.nativeSetString(nativePtr, columnInfo.E, rowIndex, confYn, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.E, rowIndex, false);
            }
            String rcvGrpType = object.b4();
            if (rcvGrpType != null) {
                Table.nativeSetString(nativePtr, columnInfo.F, rowIndex, rcvGrpType, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.F, rowIndex, false);
            }
            String rcvGrpCode = object.u4();
            if (rcvGrpCode != null) {
                Table.nativeSetString(nativePtr, columnInfo.G, rowIndex, rcvGrpCode, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.G, rowIndex, false);
            }
            String rcvGrpId = object.I8();
            if (rcvGrpId != null) {
                Table.nativeSetString(nativePtr, columnInfo.H, rowIndex, rcvGrpId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.H, rowIndex, false);
            }
            String rcvDeviceId = object.p7();
            if (rcvDeviceId != null) {
                Table.nativeSetString(nativePtr, columnInfo.I, rowIndex, rcvDeviceId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.I, rowIndex, false);
            }
            String rcvDeviceType = object.x0();
            if (rcvDeviceType != null) {
                Table.nativeSetString(nativePtr, columnInfo.J, rowIndex, rcvDeviceType, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.J, rowIndex, false);
            }
        }
    }

    /**
     * Dumps all 31 columns on one line, for example "RealMessageDB =
     * proxy[{msgNo:5},{putDate:0},{chnlType:null},...]". Each string getter is called twice, once
     * for the null test and once for the value.
     */
    @Override
    public String toString() {
        // When RealmObject.O8(this) is false, the fixed text is returned and no column is read.
        if (!RealmObject.O8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealMessageDB = proxy[");
        stringBuilder.append("{msgNo:");
        stringBuilder.append(S6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{putDate:");
        stringBuilder.append(R6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chnlType:");
        // A null string prints as the word null; StringBuilder.append would print the same for a
        // null String, so the test only makes this explicit.
        stringBuilder.append(C5() != null ? C5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewType:");
        stringBuilder.append(W0() != null ? W0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msgTypeCd:");
        stringBuilder.append(P() != null ? P() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msgTitle:");
        stringBuilder.append(T0() != null ? T0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msgContent:");
        stringBuilder.append(K2() != null ? K2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn1Type:");
        stringBuilder.append(y6() != null ? y6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn1Text:");
        stringBuilder.append(o4() != null ? o4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn2Type:");
        stringBuilder.append(R1() != null ? R1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn2Text:");
        stringBuilder.append(d2() != null ? d2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn3Type:");
        stringBuilder.append(Y1() != null ? Y1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn3Text:");
        stringBuilder.append(z3() != null ? z3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conType:");
        stringBuilder.append(A8() != null ? A8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conSeqNo:");
        stringBuilder.append(K0() != null ? K0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addValue1:");
        stringBuilder.append(s() != null ? s() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addValue2:");
        stringBuilder.append(O0() != null ? O0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addValue3:");
        stringBuilder.append(y7() != null ? y7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sndGrpType:");
        stringBuilder.append(u3() != null ? u3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sndGrpCode:");
        stringBuilder.append(r4() != null ? r4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sndGrpId:");
        stringBuilder.append(i6() != null ? i6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sndDeviceId:");
        stringBuilder.append(R() != null ? R() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sndDeviceType:");
        stringBuilder.append(Z4() != null ? Z4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msgSound:");
        stringBuilder.append(F1() != null ? F1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modDate:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confYn:");
        stringBuilder.append(i0() != null ? i0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcvGrpType:");
        stringBuilder.append(b4() != null ? b4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcvGrpCode:");
        stringBuilder.append(u4() != null ? u4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcvGrpId:");
        stringBuilder.append(I8() != null ? I8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcvDeviceId:");
        stringBuilder.append(p7() != null ? p7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcvDeviceType:");
        stringBuilder.append(x0() != null ? x0() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the "proxy[" prefix; fields are separated by commas, with
        // no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the binding, not the field values: the realm's X(), the table name k() and the row
     * index d(), combined as 31*result+part starting from 17. For example, with both names null
     * and row index 3: 17*31=527, 527*31=16337, then 16337*31+3=506450.
     */
    @Override
    public int hashCode() {
        String realmName = K.c().X();
        String tableName = K.d().h().k();
        long rowIndex = K.d().d();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to an int by XORing its high and low 32 bits; an index of 3
        // stays 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realm X() strings, table names and row indices all match.
     * These are the same three parts hashCode uses, so equal proxies always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match: a plain NoticeMessage, or any subclass of r0, is never equal to an
        // r0.
        if (r0.class != o.getClass()) return false;

        r0 aRealMessageDB = (r0) o;

        String path = K.c().X();
        String otherPath = aRealMessageDB.K.c().X();
        // Null-aware comparison: two null paths count as equal, while a null and a non-null path
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = K.d().h().k();
        String otherTableName = aRealMessageDB.K.d().h().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, so two proxies on different rows of the same table compare
        // unequal.
        if (K.d().d() != aRealMessageDB.K.d().d()) return false;

        return true;
    }
}
