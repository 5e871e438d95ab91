package stubserver;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server part: the main screen's live data. The branch's orders of the day (A1, A3 and
 * A3 hub) with the changes since a sync cursor, the order change stamp, the delivery groups with
 * their counts, and the delivery share items.
 * <p>
 * Branch B001 (head office H001, delivery group D01) with stores ST001/ST002 and couriers
 * W001/W002; the orders are dated from today, in the statuses of every board tab. Each change
 * (setOrderStatus, addOrder) raises the change number, so the next sync sends the changed order
 * and the next CMM2 answer tells the app that something changed.
 * Sync cursor (OUT_VAL of CMM1/3/4/5): yyyyMMddHHmmss of the answer followed by the change number
 * in six digits; an empty or unreadable cursor asks for everything.
 */
public final class MainProcedures {

    /** One order of the board. */
    private static final class Order {
        final String ordNo;
        final int serviceType;
        final String ordTodayNo;
        final String ordDate;
        final String stCode;
        final String cuTel;
        final String eaAddr;
        final String latY;
        final String lngX;
        final String amount;
        final String dvryAmt;
        String status;
        String wkCode = "";
        String cthDate = "";
        String endDate = "";
        String cancelDate = "";
        long version;

        Order(String ordNo, int serviceType, String ordTodayNo, String ordDate, String stCode, String cuTel,
              String eaAddr, String latY, String lngX, String amount, String dvryAmt) {
            this.ordNo = ordNo;
            this.serviceType = serviceType;
            this.ordTodayNo = ordTodayNo;
            this.ordDate = ordDate;
            this.stCode = stCode;
            this.cuTel = cuTel;
            this.eaAddr = eaAddr;
            this.latY = latY;
            this.lngX = lngX;
            this.amount = amount;
            this.dvryAmt = dvryAmt;
        }
    }

    static final String BR_CODE = "B001";
    static final String DVRY_TYPE_CD = "D01";

    // 가맹점: stCode → stName, tel, latY, lngX, address
    private static final Map<String, String[]> stores = new LinkedHashMap<>();
    // 기사: wkCode → name, tel
    private static final Map<String, String[]> couriers = new LinkedHashMap<>();
    private static final Map<String, Order> orders = new LinkedHashMap<>();
    private static long versionSeq;

    static {
        stores.put("ST001", new String[]{"강남치킨", "0211112222", "37.4995", "127.0305", "서울특별시 강남구 테헤란로 129"});
        stores.put("ST002", new String[]{"역삼피자", "0233334444", "37.5003", "127.0360", "서울특별시 강남구 논현로 508"});
        couriers.put("W001", new String[]{"최배송", "01055556666"});
        couriers.put("W002", new String[]{"정배달", "01077778888"});
        reset();
    }

    private MainProcedures() {
    }

    static void register(StubServer server) {
        server.register("CMM1", "", request -> orderSync(request, 1));
        server.register("CMM3", "", request -> orderSync(request, 3));
        server.register("CMM4", "", request -> orderSync(request, 31));
        server.register("CMM2", "", MainProcedures::changeStamp);
        server.register("CMM5", "", MainProcedures::deliveryGroups);
        server.register("AAD1", "SY01_06_V02", MainProcedures::shareItems);
    }

