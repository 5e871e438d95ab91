/*
 * Binds OrderDeliveryBaseDB objects to a stored table of nine string columns keyed by userCode. An
 * instance first runs s8, which takes the column positions and proxy state from
 * BaseRealm.objectContext. Every getter and setter then reads or writes the row through
 * proxyState, using the indices held in OrderDeliveryCashDBColumnInfo. The static insert,
 * insertOrUpdate and list methods copy plain objects into the table by primary key and record each
 * object's row in a shared cache map. createDetachedCopy goes the other way and builds a plain
 * object from a stored one. createExpectedObjectSchemaInfo and the column info constructor must
 * name the same nine properties.
 */
package io.realm;

import com.callatra.entity.database.OrderDeliveryBaseDB;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Proxy subclass of OrderDeliveryBaseDB whose accessors go to the stored row instead of the
 * object's own fields; columnInfo and proxyState stay null until s8 runs.
 */
@SuppressWarnings("all")
public class OrderDeliveryCashDBRealmProxy extends OrderDeliveryBaseDB
    implements io.realm.internal.n, OrderDeliveryCashDBAccessor {

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column positions for this table, cast from the object context in s8; every accessor indexes
   * the row with one of its fields.
   */
  private OrderDeliveryCashDBColumnInfo columnInfo;
  /**
   * Set only by s8. The accessors, toString, equals, hashCode and v5 all dereference it, so they
   * must not run before s8.
   */
  private ProxyState<OrderDeliveryBaseDB> proxyState;

  OrderDeliveryCashDBRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Fills columnInfo and proxyState from BaseRealm.objectContext. The null check makes it run at
   * most once per instance, so a second call leaves the first state in place.
   */
  @Override
  public void s8() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (OrderDeliveryCashDBColumnInfo) context.c();
    this.proxyState = new ProxyState<OrderDeliveryBaseDB>(this);
    // Copies four values from the same context into the new proxy state; the accessors read
    // through this state afterwards.
    proxyState.k(context.e());
    proxyState.l(context.f());
    proxyState.h(context.b());
    proxyState.j(context.d());
  }

  /**
   * Checks validity before reading the userType column of the row held by proxyState; on an
   * instance where s8 has not run, it fails on the null proxyState.
   */
  @SuppressWarnings("cast")
  @Override
  public String getUserType() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.userTypeIndex);
  }

  /**
   * Has two write paths. While proxyState reports construction, the value is written only if
   * proxyState.b() is true, directly through the row's h() object with the column index, row.d()
   * and a true flag. After construction, validity is checked first, then null goes through j while
   * any other string goes through e, so a null is written rather than skipped.
   */
  @Override
  public void setUserType(String value) {
    if (proxyState.isUnderConstruction()) {
      // During construction, a false proxyState.b() discards the value without error.
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.userTypeIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.userTypeIndex, row.d(), value, true);
      }
      return;
    }

    // Outside construction, an invalid object fails here before any column is written.
    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.userTypeIndex);
    } else {
      proxyState.d().e(columnInfo.userTypeIndex, value);
    }
  }

  /**
   * Reads the primary key column, the value the insert methods use to find or create the row.
   */
  @SuppressWarnings("cast")
  @Override
  public String getUserCode() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.userCodeIndex);
  }

  /**
   * userCode is the primary key. Once construction is over, every call throws after the validity
   * check, even when the new value equals the stored one.
   */
  @Override
  public void setUserCode(String value) {
    if (proxyState.isUnderConstruction()) {
      // ignored while the object is still under construction
      return;
    }

    proxyState.c().checkIfValid();
    throw new RealmException("Primary key field 'userCode' cannot be changed after object was created.");
  }

  /**
   * Same read path as getUserType, on the dataStatus column.
   */
  @SuppressWarnings("cast")
  @Override
  public String getDataStatus() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.dataStatusIndex);
  }

  /**
   * Same two write paths as setUserType, targeting the dataStatus column.
   */
  @Override
  public void setDataStatus(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.dataStatusIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.dataStatusIndex, row.d(), value, true);
      }
      return;
    }

    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.dataStatusIndex);
    } else {
      proxyState.d().e(columnInfo.dataStatusIndex, value);
    }
  }

  /**
   * Same read path as getUserType, on the cash column.
   */
  @SuppressWarnings("cast")
  @Override
  public String getCash() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.cashIndex);
  }

  /**
   * Same two write paths as setUserType, targeting the cash column; null is written through j, not
   * ignored.
   */
  @Override
  public void setCash(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.cashIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.cashIndex, row.d(), value, true);
      }
      return;
    }

    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.cashIndex);
    } else {
      proxyState.d().e(columnInfo.cashIndex, value);
    }
  }

  /**
   * Same read path as getUserType, on the cashDeposit column.
   */
  @SuppressWarnings("cast")
  @Override
  public String getCashDeposit() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.cashDepositIndex);
  }

  /**
   * Same two write paths as setUserType, targeting the cashDeposit column.
   */
  @Override
  public void setCashDeposit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.cashDepositIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.cashDepositIndex, row.d(), value, true);
      }
      return;
    }

    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.cashDepositIndex);
    } else {
      proxyState.d().e(columnInfo.cashDepositIndex, value);
    }
  }

  /**
   * Same read path as getUserType, on the dvryTypeCd column.
   */
  @SuppressWarnings("cast")
  @Override
  public String getDvryTypeCd() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.dvryTypeCdIndex);
  }

  /**
   * Same two write paths as setUserType, targeting the dvryTypeCd column.
   */
  @Override
  public void setDvryTypeCd(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.dvryTypeCdIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.dvryTypeCdIndex, row.d(), value, true);
      }
      return;
    }

    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.dvryTypeCdIndex);
    } else {
      proxyState.d().e(columnInfo.dvryTypeCdIndex, value);
    }
  }

  /**
   * Same read path as getUserType, on the cashOstd column.
   */
  @SuppressWarnings("cast")
  @Override
  public String getCashOstd() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.cashOstdIndex);
  }

  /**
   * Same two write paths as setUserType, targeting the cashOstd column.
   */
  @Override
  public void setCashOstd(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.cashOstdIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.cashOstdIndex, row.d(), value, true);
      }
      return;
    }

    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.cashOstdIndex);
    } else {
      proxyState.d().e(columnInfo.cashOstdIndex, value);
    }
  }

  /**
   * Same read path as getUserType, on the addExYn column.
   */
  @SuppressWarnings("cast")
  @Override
  public String getAddExYn() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.addExYnIndex);
  }

  /**
   * Same two write paths as setUserType, targeting the addExYn column.
   */
  @Override
  public void setAddExYn(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.addExYnIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.addExYnIndex, row.d(), value, true);
      }
      return;
    }

    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.addExYnIndex);
    } else {
      proxyState.d().e(columnInfo.addExYnIndex, value);
    }
  }

  /**
   * Same read path as getUserType, on the addExFee column.
   */
  @SuppressWarnings("cast")
  @Override
  public String getAddExFee() {
    proxyState.c().checkIfValid();
    return (java.lang.String) proxyState.d().q(columnInfo.addExFeeIndex);
  }

  /**
   * Same two write paths as setUserType, targeting the addExFee column.
   */
  @Override
  public void setAddExFee(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.b()) {
        return;
      }
      final io.realm.internal.p row = proxyState.d();
      if (value == null) {
        row.h().w(columnInfo.addExFeeIndex, row.d(), true);
      } else {
        row.h().x(columnInfo.addExFeeIndex, row.d(), value, true);
      }
      return;
    }

    proxyState.c().checkIfValid();
    if (value == null) {
      proxyState.d().j(columnInfo.addExFeeIndex);
    } else {
      proxyState.d().e(columnInfo.addExFeeIndex, value);
    }
  }

  /**
   * Builds the schema of nine string properties under the name OrderDeliveryCashDB. The 9 passed
   * to the builder matches the nine builder.a calls below, so adding a property means changing
   * both, along with the column info constructor and its b method.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("OrderDeliveryCashDB", 9, 0);
    builder.a("userType", RealmFieldType.STRING, false, false, false);
    // userCode is the only property given true for its first two flags, matching its role as the
    // key the insert methods search on.
    builder.a("userCode", RealmFieldType.STRING, true, true, false);
    builder.a("dataStatus", RealmFieldType.STRING, false, false, false);
    builder.a("cash", RealmFieldType.STRING, false, false, false);
    builder.a("cashDeposit", RealmFieldType.STRING, false, false, false);
    builder.a("dvryTypeCd", RealmFieldType.STRING, false, false, false);
    builder.a("cashOstd", RealmFieldType.STRING, false, false, false);
    builder.a("addExYn", RealmFieldType.STRING, false, false, false);
    builder.a("addExFee", RealmFieldType.STRING, false, false, false);
    return builder.b();
  }

  /**
   * Returns the shared instance built at class load; no schema is built per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds a new column info by looking up this table's columns in the given schema
   * info.
   */
  public static OrderDeliveryCashDBColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new OrderDeliveryCashDBColumnInfo(schemaInfo);
  }

  /**
   * Copies a plain object into the table and returns its row index. The row is found by userCode,
   * or created when the search gives -1. Only non-null columns are then written, so a null field
   * is not touched.
   */
  @SuppressWarnings("cast")
  public static long insert(Realm realm, OrderDeliveryBaseDB object, Map<RealmModel, Long> cache) {
    // An object already managed by a realm whose X() string equals this realm's is not copied; the
    // method returns the value from its proxy state's d().d(), the value hashCode uses as
    // rowIndex.
    if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).v5().c() != null && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
      return ((io.realm.internal.n) object).v5().d().d();
    }
    Table table = realm.getTable(OrderDeliveryBaseDB.class);
    long tableNativePtr = table.getNativePtr();
    OrderDeliveryCashDBColumnInfo columnInfo = (OrderDeliveryCashDBColumnInfo) realm.getSchema().getColumnInfo(OrderDeliveryBaseDB.class);
    long pkColumnIndex = columnInfo.userCodeIndex;
    String primaryKeyValue = ((OrderDeliveryBaseDB) object).getUserCode();
    // A null key goes to the null search and any other key to the string search; the code treats
    // -1 from either as no matching row.
    long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.z(primaryKeyValue);
    }
    // The object is recorded before its columns are set, so the cache already holds the row if a
    // later column write throws.
    cache.put(object, rowIndex);
    // Example: an object with userType A and cash null writes only userType; the cash column is
    // left as it is.
    String realmGet$userType = ((OrderDeliveryBaseDB) object).getUserType();
    if (realmGet$userType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userTypeIndex, rowIndex, realmGet$userType, false);
    }
    String realmGet$dataStatus = ((OrderDeliveryBaseDB) object).getDataStatus();
    if (realmGet$dataStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
    }
    String realmGet$cash = ((OrderDeliveryBaseDB) object).getCash();
    if (realmGet$cash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
    }
    String realmGet$cashDeposit = ((OrderDeliveryBaseDB) object).getCashDeposit();
    if (realmGet$cashDeposit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashDepositIndex, rowIndex, realmGet$cashDeposit, false);
    }
    String realmGet$dvryTypeCd = ((OrderDeliveryBaseDB) object).getDvryTypeCd();
    if (realmGet$dvryTypeCd != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
    }
    String realmGet$cashOstd = ((OrderDeliveryBaseDB) object).getCashOstd();
    if (realmGet$cashOstd != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashOstdIndex, rowIndex, realmGet$cashOstd, false);
    }
    String realmGet$addExYn = ((OrderDeliveryBaseDB) object).getAddExYn();
    if (realmGet$addExYn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addExYnIndex, rowIndex, realmGet$addExYn, false);
    }
    String realmGet$addExFee = ((OrderDeliveryBaseDB) object).getAddExFee();
    if (realmGet$addExFee != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addExFeeIndex, rowIndex, realmGet$addExFee, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert. It resolves the table, column info and key index once, then handles each
   * object from the iterator; it returns nothing and reports rows only through cache.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OrderDeliveryBaseDB.class);
    long tableNativePtr = table.getNativePtr();
    OrderDeliveryCashDBColumnInfo columnInfo = (OrderDeliveryCashDBColumnInfo) realm.getSchema().getColumnInfo(OrderDeliveryBaseDB.class);
    long pkColumnIndex = columnInfo.userCodeIndex;
    OrderDeliveryBaseDB object = null;
    while (objects.hasNext()) {
      object = (OrderDeliveryBaseDB) objects.next();
      // Objects already in cache are skipped, so an object that appears twice in the iterator, or
      // was written by an earlier call sharing the map, is handled once.
      if(!cache.containsKey(object)) {
        // Objects managed by this realm are only recorded in cache with their existing row value
        // and are not written again.
        if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).v5().c() != null && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
          cache.put(object, ((io.realm.internal.n) object).v5().d().d());
          continue;
        }
        // The key lookup, the row creation and the null-skipping column writes that follow mirror
        // insert.
        String primaryKeyValue = ((OrderDeliveryCashDBAccessor) object).getUserCode();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (rowIndex == -1) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.z(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userType = ((OrderDeliveryCashDBAccessor) object).getUserType();
        if (realmGet$userType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userTypeIndex, rowIndex, realmGet$userType, false);
        }
        String realmGet$dataStatus = ((OrderDeliveryCashDBAccessor) object).getDataStatus();
        if (realmGet$dataStatus != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
        }
        String realmGet$cash = ((OrderDeliveryCashDBAccessor) object).getCash();
        if (realmGet$cash != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
        }
        String realmGet$cashDeposit = ((OrderDeliveryCashDBAccessor) object).getCashDeposit();
        if (realmGet$cashDeposit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cashDepositIndex, rowIndex, realmGet$cashDeposit, false);
        }
        String realmGet$dvryTypeCd = ((OrderDeliveryCashDBAccessor) object).getDvryTypeCd();
        if (realmGet$dvryTypeCd != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
        }
        String realmGet$cashOstd = ((OrderDeliveryCashDBAccessor) object).getCashOstd();
        if (realmGet$cashOstd != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cashOstdIndex, rowIndex, realmGet$cashOstd, false);
        }
        String realmGet$addExYn = ((OrderDeliveryCashDBAccessor) object).getAddExYn();
        if (realmGet$addExYn != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.addExYnIndex, rowIndex, realmGet$addExYn, false);
        }
        String realmGet$addExFee = ((OrderDeliveryCashDBAccessor) object).getAddExFee();
        if (realmGet$addExFee != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.addExFeeIndex, rowIndex, realmGet$addExFee, false);
        }
      }
    }
  }

  /**
   * Like insert, but an existing row with the same userCode is reused and all eight non-key
   * columns are written, nulls through nativeSetNull instead of being skipped. Example: an object
   * with cash null, stored over a row whose cash holds 100, leaves cash null afterwards.
   */
  public static long insertOrUpdate(Realm realm, OrderDeliveryBaseDB object,
      Map<RealmModel, Long> cache) {
    if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).v5().c() != null && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
      return ((io.realm.internal.n) object).v5().d().d();
    }
    Table table = realm.getTable(OrderDeliveryBaseDB.class);
    long tableNativePtr = table.getNativePtr();
    OrderDeliveryCashDBColumnInfo columnInfo = (OrderDeliveryCashDBColumnInfo) realm.getSchema().getColumnInfo(OrderDeliveryBaseDB.class);
    long pkColumnIndex = columnInfo.userCodeIndex;
    String primaryKeyValue = ((OrderDeliveryBaseDB) object).getUserCode();
    long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    // There is no else branch here: a found row is simply reused and overwritten.
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$userType = ((OrderDeliveryBaseDB) object).getUserType();
    if (realmGet$userType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userTypeIndex, rowIndex, realmGet$userType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userTypeIndex, rowIndex, false);
    }
    String realmGet$dataStatus = ((OrderDeliveryBaseDB) object).getDataStatus();
    if (realmGet$dataStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, false);
    }
    String realmGet$cash = ((OrderDeliveryBaseDB) object).getCash();
    if (realmGet$cash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cashIndex, rowIndex, false);
    }
    String realmGet$cashDeposit = ((OrderDeliveryBaseDB) object).getCashDeposit();
    if (realmGet$cashDeposit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashDepositIndex, rowIndex, realmGet$cashDeposit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cashDepositIndex, rowIndex, false);
    }
    String realmGet$dvryTypeCd = ((OrderDeliveryBaseDB) object).getDvryTypeCd();
    if (realmGet$dvryTypeCd != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, false);
    }
    String realmGet$cashOstd = ((OrderDeliveryBaseDB) object).getCashOstd();
    if (realmGet$cashOstd != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashOstdIndex, rowIndex, realmGet$cashOstd, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cashOstdIndex, rowIndex, false);
    }
    String realmGet$addExYn = ((OrderDeliveryBaseDB) object).getAddExYn();
    if (realmGet$addExYn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addExYnIndex, rowIndex, realmGet$addExYn, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.addExYnIndex, rowIndex, false);
    }
    String realmGet$addExFee = ((OrderDeliveryBaseDB) object).getAddExFee();
    if (realmGet$addExFee != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addExFeeIndex, rowIndex, realmGet$addExFee, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.addExFeeIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate with the same cache skipping as insertList. Each object that is
   * neither cached nor managed by this realm has its row found or created by userCode, then all
   * eight non-key columns overwritten, nulls included.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OrderDeliveryBaseDB.class);
    long tableNativePtr = table.getNativePtr();
    OrderDeliveryCashDBColumnInfo columnInfo = (OrderDeliveryCashDBColumnInfo) realm.getSchema().getColumnInfo(OrderDeliveryBaseDB.class);
    long pkColumnIndex = columnInfo.userCodeIndex;
    OrderDeliveryBaseDB object = null;
    while (objects.hasNext()) {
      object = (OrderDeliveryBaseDB) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).v5().c() != null && ((io.realm.internal.n) object).v5().c().X().equals(realm.X())) {
          cache.put(object, ((io.realm.internal.n) object).v5().d().d());
          continue;
        }
        String primaryKeyValue = ((OrderDeliveryCashDBAccessor) object).getUserCode();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (rowIndex == -1) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userType = ((OrderDeliveryCashDBAccessor) object).getUserType();
        if (realmGet$userType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userTypeIndex, rowIndex, realmGet$userType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.userTypeIndex, rowIndex, false);
        }
        String realmGet$dataStatus = ((OrderDeliveryCashDBAccessor) object).getDataStatus();
        if (realmGet$dataStatus != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, realmGet$dataStatus, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dataStatusIndex, rowIndex, false);
        }
        String realmGet$cash = ((OrderDeliveryCashDBAccessor) object).getCash();
        if (realmGet$cash != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cashIndex, rowIndex, false);
        }
        String realmGet$cashDeposit = ((OrderDeliveryCashDBAccessor) object).getCashDeposit();
        if (realmGet$cashDeposit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cashDepositIndex, rowIndex, realmGet$cashDeposit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cashDepositIndex, rowIndex, false);
        }
        String realmGet$dvryTypeCd = ((OrderDeliveryCashDBAccessor) object).getDvryTypeCd();
        if (realmGet$dvryTypeCd != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, realmGet$dvryTypeCd, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dvryTypeCdIndex, rowIndex, false);
        }
        String realmGet$cashOstd = ((OrderDeliveryCashDBAccessor) object).getCashOstd();
        if (realmGet$cashOstd != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cashOstdIndex, rowIndex, realmGet$cashOstd, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cashOstdIndex, rowIndex, false);
        }
        String realmGet$addExYn = ((OrderDeliveryCashDBAccessor) object).getAddExYn();
        if (realmGet$addExYn != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.addExYnIndex, rowIndex, realmGet$addExYn, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.addExYnIndex, rowIndex, false);
        }
        String realmGet$addExFee = ((OrderDeliveryCashDBAccessor) object).getAddExFee();
        if (realmGet$addExFee != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.addExFeeIndex, rowIndex, realmGet$addExFee, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.addExFeeIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds a plain OrderDeliveryBaseDB holding the same nine values as realmObject. cache maps
   * each source object to an entry built from the depth it was copied at and the copy, so a source
   * reached several times shares one copy.
   */
  public static OrderDeliveryBaseDB createDetachedCopy(OrderDeliveryBaseDB realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.n.a<RealmModel>> cache) {
    // Depth limit: with maxDepth 0, a call at currentDepth 0 copies while currentDepth 1 returns
    // null; a null source also gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a<RealmModel> cachedObject = cache.get(realmObject);
    OrderDeliveryBaseDB unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OrderDeliveryBaseDB();
      cache.put(realmObject, new io.realm.internal.n.a<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An entry recorded at the same or a shallower depth is reused as is; for example, recorded
      // at depth 1 and reached again at depth 3, the stored copy is returned unchanged.
      if (currentDepth >= cachedObject.a) {
        return (OrderDeliveryBaseDB) cachedObject.b;
      }
      // Reached at a shallower depth than before, for example recorded at 2 and now at 1: the same
      // copy is refilled and its recorded depth lowered to 1.
      unmanagedObject = (OrderDeliveryBaseDB) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // All nine values, the key included, are copied straight through; every field is a string, so
    // no nested copy or depth step is needed.
    unmanagedObject.setUserType(realmObject.getUserType());
    unmanagedObject.setUserCode(realmObject.getUserCode());
    unmanagedObject.setDataStatus(realmObject.getDataStatus());
    unmanagedObject.setCash(realmObject.getCash());
    unmanagedObject.setCashDeposit(realmObject.getCashDeposit());
    unmanagedObject.setDvryTypeCd(realmObject.getDvryTypeCd());
    unmanagedObject.setCashOstd(realmObject.getCashOstd());
    unmanagedObject.setAddExYn(realmObject.getAddExYn());
    unmanagedObject.setAddExFee(realmObject.getAddExFee());
    return unmanagedObject;
  }

  /**
   * Lists every field in schema order, for example OrderDeliveryCashDB =
   * proxy[{userType:A},{userCode:null},...], with nulls shown as the text null. Each non-null
   * getter is called twice, once for the test and once for the value.
   */
  @Override
  public String toString() {
    // When v.O8(this) is false, the fixed text is returned before any getter runs.
    if (!v.O8(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("OrderDeliveryCashDB = proxy[");
    stringBuilder.append("{userType:");
    stringBuilder.append(getUserType() != null ? getUserType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userCode:");
    stringBuilder.append(getUserCode() != null ? getUserCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dataStatus:");
    stringBuilder.append(getDataStatus() != null ? getDataStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cash:");
    stringBuilder.append(getCash() != null ? getCash() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cashDeposit:");
    stringBuilder.append(getCashDeposit() != null ? getCashDeposit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dvryTypeCd:");
    stringBuilder.append(getDvryTypeCd() != null ? getDvryTypeCd() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cashOstd:");
    stringBuilder.append(getCashOstd() != null ? getCashOstd() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{addExYn:");
    stringBuilder.append(getAddExYn() != null ? getAddExYn() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{addExFee:");
    stringBuilder.append(getAddExFee() != null ? getAddExFee() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the proxyState field, which is null before s8 runs; the static insert methods call
   * this on objects to see whether they are already managed by the target realm.
   */
  @Override
  public ProxyState<?> v5() {
    return proxyState;
  }

  /**
   * Hashes the same three values equals compares, realmName, tableName and rowIndex, starting from
   * 17 with a multiplier of 31; null strings count as 0.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.c().X();
    String tableName = proxyState.d().h().k();
    long rowIndex = proxyState.d().d();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int: rowIndex 5 gives 5, while rowIndex 4294967297 gives
    // 4294967297 ^ 1 = 4294967296, which the int cast turns into 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when the X() strings of their proxyState.c() match, the names from their
   * row's h().k() match and their proxyState.d().d() values are the same; field values are never
   * compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The class must match exactly, so a plain OrderDeliveryBaseDB or a subclass of this proxy is
    // never equal to it.
    if (o == null || OrderDeliveryCashDBRealmProxy.class != o.getClass()) return false;

    OrderDeliveryCashDBRealmProxy aOrderDeliveryCashDB = (OrderDeliveryCashDBRealmProxy)o;

    String path = proxyState.c().X();
    String otherPath = aOrderDeliveryCashDB.proxyState.c().X();
    // Null-safe comparison: two null strings count as equal, while a null and a non-null string
    // count as different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().h().k();
    String otherTableName = aOrderDeliveryCashDB.proxyState.d().h().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.d().d() != aOrderDeliveryCashDB.proxyState.d().d()) return false;

    return true;
  }

  /**
   * Holds the column index of each of the nine properties, looked up by name in the schema, plus
   * maxColumnIndex; the accessors and insert methods read these fields directly.
   */
  static final class OrderDeliveryCashDBColumnInfo extends io.realm.internal.c {
    long maxColumnIndex;
    long userTypeIndex;
    long userCodeIndex;
    long dataStatusIndex;
    long cashIndex;
    long cashDepositIndex;
    long dvryTypeCdIndex;
    long cashOstdIndex;
    long addExYnIndex;
    long addExFeeIndex;

    OrderDeliveryCashDBColumnInfo(OsSchemaInfo schemaInfo) {
      // 9 is the number of columns registered below, so it must change together with the
      // addColumnDetails calls.
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OrderDeliveryCashDB");
      this.userTypeIndex = addColumnDetails("userType", "userType", objectSchemaInfo);
      this.userCodeIndex = addColumnDetails("userCode", "userCode", objectSchemaInfo);
      this.dataStatusIndex = addColumnDetails("dataStatus", "dataStatus", objectSchemaInfo);
      this.cashIndex = addColumnDetails("cash", "cash", objectSchemaInfo);
      this.cashDepositIndex = addColumnDetails("cashDeposit", "cashDeposit", objectSchemaInfo);
      this.dvryTypeCdIndex = addColumnDetails("dvryTypeCd", "dvryTypeCd", objectSchemaInfo);
      this.cashOstdIndex = addColumnDetails("cashOstd", "cashOstd", objectSchemaInfo);
      this.addExYnIndex = addColumnDetails("addExYn", "addExYn", objectSchemaInfo);
      this.addExFeeIndex = addColumnDetails("addExFee", "addExFee", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.c();
    }

    /**
     * Copies every index field, maxColumnIndex included, from src to dst. Both arguments must be
     * OrderDeliveryCashDBColumnInfo or the casts throw ClassCastException. A new column needs a
     * line here too, or dst keeps its old index.
     */
    @Override
    protected final void b(io.realm.internal.c src, io.realm.internal.c dst) {
      final OrderDeliveryCashDBColumnInfo srcInfo = (OrderDeliveryCashDBColumnInfo) src;
      final OrderDeliveryCashDBColumnInfo dstInfo = (OrderDeliveryCashDBColumnInfo) dst;
      dstInfo.userTypeIndex = srcInfo.userTypeIndex;
      dstInfo.userCodeIndex = srcInfo.userCodeIndex;
      dstInfo.dataStatusIndex = srcInfo.dataStatusIndex;
      dstInfo.cashIndex = srcInfo.cashIndex;
      dstInfo.cashDepositIndex = srcInfo.cashDepositIndex;
      dstInfo.dvryTypeCdIndex = srcInfo.dvryTypeCdIndex;
      dstInfo.cashOstdIndex = srcInfo.cashOstdIndex;
      dstInfo.addExYnIndex = srcInfo.addExYnIndex;
      dstInfo.addExFeeIndex = srcInfo.addExFeeIndex;
      dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
    }
  }
}
