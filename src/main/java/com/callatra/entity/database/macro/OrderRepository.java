/*
 * Stores, parses and queries orders and per-user cash rows in the app's Realm. Server rows are
 * split on "│", turned into JSON with C_n keys and read by Gson, then prepare fills derived
 * columns (delivery flag, status rank, ready time, lower-cased search texts) that sortBy and
 * applySearchFilter rely on. Writes run as async Realm transactions and report through the
 * caller's callbacks; reads run on the calling thread and return live results. QueryBuilder adds
 * conditions to a RealmQuery step by step: services in use and own store, the store picker, the
 * tab status and the saved search filter, after which sortBy runs the query.
 */
package com.callatra.entity.database.macro;

import com.callatra.entity.database.ContactRecord2;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 주문 내부 DB (OrderDeliveryDB) 와 사용자별 잔액 (OrderDeliveryCashDB).
 * <p>
 * Service types (ordServiceType): 1 = A1 orders, 3 = A3 delivery orders, 31 = A3 takeout
 * orders. isDvryOrderShow tells whether an order is shown on the board: new rows arrive hidden
 * and the board's refresh shows the ones that match the current branch and share settings.
 * <p>
 * Order rows ("│"-separated, from the order list and history packets) follow the C_n keys of
 * OrderDeliveryDB (part n = C_n, C_0 ordNo ... C_71 penaltyAmt), then part 72 a3OrdNo, 73
 * locBrCode, 74 hubSaCode, 75 hubEaCode when present. Order detail rows follow the C_n keys of
 * ResOrderDetail.OrderDetail. Cash rows are userType, userCode, dataStatus, cash, cashDeposit,
 * dvryTypeCd, cashOstd, addExYn, addExFee.
 */
public class OrderRepository {
    /**
     * Created lazily by getInstance under the class lock; every caller then shares this instance
     * and its queryBuilder.
     */
    private static volatile OrderRepository instance;

    /** 전체 탭: service type 1 statuses */
    private static final String[] BOARD_STATUS_A1 = {"1002", "1007", "2001", "2002", "3001", "3003", "4003"};
    /** 전체 탭: service type 3 statuses */
    private static final String[] BOARD_STATUS_A3 = {"2001", "2002", "3001", "3003", "6101", "6201", "6203", "7101", "7201", "7203",
            "8101", "8201", "8203", "8421", "8431", "8433", "8441"};
    /** 전체 탭: service type 31 statuses */
    private static final String[] BOARD_STATUS_A31 = {"6101", "6201", "6203", "7101", "7201", "7203", "8101", "8201", "8203",
            "8421", "8431", "8433", "8441"};
    /** 완료/취소 */
    private static final String[] COMPLETE_STATUS = {"4001", "4002", "6301", "7301", "8301"};

    private final String tag = OrderRepository.class.getSimpleName();

    /**
     * QueryBuilder has no fields of its own and reads prefs and session again on every call, so
     * one builder is enough and changed settings take effect on the next query.
     */
    private final QueryBuilder queryBuilder = new QueryBuilder();

    // 인스턴스를 반환하는 getter
    public static OrderRepository getInstance() {
        // The lock is taken on every call; the null check inside it makes sure two threads never
        // both create an instance.
        synchronized (OrderRepository.class) {  // 동기화 처리
            if (instance == null) {
                instance = new OrderRepository();
            }
        }
        return instance;
    }

    public QueryBuilder getQueryBuilder() {
        return queryBuilder;
    }

    // ---- 조회

    /**
     * 탭별 주문. tab "" or "ALL" gives every status, any other tab the statuses of
     * QueryBuilder.withStatus; serviceType -1 gives every service type; show picks shown (true) or
     * hidden (false) orders.
     */
    public RealmResults<OrderDeliveryDB> findOrders(String tab, int serviceType, boolean show) {
        // All conditions are chained onto one query and must all hold. Unlike getAllOrderList, no
        // base filter is added, so orders of switched-off services and of other stores are
        // included too.
        RealmQuery<OrderDeliveryDB> query = MannaApp.getRealm().where(OrderDeliveryDB.class);
        if (!AppUtility.isEmptyString(tab) && !"ALL".equals(tab)) {
            query = queryBuilder.withStatus(query, tab);
        }
        if (serviceType != -1) {
            query.equalTo("ordServiceType", serviceType);
        }
        // Hidden and shown orders are both kept locally; passing false reads the rows not yet
        // released to the board.
        query.equalTo("isDvryOrderShow", show);
        return query.findAll();
    }

