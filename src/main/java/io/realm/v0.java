/*
 * Maps objects of type StWordAddrDB onto rows of a Realm table of the same name, which has twenty
 * columns: nineteen strings and one integer. The nested column-info class resolves each column's
 * index from the schema by name. Each v0 instance then reads and writes single fields through
 * proxyState and those indices, but only after s8 has filled both. The static insert and
 * insertOrUpdate methods go the other way: they write plain objects into the row found or created
 * by the wordPk key and record results in the caller's cache map. createDetachedCopy copies a
 * row's values back into a new StWordAddrDB.
 */
package io.realm;

import com.callatra.entity.database.StWordAddrDB;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * v0 extends StWordAddrDB, so it can stand wherever a StWordAddrDB is expected. Its overridden
 * accessors go to the row held by proxyState instead of to fields. equals, hashCode and toString
 * are likewise based on that row's location and contents rather than on Java fields.
 */
@SuppressWarnings("all")

 public class v0 extends StWordAddrDB
    implements io.realm.internal.n, w0 {

        /**
         * Holds, for each property of StWordAddrDB, the long index of its column, resolved by name
         * against the schema. The accessors, insert and insertOrUpdate pass these values straight
         * to row and native table calls, so a swapped or outdated index reads or writes the wrong
         * column without any check here.
         */
        static final class StWordAddrDBColumnInfo extends io.realm.internal.c {
        /**
         * Index of the key column; insert and insertOrUpdate search it with nativeFindFirstString
         * or nativeFindFirstNull and hand it to createRowWithPrimaryKey.
         */
        long wordPkIndex;
        long stCodeIndex;
        long keywordNoIndex;
        long wordAddrNoIndex;
        long wordAddrIndex;
        long addr1Index;
        long addr2Index;
        long addr3Index;
        long addr4Index;
        long addr6Index;
        long addr8Index;
        long addr9Index;
        long addr10Index;
        long addr11Index;
        long addr12Index;
        /**
         * The latitude and longitude columns are declared as STRING in the schema, so the
         * coordinates are stored and returned as text, and any numeric parsing is left to callers.
         */
        long addrLatYIndex;
        long addrLngXIndex;
        long viewOrderIndex;
        long keyboardIndex;
        long keyboardBuildingIndex;
        /**
         * Taken from objectSchemaInfo.c() in the constructor and copied along with the indices in
         * b; nothing else in this file reads it.
         */
        long maxColumnIndexValue;

        /**
         * The 20 passed to super matches the twenty lookups below and the twenty properties added
         * in createExpectedObjectSchemaInfo. Adding a property means changing all three places and
         * the copy in b. Each lookup passes the property name twice together with the schema entry
         * for "StWordAddrDB".
         */
        StWordAddrDBColumnInfo(OsSchemaInfo schemaInfo) {
                super(20);
                // The class name must be the same string given to the builder in
                // createExpectedObjectSchemaInfo, since both describe the same table.
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StWordAddrDB");
                this.wordPkIndex =  a("wordPk", "wordPk", objectSchemaInfo);
                this.stCodeIndex =  a("stCode", "stCode", objectSchemaInfo);
                this.keywordNoIndex =  a("keywordNo", "keywordNo", objectSchemaInfo);
                this.wordAddrNoIndex =  a("wordAddrNo", "wordAddrNo", objectSchemaInfo);
                this.wordAddrIndex =  a("wordAddr", "wordAddr", objectSchemaInfo);
                this.addr1Index =  a("addr1", "addr1", objectSchemaInfo);
                this.addr2Index =  a("addr2", "addr2", objectSchemaInfo);
                this.addr3Index =  a("addr3", "addr3", objectSchemaInfo);
                this.addr4Index =  a("addr4", "addr4", objectSchemaInfo);
                this.addr6Index =  a("addr6", "addr6", objectSchemaInfo);
                this.addr8Index =  a("addr8", "addr8", objectSchemaInfo);
                this.addr9Index =  a("addr9", "addr9", objectSchemaInfo);
                this.addr10Index =  a("addr10", "addr10", objectSchemaInfo);
                this.addr11Index =  a("addr11", "addr11", objectSchemaInfo);
                this.addr12Index =  a("addr12", "addr12", objectSchemaInfo);
                this.addrLatYIndex =  a("addrLatY", "addrLatY", objectSchemaInfo);
                this.addrLngXIndex =  a("addrLngX", "addrLngX", objectSchemaInfo);
                this.viewOrderIndex =  a("viewOrder", "viewOrder", objectSchemaInfo);
                this.keyboardIndex =  a("keyboard", "keyboard", objectSchemaInfo);
                this.keyboardBuildingIndex =  a("keyboardBuilding", "keyboardBuilding", objectSchemaInfo);
                this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies all twenty indices plus maxColumnIndexValue from src to dst field by field. Both
         * arguments are cast to StWordAddrDBColumnInfo, so column info of any other type makes the
         * cast throw ClassCastException. A new index field must be added here too, or dst keeps
         * its old value for that column.
         */
        @Override
        protected final void b(io.realm.internal.c src, io.realm.internal.c dst) {
                final v0.StWordAddrDBColumnInfo src_ = (v0.StWordAddrDBColumnInfo) src;
                final v0.StWordAddrDBColumnInfo dst_ = (v0.StWordAddrDBColumnInfo) dst;
                dst_.wordPkIndex = src_.wordPkIndex;
                dst_.stCodeIndex = src_.stCodeIndex;
                dst_.keywordNoIndex = src_.keywordNoIndex;
                dst_.wordAddrNoIndex = src_.wordAddrNoIndex;
                dst_.wordAddrIndex = src_.wordAddrIndex;
                dst_.addr1Index = src_.addr1Index;
                dst_.addr2Index = src_.addr2Index;
                dst_.addr3Index = src_.addr3Index;
                dst_.addr4Index = src_.addr4Index;
                dst_.addr6Index = src_.addr6Index;
                dst_.addr8Index = src_.addr8Index;
                dst_.addr9Index = src_.addr9Index;
                dst_.addr10Index = src_.addr10Index;
                dst_.addr11Index = src_.addr11Index;
                dst_.addr12Index = src_.addr12Index;
                dst_.addrLatYIndex = src_.addrLatYIndex;
                dst_.addrLngXIndex = src_.addrLngXIndex;
                dst_.viewOrderIndex = src_.viewOrderIndex;
                dst_.keyboardIndex = src_.keyboardIndex;
                dst_.keyboardBuildingIndex = src_.keyboardBuildingIndex;
                dst_.maxColumnIndexValue = src_.maxColumnIndexValue;
        }
}

        /**
         * Built once when the class is initialized and returned unchanged by every call to
         * getExpectedObjectSchemaInfo, so the builder steps run a single time per class load.
         */
        private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

        /**
         * Both fields are assigned only in s8, and every accessor, equals, hashCode and toString
         * dereferences them, so s8 must have run before any of those are called.
         */
        private StWordAddrDBColumnInfo columnInfo;
        private m_2<StWordAddrDB> proxyState;

        v0(){
                proxyState.i();
        }
        
        /**
         * Binds this object to its row. The early return on a non-null proxyState makes every
         * later call a no-op, so the state captured first stays in place. The column info comes
         * from context.c() and is cast to this type's class, and four further values from the
         * context are handed to proxyState in a fixed order.
         */
        @Override
        public void s8() {
                if(this.proxyState != null) {
                    return;
                }
                // The context comes from io.realm.a.m.get() at the moment of the call, so whatever
                // that returns when s8 first runs decides which row and realm this object uses.
                final io.realm.a.e_2 context = io.realm.a.m.get();
                this.columnInfo = (v0.StWordAddrDBColumnInfo) context.c();
                // proxyState is created with this object before the four calls below, which all
                // act on it; columnInfo is set first but is only used later, by the accessors.
                this.proxyState = new m_2<StWordAddrDB>(this);
                proxyState.k(context.e());
                proxyState.l(context.f());
                proxyState.h(context.b());
                proxyState.j(context.d());
        }

        /**
         * Reads the wordPk string. Like every getter in this class, it first calls
         * proxyState.c().e(), then reads from the row proxyState.d() at the column index from
         * columnInfo. insert and insertOrUpdate call j1 on the incoming object to find its row.
         */
        @Override
        public String j1() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.wordPkIndex);
        }

        /**
         * Never writes the key column. When proxyState.e() is true it returns without effect.
         * Otherwise it calls proxyState.c().e() and then always throws RealmException, so the key
         * of a row reached through v0 cannot change. insert supplies the key to
         * createRowWithPrimaryKey instead.
         */
        @Override
        public void y1(String value) {
            // Primary Key
                if (proxyState.e()) { return; }
                proxyState.c().e();
                throw new RealmException("Primary key field 'wordPk' cannot be changed after object was created.");
        }
        /**
         * Reads stCode at stCodeIndex the same way j1 reads the key. A null result is returned as
         * is, and toString prints it as the text null.
         */
        @Override
        public String e() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.stCodeIndex);
        }

        /**
         * Sets stCode and is the template for every string setter below. When proxyState.e() is
         * true, the write goes through the row's table with the row index from row.d() and a
         * trailing true. That write is skipped entirely if proxyState.b() is false. Otherwise
         * proxyState.c().e() is called and the value is written directly on the row. In both
         * branches null takes its own call, w or j, so the string writers x and e only ever
         * receive non-null text.
         */
        @Override
        public void f(String value) {
            if (proxyState.e()) {
                        // Returning here drops the value silently; a caller in this branch gets no
                        // error when proxyState.b() is false.
                        if (!proxyState.b()) {
                        return;
                        }
                    // The row is fetched once so that its table, row.h(), and its index, row.d(),
                    // both come from the same row object.
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.stCodeIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.stCodeIndex, row.d(), value, true);
                        }
                } else {
                        // Same order as in every getter: proxyState.c().e() runs before the row is
                        // touched.
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.stCodeIndex);
                        } else {
                            proxyState.d().e(columnInfo.stCodeIndex, value);
                        }
                }
        }
        /**
         * Reads keywordNo at keywordNoIndex, in the same way e reads stCode.
         */
        @Override
        public String m() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.keywordNoIndex);
        }

        /**
         * Sets keywordNo through the same two branches as f. In the first branch a false
         * proxyState.b() leaves the column unchanged, and null is written through w or j rather
         * than x or e.
         */
        @Override
        public void C(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.keywordNoIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.keywordNoIndex, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.keywordNoIndex);
                        } else {
                            proxyState.d().e(columnInfo.keywordNoIndex, value);
                        }
                }
        }
        /**
         * Reads addr2. The methods in this file do not follow the schema order, which does no harm
         * because each one names its column through columnInfo, not by position.
         */
        @Override
        public String G5() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr2Index);
        }

        /**
         * Sets addr2. insert writes addr2 only when the source value is non-null, while
         * insertOrUpdate writes null too; so this setter with a null argument and insertOrUpdate
         * are the paths here that can clear the column.
         */
        @Override
        public void f0(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr2Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr2Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr2Index);
                        } else {
                            proxyState.d().e(columnInfo.addr2Index, value);
                        }
                }
        }
        /**
         * Reads wordAddrNo at wordAddrNoIndex; insert calls it third among the non-key fields,
         * after stCode and keywordNo.
         */
        @Override
        public String X1() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.wordAddrNoIndex);
        }

        /**
         * Sets wordAddrNo. For example, in the direct branch C4(null) calls j(wordAddrNoIndex) and
         * C4("7") calls e(wordAddrNoIndex, "7"). In the table branch the same two values would go
         * to w and x with the row index and true.
         */
        @Override
        public void C4(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.wordAddrNoIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.wordAddrNoIndex, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.wordAddrNoIndex);
                        } else {
                            proxyState.d().e(columnInfo.wordAddrNoIndex, value);
                        }
                }
        }
        /**
         * Reads addr9. The schema has no addr5 or addr7 columns, so the numbers in the property
         * names are not contiguous and cannot be used to compute a column index.
         */
        @Override
        public String L6() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr9Index);
        }

        /**
         * Sets addr9 with the same null split and the same silent return when proxyState.e() is
         * true but proxyState.b() is false.
         */
        @Override
        public void j6(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr9Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr9Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr9Index);
                        } else {
                            proxyState.d().e(columnInfo.addr9Index, value);
                        }
                }
        }
        /**
         * Reads addr6 at addr6Index; createDetachedCopy copies this value through i4 on the new
         * plain object.
         */
        @Override
        public String b5() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr6Index);
        }

        /**
         * Sets addr6 following the f pattern; only the column index, addr6Index, differs from the
         * other string setters.
         */
        @Override
        public void i4(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr6Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr6Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr6Index);
                        } else {
                            proxyState.d().e(columnInfo.addr6Index, value);
                        }
                }
        }
        /**
         * Reads addr8 at addr8Index; toString prints it under the label addr8.
         */
        @Override
        public String S0() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr8Index);
        }

        /**
         * Sets addr8 following the f pattern, with null going to w in the table branch and to j in
         * the direct branch.
         */
        @Override
        public void o8(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr8Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr8Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr8Index);
                        } else {
                            proxyState.d().e(columnInfo.addr8Index, value);
                        }
                }
        }
        /**
         * Reads keyboard at keyboardIndex as a string; a missing value comes back as null.
         */
        @Override
        public String D2() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.keyboardIndex);
        }

        /**
         * Sets keyboard; a null argument clears the column through w or j, not by storing an empty
         * string.
         */
        @Override
        public void c3(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.keyboardIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.keyboardIndex, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.keyboardIndex);
                        } else {
                            proxyState.d().e(columnInfo.keyboardIndex, value);
                        }
                }
        }
        /**
         * Reads addrLngX, which the schema stores as STRING, so the longitude comes back as text
         * exactly as it was written.
         */
        @Override
        public String I4() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addrLngXIndex);
        }

        /**
         * Sets addrLngX as text. No numeric check is made, so any string, including one that is
         * not a number, is stored as given.
         */
        @Override
        public void Y5(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addrLngXIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addrLngXIndex, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addrLngXIndex);
                        } else {
                            proxyState.d().e(columnInfo.addrLngXIndex, value);
                        }
                }
        }
        /**
         * Reads wordAddr at wordAddrIndex; insert calls it fourth among the non-key fields.
         */
        @Override
        public String m2() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.wordAddrIndex);
        }

        /**
         * Sets wordAddr through the same two branches as f; the table branch passes the row index
         * read from row.d().
         */
        @Override
        public void I0(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.wordAddrIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.wordAddrIndex, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.wordAddrIndex);
                        } else {
                            proxyState.d().e(columnInfo.wordAddrIndex, value);
                        }
                }
        }
        /**
         * Reads addrLatY as text, paired with addrLngX; both are written next to each other by the
         * insert methods.
         */
        @Override
        public String O6() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addrLatYIndex);
        }

        /**
         * Sets addrLatY; a null argument clears the column rather than being skipped as in insert.
         */
        @Override
        public void d1(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addrLatYIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addrLatYIndex, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addrLatYIndex);
                        } else {
                            proxyState.d().e(columnInfo.addrLatYIndex, value);
                        }
                }
        }
        /**
         * Reads addr12 at addr12Index, the last of the numbered address columns in the schema.
         */
        @Override
        public String j7() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr12Index);
        }

        /**
         * Sets addr12 following the f pattern.
         */
        @Override
        public void e5(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr12Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr12Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr12Index);
                        } else {
                            proxyState.d().e(columnInfo.addr12Index, value);
                        }
                }
        }
        /**
         * Reads addr11 at addr11Index.
         */
        @Override
        public String q1() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr11Index);
        }

        /**
         * Sets addr11 following the f pattern. With proxyState.e() true and proxyState.b() false,
         * the call has no effect.
         */
        @Override
        public void G7(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr11Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr11Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr11Index);
                        } else {
                            proxyState.d().e(columnInfo.addr11Index, value);
                        }
                }
        }
        /**
         * Reads addr3 at addr3Index; createDetachedCopy passes the result to d7 on the plain copy.
         */
        @Override
        public String I3() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr3Index);
        }

        /**
         * Sets addr3 following the f pattern.
         */
        @Override
        public void d7(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr3Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr3Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr3Index);
                        } else {
                            proxyState.d().e(columnInfo.addr3Index, value);
                        }
                }
        }
        /**
         * Reads addr10 at addr10Index.
         */
        @Override
        public String C3() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr10Index);
        }

        /**
         * Sets addr10 following the f pattern; null goes to w or j.
         */
        @Override
        public void N7(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr10Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr10Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr10Index);
                        } else {
                            proxyState.d().e(columnInfo.addr10Index, value);
                        }
                }
        }
        /**
         * Reads addr1, the first numbered address column and the fifth non-key field written by
         * insert.
         */
        @Override
        public String P7() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr1Index);
        }

        /**
         * Sets addr1 following the f pattern.
         */
        @Override
        public void L2(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr1Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr1Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr1Index);
                        } else {
                            proxyState.d().e(columnInfo.addr1Index, value);
                        }
                }
        }
        /**
         * Reads addr4 at addr4Index.
         */
        @Override
        public String u1() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.addr4Index);
        }

        /**
         * Sets addr4 following the f pattern.
         */
        @Override
        public void z4(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.addr4Index, row.d(), true);
                        } else {
                        row.h().x(columnInfo.addr4Index, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.addr4Index);
                        } else {
                            proxyState.d().e(columnInfo.addr4Index, value);
                        }
                }
        }
        /**
         * Reads keyboardBuilding, the last property in the schema and the last one written by
         * insert, insertOrUpdate and toString.
         */
        @Override
        public String D6() {
                proxyState.c().e();
                return proxyState.d().q(columnInfo.keyboardBuildingIndex);
        }

        /**
         * Sets keyboardBuilding following the f pattern.
         */
        @Override
        public void n6(String value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                    if (value == null) {
                        row.h().w(columnInfo.keyboardBuildingIndex, row.d(), true);
                        } else {
                        row.h().x(columnInfo.keyboardBuildingIndex, row.d(), value, true);
                        }
                } else {
                        proxyState.c().e();
                        if (value == null) {
                            proxyState.d().j(columnInfo.keyboardBuildingIndex);
                        } else {
                            proxyState.d().e(columnInfo.keyboardBuildingIndex, value);
                        }
                }
        }
        /**
         * Reads viewOrder as a long with p and narrows it to int. The cast keeps only the low 32
         * bits, so a stored 4294967297 (2^32 + 1) reads back as 1. Values written through H or the
         * insert methods start as int and so come back unchanged.
         */
        @Override
        public int i() {
                proxyState.c().e();
                return (int) proxyState.d().p(columnInfo.viewOrderIndex);
        }

        /**
         * Sets viewOrder. There is no null branch because the parameter is a primitive int. The
         * table branch writes with v and the row index; the direct branch writes with t.
         */
        @Override
        public void H(int value) {
            if (proxyState.e()) {
                        if (!proxyState.b()) {
                        return;
                        }
                    final io.realm.internal.p row = proxyState.d();
                        // The int is passed where the table write takes a long, so it is widened
                        // with its sign: -1 is stored as -1.
                        row.h().v(columnInfo.viewOrderIndex, row.d(), value, true);
                } else {
                        proxyState.c().e();
                            proxyState.d().t(columnInfo.viewOrderIndex, value);
                }
        }

        /**
         * Describes the expected "StWordAddrDB" table: twenty properties in the order the column
         * info and createDetachedCopy use. The 20 given to the builder matches the number of a
         * calls below.
         */
        private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
                final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("StWordAddrDB", 20, 0);


                // wordPk is the only property whose first two flags are true. It is also the
                // column insert and insertOrUpdate search by key and fill through
                // createRowWithPrimaryKey.
                builder.a("wordPk", RealmFieldType.STRING, true, true, false);

                builder.a("stCode", RealmFieldType.STRING, false, false, false);

                builder.a("keywordNo", RealmFieldType.STRING, false, false, false);

                builder.a("wordAddrNo", RealmFieldType.STRING, false, false, false);

                builder.a("wordAddr", RealmFieldType.STRING, false, false, false);

                builder.a("addr1", RealmFieldType.STRING, false, false, false);

                builder.a("addr2", RealmFieldType.STRING, false, false, false);

                builder.a("addr3", RealmFieldType.STRING, false, false, false);

                builder.a("addr4", RealmFieldType.STRING, false, false, false);

                builder.a("addr6", RealmFieldType.STRING, false, false, false);

                builder.a("addr8", RealmFieldType.STRING, false, false, false);

                builder.a("addr9", RealmFieldType.STRING, false, false, false);

                builder.a("addr10", RealmFieldType.STRING, false, false, false);

                builder.a("addr11", RealmFieldType.STRING, false, false, false);

                builder.a("addr12", RealmFieldType.STRING, false, false, false);

                builder.a("addrLatY", RealmFieldType.STRING, false, false, false);

                builder.a("addrLngX", RealmFieldType.STRING, false, false, false);

                // viewOrder is the only INTEGER property and the only one with its last flag true.
                // Its getter, setter and the insert methods all handle it without a null case.
                builder.a("viewOrder", RealmFieldType.INTEGER, false, false, true);

                builder.a("keyboard", RealmFieldType.STRING, false, false, false);

                builder.a("keyboardBuilding", RealmFieldType.STRING, false, false, false);

        // The built description is what the static field expectedObjectSchemaInfo keeps for the
        // class's lifetime.
        return builder.b();
    }

    /**
     * Returns the expected {@link OsObjectSchemaInfo} for this type.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
                // Returns the single instance built at class initialization, so all callers share
                // one object.
                return expectedObjectSchemaInfo;
    }

    /**
     * Writes object into the table and returns its row index. A proxy counts as already stored
     * when its proxyState.c() is non-null and c().X() equals realm.X(). In that case its own row
     * index is returned, nothing is written and the cache is not touched. Otherwise the row is
     * found or created by wordPk, recorded in cache, and then each non-null string and viewOrder
     * is written.
     */
    public static long insert(n realm, StWordAddrDB object, Map<u, Long> cache) {
                if (object instanceof io.realm.internal.n) {
                    io.realm.internal.n proxy = (io.realm.internal.n) object;
                    // Both sides of the comparison come from X(), once on the proxy's own realm
                    // and once on the target realm; a proxy whose c() is null skips this test and
                    // is written like a plain object.
                    if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                            return proxy.v5().d().d();
                    }
                }
            // The column info is cast to this class's type, so what realm.e0() returns for
            // StWordAddrDB must have been built by createColumnInfo.
            final Table table = realm.B0(StWordAddrDB.class);
                final long tableNativePtr = table.getNativePtr();
                final v0.StWordAddrDBColumnInfo columnInfo = (v0.StWordAddrDBColumnInfo) realm.e0().b(StWordAddrDB.class);
                long pkColumnIndex = columnInfo.wordPkIndex;

                // A null key is searched with nativeFindFirstNull, so it matches the first row
                // whose wordPk cell is null, if any.
                String primaryKeyValue = object.j1();
                long rowIndex;
                if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // -1 means no row holds this key. For example, key "A1" in an empty table gives
                // -1, so createRowWithPrimaryKey makes a row with wordPk set to "A1" and returns
                // its index.
                if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                        // An existing key takes this branch. Table.z is called with the key and no
                        // row is created; insertOrUpdate has no such call and simply reuses the
                        // found row.
                        Table.z(primaryKeyValue);
                }
                // The mapping is stored before any field is written, keyed by the incoming object,
                // so the caller's map holds the row index even for objects whose fields are all
                // null.
                cache.put(object, rowIndex);

                        // Null strings are skipped here rather than written as null, so on a new
                        // row those cells keep whatever createRowWithPrimaryKey left in them.
                        // Every native write in this method passes false as its last argument.
                        String realmGet$stCode = object.e();
                        if (realmGet$stCode != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
                        }
                        String realmGet$keywordNo = object.m();
                        if (realmGet$keywordNo != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.keywordNoIndex, rowIndex, realmGet$keywordNo, false);
                        }
                        String realmGet$wordAddrNo = object.X1();
                        if (realmGet$wordAddrNo != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrNoIndex, rowIndex, realmGet$wordAddrNo, false);
                        }
                        String realmGet$wordAddr = object.m2();
                        if (realmGet$wordAddr != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrIndex, rowIndex, realmGet$wordAddr, false);
                        }
                        String realmGet$addr1 = object.P7();
                        if (realmGet$addr1 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr1Index, rowIndex, realmGet$addr1, false);
                        }
                        String realmGet$addr2 = object.G5();
                        if (realmGet$addr2 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr2Index, rowIndex, realmGet$addr2, false);
                        }
                        String realmGet$addr3 = object.I3();
                        if (realmGet$addr3 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr3Index, rowIndex, realmGet$addr3, false);
                        }
                        String realmGet$addr4 = object.u1();
                        if (realmGet$addr4 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr4Index, rowIndex, realmGet$addr4, false);
                        }
                        String realmGet$addr6 = object.b5();
                        if (realmGet$addr6 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr6Index, rowIndex, realmGet$addr6, false);
                        }
                        String realmGet$addr8 = object.S0();
                        if (realmGet$addr8 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr8Index, rowIndex, realmGet$addr8, false);
                        }
                        String realmGet$addr9 = object.L6();
                        if (realmGet$addr9 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr9Index, rowIndex, realmGet$addr9, false);
                        }
                        String realmGet$addr10 = object.C3();
                        if (realmGet$addr10 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr10Index, rowIndex, realmGet$addr10, false);
                        }
                        String realmGet$addr11 = object.q1();
                        if (realmGet$addr11 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr11Index, rowIndex, realmGet$addr11, false);
                        }
                        String realmGet$addr12 = object.j7();
                        if (realmGet$addr12 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr12Index, rowIndex, realmGet$addr12, false);
                        }
                        String realmGet$addrLatY = object.O6();
                        if (realmGet$addrLatY != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addrLatYIndex, rowIndex, realmGet$addrLatY, false);
                        }
                        String realmGet$addrLngX = object.I4();
                        if (realmGet$addrLngX != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addrLngXIndex, rowIndex, realmGet$addrLngX, false);
                        }
                        // viewOrder is written whatever its value, since an int cannot be null; 0
                        // is stored as 0, not skipped.
                        Table.nativeSetLong(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, (long) object.i(), false);
                        String realmGet$keyboard = object.D2();
                        if (realmGet$keyboard != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardIndex, rowIndex, realmGet$keyboard, false);
                        }
                        String realmGet$keyboardBuilding = object.D6();
                        if (realmGet$keyboardBuilding != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardBuildingIndex, rowIndex, realmGet$keyboardBuilding, false);
                        }

                return rowIndex;
    }

    /**
     * The table, native pointer and column info are fetched once and reused for every element.
     * Elements already present as cache keys are skipped, so an object repeated in the iterator,
     * or written by an earlier call with the same map, is handled once. Unlike the single insert,
     * a same-realm proxy is recorded in the cache with its own row index before moving on. Row
     * indices are reported only through cache.
     */
    public static void insert(n realm, Iterator<? extends u> objects, Map<u, Long> cache) {
                    final Table table = realm.B0(StWordAddrDB.class);
                final long tableNativePtr = table.getNativePtr();
                final v0.StWordAddrDBColumnInfo columnInfo = (v0.StWordAddrDBColumnInfo) realm.e0().b(StWordAddrDB.class);
                        long pkColumnIndex = columnInfo.wordPkIndex;
                StWordAddrDB object = null;
                        while (objects.hasNext()) {
                            // Each element is cast to StWordAddrDB, so an iterator yielding any
                            // other u type throws ClassCastException at that element; earlier
                            // elements stay written.
                            object = (StWordAddrDB) objects.next();
                            // Skipping by containsKey relies on the map's key equality; for v0
                            // elements that is equals below, so two v0 objects for the same row
                            // count as one.
                            if(!cache.containsKey(object)) {
                            if (object instanceof io.realm.internal.n) {
                                io.realm.internal.n proxy = (io.realm.internal.n) object;
                                if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                                    // The proxy's existing row index is cached and continue skips
                                    // every write for it, matching the single insert's early
                                    // return apart from the cache entry.
                                    cache.put(object, proxy.v5().d().d());
                                    continue;
                                }
                            }
                                    // From here the body repeats the single insert: key lookup,
                                    // create or Table.z, cache entry, then only non-null strings
                                    // and viewOrder are written.
                                    String primaryKeyValue = object.j1();
                                    long rowIndex;
                                    if (primaryKeyValue == null) {
                                            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                                    } else {
                                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                                    }
                                    if (rowIndex == -1L) {
                                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                                    } else {
                                            Table.z(primaryKeyValue);
                                    }
                                    // The cache entry is written before the fields, the same order
                                    // as in the single insert.
                                    cache.put(object, rowIndex);
                                        String realmGet$stCode = object.e();
                                        if (realmGet$stCode != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
                                        }
                                        String realmGet$keywordNo = object.m();
                                        if (realmGet$keywordNo != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.keywordNoIndex, rowIndex, realmGet$keywordNo, false);
                                        }
                                        String realmGet$wordAddrNo = object.X1();
                                        if (realmGet$wordAddrNo != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrNoIndex, rowIndex, realmGet$wordAddrNo, false);
                                        }
                                        String realmGet$wordAddr = object.m2();
                                        if (realmGet$wordAddr != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrIndex, rowIndex, realmGet$wordAddr, false);
                                        }
                                        String realmGet$addr1 = object.P7();
                                        if (realmGet$addr1 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr1Index, rowIndex, realmGet$addr1, false);
                                        }
                                        String realmGet$addr2 = object.G5();
                                        if (realmGet$addr2 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr2Index, rowIndex, realmGet$addr2, false);
                                        }
                                        String realmGet$addr3 = object.I3();
                                        if (realmGet$addr3 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr3Index, rowIndex, realmGet$addr3, false);
                                        }
                                        String realmGet$addr4 = object.u1();
                                        if (realmGet$addr4 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr4Index, rowIndex, realmGet$addr4, false);
                                        }
                                        String realmGet$addr6 = object.b5();
                                        if (realmGet$addr6 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr6Index, rowIndex, realmGet$addr6, false);
                                        }
                                        String realmGet$addr8 = object.S0();
                                        if (realmGet$addr8 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr8Index, rowIndex, realmGet$addr8, false);
                                        }
                                        String realmGet$addr9 = object.L6();
                                        if (realmGet$addr9 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr9Index, rowIndex, realmGet$addr9, false);
                                        }
                                        String realmGet$addr10 = object.C3();
                                        if (realmGet$addr10 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr10Index, rowIndex, realmGet$addr10, false);
                                        }
                                        String realmGet$addr11 = object.q1();
                                        if (realmGet$addr11 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr11Index, rowIndex, realmGet$addr11, false);
                                        }
                                        String realmGet$addr12 = object.j7();
                                        if (realmGet$addr12 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr12Index, rowIndex, realmGet$addr12, false);
                                        }
                                        String realmGet$addrLatY = object.O6();
                                        if (realmGet$addrLatY != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addrLatYIndex, rowIndex, realmGet$addrLatY, false);
                                        }
                                        String realmGet$addrLngX = object.I4();
                                        if (realmGet$addrLngX != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addrLngXIndex, rowIndex, realmGet$addrLngX, false);
                                        }
                                        // viewOrder is written for every element, widened from int
                                        // to long.
                                        Table.nativeSetLong(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, (long) object.i(), false);
                                        String realmGet$keyboard = object.D2();
                                        if (realmGet$keyboard != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardIndex, rowIndex, realmGet$keyboard, false);
                                        }
                                        String realmGet$keyboardBuilding = object.D6();
                                        if (realmGet$keyboardBuilding != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardBuildingIndex, rowIndex, realmGet$keyboardBuilding, false);
                                        }
                            }
                        }
    }

    /**
     * Same key lookup as insert, but an existing row is reused without Table.z, and every column
     * is written. A null string is written through nativeSetNull, so afterwards the row's cells
     * equal the object's values. For example, if stCode is null, insertOrUpdate clears an existing
     * "X", whereas insert would skip writing stCode.
     */
    public static long insertOrUpdate(n realm, StWordAddrDB object, Map<u, Long> cache) {
                if (object instanceof io.realm.internal.n) {
                    io.realm.internal.n proxy = (io.realm.internal.n) object;
                    // A proxy already bound to this realm returns its own row index unchanged, so
                    // values held in such a proxy are not rewritten here.
                    if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                            return proxy.v5().d().d();
                    }
                }
        final Table table = realm.B0(StWordAddrDB.class);
        final long tableNativePtr = table.getNativePtr();
                final v0.StWordAddrDBColumnInfo columnInfo = (v0.StWordAddrDBColumnInfo) realm.e0().b(StWordAddrDB.class);
                long pkColumnIndex = columnInfo.wordPkIndex;

                String primaryKeyValue = object.j1();
                long rowIndex;
                if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No else branch: when the key is found, its row index is used as is and all
                // fields below overwrite that row.
                if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // The cache maps the incoming object to the row it was written to, whether that
                // row was new or reused.
                cache.put(object, rowIndex);

                        // The else branch clears the column, so a value left by an earlier insert
                        // does not survive when the object now holds null.
                        String realmGet$stCode = object.e();
                        if (realmGet$stCode != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.stCodeIndex, rowIndex, false);
                        }
                        String realmGet$keywordNo = object.m();
                        if (realmGet$keywordNo != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.keywordNoIndex, rowIndex, realmGet$keywordNo, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.keywordNoIndex, rowIndex, false);
                        }
                        String realmGet$wordAddrNo = object.X1();
                        if (realmGet$wordAddrNo != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrNoIndex, rowIndex, realmGet$wordAddrNo, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.wordAddrNoIndex, rowIndex, false);
                        }
                        String realmGet$wordAddr = object.m2();
                        if (realmGet$wordAddr != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrIndex, rowIndex, realmGet$wordAddr, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.wordAddrIndex, rowIndex, false);
                        }
                        String realmGet$addr1 = object.P7();
                        if (realmGet$addr1 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr1Index, rowIndex, realmGet$addr1, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr1Index, rowIndex, false);
                        }
                        String realmGet$addr2 = object.G5();
                        if (realmGet$addr2 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr2Index, rowIndex, realmGet$addr2, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr2Index, rowIndex, false);
                        }
                        String realmGet$addr3 = object.I3();
                        if (realmGet$addr3 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr3Index, rowIndex, realmGet$addr3, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr3Index, rowIndex, false);
                        }
                        String realmGet$addr4 = object.u1();
                        if (realmGet$addr4 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr4Index, rowIndex, realmGet$addr4, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr4Index, rowIndex, false);
                        }
                        String realmGet$addr6 = object.b5();
                        if (realmGet$addr6 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr6Index, rowIndex, realmGet$addr6, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr6Index, rowIndex, false);
                        }
                        String realmGet$addr8 = object.S0();
                        if (realmGet$addr8 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr8Index, rowIndex, realmGet$addr8, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr8Index, rowIndex, false);
                        }
                        String realmGet$addr9 = object.L6();
                        if (realmGet$addr9 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr9Index, rowIndex, realmGet$addr9, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr9Index, rowIndex, false);
                        }
                        String realmGet$addr10 = object.C3();
                        if (realmGet$addr10 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr10Index, rowIndex, realmGet$addr10, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr10Index, rowIndex, false);
                        }
                        String realmGet$addr11 = object.q1();
                        if (realmGet$addr11 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr11Index, rowIndex, realmGet$addr11, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr11Index, rowIndex, false);
                        }
                        String realmGet$addr12 = object.j7();
                        if (realmGet$addr12 != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addr12Index, rowIndex, realmGet$addr12, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addr12Index, rowIndex, false);
                        }
                        String realmGet$addrLatY = object.O6();
                        if (realmGet$addrLatY != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addrLatYIndex, rowIndex, realmGet$addrLatY, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addrLatYIndex, rowIndex, false);
                        }
                        String realmGet$addrLngX = object.I4();
                        if (realmGet$addrLngX != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.addrLngXIndex, rowIndex, realmGet$addrLngX, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.addrLngXIndex, rowIndex, false);
                        }
                        // viewOrder is overwritten whatever its value; there is no null case for
                        // the int column.
                        Table.nativeSetLong(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, (long) object.i(), false);
                        String realmGet$keyboard = object.D2();
                        if (realmGet$keyboard != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardIndex, rowIndex, realmGet$keyboard, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.keyboardIndex, rowIndex, false);
                        }
                        String realmGet$keyboardBuilding = object.D6();
                        if (realmGet$keyboardBuilding != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardBuildingIndex, rowIndex, realmGet$keyboardBuilding, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.keyboardBuildingIndex, rowIndex, false);
                        }

                return rowIndex;
    }

    /**
     * Combines the per-element cache skip of the batch insert with the overwrite rules of the
     * single insertOrUpdate. Table and column info are fetched once before the loop. The result
     * for each element is only its entry in cache.
     */
    public static void insertOrUpdate(n realm, Iterator<? extends u> objects, Map<u, Long> cache) {
                    final Table table = realm.B0(StWordAddrDB.class);
                final long tableNativePtr = table.getNativePtr();
                final v0.StWordAddrDBColumnInfo columnInfo = (v0.StWordAddrDBColumnInfo) realm.e0().b(StWordAddrDB.class);
                        long pkColumnIndex = columnInfo.wordPkIndex;
                StWordAddrDB object = null;
                        while (objects.hasNext()) {
                            object = (StWordAddrDB) objects.next();
                            // An object already in cache is not written again in this call, even
                            // if its values changed since it was first cached.
                            if(!cache.containsKey(object)) {
                            if (object instanceof io.realm.internal.n) {
                                io.realm.internal.n proxy = (io.realm.internal.n) object;
                                if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                                    // A same-realm proxy is cached with its own row index and
                                    // skipped, so its values are not copied onto itself.
                                    cache.put(object, proxy.v5().d().d());
                                    continue;
                                }
                            }
                                    String primaryKeyValue = object.j1();
                                    long rowIndex;
                                    if (primaryKeyValue == null) {
                                            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                                    } else {
                                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                                    }
                                    // A missing key creates the row; an existing key falls through
                                    // and its row is overwritten below, with no Table.z call as in
                                    // insert.
                                    if (rowIndex == -1L) {
                                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                                    }
                                    // Recorded before the column writes, as in the other three
                                    // insert methods.
                                    cache.put(object, rowIndex);
                                        // Each string column below is either set or cleared with
                                        // nativeSetNull, so no cell keeps an earlier value.
                                        String realmGet$stCode = object.e();
                                        if (realmGet$stCode != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.stCodeIndex, rowIndex, false);
                                        }
                                        String realmGet$keywordNo = object.m();
                                        if (realmGet$keywordNo != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.keywordNoIndex, rowIndex, realmGet$keywordNo, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.keywordNoIndex, rowIndex, false);
                                        }
                                        String realmGet$wordAddrNo = object.X1();
                                        if (realmGet$wordAddrNo != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrNoIndex, rowIndex, realmGet$wordAddrNo, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.wordAddrNoIndex, rowIndex, false);
                                        }
                                        String realmGet$wordAddr = object.m2();
                                        if (realmGet$wordAddr != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.wordAddrIndex, rowIndex, realmGet$wordAddr, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.wordAddrIndex, rowIndex, false);
                                        }
                                        String realmGet$addr1 = object.P7();
                                        if (realmGet$addr1 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr1Index, rowIndex, realmGet$addr1, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr1Index, rowIndex, false);
                                        }
                                        String realmGet$addr2 = object.G5();
                                        if (realmGet$addr2 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr2Index, rowIndex, realmGet$addr2, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr2Index, rowIndex, false);
                                        }
                                        String realmGet$addr3 = object.I3();
                                        if (realmGet$addr3 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr3Index, rowIndex, realmGet$addr3, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr3Index, rowIndex, false);
                                        }
                                        String realmGet$addr4 = object.u1();
                                        if (realmGet$addr4 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr4Index, rowIndex, realmGet$addr4, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr4Index, rowIndex, false);
                                        }
                                        String realmGet$addr6 = object.b5();
                                        if (realmGet$addr6 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr6Index, rowIndex, realmGet$addr6, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr6Index, rowIndex, false);
                                        }
                                        String realmGet$addr8 = object.S0();
                                        if (realmGet$addr8 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr8Index, rowIndex, realmGet$addr8, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr8Index, rowIndex, false);
                                        }
                                        String realmGet$addr9 = object.L6();
                                        if (realmGet$addr9 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr9Index, rowIndex, realmGet$addr9, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr9Index, rowIndex, false);
                                        }
                                        String realmGet$addr10 = object.C3();
                                        if (realmGet$addr10 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr10Index, rowIndex, realmGet$addr10, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr10Index, rowIndex, false);
                                        }
                                        String realmGet$addr11 = object.q1();
                                        if (realmGet$addr11 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr11Index, rowIndex, realmGet$addr11, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr11Index, rowIndex, false);
                                        }
                                        String realmGet$addr12 = object.j7();
                                        if (realmGet$addr12 != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addr12Index, rowIndex, realmGet$addr12, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addr12Index, rowIndex, false);
                                        }
                                        String realmGet$addrLatY = object.O6();
                                        if (realmGet$addrLatY != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addrLatYIndex, rowIndex, realmGet$addrLatY, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addrLatYIndex, rowIndex, false);
                                        }
                                        String realmGet$addrLngX = object.I4();
                                        if (realmGet$addrLngX != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.addrLngXIndex, rowIndex, realmGet$addrLngX, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.addrLngXIndex, rowIndex, false);
                                        }
                                        // viewOrder is written unconditionally, widened from int
                                        // to long.
                                        Table.nativeSetLong(tableNativePtr, columnInfo.viewOrderIndex, rowIndex, (long) object.i(), false);
                                        String realmGet$keyboard = object.D2();
                                        if (realmGet$keyboard != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardIndex, rowIndex, realmGet$keyboard, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.keyboardIndex, rowIndex, false);
                                        }
                                        String realmGet$keyboardBuilding = object.D6();
                                        if (realmGet$keyboardBuilding != null) {
                                                Table.nativeSetString(tableNativePtr, columnInfo.keyboardBuildingIndex, rowIndex, realmGet$keyboardBuilding, false);
                                        } else {
                                                Table.nativeSetNull(tableNativePtr, columnInfo.keyboardBuildingIndex, rowIndex, false);
                                        }
                            }
                        }
    }

    /**
     * Builds a fresh StWordAddrDBColumnInfo by resolving all twenty property names against
     * schemaInfo. The result is not kept here, so each call repeats the lookups and the caller
     * holds the only reference.
     */
    public static v0.StWordAddrDBColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new v0.StWordAddrDBColumnInfo(schemaInfo);
    }

    /**
     * Copies realmObject into a new plain StWordAddrDB, using cache to reuse copies of objects met
     * before. For example, with maxDepth 2, a call at depth 3 returns null, as does a null
     * realmObject. Each cache entry keeps the smallest depth at which its object was reached.
     */
    public static StWordAddrDB createDetachedCopy(StWordAddrDB realmObject, int currentDepth, int maxDepth, Map<u, io.realm.internal.n.a<u>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup is keyed by the source object, so two calls for the same source with one
        // cache share one copy.
        final io.realm.internal.n.a cachedObject = cache.get(realmObject);
        final StWordAddrDB unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (StWordAddrDB)cachedObject.b;
            }
            // For example, a copy cached at depth 3 and now reached at depth 1: 1 >= 3 is false,
            // so the same copy is reused, its recorded depth lowered to 1, and all fields are
            // copied into it again below.
            unmanagedObject = (StWordAddrDB)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // The new copy is cached with the current depth before its fields are filled, so the
            // cache already holds it during the copying below.
            unmanagedObject = new StWordAddrDB();
            cache.put(realmObject, new io.realm.internal.n.a<u>(currentDepth, unmanagedObject));
        }
        // Copies all twenty values, in schema order, from the getters of realmObject into the
        // setters of the plain copy, including y1 for the key and H for viewOrder. The copy's
        // setters are StWordAddrDB's own, not the v0 overrides above, because the copy is a plain
        // StWordAddrDB.
        unmanagedObject.y1(realmObject.j1())
        ;unmanagedObject.f(realmObject.e())
        ;unmanagedObject.C(realmObject.m())
        ;unmanagedObject.C4(realmObject.X1())
        ;unmanagedObject.I0(realmObject.m2())
        ;unmanagedObject.L2(realmObject.P7())
        ;unmanagedObject.f0(realmObject.G5())
        ;unmanagedObject.d7(realmObject.I3())
        ;unmanagedObject.z4(realmObject.u1())
        ;unmanagedObject.i4(realmObject.b5())
        ;unmanagedObject.o8(realmObject.S0())
        ;unmanagedObject.j6(realmObject.L6())
        ;unmanagedObject.N7(realmObject.C3())
        ;unmanagedObject.G7(realmObject.q1())
        ;unmanagedObject.e5(realmObject.j7())
        ;unmanagedObject.d1(realmObject.O6())
        ;unmanagedObject.Y5(realmObject.I4())
        ;unmanagedObject.H(realmObject.i())
        ;unmanagedObject.c3(realmObject.D2())
        ;unmanagedObject.n6(realmObject.D6())
        ;
        // The same copy object is returned for a fresh entry and for a reused shallower one, so
        // callers holding it from an earlier call see the refreshed values.
        return unmanagedObject;
    }
    
    /**
     * Builds text like "StWordAddrDB =
     * proxy[{wordPk:A1},{stCode:null},...,{keyboardBuilding:null}]" from the current row values.
     * Each non-null string getter is called twice, once for the null test and once for the value,
     * so each field read runs twice.
     */
    @Override
    public String toString() {
        // When v.O8(this) is false, the fixed text "Invalid object" is returned without calling
        // any getter.
        if (!v.O8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StWordAddrDB = proxy[");
        stringBuilder.append("{wordPk:").append(j1() != null ? j1() : "null").append("}").append(",");
        stringBuilder.append("{stCode:").append(e() != null ? e() : "null").append("}").append(",");
        stringBuilder.append("{keywordNo:").append(m() != null ? m() : "null").append("}").append(",");
        stringBuilder.append("{wordAddrNo:").append(X1() != null ? X1() : "null").append("}").append(",");
        stringBuilder.append("{wordAddr:").append(m2() != null ? m2() : "null").append("}").append(",");
        stringBuilder.append("{addr1:").append(P7() != null ? P7() : "null").append("}").append(",");
        stringBuilder.append("{addr2:").append(G5() != null ? G5() : "null").append("}").append(",");
        stringBuilder.append("{addr3:").append(I3() != null ? I3() : "null").append("}").append(",");
        stringBuilder.append("{addr4:").append(u1() != null ? u1() : "null").append("}").append(",");
        stringBuilder.append("{addr6:").append(b5() != null ? b5() : "null").append("}").append(",");
        stringBuilder.append("{addr8:").append(S0() != null ? S0() : "null").append("}").append(",");
        stringBuilder.append("{addr9:").append(L6() != null ? L6() : "null").append("}").append(",");
        stringBuilder.append("{addr10:").append(C3() != null ? C3() : "null").append("}").append(",");
        stringBuilder.append("{addr11:").append(q1() != null ? q1() : "null").append("}").append(",");
        stringBuilder.append("{addr12:").append(j7() != null ? j7() : "null").append("}").append(",");
        stringBuilder.append("{addrLatY:").append(O6() != null ? O6() : "null").append("}").append(",");
        stringBuilder.append("{addrLngX:").append(I4() != null ? I4() : "null").append("}").append(",");
        // viewOrder is appended as an int with no null test, so it always prints as a number, for
        // example {viewOrder:0}.
        stringBuilder.append("{viewOrder:").append(i()).append("}").append(",");
        stringBuilder.append("{keyboard:").append(D2() != null ? D2() : "null").append("}").append(",");
        // The last entry has no trailing comma, and the closing bracket is appended after it.
        stringBuilder.append("{keyboardBuilding:").append(D6() != null ? D6() : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns proxyState as it is; the insert methods call v5() on incoming proxies to compare
     * realms and to read the proxy's row index.
     */
    @Override
    public m_2<?> v5() { return proxyState; }

    /**
     * Combines the realm string from proxyState.c().X(), the table name and the row index, and no
     * field values. For example, with both strings null and row index 5: 17*31 = 527, 527*31 =
     * 16337, then 16337*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().X();
        String tableName = proxyState.d().h().k();
        long rowIndex = proxyState.d().d();

        int result = 17;
        // Null strings add 0, so hashCode does not fail when X() or the table name is null.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves. Index 5 gives 5, while
        // index 4294967296 (2^32) gives 1, the same as index 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal only if both are exactly v0, as getClass is compared, and they share
     * the realm string, table name and row index. Field values are never compared, so a plain
     * StWordAddrDB never equals a v0 even with identical data. This matches hashCode, which hashes
     * the same three values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (v0.class != o.getClass()) return false;
            v0 aStWordAddrDB = (v0)o;

        String path = proxyState.c().X();
        String otherPath = aStWordAddrDB.proxyState.c().X();
        // Compares the two realm strings, treating two nulls as equal and a null against a
        // non-null as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().h().k();
        String otherTableName = aStWordAddrDB.proxyState.d().h().k();
        // The table names come from each row's own table, and the same null rules apply as for the
        // realm strings.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; when it matches as well, both objects refer to the same
        // row of the same table in the same realm.
        if (proxyState.d().d() != aStWordAddrDB.proxyState.d().d()) return false;

        return true;
    }

}
