package stubserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server part: the couriers' attendance. A forced clock out (the courier menu) changes it;
 * the courier lists (ST05_01_V01, SWK2) show it, and dispatching an order (OrderProcedures'
 * ST01_09_V01 / A301_05_V01, for the allocation list and dialog) refuses a courier who is not at work.
 * <p>
 * The couriers are OrderProcedures' (the one order store, which also counts their orders).
 */
public final class MapProcedures {

    // 근무 상태: wkCode → 0001 출근, 0002 퇴근, 0003 휴식 (없으면 출근)
    private static final Map<String, String> attendance = new HashMap<>();

    private MapProcedures() {
    }

    static void register(StubServer server) {
        server.register("AAD1", "ST05_55_V01", MapProcedures::attend);
    }

    /** Every courier back at work. */
    public static synchronized void reset() {
        attendance.clear();
    }

    /** Sets the courier's attendance as the courier's own app would (0001 at work, 0002 off, 0003 on a break). */
    public static synchronized void setAttendCode(String wkCode, String code) {
        attendance.put(wkCode, code);
    }

    /** The courier's attendance code (0001 at work, 0002 off, 0003 on a break). */
    public static synchronized String attendCode(String wkCode) {
        String code = attendance.get(wkCode);
        return code == null ? "0001" : code;
    }

    // AAD1 / ST05_55_V01: wkCode, attendCd (0001/0002/0003), latY, lngX → header. Not under this
    // class's lock while it asks the order store, which asks the attendance under its own.
    private static StubReply attend(StubRequest request) {
        String wkCode = request.field(0);
        String code = request.field(1);
        if (MainProcedures.activeOrders(wkCode) < 0) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        if (!Arrays.asList("0001", "0002", "0003").contains(code)) {
            return StubReply.error("근무 상태가 올바르지 않습니다.");
        }
        setAttendCode(wkCode, code);
        return StubReply.ok().message("0002".equals(code) ? "퇴근 처리되었습니다." : "근무 상태가 바뀌었습니다.");
    }
}
