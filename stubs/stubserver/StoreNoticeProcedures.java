package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server part: stores, courier restrictions, the notice board and real-time messages.
 * Data lives in memory here and changes with the requests: a restriction set or cleared shows in
 * the list and the log, a written notice shows on the board and a deleted one leaves it, a sent
 * message reaches the branch, store or courier it was sent to (a user asking for messages gets those
 * sent to its branch or head office, or to itself).
 */
public final class StoreNoticeProcedures {

    // 가맹점: stCode, stName, stTel, cashSt, multyType, dataStatus, stLatY, stLngX, readyTime, dvryTypeCd,
    // brMasterYn, userId, authTel, shopType, stAppAddr, brCode, stNameFilter (StDB columns)
    private static final Map<String, String[]> stores = new LinkedHashMap<>();

    /** One store/courier restriction and its log. */
    private static final class Restriction {
        final String stCode;
        final String wkCode;
        String stName;
        String wkName;
        String brCode;
        String status = "0";
        int warnCount;
        int restrictCount;
        String modDate = "";
        // logNo, logDate, putUserId, rstrType, rstrMemo
        final List<String[]> log = new ArrayList<>();

        Restriction(String stCode, String wkCode) {
            this.stCode = stCode;
            this.wkCode = wkCode;
        }
    }

    private static final Map<String, Restriction> restrictions = new LinkedHashMap<>();
    private static int restrictionLogSeq;

    /** One notice of the board (ResNoticeDetail columns plus its type and the writer). */
    private static final class Notice {
        int seqNo;
        String type;          // 1 플랫폼, 2 총판, 3 배송원
        String title;
        String body;
        String putDate;
        String putGrpCode;
        String putGrpName;
        String brCode;
        String stCode;
        String dvryTypeCd;
        String topYn;
        String targetGubun;
        String imgFile1;
        String writerId;

        String[] detailRow() {
            return new String[]{String.valueOf(seqNo), title, body, putDate, putGrpCode, putGrpName, brCode, stCode,
                    dvryTypeCd, topYn, targetGubun, imgFile1, "", ""};
        }
    }

    private static final List<Notice> notices = new ArrayList<>();
    private static int noticeSeq;

    /** 사용자 → 소속 총판 (목록 요청에서 알게 된 것). */
    private static final Map<String, String> userBranches = new HashMap<>();

    // 실시간 메세지: RealMessageDB columns (msgNo .. rcvDeviceType, 31 columns)
    private static final List<String[]> messages = new ArrayList<>();
    private static long messageSeq;
    // 받은 답장: msgNo, action, msgTypeCd, conSeqNo, subject, message, grpType, grpCode, userId, deviceId, deviceType,
    // sndGrpId, sndDeviceId, sndDeviceType, sndGrpType, sndGrpCode
    private static final List<String[]> replies = new ArrayList<>();

    static {
        reset();
    }

    private StoreNoticeProcedures() {
    }

    static void register(StubServer server) {
        server.register("AAD1", "ST06_03_V03", StoreNoticeProcedures::storeList);
        server.register("AAD1", "ST06_09_V01", StoreNoticeProcedures::dvryGroupStores);
        server.register("AAD1", "ST10_01_V01", StoreNoticeProcedures::restrictionList);
        server.register("AAD1", "ST10_02_V01", StoreNoticeProcedures::restrictionLog);
        server.register("AAD1", "ST10_03_V01", StoreNoticeProcedures::restrictionSave);
        server.register("AAD1", "ST08_18_V01", StoreNoticeProcedures::noticeList);
        server.register("AAD1", "ST08_19_V01", StoreNoticeProcedures::noticeDetail);
        server.register("AAD1", "ST08_20_V02", StoreNoticeProcedures::noticeInsert);
        server.register("AAD1", "ST08_21_V02", StoreNoticeProcedures::noticeUpdate);
        server.register("MSG2", "MG00_01_V01", StoreNoticeProcedures::messageList);
        server.register("MSG2", "MG00_02_V01", StoreNoticeProcedures::messageReply);
        server.register("MSG2", "MG00_03_V01", StoreNoticeProcedures::messageSend);
    }