    /** Back to the day's starting orders. */
    public static synchronized void reset() {
        orders.clear();
        versionSeq = 0;
        String d0 = today();
        // A1: 완료, 취소, 출발, 배차, 요청, 대기, 요청(접수)
        Order o = add(d0 + "0001", 1, "1", minutesAgo(120), "ST001", "01050000001",
                "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 101동 1203호", "37.4990", "127.0330", "18000", "3500");
        assign(o, "W001", "4001");
        o = add(d0 + "0002", 1, "2", minutesAgo(95), "ST002", "01050000002",
                "서울특별시 강남구 논현동 200-1 논현빌딩 3층", "37.5110", "127.0290", "22000", "4000");
        setStatus(o, "4002");
        o = add(d0 + "0003", 1, "3", minutesAgo(40), "ST001", "01050000003",
                "서울특별시 강남구 역삼동 825-7 테헤란오피스텔 1507호", "37.4980", "127.0270", "15000", "3500");
        assign(o, "W002", "3003");
        o = add(d0 + "0004", 1, "4", minutesAgo(25), "ST002", "01050000004",
                "서울특별시 서초구 서초동 1330-5 서초래미안아파트 105동 802호", "37.4920", "127.0240", "27000", "4500");
        assign(o, "W001", "3001");
        o = add(d0 + "0005", 1, "5", minutesAgo(12), "ST001", "01050000005",
                "서울특별시 강남구 역삼동 736-1 역삼중앙상가 2층", "37.5000", "127.0340", "31000", "3500");
        setStatus(o, "2001");
        o = add(d0 + "0006", 1, "6", minutesAgo(8), "ST002", "01050000006",
                "서울특별시 강남구 역삼동 858 강남역지하상가", "37.4970", "127.0280", "12000", "3000");
        setStatus(o, "1002");
        o = add(d0 + "0007", 1, "7", minutesAgo(3), "ST002", "01050000007",
                "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 102동 501호", "37.4991", "127.0331", "19000", "3500");
        setStatus(o, "2002");
        // A3
        o = add(d0 + "3001", 3, "1", minutesAgo(110), "ST001", "01050000101",
                "서울특별시 강남구 역삼동 825-7 테헤란오피스텔 803호", "37.4980", "127.0270", "24000", "4000");
        assign(o, "W002", "4001");
        o = add(d0 + "3002", 3, "2", minutesAgo(30), "ST002", "01050000102",
                "서울특별시 강남구 역삼동 736-1 역삼중앙상가 1층", "37.5000", "127.0340", "20000", "4000");
        assign(o, "W002", "3001");
        o = add(d0 + "3003", 3, "3", minutesAgo(6), "ST001", "01050000103",
                "서울특별시 강남구 논현동 200-1 논현빌딩 1층", "37.5110", "127.0290", "16000", "4000");
        setStatus(o, "2001");
        // A3 허브 (포장)
        o = add(d0 + "3101", 31, "1", minutesAgo(20), "ST001", "01050000201", "", "", "", "14000", "0");
        setStatus(o, "7101");
        o = add(d0 + "3102", 31, "2", minutesAgo(15), "ST002", "01050000202", "", "", "", "21000", "0");
        setStatus(o, "8201");
    }

    /**
     * Changes an order's status as the dispatch floor would: 3001/3003 take a courier (W001 when
     * none), 4001 ends and 4002 cancels the order now. Returns false for an unknown order.
     */
    public static synchronized boolean setOrderStatus(String ordNo, String status) {
        Order order = orders.get(ordNo);
        if (order == null) {
            return false;
        }
        if (("3001".equals(status) || "3003".equals(status)) && order.wkCode.isEmpty()) {
            assign(order, "W001", status);
        } else {
            setStatus(order, status);
        }
        return true;
    }

