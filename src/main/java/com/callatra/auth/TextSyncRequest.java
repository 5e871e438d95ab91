/*
 * Requests text codes from the server (AAD1/SY00_01_V04) and stores the returned rows through
 * CodeCacheManager; it also requests a URL value (SY01_08_V01) whose reply is left to the caller.
 * syncTexts joins the requested codes into one field. On outCode "1" it parses every row1 entry
 * with parseCode and saves the whole list in one saveCodeList call before reporting success with
 * an empty string. syncTextsArray only wraps an array as a list for syncTexts.
 */
package com.callatra.auth;

import android.app.Activity;

import com.callatra.MessageHelper;
import com.callatra.listener.ResultCallback;
import com.callatra.entity.database.OrderRecord;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.network.TcpManager.ResponseCallback;
import com.callatra.util.ActivityUtils;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextSyncRequest {

    public static void syncTexts(Activity activity, List<String> codeArray, ResultCallback callback) {
        StringBuilder dLoad = new StringBuilder();

        StringBuilder stringBuilder = new StringBuilder();
        // Each code is followed by a comma, so ["A","B"] becomes "A,B," and an empty list gives an
        // empty field.
        for (String item : codeArray) {
            stringBuilder.append(item).append(",");
        }

        CommonUtil.append(dLoad, stringBuilder.toString());
        // A fixed "1" follows the joined code list.
        CommonUtil.append(dLoad,"1");

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequestWithMode("AAD1", "SY00_01_V04", dLoad.toString(), tcpCount, "1");

        TcpManager.getInstance().sendTcp(tcpCount, request, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String message) {
                // Parsing and the caller's success path run on the UI thread. The onFailure at the
                // bottom is forwarded on whatever thread TcpManager calls it from.
                activity.runOnUiThread(() -> {
                    try {
                        // 응답 메시지를 파싱합니다.
                        ResText res = JsonParser.getInstance().fromJson(message, ResText.class);
                        if ("1".equals(res.getOutCode())) {
                            // 디비에 텍스트 코드 저장
                            ArrayList<OrderRecord> codes = new ArrayList<>();
                            // An absent row1 or an exception from parseCode jumps to the catch
                            // below before saveCodeList is reached.
                            for(String text : res.getRow1()) {
                                codes.add(CodeCacheManager.getInstance().parseCode(text));
                            }
                            CodeCacheManager.getInstance().saveCodeList(codes);

                            // 성공 처리
                            callback.onSuccess("");
                        } else {
                            // 실패 처리
                            callback.onFailure(res.getOutMsg());
                        }
                    } catch (Exception e) {
                        // Exceptions are reported with the generic error_message string, not the
                        // exception text.
                        callback.onFailure(ActivityUtils.getString(R.string.error_message));
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // 실패 처리
                callback.onFailure(message);
            }
        });
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the array; a null array throws before any
     * request is sent.
     */
    public static void syncTextsArray(Activity activity, String[] textArray, ResultCallback callback) {
        // 배열을 리스트로 변환 후 syncTexts 호출
        syncTexts(activity, Arrays.asList(textArray), callback);
    }

    public static void fetchUrl(ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();
        // Payload fields in order: "AAURL", an empty field, "1" and an empty field.
        CommonUtil.append(dLoad, "AAURL");
        CommonUtil.append(dLoad, "");
        CommonUtil.append(dLoad,"1");
        CommonUtil.append(dLoad,"");

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("AAD1", "SY01_08_V01", dLoad.toString(), tcpCount);

        TcpManager.getInstance().sendTcp(tcpCount, request, callback);
    }
}