    /** Back to the starting data. */
    public static synchronized void reset() {
        stores.clear();
        addStore("ST001", "강남치킨", "0211112222", "B001", "37.4995", "127.0305", "서울특별시 강남구 테헤란로 129");
        addStore("ST002", "역삼피자", "0233334444", "B001", "37.5003", "127.0360", "서울특별시 강남구 논현로 508");
        addStore("ST003", "서초분식", "0244445555", "B002", "37.4837", "127.0324", "서울특별시 서초구 서초대로77길 41");

        restrictions.clear();
        restrictionLogSeq = 0;
        Restriction seeded = restriction("ST001", "W001");
        seeded.stName = "강남치킨";
        seeded.wkName = "최배송";
        seeded.brCode = "B001";
        applyRestriction(seeded, "1", "배송 지연 반복", "manager", "20240301093000");

        notices.clear();
        noticeSeq = 0;
        addNotice("1", "앱 업데이트 안내", "새 버전이 배포되었습니다.\n업데이트 후 이용해 주세요.", "H001", "콜라트라본사", "", "", "Y", "20240301090000", "");
        addNotice("1", "설 연휴 운영 안내", "연휴 기간에도 정상 운영합니다.", "H001", "콜라트라본사", "", "", "N", "20240205090000", "");
        addNotice("2", "강남지사 배송 구역 변경", "3월부터 역삼2동이 강남지사 구역에 포함됩니다.", "B001", "강남지사", "B001", "", "N", "20240228180000", "manager");
        addNotice("3", "우천 시 안전운행", "비 오는 날에는 안전운행 해주세요.", "B001", "강남지사", "B001", "", "N", "20240227100000", "manager");

        userBranches.clear();
        userBranches.put("manager", "B001");

        messages.clear();
        replies.clear();
        messageSeq = 0;
    }

    // ---- stores ----

    private static void addStore(String stCode, String stName, String stTel, String brCode, String latY, String lngX, String addr) {
        stores.put(stCode, new String[]{stCode, stName, stTel, "0", "N", "1", latY, lngX, "20", "D01", "N", "",
                "", "1", addr, brCode, stName});
    }

    /** A new store of the branch (the store registration page); returns its code. */
    static synchronized String registerStore(String brCode, String stName, String stTel, String dvryTypeCd) {
        String stCode = String.format("ST%03d", stores.size() + 1);
        while (stores.containsKey(stCode)) {
            stCode = String.format("ST%03d", Integer.parseInt(stCode.substring(2)) + 1);
        }
        addStore(stCode, stName, stTel.replaceAll("[^0-9]", ""), brCode, "", "", "");
        if (!dvryTypeCd.isEmpty()) {
            stores.get(stCode)[9] = dvryTypeCd;
        }
        return stCode;
    }

    /** A store's name, or "" (for other parts of the stand-in). */
    public static synchronized String storeName(String stCode) {
        String[] store = stores.get(stCode);
        return store == null ? "" : store[1];
    }

    /** The stores of the given branches, in code order. */
    static synchronized List<String[]> storesOf(String brCodes) {
        List<String> codes = split(brCodes);
        List<String[]> found = new ArrayList<>();
        for (String[] store : stores.values()) {
            if (codes.contains(store[15])) {
                found.add(store);
            }
        }
        return found;
    }

    static synchronized String[] store(String stCode) {
        return stores.get(stCode);
    }