    /**
     * 저장된 전체 주문
     */
    public RealmResults<OrderDeliveryDB> getOrderList() {
        return MannaApp.getRealm().where(OrderDeliveryDB.class).findAll();
    }

    /**
     * 보이는 주문 중 탭 (QueryBuilder.withStatus) 과 서비스 유형에 맞는 것, 주문시간순.
     * "ALLOCATION_POSSIBLE" gives the orders still waiting for a worker.
     */
    public List<OrderDeliveryDB> getAllOrderList(String tab, int serviceType) {
        try {
            // The status condition comes first. For tab "ALLOCATION_POSSIBLE" or "2001" it already
            // fixes ordServiceType to 1, so a serviceType of 3 or 31 then finds no orders.
            RealmQuery<OrderDeliveryDB> query = queryBuilder.withStatus(MannaApp.getRealm().where(OrderDeliveryDB.class), tab);
            if (serviceType != -1) {
                query.equalTo("ordServiceType", serviceType);
            }
            query.equalTo("isDvryOrderShow", true);
            // Adds the services-in-use group and, for accounts limited to their own orders, the
            // login user's store.
            query = queryBuilder.applyBaseFilter(query);
            // The live RealmResults is returned as the List; on any failure the caller gets an
            // empty list rather than null.
            return query.sort("ordDate", Sort.ASCENDING).findAll();
        } catch (Exception e) {
            AppLogger.logError(tag, "getAllOrderList", e);
        }
        return new ArrayList<>();
    }

    /**
     * 기사가 잡은 주문 중 상태가 statusCodes 인 것, 주문시간순.
     */
    public List<OrderDeliveryDB> getWkOrderList(String wkCode, String[] statusCodes) {
        try {
            RealmQuery<OrderDeliveryDB> query = MannaApp.getRealm().where(OrderDeliveryDB.class);
            // A null wkCode becomes "", which matches orders whose cthWkCode is empty.
            query.equalTo("cthWkCode", StringUtils.nullToEmpty(wkCode));
            // A null or empty statusCodes array adds no status condition, so all of the worker's
            // orders are returned.
            if (statusCodes != null && statusCodes.length > 0) {
                query.in("ordStatusCd", statusCodes);
            }
            return query.sort("ordDate", Sort.ASCENDING).findAll();
        } catch (Exception e) {
            AppLogger.logError(tag, "getWkOrderList", e);
        }
        return new ArrayList<>();
    }

    /**
     * 주문번호로 저장된 주문 (null when none).
     */
    public OrderDeliveryDB getOrderInfo(String ordNo) {
        // An empty ordNo returns null without running a query.
        if (AppUtility.isEmptyString(ordNo)) {
            return null;
        }
        return MannaApp.getRealm().where(OrderDeliveryDB.class).equalTo("ordNo", ordNo).findFirst();
    }

    // ---- 행 파싱

    /**
     * A1 주문 행 (service type 1).
     */
    public OrderDeliveryDB parseA1Order(String row) {
        return parseOrder(row, 1);
    }

    /**
     * A3 주문 행 (service type 3).
     */
    public OrderDeliveryDB parseA3Order(String row) {
        return parseOrder(row, 3);
    }

    /**
     * A3 배달 주문 상세 행 (service type 3).
     */
    public ResOrderDetail.OrderDetail getDeliveryOrder(String row) {
        return parseOrderDetail(row, 3);
    }

    /**
     * A3 포장 주문 상세 행 (service type 31).
     */
    public ResOrderDetail.OrderDetail getTakeoutOrder(String row) {
        return parseOrderDetail(row, 31);
    }

