package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server part: what the order dialogs send themselves (the order change history, the VAN
 * terminals of a store, an added payment order, the address words of a store, a courier's
 * connection state) and the address search service on HTTP (config ADDR_SEARCH).
 * <p>
 * Data lives in memory here. Order status changes made by other parts of the stand-in show in the
 * history once they call recordHistory; added payment orders are known by parentOrderOf, and
 * OrderProcedures' payment procedures record their payments on that order.
 */
public final class DialogProcedures {

    // 주문 변경 이력: ordNo → (modDate, ordStatusCd, modUserId, modUserType, modMemo, userTel, cthWkName)
    private static final Map<String, List<String[]>> histories = new HashMap<>();
    // 가맹점 밴(VAN) 단말기: stCode → (vanTypeCd, vanTmnId, bizNum, bizName, bizOwner, bizAddr, stTel, vanPwd)
    private static final Map<String, List<String[]>> vanTerminals = new HashMap<>();
    // 추가결제 주문: addOrdNo → (parentOrdNo, stCode, payType, amount, userId)
    private static final Map<String, String[]> addOrders = new HashMap<>();
    private static final Map<String, Integer> addOrderCounts = new HashMap<>();
    // 가맹점 주소 단어: stCode → groups (id, key, label, group, order) / words (17 columns + seq)
    private static final Map<String, List<String[]>> wordGroups = new HashMap<>();
    private static final Map<String, List<String[]>> words = new HashMap<>();
    // 접속 중인 배송원
    private static final Set<String> connectedWorkers = new HashSet<>();
    // 주소 검색(ADDR_SEARCH) 주소록: schType, sido, sigungu, dong, jibunAddr, roadAddr, hDong, roadName,
    // buildingName, mainAddrNo, subAddrNo, mainBuildingNo, subBuildingNo, locationX, locationY
    private static final List<String[]> addressBook = new ArrayList<>();

