package stubserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server part: what the courier control screens send themselves. Dispatching an order to
 * a courier (the map's allocation list and the allocation dialog) changes the order in the board's
 * order store (MainProcedures), so the next order sync shows it under that courier; a forced clock
 * out changes the courier's attendance, kept here.
 * <p>
 * The couriers and their positions come from the courier list (SWK2) and courier info (CMM6) parts;
 * the orders with store and customer positions from MainProcedures (branch B001).
 */
public final class MapProcedures {

    // 배차할 수 있는 주문 상태: 대기, 요청, 요청(접수), 배차(다른 배송원으로 재배차)
    private static final List<String> ALLOCATABLE = Arrays.asList("1002", "2001", "2002", "3001");
    // 이보다 많이 운행 중인 배송원에게는 확인을 받고 배차한다 (OUT_CODE "5")
    private static final int CONFIRM_ACTIVE_ORDERS = 3;

    // 근무 상태: wkCode → 0001 출근, 0002 퇴근, 0003 휴식 (없으면 출근)
    private static final Map<String, String> attendance = new HashMap<>();

    private MapProcedures() {
    }

    static void register(StubServer server) {
        server.register("AAD1", "ST01_09_V01", MapProcedures::dispatch);
        server.register("AAD1", "A301_05_V01", MapProcedures::dispatch);
        server.register("AAD1", "ST05_55_V01", MapProcedures::attend);
    }

    /** Every courier back at work. */
    public static synchronized void reset() {
        attendance.clear();
    }

    /** The courier's attendance code (0001 at work, 0002 off, 0003 on a break). */
    public static synchronized String attendCode(String wkCode) {
        String code = attendance.get(wkCode);
        return code == null ? "0001" : code;
    }

    // AAD1 / ST01_09_V01 (A1), A301_05_V01 (A3): ordNo, wkCode, assignType, userId → header.
    // assignType "1" asks for a confirmation (OUT_CODE "5") when the courier is busy; "2" assigns.
    private static synchronized StubReply dispatch(StubRequest request) {
        String ordNo = request.field(0);
        String wkCode = request.field(1);
        String assignType = request.field(2);
        String status = MainProcedures.orderStatus(ordNo);
        if (status == null) {
            return StubReply.error("주문 정보가 없습니다.");
        }
        int active = MainProcedures.activeOrders(wkCode);
        if (active < 0) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        if (!"0001".equals(attendCode(wkCode))) {
            return StubReply.error("근무 중인 배송원이 아닙니다.");
        }
        if (!ALLOCATABLE.contains(status)) {
            return StubReply.error("배차할 수 없는 주문입니다.");
        }
        if (!"2".equals(assignType) && active >= CONFIRM_ACTIVE_ORDERS) {
            return StubReply.error("5", "배송원이 " + active + "건 운행 중입니다. 배차하시겠습니까?");
        }
        String wkName = MainProcedures.assignOrder(ordNo, wkCode);
        DialogProcedures.recordHistory(ordNo, "3001", request.field(3), "5", "배차", "", wkName);
        return StubReply.ok().message("배차되었습니다.");
    }

    // AAD1 / ST05_55_V01: wkCode, attendCd (0001/0002/0003), latY, lngX → header
    private static synchronized StubReply attend(StubRequest request) {
        String wkCode = request.field(0);
        String code = request.field(1);
        if (MainProcedures.activeOrders(wkCode) < 0) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        if (!Arrays.asList("0001", "0002", "0003").contains(code)) {
            return StubReply.error("근무 상태가 올바르지 않습니다.");
        }
        attendance.put(wkCode, code);
        return StubReply.ok().message("0002".equals(code) ? "퇴근 처리되었습니다." : "근무 상태가 바뀌었습니다.");
    }
}