    private OrderDeliveryDB parseOrder(String row, int serviceType) {
        String[] parts = split(row);
        JsonObject json = new JsonObject();
        // Parts 0 to 71 become keys C_0 to C_71. Later parts are read through part below, and a
        // short row simply leaves the missing keys out of the JSON.
        for (int i = 0; i < parts.length && i <= 71; i++) {
            if (i == 11) {
                // distance is the one number among the keys
                json.addProperty("C_11", StringUtils.parseFloatSafe(parts[i]));
            } else {
                json.addProperty("C_" + i, parts[i]);
            }
        }
        // Gson builds a new unmanaged object; it is stored only when it is passed to setOrderList.
        OrderDeliveryDB order = JsonParser.getInstance().getGson().fromJson(json, OrderDeliveryDB.class);
        // part gives null past the row's end, so rows without parts 72 to 75 leave these four
        // fields null.
        order.setA3OrdNo(part(parts, 72));
        order.setLocBrCode(part(parts, 73));
        order.setHubSaCode(part(parts, 74));
        order.setHubEaCode(part(parts, 75));
        // Set after Gson reads the row, so the service type comes from the caller and never from
        // the row.
        order.setOrdServiceType(serviceType);
        // Runs last, because the derived columns are computed from the fields filled above.
        prepare(order);
        return order;
    }

    private ResOrderDetail.OrderDetail parseOrderDetail(String row, int serviceType) {
        String[] parts = split(row);
        JsonObject json = new JsonObject();
        // Every part becomes a C_n key, with no upper bound and no number conversion; Gson ignores
        // keys that the detail class does not declare.
        for (int i = 0; i < parts.length; i++) {
            json.addProperty("C_" + i, parts[i]);
        }
        ResOrderDetail.OrderDetail detail = JsonParser.getInstance().getGson().fromJson(json, ResOrderDetail.OrderDetail.class);
        detail.setOrdServiceType(serviceType);
        return detail;
    }

    // ---- 저장

