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
 * Stand-in server part: order history (A1 and A3 orders by day), completing an order by its
 * scanned code, order groups by code, and the couriers of a branch with their chart, grade
 * average and monthly income.
 * <p>
 * Data lives in memory and is dated relative to today, so "today" always has orders: branch B001
 * (head office H001, delivery type D01) with stores ST001/ST002 and couriers W001/W002. A scanned
 * code completes the order for real (status 4001, end time now; today's board order in
 * OrderProcedures too); the history, the chart, the income and the couriers' current counts are
 * computed from the orders each time.
 */
public final class HistoryProcedures {

    // 프로시저 (주문 조회/처리는 auth.OrderApi, 기사 화면은 fragment.more.Wk*Fragment 가 보낸다)
    public static final String SVC = "AAD1";
    public static final String PROC_A1_HISTORY = "ST01_40_V01";
    public static final String PROC_A3_HISTORY = "A301_20_V01";
    public static final String PROC_ORDER_DONE = "ST01_41_V01";
    public static final String PROC_ORDER_GROUP = "ST01_42_V01";
    public static final String PROC_WK_LIST = "ST05_01_V01";
    public static final String PROC_WK_CHART = "ST05_60_V01";
    public static final String PROC_WK_GRADE_AVG = "ST05_61_V01";
    public static final String PROC_WK_MONTH_INCOME = "ST05_62_V01";

    // 완료/취소 상태
    private static final List<String> FINISHED = Arrays.asList("4001", "4002", "6301", "7301", "8301");
    private static final List<String> CANCELLED = Arrays.asList("4002");

    /** One order (service type 1 = A1, 3 = A3). */
    private static final class Order {
        final String ordNo;
        final int serviceType;
        final String ordTodayNo;
        final String ordDate;
        final String stCode;
        final String cuTel;
        final String eaAddr;
        final String amount;
        final String dvryAmt;
        final String grpName;
        String status;
        String wkCode;
        String cthDate;
        String endDate = "";
        String cancelDate = "";

        Order(String ordNo, int serviceType, String ordTodayNo, String ordDate, String status, String stCode,
              String wkCode, String cuTel, String eaAddr, String amount, String dvryAmt, String grpName) {
            this.ordNo = ordNo;
            this.serviceType = serviceType;
            this.ordTodayNo = ordTodayNo;
            this.ordDate = ordDate;
            this.status = status;
            this.stCode = stCode;
            this.wkCode = wkCode;
            this.cuTel = cuTel;
            this.eaAddr = eaAddr;
            this.amount = amount;
            this.dvryAmt = dvryAmt;
            this.grpName = grpName;
            this.cthDate = wkCode.isEmpty() ? "" : plusMinutes(ordDate, 5);
        }

        String day() {
            return ordDate.substring(0, 8);
        }
    }

    /** One courier of a branch. */
    private static final class Courier {
        final String wkCode;
        final String wkName;
        final String wkTel;
        final String brCode;
        final String stCode;
        final String dvryTypeCd;
        final String latY;
        final String lngX;
        final int gradeCnt;
        final int gradeSum;
        String attendCd;

        Courier(String wkCode, String wkName, String wkTel, String brCode, String stCode, String dvryTypeCd,
                String latY, String lngX, String attendCd, int gradeCnt, int gradeSum) {
            this.wkCode = wkCode;
            this.wkName = wkName;
            this.wkTel = wkTel;
            this.brCode = brCode;
            this.stCode = stCode;
            this.dvryTypeCd = dvryTypeCd;
            this.latY = latY;
            this.lngX = lngX;
            this.attendCd = attendCd;
            this.gradeCnt = gradeCnt;
            this.gradeSum = gradeSum;
        }
    }

    private static final String HD_CODE = LoginProcedures.HD_CODE;

    // 가맹점: stCode → (stName, brCode)
    private static final Map<String, String[]> stores = new LinkedHashMap<>();
    private static final Map<String, Courier> couriers = new LinkedHashMap<>();
    private static final Map<String, Order> orders = new LinkedHashMap<>();

