package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server part: pay (만나페이) balances, transfers, withdrawals, history, PIN, payout bank
 * accounts and account updates. Every account's balance is kept in memory and moved for real; each
 * move writes a history row on both sides, and the cash sync (CMM8) reports the changed balances.
 *
 * Accounts: head office H001 (type 1), branches B001/B002 (type 2), stores ST001/ST002 (type 3),
 * couriers W001/W002 (type 4). The PIN of every account starts as INITIAL_PIN.
 */
public final class PayProcedures {

    public static final String INITIAL_PIN = "1234";

    // 은행 코드 ("BT")
    static final String[][] BANKS = {
            {"004", "국민은행"}, {"088", "신한은행"}, {"020", "우리은행"}, {"011", "농협은행"}, {"081", "하나은행"}};

    /** One pay account. */
    private static final class Wallet {
        final String type;      // 1 본사, 2 총판, 3 가맹점, 4 배송원
        final String code;
        final String name;
        final String tel;
        final String hdCode;
        final String brCode;
        long cash;
        String pin = INITIAL_PIN;
        String bankCode = "";
        String bankAccount = "";
        String bankOwner = "";
        long version;           // CMM8 커서: 잔액이 바뀐 순번

        Wallet(String type, String code, String name, String tel, String hdCode, String brCode, long cash) {
            this.type = type;
            this.code = code;
            this.name = name;
            this.tel = tel;
            this.hdCode = hdCode;
            this.brCode = brCode;
            this.cash = cash;
        }
    }

    /** One history row of one account. */
    private static final class Move {
        final long logNo;
        final Date date;
        final String typeName;
        final long amount;      // 증감 (출금·송금은 음수)
        final long remain;
        final String memo;

        Move(long logNo, Date date, String typeName, long amount, long remain, String memo) {
            this.logNo = logNo;
            this.date = date;
            this.typeName = typeName;
            this.amount = amount;
            this.remain = remain;
            this.memo = memo;
        }
    }

    /** A login user as the pay screens know it: its head office, branch and phone. */
    private static final class User {
        final String hdCode;
        final String brCode;
        String phone;
        String password;

        User(String hdCode, String brCode, String phone, String password) {
            this.hdCode = hdCode;
            this.brCode = brCode;
            this.phone = phone;
            this.password = password;
        }
    }

    private static final Map<String, Wallet> wallets = new LinkedHashMap<>();
    private static final Map<String, List<Move>> moves = new HashMap<>();
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, String> confirmedAuths = new HashMap<>();
    private static long logSeq;
    private static long versionSeq;

    static {
        reset();
    }

    private PayProcedures() {
    }

    static void register(StubServer server) {
        server.register("AAD1", "ST06_04_V01", PayProcedures::branchAccount);
        server.register("AAD1", "ST06_11_V01", PayProcedures::headOfficeAccount);
        server.register("AAD1", "ST05_04_V01", PayProcedures::storeAccount);
        server.register("CMM6", "", PayProcedures::courierInfo);
        server.register("SWK2", "", PayProcedures::couriers);
        server.register("AAD1", "ST01_25_V02", PayProcedures::orderTargets);
        server.register("AAD1", "SY01_03_V04", PayProcedures::transfer);
        server.register("AAD1", "SY01_04_V02", PayProcedures::withdraw);
        server.register("AAD1", "SY01_05_V01", PayProcedures::setPin);
        server.register("AAD1", "ST06_07_V01", PayProcedures::history);
        server.register("AAD1", "ST06_15_V01", PayProcedures::history);
        server.register("AAD1", "ST06_05_V01", PayProcedures::bankInfo);
        server.register("AAD1", "ST06_05_V02", PayProcedures::bankInfo);
        server.register("AAD1", "ST06_13_V01", PayProcedures::bankInfo);
        server.register("AAD1", "ST06_13_V02", PayProcedures::bankInfo);
        server.register("AAD1", "ST06_14_V01", PayProcedures::updateBankAccount);
        server.register("AAD1", "ST06_06_V01", PayProcedures::updateBankAccount);
        server.register("AAD1", "ST06_12_V01", PayProcedures::updateAccount);
        server.register("AAD1", "ST06_08_V01", PayProcedures::updateAccount);
        server.register("CMM8", "", PayProcedures::cashSync);

        // The SMS code check (LoginProcedures) consumes the code; setting the PIN sends the same key
        // and code again, so a confirmed pair is remembered here.
        StubServer.Procedure confirm = server.procedure("AAD1", "SY01_02_V01");
        if (confirm != null) {
            server.register("AAD1", "SY01_02_V01", request -> {
                StubReply reply = confirm.handle(request);
                if (StubReply.CODE_OK.equals(reply.getCode())) {
                    synchronized (PayProcedures.class) {
                        confirmedAuths.put(request.field(0), request.field(1));
                    }
                }
                return reply;
            });
        }
    }

