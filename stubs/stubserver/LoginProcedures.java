package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in server part: login, branches, code groups, logout and SMS authentication of phone and device.
 * Accounts live in memory; authenticating a phone or a device changes the account, so the next login sees it.
 */
public final class LoginProcedures {

    /** One account of the stand-in server. */
    static final class Account {
        final String userId;
        String password;
        final String userName;
        final String userTypeCd;
        final String hdCode;
        final String brCode;
        final String brName;
        final boolean blocked;
        String phone;
        boolean phoneAuthed;
        final Set<String> devices = new HashSet<>();
        final boolean deviceCheck;
        String brTypeCd = "1002";
        // 로그인이 내준 토큰 (로그아웃하면 없다)
        String token = "";

        Account(String userId, String password, String userName, String userTypeCd, String hdCode, String brCode,
                String brName, String phone, boolean phoneAuthed, boolean deviceCheck, boolean blocked) {
            this.userId = userId;
            this.password = password;
            this.userName = userName;
            this.userTypeCd = userTypeCd;
            this.hdCode = hdCode;
            this.brCode = brCode;
            this.brName = brName;
            this.phone = phone;
            this.phoneAuthed = phoneAuthed;
            this.deviceCheck = deviceCheck;
            this.blocked = blocked;
        }
    }

    /** An SMS code sent and not yet confirmed. */
    private static final class PendingAuth {
        final String phone;
        final String code;

