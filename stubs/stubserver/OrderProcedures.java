package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server part: the one order store and everything that reads or writes it. The order
 * detail screen (auth.OrderApi and OrderDetailFragment): the detail by order number, status changes,
 * edits, courier assignment, payments (added payments of DialogProcedures too), copying, the new
 * delivery request with its goods and add-ons, the customer search by phone, the delivery fee, and
 * the store's goods catalog, delivery groups and options. The order history (A1 and A3 orders by
 * day), completing an order by its scanned code, scan groups, and the couriers with their current
 * counts, chart, grade average and monthly income.
 * <p>
 * The orders are the branch's orders (branch B001, stores ST001/ST002 from StoreNoticeProcedures,
 * couriers W001/W002, delivery group D01), today's and some of earlier days, dated from today. The
 * board's syncs (MainProcedures) read today's through boardRows and version, so the board shows
 * every change on its next sync; the courier lists (here and SWK2 in PayProcedures) count from
 * them. Changes also go to DialogProcedures' change history. boardRows gives the orders as the
 * board's order rows (OrderDeliveryDB C_0..C_75).
 * Order numbers: yyMMdd, the service (0 A1, 3 A3, 4 A3 hub), the day's receipt number in three
 * digits; the app reads the receipt number after the 7th character (RealMessageCategoryDialog).
 * Order detail rows follow ResOrderDetail.OrderDetail (C_0..C_84).
 */
public final class OrderProcedures {

    // 주문 상세 열 (ResOrderDetail.OrderDetail C_n)
    private static final int TODAY_NO = 0, TYPE_CD = 1, STATUS = 2, PATH_CD = 3, ST_CODE = 4, ST_NAME = 5, ST_TEL = 6,
            CU_NO = 7, CU_TEL = 8, ORD_DATE = 11, MEMO = 12, TAKEOUT_YN = 13, TAKEOUT_DATE = 14, CTH_DATE = 15,
            WK_CODE = 16, WK_NAME = 17, WK_TEL = 18, PICKUP_DATE = 19, END_DATE = 20, CANCEL_DATE = 21, SA_APP_ADDR = 24,
            SA_LAT = 25, SA_LNG = 26, EA_ADDR3 = 27, EA_ADDR4 = 28, EA_ADDR5 = 29, EA_LAT = 30, EA_LNG = 31, ORD_AMT = 32,
            DISCOUNT_AMT = 33, CHARGE_TYPE = 34, PAY_TYPE = 35, PAY_AMT = 36, SRV_AMT = 37, DVRY_TYPE = 38, DVRY_AMT = 39,
            DVRY_CNT = 40, DVRY_PAY_TYPE = 41, READY_TIME = 43, DISTANCE = 44, TODAY_ALL_NO = 45, TRAN_TYPE = 46,
            CARD_APPR_NUM = 47, APPROVAL_DATE = 48, DVRY_MNG_FEE = 50, DVRY_EX_CHARGE = 51, XY_ACC_TYPE = 52,
            BR_CODE = 53, EA_ADDR6 = 54, EA_ADDR7 = 55, PAY_MILEAGE = 56, EA_ADDR1 = 59, EA_ADDR2 = 60, EA_ADDR8 = 61,
            EA_ADDR9 = 62, EA_ADDR10 = 63, EA_ADDR11 = 64, EA_ADDR12 = 65, AUTH_TEL = 66, ACQUIRER = 67, CANCEL_AJ_YN = 68,
            CTH_ST_CODE = 69, MASTER_ST_CODE = 70, ORG_ORD_NO = 71, READY_CHANGE_DATE = 72, CTH_BR_CODE = 73,
            HD_TEL = 74, BR_TEL = 75, EA_ADDR_STR = 76, CU_TEL2 = 77, CU_050 = 78, BR_ADD_PRICE = 79, ST_ADD_PRICE = 80,
            INSTALLMENT = 81, ORG_READY_TIME = 82, PENALTY_AMT = 83;

    // 주소 칸 (EaAddr1..12) → 상세 열
    private static final int[] ADDR_COLUMNS = {EA_ADDR1, EA_ADDR2, EA_ADDR3, EA_ADDR4, EA_ADDR5, EA_ADDR6, EA_ADDR7,
            EA_ADDR8, EA_ADDR9, EA_ADDR10, EA_ADDR11, EA_ADDR12};

    private static final List<String> FINISHED = Arrays.asList("4001", "4002", "6301", "7301", "8301");

    /** One order: the detail columns, the customer name, the scan group and the ordered goods with add-ons. */
    private static final class Order {
        final String ordNo;
        final int serviceType;
        final String day;
        final String[] d = new String[85];
        String cuName = "";
        // 묶음 배송 그룹 (바코드 스캔)
        String grpName = "";
        // 주문 상품: ResOrderGoods.Goods 20 열, 추가 상품: ResOrderGoods.AddGoods 7 열
        final List<String[]> goods = new ArrayList<>();
        final List<String[]> addGoods = new ArrayList<>();
        int goodsSeq;
        long version;

        Order(String day, int serviceType, int todayNo) {
            this.ordNo = day.substring(2) + (serviceType == 1 ? "0" : serviceType == 3 ? "3" : "4")
                    + String.format("%03d", todayNo);
            this.serviceType = serviceType;
            this.day = day;
            Arrays.fill(d, "");
            d[TODAY_NO] = String.valueOf(todayNo);
            d[TODAY_ALL_NO] = d[TODAY_NO];
        }
    }

    /** One catalog goods of a store with its options (type 1..4) and add-ons. */
    private static final class Goods {
        final String stCode;
        final String stGoodsNo;
        final String name;
        final String price;
        final String grpNo;
        final String adultYn;
        String ordStatus = "1";
        final List<String[]> options = new ArrayList<>();
        final List<String[]> addOns = new ArrayList<>();

        Goods(String stCode, String stGoodsNo, String name, String price, String grpNo, String adultYn) {
            this.stCode = stCode;
            this.stGoodsNo = stGoodsNo;
            this.name = name;
            this.price = price;
            this.grpNo = grpNo;
            this.adultYn = adultYn;
        }

        int optionCount(String type) {
            int count = 0;
            for (String[] option : options) {
                if (type.equals(option[5])) {
                    count++;
                }
            }
            return count;
        }
    }

    private static final String BR_CODE_OWN = "B001";
    private static final String DVRY_TYPE_OWN = "D01";

    // 배송원: wkCode → name, tel, brCode, stCode, dvryTypeCd, latY, lngX, gradeCnt, gradeSum
    private static final Map<String, String[]> couriers = new LinkedHashMap<>();
    // 발주배송그룹 (SY01_07_V01): dvryTypeCd, name, mngBrCode, mng1Fee, mng2Fee, exYn, exCharge, exSTime, exETime, brTel
    private static final List<String[]> deliveryGroups = new ArrayList<>();
    // 상품 그룹: stCode → (grpNo, grpName)
    private static final Map<String, List<String[]>> goodsGroups = new LinkedHashMap<>();
    private static final Map<String, Goods> catalog = new LinkedHashMap<>();
    // 주문: 오늘과 지난 날 (현황판은 오늘 것만)
    private static final Map<String, Order> orders = new LinkedHashMap<>();
    private static long versionSeq;

    static {
        couriers.put("W001", new String[]{"최배송", "01055556666", "B001", "ST001", "D01", "37.4985", "127.0281", "40", "184"});
        couriers.put("W002", new String[]{"정배달", "01077778888", "B001", "ST001", "D01", "37.5008", "127.0365", "25", "110"});
        deliveryGroups.add(new String[]{"D01", "강남배송", "B001", "0", "0", "Y", "500", "0000", "2359", "0211110000"});
        deliveryGroups.add(new String[]{"D02", "역삼공유배송", "B002", "300", "0", "N", "0", "", "", "0222220000"});
        reset();
    }

    private OrderProcedures() {
    }

    static void register(StubServer server) {
        server.register("AAD1", "ST01_03_V01", OrderProcedures::detail);
        server.register("AAD1", "A301_02_V01", OrderProcedures::detail);
        server.register("AAD1", "A301_04_V01", OrderProcedures::detail);
        server.register("AAD1", "ST01_04_V01", OrderProcedures::orderGoods);
        server.register("AAD1", "A301_13_V01", OrderProcedures::orderGoods);
        server.register("AAD1", "ST01_05_V01", OrderProcedures::copyOrder);
        server.register("AAD1", "ST01_06_V03", OrderProcedures::deliveryFee);
        server.register("AAD1", "ST01_07_V01", OrderProcedures::changeStatus);
        server.register("AAD1", "A301_07_V01", OrderProcedures::changeStatus);
        server.register("AAD1", "ST01_08_V01", request -> modify(request, false));
        server.register("AAD1", "A301_08_V01", request -> modify(request, true));
        server.register("AAD1", "ST01_09_V01", OrderProcedures::dispatch);
        server.register("AAD1", "A301_05_V01", OrderProcedures::dispatch);
        server.register("AAD1", "ST01_10_V01", OrderProcedures::searchCustomer);
        server.register("AAD1", "ST01_11_V09", OrderProcedures::requestDelivery);
        server.register("AAD1", "A301_03_V01", OrderProcedures::submitOrder);
        server.register("AAD1", "ST01_15_V01", OrderProcedures::cashPayment);
        server.register("AAD1", "ST01_16_V01", OrderProcedures::cardPayment);
        server.register("AAD1", "ST01_26_V02", OrderProcedures::addGoods);
        server.register("AAD1", "A301_09_V01", OrderProcedures::addGoods);
        server.register("AAD1", "ST01_27_V02", OrderProcedures::addAddOn);
        server.register("AAD1", "A301_10_V01", OrderProcedures::addAddOn);
        server.register("AAD1", "ST01_31_V01", OrderProcedures::goodsDone);
        server.register("AAD1", "A301_11_V01", OrderProcedures::goodsDone);
        server.register("AAD1", "ST01_34_V01", OrderProcedures::goodsReset);
        server.register("AAD1", "A301_12_V01", OrderProcedures::goodsReset);
        server.register("AAD1", "ST01_32_V01", OrderProcedures::cancelAdjustment);
        server.register("AAD1", "ST01_33_V01", OrderProcedures::reAdjust);
        server.register("AAD1", "ST05_10_V02", OrderProcedures::goodsGroupList);
        server.register("AAD1", "ST05_13_V01", OrderProcedures::goodsOfGroup);
        server.register("AAD1", "ST05_30_V01", OrderProcedures::goodsWithoutGroup);
        server.register("AAD1", "ST05_28_V01", OrderProcedures::goodsDetail);
        server.register("AAD1", "ST05_48_V02", OrderProcedures::goodsOptions);
        server.register("AAD1", "ST05_54_V01", OrderProcedures::goodsStatus);
        server.register("AAD1", "SY01_07_V01", OrderProcedures::deliveryGroupList);
        server.register("AAD1", "ST01_40_V01", request -> history(request, 1));
        server.register("AAD1", "A301_20_V01", request -> history(request, 3));
        server.register("AAD1", "ST01_41_V01", OrderProcedures::orderDone);
        server.register("AAD1", "ST01_42_V01", OrderProcedures::orderGroup);
        server.register("AAD1", "ST05_01_V01", OrderProcedures::wkList);
        server.register("AAD1", "ST05_60_V01", OrderProcedures::wkChart);
        server.register("AAD1", "ST05_61_V01", OrderProcedures::wkGradeAvg);
        server.register("AAD1", "ST05_62_V01", OrderProcedures::wkMonthIncome);
    }

