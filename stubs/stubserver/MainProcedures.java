package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in server part: the main screen's live data. The branch's orders of the day (A1, A3 and
 * A3 hub) with the changes since a sync cursor, the order change stamp, the delivery groups with
 * their counts, and the delivery share items.
 * <p>
 * The orders, couriers and delivery groups are those of OrderProcedures (branch B001, head office
 * H001, delivery group D01, stores ST001/ST002, couriers W001/W002, dated from today in the statuses
 * of every board tab): a change made through the order detail, the map or the hooks here raises its
 * change number, so the next sync sends the changed order and the next CMM2 answer tells the app
 * that something changed.
 * Sync cursor (OUT_VAL of CMM1/3/4/5): yyyyMMddHHmmss of the answer followed by the change number
 * in six digits; an empty or unreadable cursor asks for everything.
 */
public final class MainProcedures {

    static final String BR_CODE = "B001";
    static final String DVRY_TYPE_CD = "D01";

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

    /**
     * Changes an order's status as the dispatch floor would: 3001/3003 take a courier (W001 when
     * none), 4001 ends and 4002 cancels the order now. Returns false for an unknown order.
     */
    public static boolean setOrderStatus(String ordNo, String status) {
        return OrderProcedures.setOrderStatus(ordNo, status);
    }

    /**
     * A new order of the day for the store (service type 1, 3 or 31) in the given status; returns
     * its number.
     */
    public static String addOrder(int serviceType, String status, String stCode) {
        return OrderProcedures.addOrder(serviceType, status, stCode);
    }

    /** The current status of a board order, or null. */
    public static String orderStatus(String ordNo) {
        return OrderProcedures.orderStatus(ordNo);
    }

    /** The courier code of a board order ("" when none), or null for an unknown order. */
    public static String orderCourier(String ordNo) {
        for (String[] row : allRows()) {
            if (row[0].equals(ordNo)) {
                return row[WK_CODE];
            }
        }
        return null;
    }

    /**
     * How many orders the courier is delivering now (3001/3003), or -1 for an unknown courier.
     */
    public static int activeOrders(String wkCode) {
        if (OrderProcedures.courier(wkCode) == null) {
            return -1;
        }
        int count = 0;
        for (String[] row : allRows()) {
            if (wkCode.equals(row[WK_CODE]) && ("3001".equals(row[STATUS]) || "3003".equals(row[STATUS]))) {
                count++;
            }
        }
        return count;
    }

    // 게시판 행 (OrderDeliveryDB C_n) 의 상태, 배송원 열
    private static final int STATUS = 3;
    private static final int DVRY_TYPE = 32;
    private static final int WK_CODE = 51;

    // every order of the day of the branch, as board rows
    private static List<String[]> allRows() {
        List<String[]> rows = new ArrayList<>();
        for (int serviceType : new int[]{1, 3, 31}) {
            rows.addAll(OrderProcedures.boardRows(serviceType, BR_CODE, -1));
        }
        return rows;
    }

    // CMM1 (A1), CMM3 (A3), CMM4 (A3 hub), text rows: userId, hdCode, brCode, dvryTypeCd, syncDate →
    // the branch's orders of the service changed since syncDate (every order of the day when it is
    // empty), as order rows; OUT_VAL the next cursor.
    private static StubReply orderSync(StubRequest request, int serviceType) {
        String brCode = request.field(2);
        if (request.field(0).isEmpty()) {
            return StubReply.error("로그인 정보가 없습니다.");
        }
        StubReply reply = StubReply.ok().textRows().value(cursor());
        if (!brCode.isEmpty() && !BR_CODE.equals(brCode)) {
            return reply;
        }
        for (String[] row : OrderProcedures.boardRows(serviceType, BR_CODE, cursorVersion(request.field(4)))) {
            reply.addRow(1, row);
        }
        return reply;
    }

    // CMM2: userId, brCode, stamp → OUT_VAL the branch's current change number
    private static StubReply changeStamp(StubRequest request) {
        if (request.field(0).isEmpty()) {
            return StubReply.error("로그인 정보가 없습니다.");
        }
        return StubReply.ok().value(String.valueOf(OrderProcedures.version()));
    }

    // CMM5 (text rows): userId, dvryTypeCd list ("," joined), syncDate → the delivery groups asked
    // for and those their stores can order through (SY01_07_V01 offers a store every group but its
    // own), as 37 columns of DvryGroupDB with counts from the orders, when anything changed since
    // syncDate; OUT_ROW2 "group interval│message interval│" in seconds; OUT_VAL the next cursor.
    private static StubReply deliveryGroups(StubRequest request) {
        long since = cursorVersion(request.field(2));
        StubReply reply = StubReply.ok().textRows().value(cursor());
        reply.addRow(2, "10", "30");
        if (since >= OrderProcedures.version() && !request.field(2).isEmpty()) {
            return reply;
        }
        List<String> asked = Arrays.asList(request.field(1).split(","));
        List<String[]> groups = OrderProcedures.deliveryGroups();
        if (groups.stream().anyMatch(group -> asked.contains(group[0]))) {
            for (String[] group : groups) {
                reply.addRow(1, groupRow(group));
            }
        }
        return reply;
    }

    // AAD1 / SY01_06_V02: userTypeCd, hdCode, brCode, "", "", dvryTypeCd → share items (C_0 share
    // flag "1"/"0", C_1 store code, C_2 delivery group, C_3 share time in minutes)
    private static StubReply shareItems(StubRequest request) {
        StubReply reply = StubReply.ok();
        if (!DVRY_TYPE_CD.equals(request.field(5))) {
            return reply;
        }
        reply.addRow(1, "1", "ST001", DVRY_TYPE_CD, "0");
        reply.addRow(1, "0", "ST002", DVRY_TYPE_CD, "5");
        return reply;
    }

    // group: dvryTypeCd, name, mngBrCode, mng1Fee, mng2Fee, exYn, exCharge, exSTime, exETime, brTel
    private static String[] groupRow(String[] group) {
        int request = 0;
        int assign = 0;
        int depart = 0;
        for (String[] order : allRows()) {
            if (!group[0].equals(order[DVRY_TYPE])) {
                continue;
            }
            switch (order[STATUS]) {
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
        row[0] = group[0];
        row[1] = group[5];          // 할증
        row[2] = group[6];
        row[3] = group[7];
        row[4] = group[8];
        row[5] = "1";               // 배차 (시간 제한)
        row[6] = String.valueOf(assign);
        row[7] = String.valueOf(depart);
        row[8] = String.valueOf(OrderProcedures.attendingCouriers(group[0]));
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

    /** The change number in a cursor, or -1 (everything) for an empty or unreadable one. */
    private static long cursorVersion(String cursor) {
        if (cursor == null || cursor.length() <= 14 || !cursor.matches("[0-9]+")) {
            return -1;
        }
        return Long.parseLong(cursor.substring(14));
    }

    private static String cursor() {
        return now() + String.format("%06d", OrderProcedures.version());
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
    }
}