    /** Back to the starting balances, PINs and history. */
    public static synchronized void reset() {
        wallets.clear();
        moves.clear();
        users.clear();
        confirmedAuths.clear();
        logSeq = 0;
        versionSeq = 0;
        addWallet(new Wallet("1", "H001", "콜라트라본사", "0215880000", "H001", "", 1_000_000));
        addWallet(new Wallet("2", "B001", "강남지사", "0212345678", "H001", "B001", 500_000));
        addWallet(new Wallet("2", "B002", "서초지사", "0223456789", "H001", "B002", 0));
        addWallet(new Wallet("3", "ST001", "강남치킨", "0211112222", "H001", "B001", 120_000));
        addWallet(new Wallet("3", "ST002", "역삼피자", "0233334444", "H001", "B001", 80_000));
        addWallet(new Wallet("4", "W001", "최배송", "01055556666", "H001", "B001", 30_000));
        addWallet(new Wallet("4", "W002", "정배달", "01077778888", "H001", "B001", 15_000));
        Wallet hd = wallets.get("H001");
        hd.bankCode = "088";
        hd.bankAccount = "110123456789";
        hd.bankOwner = "콜라트라";
        Wallet br = wallets.get("B001");
        br.bankCode = "004";
        br.bankAccount = "123401234567";
        br.bankOwner = "김매니저";
        users.put("manager", new User("H001", "B001", "01012345678", "1234"));
        users.put("newbie", new User("H001", "B001", "", "1234"));
        users.put("hq", new User("H001", "B001", "01033334444", "1234"));
        // 시작 잔액은 사흘 전 충전 내역으로 남긴다.
        Date start = new Date(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000);
        for (Wallet wallet : wallets.values()) {
            if (wallet.cash > 0) {
                record(wallet, start, "충전", wallet.cash, "가상계좌 입금");
            }
        }
    }

    /** The balance of an account, or -1 for an unknown code. */
    public static synchronized long balanceOf(String code) {
        Wallet wallet = wallets.get(code);
        return wallet == null ? -1 : wallet.cash;
    }

    /** A deposit into the account's virtual account: the bank reports it to the server, not the app. */
    public static synchronized void charge(String code, long amount) {
        change(wallets.get(code), amount, "충전", "가상계좌 입금");
    }

    /** The account has no payout bank account registered (as a new branch has none). */
    public static synchronized void removeBankAccount(String code) {
        Wallet wallet = wallets.get(code);
        wallet.bankCode = "";
        wallet.bankAccount = "";
        wallet.bankOwner = "";
    }

    private static void addWallet(Wallet wallet) {
        wallet.version = ++versionSeq;
        wallets.put(wallet.code, wallet);
        moves.put(wallet.code, new ArrayList<>());
    }

    private static void record(Wallet wallet, Date date, String typeName, long amount, String memo) {
        moves.get(wallet.code).add(new Move(++logSeq, date, typeName, amount, wallet.cash, memo));
    }

    private static void change(Wallet wallet, long amount, String typeName, String memo) {
        wallet.cash += amount;
        wallet.version = ++versionSeq;
        record(wallet, new Date(), typeName, amount, memo);
    }

    private static String typeName(String type) {
        switch (type) {
            case "1":
                return "본사";
            case "2":
                return "총판";
            case "3":
                return "가맹점";
            default:
                return "배송원";
        }
    }