    // AAD1 / ST06_03_V03: brCode ("," for several), stCode, stName, dvryTypeCd, "A" all | else only in use
    private static synchronized StubReply storeList(StubRequest request) {
        if (request.field(0).isEmpty()) {
            return StubReply.error("총판 코드가 없습니다.");
        }
        StubReply reply = StubReply.ok();
        for (String[] store : storesOf(request.field(0))) {
            if (!request.field(1).isEmpty() && !request.field(1).equals(store[0])) {
                continue;
            }
            if (!request.field(2).isEmpty() && !store[1].contains(request.field(2))) {
                continue;
            }
            if (!request.field(3).isEmpty() && !request.field(3).equals(store[9])) {
                continue;
            }
            if (!"A".equals(request.field(4)) && !"1".equals(store[5])) {
                continue;
            }
            // cashSt: the store's pay balance (PayProcedures keeps it)
            String[] row = store.clone();
            row[3] = String.valueOf(Math.max(PayProcedures.balanceOf(store[0]), 0));
            reply.addRow(1, row);
        }
        return reply;
    }

    // AAD1 / ST06_09_V01: brCode, "", "", "" → the stores of the branch's delivery group (stCode, stName)
    private static synchronized StubReply dvryGroupStores(StubRequest request) {
        StubReply reply = StubReply.ok();
        for (String[] store : storesOf(request.field(0))) {
            reply.addRow(1, store[0], store[1]);
        }
        return reply;
    }

    // ---- restrictions ----

    private static Restriction restriction(String stCode, String wkCode) {
        return restrictions.computeIfAbsent(stCode + "/" + wkCode, key -> new Restriction(stCode, wkCode));
    }

    private static void applyRestriction(Restriction restriction, String type, String memo, String userId, String date) {
        restriction.status = type;
        if ("1".equals(type)) {
            restriction.restrictCount++;
        }
        restriction.modDate = date;
        restriction.log.add(0, new String[]{String.valueOf(++restrictionLogSeq), date, userId, type, memo});
    }

    /** The status of the restriction between a store and a courier ("1" set, "0" cleared), or null if never set. */
    public static synchronized String restrictionStatus(String stCode, String wkCode) {
        Restriction r = restrictions.get(stCode + "/" + wkCode);
        return r == null ? null : r.status;
    }

    // AAD1 / ST10_01_V01: brCode, stCode, wkCode (each "" for any) → stCode, stName, wkCode, wkName, rstrStatus,
    // warnCnt, rstrCnt, modDate
    private static synchronized StubReply restrictionList(StubRequest request) {
        String brCode = request.field(0);
        String stCode = request.field(1);
        String wkCode = request.field(2);
        if (brCode.isEmpty() && stCode.isEmpty() && wkCode.isEmpty()) {
            return StubReply.error("조회 조건이 없습니다.");
        }
        StubReply reply = StubReply.ok();
        for (Restriction r : restrictions.values()) {
            if ((!brCode.isEmpty() && !split(brCode).contains(r.brCode))
                    || (!stCode.isEmpty() && !stCode.equals(r.stCode))
                    || (!wkCode.isEmpty() && !wkCode.equals(r.wkCode))) {
                continue;
            }
            reply.addRow(1, r.stCode, r.stName, r.wkCode, r.wkName, r.status, String.valueOf(r.warnCount),
                    String.valueOf(r.restrictCount), r.modDate);
        }
        return reply;
    }

    // AAD1 / ST10_02_V01: stCode, wkCode → logNo, logDate, putUserId, rstrType, rstrMemo (newest first)
    private static synchronized StubReply restrictionLog(StubRequest request) {
        if (request.field(0).isEmpty() || request.field(1).isEmpty()) {
            return StubReply.error("가맹점 또는 배송원 정보가 없습니다.");
        }
        StubReply reply = StubReply.ok();
        Restriction r = restrictions.get(request.field(0) + "/" + request.field(1));
        if (r != null) {
            for (String[] row : r.log) {
                reply.addRow(1, row);
            }
        }
        return reply;
    }

