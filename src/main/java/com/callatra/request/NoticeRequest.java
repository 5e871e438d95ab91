/*
 * Builds and sends the notice-board requests: list, detail, and post or edit. Each method appends
 * its inputs as cells to a StringBuilder in a fixed order, takes a fresh transaction id, and wraps
 * both in an AAD1 request with its own service code. TcpManager sends it, and the raw reply goes
 * straight to the caller's callback without being parsed here. requestList chooses between a
 * branch-code list and a head-office-code list depending on the account flavor.
 */
package com.callatra.request;

import com.callatra.MessageHelper;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResNoticeDetail;
import com.callatra.network.TcpManager;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;

public class NoticeRequest {

    /**
     * 공지사항 게시물 리스트 요청
     * */
    public static void requestList(TcpManager.ResponseCallback tcpCallback) {
        // Type-seven accounts list by head-office code under ST06_13_V01. All other accounts list
        // by branch code under ST06_05_V01.
        if (AppFlavor.isAccountTypeSeven()) {
            requestListByCode13(tcpCallback);
        } else {
            requestListDefault(tcpCallback);
        }
    }

    private static void requestListDefault(TcpManager.ResponseCallback tcpCallback) {
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, SessionStore.getInstance().getBrCode());      /* IN_LABEL_1 브랜드 코드 */
        String tranUid = MessageHelper.nextTcpCount();
        String tcpData = JsonParser.getInstance().buildRequest("AAD1", "ST06_05_V01",
                                                                    sb.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, tcpData, tcpCallback);
    }

    /** * 공지사항 게시물 리스트 */
    public static void requestListByCode04(TcpManager.ResponseCallback tcpCallback) {
        // Sends the same single input as requestListDefault, the branch code, but under
        // ST06_04_V01.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, SessionStore.getInstance().getBrCode());      /* IN_LABEL_1 브랜드 코드 */
        String tranUid = MessageHelper.nextTcpCount();
        String tcpData = JsonParser.getInstance().buildRequest("AAD1", "ST06_04_V01",
                                                             sb.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, tcpData, tcpCallback);
    }

    /** * 공지사항 본부 게시물 리스트 */
    private static void requestListByCode13(TcpManager.ResponseCallback tcpCallback) {
        // Private, so it is reached only through requestList when the account is type seven.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, SessionStore.getInstance().getHdCode());      /* 본부 코드 */
        String tranUid = MessageHelper.nextTcpCount();
        String tcpData = JsonParser.getInstance().buildRequest("AAD1", "ST06_13_V01",
                                                                sb.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, tcpData, tcpCallback);
    }
    /** * 공지사항 본부 게시물 리스트 */
    public static void requestListByCode11(TcpManager.ResponseCallback tcpCallback) {
        // Sends the same head-office code as requestListByCode13 but under ST06_11_V01. It is
        // public, so callers can request it directly.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, SessionStore.getInstance().getHdCode());      /* IN_LABEL_1 본부 코드 */
        String tranUid = MessageHelper.nextTcpCount();
        String tcpData = JsonParser.getInstance().buildRequest("AAD1", "ST06_11_V01",
                sb.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, tcpData, tcpCallback);
    }

    /** * 공지사항 게시물 상세보기 */
    public static void requestDetail(String articleTitle, TcpManager.ResponseCallback tcpCallback) {
        // The articleTitle argument is sent as the only cell, with no check on null or length
        // before sending.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, articleTitle);       /* IN_LABEL_1 */
        String tranUid = MessageHelper.nextTcpCount();
        String tcpData = JsonParser.getInstance().buildRequest("AAD1", "ST01_13_V02",
                                                                    sb.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, tcpData, tcpCallback);
    }

    /** * 공지사항 게시물 등록/수정 */
    public static void postNotice(final ResNoticeDetail.NoticeDetail item, String postMode, final String imgName,
                                  final TcpManager.ResponseCallback tcpCallback) {
        // If either InputValidator check fails, the callback receives an empty message and no
        // request is built or sent.
        if (!InputValidator.validate(item.getArticleTitle(), "제목", "null|max:300")
            || !InputValidator.validate(item.getArticleBody(), "내용", "null|max:4000")) {

            tcpCallback.onFailure("");
            return;
        }

        // Cells are positional: IN_LABEL_01 through IN_LABEL_14 must be appended in exactly this
        // order. Each branch below appends the same number of cells, which keeps the later labels
        // in their positions.
        StringBuilder sb = new StringBuilder();
        AppUtility.appendCell(sb, SessionStore.getInstance().getUserId());      /* IN_LABEL_01 사용자 아이디 */
        // A postMode of "2" sends "1". Any other mode, including "1", "3" or null, sends "2".
        AppUtility.appendCell(sb, "2".equals(postMode) ? "1" : "2");   /* IN_LABEL_02 2(본문수정) */
        AppUtility.appendCell(sb, item.getArticleTitle());    /* IN_LABEL_03 제목 */
        AppUtility.appendCell(sb, item.getArticleBody());     /* IN_LABEL_04 내용 */
        AppUtility.appendCell(sb, SessionStore.getInstance().getHdCode());      /* IN_LABEL_05 본부코드 */
        AppUtility.appendCell(sb, item.getBrCode());          /* IN_LABEL_06 브랜드 코드 */
        AppUtility.appendCell(sb, item.getStCode());          /* IN_LABEL_07 업소코드 */
        AppUtility.appendCell(sb, imgName);                   /* IN_LABEL_08 이미지파일명 */
        AppUtility.appendCell(sb, item.getSeqNo());           /* IN_LABEL_09 글번호 */
        AppUtility.appendCell(sb, item.getImgFile1());        /* IN_LABEL_10 이미지파일 */

        // IN_LABEL_11 광고성구분(1.대표물피,2.공지사항,3.본사광고)
        // IN_LABEL_11 7타입 일때 업소코드가 없으면 본부 게시물
        if ("3".equals(postMode)) {
            // Mode "3" always sends "3". Otherwise a type-seven account sends "1" when the item
            // has no store code and "2" when it has one, and every other account sends "0".
            AppUtility.appendCell(sb, "3");
        } else {
            if (AppFlavor.isAccountTypeSeven()) {
                AppUtility.appendCell(sb, AppUtility.isEmptyString(item.getStCode()) ? "1" : "2");
            } else {
                AppUtility.appendCell(sb, "0");
            }
        }

        // IN_LABEL_12 상단고정여부
        AppUtility.appendCell(sb, item.getTopYn());

        // IN_LABEL_13 배송유형(공지글 노출여부)
        if ("3".equals(postMode)) {
            // Labels 13 and 14 are always sent as a pair. Mode "3" sends both empty. Otherwise an
            // empty delivery type sends "" and "1", and a set one such as "A" sends "A" and "2".
            AppUtility.appendCell(sb, "");                    // IN_LABEL_13 값 빈값으로 처리
            AppUtility.appendCell(sb, "");              // IN_LABEL_14 값 빈값으로 처리
        } else {
            if (AppUtility.isEmptyString(item.getDvryTypeCd())) {
                AppUtility.appendCell(sb, "");              // IN_LABEL_13값 빈값으로 처리
                AppUtility.appendCell(sb, "1");        // IN_LABEL_14 1.수시(즉시배송)
            } else {
                AppUtility.appendCell(sb, item.getDvryTypeCd());  // IN_LABEL_13 배송유형
                AppUtility.appendCell(sb, "2");         // IN_LABEL_14 2.당일배송
            }
        }

        String tranUid = MessageHelper.nextTcpCount();
        String tcpData = JsonParser.getInstance().buildRequest("AAD1", "ST08_21_V02",
                                                            sb.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, tcpData, tcpCallback);
    }
}
