/*
 * Maps StoreRecord objects onto a 31-column table named WkMemberDB, and wkCode is the key that the
 * insert methods look rows up by. The static side builds the table schema once (O9 into L), makes
 * column-index holders (M9), makes unmanaged copies (N9) and writes objects straight into table
 * rows through native calls. Q9 and R9 fail on a key that already exists, while S9 and T9
 * overwrite that row. The instance side is a proxy: s8 fills J with column indices and K with a
 * ProxyState taken from the current context, and every getter and setter then works on the row
 * through K, using a column index held in J. The four write methods share a cache map from object
 * to row index, so an object already placed is skipped or reused instead of being written twice.
 * equals and hashCode identify a proxy by the X() value of K.c(), its table name and its row
 * index, never by field values.
 */
package io.realm;

import com.callatra.entity.database.StoreRecord;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Extends StoreRecord so it can stand in for one. N9 calls the same accessors on plain StoreRecord
 * instances, so the getters and setters declared here override the record's own and go to a table
 * row instead of Java fields.
 */
public class b1 extends StoreRecord
  implements io.realm.internal.n, c1 {
   /**
    * Built once when the class is initialised and handed out unchanged by P9, so every caller of
    * P9 gets the same schema instance.
    */
   private static final OsObjectSchemaInfo L = O9();
   // column indices of the WkMemberDB table
   private b1.a J;
   /**
    * Declared without an initializer and filled by s8. Every getter, setter, equals and hashCode
    * dereferences it, so s8 has to have bound this proxy before any of them is used.
    */
   private ProxyState<StoreRecord> K;

   b1() {
      K.i();
   }

   /**
    * Each call builds a fresh holder from the given schema; all column lookups by name happen in
    * the b1.a constructor, not here.
    */
   public static b1.a M9(OsSchemaInfo schemaInfo) {
      return new b1.a(schemaInfo);
   }

   // Copies a managed object into a standalone StoreRecord, reusing copies already made up to maxDepth.
   public static StoreRecord N9(StoreRecord source, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.n.a<RealmModel>> cache) {
      // Returns null when the source is null or when currentDepth has passed maxDepth; for
      // example, currentDepth 2 with maxDepth 1 gives null without touching the cache.
      if (currentDepth <= maxDepth && source != null) {
         // The cache is keyed by the source object, and a hit holds the depth at which its copy
         // was made (field a) and the copy itself (field b).
         io.realm.internal.n.a cachedObject = cache.get(source);
         StoreRecord copy;
         if (cachedObject == null) {
            // A new copy is registered in the cache before its fields are filled, so the entry
            // already exists while the copying below runs.
            copy = new StoreRecord();
            cache.put(source, new io.realm.internal.n.a<>(currentDepth, copy));
         } else {
            // A copy made at the same or a shallower depth is returned as it is; for example,
            // cached at depth 1 and requested again at depth 3, the cached copy comes back without
            // being refilled.
            if (currentDepth >= cachedObject.a) {
               return (StoreRecord)cachedObject.b;
            }

            // A copy cached deeper than now, for example at depth 3 when requested at depth 1, is
            // reused, its recorded depth is lowered to the current one, and all its fields are
            // copied again below.
            copy = (StoreRecord)cachedObject.b;
            cachedObject.a = currentDepth;
         }

         // All 31 properties are copied in schema order. None is a link or a list (the schema has
         // only string and integer columns), so nothing here recurses and the depth never grows
         // inside this method.
         copy.k5(source.z1());
         copy.Q0(source.i7());
         copy.j(source.g());
         copy.f(source.e());
         copy.q0(source.e2());
         copy.b(source.a());
         copy.g5(source.h6());
         copy.D(source.t());
         copy.i1(source.l7());
         copy.R7(source.y3());
         copy.E6(source.d6());
         copy.a8(source.Y0());
         copy.x2(source.M3());
         copy.J7(source.E3());
         copy.Q5(source.o0());
         copy.W5(source.L5());
         copy.z8(source.V4());
         copy.v(source.w());
         copy.v7(source.B4());
         copy.y0(source.q2());
         copy.b7(source.M7());
         copy.P5(source.e6());
         copy.F(source.x());
         copy.r5(source.x6());
         copy.v3(source.c5());
         copy.N5(source.m8());
         copy.a6(source.q3());
         copy.l1(source.r7());
         copy.B8(source.s6());
         copy.r0(source.U3());
         copy.a5(source.c4());
         return copy;
      } else {
         return null;
      }
   }

   private static OsObjectSchemaInfo O9() {
      // The 31 passed here equals the number of properties added below: 27 string and 4 integer
      // columns.
      OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("WkMemberDB", 31, 0);
      RealmFieldType stringType = RealmFieldType.STRING;
      // wkCode is the only property that passes true for the first two flags. This fits its use as
      // the lookup key in Q9 through T9 and the guard in k5.
      builder.a("wkCode", stringType, true, true, false);
      // Every other string property passes false for all three flags. The write methods treat all
      // of them as nullable and store null for them in S9 and T9.
      builder.a("hdCode", stringType, false, false, false);
      builder.a("brCode", stringType, false, false, false);
      builder.a("stCode", stringType, false, false, false);
      builder.a("wkAttendCd", stringType, false, false, false);
      builder.a("dataStatus", stringType, false, false, false);
      builder.a("cashWk", stringType, false, false, false);
      builder.a("cashDeposit", stringType, false, false, false);
      builder.a("syncDate", stringType, false, false, false);
      builder.a("wkLatY", stringType, false, false, false);
      builder.a("wkLngX", stringType, false, false, false);
      builder.a("wkName", stringType, false, false, false);
      builder.a("wkBizNum", stringType, false, false, false);
      builder.a("wkAuthTel", stringType, false, false, false);
      builder.a("wkTel", stringType, false, false, false);
      builder.a("shareYn", stringType, false, false, false);
      builder.a("noShareTime", stringType, false, false, false);
      builder.a("onceCthCnt", stringType, false, false, false);
      builder.a("gradeCnt", stringType, false, false, false);
      builder.a("gradeSum", stringType, false, false, false);
      builder.a("findRange", stringType, false, false, false);
      builder.a("findDvryDistance", stringType, false, false, false);
      builder.a("cashOstd", stringType, false, false, false);
      builder.a("gpsAccuracy", stringType, false, false, false);
      builder.a("gpsUseYn", stringType, false, false, false);
      RealmFieldType integerType = RealmFieldType.INTEGER;
      // The four integer properties (these three and wkCthFlag) are the only ones with the last
      // flag set. Their getters return int and the write methods always store them, never null.
      builder.a("nowCthCnt", integerType, false, false, true);
      builder.a("nowPickupCnt", integerType, false, false, true);
      builder.a("nowEndCnt", integerType, false, false, true);
      builder.a("connectYn", stringType, false, false, false);
      builder.a("wkNameFilter", stringType, false, false, false);
      builder.a("wkCthFlag", integerType, false, false, true);
      return builder.b();
   }

   /**
    * Returns the schema built by O9 at class initialisation; no new schema is built per call.
    */
   public static OsObjectSchemaInfo P9() {
      return L;
   }

   // Inserts a new row; an existing row with the same wkCode is an error.
   public static long Q9(Realm realm, StoreRecord object, Map<RealmModel, Long> cache) {
      // An object that is already a proxy, and whose state's c().X() equals realm.X(), is not
      // written again. Its own row index, from v5().d().d(), is returned and the cache is not
      // touched.
      if (object instanceof io.realm.internal.n) {
         io.realm.internal.n proxy = (io.realm.internal.n)object;
         if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
            return proxy.v5().d().d();
         }
      }

      // The table handle, its native pointer and the column info are fetched on every call; R9 and
      // T9 fetch them once for a whole batch.
      Table table = realm.B0(StoreRecord.class);
      long tableNativePtr = table.getNativePtr();
      b1.a columnInfo = (b1.a)realm.e0().b(StoreRecord.class);
      // Column f holds wkCode, the only column used to find an existing row.
      long pkColumnIndex = columnInfo.f;
      String value = object.z1();
      long rowIndex;
      // A null wkCode is not skipped. It is searched for as a null key and, if no row has one, it
      // becomes the key of the new row.
      if (value == null) {
         rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
         rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
      }

      // -1 is the not-found result. Only then is a row created, and that row carries its key from
      // the moment it is created.
      if (rowIndex == -1L) {
         rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
      } else {
         // duplicate primary key
         Table.z(value);
         // This branch ends in a throw whether or not Table.z returns, so when the key already
         // exists no field is written and nothing is added to the cache.
         throw null;
      }

      // The row index goes into the cache before the fields are written, keyed by the caller's
      // object, so the caller's other write calls that share this map can find it.
      cache.put(object, rowIndex);
      value = object.i7();
      // On a freshly created row a null string is simply not written; only non-null values are
      // stored, column by column in schema order.
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, value, false);
      }

      value = object.g();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, value, false);
      }

      value = object.e();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, value, false);
      }

      value = object.e2();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, value, false);
      }

      value = object.a();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, value, false);
      }

      value = object.h6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, value, false);
      }

      value = object.t();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, value, false);
      }

      value = object.l7();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, value, false);
      }

      value = object.y3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, value, false);
      }

      value = object.d6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, value, false);
      }

      value = object.Y0();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, value, false);
      }

      value = object.M3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, value, false);
      }

      value = object.E3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, value, false);
      }

      value = object.o0();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, value, false);
      }

      value = object.L5();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, value, false);
      }

      value = object.V4();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, value, false);
      }

      value = object.w();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, value, false);
      }

      value = object.B4();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, value, false);
      }

      value = object.q2();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, value, false);
      }

      value = object.M7();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, value, false);
      }

      value = object.e6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, value, false);
      }

      value = object.x();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, value, false);
      }

      value = object.x6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, value, false);
      }

      value = object.c5();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, value, false);
      }

      // The three counters are plain ints and are written without a null check; a value of 0 is
      // stored like any other.
      Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.m8(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.F, rowIndex, object.q3(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, object.r7(), false);
      value = object.s6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, value, false);
      }

      value = object.U3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, value, false);
      }

      // wkCthFlag is the last column and, like the counters, is always written.
      Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, object.c4(), false);
      // Returns the index of the row created above; the early return for proxies is the only other
      // exit that does not throw.
      return rowIndex;
   }

   // Inserts every object of the iterator that is not in the cache yet.
   public static void R9(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
      // The table, its native pointer and the column info are looked up once and reused for every
      // item in the iterator.
      Table table = realm.B0(StoreRecord.class);
      long tableNativePtr = table.getNativePtr();
      b1.a columnInfo = (b1.a)realm.e0().b(StoreRecord.class);
      long pkColumnIndex = columnInfo.f;

      // The nested endless loops exist so the continue below can jump to the next item; the method
      // leaves only through the return when the iterator runs out, or by a throw.
      while(true) {
         while(true) {
            c1 item;
            // Items already in the cache are passed over without any lookup, so an object that
            // appears twice in the iterator is written only once.
            do {
               if (!objects.hasNext()) {
                  return;
               }

               // Each item is cast to StoreRecord, so an iterator that yields another model type
               // fails here with ClassCastException.
               item = (StoreRecord)objects.next();
            } while(cache.containsKey(item));

            long rowIndex;
            // Same proxy test as Q9, but here the item's own row index is cached and the loop
            // moves on to the next item instead of returning.
            if (item instanceof io.realm.internal.n) {
               io.realm.internal.n proxy = (io.realm.internal.n)item;
               if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                  ((Map)cache).put(item, proxy.v5().d().d());
                  continue;
               }
            }

            String value = item.z1();
            if (value == null) {
               rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
               rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }

            // As in Q9, a key that already exists ends in a throw. The whole batch stops at this
            // item and later items are never processed.
            if (rowIndex == -1L) {
               rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            } else {
               // duplicate primary key
               Table.z(value);
               throw null;
            }

            ((Map)cache).put(item, rowIndex);
            value = item.i7();
            // The row was just created, so null strings are skipped as in Q9 and only non-null
            // values are written.
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, value, false);
            }

            value = item.g();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, value, false);
            }

            value = item.e();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, value, false);
            }

            value = item.e2();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, value, false);
            }

            value = item.a();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, value, false);
            }

            value = item.h6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, value, false);
            }

            value = item.t();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, value, false);
            }

            value = item.l7();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, value, false);
            }

            value = item.y3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, value, false);
            }

            value = item.d6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, value, false);
            }

            value = item.Y0();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, value, false);
            }

            value = item.M3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, value, false);
            }

            value = item.E3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, value, false);
            }

            value = item.o0();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, value, false);
            }

            value = item.L5();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, value, false);
            }

            value = item.V4();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, value, false);
            }

            value = item.w();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, value, false);
            }

            value = item.B4();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, value, false);
            }

            value = item.q2();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, value, false);
            }

            value = item.M7();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, value, false);
            }

            value = item.e6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, value, false);
            }

            value = item.x();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, value, false);
            }

            value = item.x6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, value, false);
            }

            value = item.c5();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, value, false);
            }

            // The integer columns are written for every item without any condition.
            Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, item.m8(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.F, rowIndex, item.q3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, item.r7(), false);
            value = item.s6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, value, false);
            }

            value = item.U3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, value, false);
            }

            // After the last column the inner loop starts over with the next item from the
            // iterator.
            Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, item.c4(), false);
         }
      }
   }

   // Inserts a row or overwrites the row with the same wkCode.
   public static long S9(Realm realm, StoreRecord object, Map<RealmModel, Long> cache) {
      // A proxy whose c().X() matches realm.X() returns its own row index with no write and no
      // cache entry, as in Q9.
      if (object instanceof io.realm.internal.n) {
         io.realm.internal.n proxy = (io.realm.internal.n)object;
         if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
            return proxy.v5().d().d();
         }
      }

      Table table = realm.B0(StoreRecord.class);
      long tableNativePtr = table.getNativePtr();
      b1.a columnInfo = (b1.a)realm.e0().b(StoreRecord.class);
      long pkColumnIndex = columnInfo.f;
      // The wkCode value selects the row: a found index means that row is overwritten, and -1
      // means a new row is created.
      String value = object.z1();
      long foundIndex;
      if (value == null) {
         foundIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
         foundIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
      }

      // Unlike Q9, a found row is kept and reused instead of raising an error, so calling this
      // twice with the same key leaves one row.
      long rowIndex = foundIndex;
      if (foundIndex == -1L) {
         rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
      }

      // The cache receives the row index whether the row is new or was found.
      cache.put(object, rowIndex);
      // Every string column is written, and nulls are stored as null. This clears values left in
      // an existing row; for example, a stored hdCode becomes null when i7() returns null.
      value = object.i7();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }

      value = object.g();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
      }

      value = object.e();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
      }

      value = object.e2();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
      }

      value = object.a();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
      }

      value = object.h6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
      }

      value = object.t();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
      }

      value = object.l7();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
      }

      value = object.y3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
      }

      value = object.d6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
      }

      value = object.Y0();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
      }

      value = object.M3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
      }

      value = object.E3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
      }

      value = object.o0();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
      }

      value = object.L5();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
      }

      value = object.V4();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
      }

      value = object.w();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
      }

      value = object.B4();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
      }

      value = object.q2();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
      }

      value = object.M7();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
      }

      value = object.e6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
      }

      value = object.x();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
      }

      value = object.x6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
      }

      value = object.c5();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
      }

      // The integer columns overwrite whatever the existing row held, including values the caller
      // never set, which read as 0 from an int field.
      Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.m8(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.F, rowIndex, object.q3(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, object.r7(), false);
      value = object.s6();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
      }

      value = object.U3();
      if (value != null) {
         Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, value, false);
      } else {
         Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, object.c4(), false);
      // Returns the found or newly created row index.
      return rowIndex;
   }

   // Inserts or overwrites every object of the iterator that is not in the cache yet.
   public static void T9(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
      // The table and column info are fetched once for the whole batch, as in R9.
      Table table = realm.B0(StoreRecord.class);
      long tableNativePtr = table.getNativePtr();
      b1.a columnInfo = (b1.a)realm.e0().b(StoreRecord.class);
      long pkColumnIndex = columnInfo.f;

      while(true) {
         while(true) {
            c1 item;
            // Cached items are skipped, so each object is written at most once for a given cache
            // map.
            do {
               if (!objects.hasNext()) {
                  return;
               }

               // The cast to StoreRecord makes a mixed-type iterator fail with ClassCastException,
               // as in R9.
               item = (StoreRecord)objects.next();
            } while(cache.containsKey(item));

            long foundIndex;
            if (item instanceof io.realm.internal.n) {
               io.realm.internal.n proxy = (io.realm.internal.n)item;
               // Proxies for the same X() value only record their row index in the cache and are
               // not rewritten.
               if (proxy.v5().c() != null && proxy.v5().c().X().equals(realm.X())) {
                  ((Map)cache).put(item, proxy.v5().d().d());
                  continue;
               }
            }

            String value = item.z1();
            if (value == null) {
               foundIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
               foundIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }

            // Same find-or-create step as S9: an item whose key already exists overwrites that row
            // instead of stopping the batch.
            long rowIndex = foundIndex;
            if (foundIndex == -1L) {
               rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            }

            ((Map)cache).put(item, rowIndex);
            // Null strings are written as null, so each item fully replaces the row's earlier
            // string values, as in S9.
            value = item.i7();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }

            value = item.g();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }

            value = item.e();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }

            value = item.e2();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }

            value = item.a();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }

            value = item.h6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }

            value = item.t();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }

            value = item.l7();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }

            value = item.y3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }

            value = item.d6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }

            value = item.Y0();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }

            value = item.M3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }

            value = item.E3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }

            value = item.o0();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }

            value = item.L5();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
            }

            value = item.V4();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
            }

            value = item.w();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
            }

            value = item.B4();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
            }

            value = item.q2();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
            }

            value = item.M7();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
            }

            value = item.e6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
            }

            value = item.x();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
            }

            value = item.x6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
            }

            value = item.c5();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
            }

            // The integer columns are always overwritten for each item.
            Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, item.m8(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.F, rowIndex, item.q3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, item.r7(), false);
            value = item.s6();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
            }

            value = item.U3();
            if (value != null) {
               Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, value, false);
            } else {
               Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
            }

            // The loop then goes on to the next item; only an exhausted iterator or a throw ends
            // it.
            Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, item.c4(), false);
         }
      }
   }

   // Reads brCode.
   public String g() {
      // Every getter follows this order: K.c().e() is called first, then the value is read from
      // K.d() at the column index that J holds for the field.
      this.K.c().e();
      return this.K.d().q(this.J.h);
   }

   // Reads cashDeposit.
   public String t() {
      // String getters read through q, and the nullable schema lets any of them return null.
      this.K.c().e();
      return this.K.d().q(this.J.m);
   }

   // Reads cashOstd.
   public String x() {
      this.K.c().e();
      return this.K.d().q(this.J.B);
   }

   // Reads cashWk.
   public String h6() {
      this.K.c().e();
      return this.K.d().q(this.J.l);
   }

   // Reads connectYn.
   public String s6() {
      this.K.c().e();
      return this.K.d().q(this.J.H);
   }

   // Reads dataStatus.
   public String a() {
      this.K.c().e();
      return this.K.d().q(this.J.k);
   }

   // Reads findDvryDistance.
   public String e6() {
      this.K.c().e();
      return this.K.d().q(this.J.A);
   }

   // Reads findRange.
   public String M7() {
      this.K.c().e();
      return this.K.d().q(this.J.z);
   }

   // Reads gpsAccuracy.
   public String x6() {
      this.K.c().e();
      return this.K.d().q(this.J.C);
   }

   // Reads gpsUseYn.
   public String c5() {
      this.K.c().e();
      return this.K.d().q(this.J.D);
   }

   // Reads gradeCnt.
   public String B4() {
      this.K.c().e();
      return this.K.d().q(this.J.x);
   }

   // Reads gradeSum.
   public String q2() {
      this.K.c().e();
      return this.K.d().q(this.J.y);
   }

   // Reads hdCode.
   public String i7() {
      this.K.c().e();
      return this.K.d().q(this.J.g);
   }

   // Reads nowCthCnt.
   public int m8() {
      // p returns a long that is narrowed to int. By Java's narrowing rule only the low 32 bits
      // remain, so a stored 4294967298 reads as 2.
      this.K.c().e();
      return (int)this.K.d().p(this.J.E);
   }

   // Reads nowEndCnt.
   public int r7() {
      // Same narrowing cast as m8, on column G.
      this.K.c().e();
      return (int)this.K.d().p(this.J.G);
   }

   // Reads nowPickupCnt.
   public int q3() {
      // Same narrowing cast as m8, on column F.
      this.K.c().e();
      return (int)this.K.d().p(this.J.F);
   }

   // Reads noShareTime.
   public String V4() {
      this.K.c().e();
      return this.K.d().q(this.J.v);
   }

   // Reads onceCthCnt.
   public String w() {
      this.K.c().e();
      return this.K.d().q(this.J.w);
   }

   public ProxyState<?> v5() {
      // Returns K itself. Q9 through T9 call this on other proxies to compare c().X() with the
      // target realm and to read the row index from d().d().
      return this.K;
   }

   // Reads shareYn.
   public String L5() {
      this.K.c().e();
      return this.K.d().q(this.J.u);
   }

   public String e() {
      // Reads stCode, which is column i in J; the setter f writes the same column.
      this.K.c().e();
      return this.K.d().q(this.J.i);
   }

   // Reads syncDate.
   public String l7() {
      this.K.c().e();
      return this.K.d().q(this.J.n);
   }

   // Reads wkAttendCd.
   public String e2() {
      this.K.c().e();
      return this.K.d().q(this.J.j);
   }

   // Reads wkAuthTel.
   public String E3() {
      this.K.c().e();
      return this.K.d().q(this.J.s);
   }

   // Reads wkBizNum.
   public String M3() {
      this.K.c().e();
      return this.K.d().q(this.J.r);
   }

   // Reads wkCode.
   public String z1() {
      // Reads column f, the key column that Q9 through T9 search and that k5 refuses to change.
      this.K.c().e();
      return this.K.d().q(this.J.f);
   }

   // Reads wkCthFlag.
   public int c4() {
      // Same narrowing cast as m8, on column J.
      this.K.c().e();
      return (int)this.K.d().p(this.J.J);
   }

   // Reads wkLatY.
   public String y3() {
      this.K.c().e();
      return this.K.d().q(this.J.o);
   }

   // Reads wkLngX.
   public String d6() {
      this.K.c().e();
      return this.K.d().q(this.J.p);
   }

   // Reads wkName.
   public String Y0() {
      this.K.c().e();
      return this.K.d().q(this.J.q);
   }

   // Reads wkNameFilter.
   public String U3() {
      this.K.c().e();
      return this.K.d().q(this.J.I);
   }

   // Reads wkTel.
   public String o0() {
      this.K.c().e();
      return this.K.d().q(this.J.t);
   }

   // Binds this proxy to the realm, row and column info of the current object context.
   public void s8() {
      // The body runs only while K is null, so repeated calls keep the first binding.
      if (this.K == null) {
         io.realm.a.e_2 context = io.realm.a.m.get();
         // J is taken from the context's c() and cast to b1.a, so the context must carry this
         // class's column holder or the cast fails.
         this.J = (b1.a)context.c();
         ProxyState<StoreRecord> state = new ProxyState<>(this);
         // K is assigned before it is filled; the context's e(), f(), b() and d() values are then
         // passed to the new state in that order.
         this.K = state;
         state.k(context.e());
         this.K.l(context.f());
         this.K.h(context.b());
         this.K.j(context.d());
      }
   }

   // Writes brCode.
   public void j(String value) {
      // When K.e() is true, the write happens only if K.b() is also true. It then goes through the
      // table from row.h(), with a null going to w and a value going to x, both with a final true
      // flag; otherwise nothing is stored.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.h, row.d(), true);
            } else {
               row.h().x(this.J.h, row.d(), value, true);
            }
         }
      } else {
         // Otherwise K.c().e() is called first and the row itself is changed: j stores null and e
         // stores the string, here in column h, which g() reads.
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.h);
         } else {
            this.K.d().e(this.J.h, value);
         }
      }

   }

   // Writes cashDeposit.
   public void D(String value) {
      // Same two-branch write as j, on column m, which t() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.m, row.d(), true);
            } else {
               row.h().x(this.J.m, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.m);
         } else {
            this.K.d().e(this.J.m, value);
         }
      }

   }

   // Writes cashOstd.
   public void F(String value) {
      // Same two-branch write as j, on column B, which x() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.B, row.d(), true);
            } else {
               row.h().x(this.J.B, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.B);
         } else {
            this.K.d().e(this.J.B, value);
         }
      }

   }

   // Writes cashWk.
   public void g5(String value) {
      // Same two-branch write as j, on column l, which h6() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.l, row.d(), true);
            } else {
               row.h().x(this.J.l, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.l);
         } else {
            this.K.d().e(this.J.l, value);
         }
      }

   }

   // Writes connectYn.
   public void B8(String value) {
      // Same two-branch write as j, on column H, which s6() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.H, row.d(), true);
            } else {
               row.h().x(this.J.H, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.H);
         } else {
            this.K.d().e(this.J.H, value);
         }
      }

   }

   // Writes dataStatus.
   public void b(String value) {
      // Same two-branch write as j, on column k, which a() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.k, row.d(), true);
            } else {
               row.h().x(this.J.k, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.k);
         } else {
            this.K.d().e(this.J.k, value);
         }
      }

   }

   // Writes findDvryDistance.
   public void P5(String value) {
      // Same two-branch write as j, on column A, which e6() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.A, row.d(), true);
            } else {
               row.h().x(this.J.A, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.A);
         } else {
            this.K.d().e(this.J.A, value);
         }
      }

   }

   // Writes findRange.
   public void b7(String value) {
      // Same two-branch write as j, on column z, which M7() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.z, row.d(), true);
            } else {
               row.h().x(this.J.z, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.z);
         } else {
            this.K.d().e(this.J.z, value);
         }
      }

   }

   // Writes gpsAccuracy.
   public void r5(String value) {
      // Same two-branch write as j, on column C, which x6() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.C, row.d(), true);
            } else {
               row.h().x(this.J.C, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.C);
         } else {
            this.K.d().e(this.J.C, value);
         }
      }

   }

   // Writes gpsUseYn.
   public void v3(String value) {
      // Same two-branch write as j, on column D, which c5() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.D, row.d(), true);
            } else {
               row.h().x(this.J.D, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.D);
         } else {
            this.K.d().e(this.J.D, value);
         }
      }

   }

   // Writes gradeCnt.
   public void v7(String value) {
      // Same two-branch write as j, on column x, which B4() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.x, row.d(), true);
            } else {
               row.h().x(this.J.x, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.x);
         } else {
            this.K.d().e(this.J.x, value);
         }
      }

   }

   // Writes gradeSum.
   public void y0(String value) {
      // Same two-branch write as j, on column y, which q2() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.y, row.d(), true);
            } else {
               row.h().x(this.J.y, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.y);
         } else {
            this.K.d().e(this.J.y, value);
         }
      }

   }

   // Writes hdCode.
   public void Q0(String value) {
      // Same two-branch write as j, on column g, which i7() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.g, row.d(), true);
            } else {
               row.h().x(this.J.g, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.g);
         } else {
            this.K.d().e(this.J.g, value);
         }
      }

   }

   // Writes nowCthCnt.
   public void N5(int value) {
      // Integer setters have no null case. The first branch uses v on the table when K.b() is
      // true, and the second uses t on the row after K.c().e(), here for column E, which m8()
      // reads.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            row.h().v(this.J.E, row.d(), value, true);
         }
      } else {
         this.K.c().e();
         this.K.d().t(this.J.E, value);
      }

   }

   // Writes nowEndCnt.
   public void l1(int value) {
      // Same integer write as N5, on column G, which r7() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            row.h().v(this.J.G, row.d(), value, true);
         }
      } else {
         this.K.c().e();
         this.K.d().t(this.J.G, value);
      }

   }

   // Writes nowPickupCnt.
   public void a6(int value) {
      // Same integer write as N5, on column F, which q3() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            row.h().v(this.J.F, row.d(), value, true);
         }
      } else {
         this.K.c().e();
         this.K.d().t(this.J.F, value);
      }

   }

   // Writes noShareTime.
   public void z8(String value) {
      // Same two-branch write as j, on column v, which V4() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.v, row.d(), true);
            } else {
               row.h().x(this.J.v, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.v);
         } else {
            this.K.d().e(this.J.v, value);
         }
      }

   }

   // Writes onceCthCnt.
   public void v(String value) {
      // Same two-branch write as j, on column w, which w() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.w, row.d(), true);
            } else {
               row.h().x(this.J.w, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.w);
         } else {
            this.K.d().e(this.J.w, value);
         }
      }

   }

   // Writes shareYn.
   public void W5(String value) {
      // Same two-branch write as j, on column u, which L5() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.u, row.d(), true);
            } else {
               row.h().x(this.J.u, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.u);
         } else {
            this.K.d().e(this.J.u, value);
         }
      }

   }

   // Writes stCode.
   public void f(String value) {
      // Same two-branch write as j, on column i, which e() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.i, row.d(), true);
            } else {
               row.h().x(this.J.i, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.i);
         } else {
            this.K.d().e(this.J.i, value);
         }
      }

   }

   // Writes syncDate.
   public void i1(String value) {
      // Same two-branch write as j, on column n, which l7() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.n, row.d(), true);
            } else {
               row.h().x(this.J.n, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.n);
         } else {
            this.K.d().e(this.J.n, value);
         }
      }

   }

   // Writes wkAttendCd.
   public void q0(String value) {
      // Same two-branch write as j, on column j, which e2() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.j, row.d(), true);
            } else {
               row.h().x(this.J.j, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.j);
         } else {
            this.K.d().e(this.J.j, value);
         }
      }

   }

   // Writes wkAuthTel.
   public void J7(String value) {
      // Same two-branch write as j, on column s, which E3() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.s, row.d(), true);
            } else {
               row.h().x(this.J.s, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.s);
         } else {
            this.K.d().e(this.J.s, value);
         }
      }

   }

   // Writes wkBizNum.
   public void x2(String value) {
      // Same two-branch write as j, on column r, which M3() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.r, row.d(), true);
            } else {
               row.h().x(this.J.r, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.r);
         } else {
            this.K.d().e(this.J.r, value);
         }
      }

   }

   // wkCode is the primary key and can only be set while the object is being created.
   public void k5(String value) {
      // When K.e() is true the call returns without using the value. Otherwise it calls K.c().e()
      // and then always throws, so the key column f is never written through this setter.
      if (!this.K.e()) {
         this.K.c().e();
         throw new RealmException("Primary key field 'wkCode' cannot be changed after object was created.");
      }
   }

   // Writes wkCthFlag.
   public void a5(int value) {
      // Same integer write as N5, on column J, which c4() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            row.h().v(this.J.J, row.d(), value, true);
         }
      } else {
         this.K.c().e();
         this.K.d().t(this.J.J, value);
      }

   }

   // Writes wkLatY.
   public void R7(String value) {
      // Same two-branch write as j, on column o, which y3() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.o, row.d(), true);
            } else {
               row.h().x(this.J.o, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.o);
         } else {
            this.K.d().e(this.J.o, value);
         }
      }

   }

   // Writes wkLngX.
   public void E6(String value) {
      // Same two-branch write as j, on column p, which d6() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.p, row.d(), true);
            } else {
               row.h().x(this.J.p, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.p);
         } else {
            this.K.d().e(this.J.p, value);
         }
      }

   }

   // Writes wkName.
   public void a8(String value) {
      // Same two-branch write as j, on column q, which Y0() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.q, row.d(), true);
            } else {
               row.h().x(this.J.q, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.q);
         } else {
            this.K.d().e(this.J.q, value);
         }
      }

   }

   // Writes wkNameFilter.
   public void r0(String value) {
      // Same two-branch write as j, on column I, which U3() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.I, row.d(), true);
            } else {
               row.h().x(this.J.I, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.I);
         } else {
            this.K.d().e(this.J.I, value);
         }
      }

   }

   // Writes wkTel.
   public void Q5(String value) {
      // Same two-branch write as j, on column t, which o0() reads back.
      if (this.K.e()) {
         if (this.K.b()) {
            io.realm.internal.p row = this.K.d();
            if (value == null) {
               row.h().w(this.J.t, row.d(), true);
            } else {
               row.h().x(this.J.t, row.d(), value, true);
            }
         }
      } else {
         this.K.c().e();
         if (value == null) {
            this.K.d().j(this.J.t);
         } else {
            this.K.d().e(this.J.t, value);
         }
      }

   }

   public String toString() {
      // When v.O8(this) is false, no field is read and the fixed text is returned.
      if (!v.O8(this)) {
         return "Invalid object";
      } else {
         StringBuilder builder = new StringBuilder();
         // The output looks like WkMemberDB = proxy[{wkCode:W1},{hdCode:null},...,{wkCthFlag:0}],
         // with all 31 fields in schema order and null strings printed as the word null.
         builder.append("WkMemberDB = proxy[");
         builder.append("{wkCode:");
         String text;
         // Each string getter runs twice, once for the null test and once for the value, so each
         // field is read from the row two times.
         if (this.z1() != null) {
            text = this.z1();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{hdCode:");
         if (this.i7() != null) {
            text = this.i7();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{brCode:");
         if (this.g() != null) {
            text = this.g();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{stCode:");
         if (this.e() != null) {
            text = this.e();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkAttendCd:");
         if (this.e2() != null) {
            text = this.e2();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{dataStatus:");
         if (this.a() != null) {
            text = this.a();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{cashWk:");
         if (this.h6() != null) {
            text = this.h6();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{cashDeposit:");
         if (this.t() != null) {
            text = this.t();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{syncDate:");
         if (this.l7() != null) {
            text = this.l7();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkLatY:");
         if (this.y3() != null) {
            text = this.y3();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkLngX:");
         if (this.d6() != null) {
            text = this.d6();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkName:");
         if (this.Y0() != null) {
            text = this.Y0();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkBizNum:");
         if (this.M3() != null) {
            text = this.M3();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkAuthTel:");
         if (this.E3() != null) {
            text = this.E3();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkTel:");
         if (this.o0() != null) {
            text = this.o0();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{shareYn:");
         if (this.L5() != null) {
            text = this.L5();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{noShareTime:");
         if (this.V4() != null) {
            text = this.V4();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{onceCthCnt:");
         if (this.w() != null) {
            text = this.w();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{gradeCnt:");
         if (this.B4() != null) {
            text = this.B4();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{gradeSum:");
         if (this.q2() != null) {
            text = this.q2();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{findRange:");
         if (this.M7() != null) {
            text = this.M7();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{findDvryDistance:");
         if (this.e6() != null) {
            text = this.e6();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{cashOstd:");
         if (this.x() != null) {
            text = this.x();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{gpsAccuracy:");
         if (this.x6() != null) {
            text = this.x6();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{gpsUseYn:");
         if (this.c5() != null) {
            text = this.c5();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{nowCthCnt:");
         // Integers are appended as numbers with no null test, since their getters return int.
         builder.append(this.m8());
         builder.append("}");
         builder.append(",");
         builder.append("{nowPickupCnt:");
         builder.append(this.q3());
         builder.append("}");
         builder.append(",");
         builder.append("{nowEndCnt:");
         builder.append(this.r7());
         builder.append("}");
         builder.append(",");
         builder.append("{connectYn:");
         if (this.s6() != null) {
            text = this.s6();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkNameFilter:");
         if (this.U3() != null) {
            text = this.U3();
         } else {
            text = "null";
         }

         builder.append(text);
         builder.append("}");
         builder.append(",");
         builder.append("{wkCthFlag:");
         builder.append(this.c4());
         builder.append("}");
         // The closing bracket follows the last field with no trailing comma.
         builder.append("]");
         return builder.toString();
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && b1.class == other.getClass()) {
         b1 that = (b1)other;
         // Two null X() values count as equal, while a null compared with a non-null never does;
         // the table names are compared the same way below.
         String realmPath = this.K.c().X();
         String otherRealmPath = that.K.c().X();
         if (realmPath != null) {
            if (!realmPath.equals(otherRealmPath)) {
               return false;
            }
         } else if (otherRealmPath != null) {
            return false;
         }

         // The table name comes from K.d().h().k() on each side.
         String tableName = this.K.d().h().k();
         String otherTableName = that.K.d().h().k();
         if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
               return false;
            }
         } else if (otherTableName != null) {
            return false;
         }

         // The row index decides last, and field values are never compared, so two proxies on the
         // same row are equal whatever they hold.
         if (this.K.d().d() != that.K.d().d()) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      String realmPath = this.K.c().X();
      String tableName = this.K.d().h().k();
      long rowIndex = this.K.d().d();
      // A null path or table name contributes 0, matching equals, which treats two nulls as equal.
      int emptyHash = 0;
      int hash;
      if (realmPath != null) {
         hash = realmPath.hashCode();
      } else {
         hash = 0;
      }

      // For example, with a null path, a null table name and row index 5, result is (0 + 527) * 31
      // = 16337, and the return value is 16337 * 31 + 5 = 506452; int overflow wraps silently for
      // large string hashes.
      int result = (hash + 527) * 31;
      hash = emptyHash;
      if (tableName != null) {
         hash = tableName.hashCode();
      }

      // The row index is folded to int by XOR-ing its high 32 bits into its low ones, so rows 5
      // and 5 + 2^32 differ in the long but not in this term's high bits.
      return (result + hash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
   }

   // Column indices of the WkMemberDB table, one field per column.
   static final class a extends io.realm.internal.c {
      long h; // brCode
      long m; // cashDeposit
      long B; // cashOstd
      long l; // cashWk
      long H; // connectYn
      long k; // dataStatus
      long A; // findDvryDistance
      long z; // findRange
      long C; // gpsAccuracy
      long D; // gpsUseYn
      long x; // gradeCnt
      long y; // gradeSum
      long g; // hdCode
      long e; // highest column index of the table
      long v; // noShareTime
      long E; // nowCthCnt
      long G; // nowEndCnt
      long F; // nowPickupCnt
      long w; // onceCthCnt
      long u; // shareYn
      long i; // stCode
      long n; // syncDate
      long j; // wkAttendCd
      long s; // wkAuthTel
      long r; // wkBizNum
      long f; // wkCode
      long J; // wkCthFlag
      long o; // wkLatY
      long p; // wkLngX
      long I; // wkNameFilter
      long q; // wkName
      long t; // wkTel

      a(OsSchemaInfo schemaInfo) {
         // 31 is the number of columns this holder tracks, matching the property count in O9.
         super(31);
         // Every column is looked up in the WkMemberDB entry of the given schema, using the same
         // name for both string arguments.
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WkMemberDB");
         this.f = this.a("wkCode", "wkCode", objectSchemaInfo);
         this.g = this.a("hdCode", "hdCode", objectSchemaInfo);
         this.h = this.a("brCode", "brCode", objectSchemaInfo);
         this.i = this.a("stCode", "stCode", objectSchemaInfo);
         this.j = this.a("wkAttendCd", "wkAttendCd", objectSchemaInfo);
         this.k = this.a("dataStatus", "dataStatus", objectSchemaInfo);
         this.l = this.a("cashWk", "cashWk", objectSchemaInfo);
         this.m = this.a("cashDeposit", "cashDeposit", objectSchemaInfo);
         this.n = this.a("syncDate", "syncDate", objectSchemaInfo);
         this.o = this.a("wkLatY", "wkLatY", objectSchemaInfo);
         this.p = this.a("wkLngX", "wkLngX", objectSchemaInfo);
         this.q = this.a("wkName", "wkName", objectSchemaInfo);
         this.r = this.a("wkBizNum", "wkBizNum", objectSchemaInfo);
         this.s = this.a("wkAuthTel", "wkAuthTel", objectSchemaInfo);
         this.t = this.a("wkTel", "wkTel", objectSchemaInfo);
         this.u = this.a("shareYn", "shareYn", objectSchemaInfo);
         this.v = this.a("noShareTime", "noShareTime", objectSchemaInfo);
         this.w = this.a("onceCthCnt", "onceCthCnt", objectSchemaInfo);
         this.x = this.a("gradeCnt", "gradeCnt", objectSchemaInfo);
         this.y = this.a("gradeSum", "gradeSum", objectSchemaInfo);
         this.z = this.a("findRange", "findRange", objectSchemaInfo);
         this.A = this.a("findDvryDistance", "findDvryDistance", objectSchemaInfo);
         this.B = this.a("cashOstd", "cashOstd", objectSchemaInfo);
         this.C = this.a("gpsAccuracy", "gpsAccuracy", objectSchemaInfo);
         this.D = this.a("gpsUseYn", "gpsUseYn", objectSchemaInfo);
         this.E = this.a("nowCthCnt", "nowCthCnt", objectSchemaInfo);
         this.F = this.a("nowPickupCnt", "nowPickupCnt", objectSchemaInfo);
         this.G = this.a("nowEndCnt", "nowEndCnt", objectSchemaInfo);
         this.H = this.a("connectYn", "connectYn", objectSchemaInfo);
         this.I = this.a("wkNameFilter", "wkNameFilter", objectSchemaInfo);
         this.J = this.a("wkCthFlag", "wkCthFlag", objectSchemaInfo);
         // Filled after all 31 columns have been resolved.
         this.e = objectSchemaInfo.c();
      }

      /**
       * Copies every column index, e included, from one holder to another; both arguments must be
       * b1.a or the casts fail, and the order of the assignments does not matter.
       */
      protected final void b(io.realm.internal.c source, io.realm.internal.c destination) {
         b1.a src = (b1.a)source;
         b1.a dst = (b1.a)destination;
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
}