    static {
        // 배송원 W001은 앱 접속 중, W002는 미접속
        connectedWorkers.add("W001");

        vanTerminals.put("ST001", new ArrayList<>(Collections.singletonList(new String[]{
                "01", "TM0010001", "1208100001", "콜라트라 역삼점", "최가게", "서울특별시 강남구 테헤란로 129", "0215551001", "0001"})));
        vanTerminals.put("ST002", new ArrayList<>(Collections.singletonList(new String[]{
                "02", "TM0020001", "1208100002", "콜라트라 논현점", "정가게", "서울특별시 강남구 학동로 101", "0215551002", "0002"})));

        wordGroups.put("ST001", new ArrayList<>(List.of(
                new String[]{"1", "apt", "아파트", "ADDR", "1"},
                new String[]{"2", "office", "오피스텔", "ADDR", "2"},
                new String[]{"3", "shop", "상가", "ADDR", "3"})));
        words.put("ST001", new ArrayList<>(List.of(
                word("1", "역삼푸른아파트", "apt", "강남구", "역삼동", "712-3", "논현로85길", "20", "역삼1동", "37.4992", "127.0335"),
                word("2", "테헤란오피스텔", "office", "강남구", "역삼동", "825-7", "테헤란로", "129", "역삼1동", "37.4995", "127.0305"),
                word("3", "강남역지하상가", "keyword", "강남구", "역삼동", "858", "", "", "역삼1동", "37.4980", "127.0280"),
                word("4", "서초래미안아파트", "apt", "서초구", "서초동", "1330-5", "서초대로77길", "41", "서초4동", "37.4950", "127.0240"),
                word("5", "논현빌딩", "address", "강남구", "논현동", "200-1", "학동로", "101", "논현1동", "37.5110", "127.0290"),
                word("6", "역삼중앙상가", "shop", "강남구", "역삼동", "736-1", "논현로", "508", "역삼2동", "37.5003", "127.0360"))));
        wordGroups.put("ST002", wordGroups.get("ST001"));
        words.put("ST002", words.get("ST001"));

        addressBook.add(new String[]{"A", "서울특별시", "강남구", "역삼동", "서울특별시 강남구 역삼동 712-3", "서울특별시 강남구 논현로85길 20",
                "역삼1동", "논현로85길", "역삼푸른아파트", "712", "3", "20", "", "127.0335", "37.4992"});
        addressBook.add(new String[]{"A", "서울특별시", "강남구", "역삼동", "서울특별시 강남구 역삼동 825-7", "서울특별시 강남구 테헤란로 129",
                "역삼1동", "테헤란로", "테헤란오피스텔", "825", "7", "129", "", "127.0305", "37.4995"});
        addressBook.add(new String[]{"A", "서울특별시", "강남구", "역삼동", "서울특별시 강남구 역삼동 858", "서울특별시 강남구 강남대로 지하 396",
                "역삼1동", "강남대로", "강남역지하상가", "858", "", "396", "", "127.0280", "37.4980"});
        addressBook.add(new String[]{"A", "서울특별시", "서초구", "서초동", "서울특별시 서초구 서초동 1330-5", "서울특별시 서초구 서초대로77길 41",
                "서초4동", "서초대로77길", "서초래미안아파트", "1330", "5", "41", "", "127.0240", "37.4950"});
        addressBook.add(new String[]{"A", "서울특별시", "강남구", "논현동", "서울특별시 강남구 논현동 200-1", "서울특별시 강남구 학동로 101",
                "논현1동", "학동로", "논현빌딩", "200", "1", "101", "", "127.0290", "37.5110"});
        addressBook.add(new String[]{"A", "경기도", "성남시 분당구", "정자동", "경기도 성남시 분당구 정자동 178-1", "경기도 성남시 분당구 불정로 6",
                "정자1동", "불정로", "분당정자타워", "178", "1", "6", "", "127.1052", "37.3595"});
        addressBook.add(new String[]{"K", "서울특별시", "강남구", "역삼동", "서울특별시 강남구 역삼동 858", "서울특별시 강남구 강남대로 지하 396",
                "역삼1동", "강남대로", "강남역지하상가", "858", "", "396", "", "127.0280", "37.4980"});
        addressBook.add(new String[]{"K", "서울특별시", "강남구", "역삼동", "서울특별시 강남구 역삼동 736-1", "서울특별시 강남구 논현로 508",
                "역삼2동", "논현로", "역삼공원 카페거리", "736", "1", "508", "", "127.0360", "37.5003"});
    }

    private DialogProcedures() {
    }

    static void register(StubServer server) {
        server.register("AAD1", "ST01_30_V01", DialogProcedures::history);
        server.register("AAD1", "A301_14_V01", DialogProcedures::history);
        server.register("AAD1", "ST01_13_V02", DialogProcedures::vanList);
        server.register("AAD1", "ST01_19_V01", DialogProcedures::addOrder);
        server.register("AAD1", "ST09_01_V01", DialogProcedures::addressWords);
        server.register("SWK3", "", DialogProcedures::workerConnection);
        server.getHttp().register(ConfigProcedures.ADDR_SEARCH_PATH, exchange -> addressSearch(server.getHttp(), exchange));
    }

    /**
     * Adds a line to an order's change history (userType C customer, W courier, 1 counsellor,
     * 3 store, 5 branch, 7 partner head office, 9 system).
     */
    public static synchronized void recordHistory(String ordNo, String ordStatusCd, String userId, String userType,
                                                  String memo, String userTel, String wkName) {
        histories.computeIfAbsent(ordNo, key -> new ArrayList<>()).add(new String[]{
                now(), ordStatusCd, userId, userType, memo, userTel, wkName});
    }

    /** The order an added payment order belongs to, or null when ordNo is not one. */
    public static synchronized String parentOrderOf(String ordNo) {
        String[] order = addOrders.get(ordNo);
        return order == null ? null : order[0];
    }

