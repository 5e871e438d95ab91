/*
 * Builds and sends request messages for article operations: listing, counts, detail, read state,
 * delete, update, message sending, SWK2 dispatch text and saving. Each method appends its fields
 * to a StringBuilder payload in a fixed order and takes a fresh counter from
 * MessageHelper.nextTcpCount. It then wraps both with a service and message ID through JsonParser
 * and hands the result to TcpManager with the caller's callback, so parsing the response is left
 * to the caller. Session values come from SessionStore, and AppFlavor.isAccountTypeSeven switches
 * the list request and some payload fields between variants.
 */
package com.callatra.auth;

import com.callatra.MessageHelper;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResNoticeDetail;
import com.callatra.network.TcpManager;
import com.callatra.network.TcpManager.ResponseCallback;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.AppUtility;

import lib.common.util.CommonUtil;

/**
 * 게시물 관리 요청전문
 */
public class ArticleRequest {

    /**
     * 게시물 리스트
     * @param callback
     */
    public static void requestList(ResponseCallback callback) {
        // Account type seven lists by the session's hdCode (ST06_13_V02); other accounts list by
        // user ID (ST06_05_V02).
        if (AppFlavor.isAccountTypeSeven()) {
            requestListAdvanced(callback);
        } else {
            requestListBasic(callback);
        }
    }

    /**
     * 게시물 리스트 (Basic Flavor)
     * @param callback
     */
    private static void requestListBasic(ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        CommonUtil.append(dLoad, SessionStore.getInstance().getUserId());

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("AAD1", "ST06_05_V02", dLoad.toString(), tcpCount);

        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }

