/*
 * Backs a Config object with a row of the ConfigDB table and copies Config data into and out of
 * that table. T8 builds the seven-column string schema once, and R8 builds the a column-index
 * holder from a schema. V8/W8 and X8/Y8 write one object or a batch into rows found or created by
 * cfgName, recording each object's row in a shared cache. S8 goes the other way and builds a
 * detached Config copy. Instance accessors go through the row state m and column indices l, so s8
 * must run before any accessor, equals, hashCode or toString.
 */
package io.realm;

import com.callatra.entity.database.Config;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

public class h0 extends Config
    implements io.realm.internal.n, i0 {
  /**
   * Built once when the class loads and returned by U8, so every caller shares one schema object.
   */
  private static final OsObjectSchemaInfo n = T8();

  /**
   * Column indices of the ConfigDB table, assigned by s8 from the object context.
   */
  private h0.a l;
  /**
   * Row state for this object, set once by s8 and returned by v5; the static writers read it to
   * spot objects that are already stored.
   */
  private m_2<Config> m;

  h0() {
    // s8 is the only place that assigns m, so it must already have run when this body executes.
    m.i();
  }

  /**
   * Resolves the ConfigDB column indices from schemaInfo; the work is done in a's constructor.
   */
  public static h0.a R8(OsSchemaInfo schemaInfo) {
    return new h0.a(schemaInfo);
  }

  /**
   * Builds a detached Config copy of realmObject and shares copies through cache, keyed by source
   * object; each entry holds the depth it was made at (a) and the copy (b). Returns null for a
   * null realmObject or when currentDepth exceeds maxDepth, e.g. depth 4 with max 3.
   */
  public static Config S8(Config realmObject, int currentDepth, int maxDepth,
      Map<u, io.realm.internal.n.a<u>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a<u> existing = cache.get(realmObject);
    Config unmanagedObject;
    if (existing == null) {
      unmanagedObject = new Config();
      cache.put(realmObject, new io.realm.internal.n.a<u>(currentDepth, unmanagedObject));
    } else {
      // An earlier copy is reused unless this visit is at a shallower depth.
      if (currentDepth >= existing.a) {
        return (Config) existing.b;
      }
      // Example: an entry made at depth 2 and revisited at depth 1 keeps the same copy, records
      // depth 1 and has its fields refilled below; a revisit at depth 2 or 3 returned above.
      unmanagedObject = (Config) existing.b;
      existing.a = currentDepth;
    }
    // All seven fields are copied, cfgName through m3; the copy is a plain Config, not an h0, so
    // h0's m3 does not run here.
    unmanagedObject.f3(realmObject.A1());
    unmanagedObject.m3(realmObject.B5());
    unmanagedObject.F7(realmObject.j3());
    unmanagedObject.P2(realmObject.C8());
    unmanagedObject.G(realmObject.h());
    unmanagedObject.b(realmObject.a());
    unmanagedObject.l(realmObject.s());
    return unmanagedObject;
  }

  /**
   * Declares the ConfigDB schema; the 7 matches the seven string properties added. cfgName is the
   * only property with its two boolean flags set to true, and it is the column the writers search
   * and m3 guards as the primary key.
   */
  private static OsObjectSchemaInfo T8() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("ConfigDB", 7, 0);
    builder.a("cfgType", RealmFieldType.STRING, false, false, false);
    builder.a("cfgName", RealmFieldType.STRING, true, true, false);
    builder.a("cfgValue", RealmFieldType.STRING, false, false, false);
    builder.a("refCode", RealmFieldType.STRING, false, false, false);
    builder.a("modDate", RealmFieldType.STRING, false, false, false);
    builder.a("dataStatus", RealmFieldType.STRING, false, false, false);
    builder.a("addValue1", RealmFieldType.STRING, false, false, false);
    return builder.b();
  }

  public static OsObjectSchemaInfo U8() {
    return n;
  }

  /**
   * Inserts object and returns its row index. An object already managed by a realm with the same
   * X() value is not written again, and its current row index is returned. Otherwise the row is
   * found by cfgName, where a null key matches a null cell, or is created when the search yields
   * -1.
   */
  public static long V8(n realm, Config object, Map<u, Long> cache) {
    if (object instanceof io.realm.internal.n
        && ((io.realm.internal.n) object).v5().c() != null
        && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
      return ((io.realm.internal.n) object).v5().d().d();
    }
    Table table = realm.B0(Config.class);
    long tableNativePtr = table.getNativePtr();
    h0.a columnInfo = (h0.a) realm.e0().b(Config.class);
    long cfgNameIndex = columnInfo.g;
    String primaryKeyValue = ((i0) object).B5();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, cfgNameIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, cfgNameIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, cfgNameIndex, primaryKeyValue);
    } else {
      // When a row with this key already exists, Table.z is called with the key before any field
      // is written.
      Table.z(primaryKeyValue);
    }
    // Recording the row before the field writes lets batch callers such as W8 skip this object if
    // it shows up again.
    cache.put(object, rowIndex);
    String realmGet$cfgType = ((i0) object).A1();
    // Null values are skipped, so only non-null fields are written. cfgName is not among these
    // writes; the key goes only to createRowWithPrimaryKey.
    if (realmGet$cfgType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cfgType, false);
    }
    String realmGet$cfgValue = ((i0) object).j3();
    if (realmGet$cfgValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cfgValue, false);
    }
    String realmGet$refCode = ((i0) object).C8();
    if (realmGet$refCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$refCode, false);
    }
    String realmGet$modDate = ((i0) object).h();
    if (realmGet$modDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$modDate, false);
    }
    String realmGet$dataStatus = ((i0) object).a();
    if (realmGet$dataStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dataStatus, false);
    }
    String realmGet$addValue1 = ((i0) object).s();
    if (realmGet$addValue1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$addValue1, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of V8. The table, column info and key column are looked up once, and then each
   * object is handled as in V8. Objects already in cache are skipped, and already-managed objects
   * of the same realm are only cached with their row index.
   */
  public static void W8(n realm, Iterator<? extends u> objects, Map<u, Long> cache) {
    Table table = realm.B0(Config.class);
    long tableNativePtr = table.getNativePtr();
    h0.a columnInfo = (h0.a) realm.e0().b(Config.class);
    long cfgNameIndex = columnInfo.g;
    Config object = null;
    while (objects.hasNext()) {
      object = (Config) objects.next();
      // Skips objects written earlier in this loop or by an earlier call sharing the cache, so an
      // object repeated in the iterator is written once.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof io.realm.internal.n
          && ((io.realm.internal.n) object).v5().c() != null
          && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
        cache.put(object, ((io.realm.internal.n) object).v5().d().d());
        continue;
      }
      String primaryKeyValue = ((i0) object).B5();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, cfgNameIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, cfgNameIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, cfgNameIndex, primaryKeyValue);
      } else {
        Table.z(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$cfgType = ((i0) object).A1();
      if (realmGet$cfgType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cfgType, false);
      }
      String realmGet$cfgValue = ((i0) object).j3();
      if (realmGet$cfgValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cfgValue, false);
      }
      String realmGet$refCode = ((i0) object).C8();
      if (realmGet$refCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$refCode, false);
      }
      String realmGet$modDate = ((i0) object).h();
      if (realmGet$modDate != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$modDate, false);
      }
      String realmGet$dataStatus = ((i0) object).a();
      if (realmGet$dataStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dataStatus, false);
      }
      String realmGet$addValue1 = ((i0) object).s();
      if (realmGet$addValue1 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$addValue1, false);
      }
    }
  }

  /**
   * Insert-or-update form of V8. An existing row with the same cfgName is reused without the
   * Table.z call, and every non-key column is overwritten. Null values are written as null instead
   * of being skipped, so a stored refCode is cleared when the object's refCode is null.
   */
  public static long X8(n realm, Config object, Map<u, Long> cache) {
    if (object instanceof io.realm.internal.n
        && ((io.realm.internal.n) object).v5().c() != null
        && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
      return ((io.realm.internal.n) object).v5().d().d();
    }
    Table table = realm.B0(Config.class);
    long tableNativePtr = table.getNativePtr();
    h0.a columnInfo = (h0.a) realm.e0().b(Config.class);
    long cfgNameIndex = columnInfo.g;
    String primaryKeyValue = ((i0) object).B5();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, cfgNameIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, cfgNameIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, cfgNameIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$cfgType = ((i0) object).A1();
    if (realmGet$cfgType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cfgType, false);
    } else {
      // Writing null rather than skipping clears a value left by an earlier write to this row.
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmGet$cfgValue = ((i0) object).j3();
    if (realmGet$cfgValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cfgValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmGet$refCode = ((i0) object).C8();
    if (realmGet$refCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$refCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$modDate = ((i0) object).h();
    if (realmGet$modDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$modDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    String realmGet$dataStatus = ((i0) object).a();
    if (realmGet$dataStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dataStatus, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    String realmGet$addValue1 = ((i0) object).s();
    if (realmGet$addValue1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$addValue1, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of X8, with the same cache skipping and same-realm handling as W8.
   */
  public static void Y8(n realm, Iterator<? extends u> objects,
      Map<u, Long> cache) {
    Table table = realm.B0(Config.class);
    long tableNativePtr = table.getNativePtr();
    h0.a columnInfo = (h0.a) realm.e0().b(Config.class);
    long cfgNameIndex = columnInfo.g;
    Config object = null;
    while (objects.hasNext()) {
      object = (Config) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof io.realm.internal.n
          && ((io.realm.internal.n) object).v5().c() != null
          && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
        cache.put(object, ((io.realm.internal.n) object).v5().d().d());
        continue;
      }
      String primaryKeyValue = ((i0) object).B5();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, cfgNameIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, cfgNameIndex, primaryKeyValue);
      }
      // An existing row is overwritten in place; only a -1 search result creates a row.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, cfgNameIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$cfgType = ((i0) object).A1();
      if (realmGet$cfgType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cfgType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
      String realmGet$cfgValue = ((i0) object).j3();
      if (realmGet$cfgValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$cfgValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
      }
      String realmGet$refCode = ((i0) object).C8();
      if (realmGet$refCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$refCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
      }
      String realmGet$modDate = ((i0) object).h();
      if (realmGet$modDate != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$modDate, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
      }
      String realmGet$dataStatus = ((i0) object).a();
      if (realmGet$dataStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dataStatus, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
      }
      String realmGet$addValue1 = ((i0) object).s();
      if (realmGet$addValue1 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$addValue1, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
      }
    }
  }

  /**
   * Getter for cfgType (column f). Like every getter here, it calls e() on m.c() before reading
   * the row's string at its column.
   */
  @Override
  @SuppressWarnings("cast")
  public String A1() {
    m.c().e();
    return (java.lang.String) m.d().q(l.f);
  }

  /**
   * Getter for cfgName (column g), the key the static writers search on.
   */
  @Override
  @SuppressWarnings("cast")
  public String B5() {
    m.c().e();
    return (java.lang.String) m.d().q(l.g);
  }

  /**
   * Getter for refCode (column i).
   */
  @Override
  @SuppressWarnings("cast")
  public String C8() {
    m.c().e();
    return (java.lang.String) m.d().q(l.i);
  }

  /**
   * Setter for cfgValue (column h). When m.e() is true, the value is dropped if m.b() is false;
   * otherwise null or the string is written through the row's table with a final true flag. When
   * m.e() is false, e() is called on m.c() first and the row itself is set to null or the string.
   */
  @Override
  public void F7(String value) {
    if (m.e()) {
      if (!m.b()) {
        return;
      }
      io.realm.internal.p row = m.d();
      if (value == null) {
        row.h().w(l.h, row.d(), true);
        return;
      }
      row.h().x(l.h, row.d(), value, true);
      return;
    }

    m.c().e();
    if (value == null) {
      m.d().j(l.h);
      return;
    }
    m.d().e(l.h, value);
  }

  /**
   * Setter for modDate (column j), with the same branches as F7.
   */
  @Override
  public void G(String value) {
    if (m.e()) {
      if (!m.b()) {
        return;
      }
      io.realm.internal.p row = m.d();
      if (value == null) {
        row.h().w(l.j, row.d(), true);
        return;
      }
      row.h().x(l.j, row.d(), value, true);
      return;
    }

    m.c().e();
    if (value == null) {
      m.d().j(l.j);
      return;
    }
    m.d().e(l.j, value);
  }

  /**
   * Setter for refCode (column i), with the same branches as F7.
   */
  @Override
  public void P2(String value) {
    if (m.e()) {
      if (!m.b()) {
        return;
      }
      io.realm.internal.p row = m.d();
      if (value == null) {
        row.h().w(l.i, row.d(), true);
        return;
      }
      row.h().x(l.i, row.d(), value, true);
      return;
    }

    m.c().e();
    if (value == null) {
      m.d().j(l.i);
      return;
    }
    m.d().e(l.i, value);
  }

  /**
   * Getter for dataStatus (column k).
   */
  @Override
  @SuppressWarnings("cast")
  public String a() {
    m.c().e();
    return (java.lang.String) m.d().q(l.k);
  }

  /**
   * Setter for dataStatus (column k), with the same branches as F7.
   */
  @Override
  public void b(String value) {
    if (m.e()) {
      if (!m.b()) {
        return;
      }
      io.realm.internal.p row = m.d();
      if (value == null) {
        row.h().w(l.k, row.d(), true);
        return;
      }
      row.h().x(l.k, row.d(), value, true);
      return;
    }

    m.c().e();
    if (value == null) {
      m.d().j(l.k);
      return;
    }
    m.d().e(l.k, value);
  }

  /**
   * Two proxies are equal when they share the realm X() value, the table name k() and the row
   * index, so distinct proxies on one row compare equal. An object of any other class, even a
   * plain Config, never does.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || h0.class != o.getClass())
      return false;

    h0 aConfig = (h0) o;

    String path = m.c().X();
    String otherPath = aConfig.m.c().X();
    // Null-safe comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null)
      return false;

    String tableName = m.d().h().k();
    String otherTableName = aConfig.m.d().h().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
      return false;

    if (m.d().d() != aConfig.m.d().d())
      return false;

    return true;
  }

  /**
   * Setter for cfgType (column f), with the same branches as F7.
   */
  @Override
  public void f3(String value) {
    if (m.e()) {
      if (!m.b()) {
        return;
      }
      io.realm.internal.p row = m.d();
      if (value == null) {
        row.h().w(l.f, row.d(), true);
        return;
      }
      row.h().x(l.f, row.d(), value, true);
      return;
    }

    m.c().e();
    if (value == null) {
      m.d().j(l.f);
      return;
    }
    m.d().e(l.f, value);
  }

  /**
   * Getter for modDate (column j).
   */
  @Override
  @SuppressWarnings("cast")
  public String h() {
    m.c().e();
    return (java.lang.String) m.d().q(l.j);
  }

  /**
   * Combines the same three values equals compares, so equal proxies hash alike. The row index's
   * high and low 32 bits are XORed and cast to int, e.g. row 5 contributes 5 and row 2^32
   * contributes 1.
   */
  @Override
  public int hashCode() {
    String realmName = m.c().X();
    String tableName = m.d().h().k();
    long rowIndex = m.d().d();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Getter for cfgValue (column h).
   */
  @Override
  @SuppressWarnings("cast")
  public String j3() {
    m.c().e();
    return (java.lang.String) m.d().q(l.h);
  }

  /**
   * Setter for addValue1 (column l), with the same branches as F7.
   */
  @Override
  public void l(String value) {
    if (m.e()) {
      if (!m.b()) {
        return;
      }
      io.realm.internal.p row = m.d();
      if (value == null) {
        row.h().w(l.l, row.d(), true);
        return;
      }
      row.h().x(l.l, row.d(), value, true);
      return;
    }

    m.c().e();
    if (value == null) {
      m.d().j(l.l);
      return;
    }
    m.d().e(l.l, value);
  }

  /**
   * Setter for cfgName. Outside the m.e() case it always throws after m.c().e(), so this proxy
   * never changes the cfgName of its row.
   */
  @Override
  public void m3(String value) {
    if (m.e()) {
      // default value of the primary key is always ignored.
      return;
    }

    m.c().e();
    throw new RealmException(
        "Primary key field 'cfgName' cannot be changed after object was created.");
  }

  /**
   * Getter for addValue1 (column l).
   */
  @Override
  @SuppressWarnings("cast")
  public String s() {
    m.c().e();
    return (java.lang.String) m.d().q(l.l);
  }

  /**
   * Attaches this proxy to the context from io.realm.a.m. Because of the null check, repeat calls
   * do nothing and the first context stays. Column indices come from the context's c(), and m
   * receives the context's e(), f(), b() and d() values.
   */
  @Override
  public void s8() {
    if (m != null) {
      return;
    }
    final io.realm.a.e_2 context = io.realm.a.m.get();
    l = (h0.a) context.c();
    m = new m_2<Config>(this);
    m.k(context.e());
    m.l(context.f());
    m.h(context.b());
    m.j(context.d());
  }

  /**
   * Builds text such as ConfigDB = proxy[{cfgType:A},{cfgName:B},...] and writes "null" for absent
   * values. An object that fails v.O8 yields "Invalid object" without touching its row. Each
   * getter is called twice per field.
   */
  @Override
  public String toString() {
    if (!v.O8(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ConfigDB = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("cfgType:");
    stringBuilder.append(A1() != null ? A1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("cfgName:");
    stringBuilder.append(B5() != null ? B5() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("cfgValue:");
    stringBuilder.append(j3() != null ? j3() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("refCode:");
    stringBuilder.append(C8() != null ? C8() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("modDate:");
    stringBuilder.append(h() != null ? h() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("dataStatus:");
    stringBuilder.append(a() != null ? a() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("addValue1:");
    stringBuilder.append(s() != null ? s() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes m; the static writers use its c() realm and its d() row index to recognise objects
   * already stored.
   */
  @Override
  public m_2<?> v5() {
    return m;
  }

  /**
   * Holds the column indices for ConfigDB.
   */
  static final class a extends io.realm.internal.c {
    // Column indices of cfgType, cfgName, cfgValue, refCode, modDate, dataStatus and addValue1.
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;
    long l;
    /**
     * Set from the schema info's c() rather than from a column name.
     */
    long e;

    /**
     * Looks up the ConfigDB object schema in schemaInfo and resolves each column by name; the 7
     * passed to super matches the seven columns.
     */
    a(OsSchemaInfo schemaInfo) {
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ConfigDB");
      this.f = a("cfgType", "cfgType", objectSchemaInfo);
      this.g = a("cfgName", "cfgName", objectSchemaInfo);
      this.h = a("cfgValue", "cfgValue", objectSchemaInfo);
      this.i = a("refCode", "refCode", objectSchemaInfo);
      this.j = a("modDate", "modDate", objectSchemaInfo);
      this.k = a("dataStatus", "dataStatus", objectSchemaInfo);
      this.l = a("addValue1", "addValue1", objectSchemaInfo);
      this.e = objectSchemaInfo.c();
    }

    /**
     * Copies all eight indices, e included, from src into dst. A field added to this class must
     * also be copied here, or dst keeps its old value.
     */
    @Override
    protected final void b(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
      final h0.a src = (h0.a) rawSrc;
      final h0.a dst = (h0.a) rawDst;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.e = src.e;
    }
  }
}