    static {
        stores.put("ST001", new String[]{"강남치킨", "B001"});
        stores.put("ST002", new String[]{"역삼피자", "B001"});
        reset();
    }

    private HistoryProcedures() {
    }

    static void register(StubServer server) {
        server.register(SVC, PROC_A1_HISTORY, request -> history(request, 1));
        server.register(SVC, PROC_A3_HISTORY, request -> history(request, 3));
        server.register(SVC, PROC_ORDER_DONE, HistoryProcedures::orderDone);
        server.register(SVC, PROC_ORDER_GROUP, HistoryProcedures::orderGroup);
        server.register(SVC, PROC_WK_LIST, HistoryProcedures::wkList);
        server.register(SVC, PROC_WK_CHART, HistoryProcedures::wkChart);
        server.register(SVC, PROC_WK_GRADE_AVG, HistoryProcedures::wkGradeAvg);
        server.register(SVC, PROC_WK_MONTH_INCOME, HistoryProcedures::wkMonthIncome);
    }

    /** Back to the starting couriers and orders, dated from today. */
    public static synchronized void reset() {
        couriers.clear();
        couriers.put("W001", new Courier("W001", "최배송", "01055556666", "B001", "ST001", "D01",
                "37.4985", "127.0281", "0001", 40, 184));
        couriers.put("W002", new Courier("W002", "정배달", "01077778888", "B001", "ST001", "D01",
                "37.5008", "127.0365", "0001", 25, 110));

        orders.clear();
        String d0 = day(0);
        String d1 = day(-1);
        String d10 = day(-10);
        String d40 = day(-40);
        // A1
        finished(add(d0 + "0001", 1, "1", d0 + "1010", "4001", "ST001", "W001", "01050000001",
                "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 101동 1203호", "18000", "3500", "강남1조"), 40);
        cancelled(add(d0 + "0002", 1, "2", d0 + "1130", "4002", "ST002", "", "01050000002",
                "서울특별시 강남구 논현동 200-1 논현빌딩 3층", "22000", "4000", ""), 10);
        add(d0 + "0003", 1, "3", d0 + "1205", "3003", "ST001", "W002", "01050000003",
                "서울특별시 강남구 역삼동 825-7 테헤란오피스텔 1507호", "15000", "3500", "강남1조");
        add(d0 + "0004", 1, "4", d0 + "1240", "3001", "ST002", "W001", "01050000004",
                "서울특별시 서초구 서초동 1330-5 서초래미안아파트 105동 802호", "27000", "4500", "강남2조");
        finished(add(d1 + "0001", 1, "1", d1 + "1815", "4001", "ST001", "W002", "01050000011",
                "서울특별시 강남구 역삼동 736-1 역삼중앙상가 2층", "31000", "3500", "강남1조"), 35);
        finished(add(d1 + "0002", 1, "2", d1 + "1920", "4001", "ST002", "W001", "01050000012",
                "서울특별시 강남구 역삼동 712-3 역삼푸른아파트 102동 501호", "19000", "3500", "강남2조"), 30);
        finished(add(d10 + "0001", 1, "1", d10 + "1230", "4001", "ST001", "W001", "01050000021",
                "서울특별시 강남구 역삼동 858 강남역지하상가", "12000", "3000", ""), 25);
        finished(add(d40 + "0001", 1, "1", d40 + "1300", "4001", "ST001", "W002", "01050000031",
                "서울특별시 강남구 논현동 200-1 논현빌딩 1층", "16000", "3000", ""), 30);
        // A3
        finished(add(d0 + "3001", 3, "1", d0 + "1100", "4001", "ST001", "W002", "01050000101",
                "서울특별시 강남구 역삼동 825-7 테헤란오피스텔 803호", "24000", "4000", "강남A3조"), 45);
        add(d0 + "3002", 3, "2", d0 + "1250", "3001", "ST002", "W002", "01050000102",
                "서울특별시 강남구 역삼동 736-1 역삼중앙상가 1층", "20000", "4000", "강남A3조");
        finished(add(d1 + "3001", 3, "1", d1 + "2010", "4001", "ST002", "W001", "01050000111",
                "서울특별시 서초구 서초동 1330-5 서초래미안아파트 101동 101호", "26000", "4000", ""), 40);
    }