    /** Back to the starting orders (today's board and earlier days) and catalog. */
    public static synchronized void reset() {
        orders.clear();
        versionSeq = 0;
        resetCatalog();
        String d0 = day(0);
        // A1
        Order o = seed(d0, 1, 1, minutesAgo(120), "ST001", "01050000001", "김하나",
                "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 101동 1203호", "37.4990", "127.0330", "3500");
        orderGoods(o, "G101", 1);
        assign(o, "W001", "4001");
        o.d[CANCEL_AJ_YN] = "A";
        o.grpName = "강남1조";
        o = seed(d0, 1, 2, minutesAgo(95), "ST002", "01050000002", "이두리",
                "서울특별시 강남구 논현동 200-1 논현빌딩 3층", "37.5110", "127.0290", "4000");
        orderGoods(o, "G201", 1);
        o.d[CANCEL_AJ_YN] = "A";
        setStatus(o, "4002");
        o = seed(d0, 1, 3, minutesAgo(40), "ST001", "01050000003", "박세라",
                "서울특별시 강남구 역삼동 825-7 테헤란오피스텔 1507호", "37.4980", "127.0270", "3500");
        orderGoods(o, "G103", 1);
        orderGoods(o, "G105", 1);
        assign(o, "W002", "3003");
        o.grpName = "강남1조";
        o = seed(d0, 1, 4, minutesAgo(25), "ST002", "01050000004", "최네오",
                "서울특별시 서초구 서초동 1330-5 서초래미안아파트 105동 802호", "37.4920", "127.0240", "4500");
        orderGoods(o, "G201", 1);
        assign(o, "W001", "3001");
        o.grpName = "강남2조";
        o = seed(d0, 1, 5, minutesAgo(12), "ST001", "01050000005", "정다섯",
                "서울특별시 강남구 역삼동 736-1 역삼중앙상가 2층", "37.5000", "127.0340", "3500");
        orderGoods(o, "G101", 1);
        orderGoods(o, "G102", 1);
        setStatus(o, "2001");
        o = seed(d0, 1, 6, minutesAgo(8), "ST002", "01050000006", "",
                "서울특별시 강남구 역삼동 858 강남역지하상가", "37.4970", "127.0280", "3000");
        setStatus(o, "1002");
        o = seed(d0, 1, 7, minutesAgo(3), "ST002", "01050000007", "한일곱",
                "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 102동 501호", "37.4991", "127.0331", "3500");
        orderGoods(o, "G202", 1);
        setStatus(o, "2002");
        // A3
        o = seed(d0, 3, 1, minutesAgo(110), "ST001", "01050000101", "서팔",
                "서울특별시 강남구 역삼동 825-7 테헤란오피스텔 803호", "37.4980", "127.0270", "4000");
        assign(o, "W002", "4001");
        o.grpName = "강남A3조";
        o = seed(d0, 3, 2, minutesAgo(30), "ST002", "01050000102", "오구",
                "서울특별시 강남구 역삼동 736-1 역삼중앙상가 1층", "37.5000", "127.0340", "4000");
        assign(o, "W002", "3001");
        o.grpName = "강남A3조";
        o = seed(d0, 3, 3, minutesAgo(6), "ST001", "01050000103", "",
                "서울특별시 강남구 논현동 200-1 논현빌딩 1층", "37.5110", "127.0290", "4000");
        setStatus(o, "2001");
        // A3 허브 (포장)
        o = seed(d0, 31, 1, minutesAgo(20), "ST001", "01050000201", "", "", "", "", "0");
        o.d[TAKEOUT_YN] = "Y";
        o.d[TAKEOUT_DATE] = minutesFromNow(20);
        o.d[ORD_AMT] = "14000";
        setStatus(o, "7101");
        o = seed(d0, 31, 2, minutesAgo(15), "ST002", "01050000202", "", "", "", "", "0");
        o.d[TAKEOUT_YN] = "Y";
        o.d[TAKEOUT_DATE] = minutesFromNow(30);
        o.d[ORD_AMT] = "21000";
        setStatus(o, "8201");
        // 지난 날의 완료 주문 (이력, 배송원 차트와 월 수입)
        past(1, 1, 1, "1815", "ST001", "W002", "01050000011", "서울특별시 강남구 역삼동 736-1 역삼중앙상가 2층",
                "31000", "3500", "강남1조", 35);
        past(1, 1, 2, "1920", "ST002", "W001", "01050000012", "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 102동 501호",
                "19000", "3500", "강남2조", 30);
        past(10, 1, 1, "1230", "ST001", "W001", "01050000021", "서울특별시 강남구 역삼동 858 강남역지하상가",
                "12000", "3000", "", 25);
        past(40, 1, 1, "1300", "ST001", "W002", "01050000031", "서울특별시 강남구 논현동 200-1 논현빌딩 1층",
                "16000", "3000", "", 30);
        past(1, 3, 1, "2010", "ST002", "W001", "01050000111", "서울특별시 서초구 서초동 1330-5 서초래미안아파트 101동 101호",
                "26000", "4000", "", 40);
    }

    // 지난 날의 주문: 배송원이 ordDate 5분 뒤 배차받아 minutes 뒤 완료했다
    private static void past(int daysAgo, int serviceType, int todayNo, String hhmm, String stCode, String wkCode,
                             String cuTel, String address, String amount, String dvryAmt, String grpName, int minutes) {
        String day = day(-daysAgo);
        Order o = seed(day, serviceType, todayNo, day + hhmm + "00", stCode, cuTel, "", address, "", "", dvryAmt);
        o.d[ORD_AMT] = amount;
        o.d[PAY_AMT] = amount;
        o.grpName = grpName;
        assign(o, wkCode, "4001");
        o.d[CTH_DATE] = plusMinutes(o.d[ORD_DATE], 5);
        o.d[END_DATE] = plusMinutes(o.d[ORD_DATE], minutes);
    }

    private static Order find(String ordNo) {
        return orders.get(ordNo);
    }

    /** The status of an order here, or null for an unknown order number. */
    public static synchronized String orderStatus(String ordNo) {
        Order order = find(ordNo);
        return order == null ? null : order.d[STATUS];
    }