    private static long parseAmount(String text) {
        try {
            return Long.parseLong(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // AAD1 / ST06_04_V01: brCode → brName, cybankTypeName, cybankAccount, cashBr
    private static synchronized StubReply branchAccount(StubRequest request) {
        Wallet wallet = wallets.get(request.field(0));
        if (wallet == null || !"2".equals(wallet.type)) {
            return StubReply.ok();
        }
        return StubReply.ok().addRow(1, wallet.name, "신한은행", virtualAccount(wallet), String.valueOf(wallet.cash));
    }

    // AAD1 / ST06_11_V01: hdCode → hdName, cybankTypeName, cybankAccount, cashHd
    private static synchronized StubReply headOfficeAccount(StubRequest request) {
        Wallet wallet = wallets.get(request.field(0));
        if (wallet == null || !"1".equals(wallet.type)) {
            return StubReply.ok();
        }
        return StubReply.ok().addRow(1, wallet.name, "신한은행", virtualAccount(wallet), String.valueOf(wallet.cash));
    }

    // 충전용 가상계좌: 계정마다 하나
    private static String virtualAccount(Wallet wallet) {
        return "56290" + String.format(Locale.ROOT, "%07d", Math.abs(wallet.code.hashCode()) % 10_000_000);
    }

    // AAD1 / ST05_04_V01: stCode → stCode, stName, cashSt
    private static synchronized StubReply storeAccount(StubRequest request) {
        Wallet wallet = wallets.get(request.field(0));
        if (wallet == null || !"3".equals(wallet.type)) {
            return StubReply.ok();
        }
        return StubReply.ok().addRow(1, wallet.code, wallet.name, String.valueOf(wallet.cash));
    }

    // CMM6: wkCode → wkName, bizNum, authTel, tel, latY, lngX, cashWk, cashOstd, gpsAccuracy, gpsUseYn.
    // Here and in SWK2 and ST01_25_V02 the order store (OrderProcedures) is asked outside this class's
    // lock: it asks the stores, whose list asks the balances here.
    private static StubReply courierInfo(StubRequest request) {
        String[] courier = OrderProcedures.courier(request.field(0));
        synchronized (PayProcedures.class) {
            Wallet wallet = wallets.get(request.field(0));
            if (courier == null || wallet == null || !"4".equals(wallet.type)) {
                return StubReply.ok();
            }
            return StubReply.ok().addRow(1, wallet.name, "", wallet.tel, wallet.tel, courier[5], courier[6],
                    String.valueOf(wallet.cash), "0", "10", "Y");
        }
    }

    // SWK2 (text rows): ownerCode, bizNo, hdCode, userId, "", "N", "" → the head office's couriers as
    // OrderProcedures' worker rows (counts from the orders, connection as SWK3 answers it) with their
    // balance (cashWk)
    private static StubReply couriers(StubRequest request) {
        Map<String, Long> cash = new LinkedHashMap<>();
        synchronized (PayProcedures.class) {
            String hdCode = request.field(2);
            User user = users.get(request.field(3));
            for (Wallet wallet : wallets.values()) {
                if (!"4".equals(wallet.type) || (!hdCode.isEmpty() && !hdCode.equals(wallet.hdCode))) {
                    continue;
                }
                if (user != null && !user.brCode.equals(wallet.brCode)) {
                    continue;
                }
                cash.put(wallet.code, wallet.cash);
            }
        }
        StubReply reply = StubReply.ok().textRows();
        for (Map.Entry<String, Long> courier : cash.entrySet()) {
            reply.addRow(1, OrderProcedures.workerRow(courier.getKey(), String.valueOf(courier.getValue())));
        }
        return reply;
    }

    // AAD1 / ST01_25_V02: ordNo, userTypeCd → tgtCode, tgtName, tgtTypeName, tgtType, tgtTel, tgtCash
    // (the order's branch, store and courier, from the order store)
    private static StubReply orderTargets(StubRequest request) {
        Map<String, String> order = OrderProcedures.order(request.field(0));
        if (order == null) {
            return StubReply.error("주문 정보가 없습니다.");
        }
        synchronized (PayProcedures.class) {
            StubReply reply = StubReply.ok();
            Wallet store = wallets.get(order.get("stCode"));
            if (store != null) {
                addTarget(reply, wallets.get(store.brCode));
            }
            addTarget(reply, store);
            addTarget(reply, wallets.get(order.get("wkCode")));
            return reply;
        }
    }

    private static void addTarget(StubReply reply, Wallet wallet) {
        if (wallet != null) {
            reply.addRow(1, wallet.code, wallet.name, typeName(wallet.type), wallet.type, wallet.tel,
                    String.valueOf(wallet.cash));
        }
    }

    /** The sender of a transfer or withdrawal: kind "1" a head office, "2" a branch; id is a code, user id or phone. */
    private static Wallet sender(String kind, String id) {
        Wallet wallet = wallets.get(id);
        if (wallet == null) {
            for (Map.Entry<String, User> entry : users.entrySet()) {
                User user = entry.getValue();
                if (entry.getKey().equals(id) || (!user.phone.isEmpty() && user.phone.equals(id))) {
                    wallet = wallets.get("1".equals(kind) ? user.hdCode : user.brCode);
                }
            }
        }
        if (wallet == null || !("1".equals(kind) ? "1" : "2").equals(wallet.type)) {
            return null;
        }
        return wallet;
    }

    private static StubReply checkPayment(Wallet from, String pin, long amount) {
        if (from == null) {
            return StubReply.error("계정 정보가 없습니다.");
        }
        if (!from.pin.equals(pin)) {
            return StubReply.error("핀번호가 일치하지 않습니다.");
        }
        if (amount <= 0) {
            return StubReply.error("금액을 확인해 주세요.");
        }
        if (amount > from.cash) {
            return StubReply.error("잔액이 부족합니다.");
        }
        return null;
    }

    // AAD1 / SY01_03_V04: pin, kind, id, tgtType, tgtCode, "1005", amount, ordNo, memo
    private static synchronized StubReply transfer(StubRequest request) {
        Wallet from = sender(request.field(1), request.field(2));
        long amount = parseAmount(request.field(6));
        StubReply refused = checkPayment(from, request.field(0), amount);
        if (refused != null) {
            return refused;
        }
        Wallet to = wallets.get(request.field(4));
        if (to == null || !to.type.equals(request.field(3))) {
            return StubReply.error("송금 대상이 없습니다.");
        }
        if (to == from) {
            return StubReply.error("같은 계정으로는 송금할 수 없습니다.");
        }
        String memo = request.field(8);
        String order = "0".equals(request.field(7)) || request.field(7).isEmpty() ? "" : " (주문 " + request.field(7) + ")";
        change(from, -amount, "송금", to.name + order + (memo.isEmpty() ? "" : " " + memo));
        change(to, amount, "입금", from.name + order + (memo.isEmpty() ? "" : " " + memo));
        return StubReply.ok().message("송금되었습니다.");
    }

    // AAD1 / SY01_04_V02: pin, amount, bankCode, account, owner, kind, id, ""
    private static synchronized StubReply withdraw(StubRequest request) {
        Wallet from = sender(request.field(5), request.field(6));
        long amount = parseAmount(request.field(1));
        StubReply refused = checkPayment(from, request.field(0), amount);
        if (refused != null) {
            return refused;
        }
        if (from.bankAccount.isEmpty() || !from.bankCode.equals(request.field(2))
                || !from.bankAccount.equals(request.field(3))) {
            return StubReply.error("등록된 출금계좌와 다릅니다.");
        }
        change(from, -amount, "출금", bankName(from.bankCode) + " " + from.bankAccount);
        return StubReply.ok().message("출금 요청되었습니다.");
    }

    // AAD1 / SY01_05_V01: authKey, code, newPin, kind, hd|brCode, ""
    private static synchronized StubReply setPin(StubRequest request) {
        String code = confirmedAuths.get(request.field(0));
        if (code == null || !code.equals(request.field(1))) {
            return StubReply.error("인증이 확인되지 않았습니다.");
        }
        Wallet wallet = wallets.get(request.field(4));
        if (wallet == null || !("1".equals(request.field(3)) ? "1" : "2").equals(wallet.type)) {
            return StubReply.error("계정 정보가 없습니다.");
        }
        String pin = request.field(2);
        if (!pin.matches("[0-9]{4,15}")) {
            return StubReply.error("핀번호는 4자리 이상 숫자입니다.");
        }
        wallet.pin = pin;
        confirmedAuths.remove(request.field(0));
        return StubReply.ok().message("핀번호가 설정되었습니다.");
    }

    // AAD1 / ST06_07_V01 (brCode) or ST06_15_V01 (hdCode): code, cursor logNo ("0" = newest), count,
    // from yyyyMMdd, to yyyyMMdd → logNo, date, type, addCash, remainCash, memo, newest first; OUT_VAL
    // is the balance
    private static synchronized StubReply history(StubRequest request) {
        Wallet wallet = wallets.get(request.field(0));
        if (wallet == null) {
            return StubReply.error("계정 정보가 없습니다.");
        }
        long cursor = parseAmount(request.field(1));
        long count = parseAmount(request.field(2));
        String from = request.field(3);
        String to = request.field(4);
        if (!from.matches("[0-9]{8}") || !to.matches("[0-9]{8}") || from.compareTo(to) > 0) {
            return StubReply.error("조회기간을 확인해 주세요.");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA);
        StubReply reply = StubReply.ok().value(String.valueOf(wallet.cash));
        List<Move> list = moves.get(wallet.code);
        int added = 0;
        for (int i = list.size() - 1; i >= 0 && added < (count > 0 ? count : 50); i--) {
            Move move = list.get(i);
            String date = day.format(move.date);
            if ((cursor > 0 && move.logNo >= cursor) || date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                continue;
            }
            reply.addRow(1, String.valueOf(move.logNo), shown.format(move.date), move.typeName,
                    String.valueOf(move.amount), String.valueOf(move.remain), move.memo);
            added++;
        }
        return reply;
    }

    private static String bankName(String bankCode) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(bankCode)) {
                return bank[1];
            }
        }
        return "";
    }

