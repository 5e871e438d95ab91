/*
 * Shared helpers for empty checks, packet fields, event-bus posts and the branch picker. Events go
 * to Events.getBus() with a map keyed by TYPE and an optional VALUE. The branch picker is a
 * two-step flow: showBranchChoiceDialog starts ChoiceDialog with names from BranchCacheManager,
 * and the activity must pass the result Intent to handleBranchChoiceResult, which rebuilds the
 * same list to map POSITION back to a record and stores it in SessionStore. Both steps read the
 * cache, so the list must not change between them for the position to point at the same branch.
 */
package com.callatra.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.callatra.dialog.ChoiceDialog;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import lib.common.util.CommonUtil;

/**
 * 앱 공통 유틸리티.
 * 빈값 검사, 전문 필드 추가, 화면 알림 이벤트, 지점(총판) 선택을 제공한다.
 */
public class AppUtility {

    /** 지점 선택 다이얼로그 요청코드. 결과는 ACTION "BrType"과 POSITION으로 돌아온다. */
    public static final int REQUEST_BRANCH_CHOICE = 175;

    private AppUtility() {
    }

    /**
     * 문자열 빈값 여부. null, "" and text of only spaces are empty.
     */
    public static boolean isEmptyString(String value) {
        // trim() removes characters up to U+0020, so tabs and newlines count as empty too, but
        // non-breaking or full-width spaces do not.
        return value == null || value.trim().length() == 0;
    }

    /**
     * 목록 빈값 여부. null or no elements.
     */
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 값 빈값 여부. null is empty, and so are blank text, an empty collection or map and an
     * empty array; any other object is not.
     */
    public static boolean isEmptyValue(Object value) {
        if (value == null) {
            return true;
        }
        // StringBuilder and other CharSequences are judged as text, so "  " is empty.
        if (value instanceof CharSequence) {
            return isEmptyString(value.toString());
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Array.getLength works for primitive arrays as well, which could not be cast to Object[].
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        // Numbers and booleans are never empty, not even 0 or false.
        return false;
    }

    /**
     * 응답 데이터(OUT_VAL) 빈값 여부. A missing header counts as empty.
     */
    public static boolean isEmptyData(ResponseHeader header) {
        return header == null || isEmptyString(header.getOutVal());
    }

    /**
     * 전문 필드 추가. The value and "│" are appended; null is written as an empty field.
     */
    public static void appendCell(StringBuilder sb, String value) {
        // Fields are appended in call order, so the order of calls sets the field order in the
        // packet.
        CommonUtil.append(sb, value);
    }

    /**
     * 메인 알림 이벤트 (MainNotify, data TYPE).
     */
    public static void postNotifyEvent(String type) {
        postNotifyEventWithValue(type, null);
    }

    /**
     * 메인 알림 이벤트 (MainNotify, data TYPE and VALUE). A null value is left out of the map.
     */
    public static void postNotifyEventWithValue(String type, String value) {
        post(Events.EventType.MainNotify, type, value);
    }

    /**
     * 로딩 상태 이벤트 (Loading, data TYPE and VALUE). "SOCKET", "ORDER_LIST" and "WK_LIST"
     * with "Y" (done) or "N" (not yet).
     */
    public static void postLoadingEvent(String type, String value) {
        post(Events.EventType.Loading, type, value);
    }

    private static void post(Events.EventType eventType, String type, String value) {
        // A fresh map is made for every event, so a subscriber holding one never sees later posts.
        Map<String, String> data = new HashMap<>();
        data.put("TYPE", type);
        if (value != null) {
            data.put("VALUE", value);
        }
        Events.getBus().post(new Events.Event(eventType, data));
    }

    /**
     * 클립보드 복사. A toast confirms the copy.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service this returns before the toast, so no copy is claimed.
        if (clipboard == null) {
            return;
        }
        // A null text is copied as an empty string under the clip label "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        Toast.makeText(context, "클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
    }

    /**
     * 지점(총판) 목록. Index 0 is "전체" with every code joined by commas; the same list backs the
     * dialog and the result, so POSITION indexes it.
     */
    private static ArrayList<ContactRecord> branchChoices() {
        return BranchCacheManager.getInstance().getBrList(true, true);
    }

    /**
     * 지점 선택 다이얼로그. The result comes back to the activity's onActivityResult with request
     * code 175, ACTION "BrType" and the picked POSITION; pass it to handleBranchChoiceResult.
     */
    public static void showBranchChoiceDialog(Activity activity) {
        ArrayList<String> names = new ArrayList<>();
        for (ContactRecord branch : branchChoices()) {
            // Names are added in list order, so dialog row n matches branchChoices().get(n).
            names.add(BranchCacheManager.getInstance().toDto(branch).getName());
        }
        Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
        intent.putExtra("DATA", names);
        intent.putExtra("ACTION", "BrType");
        intent.putExtra("WITH_COUNT", 4);
        // Started on the activity itself rather than through ActivityUtils, so no slide animation
        // is applied.
        activity.startActivityForResult(intent, REQUEST_BRANCH_CHOICE);
    }

    /**
     * 지점 선택 결과 반영. The picked branch becomes the session branch and BrSelectChange is
     * posted. A position outside the list changes nothing.
     */
    public static void handleBranchChoiceResult(Intent data) {
        if (data == null) {
            return;
        }
        // The -1 default makes a result without POSITION count as an out-of-range pick.
        int position = data.getIntExtra("POSITION", -1);
        ArrayList<ContactRecord> branches = branchChoices();
        if (position < 0 || position >= branches.size()) {
            return;
        }
        ContactRecord branch = branches.get(position);
        SessionStore session = SessionStore.getInstance();
        // Both the record and its code (column 0) are stored; for the "전체" entry the code is the
        // comma-joined list, which hasBranchSelection later detects.
        session.setBrDB(branch);
        session.setBrCode(branch.getColumn0());

        // Posted only after the session is updated, so listeners that read SessionStore see the
        // new branch.
        Events.getBus().post(new Events.Event(Events.EventType.BrSelectChange));
    }

    /**
     * 여러 지점이 선택되었는지 ("전체" 선택). True when the session branch code joins several
     * codes.
     */
    public static boolean hasBranchSelection() {
        return isMultipleSelection(SessionStore.getInstance().getBrCode());
    }

    /**
     * 코드가 여러 개인지. "A01,A02" is multiple; "A01", "" and null are not.
     */
    public static boolean isMultipleSelection(String brCode) {
        return brCode != null && brCode.contains(",");
    }
}