    /** Whether the courier's app is connected, as SWK3 answers it (the courier lists show it too). */
    static synchronized boolean isWorkerConnected(String wkCode) {
        return connectedWorkers.contains(wkCode);
    }

    // AAD1 / ST01_30_V01 (A301_14_V01 배송): ordNo, userId → the order's history, oldest first
    private static synchronized StubReply history(StubRequest request) {
        String ordNo = request.field(0);
        if (ordNo.isEmpty() || request.field(1).isEmpty()) {
            return StubReply.error("주문번호와 사용자 정보가 필요합니다.");
        }
        StubReply reply = StubReply.ok();
        for (String[] line : histories.getOrDefault(ordNo, Collections.emptyList())) {
            reply.addRow(1, line);
        }
        return reply;
    }

    // AAD1 / ST01_13_V02: ordStCode → the store's VAN terminals
    private static synchronized StubReply vanList(StubRequest request) {
        StubReply reply = StubReply.ok();
        for (String[] terminal : vanTerminals.getOrDefault(request.field(0), Collections.emptyList())) {
            reply.addRow(1, terminal);
        }
        return reply;
    }

    // AAD1 / ST01_19_V01: ordNo, userId, ordStCode, payType (1001 현금 / 1002 카드), amount, userType →
    // a new added order; one row per VAN terminal of the store (ordNo, the terminal's 8 columns)
    private static synchronized StubReply addOrder(StubRequest request) {
        String parent = request.field(0);
        String stCode = request.field(2);
        String payType = request.field(3);
        String amount = request.field(4);
        if (parent.isEmpty() || stCode.isEmpty()) {
            return StubReply.error("주문 정보가 없습니다.");
        }
        if (!"1001".equals(payType) && !"1002".equals(payType)) {
            return StubReply.error("결제 방법을 선택해 주세요.");
        }
        if (!amount.matches("[0-9]{1,7}") || Long.parseLong(amount) <= 0) {
            return StubReply.error("결제 금액이 올바르지 않습니다.");
        }
        List<String[]> terminals = vanTerminals.getOrDefault(stCode, Collections.emptyList());
        if ("1002".equals(payType) && terminals.isEmpty()) {
            return StubReply.error("결제 가능한 밴사 정보가 없습니다.");
        }

        int count = addOrderCounts.merge(parent, 1, Integer::sum);
        String ordNo = parent + "-" + count;
        addOrders.put(ordNo, new String[]{parent, stCode, payType, amount, request.field(1)});
        // The app sends "5" from a partner head office account and "4" otherwise (a branch manager).
        recordHistory(ordNo, "1001", request.field(1), "5".equals(request.field(5)) ? "7" : "5",
                "추가결제 " + amount + "원 (" + ("1002".equals(payType) ? "카드" : "현금") + ", 원주문 " + parent + ")", "", "");

        StubReply reply = StubReply.ok();
        if (terminals.isEmpty()) {
            reply.addRow(1, ordNo, "", "", "", "", "", "", "", "");
        }
        for (String[] terminal : terminals) {
            String[] row = new String[9];
            row[0] = ordNo;
            System.arraycopy(terminal, 0, row, 1, 8);
            reply.addRow(1, row);
        }
        return reply;
    }

    // AAD1 / ST09_01_V01 (RET_TYPE "1"): stCode, grpNo, addrNo → groups after grpNo (row 1, 5 columns) and
    // address words after addrNo (row 2, 17 columns)
    private static synchronized StubReply addressWords(StubRequest request) {
        String stCode = request.field(0);
        if (stCode.isEmpty()) {
            return StubReply.error("가맹점 정보가 없습니다.");
        }
        int groupNo = parseInt(request.field(1));
        int addrNo = parseInt(request.field(2));
        StubReply reply = StubReply.ok().textRows();
        for (String[] group : wordGroups.getOrDefault(stCode, Collections.emptyList())) {
            if (parseInt(group[0]) > groupNo) {
                reply.addRow(1, group);
            }
        }
        for (String[] word : words.getOrDefault(stCode, Collections.emptyList())) {
            if (parseInt(word[17]) > addrNo) {
                String[] columns = new String[17];
                System.arraycopy(word, 0, columns, 0, 17);
                reply.addRow(2, columns);
            }
        }
        return reply;
    }