    // ST06_05_V01 (brCode), ST06_05_V02 (userId), ST06_13_V01/V02 (hdCode) → the payout account
    // (bankCode, bankName, account, owner) and the bank list (code, name)
    private static synchronized StubReply bankInfo(StubRequest request) {
        Wallet wallet = wallets.get(request.field(0));
        User user = users.get(request.field(0));
        if (wallet == null && user != null) {
            wallet = wallets.get(user.brCode);
        }
        if (wallet == null) {
            return StubReply.error("계정 정보가 없습니다.");
        }
        StubReply reply = StubReply.ok();
        if (!wallet.bankAccount.isEmpty()) {
            reply.addRow(1, wallet.bankCode, bankName(wallet.bankCode), wallet.bankAccount, wallet.bankOwner);
        }
        for (String[] bank : BANKS) {
            reply.addRow(2, bank[0], bank[1]);
        }
        return reply;
    }

    // AAD1 / ST06_14_V01 (hdCode) or ST06_06_V01 (brCode): code, bankCode, account, owner
    private static synchronized StubReply updateBankAccount(StubRequest request) {
        Wallet wallet = wallets.get(request.field(0));
        if (wallet == null) {
            return StubReply.error("계정 정보가 없습니다.");
        }
        if (bankName(request.field(1)).isEmpty()) {
            return StubReply.error("은행을 선택해 주세요.");
        }
        if (!request.field(2).matches("[0-9]{6,20}") || request.field(3).trim().isEmpty()) {
            return StubReply.error("계좌 정보를 확인해 주세요.");
        }
        wallet.bankCode = request.field(1);
        wallet.bankAccount = request.field(2);
        wallet.bankOwner = request.field(3).trim();
        return StubReply.ok().message("출금계좌가 변경되었습니다.");
    }