    /**
     * What the server holds for an order (test hook), or null for an unknown number: status, stCode,
     * cuTel, cuName, addr (EA_ADDR_STR), latY, lngX, memo, readyTime, dvryTypeCd, dvryAmt, dvryCnt,
     * brAddPrice, ordAmt, payAmt, chargeType, payTypeCd, wkCode, cancelAjYn, orgOrdNo, and goods: each
     * line "name×count" with its add-ons "+name×count", joined by ", ".
     */
    public static synchronized Map<String, String> order(String ordNo) {
        Order o = find(ordNo);
        if (o == null) {
            return null;
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("status", o.d[STATUS]);
        m.put("stCode", o.d[ST_CODE]);
        m.put("cuTel", o.d[CU_TEL]);
        m.put("cuName", o.cuName);
        m.put("addr", o.d[EA_ADDR_STR]);
        m.put("latY", o.d[EA_LAT]);
        m.put("lngX", o.d[EA_LNG]);
        m.put("memo", o.d[MEMO]);
        m.put("readyTime", o.d[READY_TIME]);
        m.put("dvryTypeCd", o.d[DVRY_TYPE]);
        m.put("dvryAmt", o.d[DVRY_AMT]);
        m.put("dvryCnt", o.d[DVRY_CNT]);
        m.put("brAddPrice", o.d[BR_ADD_PRICE]);
        m.put("ordAmt", o.d[ORD_AMT]);
        m.put("payAmt", o.d[PAY_AMT]);
        m.put("chargeType", o.d[CHARGE_TYPE]);
        m.put("payTypeCd", o.d[PAY_TYPE]);
        m.put("wkCode", o.d[WK_CODE]);
        m.put("cancelAjYn", o.d[CANCEL_AJ_YN]);
        m.put("orgOrdNo", o.d[ORG_ORD_NO]);
        List<String> lines = new ArrayList<>();
        for (String[] line : o.goods) {
            StringBuilder text = new StringBuilder(line[2] + "×" + line[3]);
            for (String[] addOn : o.addGoods) {
                if (addOn[0].equals(line[11])) {
                    text.append(" +").append(addOn[2]).append("×").append(addOn[4]);
                }
            }
            lines.add(text.toString());
        }
        m.put("goods", String.join(", ", lines));
        return m;
    }

    /** The numbers of the orders, oldest first (test hook: a new order is the last one). */
    public static synchronized List<String> orderNumbers() {
        return new ArrayList<>(orders.keySet());
    }

    /**
     * Changes an order's status as the dispatch floor would (test hook, MainProcedures): 3001/3003
     * take a courier (W001 when none), 4001 ends and 4002 cancels the order now. Returns false for
     * an unknown order.
     */
    public static synchronized boolean setOrderStatus(String ordNo, String status) {
        Order order = find(ordNo);
        if (order == null) {
            return false;
        }
        if (("3001".equals(status) || "3003".equals(status)) && order.d[WK_CODE].isEmpty()) {
            assign(order, "W001", status);
        } else {
            setStatus(order, status);
        }
        return true;
    }

    /**
     * A courier (name, tel, brCode, stCode, dvryTypeCd, latY, lngX, gradeCnt, gradeSum), or null for
     * an unknown code.
     */
    static synchronized String[] courier(String wkCode) {
        String[] courier = couriers.get(wkCode);
        return courier == null ? null : courier.clone();
    }

    /**
     * The courier as a worker row (WkMemberDB's 29 columns, wkCode .. connectYn) for the courier lists
     * (ST05_01_V01 here, SWK2): today's counts from the orders, the connection as SWK3 answers it.
     */
    static synchronized String[] workerRow(String wkCode, String cash) {
        String[] courier = couriers.get(wkCode);
        int cth = 0;
        int pickup = 0;
        int end = 0;
        for (Order order : orders.values()) {
            if (!wkCode.equals(order.d[WK_CODE]) || !order.day.equals(day(0))) {
                continue;
            }
            if ("3001".equals(order.d[STATUS])) {
                cth++;
            } else if ("3003".equals(order.d[STATUS]) || "3004".equals(order.d[STATUS])) {
                pickup++;
            } else if ("4001".equals(order.d[STATUS])) {
                end++;
            }
        }
        return new String[]{wkCode, LoginProcedures.HD_CODE, courier[2], courier[3], MapProcedures.attendCode(wkCode),
                "1", cash, "0", now(), courier[5], courier[6], courier[0], "", courier[1], courier[1], "Y", "0", "3",
                courier[7], courier[8], "3000", "5000", "0", "10", "Y", String.valueOf(cth), String.valueOf(pickup),
                String.valueOf(end), DialogProcedures.isWorkerConnected(wkCode) ? "Y" : "N"};
    }

    /** How many couriers of the delivery group are at work (MapProcedures' attendance). */
    static synchronized int attendingCouriers(String dvryTypeCd) {
        int count = 0;
        for (Map.Entry<String, String[]> courier : couriers.entrySet()) {
            if (courier.getValue()[4].equals(dvryTypeCd) && "0001".equals(MapProcedures.attendCode(courier.getKey()))) {
                count++;
            }
        }
        return count;
    }

    /**
     * The delivery groups (dvryTypeCd, name, mngBrCode, mng1Fee, mng2Fee, exYn, exCharge, exSTime,
     * exETime, brTel): SY01_07_V01 offers them to the stores, MainProcedures' CMM5 describes them.
     */
    static synchronized List<String[]> deliveryGroups() {
        List<String[]> groups = new ArrayList<>();
        for (String[] group : deliveryGroups) {
            groups.add(group.clone());
        }
        return groups;
    }

    /**
     * A new order of the day for the store (service type 1, 3 or 31) in the given status, at the
     * store's address (test hook, MainProcedures); returns its number.
     */
    public static synchronized String addOrder(int serviceType, String status, String stCode) {
        Order order = newOrder(serviceType, status, StoreNoticeProcedures.store(stCode) == null ? "ST001" : stCode);
        order.d[CU_TEL] = "0105000" + String.format("%04d", orders.size());
        setAddress(order, order.d[SA_APP_ADDR]);
        order.d[EA_LAT] = order.d[SA_LAT];
        order.d[EA_LNG] = order.d[SA_LNG];
        changed(order);
        return order.ordNo;
    }

    /** The change number; it rises with every change of an order. */
    public static synchronized long version() {
        return versionSeq;
    }

    /**
     * The service's orders of the day of a branch changed after sinceVersion (-1 for all) as the
     * board's order rows (OrderDeliveryDB C_0..C_71, then a3OrdNo, locBrCode, hubSaCode, hubEaCode).
     */
    public static synchronized List<String[]> boardRows(int serviceType, String brCode, long sinceVersion) {
        List<String[]> rows = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.serviceType == serviceType && order.version > sinceVersion && order.day.equals(day(0))
                    && (brCode == null || brCode.isEmpty() || brCode.equals(order.d[BR_CODE]))) {
                rows.add(boardRow(order));
            }
        }
        return rows;
    }

    // ---- 주문 조회

    // ST01_03_V01 (A1), A301_02_V01 / A301_04_V01 (A3 배달/포장, text rows): ordNo, searchGubun → one
    // order detail row
    private static synchronized StubReply detail(StubRequest request) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        return StubReply.ok().addRow(1, order.d.clone());
    }

    // ST01_04_V01 / A301_13_V01: ordNo, userId, searchGubun → ordered goods (OUT_ROW1) and their
    // add-ons (OUT_ROW2)
    private static synchronized StubReply orderGoods(StubRequest request) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        StubReply reply = StubReply.ok();
        for (String[] line : order.goods) {
            reply.addRow(1, line);
        }
        for (String[] addOn : order.addGoods) {
            reply.addRow(2, addOn);
        }
        return reply;
    }

    // ST01_10_V01: stCode, phone → the customer (OUT_ROW1) and the addresses of the customer's
    // orders (OUT_ROW2), newest first, each address once
    private static synchronized StubReply searchCustomer(StubRequest request) {
        String phone = digits(request.field(1));
        if (phone.isEmpty()) {
            return StubReply.error("고객 전화번호를 입력해 주세요.");
        }
        List<Order> found = new ArrayList<>();
        for (Order order : orders.values()) {
            if (phone.equals(digits(order.d[CU_TEL])) && !order.d[EA_ADDR6].isEmpty()) {
                found.add(0, order);
            }
        }
        StubReply reply = StubReply.ok();
        if (found.isEmpty()) {
            return reply.message("등록된 고객이 아닙니다.");
        }
        Order latest = found.get(0);
        reply.addRow(1, "CU" + phone.substring(Math.max(0, phone.length() - 4)), "N",
                latest.d[EA_ADDR3], latest.d[EA_ADDR4], latest.d[EA_ADDR5], latest.d[EA_LAT], latest.d[EA_LNG],
                latest.d[EA_ADDR6], latest.d[EA_ADDR1], latest.d[EA_ADDR2], latest.d[EA_ADDR8], latest.d[EA_ADDR9],
                latest.d[EA_ADDR10], latest.d[EA_ADDR11], latest.d[EA_ADDR12]);
        List<String> seen = new ArrayList<>();
        for (Order order : found) {
            String key = order.d[EA_ADDR6] + "|" + order.d[EA_ADDR10] + "|" + order.d[EA_ADDR5];
            if (seen.contains(key)) {
                continue;
            }
            seen.add(key);
            reply.addRow(2, order.d[EA_ADDR3], order.d[EA_ADDR4], order.d[EA_ADDR5], order.d[EA_LAT], order.d[EA_LNG],
                    order.d[EA_ADDR6], order.d[EA_ADDR1], order.d[EA_ADDR2], order.d[EA_ADDR8], order.d[EA_ADDR9],
                    order.d[EA_ADDR10], order.d[EA_ADDR11], order.d[EA_ADDR12]);
        }
        return reply;
    }

    // ST01_06_V03: stCode, dvryTypeCd, saLatY, saLngX, eaLatY, eaLngX, dvryCnt, dong, detail, code, "", "",
    // block → fee, management fee, surcharge, distance (m). 3,000원 up to 1.5km, 500원 per further
    // 500m, 1,000원 per further delivery; the group's surcharge applies inside its hours.
    private static synchronized StubReply deliveryFee(StubRequest request) {
        String[] group = deliveryGroup(request.field(1));
        if (group == null) {
            return StubReply.error("배송그룹 정보가 없습니다. (" + request.field(1) + ")");
        }
        double meters = distanceMeters(request.field(2), request.field(3), request.field(4), request.field(5));
        int count = Math.max(1, parseInt(request.field(6)));
        long fee = 3000;
        if (meters > 1500) {
            fee += (long) Math.ceil((meters - 1500) / 500.0) * 500;
        }
        fee += (count - 1) * 1000L;
        String exCharge = "Y".equals(group[5]) && inHours(group[7], group[8]) ? group[6] : "0";
        return StubReply.ok().value(meters > 0 ? String.format(Locale.KOREA, "거리 %.1fkm", meters / 1000.0) : "")
                .addRow(1, String.valueOf(fee), group[3], exCharge, String.valueOf(Math.round(meters)));
    }

    // SY01_07_V01: hdCode, userId, brCode, multiType, stCode → the other delivery groups the store
    // can order through (the screen puts the store's own group first itself)
    private static synchronized StubReply deliveryGroupList(StubRequest request) {
        String[] store = StoreNoticeProcedures.store(request.field(4));
        if (store == null) {
            return StubReply.error("가맹점 정보가 없습니다. (" + request.field(4) + ")");
        }
        StubReply reply = StubReply.ok();
        for (String[] group : deliveryGroups) {
            if (group[0].equals(store[9])) {
                continue;
            }
            reply.addRow(1, store[0], group[0], group[1], group[2], group[3], group[4], group[5], group[6], group[7],
                    group[8], group[9]);
        }
        return reply;
    }

    // ---- 상태 변경

    // ST01_07_V01 / A301_07_V01: ordNo, current status, new status, userId, userType
    private static synchronized StubReply changeStatus(StubRequest request) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        String current = order.d[STATUS];
        String target = request.field(2);
        if (!request.field(1).isEmpty() && !request.field(1).equals(current)) {
            return StubReply.error("주문 상태가 이미 변경되었습니다. 다시 조회해 주세요.");
        }
        if ("4002".equals(current) || ("4001".equals(current) && !"4002".equals(target))) {
            return StubReply.error("완료 또는 취소된 주문은 상태를 변경할 수 없습니다.");
        }
        // 배차취소(3002)는 재요청(2002), 대기해제(1003)는 요청(2001)으로 남는다.
        String stored = "3002".equals(target) ? "2002" : "1003".equals(target) ? "2001" : target;
        if (stored.isEmpty() || stored.equals(current)) {
            return StubReply.error("이미 같은 상태입니다.");
        }
        if ("3003".equals(stored) && order.d[WK_CODE].isEmpty()) {
            return StubReply.error("배차된 배송원이 없습니다.");
        }
        if ("2002".equals(stored)) {
            order.d[WK_CODE] = "";
            order.d[WK_NAME] = "";
            order.d[WK_TEL] = "";
            order.d[CTH_DATE] = "";
        }
        setStatus(order, stored);
        // 완료/취소된 주문은 정산되어 정산취소(재정산)할 수 있다.
        if (("4001".equals(stored) || "4002".equals(stored)) && order.d[CANCEL_AJ_YN].isEmpty()) {
            order.d[CANCEL_AJ_YN] = "A";
        }
        DialogProcedures.recordHistory(order.ordNo, stored, request.field(3), userType(request.field(4)), "상태 변경",
                "", order.d[WK_NAME]);
        return StubReply.ok().message("주문 상태가 변경되었습니다.");
    }

    // ST01_09_V01 / A301_05_V01: ordNo, wkCode, assignType ("1" check first, "2" assign), userId →
    // OUT_CODE "5" asks to confirm a courier who is already delivering two or more orders
    private static synchronized StubReply dispatch(StubRequest request) {
        Order order = find(request.field(0));
        String[] courier = couriers.get(request.field(1));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        if (courier == null) {
            return StubReply.error("배송원 정보가 없습니다. (" + request.field(1) + ")");
        }
        String status = order.d[STATUS];
        if (FINISHED.contains(status) || "3003".equals(status) || "4003".equals(status)) {
            return StubReply.error("배차할 수 없는 상태입니다.");
        }
        if (request.field(1).equals(order.d[WK_CODE]) && "3001".equals(status)) {
            return StubReply.error("이미 " + courier[0] + " 배송원에게 배차된 주문입니다.");
        }
        // 퇴근·휴식 중인 배송원 (MapProcedures 의 근무 상태)
        if (!"0001".equals(MapProcedures.attendCode(request.field(1)))) {
            return StubReply.error("근무 중인 배송원이 아닙니다.");
        }
        int busy = activeOrders(request.field(1));
        if (!"2".equals(request.field(2)) && busy >= 2) {
            return StubReply.error("5", courier[0] + " 배송원이 " + busy + "건 배송 중입니다. 배차하시겠습니까?");
        }
        assign(order, request.field(1), "3001");
        DialogProcedures.recordHistory(order.ordNo, "3001", request.field(3), "5", "배차", courier[1], courier[0]);
        return StubReply.ok().message(courier[0] + " 배송원에게 배차되었습니다.");
    }

    // ---- 수정, 결제, 정산

    // ST01_08_V01: ordNo, userId, cuTel, [A301_08_V01: cuName,] eaAddr1..12, eaLatY, eaLngX, memo,
    // dvryAddMemo, readyTime, ordAmt, discountAmt, srvAmt, payAmt, payMileage, dvryAmt, dvryCnt,
    // dvryBrAddPrice, chargeType, payTypeCd, dvryTypeCd, xyAccType
    private static synchronized StubReply modify(StubRequest request, boolean withName) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        if ("4002".equals(order.d[STATUS])) {
            return StubReply.error("취소된 주문은 수정할 수 없습니다.");
        }
        int f = 2;
        order.d[CU_TEL] = digits(request.field(f++));
        if (withName) {
            order.cuName = request.field(f++);
        }
        for (int column : ADDR_COLUMNS) {
            order.d[column] = request.field(f++);
        }
        order.d[EA_LAT] = request.field(f++);
        order.d[EA_LNG] = request.field(f++);
        order.d[MEMO] = request.field(f++);
        f++;                                            // 배달 추가 메모 (거리 안내)
        String readyTime = request.field(f++);
        if (!readyTime.isEmpty() && !readyTime.equals(order.d[READY_TIME])) {
            order.d[READY_TIME] = readyTime;
            order.d[READY_CHANGE_DATE] = now();
        }
        order.d[ORD_AMT] = number(request.field(f++));
        order.d[DISCOUNT_AMT] = number(request.field(f++));
        order.d[SRV_AMT] = number(request.field(f++));
        order.d[PAY_AMT] = number(request.field(f++));
        order.d[PAY_MILEAGE] = number(request.field(f++));
        order.d[DVRY_AMT] = number(request.field(f++));
        order.d[DVRY_CNT] = number(request.field(f++));
        order.d[BR_ADD_PRICE] = number(request.field(f++));
        order.d[CHARGE_TYPE] = request.field(f++);
        order.d[PAY_TYPE] = request.field(f++);
        String dvryTypeCd = request.field(f++);
        if (!dvryTypeCd.isEmpty()) {
            order.d[DVRY_TYPE] = dvryTypeCd;
        }
        order.d[XY_ACC_TYPE] = request.field(f);
        order.d[EA_ADDR_STR] = join(order.d[EA_ADDR6], order.d[EA_ADDR10], order.d[EA_ADDR5]);
        changed(order);
        DialogProcedures.recordHistory(order.ordNo, order.d[STATUS], request.field(1), "5", "주문 수정", "", order.d[WK_NAME]);
        return StubReply.ok().message("주문이 수정되었습니다.");
    }

    // An added payment order (ST01_19_V01 of DialogProcedures, "ordNo-N") is paid on its order.
    private static Order paidOrder(String ordNo) {
        String parent = DialogProcedures.parentOrderOf(ordNo);
        return find(parent == null ? ordNo : parent);
    }

    // ST01_15_V01: ordNo (or an added payment order), payAmt, userId → paid in cash; an added payment
    // goes to its order's history
    private static synchronized StubReply cashPayment(StubRequest request) {
        Order order = paidOrder(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        if ("4002".equals(order.d[STATUS])) {
            return StubReply.error("취소된 주문은 결제할 수 없습니다.");
        }
        if (!order.ordNo.equals(request.field(0))) {
            DialogProcedures.recordHistory(order.ordNo, order.d[STATUS], request.field(2), "5",
                    "추가결제 현금 " + number(request.field(1)) + "원 (" + request.field(0) + ")", "", order.d[WK_NAME]);
            return StubReply.ok().message("현금 결제되었습니다.");
        }
        order.d[PAY_TYPE] = "1001";
        order.d[PAY_AMT] = number(request.field(1));
        order.d[TRAN_TYPE] = "01";
        order.d[APPROVAL_DATE] = now();
        changed(order);
        DialogProcedures.recordHistory(order.ordNo, order.d[STATUS], request.field(2), "5",
                "현금 결제 " + order.d[PAY_AMT] + "원", "", order.d[WK_NAME]);
        return StubReply.ok().message("현금 결제되었습니다.");
    }

    // ST01_16_V01: ordNo (or an added payment order), tranType (11 card, 12 card cancel, 21/41 cash
    // receipt, 22/42 cancel), amount, approvalNo, paidDate, installment, cardCompany, cardNumber,
    // terminalId, vanCode, userId; an added payment goes to its order's history
    private static synchronized StubReply cardPayment(StubRequest request) {
        Order order = paidOrder(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        String tranType = request.field(1);
        if (tranType.isEmpty()) {
            return StubReply.error("거래 구분이 없습니다.");
        }
        if (!order.ordNo.equals(request.field(0))) {
            DialogProcedures.recordHistory(order.ordNo, order.d[STATUS], request.field(10), "5", "추가결제 결제 내역 "
                    + tranType + " " + request.field(2) + "원 승인 " + request.field(3) + " (" + request.field(0) + ")",
                    "", order.d[WK_NAME]);
            return StubReply.ok().message("결제 내역이 저장되었습니다.");
        }
        order.d[TRAN_TYPE] = tranType;
        order.d[CARD_APPR_NUM] = request.field(3);
        order.d[APPROVAL_DATE] = request.field(4).isEmpty() ? now() : request.field(4);
        order.d[INSTALLMENT] = request.field(5);
        order.d[ACQUIRER] = request.field(6);
        if (tranType.startsWith("1")) {
            order.d[PAY_TYPE] = "1002";
        }
        if ("11".equals(tranType)) {
            order.d[PAY_AMT] = number(request.field(2));
        }
        changed(order);
        DialogProcedures.recordHistory(order.ordNo, order.d[STATUS], request.field(10), "5",
                "결제 내역 " + tranType + " " + request.field(2) + "원", "", order.d[WK_NAME]);
        return StubReply.ok().message("결제 내역이 저장되었습니다.");
    }

    // ST01_32_V01: ordNo, userId, userType, status → the cancelled order's settlement is cancelled
    private static synchronized StubReply cancelAdjustment(StubRequest request) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        if (!"4002".equals(order.d[STATUS])) {
            return StubReply.error("취소된 주문만 정산취소할 수 있습니다.");
        }
        if ("Y".equals(order.d[CANCEL_AJ_YN])) {
            return StubReply.error("이미 정산취소된 주문입니다.");
        }
        if (!"A".equals(order.d[CANCEL_AJ_YN])) {
            return StubReply.error("정산취소할 수 없는 주문입니다.");
        }
        order.d[CANCEL_AJ_YN] = "Y";
        changed(order);
        DialogProcedures.recordHistory(order.ordNo, order.d[STATUS], request.field(1), userType(request.field(2)),
                "정산취소", "", order.d[WK_NAME]);
        return StubReply.ok().message("정산취소가 완료되었습니다.");
    }

    // ST01_33_V01: ordNo, status, userId → the completed order is settled again
    private static synchronized StubReply reAdjust(StubRequest request) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        if (!"4001".equals(order.d[STATUS])) {
            return StubReply.error("완료된 주문만 재정산할 수 있습니다.");
        }
        if (!"A".equals(order.d[CANCEL_AJ_YN])) {
            return StubReply.error("재정산할 수 있는 주문이 아닙니다.");
        }
        changed(order);
        DialogProcedures.recordHistory(order.ordNo, order.d[STATUS], request.field(2), "5",
                "재정산 (배달비 " + order.d[DVRY_AMT] + "원)", "", order.d[WK_NAME]);
        return StubReply.ok().message("재정산되었습니다.");
    }

    // ST01_05_V01: ordNo, userId, userType, copy status ("2" 요청 2001, else 접수 1001) → a copy of
    // the order (OUT_ROW1: its number). The menu's 주문복사(요청) and the detail's 취소후복사 send "2";
    // the detail then asks for 2001 from 1001 on the copy, which is answered as already changed and
    // closes the detail all the same.
    private static synchronized StubReply copyOrder(StubRequest request) {
        Order source = find(request.field(0));
        if (source == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        String status = "2".equals(request.field(3)) ? "2001" : "1001";
        Order copy = newOrder(source.serviceType, status, source.d[ST_CODE]);
        String todayNo = copy.d[TODAY_NO];
        String ordDate = copy.d[ORD_DATE];
        System.arraycopy(source.d, 0, copy.d, 0, copy.d.length);
        copy.d[TODAY_NO] = todayNo;
        copy.d[TODAY_ALL_NO] = todayNo;
        copy.d[ORD_DATE] = ordDate;
        copy.d[STATUS] = status;
        copy.d[ORG_ORD_NO] = source.ordNo;
        copy.d[CANCEL_AJ_YN] = "";
        for (int column : new int[]{CTH_DATE, WK_CODE, WK_NAME, WK_TEL, PICKUP_DATE, END_DATE, CANCEL_DATE, TRAN_TYPE,
                CARD_APPR_NUM, APPROVAL_DATE, ACQUIRER, READY_CHANGE_DATE}) {
            copy.d[column] = "";
        }
        copy.cuName = source.cuName;
        for (String[] line : source.goods) {
            copy.goods.add(line.clone());
        }
        for (String[] addOn : source.addGoods) {
            copy.addGoods.add(addOn.clone());
        }
        copy.goodsSeq = source.goodsSeq;
        changed(copy);
        DialogProcedures.recordHistory(copy.ordNo, status, request.field(1), userType(request.field(2)),
                "주문 복사 (" + source.ordNo + ")", "", "");
        return StubReply.ok().message("주문이 복사되었습니다.").addRow(1, copy.ordNo);
    }

    // ---- 배송요청 (주문 등록)

    // ST01_11_V09 (68 fields; see OrderDetailFragment.requestDelivery): a new A1 order; OUT_VAL its
    // number. The goods follow with ST05_28_V01 / ST01_26_V02 / ST01_27_V02, then ST01_31_V01.
    private static synchronized StubReply requestDelivery(StubRequest request) {
        String status = request.field(3);
        String stCode = request.field(5);
        if (!"2001".equals(status) && !"4003".equals(status)) {
            return StubReply.error("주문 상태 코드가 올바르지 않습니다. (" + status + ")");
        }
        if (StoreNoticeProcedures.store(stCode) == null) {
            return StubReply.error("가맹점 정보가 없습니다. (" + stCode + ")");
        }
        if (request.field(16).isEmpty() && request.field(18).isEmpty()) {
            return StubReply.error("배송지 주소를 입력해 주세요.");
        }
        if (request.field(32).isEmpty()) {
            return StubReply.error("배송그룹을 선택해 주세요.");
        }
        Order order = newOrder(1, status, stCode);
        order.d[TYPE_CD] = request.field(2);
        order.d[PATH_CD] = request.field(4);
        order.d[CU_TEL] = digits(request.field(6));
        order.d[CU_TEL2] = digits(request.field(7));
        order.d[MEMO] = request.field(9);
        order.d[READY_TIME] = number(request.field(67).isEmpty() ? request.field(12) : request.field(67));
        order.d[ORG_READY_TIME] = order.d[READY_TIME];
        if (!request.field(14).isEmpty()) {
            order.d[SA_APP_ADDR] = request.field(14);
        }
        order.d[EA_ADDR2] = request.field(47);
        order.d[EA_ADDR6] = request.field(16);
        order.d[EA_ADDR8] = request.field(17);
        order.d[EA_ADDR9] = request.field(18);
        order.d[EA_ADDR5] = request.field(19);
        order.d[EA_ADDR10] = request.field(20);
        String[] parts = request.field(16).split("\\s+");
        order.d[EA_ADDR3] = parts.length > 0 ? parts[0] : "";
        order.d[EA_ADDR4] = parts.length > 1 ? parts[1] : "";
        order.d[EA_LAT] = request.field(22);
        order.d[EA_LNG] = request.field(23);
        order.d[XY_ACC_TYPE] = request.field(22).isEmpty() ? "3" : "1";
        order.d[EA_ADDR_STR] = join(order.d[EA_ADDR6].isEmpty() ? order.d[EA_ADDR9] : order.d[EA_ADDR6],
                order.d[EA_ADDR10], order.d[EA_ADDR5]);
        order.d[ORD_AMT] = number(request.field(25));
        order.d[DISCOUNT_AMT] = number(request.field(26));
        order.d[CHARGE_TYPE] = request.field(27);
        order.d[PAY_TYPE] = request.field(28);
        order.d[PAY_AMT] = number(request.field(29));
        order.d[PAY_MILEAGE] = number(request.field(30));
        order.d[SRV_AMT] = number(request.field(31));
        order.d[DVRY_TYPE] = request.field(32);
        order.d[DVRY_PAY_TYPE] = request.field(35);
        order.d[DVRY_AMT] = number(request.field(36));
        order.d[DVRY_CNT] = number(request.field(37));
        order.d[DISTANCE] = String.valueOf(Math.round(distanceMeters(order.d[SA_LAT], order.d[SA_LNG], order.d[EA_LAT],
                order.d[EA_LNG])));
        changed(order);
        DialogProcedures.recordHistory(order.ordNo, status, request.field(1), "5", "배송요청 접수", "", "");
        return StubReply.ok().value(order.ordNo).message("주문이 접수되었습니다. (주문번호 " + order.ordNo + ")");
    }

    // A301_03_V01 (집화 주문, 40 fields; see OrderDetailFragment.submitOrder): a new A3 order in
    // status 6101 or 4003; OUT_VAL its number
    private static synchronized StubReply submitOrder(StubRequest request) {
        String status = request.field(3);
        String stCode = request.field(5);
        if (!"6101".equals(status) && !"4003".equals(status)) {
            return StubReply.error("주문 상태 코드가 올바르지 않습니다. (" + status + ")");
        }
        if (StoreNoticeProcedures.store(stCode) == null) {
            return StubReply.error("가맹점 정보가 없습니다. (" + stCode + ")");
        }
        Order order = newOrder(3, status, stCode);
        order.d[TYPE_CD] = request.field(2);
        order.d[PATH_CD] = request.field(4);
        order.d[CU_TEL] = digits(request.field(6));
        order.d[CU_TEL2] = digits(request.field(7));
        order.cuName = request.field(8);
        order.d[EA_ADDR6] = request.field(9);
        order.d[EA_ADDR3] = request.field(10);
        order.d[EA_ADDR4] = request.field(11);
        order.d[EA_ADDR8] = request.field(13);
        order.d[EA_ADDR5] = request.field(14);
        order.d[EA_ADDR2] = request.field(15);
        order.d[EA_ADDR12] = request.field(17);
        order.d[EA_ADDR11] = request.field(18);
        order.d[EA_LAT] = request.field(22);
        order.d[EA_LNG] = request.field(23);
        order.d[EA_ADDR_STR] = join(order.d[EA_ADDR6], order.d[EA_ADDR5]);
        order.d[ORD_AMT] = number(request.field(25));
        order.d[DISCOUNT_AMT] = number(request.field(26));
        order.d[CHARGE_TYPE] = request.field(27);
        order.d[PAY_TYPE] = request.field(28);
        order.d[SRV_AMT] = number(request.field(29));
        order.d[PAY_AMT] = number(request.field(30));
        order.d[DVRY_TYPE] = request.field(31);
        order.d[DVRY_PAY_TYPE] = request.field(34);
        order.d[DVRY_AMT] = number(request.field(35));
        order.d[DVRY_CNT] = number(request.field(36));
        order.d[MEMO] = request.field(38);
        changed(order);
        DialogProcedures.recordHistory(order.ordNo, status, request.field(0), userType(request.field(1)), "집화요청 접수", "", "");
        return StubReply.ok().value(order.ordNo).message("주문이 접수되었습니다. (주문번호 " + order.ordNo + ")")
                .addRow(1, order.ordNo);
    }

    // ST01_26_V02 / A301_09_V01: stCode, memberCode, ordNo, stGoodsNo, ordCnt, taxYn, ordPrice,
    // dnPrice, dnPeriod, dnTime, "1", goodsName, option1 name/price, option2 name/price, option1No,
    // option2No, "", "", option3 no/name/price, option4 no/name/price → OUT_VAL the ordered goods no
    private static synchronized StubReply addGoods(StubRequest request) {
        Order order = find(request.field(2));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(2) + ")");
        }
        if (parseInt(request.field(4)) <= 0) {
            return StubReply.error("상품 수량이 올바르지 않습니다.");
        }
        String ordGoodsNo = String.valueOf(++order.goodsSeq);
        order.goods.add(new String[]{request.field(0), request.field(3), request.field(11), request.field(4),
                number(request.field(6)), number(request.field(7)), "1", request.field(12), number(request.field(13)),
                request.field(14), number(request.field(15)), ordGoodsNo, request.field(16), request.field(17),
                request.field(20), request.field(21), number(request.field(22)), request.field(23), request.field(24),
                number(request.field(25))});
        changed(order);
        return StubReply.ok().value(ordGoodsNo);
    }

    // ST01_27_V02 / A301_10_V01: stCode, memberCode, ordNo, ordGoodsNo, stGoodsNo, add-on stGoodsOpNo,
    // name, price, count → OUT_VAL the add-on's number
    private static synchronized StubReply addAddOn(StubRequest request) {
        Order order = find(request.field(2));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(2) + ")");
        }
        String ordGoodsNo = request.field(3);
        boolean known = false;
        for (String[] line : order.goods) {
            known |= line[11].equals(ordGoodsNo);
        }
        if (!known) {
            return StubReply.error("주문 상품 정보가 없습니다. (" + ordGoodsNo + ")");
        }
        String addGoodsNo = ordGoodsNo + "-" + (order.addGoods.size() + 1);
        order.addGoods.add(new String[]{ordGoodsNo, addGoodsNo, request.field(6), number(request.field(7)),
                number(request.field(8)), request.field(4), request.field(5)});
        changed(order);
        return StubReply.ok().value(addGoodsNo);
    }

    // ST01_31_V01 / A301_11_V01: ordNo → the goods of the order are complete; the order's goods
    // amount is taken from them when it was left empty
    private static synchronized StubReply goodsDone(StubRequest request) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        if (parseInt(order.d[ORD_AMT]) == 0) {
            order.d[ORD_AMT] = String.valueOf(goodsAmount(order));
        }
        changed(order);
        return StubReply.ok().message(order.goods.isEmpty() ? "" : "주문 상품 " + order.goods.size() + "건이 저장되었습니다.");
    }

    // ST01_34_V01 / A301_12_V01: ordNo, userId → the ordered goods are removed before they are sent
    // again
    private static synchronized StubReply goodsReset(StubRequest request) {
        Order order = find(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + request.field(0) + ")");
        }
        order.goods.clear();
        order.addGoods.clear();
        changed(order);
        return StubReply.ok();
    }

    // ---- 상품

    // ST05_10_V02: stCode, "1", "0" → the store's goods groups
    private static synchronized StubReply goodsGroupList(StubRequest request) {
        StubReply reply = StubReply.ok();
        for (String[] group : goodsGroups.getOrDefault(request.field(0), new ArrayList<>())) {
            reply.addRow(1, group);
        }
        return reply;
    }

    // ST05_13_V01: stCode, grpNo, "1", "", "" → the goods of the group
    private static synchronized StubReply goodsOfGroup(StubRequest request) {
        StubReply reply = StubReply.ok();
        for (Goods goods : catalog.values()) {
            if (goods.stCode.equals(request.field(0)) && goods.grpNo.equals(request.field(1))) {
                reply.addRow(1, goodsRow(goods));
            }
        }
        return reply;
    }

    // ST05_30_V01: stCode, "1", "", "", "" → every goods of the store (the screen drops those of a
    // listed group)
    private static synchronized StubReply goodsWithoutGroup(StubRequest request) {
        StubReply reply = StubReply.ok();
        for (Goods goods : catalog.values()) {
            if (goods.stCode.equals(request.field(0))) {
                reply.addRow(1, goodsRow(goods));
            }
        }
        return reply;
    }

    // ST05_28_V01: stCode, stGoodsNo → one goods detail row (tax, order discount)
    private static synchronized StubReply goodsDetail(StubRequest request) {
        Goods goods = catalog.get(request.field(1));
        if (goods == null || !goods.stCode.equals(request.field(0))) {
            return StubReply.error("상품 정보가 없습니다. (" + request.field(1) + ")");
        }
        return StubReply.ok().addRow(1, "1", goods.name, "", "1", "", "N", "0", "Y", "1", goods.price, "0", "", "", "", "",
                goods.ordStatus, goods.price, "0", "", "", "", "", "");
    }

    // ST05_48_V02: stCode, stGoodsNo, "0" → options (OUT_ROW1, type 1..4) and add-ons (OUT_ROW2)
    private static synchronized StubReply goodsOptions(StubRequest request) {
        Goods goods = catalog.get(request.field(1));
        if (goods == null || !goods.stCode.equals(request.field(0))) {
            return StubReply.error("상품 정보가 없습니다. (" + request.field(1) + ")");
        }
        StubReply reply = StubReply.ok();
        for (String[] option : goods.options) {
            reply.addRow(1, option);
        }
        for (String[] addOn : goods.addOns) {
            reply.addRow(2, addOn);
        }
        return reply;
    }

    // ST05_54_V01: stCode, stGoodsNo, status ("1" on sale, "2" sold out)
    private static synchronized StubReply goodsStatus(StubRequest request) {
        Goods goods = catalog.get(request.field(1));
        if (goods == null || !goods.stCode.equals(request.field(0))) {
            return StubReply.error("상품 정보가 없습니다. (" + request.field(1) + ")");
        }
        if (!"1".equals(request.field(2)) && !"2".equals(request.field(2))) {
            return StubReply.error("상품 상태가 올바르지 않습니다.");
        }
        goods.ordStatus = request.field(2);
        return StubReply.ok().message("상품 상태가 변경되었습니다.");
    }

    // ---- 이력, 스캔, 배송원

    // ST01_40_V01 (A1), A301_20_V01 (A3), text rows: userId, from, to → the service's orders as order
    // rows. from/to are yyyyMMdd (at most 31 days apart, checked by the app); a from that is no date
    // (the completed list sends "1", "") means today's completed and cancelled orders. A userId keeps
    // the orders of that store or branch (codes may be joined by commas).
    private static synchronized StubReply history(StubRequest request, int serviceType) {
        List<String> owners = codes(request.field(0));
        String from = request.field(1);
        String to = request.field(2);
        boolean todayFinished = !isDate(from);
        if (!todayFinished && !to.isEmpty() && !isDate(to)) {
            return StubReply.error("조회 기간이 올바르지 않습니다.");
        }
        if (!todayFinished && to.isEmpty()) {
            to = from;
        }
        if (!todayFinished && from.compareTo(to) > 0) {
            return StubReply.error("조회 시작일이 종료일보다 늦습니다.");
        }
        StubReply reply = StubReply.ok().textRows();
        for (Order order : orders.values()) {
            if (order.serviceType != serviceType
                    || !(owners.isEmpty() || owners.contains(order.d[ST_CODE]) || owners.contains(order.d[BR_CODE]))) {
                continue;
            }
            boolean inRange = todayFinished
                    ? order.day.equals(day(0)) && FINISHED.contains(order.d[STATUS])
                    : order.day.compareTo(from) >= 0 && order.day.compareTo(to) <= 0;
            if (inRange) {
                reply.addRow(1, boardRow(order));
            }
        }
        return reply;
    }

    // ST01_41_V01: code (order number from a QR code or barcode), userId → the order is completed.
    // Rows stay empty: the QR screen reads the reply as ResText and the barcode screen as
    // ResOrderGrpInfo, so OUT_MSG carries the result.
    private static synchronized StubReply orderDone(StubRequest request) {
        String code = request.field(0).trim();
        Order order = find(code);
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + code + ")");
        }
        if ("4002".equals(order.d[STATUS])) {
            return StubReply.error("취소된 주문입니다. (" + code + ")");
        }
        if (FINISHED.contains(order.d[STATUS])) {
            return StubReply.error("이미 완료된 주문입니다. (" + code + ")");
        }
        if (order.d[WK_CODE].isEmpty()) {
            return StubReply.error("배차되지 않은 주문입니다. (" + code + ")");
        }
        setStatus(order, "4001");
        DialogProcedures.recordHistory(order.ordNo, "4001", request.field(1), "5", "QR 배달완료", order.d[WK_TEL],
                order.d[WK_NAME]);
        return StubReply.ok().message("주문 " + order.ordNo + " 배달완료 처리되었습니다.");
    }

    // ST01_42_V01: code, scanMode ("1" A1, "2" A3, "3" both) → the group of the scanned order: one
    // row (group name with its order count of that day).
    private static synchronized StubReply orderGroup(StubRequest request) {
        String code = request.field(0).trim();
        String scanMode = request.field(1);
        Order order = find(code);
        if (order == null || !inScanMode(order, scanMode)) {
            return StubReply.error("주문 정보가 없습니다. (" + code + ")");
        }
        if (order.grpName.isEmpty()) {
            return StubReply.error("묶음 배송 그룹이 없는 주문입니다. (" + code + ")");
        }
        int count = 0;
        for (Order other : orders.values()) {
            if (other.grpName.equals(order.grpName) && other.day.equals(order.day) && inScanMode(other, scanMode)) {
                count++;
            }
        }
        return StubReply.ok().addRow(1, order.grpName + " (" + count + "건)");
    }

    private static boolean inScanMode(Order order, String scanMode) {
        switch (scanMode) {
            case "2":
                return order.serviceType == 3;
            case "3":
                return true;
            default:
                return order.serviceType == 1;
        }
    }

    // ST05_01_V01 (text rows): hdCode, brCode (codes may be joined by commas) → the branch's couriers as
    // worker rows
    private static synchronized StubReply wkList(StubRequest request) {
        List<String> brCodes = codes(request.field(1));
        StubReply reply = StubReply.ok().textRows();
        if (!request.field(0).isEmpty() && !LoginProcedures.HD_CODE.equals(request.field(0))) {
            return reply;
        }
        for (Map.Entry<String, String[]> courier : couriers.entrySet()) {
            if (brCodes.isEmpty() || brCodes.contains(courier.getValue()[2])) {
                reply.addRow(1, workerRow(courier.getKey(), "0"));
            }
        }
        return reply;
    }

    // ST05_60_V01: dvryTypeCd, day (yyyyMMdd, empty = today) → per courier: wkCode, wkName, endCnt
    // (completed), cthCnt (dispatched), workCnt (still running).
    private static synchronized StubReply wkChart(StubRequest request) {
        String day = isDate(request.field(1)) ? request.field(1) : day(0);
        StubReply reply = StubReply.ok();
        for (Map.Entry<String, String[]> courier : couriers.entrySet()) {
            if (!courier.getValue()[4].equals(request.field(0))) {
                continue;
            }
            int end = 0;
            int cth = 0;
            int work = 0;
            for (Order order : orders.values()) {
                if (!courier.getKey().equals(order.d[WK_CODE]) || !order.day.equals(day)) {
                    continue;
                }
                cth++;
                if ("4001".equals(order.d[STATUS])) {
                    end++;
                } else if (!FINISHED.contains(order.d[STATUS])) {
                    work++;
                }
            }
            reply.addRow(1, courier.getKey(), courier.getValue()[0], String.valueOf(end), String.valueOf(cth),
                    String.valueOf(work));
        }
        return reply;
    }

    // ST05_61_V01: dvryTypeCd → the couriers' grade average (grade sum / grade count, one decimal).
    private static synchronized StubReply wkGradeAvg(StubRequest request) {
        int count = 0;
        int sum = 0;
        for (String[] courier : couriers.values()) {
            if (courier[4].equals(request.field(0))) {
                count += parseInt(courier[7]);
                sum += parseInt(courier[8]);
            }
        }
        String average = count == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", (double) sum / count);
        return StubReply.ok().addRow(1, average);
    }

    // ST05_62_V01 (text rows): brCode, wkName (the courier's name or code), month (yyyyMM) → per day of
    // the courier's completed orders: day (yyyyMMdd), count, income (the delivery fees).
    private static synchronized StubReply wkMonthIncome(StubRequest request) {
        List<String> brCodes = codes(request.field(0));
        String wkName = request.field(1).trim();
        String month = request.field(2);
        if (!month.matches("\\d{6}")) {
            return StubReply.error("조회 월이 올바르지 않습니다.");
        }
        String wkCode = null;
        for (Map.Entry<String, String[]> courier : couriers.entrySet()) {
            if ((courier.getValue()[0].equals(wkName) || courier.getKey().equals(wkName))
                    && (brCodes.isEmpty() || brCodes.contains(courier.getValue()[2])) && wkCode == null) {
                wkCode = courier.getKey();
            }
        }
        if (wkCode == null) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        Map<String, long[]> days = new TreeMap<>();
        for (Order order : orders.values()) {
            if (wkCode.equals(order.d[WK_CODE]) && "4001".equals(order.d[STATUS]) && order.day.startsWith(month)) {
                long[] total = days.computeIfAbsent(order.day, key -> new long[2]);
                total[0]++;
                total[1] += parseInt(order.d[DVRY_AMT]);
            }
        }
        StubReply reply = StubReply.ok().textRows();
        for (Map.Entry<String, long[]> entry : days.entrySet()) {
            reply.addRow(1, entry.getKey(), String.valueOf(entry.getValue()[0]), String.valueOf(entry.getValue()[1]));
        }
        return reply;
    }

    // ---- 내부

    private static void resetCatalog() {
        goodsGroups.clear();
        catalog.clear();
        goodsGroups.put("ST001", new ArrayList<>(List.of(new String[]{"1", "치킨"}, new String[]{"2", "사이드"})));
        goodsGroups.put("ST002", new ArrayList<>(List.<String[]>of(new String[]{"3", "피자"})));
        catalogGoods("ST001", "G101", "후라이드치킨", "18000", "1", "N");
        Goods goods = catalogGoods("ST001", "G102", "양념치킨", "19000", "1", "N");
        goods.options.add(option("O1021", goods, "1", "순살 변경", "2000", "1"));
        goods.options.add(option("O1022", goods, "1", "뼈", "0", "2"));
        goods.addOns.add(option("A1021", goods, "5", "치즈볼", "3000", "1"));
        goods.addOns.add(option("A1022", goods, "5", "콜라 500ml", "1500", "2"));
        catalogGoods("ST001", "G103", "감자튀김", "4000", "2", "N");
        catalogGoods("ST001", "G104", "생맥주 500cc", "4500", "2", "Y");
        catalogGoods("ST001", "G105", "콜라 1.25L", "2500", "", "N");
        goods = catalogGoods("ST002", "G201", "페퍼로니 피자", "22000", "3", "N");
        goods.options.add(option("O2011", goods, "1", "L", "0", "1"));
        goods.options.add(option("O2012", goods, "1", "XL", "4000", "2"));
        goods.options.add(option("O2013", goods, "2", "치즈 크러스트", "3000", "1"));
        catalogGoods("ST002", "G202", "불고기 피자", "24000", "3", "N");
        catalogGoods("ST002", "G203", "사이다 1.25L", "2500", "", "N");
    }

    private static Goods catalogGoods(String stCode, String stGoodsNo, String name, String price, String grpNo, String adultYn) {
        Goods goods = new Goods(stCode, stGoodsNo, name, price, grpNo, adultYn);
        catalog.put(stGoodsNo, goods);
        return goods;
    }

    // ResGoodsOption.Option: stGoodsOpNo, putDate, dataStatus, stCode, stGoodsNo, optionType, name, price, viewOrder
    private static String[] option(String opNo, Goods goods, String type, String name, String price, String order) {
        return new String[]{opNo, day(0), "1", goods.stCode, goods.stGoodsNo, type, name, price, order};
    }

    // ResGoods.Goods: C_0..C_19
    private static String[] goodsRow(Goods goods) {
        String[] group = null;
        for (String[] g : goodsGroups.getOrDefault(goods.stCode, new ArrayList<>())) {
            if (g[0].equals(goods.grpNo)) {
                group = g;
            }
        }
        return new String[]{goods.stGoodsNo, goods.name, "1", goods.price, goods.price, group == null ? "" : group[1],
                "", goods.grpNo.isEmpty() ? "0" : "1", "1", goods.ordStatus, "/goods/" + goods.stGoodsNo + ".png",
                goods.grpNo, "0", "0", goods.adultYn, String.valueOf(goods.optionCount("1")),
                String.valueOf(goods.optionCount("2")), String.valueOf(goods.optionCount("3")),
                String.valueOf(goods.optionCount("4")), String.valueOf(goods.addOns.size())};
    }

    // 주문에 카탈로그 상품 한 줄을 넣는다 (seed)
    private static void orderGoods(Order order, String stGoodsNo, int count) {
        Goods goods = catalog.get(stGoodsNo);
        String ordGoodsNo = String.valueOf(++order.goodsSeq);
        order.goods.add(new String[]{goods.stCode, goods.stGoodsNo, goods.name, String.valueOf(count), goods.price, "0",
                "1", "", "0", "", "0", ordGoodsNo, "", "", "", "", "0", "", "", "0"});
        order.d[ORD_AMT] = String.valueOf(goodsAmount(order));
        order.d[PAY_AMT] = String.valueOf(parseInt(order.d[ORD_AMT]) - parseInt(order.d[DISCOUNT_AMT]) + parseInt(order.d[SRV_AMT]));
    }

    private static long goodsAmount(Order order) {
        long amount = 0;
        for (String[] line : order.goods) {
            long unit = parseInt(line[4]) + parseInt(line[8]) + parseInt(line[10]) + parseInt(line[16]) + parseInt(line[19]);
            amount += unit * parseInt(line[3]);
            for (String[] addOn : order.addGoods) {
                if (addOn[0].equals(line[11])) {
                    amount += (long) parseInt(addOn[3]) * parseInt(addOn[4]);
                }
            }
        }
        return amount;
    }

    private static Order seed(String day, int serviceType, int todayNo, String ordDate, String stCode, String cuTel,
                              String cuName, String address, String latY, String lngX, String dvryAmt) {
        Order order = new Order(day, serviceType, todayNo);
        fillStore(order, stCode);
        order.d[ORD_DATE] = ordDate;
        order.d[CU_TEL] = cuTel;
        order.cuName = cuName;
        setAddress(order, address);
        order.d[EA_LAT] = latY;
        order.d[EA_LNG] = lngX;
        order.d[XY_ACC_TYPE] = latY.isEmpty() ? "3" : "1";
        order.d[DVRY_AMT] = dvryAmt;
        order.d[DISTANCE] = String.valueOf(Math.round(distanceMeters(order.d[SA_LAT], order.d[SA_LNG], latY, lngX)));
        orders.put(order.ordNo, order);
        return order;
    }

    // 새 주문: 오늘의 서비스별 다음 접수번호
    private static Order newOrder(int serviceType, String status, String stCode) {
        int count = 0;
        for (Order other : orders.values()) {
            if (other.serviceType == serviceType && other.day.equals(day(0))) {
                count++;
            }
        }
        Order order = new Order(day(0), serviceType, count + 1);
        fillStore(order, stCode);
        order.d[ORD_DATE] = now();
        order.d[STATUS] = status;
        orders.put(order.ordNo, order);
        return order;
    }

    // 가맹점 (StoreNoticeProcedures): stCode, stName, stTel, cash, multyType, dataStatus, latY, lngX,
    // readyTime, dvryTypeCd, brMasterYn, userId, authTel, shopType, appAddr, brCode, nameFilter
    private static void fillStore(Order order, String stCode) {
        String[] store = StoreNoticeProcedures.store(stCode);
        order.d[ST_CODE] = stCode;
        order.d[TYPE_CD] = "1";
        order.d[PATH_CD] = "1002";
        order.d[TAKEOUT_YN] = "N";
        order.d[CHARGE_TYPE] = "1";
        order.d[PAY_TYPE] = "1002";
        order.d[DVRY_CNT] = "1";
        order.d[DVRY_PAY_TYPE] = "1";
        order.d[DVRY_MNG_FEE] = "0";
        order.d[DVRY_EX_CHARGE] = "0";
        for (int column : new int[]{ORD_AMT, DISCOUNT_AMT, PAY_AMT, SRV_AMT, DVRY_AMT, PAY_MILEAGE, BR_ADD_PRICE,
                ST_ADD_PRICE, PENALTY_AMT}) {
            order.d[column] = "0";
        }
        order.d[BR_CODE] = store == null ? BR_CODE_OWN : store[15];
        order.d[BR_TEL] = "0211110000";
        order.d[HD_TEL] = "0200000000";
        order.d[DVRY_TYPE] = store == null || store[9].isEmpty() ? DVRY_TYPE_OWN : store[9];
        order.d[MASTER_ST_CODE] = stCode;
        order.d[ORG_ORD_NO] = "0";
        if (store != null) {
            order.d[ST_NAME] = store[1];
            order.d[ST_TEL] = store[2];
            order.d[SA_LAT] = store[6];
            order.d[SA_LNG] = store[7];
            order.d[READY_TIME] = store[8].isEmpty() ? "20" : store[8];
            order.d[AUTH_TEL] = store[12];
            order.d[SA_APP_ADDR] = store[14];
        }
        order.d[ORG_READY_TIME] = order.d[READY_TIME];
    }

    // "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 101동 1203호" → 시도, 시군구, 동, 지번주소, 본번, 건물명, 상세
    private static void setAddress(Order order, String address) {
        String[] t = address.isEmpty() ? new String[0] : address.split("\\s+");
        order.d[EA_ADDR3] = t.length > 0 ? t[0] : "";
        order.d[EA_ADDR4] = t.length > 1 ? t[1] : "";
        order.d[EA_ADDR8] = t.length > 2 ? t[2] : "";
        order.d[EA_ADDR6] = t.length > 3 ? String.join(" ", Arrays.copyOfRange(t, 0, 4)) : address;
        order.d[EA_ADDR11] = t.length > 3 ? t[3].split("-")[0] : "";
        order.d[EA_ADDR10] = t.length > 4 ? t[4] : "";
        order.d[EA_ADDR5] = t.length > 5 ? String.join(" ", Arrays.copyOfRange(t, 5, t.length)) : "";
        order.d[EA_ADDR1] = "A";
        order.d[EA_ADDR_STR] = address;
    }

    private static void assign(Order order, String wkCode, String status) {
        String[] courier = couriers.get(wkCode);
        order.d[WK_CODE] = wkCode;
        order.d[WK_NAME] = courier[0];
        order.d[WK_TEL] = courier[1];
        order.d[CTH_DATE] = now();
        order.d[CTH_BR_CODE] = order.d[BR_CODE];
        order.d[CTH_ST_CODE] = order.d[ST_CODE];
        setStatus(order, status);
    }

    private static void setStatus(Order order, String status) {
        order.d[STATUS] = status;
        if ("3005".equals(status) || "3003".equals(status)) {
            if (order.d[PICKUP_DATE].isEmpty()) {
                order.d[PICKUP_DATE] = now();
            }
        } else if ("4001".equals(status)) {
            order.d[END_DATE] = now();
        } else if ("4002".equals(status)) {
            order.d[CANCEL_DATE] = now();
        }
        changed(order);
    }

    private static void changed(Order order) {
        order.version = ++versionSeq;
    }

    private static int activeOrders(String wkCode) {
        int count = 0;
        for (Order order : orders.values()) {
            if (wkCode.equals(order.d[WK_CODE]) && ("3001".equals(order.d[STATUS]) || "3003".equals(order.d[STATUS]))) {
                count++;
            }
        }
        return count;
    }

    private static String[] deliveryGroup(String dvryTypeCd) {
        for (String[] group : deliveryGroups) {
            if (group[0].equals(dvryTypeCd)) {
                return group;
            }
        }
        return null;
    }

    // OrderDeliveryDB C_0..C_75
    private static String[] boardRow(Order o) {
        String[] row = new String[76];
        Arrays.fill(row, "");
        row[0] = o.ordNo;
        row[1] = o.d[TODAY_NO];
        row[2] = o.d[TYPE_CD];
        row[3] = o.d[STATUS];
        row[4] = o.d[ORD_DATE];
        row[5] = o.d[TAKEOUT_YN];
        row[7] = o.d[EA_ADDR5];
        row[8] = o.d[ORD_AMT];
        row[9] = o.d[SRV_AMT];
        row[10] = o.d[DVRY_AMT];
        row[11] = String.valueOf(parseInt(o.d[DISTANCE]) / 1000.0);
        row[12] = o.d[READY_TIME];
        row[13] = o.d[DVRY_CNT];
        row[14] = o.d[TODAY_ALL_NO];
        row[16] = o.d[CU_TEL];
        row[17] = o.d[PAY_TYPE];
        row[19] = o.d[TRAN_TYPE];
        row[20] = o.d[DVRY_EX_CHARGE];
        row[21] = o.d[PATH_CD];
        row[22] = o.d[ST_CODE];
        row[23] = o.d[XY_ACC_TYPE];
        row[24] = o.d[CHARGE_TYPE];
        row[25] = o.d[END_DATE];
        row[26] = o.d[CANCEL_DATE];
        row[27] = o.d[BR_CODE];
        row[28] = o.d[CTH_BR_CODE];
        row[29] = o.d[WK_NAME];
        row[32] = o.d[DVRY_TYPE];
        row[34] = o.d[CTH_DATE];
        row[36] = o.d[READY_CHANGE_DATE];
        row[39] = o.d[DVRY_TYPE];
        row[40] = o.d[CTH_ST_CODE];
        row[41] = o.d[PICKUP_DATE];
        row[42] = o.d[SA_APP_ADDR];
        row[43] = o.d[ST_NAME];
        row[47] = o.d[SA_LAT];
        row[48] = o.d[SA_LNG];
        row[50] = o.d[EA_ADDR10];
        row[51] = o.d[WK_CODE];
        row[56] = o.d[EA_LAT];
        row[57] = o.d[EA_LNG];
        row[60] = o.d[WK_TEL];
        row[62] = o.d[MEMO];
        row[64] = o.d[EA_ADDR_STR];
        row[67] = LoginProcedures.HD_CODE;
        row[68] = o.d[CANCEL_AJ_YN];
        row[69] = o.d[BR_ADD_PRICE];
        row[70] = o.d[ST_ADD_PRICE];
        row[71] = o.d[PENALTY_AMT];
        row[73] = o.d[BR_CODE];
        return row;
    }

    // 사용자 구분: "7" 본사형, 그 외 "5" 지점
    private static String userType(String value) {
        return value.isEmpty() ? "5" : value;
    }

    private static boolean inHours(String start, String end) {
        if (start.isEmpty() || end.isEmpty()) {
            return false;
        }
        String hhmm = new SimpleDateFormat("HHmm", Locale.KOREA).format(new Date());
        return start.compareTo(end) <= 0
                ? hhmm.compareTo(start) >= 0 && hhmm.compareTo(end) <= 0
                : hhmm.compareTo(start) >= 0 || hhmm.compareTo(end) <= 0;
    }

    private static double distanceMeters(String lat1, String lng1, String lat2, String lng2) {
        double a1 = parseDouble(lat1);
        double o1 = parseDouble(lng1);
        double a2 = parseDouble(lat2);
        double o2 = parseDouble(lng2);
        if (a1 == 0 || o1 == 0 || a2 == 0 || o2 == 0) {
            return 0;
        }
        double dLat = Math.toRadians(a2 - a1);
        double dLng = Math.toRadians(o2 - o1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a1)) * Math.cos(Math.toRadians(a2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                text.append(text.length() == 0 ? "" : " ").append(part.trim());
            }
        }
        return text.toString();
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }

    // 금액/수량 (콤마 제거, 빈 값은 "0")
    private static String number(String value) {
        String digits = value == null ? "" : value.replaceAll("[^0-9-]", "");
        return digits.isEmpty() || "-".equals(digits) ? "0" : digits;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(number(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // yyyyMMdd of today plus offset days
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(calendar.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
    }

    private static String minutesAgo(int minutes) {
        return minutesFromNow(-minutes);
    }

    private static String minutesFromNow(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(calendar.getTime());
    }

    // yyyyMMddHHmmss plus minutes
    private static String plusMinutes(String dateTime, int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(dateTime));
            calendar.add(Calendar.MINUTE, minutes);
            return format.format(calendar.getTime());
        } catch (java.text.ParseException e) {
            return dateTime;
        }
    }

    private static List<String> codes(String joined) {
        List<String> codes = new ArrayList<>();
        for (String code : joined.split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    private static boolean isDate(String value) {
        return value != null && value.matches("\\d{8}");
    }
}