    // AAD1 / ST10_03_V01: stCode, wkCode, rstrType ("1" set, "0" clear), memo, userId, brCode, stName, wkName
    private static synchronized StubReply restrictionSave(StubRequest request) {
        String stCode = request.field(0);
        String wkCode = request.field(1);
        String type = request.field(2);
        if (stCode.isEmpty() || wkCode.isEmpty()) {
            return StubReply.error("가맹점 또는 배송원 정보가 없습니다.");
        }
        if (!"1".equals(type) && !"0".equals(type)) {
            return StubReply.error("배차제한 구분이 올바르지 않습니다.");
        }
        Restriction r = restrictions.get(stCode + "/" + wkCode);
        if ("0".equals(type) && (r == null || !"1".equals(r.status))) {
            return StubReply.error("배차제한 중이 아닙니다.");
        }
        if ("1".equals(type) && r != null && "1".equals(r.status)) {
            return StubReply.error("이미 배차제한 중입니다.");
        }
        if (r == null) {
            r = restriction(stCode, wkCode);
        }
        String[] store = stores.get(stCode);
        r.brCode = store != null ? store[15] : request.field(5);
        if (store != null) {
            r.stName = store[1];
        } else if (!request.field(6).isEmpty()) {
            r.stName = request.field(6);
        }
        if (!request.field(7).isEmpty()) {
            r.wkName = request.field(7);
        }
        applyRestriction(r, type, request.field(3), request.field(4), now());
        return StubReply.ok().message("1".equals(type) ? "배차제한을 설정했습니다." : "배차제한을 해제했습니다.");
    }

    // ---- notices ----

    private static Notice addNotice(String type, String title, String body, String grpCode, String grpName, String brCode,
                                    String stCode, String topYn, String date, String writerId) {
        Notice notice = new Notice();
        notice.seqNo = ++noticeSeq;
        notice.type = type;
        notice.title = title;
        notice.body = body;
        notice.putDate = date;
        notice.putGrpCode = grpCode;
        notice.putGrpName = grpName;
        notice.brCode = brCode;
        notice.stCode = stCode;
        notice.dvryTypeCd = "";
        notice.topYn = topYn;
        notice.targetGubun = "";
        notice.imgFile1 = "";
        notice.writerId = writerId;
        notices.add(notice);
        return notice;
    }

    /** The notices of the board, newest first (for tests and the web page). */
    public static synchronized List<String[]> noticeRows(String type) {
        List<String[]> rows = new ArrayList<>();
        for (Notice notice : sortedNotices()) {
            if (type == null || type.equals(notice.type)) {
                rows.add(notice.detailRow());
            }
        }
        return rows;
    }

    /**
     * Puts a notice of a branch on the board, as written there now with the image file (or ""), for tests;
     * returns its number.
     */
    public static synchronized int postNotice(String type, String title, String brCode, String imgFile1) {
        Notice notice = addNotice(type, title, title, brCode, brCode, brCode, "", "N", now(), "");
        notice.imgFile1 = imgFile1;
        return notice.seqNo;
    }

    private static List<Notice> sortedNotices() {
        List<Notice> sorted = new ArrayList<>(notices);
        // 상단고정 먼저, 그다음 최신 글
        sorted.sort((a, b) -> {
            if (!a.topYn.equals(b.topYn)) {
                return "Y".equals(a.topYn) ? -1 : 1;
            }
            return Integer.compare(b.seqNo, a.seqNo);
        });
        return sorted;
    }

    private static Notice findNotice(String seqNo) {
        for (Notice notice : notices) {
            if (String.valueOf(notice.seqNo).equals(seqNo)) {
                return notice;
            }
        }
        return null;
    }