    // AAD1 / ST06_12_V01 (hdCode) or ST06_08_V01 (brCode): code, "", newPassword, phone, userId
    private static synchronized StubReply updateAccount(StubRequest request) {
        User user = users.get(request.field(4));
        if (user == null || !(request.field(0).equals(user.hdCode) || request.field(0).equals(user.brCode))) {
            return StubReply.error("계정 정보가 없습니다.");
        }
        String password = request.field(2);
        String phone = request.field(3).replaceAll("[^0-9]", "");
        if (password.contains(" ")) {
            return StubReply.error("비밀번호에 공백을 사용할 수 없습니다.");
        }
        if (!password.isEmpty()) {
            user.password = password;
        }
        if (!phone.isEmpty()) {
            user.phone = phone;
        }
        LoginProcedures.changeAccount(request.field(4), password, phone);
        return StubReply.ok().message("정보가 변경되었습니다.");
    }

    // CMM8 (text rows): userId, "7000"|"5000", hdCode, brCode, "", "", syncCursor, "0" → the balances
    // changed after the cursor (userType, userCode, dataStatus, cash, cashDeposit, dvryTypeCd, cashOstd,
    // addExYn, addExFee); OUT_VAL is the new cursor
    private static synchronized StubReply cashSync(StubRequest request) {
        boolean headOffice = "7000".equals(request.field(1));
        String hdCode = request.field(2);
        String brCode = request.field(3);
        long cursor = parseAmount(request.field(6));
        StubReply reply = StubReply.ok().textRows().value(String.valueOf(versionSeq));
        for (Wallet wallet : wallets.values()) {
            boolean mine = headOffice
                    ? hdCode.equals(wallet.hdCode) && !"4".equals(wallet.type)
                    : brCode.equals(wallet.brCode) && ("2".equals(wallet.type) || "3".equals(wallet.type));
            if (mine && wallet.version > cursor) {
                reply.addRow(1, wallet.type, wallet.code, "1", String.valueOf(wallet.cash), "0", "D01", "0", "N", "0");
            }
        }
        return reply;
    }
}