    /**
     * 게시물 상세
     * @param articleId
     * @param callback
     */
    public static void requestDetail(String articleId, ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        CommonUtil.append(dLoad, articleId);

        // The same counter value is placed in the request body and passed to sendTcp.
        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("AAD1", "ST06_04_V01", dLoad.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }

    /**
     * 게시물 상태 별 카운트
     * @param callback
     */
    public static void requestCounts(ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        // Counts are requested per session hdCode, not per user.
        CommonUtil.append(dLoad, SessionStore.getInstance().getHdCode());

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("AAD1", "ST06_10_V01", dLoad.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }


    /**
     * 게시물 리스트 (Advanced Flavor)
     * @param callback
     */
    private static void requestListAdvanced(ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        // 업체코드
        CommonUtil.append(dLoad, SessionStore.getInstance().getHdCode());

        String tcpCount = MessageHelper.nextTcpCount();

        String request = JsonParser.getInstance().buildRequest("AAD1", "ST06_13_V02", dLoad.toString(), tcpCount);

        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }

    /**
     * 게시물 상태 업데이트
     * @param articleId
     * @param callback
     */
    public static void requestRead(String articleId, ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        CommonUtil.append(dLoad, articleId);

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("AAD1", "ST06_11_V01", dLoad.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }

    /**
     * 게시물 삭제
     * @param articleId
     * @param callback
     */
    public static void requestDelete(String articleId, ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        CommonUtil.append(dLoad, articleId);

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("AAD1", "ST05_04_V01", dLoad.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }

    /**
     * 게시물 업데이트
     * @param articleId
     * @param callback
     */
    public static void requestUpdate(String articleId, ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        CommonUtil.append(dLoad, articleId);

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("AAD1", "ST01_13_V02", dLoad.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }

    /**
     * [CMM6] 메시지 전송
     * @param articleId
     * @param callback
     */
    public static void requestSendMessage(String articleId, ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        CommonUtil.append(dLoad, articleId);

        String tcpCount = MessageHelper.nextTcpCount();
        // CMM6 is built with a null message ID, unlike the AAD1 requests in this class.
        String request = JsonParser.getInstance().buildRequest("CMM6", null, dLoad.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }

    /**
     * 배차 문자 발송
     * [SWK2]
     *
     * @param callback
     */
    public static void requestSwkSubmit(String articleId, String phon, String mobile, String wtm, String nick, ResponseCallback callback) {
        // Payload order: owner code, business number, hdCode, user ID, then the fixed fields "",
        // "N" and "".
        StringBuilder dLoad = new StringBuilder();
        // ownerCode 업체코드
        CommonUtil.append(dLoad, SessionStore.getInstance().getOwnerCode());
        // bizNo 사업자번호
        CommonUtil.append(dLoad, SessionStore.getInstance().getBizNo());
        // companyCode
        CommonUtil.append(dLoad, SessionStore.getInstance().getHdCode());
        // userId (Advanced Flavor 에서는 빈 값)
        if (AppFlavor.isAccountTypeSeven()) {
            // For account type seven the user ID slot is kept as an empty field, so the positions
            // of the fields after it do not shift.
            CommonUtil.append(dLoad, "");
        } else {
            CommonUtil.append(dLoad, SessionStore.getInstance().getUserId());
        }
        CommonUtil.append(dLoad, "");
        CommonUtil.append(dLoad, "N");
        CommonUtil.append(dLoad, "");

        String tcpCount = MessageHelper.nextTcpCount();
        // Uses buildRequestWithMode with mode "1" instead of buildRequest.
        String request = JsonParser.getInstance().buildRequestWithMode("SWK2", null, dLoad.toString(), tcpCount, "1");

        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }


    // 게시물을 저장
    public static void submitArticle(ResNoticeDetail.NoticeDetail noticeData, String articleType, String brCode, ResponseCallback callback) {

        // validation
        if (!InputValidator.validate(noticeData.getArticleTitle(), "제목","null|max:300")) {
            // A validation failure reports an empty message; the rules cap the title at 300 and
            // the body at 4000 and also apply the "null" rule.
            callback.onFailure("");
            return;
        }
        if (!InputValidator.validate(noticeData.getArticleBody(), "내용","null|max:4000")) {
            callback.onFailure("");
            return;
        }

        StringBuilder dLoad = new StringBuilder();
        String category;
        // Only articleType "2" maps to category "1"; every other value, null included, maps to
        // "2".
        if ("2".equals(articleType)) {
            category = "1";
        } else {
            category = "2";
        }

        CommonUtil.append(dLoad, SessionStore.getInstance().getOwnerCode());
        CommonUtil.append(dLoad, category);

        // 제목
        CommonUtil.append(dLoad, noticeData.getArticleTitle());
        // 내용
        CommonUtil.append(dLoad, noticeData.getArticleBody());
        // 업체코드
        CommonUtil.append(dLoad, SessionStore.getInstance().getHdCode());
        // Both the notice's own brCode and the brCode argument are sent, in that order.
        CommonUtil.append(dLoad, noticeData.getBrCode());
        CommonUtil.append(dLoad, noticeData.getStCode());
        CommonUtil.append(dLoad, brCode);
        CommonUtil.append(dLoad, noticeData.getSeqNo());
        CommonUtil.append(dLoad, noticeData.getImgFile1());
        // The flag after the image is "3" for articleType "3". Otherwise, for account type seven
        // it is "1" when stCode is empty and "2" when set, and for other accounts it is "0".
        if("3".equals(articleType)) {
            CommonUtil.append(dLoad, "3");
        } else {
            if (AppFlavor.isAccountTypeSeven()) {
                if(AppUtility.isEmptyValue(noticeData.getStCode())) {
                    CommonUtil.append(dLoad, "1");
                } else {
                    CommonUtil.append(dLoad, "2");
                }
            } else {
                CommonUtil.append(dLoad, "0");
            }
        }
        CommonUtil.append(dLoad, noticeData.getTopYn());
        // The last two fields are both empty for articleType "3". Otherwise an empty dvryTypeCd
        // gives "" and "1", and a set one gives the code and "2". Example: articleType "1",
        // account type seven, empty stCode and dvryTypeCd "X" yield category "2", flag "1", then
        // topYn, "X", "2".
        if("3".equals(articleType)) {
            CommonUtil.append(dLoad, "");
            CommonUtil.append(dLoad, "");
        } else {
            if (AppUtility.isEmptyValue(noticeData.getDvryTypeCd())) {
                CommonUtil.append(dLoad, "");
                CommonUtil.append(dLoad, "1");
            } else {
                CommonUtil.append(dLoad, noticeData.getDvryTypeCd());
                CommonUtil.append(dLoad, "2");
            }
        }

        String tcpCount = MessageHelper.nextTcpCount();
        // Sent under the same AAD1 service as the list and detail requests, with message ID
        // ST08_21_V02.
        String request = JsonParser.getInstance().buildRequest("AAD1", "ST08_21_V02", dLoad.toString(), tcpCount);

        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }
}