        PendingAuth(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    static final String HD_CODE = "H001";
    static final String HD_NAME = "콜라트라본사";

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, PendingAuth> pendingAuths = new LinkedHashMap<>();
    private static final Random random = new Random();
    private static volatile String lastSmsCode = "";

    static {
        reset();
    }

    /** The accounts as at start; no SMS code pending. */
    static synchronized void reset() {
        accounts.clear();
        pendingAuths.clear();
        accounts.put("manager", new Account("manager", "1234", "김매니저", "5", HD_CODE, "B001", "강남지사",
                "01012345678", true, false, false));
        accounts.put("newbie", new Account("newbie", "1234", "이신입", "5", HD_CODE, "B001", "강남지사",
                "", false, true, false));
        accounts.put("blocked", new Account("blocked", "1234", "박정지", "5", HD_CODE, "B002", "서초지사",
                "01099998888", true, false, true));
        // 제휴본사 계정 (유형 7): its screens use the head office's code and account
        accounts.put("hq", new Account("hq", "1234", "정본사", "7", HD_CODE, "B001", "강남지사",
                "01033334444", true, false, false));
    }

    private LoginProcedures() {
    }

    static void register(StubServer server) {
        server.register("SLG1", "GR01_06_V02", LoginProcedures::login);
        server.register("AAD1", "ST06_10_V01", LoginProcedures::branches);
        server.register("AAD1", "SY00_01_V04", LoginProcedures::codes);
        server.register("AAD1", "ST08_17_V01", LoginProcedures::logout);
        server.register("SLG1", "LN00_03_V01", LoginProcedures::sendSmsCode);
        server.register("SLG1", "LN00_04_V01", LoginProcedures::confirmPhone);
        server.register("SLG1", "LN00_05_V01", LoginProcedures::confirmDevice);
        server.register("AAD1", "SY01_02_V01", LoginProcedures::confirmCode);
    }

    /** The pay part's account update (ST06_12_V01 / ST06_08_V01): the next login sees the new password and phone. */
    static synchronized void changeAccount(String userId, String password, String phone) {
        Account account = accounts.get(userId);
        if (account == null) {
            return;
        }
        if (!password.isEmpty()) {
            account.password = password;
        }
        if (!phone.isEmpty()) {
            account.phone = phone;
        }
    }

    /** The branch type codes that the account's next login reports (e.g. "1001", which offers the service types). */
    public static synchronized void setBranchType(String userId, String brTypeCd) {
        accounts.get(userId).brTypeCd = brTypeCd;
    }

    /** The SMS code that the stand-in "sent" last (it also prints it, as a phone would show it). */
    public static String lastSmsCode() {
        return lastSmsCode;
    }

    // SLG1 / GR01_06_V02: userId, password, deviceId, "A", model, os, appKind, version, dbUrl, token, serverMode
    private static synchronized StubReply login(StubRequest request) {
        Account account = accounts.get(request.field(0));
        if (account == null || !account.password.equals(request.field(1))) {
            return StubReply.error("아이디 또는 비밀번호가 일치하지 않습니다.");
        }
        if (account.blocked) {
            return StubReply.error("9", "사용이 중지된 계정입니다. 관리자에게 문의하세요.");
        }
        String deviceAuth = !account.deviceCheck || account.devices.contains(request.field(2)) ? "Y" : "N";
        account.token = "T-" + account.userId;
        return StubReply.ok().addRow(1,
                account.userId, account.userName, account.userTypeCd, "YYYYYY", "",
                account.hdCode, HD_NAME, "0215880000",
                account.brCode, account.brName, "0212345678", account.brTypeCd, "N",
                "D01", "ST001,ST002", "37.4979", "127.0276",
                account.phoneAuthed ? "Y" : "N", deviceAuth, account.phone, account.token,
                "M-" + account.userId, "MC-" + account.userId, "ST001", "ST001", "O001", "1234567890");
    }

    // AAD1 / ST08_17_V01: userId, deviceId, token → the login's token is taken back
    private static synchronized StubReply logout(StubRequest request) {
        Account account = accounts.get(request.field(0));
        if (account == null || account.token.isEmpty() || !account.token.equals(request.field(2))) {
            return StubReply.error("로그인 정보가 올바르지 않습니다.");
        }
        account.token = "";
        return StubReply.ok();
    }

    // AAD1 / ST06_10_V01: the head office's branches (brCode, brName, brTel, cashBr, dataStatus, userId,
    // dvryTypeCd, latY, lngX, dvryStCode)
    private static StubReply branches(StubRequest request) {
        if (!HD_CODE.equals(request.field(0))) {
            return StubReply.ok();
        }
        return StubReply.ok()
                .addRow(1, "B001", "강남지사", "0212345678", "0", "1", "manager", "D01", "37.4979", "127.0276", "ST001,ST002")
                .addRow(1, "B002", "서초지사", "0223456789", "0", "1", "", "D01", "37.4837", "127.0324", "ST003");
    }

    // AAD1 / SY00_01_V04: "O2,O3," → code rows (syCode, syName, dtCode, dtName, modDate, viewOrder, parentSyCode,
    // parentDtCode, dtValue, dataStatus, dtValue2, dtValue3)
    private static StubReply codes(StubRequest request) {
        StubReply reply = StubReply.ok().textRows();
        for (String group : request.field(0).split(",")) {
            for (String[] code : codeGroup(group.trim())) {
                reply.addRow(1, group.trim(), code[0], code[1], code[2], "20200101000000", code[3], "", "", code[4],
                        "1", code[5], "");
            }
        }
        return reply;
    }

    // group name, dtCode, dtName, viewOrder, dtValue, dtValue2
    private static List<String[]> codeGroup(String group) {
        List<String[]> rows = new ArrayList<>();
        if ("O2".equals(group)) {
            rows.add(new String[]{"주문상태", "1001", "접수", "1", "", ""});
            rows.add(new String[]{"주문상태", "1002", "대기", "2", "", ""});
            rows.add(new String[]{"주문상태", "1003", "대기해제", "3", "", ""});
            rows.add(new String[]{"주문상태", "2001", "요청", "4", "", ""});
            rows.add(new String[]{"주문상태", "2002", "재요청", "5", "", ""});
            rows.add(new String[]{"주문상태", "3001", "배차", "6", "", ""});
            rows.add(new String[]{"주문상태", "3002", "배차취소", "7", "", ""});
            rows.add(new String[]{"주문상태", "3003", "출발", "8", "", ""});
            rows.add(new String[]{"주문상태", "3004", "운행", "9", "", ""});
            rows.add(new String[]{"주문상태", "4001", "완료", "10", "", ""});
            rows.add(new String[]{"주문상태", "4002", "취소", "11", "", ""});
            rows.add(new String[]{"주문상태", "4003", "문의", "12", "", ""});
        } else if ("O3".equals(group)) {
            rows.add(new String[]{"주문경로", "1001", "전화", "1", "", "0"});
            rows.add(new String[]{"주문경로", "1002", "관리자앱", "2", "", "0"});
            rows.add(new String[]{"주문경로", "1003", "웹", "3", "", "0"});
        } else if ("BT".equals(group)) {
            rows.add(new String[]{"은행", "004", "국민은행", "1", "", ""});
            rows.add(new String[]{"은행", "088", "신한은행", "2", "", ""});
            rows.add(new String[]{"은행", "020", "우리은행", "3", "", ""});
            rows.add(new String[]{"은행", "011", "농협은행", "4", "", ""});
            rows.add(new String[]{"은행", "081", "하나은행", "5", "", ""});
        }
        return rows;
    }

    // SLG1 / LN00_03_V01: flavour ("5"/"7"), account id, userId, purpose, phone → an SMS code to the phone
    private static synchronized StubReply sendSmsCode(StubRequest request) {
        String phone = request.field(4);
        if (phone.isEmpty()) {
            return StubReply.error("전화번호가 없습니다.");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String key = "K" + (pendingAuths.size() + 1) + "-" + System.nanoTime() % 100000;
        pendingAuths.put(key, new PendingAuth(phone, code));
        lastSmsCode = code;
        System.out.println("[stub server] SMS to " + phone + ": 인증번호 " + code);
        return StubReply.ok().message("인증번호를 발송했습니다.").addRow(1, key);
    }

    private static PendingAuth takeAuth(String key, String code) {
        PendingAuth auth = pendingAuths.get(key);
        if (auth == null || !auth.code.equals(code)) {
            return null;
        }
        pendingAuths.remove(key);
        return auth;
    }

    // SLG1 / LN00_04_V01: key, code, flavour, account id, userId, new phone → the account's phone is authenticated
    private static synchronized StubReply confirmPhone(StubRequest request) {
        Account account = accounts.get(request.field(4));
        PendingAuth auth = takeAuth(request.field(0), request.field(1));
        if (account == null || auth == null) {
            return StubReply.error("인증번호가 일치하지 않습니다.");
        }
        account.phone = request.field(5).isEmpty() ? auth.phone : request.field(5);
        account.phoneAuthed = true;
        return StubReply.ok().message("휴대폰 인증이 완료되었습니다.");
    }

    // SLG1 / LN00_05_V01: key, code, flavour, id, storeId, deviceId, "A", nickname → the device is registered
    private static synchronized StubReply confirmDevice(StubRequest request) {
        Account account = null;
        for (Account candidate : accounts.values()) {
            if (candidate.userId.equals(request.field(3)) || ("M-" + candidate.userId).equals(request.field(3))) {
                account = candidate;
            }
        }
        PendingAuth auth = takeAuth(request.field(0), request.field(1));
        if (account == null || auth == null) {
            return StubReply.error("인증번호가 일치하지 않습니다.");
        }
        account.devices.add(request.field(5));
        return StubReply.ok().message("기기 인증이 완료되었습니다.");
    }

    // AAD1 / SY01_02_V01: key, code
    private static synchronized StubReply confirmCode(StubRequest request) {
        if (takeAuth(request.field(0), request.field(1)) == null) {
            return StubReply.error("인증번호가 일치하지 않습니다.");
        }
        return StubReply.ok();
    }
}
