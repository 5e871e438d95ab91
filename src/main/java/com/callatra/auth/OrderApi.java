/*
 * Builds and sends the AAD1 order requests. Every public method packs its arguments into a cell
 * buffer in the position order the server expects, usually ending with the signed-in user id read
 * from SessionStore at call time. It then hands the buffer and a procedure code to send or
 * sendText. Those two helpers draw a fresh transaction key, wrap the cells in a request packet and
 * pass it to TcpManager with the caller's callback. Each call is therefore independent, and no
 * state is kept between calls.
 */
package com.callatra.auth;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.network.TcpManager;
import com.callatra.session.SessionStore;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;

import fenriRa.hermes.vanPayment.database.VanPayment;

/**
 * 주문 조회/처리 전문 (AAD1).
 * <p>
 * Each request appends its cells in a fixed order that the server reads by position. Service
 * type 1 is an A1 order (ST01_*), 3 an A3 delivery order and 31 an A3 takeout order (A301_*).
 * Replies: requestOrderDetail → ResOrderDetail; getDeliveryOrderInfo / getTakeoutOrderInfo and
 * the histories → ResText rows (order detail rows / order rows, see OrderRepository);
 * updateOrderStatusByQrCode → ResText; getOrderGrpInfo → ResOrderGrpInfo; every other request →
 * ResponseHeader (dispatchOrder answers OUT_CODE "5" when the courier must be confirmed, and the
 * caller sends again with assign type "2").
 */
public class OrderApi {

    /**
     * Service code put into every packet; the procedure code passed to send or sendText picks the
     * operation within it.
     */
    private static final String SVC = "AAD1";

    /**
     * Only static methods are used, so no instance is made.
     */
    private OrderApi() {
    }