    // AAD1 / ST08_18_V01: lastSeqNo ("0" first page), pageSize, type (1/2/3), userId, hdCode, brCode, "", "", brCode
    // → seqNo, articleTitle, putDate (page after lastSeqNo in board order)
    private static synchronized StubReply noticeList(StubRequest request) {
        String type = request.field(2);
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return StubReply.error("공지 구분이 올바르지 않습니다.");
        }
        int pageSize = Math.max(1, parseInt(request.field(1), 50));
        String brCode = request.field(8).isEmpty() ? request.field(5) : request.field(8);
        if (!request.field(3).isEmpty() && !brCode.isEmpty()) {
            userBranches.put(request.field(3), brCode);
        }

        List<Notice> visible = new ArrayList<>();
        for (Notice notice : sortedNotices()) {
            if (!type.equals(notice.type)) {
                continue;
            }
            // 총판/배송원 공지: 전체 대상이거나 내 총판 대상
            if (!"1".equals(type) && !notice.brCode.isEmpty() && !split(brCode).contains(notice.brCode)) {
                continue;
            }
            visible.add(notice);
        }
        int start = 0;
        String last = request.field(0);
        if (!last.isEmpty() && !"0".equals(last)) {
            for (int i = 0; i < visible.size(); i++) {
                if (String.valueOf(visible.get(i).seqNo).equals(last)) {
                    start = i + 1;
                    break;
                }
            }
        }
        StubReply reply = StubReply.ok();
        for (int i = start; i < visible.size() && i < start + pageSize; i++) {
            Notice notice = visible.get(i);
            reply.addRow(1, String.valueOf(notice.seqNo), notice.title, displayDate(notice.putDate));
        }
        return reply;
    }

    // AAD1 / ST08_19_V01: type, seqNo → the notice (ResNoticeDetail columns)
    private static synchronized StubReply noticeDetail(StubRequest request) {
        Notice notice = findNotice(request.field(1));
        if (notice == null || !notice.type.equals(request.field(0))) {
            return StubReply.ok();
        }
        String[] row = notice.detailRow();
        row[3] = displayDate(notice.putDate);
        return StubReply.ok().addRow(1, row);
    }

    // AAD1 / ST08_20_V02: userId, category (1 총판 공지, 2 배송원 공지), title, body, userName, brCode, stCode,
    // senderType, senderName|brCode, storeName|brName, alarmYn, imageName, targetType, topYn, brCodeOfUser, targetGubun
    private static synchronized StubReply noticeInsert(StubRequest request) {
        String error = checkNotice(request);
        if (error != null) {
            return StubReply.error(error);
        }
        String userId = request.field(0);
        String type = "1".equals(request.field(1)) ? "2" : "3";
        String grpCode = groupOf(userId, request.field(5));
        String grpName = "2".equals(request.field(7)) ? request.field(9) : request.field(4);
        Notice notice = addNotice(type, request.field(2), request.field(3), grpCode, grpName, request.field(5),
                request.field(6), "Y".equals(request.field(13)) ? "Y" : "N", now(), userId);
        notice.imgFile1 = request.field(11);
        notice.targetGubun = request.field(15);
        if ("Y".equals(request.field(10))) {
            // 알림: 대상 총판에 메세지
            String target = notice.brCode.isEmpty() ? grpCode : notice.brCode;
            pushMessage("1", "3002", "[공지] " + notice.title, notice.body, "5", target, "2".equals(type) ? "3" : "5",
                    String.valueOf(notice.seqNo));
        }
        return StubReply.ok().message("등록되었습니다.").value(String.valueOf(notice.seqNo));
    }

    // AAD1 / ST08_21_V02: userId, category, title, body, userName, brCode, stCode, useYn ("0" delete), seqNo,
    // imageName, targetType, topYn, brCodeOfUser, targetGubun
    private static synchronized StubReply noticeUpdate(StubRequest request) {
        Notice notice = findNotice(request.field(8));
        if (notice == null) {
            return StubReply.error("공지 내역이 없습니다.");
        }
        // 수정·삭제는 작성 소속만 (요청의 총판, 없으면 사용자의 총판). A delete names the owner code, not
        // the user, and a notice for all branches no branch: with neither known there is nothing to hold against.
        String group = groupOf(request.field(0), request.field(5));
        if (!group.isEmpty() && !notice.putGrpCode.equals(group)) {
            return StubReply.error("작성한 소속만 수정할 수 있습니다.");
        }
        if ("0".equals(request.field(7))) {
            notices.remove(notice);
            return StubReply.ok().message("삭제되었습니다.");
        }
        String error = checkNotice(request);
        if (error != null) {
            return StubReply.error(error);
        }
        notice.title = request.field(2);
        notice.body = request.field(3);
        notice.imgFile1 = request.field(9);
        notice.topYn = "Y".equals(request.field(11)) ? "Y" : "N";
        if (!request.field(13).isEmpty()) {
            notice.targetGubun = request.field(13);
        }
        return StubReply.ok().message("수정되었습니다.");
    }

    private static String checkNotice(StubRequest request) {
        if (request.field(0).isEmpty()) {
            return "로그인 정보가 없습니다.";
        }
        if (request.field(2).trim().isEmpty()) {
            return "제목을 입력해 주세요.";
        }
        if (request.field(3).trim().isEmpty()) {
            return "내용을 입력해 주세요.";
        }
        return null;
    }

    /** The writer's group: the branch the request names, else the branch the user belongs to. */
    private static String groupOf(String userId, String brCode) {
        if (!brCode.isEmpty() && !brCode.contains(",")) {
            return brCode;
        }
        String known = userBranches.get(userId);
        return known == null ? "" : known;
    }

    // ---- real-time messages ----

    /**
     * 서버에서 보내는 메세지 (e.g. an order change or a notice alarm). viewType "1" is a notice only, "3"
     * asks for a reply; receiver type "5" is a branch, "7" a head office, "3" a store, "W" a courier.
     * The message asks for a reply with button "2" (답장) when viewType is "3"; otherwise it has a
     * confirm button ("1"), and a link button ("2") when it links to something. Returns its number.
     */
    public static synchronized long pushMessage(String viewType, String msgTypeCd, String title, String content,
                                                String rcvGrpType, String rcvGrpCode, String conType, String conSeqNo) {
        String[] row = new String[31];
        java.util.Arrays.fill(row, "");
        row[0] = String.valueOf(++messageSeq);
        row[1] = String.valueOf(System.currentTimeMillis());
        row[2] = "1";
        row[3] = viewType;
        row[4] = msgTypeCd;
        row[5] = title;
        row[6] = content;
        if ("3".equals(viewType)) {
            row[7] = "4";
            row[8] = "답장";
            row[9] = "1";
            row[10] = "닫기";
        } else {
            row[7] = "1";
            row[8] = "확인";
            if (!conType.isEmpty() && !"0".equals(conType)) {
                row[9] = "2";
                row[10] = "보기";
            }
        }
        row[13] = conType.isEmpty() ? "0" : conType;
        row[14] = conSeqNo;
        row[18] = "1";
        row[19] = "H001";
        row[20] = "system";
        row[22] = "S";
        row[24] = row[1];
        row[25] = "N";
        row[26] = rcvGrpType;
        row[27] = rcvGrpCode;
        messages.add(row);
        return messageSeq;
    }

    /** 받은 답장 (newest last), for tests. */
    public static synchronized List<String[]> replies() {
        return new ArrayList<>(replies);
    }

    /** The messages sent to a receiver (type, code), for tests. */
    public static synchronized List<String[]> messagesTo(String rcvGrpType, String rcvGrpCode) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : messages) {
            if (row[26].equals(rcvGrpType) && row[27].equals(rcvGrpCode)) {
                found.add(row.clone());
            }
        }
        return found;
    }

    // MSG2 / MG00_01_V01: userId, grpType ("5"/"7"), grpCode, lastMsgNo, deviceId → the messages for that
    // user after lastMsgNo (RealMessageDB columns)
    private static synchronized StubReply messageList(StubRequest request) {
        String userId = request.field(0);
        if (userId.isEmpty()) {
            return StubReply.error("로그인 정보가 없습니다.");
        }
        long last = parseLong(request.field(3));
        StubReply reply = StubReply.ok();
        for (String[] row : messages) {
            if (parseLong(row[0]) <= last) {
                continue;
            }
            boolean toGroup = row[26].equals(request.field(1)) && split(row[27]).contains(request.field(2));
            boolean toUser = !row[28].isEmpty() && row[28].equals(userId);
            if (toGroup || toUser) {
                reply.addRow(1, row);
            }
        }
        return reply;
    }

    // MSG2 / MG00_02_V01: msgNo, action, msgTypeCd, conSeqNo, subject, message, grpType, grpCode, userId,
    // deviceId, "A", sndGrpId, sndDeviceId, sndDeviceType, sndGrpType, sndGrpCode
    private static synchronized StubReply messageReply(StubRequest request) {
        String[] original = null;
        for (String[] row : messages) {
            if (row[0].equals(request.field(0))) {
                original = row;
            }
        }
        if (original == null) {
            return StubReply.error("메세지가 없습니다.");
        }
        if (request.field(8).isEmpty()) {
            return StubReply.error("로그인 정보가 없습니다.");
        }
        replies.add(request.getFields().toArray(new String[0]));
        original[25] = "Y";
        if (!request.field(4).isEmpty() && !"system".equals(original[20])) {
            // 보낸 사람에게 답장 전달
            pushMessage("1", "4002", request.field(4), request.field(5), "U", "", "0", original[0]);
            messages.get(messages.size() - 1)[28] = original[20];
        }
        return StubReply.ok().message("답변 완료 하였습니다.");
    }

    // MSG2 / MG00_03_V01: chnlType, viewType, msgTypeCd, title, content, conType, conSeqNo, tel, subTel, etcTel,
    // rcvGrpType, rcvGrpCode, rcvGrpId, rcvDeviceId, rcvDeviceType, sndGrpType, sndGrpId, sndGrpCode, sndDeviceId,
    // sndDeviceType
    private static synchronized StubReply messageSend(StubRequest request) {
        if (request.field(10).isEmpty() || request.field(11).isEmpty()) {
            return StubReply.error("받는 대상이 없습니다.");
        }
        if (request.field(3).isEmpty() && request.field(4).isEmpty()) {
            return StubReply.error("메세지 내용이 없습니다.");
        }
        long msgNo = pushMessage(request.field(1), request.field(2), request.field(3), request.field(4),
                request.field(10), request.field(11), request.field(5), request.field(6));
        String[] row = messages.get(messages.size() - 1);
        row[2] = request.field(0);
        row[15] = request.field(7);
        row[16] = request.field(8);
        row[17] = request.field(9);
        row[18] = request.field(15);
        row[19] = request.field(17);
        row[20] = request.field(16);
        row[21] = request.field(18);
        row[22] = request.field(19);
        row[28] = request.field(12);
        row[29] = request.field(13);
        row[30] = request.field(14);
        return StubReply.ok().message("전송했습니다.").value(String.valueOf(msgNo));
    }

    // ---- helpers ----

    private static List<String> split(String codes) {
        List<String> list = new ArrayList<>();
        if (codes == null) {
            return list;
        }
        for (String code : codes.split(",")) {
            if (!code.trim().isEmpty()) {
                list.add(code.trim());
            }
        }
        return list.isEmpty() ? Collections.emptyList() : list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** "20240301093000" → "2024-03-01 09:30" */
    private static String displayDate(String date) {
        if (date == null || date.length() < 12) {
            return date == null ? "" : date;
        }
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " "
                + date.substring(8, 10) + ":" + date.substring(10, 12);
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