    /**
     * The orders before today for OrderProcedures' detail: ordNo, serviceType, todayNo, ordDate,
     * status, stCode, wkCode, cuTel, eaAddr, amount, dvryAmt, cthDate, endDate, cancelDate.
     */
    public static synchronized List<String[]> pastOrders() {
        List<String[]> past = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.day().equals(day(0))) {
                past.add(new String[]{o.ordNo, String.valueOf(o.serviceType), o.ordTodayNo, o.ordDate, o.status, o.stCode,
                        o.wkCode, o.cuTel, o.eaAddr, o.amount, o.dvryAmt, o.cthDate, o.endDate, o.cancelDate});
            }
        }
        return past;
    }

    /** The current status of an order, or null for an unknown order number. */
    public static synchronized String orderStatus(String ordNo) {
        Order order = orders.get(ordNo);
        return order == null ? null : order.status;
    }

    // AAD1 / ST01_40_V01 (A1), A301_20_V01 (A3): userId, from, to → the service's orders as
    // order rows. from/to are yyyyMMdd (at most 31 days apart, checked by the app); a from that is
    // no date (the completed list sends "1", "") means today's completed and cancelled orders.
    // A userId keeps the orders of that store or branch (codes may be joined by commas).
    private static synchronized StubReply history(StubRequest request, int serviceType) {
        String userId = request.field(0);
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
        String today = day(0);
        StubReply reply = StubReply.ok().textRows();
        for (Order order : orders.values()) {
            if (order.serviceType != serviceType || !ownedBy(order, userId)) {
                continue;
            }
            boolean inRange = todayFinished
                    ? order.day().equals(today) && FINISHED.contains(order.status)
                    : order.day().compareTo(from) >= 0 && order.day().compareTo(to) <= 0;
            if (inRange) {
                reply.addRow(1, orderRow(order));
            }
        }
        return reply;
    }

    // AAD1 / ST01_41_V01: code (order number from a QR code or barcode), userId → the order is
    // completed. Rows stay empty: the QR screen reads the reply as ResText and the barcode screen
    // as ResOrderGrpInfo, so OUT_MSG carries the result.
    private static synchronized StubReply orderDone(StubRequest request) {
        String code = request.field(0).trim();
        String userId = request.field(1);
        Order order = orders.get(code);
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다. (" + code + ")");
        }
        if (CANCELLED.contains(order.status)) {
            return StubReply.error("취소된 주문입니다. (" + code + ")");
        }
        if (FINISHED.contains(order.status)) {
            return StubReply.error("이미 완료된 주문입니다. (" + code + ")");
        }
        if (order.wkCode.isEmpty()) {
            return StubReply.error("배차되지 않은 주문입니다. (" + code + ")");
        }
        order.status = "4001";
        order.endDate = now();
        // 오늘 주문이면 현황판의 주문 (OrderProcedures) 도 완료
        OrderProcedures.setOrderStatus(order.ordNo, order.status);
        Courier courier = couriers.get(order.wkCode);
        DialogProcedures.recordHistory(order.ordNo, order.status, userId, "5", "QR 배달완료",
                courier == null ? "" : courier.wkTel, courier == null ? "" : courier.wkName);
        return StubReply.ok().message("주문 " + order.ordNo + " 배달완료 처리되었습니다.");
    }

    // AAD1 / ST01_42_V01: code, scanMode ("1" A1, "2" A3, "3" both) → the group of the scanned
    // order: one row (group name with its order count).
    private static synchronized StubReply orderGroup(StubRequest request) {
        String code = request.field(0).trim();
        String scanMode = request.field(1);
        Order order = orders.get(code);
        if (order == null || !inScanMode(order, scanMode)) {
            return StubReply.error("주문 정보가 없습니다. (" + code + ")");
        }
        if (order.grpName.isEmpty()) {
            return StubReply.error("묶음 배송 그룹이 없는 주문입니다. (" + code + ")");
        }
        int count = 0;
        for (Order other : orders.values()) {
            if (other.grpName.equals(order.grpName) && other.day().equals(order.day()) && inScanMode(other, scanMode)) {
                count++;
            }
        }
        return StubReply.ok().addRow(1, order.grpName + " (" + count + "건)");
    }

    // AAD1 / ST05_01_V01: hdCode, brCode (codes may be joined by commas) → the branch's couriers as
    // worker rows (the 29 WkMemberDB columns; the counts are today's orders).
    private static synchronized StubReply wkList(StubRequest request) {
        String hdCode = request.field(0);
        List<String> brCodes = codes(request.field(1));
        if (!hdCode.isEmpty() && !HD_CODE.equals(hdCode)) {
            return StubReply.ok().textRows();
        }
        StubReply reply = StubReply.ok().textRows();
        for (Courier courier : couriers.values()) {
            if (brCodes.isEmpty() || brCodes.contains(courier.brCode)) {
                reply.addRow(1, workerRow(courier));
            }
        }
        return reply;
    }

    // AAD1 / ST05_60_V01: dvryTypeCd, day (yyyyMMdd, empty = today) → per courier: wkCode, wkName,
    // endCnt (completed), cthCnt (dispatched), workCnt (still running).
    private static synchronized StubReply wkChart(StubRequest request) {
        String dvryTypeCd = request.field(0);
        String day = isDate(request.field(1)) ? request.field(1) : day(0);
        StubReply reply = StubReply.ok();
        for (Courier courier : couriers.values()) {
            if (!courier.dvryTypeCd.equals(dvryTypeCd)) {
                continue;
            }
            int end = 0;
            int cth = 0;
            int work = 0;
            for (Order order : orders.values()) {
                if (!courier.wkCode.equals(order.wkCode) || !order.day().equals(day)) {
                    continue;
                }
                cth++;
                if ("4001".equals(order.status)) {
                    end++;
                } else if (!FINISHED.contains(order.status)) {
                    work++;
                }
            }
            reply.addRow(1, courier.wkCode, courier.wkName, String.valueOf(end), String.valueOf(cth), String.valueOf(work));
        }
        return reply;
    }

    // AAD1 / ST05_61_V01: dvryTypeCd → the couriers' grade average (grade sum / grade count, one
    // decimal).
    private static synchronized StubReply wkGradeAvg(StubRequest request) {
        String dvryTypeCd = request.field(0);
        int count = 0;
        int sum = 0;
        for (Courier courier : couriers.values()) {
            if (courier.dvryTypeCd.equals(dvryTypeCd)) {
                count += courier.gradeCnt;
                sum += courier.gradeSum;
            }
        }
        String average = count == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", (double) sum / count);
        return StubReply.ok().addRow(1, average);
    }

    // AAD1 / ST05_62_V01: brCode, wkName (the courier's name or code), month (yyyyMM) → per day of
    // the courier's completed orders: day (yyyyMMdd), count, income (the delivery fees).
    private static synchronized StubReply wkMonthIncome(StubRequest request) {
        List<String> brCodes = codes(request.field(0));
        String wkName = request.field(1).trim();
        String month = request.field(2);
        if (!month.matches("\\d{6}")) {
            return StubReply.error("조회 월이 올바르지 않습니다.");
        }
        Courier courier = null;
        for (Courier candidate : couriers.values()) {
            if ((candidate.wkName.equals(wkName) || candidate.wkCode.equals(wkName))
                    && (brCodes.isEmpty() || brCodes.contains(candidate.brCode))) {
                courier = candidate;
                break;
            }
        }
        if (courier == null) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        Map<String, long[]> days = new TreeMap<>();
        for (Order order : orders.values()) {
            if (courier.wkCode.equals(order.wkCode) && "4001".equals(order.status) && order.day().startsWith(month)) {
                long[] total = days.computeIfAbsent(order.day(), key -> new long[2]);
                total[0]++;
                total[1] += Long.parseLong(order.dvryAmt);
            }
        }
        StubReply reply = StubReply.ok().textRows();
        for (Map.Entry<String, long[]> entry : days.entrySet()) {
            reply.addRow(1, entry.getKey(), String.valueOf(entry.getValue()[0]), String.valueOf(entry.getValue()[1]));
        }
        return reply;
    }

    // ---- 행

    // Order row: OrderDeliveryDB's C_0 .. C_71, then a3OrdNo, locBrCode, hubSaCode, hubEaCode.
    private static String[] orderRow(Order order) {
        String[] row = new String[76];
        Arrays.fill(row, "");
        String[] store = stores.get(order.stCode);
        Courier courier = couriers.get(order.wkCode);
        row[0] = order.ordNo;
        row[1] = order.ordTodayNo;
        row[2] = "01";
        row[3] = order.status;
        row[4] = order.ordDate;
        row[5] = "N";
        row[8] = order.amount;
        row[9] = "0";
        row[10] = order.dvryAmt;
        row[11] = "1.2";
        row[12] = "20";
        row[13] = "1";
        row[14] = order.ordTodayNo;
        row[16] = order.cuTel;
        row[17] = "1001";
        row[21] = "01";
        row[22] = order.stCode;
        row[25] = order.endDate;
        row[26] = order.cancelDate;
        row[27] = store[1];
        row[28] = courier == null ? "" : courier.brCode;
        row[29] = courier == null ? "" : courier.wkName;
        row[32] = "D01";
        row[34] = order.cthDate;
        row[37] = courier == null ? "" : courier.dvryTypeCd;
        row[39] = "D01";
        row[40] = courier == null ? "" : courier.stCode;
        row[43] = store[0];
        row[51] = order.wkCode;
        row[60] = courier == null ? "" : courier.wkTel;
        row[64] = order.eaAddr;
        row[67] = HD_CODE;
        return row;
    }

    // Worker row: WkMemberDB's 29 columns (wkCode .. connectYn).
    private static String[] workerRow(Courier courier) {
        int cth = 0;
        int pickup = 0;
        int end = 0;
        String today = day(0);
        for (Order order : orders.values()) {
            if (!courier.wkCode.equals(order.wkCode) || !order.day().equals(today)) {
                continue;
            }
            if ("3001".equals(order.status)) {
                cth++;
            } else if ("3003".equals(order.status) || "3004".equals(order.status)) {
                pickup++;
            } else if ("4001".equals(order.status)) {
                end++;
            }
        }
        return new String[]{courier.wkCode, HD_CODE, courier.brCode, courier.stCode, MapProcedures.attendCode(courier.wkCode), "1",
                "0", "0", now(), courier.latY, courier.lngX, courier.wkName, "", courier.wkTel, courier.wkTel,
                "Y", "0", "3", String.valueOf(courier.gradeCnt), String.valueOf(courier.gradeSum), "3000", "5000",
                "0", "10", "Y", String.valueOf(cth), String.valueOf(pickup), String.valueOf(end), "Y"};
    }

    // ---- 내부

    private static Order add(String ordNo, int serviceType, String ordTodayNo, String ordDate, String status,
                             String stCode, String wkCode, String cuTel, String eaAddr, String amount,
                             String dvryAmt, String grpName) {
        Order order = new Order(ordNo, serviceType, ordTodayNo, ordDate + "00", status, stCode, wkCode, cuTel,
                eaAddr, amount, dvryAmt, grpName);
        orders.put(ordNo, order);
        return order;
    }

    private static void finished(Order order, int minutes) {
        order.endDate = plusMinutes(order.ordDate, minutes);
    }

    private static void cancelled(Order order, int minutes) {
        order.cancelDate = plusMinutes(order.ordDate, minutes);
    }

    private static boolean ownedBy(Order order, String userId) {
        List<String> owners = codes(userId);
        return owners.isEmpty() || owners.contains(order.stCode) || owners.contains(stores.get(order.stCode)[1]);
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

    // yyyyMMdd of today plus offset days
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(calendar.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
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
}