    /**
     * 주문 상세 조회 (A1)
     */
    public static void requestOrderDetail(String ordNo, String searchGubun, TcpManager.ResponseCallback callback) {
        // Three cells: order number, search type, then the current user; swapping any two would
        // make the server read the wrong field.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, ordNo);                                   /* IN_LABEL_1 주문번호 */
        AppUtility.appendCell(sb, searchGubun);                             /* IN_LABEL_2 조회구분 */
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());  /* IN_LABEL_3 사용자 */
        send("ST01_03_V01", sb, callback);
    }

    /**
     * 배달 주문 상세 조회 (A3, service type 3). Rows come back as "│" text.
     */
    public static void getDeliveryOrderInfo(String ordNo, String searchGubun, TcpManager.ResponseCallback callback) {
        // Unlike the A1 lookup, no user cell is sent; the takeout lookup below differs only in its
        // procedure code.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, ordNo);
        AppUtility.appendCell(sb, searchGubun);
        sendText("A301_02_V01", sb, callback);
    }

    /**
     * 포장 주문 상세 조회 (A3, service type 31). Rows come back as "│" text.
     */
    public static void getTakeoutOrderInfo(String ordNo, String searchGubun, TcpManager.ResponseCallback callback) {
        // Same two cells as the delivery lookup; only the procedure code tells the server which
        // order kind to read.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, ordNo);
        AppUtility.appendCell(sb, searchGubun);
        sendText("A301_04_V01", sb, callback);
    }

    /**
     * 주문 상태 변경. curStatus is the status the screen shows, so the server can refuse a change
     * made on a stale order.
     */
    public static void changeOrderStatus(String ordNo, String curStatus, String newStatus, int serviceType,
                                         TcpManager.ResponseCallback callback) {
        // Five cells. serviceType 1 goes to the A1 procedure and every other value to the A3 one,
        // so 3 and 31 both reach A301_07_V01, and a value outside 1, 3 and 31 is not refused here.
        // The user type code comes last.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, ordNo);                                   /* 주문번호 */
        AppUtility.appendCell(sb, curStatus);                               /* 현재 상태 */
        AppUtility.appendCell(sb, newStatus);                               /* 변경 상태 */
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());  /* 사용자 */
        AppUtility.appendCell(sb, userTypeCode());                          /* 사용자 구분 */
        send(serviceType == 1 ? "ST01_07_V01" : "A301_07_V01", sb, callback);
    }

    /**
     * 주문 정보 수정 (A1)
     */
    public static void modifyOrder(ResOrderDetail.OrderDetail order, TcpManager.ResponseCallback callback) {
        // Sends the shared order cell list without the customer name, so it carries one cell fewer
        // than modifyOrderWithName.
        send("ST01_08_V01", orderCells(order, false), callback);
    }

    /**
     * 주문 정보 수정, 고객명 포함 (A3)
     */
    public static void modifyOrderWithName(ResOrderDetail.OrderDetail order, TcpManager.ResponseCallback callback) {
        // The name cell sits right after the customer phone, which shifts every later cell by one;
        // EaAddr1, for example, moves from the fourth cell to the fifth.
        send("A301_08_V01", orderCells(order, true), callback);
    }

    /**
     * 완료 주문 재정산
     */
    public static void reAdjustOrder(String ordNo, String ordStatusCd, TcpManager.ResponseCallback callback) {
        // Order number, the given status code and the user, always sent to the A1 procedure since
        // no service type is taken.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, ordNo);
        AppUtility.appendCell(sb, ordStatusCd);
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());
        send("ST01_33_V01", sb, callback);
    }

    /**
     * 배차 (기사 지정). assignType "1" asks the server to check the courier first; "2" assigns
     * anyway.
     */
    public static void dispatchOrder(String ordNo, String wkCode, String assignType, int serviceType,
                                     TcpManager.ResponseCallback callback) {
        // serviceType picks the procedure as in changeOrderStatus: 1 goes to ST01_09_V01, anything
        // else to A301_05_V01. After an OUT_CODE "5" reply the caller repeats this call with the
        // same arguments and assignType "2".
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, ordNo);
        AppUtility.appendCell(sb, wkCode);
        AppUtility.appendCell(sb, assignType);
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());
        send(serviceType == 1 ? "ST01_09_V01" : "A301_05_V01", sb, callback);
    }

    /**
     * 현금 결제 완료
     */
    public static void sendOrderStatus(String ordNo, String payAmt, TcpManager.ResponseCallback callback) {
        // The amount goes as the caller's text unchanged; nothing here checks that it is a number.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, ordNo);
        AppUtility.appendCell(sb, payAmt);
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());
        send("ST01_15_V01", sb, callback);
    }

    /**
     * 카드 단말기(VAN) 결제 내역 전송. memo carries the transaction type ("11" approval, ...).
     */
    public static void sendOrderRecord(VanPayment payment, TcpManager.ResponseCallback callback) {
        // Eleven cells copied straight from the payment record, user last; payment must not be
        // null, as its getters are called without a check, and the amount is turned into text with
        // String.valueOf.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, payment.getOrderNumber());
        AppUtility.appendCell(sb, payment.getMemo());
        AppUtility.appendCell(sb, String.valueOf(payment.getAmount()));
        AppUtility.appendCell(sb, payment.getApprovalNo());
        AppUtility.appendCell(sb, payment.getPaidDate());
        AppUtility.appendCell(sb, payment.getInstallment());
        AppUtility.appendCell(sb, payment.getCardCompany());
        AppUtility.appendCell(sb, payment.getCardNumber());
        AppUtility.appendCell(sb, payment.getTerminalId());
        AppUtility.appendCell(sb, payment.getVanCode());
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());
        send("ST01_16_V01", sb, callback);
    }

    /**
     * QR/바코드로 읽은 주문 완료 처리
     */
    public static void updateOrderStatusByQrCode(String code, TcpManager.ResponseCallback callback) {
        // The scanned code and the user, sent in the text mode like the lookups and histories,
        // although this request completes an order.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, code);
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());
        sendText("ST01_41_V01", sb, callback);
    }

    /**
     * 바코드로 읽은 주문의 묶음 그룹 조회. scanMode "1" A1, "2" A3, "3" both.
     */
    public static void getOrderGrpInfo(String code, String scanMode, TcpManager.ResponseCallback callback) {
        // No user cell; scanMode is passed through as given, so a value outside "1" to "3" reaches
        // the server unchecked.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, code);
        AppUtility.appendCell(sb, scanMode);
        send("ST01_42_V01", sb, callback);
    }

    /**
     * A1 주문 이력 (from/to yyyyMMdd). Rows come back as "│" text.
     */
    public static void requestA1OrderHistory(String userId, String fromDate, String toDate, TcpManager.ResponseCallback callback) {
        // The user id comes from the argument rather than from SessionStore; the dates go in
        // from-then-to order.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, userId);
        AppUtility.appendCell(sb, fromDate);
        AppUtility.appendCell(sb, toDate);
        sendText("ST01_40_V01", sb, callback);
    }

    /**
     * A3 주문 이력 (from/to yyyyMMdd). Rows come back as "│" text.
     */
    public static void requestA3OrderHistory(String userId, String fromDate, String toDate, TcpManager.ResponseCallback callback) {
        // Same three cells as the A1 history; only the procedure code differs.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, userId);
        AppUtility.appendCell(sb, fromDate);
        AppUtility.appendCell(sb, toDate);
        sendText("A301_20_V01", sb, callback);
    }

    // 수정 전문: 주문번호, 사용자, 고객전화, (고객명), 도착지 주소 1..12, 좌표, 메모, 금액, 배달비, 결제구분
    private static StringBuilder orderCells(ResOrderDetail.OrderDetail order, boolean withName) {
        // Builds 32 cells, or 33 with withName: order number, user, phone, optional name, the
        // twelve address slots, latitude before longitude, then memos, ready time, the amounts,
        // delivery count and charge, and the four type codes. Both modify requests share it, so
        // the A1 and A3 layouts stay the same apart from the name cell.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, order.getOrdNo());
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());
        AppUtility.appendCell(sb, order.getOrdCuTel());
        if (withName) {
            AppUtility.appendCell(sb, order.getOrdCuName());
        }
        AppUtility.appendCell(sb, order.getEaAddr1());
        AppUtility.appendCell(sb, order.getEaAddr2());
        AppUtility.appendCell(sb, order.getEaAddr3());
        AppUtility.appendCell(sb, order.getEaAddr4());
        AppUtility.appendCell(sb, order.getEaAddr5());
        AppUtility.appendCell(sb, order.getEaAddr6());
        AppUtility.appendCell(sb, order.getEaAddr7());
        AppUtility.appendCell(sb, order.getEaAddr8());
        AppUtility.appendCell(sb, order.getEaAddr9());
        AppUtility.appendCell(sb, order.getEaAddr10());
        AppUtility.appendCell(sb, order.getEaAddr11());
        AppUtility.appendCell(sb, order.getEaAddr12());
        AppUtility.appendCell(sb, order.getEaLatY());
        AppUtility.appendCell(sb, order.getEaLngX());
        AppUtility.appendCell(sb, order.getOrdMemo());
        AppUtility.appendCell(sb, order.getDvryAddMemo());
        AppUtility.appendCell(sb, order.getReadyTime());
        AppUtility.appendCell(sb, order.getOrdAmt());
        AppUtility.appendCell(sb, order.getDiscountAmt());
        AppUtility.appendCell(sb, order.getSrvAmt());
        AppUtility.appendCell(sb, order.getPayAmt());
        AppUtility.appendCell(sb, order.getPayMileage());
        AppUtility.appendCell(sb, order.getDvryAmt());
        AppUtility.appendCell(sb, order.getDvryCnt());
        AppUtility.appendCell(sb, order.getDvryBrAddPrice());
        AppUtility.appendCell(sb, order.getChargeType());
        AppUtility.appendCell(sb, order.getPayTypeCd());
        AppUtility.appendCell(sb, order.getDvryTypeCd());
        AppUtility.appendCell(sb, order.getXyAccType());
        return sb;
    }

    // 사용자 구분: 본사형 계정 "7", 그 외 "5"
    private static String userTypeCode() {
        // Evaluated on every call rather than cached.
        return AppFlavor.isAccountTypeSeven() ? "7" : "5";
    }

    /**
     * Used by every request whose reply the class comment lists as a packet type rather than
     * ResText; the cells become one string just before the packet is built.
     */
    private static void send(String proc, StringBuilder cells, TcpManager.ResponseCallback callback) {
        // The same key goes into the packet and into sendTcp, which pairs the reply with it.
        String tranUid = MessageHelper.nextTcpCount();
        String packet = JsonParser.getInstance().buildRequest(SVC, proc, cells.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, packet, callback);
    }

    /**
     * Same steps as send, with "1" passed as the extra mode argument of buildRequestWithMode;
     * exactly the requests whose replies the class comment gives as ResText go through here.
     */
    private static void sendText(String proc, StringBuilder cells, TcpManager.ResponseCallback callback) {
        String tranUid = MessageHelper.nextTcpCount();
        String packet = JsonParser.getInstance().buildRequestWithMode(SVC, proc, cells.toString(), tranUid, "1");
        TcpManager.getInstance().sendTcp(tranUid, packet, callback);
    }
}