    /**
     * 주문 저장. mode "U" stores the orders (new ones added, stored ones replaced by ordNo), "D"
     * deletes them. A serviceType other than -1 is written onto every order first.
     */
    public void setOrderList(List<OrderDeliveryDB> orders, String mode, int serviceType,
                             Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        // The list is copied, so the caller adding or removing orders later does not change what
        // the queued transaction writes; null becomes an empty list.
        final List<OrderDeliveryDB> list = orders == null ? new ArrayList<>() : new ArrayList<>(orders);
        // Deletion uses only ordNo, so the service type and derived columns are filled only for
        // writes.
        if (!"D".equals(mode)) {
            for (OrderDeliveryDB order : list) {
                if (serviceType != -1) {
                    order.setOrdServiceType(serviceType);
                }
                // prepare runs on the calling thread before the transaction is queued, so the
                // derived columns are written together with each order.
                prepare(order);
            }
        }
        try {
            MannaApp.getRealm().executeTransactionAsync(realm -> {
                if ("D".equals(mode)) {
                    for (OrderDeliveryDB order : list) {
                        // Each ordNo is deleted separately; an ordNo with no stored row deletes
                        // nothing.
                        realm.where(OrderDeliveryDB.class).equalTo("ordNo", order.getOrdNo()).findAll().deleteAllFromRealm();
                    }
                } else if ("U".equals(mode)) {
                    // The caller's objects are copied into Realm and stay unmanaged themselves.
                    realm.insertOrUpdate(list);
                } else {
                    // Any other mode makes the transaction fail, so nothing is written and Realm
                    // reports the exception to errorCallback.
                    throw new IllegalArgumentException("mode: " + mode);
                }
            }, successCallback, errorCallback);
        } catch (Exception e) {
            // Reached when the transaction could not be queued at all; errorCallback is called
            // here directly, so callers hear of the failure on both paths.
            AppLogger.logError(tag, "setOrderList", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    /**
     * 서비스 유형의 주문 삭제 (e.g. when that service is switched off).
     */
    public void deleteOrders(int serviceType, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            // Deletes every order of that service type, shown or hidden, in the background.
            MannaApp.getRealm().executeTransactionAsync(
                    realm -> realm.where(OrderDeliveryDB.class).equalTo("ordServiceType", serviceType).findAll().deleteAllFromRealm(),
                    successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "deleteOrders", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    /**
     * 공유 표시 초기화: every stored order is hidden again, so the board's next refresh decides
     * anew which orders the current branch sees.
     */
    public void initOrderDvryShare() {
        try {
            // Runs synchronously, so every order is hidden by the time this method returns.
            MannaApp.getRealm().executeTransaction(realm -> {
                // Only rows that are currently shown are changed.
                for (OrderDeliveryDB order : realm.where(OrderDeliveryDB.class).equalTo("isDvryOrderShow", true).findAll()) {
                    order.setIsDvryOrderShow(false);
                }
            });
        } catch (Exception e) {
            AppLogger.logError(tag, "initOrderDvryShare", e);
        }
    }

    // ---- 잔액 (OrderDeliveryCashDB)

    /**
     * 사용자의 잔액 행: userType "1" head office, "2" branch, "3" store (null when none).
     */
    public ContactRecord2 getCashInfo(String userType, String userCode) {
        try {
            // Null keys become "", so they match rows stored with empty userType or userCode.
            return MannaApp.getRealm().where(ContactRecord2.class)
                    .equalTo("userType", StringUtils.nullToEmpty(userType))
                    .equalTo("userCode", StringUtils.nullToEmpty(userCode))
                    .findFirst();
        } catch (Exception e) {
            AppLogger.logError(tag, "getCashInfo", e);
        }
        return null;
    }

    /**
     * 잔액 행 파싱 (a new, unsaved row).
     */
    public ContactRecord2 findOrder(String row) {
        // The field names in row order; part i is stored under names[i].
        String[] names = {"userType", "userCode", "dataStatus", "cash", "cashDeposit", "dvryTypeCd", "cashOstd", "addExYn", "addExFee"};
        String[] parts = split(row);
        JsonObject json = new JsonObject();
        // Extra parts past the nine names are ignored; a shorter row leaves the remaining fields
        // out of the JSON.
        for (int i = 0; i < names.length && i < parts.length; i++) {
            json.addProperty(names[i], parts[i]);
        }
        return JsonParser.getInstance().getGson().fromJson(json, ContactRecord2.class);
    }

    public void setCashList(List<ContactRecord2> cashList, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            // Writes in the background and reports through the callbacks; rows come from findOrder
            // or getCashInfo.
            MannaApp.getRealm().executeTransactionAsync(realm -> realm.insertOrUpdate(cashList), successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "setCashList", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    public void clearCashList(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            // Deletes the cash rows of every user, not only the current one.
            MannaApp.getRealm().executeTransactionAsync(realm -> realm.delete(ContactRecord2.class), successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "clearCashList", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    // ---- 내부

    /**
     * Fills the columns kept for sorting and searching: isDvryOrder (not takeout), sortType (board
     * tab order), readyChangeDateMillis (when the order should be ready) and the search texts.
     */
    private void prepare(OrderDeliveryDB order) {
        // Only an exact "Y" marks takeout; null or any other value counts as a delivery order.
        order.setDvryOrder(!"Y".equals(order.getTakeoutYn()));
        order.setSortType(statusRank(order.getOrdStatusCd()));
        // The ready time comes from readyChangeDate when it can be read; otherwise it is the order
        // time plus readyTime minutes, and 0 when neither date can be read.
        long readyAt = parseDate(order.getReadyChangeDate());
        if (readyAt == 0L) {
            long ordered = parseDate(order.getOrdDate());
            // Example: readyTime "15" adds 15 × 60000 = 900000 ms to the order time.
            readyAt = ordered == 0L ? 0L : ordered + StringUtils.parseLongSafe(order.getReadyTime()) * 60000L;
        }
        order.setReadyChangeDateMillis(readyAt);
        order.setCthWkNameFilter(normalize(order.getCthWkName()));
        order.setOrdStNameFilter(normalize(order.getOrdStName()));
        order.setEaAddrStrFilter(normalize(order.getEaAddrStr()));
    }

    /**
     * Gives the tab rank that sortBy case 1 sorts on: 1002 and 1007 rank 1, 2001 and 2002 rank 2,
     * 3001 rank 3, 3003 rank 4, and everything else, including null, ranks 9 and sorts after them.
     */
    private static int statusRank(String status) {
        if (status == null) return 9;
        switch (status) {
            case "1002":
            case "1007":
                return 1;
            case "2001":
            case "2002":
                return 2;
            case "3001":
                return 3;
            case "3003":
                return 4;
            default:
                return 9;
        }
    }

    /**
     * Server time digits "yyyyMMddHHmmss" (or up to the minute) as epoch millis; 0 when unreadable.
     */
    private static long parseDate(String value) {
        // Dashes, spaces and colons are removed first, so both separated and plain digit forms are
        // accepted.
        String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
        // 14 or more digits are read as seconds from the first 14 digits, exactly 12 as minutes;
        // 13 digits or fewer than 12 give 0.
        String pattern = digits.length() >= 14 ? "yyyyMMddHHmmss" : digits.length() == 12 ? "yyyyMMddHHmm" : null;
        if (pattern == null) return 0L;
        try {
            // SimpleDateFormat uses the device's default time zone, so the millis depend on that
            // zone.
            Date date = new SimpleDateFormat(pattern, Locale.KOREA).parse(digits.substring(0, pattern.length()));
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * 검색용 문자열: no spaces, lower case ("" for null).
     */
    static String normalize(String value) {
        // Removes all whitespace, not only spaces, and lower-cases with Locale.ROOT so the result
        // does not depend on the device locale; "Ab C" becomes "abc".
        return value == null ? "" : value.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    /**
     * A row's parts; a row ending in "│" has an empty last part.
     */
    static String[] split(String row) {
        // The -1 limit keeps empty parts in their places, so part n still lines up with C_n when
        // middle or trailing fields are empty; "" gives one empty part and null gives none.
        return row == null ? new String[0] : row.split("\u2502", -1);
    }

    static String part(String[] parts, int index) {
        // Returns null for an index past the end of the row.
        return index < parts.length ? parts[index] : null;
    }

    /**
     * 주문 조회 조건. Each member adds its conditions to the query it is given and returns it.
     */
    public class QueryBuilder {

        /**
         * 사용하는 서비스: A1 orders unless A1_TODAY_SERVICE_YN is off, A3 orders (3 and 31) when
         * A3_TODAY_SERVICE_YN is on.
         */
        public RealmQuery<OrderDeliveryDB> withBase(RealmQuery<OrderDeliveryDB> query) {
            // When the prefs were never set, A1 counts as on and A3 as off.
            boolean a1 = PrefsStore.getInstance().getBoolean("A1_TODAY_SERVICE_YN", true);
            boolean a3 = PrefsStore.getInstance().getBoolean("A3_TODAY_SERVICE_YN", false);
            if (!a1 && !a3) {
                // 사용하는 서비스가 없으면 주문도 없다
                return query.lessThan("ordServiceType", 0);
            }
            // The group keeps the OR alternatives from mixing with conditions added before or
            // after; with both services on it reads (type 1 or 3 or 31).
            query.beginGroup();
            if (a1) {
                query.equalTo("ordServiceType", 1);
            }
            if (a3) {
                // or is added only when the A1 condition is already in the group.
                if (a1) query.or();
                query.equalTo("ordServiceType", 3).or().equalTo("ordServiceType", 31);
            }
            query.endGroup();
            return query;
        }

        /**
         * 내 주문만: for accounts that see only their own orders (AppFlavor.isUserFilterEnabled),
         * the orders of the store whose code is userId. Other accounts: no condition.
         */
        public RealmQuery<OrderDeliveryDB> withBranch(RealmQuery<OrderDeliveryDB> query, String userId) {
            if (AppFlavor.isUserFilterEnabled()) {
                query.equalTo("ordStCode", StringUtils.nullToEmpty(userId));
            }
            return query;
        }

        /**
         * 메인 화면의 가맹점 선택 (SessionStore.getMainStPosition): 전체콜 no condition; 내그룹 the
         * orders of the branch's own delivery groups (SessionStore.getDvryTypeCd), 공유그룹 those of
         * the other groups; 지정배차가능콜 the orders waiting for a worker (ALLOCATION_POSSIBLE); a
         * store only its orders.
         */
        public RealmQuery<OrderDeliveryDB> withEnabled(RealmQuery<OrderDeliveryDB> query) {
            SessionStore session = SessionStore.getInstance();
            // Spaces are removed before splitting, so "A, B" gives the groups "A" and "B".
            String[] ownGroups = session.getDvryTypeCd().replace(" ", "").split(",");
            switch (session.getMainStPosition()) {
                case 0:
                    return query;
                case 1:
                    return query.in("dvryTypeCd", ownGroups);
                case 2:
                    // Each notEqualTo must hold, so an order is kept only when its group differs
                    // from every one of the branch's own groups.
                    for (String group : ownGroups) {
                        query.notEqualTo("dvryTypeCd", group);
                    }
                    return query;
                case 3:
                    return withStatus(query, "ALLOCATION_POSSIBLE");
                default:
                    // Any other picker position keeps the orders of the store that
                    // SessionStore.getRequestStCode returns.
                    return query.equalTo("ordStCode", session.getRequestStCode());
            }
        }

        /**
         * 탭 상태: "ALL_TAB" the board statuses of each service type; "2001" (with 2002), "3001",
         * "3003", "1002" (with 1007) the A1 orders of that tab; "ALLOCATION_POSSIBLE" the A1
         * orders waiting for a worker (2001, 2002); "4001" completed and cancelled orders (4001,
         * 4002, 6301, 7301, 8301); any other code that status alone.
         */
        public RealmQuery<OrderDeliveryDB> withStatus(RealmQuery<OrderDeliveryDB> query, String status) {
            // A null status is treated as "", which falls to the default case and matches orders
            // with an empty status.
            switch (StringUtils.nullToEmpty(status)) {
                case "ALL_TAB":
                    // Each service type is paired with its own status list, and the group keeps
                    // these alternatives apart from the caller's other conditions.
                    query.beginGroup();
                    query.equalTo("ordServiceType", 1).in("ordStatusCd", BOARD_STATUS_A1);
                    query.or().equalTo("ordServiceType", 3).in("ordStatusCd", BOARD_STATUS_A3);
                    query.or().equalTo("ordServiceType", 31).in("ordStatusCd", BOARD_STATUS_A31);
                    query.endGroup();
                    break;
                case "2001":
                case "ALLOCATION_POSSIBLE":
                    // Tab "2001" and "ALLOCATION_POSSIBLE" give the same condition: A1 orders in
                    // status 2001 or 2002.
                    query.equalTo("ordServiceType", 1).in("ordStatusCd", new String[]{"2001", "2002"});
                    break;
                case "3001":
                case "3003":
                    query.equalTo("ordServiceType", 1).equalTo("ordStatusCd", status);
                    break;
                case "1002":
                    query.equalTo("ordServiceType", 1).in("ordStatusCd", new String[]{"1002", "1007"});
                    break;
                case "4001":
                    // Completed and cancelled orders of every service type, not only A1.
                    query.in("ordStatusCd", COMPLETE_STATUS);
                    break;
                default:
                    query.equalTo("ordStatusCd", StringUtils.nullToEmpty(status));
                    break;
            }
            return query;
        }

        /**
         * 주문 검색 필터: while ORDER_FILTER_USE is on, the ORDER_FILTER_* values of the filter
         * dialog (applySearchFilter). Off: no condition.
         */
        public RealmQuery<OrderDeliveryDB> withActive(RealmQuery<OrderDeliveryDB> query) {
            PrefsStore prefs = PrefsStore.getInstance();
            // With the filter off, the saved filter values are not read at all.
            if (!prefs.getBoolean("ORDER_FILTER_USE", false)) {
                return query;
            }
            // Both A3 flags default to true, so A3 orders are kept unless the dialog saved them as
            // off.
            return applySearchFilter(query,
                    prefs.getString("ORDER_FILTER_ORD_NO", ""),
                    prefs.getString("ORDER_FILTER_WK_INFO", ""),
                    prefs.getString("ORDER_FILTER_ST_INFO", ""),
                    prefs.getString("ORDER_FILTER_ADDR", ""),
                    prefs.getBoolean("ORDER_FILTER_SAME_DVRY_A3", true),
                    prefs.getBoolean("ORDER_FILTER_DVRY_A3", true));
        }

        /**
         * 정렬: 0 order time, 1 board status then order time, 2 newest first, 3 ready time then
         * order time. Other values sort by order time.
         */
        public RealmResults<OrderDeliveryDB> sortBy(RealmQuery<OrderDeliveryDB> query, int sortType) {
            // The sort is added to the query and findAll runs it, giving live results that follow
            // later changes.
            switch (sortType) {
                case 1:
                    // sortType is the rank that prepare stored through statusRank.
                    query.sort(new String[]{"sortType", "ordDate"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
                    break;
                case 2:
                    query.sort("ordDate", Sort.DESCENDING);
                    break;
                case 3:
                    // Orders whose ready time could not be read have 0 and come first.
                    query.sort(new String[]{"readyChangeDateMillis", "ordDate"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
                    break;
                default:
                    query.sort("ordDate", Sort.ASCENDING);
                    break;
            }
            return query.findAll();
        }

        /**
         * 기본 조건: the services in use (withBase) and, for accounts limited to their own
         * orders, the login user's orders (withBranch).
         */
        public RealmQuery<OrderDeliveryDB> applyBaseFilter(RealmQuery<OrderDeliveryDB> query) {
            // The services-in-use group is added first, then the store condition for accounts that
            // see only their own orders.
            return withBranch(withBase(query), SessionStore.getInstance().getUserId());
        }

        /**
         * 완료 목록 기본 조건: applyBaseFilter and the entry picked in the main screen's store picker (withEnabled).
         */
        public RealmQuery<OrderDeliveryDB> applyDefaultFilter(RealmQuery<OrderDeliveryDB> query) {
            // The store picker condition is added to the base conditions, so both must hold.
            return withEnabled(applyBaseFilter(query));
        }

        /**
         * 배달 주문만 (not takeout).
         */
        public RealmQuery<OrderDeliveryDB> applyDeliveryFilter(RealmQuery<OrderDeliveryDB> query) {
            // isDvryOrder is the flag prepare sets from takeoutYn.
            return query.equalTo("isDvryOrder", true);
        }

        /**
         * 검색: ordNo matches the order number, today's number or the customer's phone; the names
         * and address match ignoring spaces and case; empty texts add nothing. sameDvryA3 keeps the
         * A3 takeout orders (31), dvryA3 the A3 delivery orders (3); A1 orders stay either way.
         */
        public RealmQuery<OrderDeliveryDB> applySearchFilter(RealmQuery<OrderDeliveryDB> query, String ordNo, String wkName,
                                                             String stName, String addr, boolean sameDvryA3, boolean dvryA3) {
            if (StringUtils.hasText(ordNo)) {
                // Surrounding spaces are trimmed; the same text is matched against three columns,
                // any one of which may match.
                String text = ordNo.trim();
                query.beginGroup();
                query.contains("ordNo", text);
                query.or().contains("ordTodayNo", text);
                // Dashes are removed only for the phone column, so "12-34" searches ordCuTel for
                // "1234" and the other two columns for "12-34".
                query.or().contains("ordCuTel", text.replace("-", ""));
                query.endGroup();
            }
            if (StringUtils.hasText(wkName)) {
                // The filter columns hold text normalized by prepare, so the search text is
                // normalized the same way: " Ab C" finds a stored "AB C D".
                query.contains("cthWkNameFilter", normalize(wkName));
            }
            if (StringUtils.hasText(stName)) {
                query.contains("ordStNameFilter", normalize(stName));
            }
            if (StringUtils.hasText(addr)) {
                query.contains("eaAddrStrFilter", normalize(addr));
            }
            // With both flags off, only A1 orders and other non-A3 types remain.
            if (!sameDvryA3) {
                query.notEqualTo("ordServiceType", 31);
            }
            if (!dvryA3) {
                query.notEqualTo("ordServiceType", 3);
            }
            return query;
        }
    }
}