    /**
     * A new order of the day for the store (service type 1, 3 or 31) in the given status; returns
     * its number.
     */
    public static synchronized String addOrder(int serviceType, String status, String stCode) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.serviceType == serviceType) {
                count++;
            }
        }
        String prefix = serviceType == 1 ? "0" : serviceType == 3 ? "30" : "31";
        String ordNo = today() + prefix + String.format(serviceType == 1 ? "%03d" : "%02d", count + 1);
        String[] store = stores.containsKey(stCode) ? stores.get(stCode) : stores.get("ST001");
        Order order = add(ordNo, serviceType, String.valueOf(count + 1), minutesAgo(0), stores.containsKey(stCode) ? stCode : "ST001",
                "0105000" + String.format("%04d", orders.size()), store[4], store[2], store[3], "17000", "3500");
        setStatus(order, status);
        return ordNo;
    }

    /** The current status of a board order, or null. */
    public static synchronized String orderStatus(String ordNo) {
        Order order = orders.get(ordNo);
        return order == null ? null : order.status;
    }

    /**
     * How many orders the courier is delivering now (3001/3003), or -1 for an unknown courier.
     */
    public static synchronized int activeOrders(String wkCode) {
        if (!couriers.containsKey(wkCode)) {
            return -1;
        }
        int count = 0;
        for (Order order : orders.values()) {
            if (wkCode.equals(order.wkCode) && ("3001".equals(order.status) || "3003".equals(order.status))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gives the order to the courier (배차, status 3001). Returns the courier's name, or null for
     * an unknown order or courier.
     */
    public static synchronized String assignOrder(String ordNo, String wkCode) {
        Order order = orders.get(ordNo);
        if (order == null || !couriers.containsKey(wkCode)) {
            return null;
        }
        assign(order, wkCode, "3001");
        return couriers.get(wkCode)[0];
    }

    private static Order add(String ordNo, int serviceType, String ordTodayNo, String ordDate, String stCode, String cuTel,
                             String eaAddr, String latY, String lngX, String amount, String dvryAmt) {
        Order order = new Order(ordNo, serviceType, ordTodayNo, ordDate, stCode, cuTel, eaAddr, latY, lngX, amount, dvryAmt);
        orders.put(ordNo, order);
        return order;
    }

    private static void assign(Order order, String wkCode, String status) {
        order.wkCode = wkCode;
        order.cthDate = now();
        setStatus(order, status);
    }

    private static void setStatus(Order order, String status) {
        order.status = status;
        if ("4001".equals(status)) {
            order.endDate = now();
        } else if ("4002".equals(status)) {
            order.cancelDate = now();
        }
        order.version = ++versionSeq;
    }

    // CMM1 (A1), CMM3 (A3), CMM4 (A3 hub), text rows: userId, hdCode, brCode, dvryTypeCd, syncDate →
    // the branch's orders of the service changed since syncDate (every order of the day when it is
    // empty), as order rows; OUT_VAL the next cursor.
    private static synchronized StubReply orderSync(StubRequest request, int serviceType) {
        String brCode = request.field(2);
        if (request.field(0).isEmpty()) {
            return StubReply.error("로그인 정보가 없습니다.");
        }
        long since = cursorVersion(request.field(4));
        StubReply reply = StubReply.ok().textRows().value(cursor());
        for (Order order : orders.values()) {
            if (order.serviceType != serviceType || order.version <= since) {
                continue;
            }
            if (!brCode.isEmpty() && !BR_CODE.equals(brCode)) {
                continue;
            }
            reply.addRow(1, row(order));
        }
        return reply;
    }

    // CMM2: userId, brCode, stamp → OUT_VAL the branch's current change number
    private static synchronized StubReply changeStamp(StubRequest request) {
        if (request.field(0).isEmpty()) {
            return StubReply.error("로그인 정보가 없습니다.");
        }
        return StubReply.ok().value(String.valueOf(versionSeq));
    }

    // CMM5 (text rows): userId, dvryTypeCd list ("," joined), syncDate → the delivery groups asked
    // for (37 columns of DvryGroupDB, counts from the orders) when anything changed since syncDate;
    // OUT_ROW2 "group interval│message interval│" in seconds; OUT_VAL the next cursor.
    private static synchronized StubReply deliveryGroups(StubRequest request) {
        long since = cursorVersion(request.field(2));
        StubReply reply = StubReply.ok().textRows().value(cursor());
        reply.addRow(2, "10", "30");
        if (since >= versionSeq && !request.field(2).isEmpty()) {
            return reply;
        }
        for (String code : request.field(1).split(",")) {
            if (DVRY_TYPE_CD.equals(code.trim())) {
                reply.addRow(1, groupRow());
            }
        }
        return reply;
    }

    // AAD1 / SY01_06_V02: userTypeCd, hdCode, brCode, "", "", dvryTypeCd → share items (C_0 share
    // flag "1"/"0", C_1 store code, C_2 delivery group, C_3 share time in minutes)
    private static synchronized StubReply shareItems(StubRequest request) {
        StubReply reply = StubReply.ok();
        if (!DVRY_TYPE_CD.equals(request.field(5))) {
            return reply;
        }
        reply.addRow(1, "1", "ST001", DVRY_TYPE_CD, "0");
        reply.addRow(1, "0", "ST002", DVRY_TYPE_CD, "5");
        return reply;
    }

    private static String[] groupRow() {
        int request = 0;
        int assign = 0;
        int depart = 0;
        for (Order order : orders.values()) {
            switch (order.status) {
                case "2001":
                case "2002":
                    request++;
                    break;
                case "3001":
                    assign++;
                    break;
                case "3003":
                    depart++;
                    break;
                default:
                    break;
            }
        }
        String[] row = new String[37];
        Arrays.fill(row, "");
        row[0] = DVRY_TYPE_CD;
        row[1] = "Y";               // 할증
        row[2] = "500";
        row[3] = "0000";
        row[4] = "2359";
        row[5] = "1";               // 배차 (시간 제한)
        row[6] = String.valueOf(assign);
        row[7] = String.valueOf(depart);
        row[8] = String.valueOf(couriers.size());
        row[9] = "비가 와서 배송이 늦어질 수 있습니다.";
        row[10] = "10";             // 지연 (분)
        row[11] = "N";
        row[12] = "2359";
        row[13] = "0000";
        row[14] = "00000";
        row[15] = String.valueOf(request);
        row[29] = "1";
        row[34] = "0";
        row[35] = "0";
        row[36] = "0";
        return row;
    }

    private static String[] row(Order order) {
        String[] store = stores.get(order.stCode);
        String[] courier = order.wkCode.isEmpty() ? new String[]{"", ""} : couriers.get(order.wkCode);
        String[] row = new String[76];
        Arrays.fill(row, "");
        row[0] = order.ordNo;
        row[1] = order.ordTodayNo;
        row[2] = "1";
        row[3] = order.status;
        row[4] = order.ordDate;
        row[5] = order.serviceType == 31 ? "Y" : "N";
        row[8] = order.amount;
        row[9] = "0";
        row[10] = order.dvryAmt;
        row[11] = order.eaAddr.isEmpty() ? "0" : "1.2";
        row[12] = "20";
        row[13] = "1";
        row[14] = order.ordTodayNo;
        row[16] = order.cuTel;
        row[17] = "1";
        row[22] = order.stCode;
        row[25] = order.endDate;
        row[26] = order.cancelDate;
        row[27] = BR_CODE;
        row[28] = order.wkCode.isEmpty() ? "" : BR_CODE;
        row[29] = courier[0];
        row[32] = DVRY_TYPE_CD;
        row[34] = order.cthDate;
        row[39] = DVRY_TYPE_CD;
        row[40] = order.wkCode.isEmpty() ? "" : order.stCode;
        row[42] = store[4];
        row[43] = store[0];
        row[47] = store[2];
        row[48] = store[3];
        row[51] = order.wkCode;
        row[56] = order.latY;
        row[57] = order.lngX;
        row[60] = courier[1];
        row[64] = order.eaAddr;
        row[67] = LoginProcedures.HD_CODE;
        row[73] = BR_CODE;
        return row;
    }

    /** The change number in a cursor, or -1 (everything) for an empty or unreadable one. */
    private static long cursorVersion(String cursor) {
        if (cursor == null || cursor.length() <= 14 || !cursor.matches("[0-9]+")) {
            return -1;
        }
        return Long.parseLong(cursor.substring(14));
    }

    private static String cursor() {
        return now() + String.format("%06d", versionSeq);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
    }

    private static String minutesAgo(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -minutes);
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(calendar.getTime());
    }
}