    // SWK3: userId, "W", wkCode → C_0 connectYn
    private static synchronized StubReply workerConnection(StubRequest request) {
        if (request.field(0).isEmpty() || request.field(2).isEmpty()) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        return StubReply.ok().addRow(1, isWorkerConnected(request.field(2)) ? "Y" : "N");
    }

    // HTTP ADDR_SEARCH: form addrType (A 주소 / K 키워드), addr, rx (경도), ry (위도), radius (m), page,
    // pagesize → ResKakaoLocation JSON {RETURN_CODE, RETURN_MESSAGE, OUT_ROW1: [{C_0..C_14}]}
    private static void addressSearch(HttpStub http, HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String type = form.getOrDefault("addrType", "A");
        String[] tokens = form.getOrDefault("addr", "").trim().split("\\s+");
        double x = parseDouble(form.get("rx"));
        double y = parseDouble(form.get("ry"));
        int radius = parseInt(form.get("radius"));
        int page = Math.max(1, parseInt(form.get("page")));
        int pageSize = Math.max(1, parseInt(form.get("pagesize")));

        JsonObject reply = new JsonObject();
        JsonArray rows = new JsonArray();
        if (tokens.length == 0 || tokens[0].isEmpty()) {
            reply.addProperty("RETURN_CODE", "0");
            reply.addProperty("RETURN_MESSAGE", "검색어가 없습니다.");
            reply.add("OUT_ROW1", rows);
            http.sendJson(exchange, 200, reply);
            return;
        }

        List<String[]> found = new ArrayList<>();
        synchronized (DialogProcedures.class) {
            for (String[] entry : addressBook) {
                if (!entry[0].equals(type)) {
                    continue;
                }
                String text = entry[4] + " " + entry[5] + " " + entry[8];
                boolean all = true;
                for (String token : tokens) {
                    all &= text.contains(token);
                }
                boolean near = radius <= 0 || (x == 0 && y == 0)
                        || distanceMeters(y, x, parseDouble(entry[14]), parseDouble(entry[13])) <= radius;
                if (all && near) {
                    found.add(entry);
                }
            }
        }
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            JsonObject row = new JsonObject();
            String[] entry = found.get(i);
            for (int c = 0; c < entry.length; c++) {
                row.addProperty("C_" + c, entry[c]);
            }
            rows.add(row);
        }
        reply.addProperty("RETURN_CODE", "1");
        reply.addProperty("RETURN_MESSAGE", "");
        reply.add("OUT_ROW1", rows);
        http.sendJson(exchange, 200, reply);
    }

    // word, type ("address", "keyword" or the key of the store's word group), schType, spare3, sido, sigungu,
    // dong, jibunAddr, roadAddr, hDong, roadName, buildingName, mainAddrNo, mainBuildingNo, locationY, locationX,
    // distance (m from the branch), seq
    private static String[] word(String seq, String word, String type, String sigungu, String dong,
                                 String jibunNo, String roadName, String buildingNo, String hDong, String lat, String lng) {
        String sido = "서울특별시";
        String road = roadName.isEmpty() ? "" : sido + " " + sigungu + " " + roadName + " " + buildingNo;
        long distance = Math.round(distanceMeters(37.4979, 127.0276, Double.parseDouble(lat), Double.parseDouble(lng)));
        return new String[]{word, type, "keyword".equals(type) ? "K" : "A", "", sido, sigungu, dong,
                sido + " " + sigungu + " " + dong + " " + jibunNo, road, hDong, roadName, word, jibunNo, buildingNo,
                lat, lng, String.valueOf(distance), seq};
    }

    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
