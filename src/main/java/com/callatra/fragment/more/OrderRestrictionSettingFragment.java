/*
 * Shows and edits the dispatch restriction between one store and one courier. Arguments from
 * newInstance are read in onCreate. onActivityCreated shows the names and, when both codes are
 * present, loads the current row; showRestriction draws that row and can fill in names the opener
 * did not pass. The set and clear buttons both go through saveRestriction, which on success
 * records a REFRESH result and then reloads the row. The log and close buttons both depend on
 * isPath, and every exit goes through closeHost.
 */
package com.callatra.fragment.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callatra.MessageHelper;
import com.callatra.activity.more.OrderRestrictionLogActivity;
import com.callatra.entity.packet.ResCthRestriction;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseFragment;
import lib.common.util.CommonUtil;

/**
 * 배차제한설정 fragment.
 * Shows the restriction between one store and one courier (ST10_01_V01) and sets ("1") or clears
 * ("0") it with a memo (ST10_03_V01). isPath is true when the restriction log opened this screen:
 * the log button then goes back to it, and close also closes the log (ACTION "FINISH"). A saved
 * change always leaves RESULT_OK with ACTION "REFRESH", so an opener that lists restrictions
 * reloads.
 */
public class OrderRestrictionSettingFragment extends BaseFragment {

    /** 제한 설정 / 해제 */
    private static final String RSTR_SET = "1";
    /**
     * RSTR_SET does two jobs: it is the type sent to set a restriction, and showRestriction
     * compares the row's status against it to decide "on".
     */
    private static final String RSTR_CLEAR = "0";

    /**
     * May be null; onActivityCreated closes the screen before any request if this or wkCode is
     * empty.
     */
    private String stCode;
    /**
     * Never null after onCreate, but may be empty. showRestriction may then replace it with the
     * server's name, and saveRestriction sends whatever it holds at that moment.
     */
    private String stName;
    private String wkCode;
    private String wkName;
    /**
     * True when the restriction log opened this screen; openLog and close both branch on it.
     */
    private boolean isPath;

    private TextView storeView;
    private TextView workerView;
    private TextView statusView;
    private TextView countView;
    private EditText memoEdit;

    public static OrderRestrictionSettingFragment newInstance(String stCode, String stName, String wkCode, String wkName, Boolean isPath) {
        OrderRestrictionSettingFragment fragment = new OrderRestrictionSettingFragment();
        Bundle args = new Bundle();
        args.putString("ST_CODE", stCode);
        args.putString("ST_NAME", stName);
        args.putString("WK_CODE", wkCode);
        args.putString("WK_NAME", wkName);
        // A null Boolean is stored as false, so onCreate always finds a value for isPath.
        args.putBoolean("isPath", isPath != null && isPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built through newInstance, so this line
        // needs that factory.
        stCode = getArguments().getString("ST_CODE");
        stName = StringUtils.nullToEmpty(getArguments().getString("ST_NAME"));
        wkCode = getArguments().getString("WK_CODE");
        wkName = StringUtils.nullToEmpty(getArguments().getString("WK_NAME"));
        isPath = getArguments().getBoolean("isPath");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_restriction_setting, container, false);
        storeView = root.findViewById(R.id.tv_st_name);
        workerView = root.findViewById(R.id.tv_wk_name);
        statusView = root.findViewById(R.id.tv_rstr_status);
        countView = root.findViewById(R.id.tv_rstr_count);
        memoEdit = root.findViewById(R.id.et_rstr_memo);

        // Set and clear share one save path; only the type field differs ("1" or "0").
        root.findViewById(R.id.btn_rstr_set).setOnClickListener(v -> saveRestriction(RSTR_SET));
        root.findViewById(R.id.btn_rstr_clear).setOnClickListener(v -> saveRestriction(RSTR_CLEAR));
        root.findViewById(R.id.btn_rstr_log).setOnClickListener(v -> openLog());
        root.findViewById(R.id.btn_close).setOnClickListener(v -> close());
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Names are drawn before the code check, so they are on screen even when the toast below
        // closes the host.
        showNames();

        // Without both codes no request is made: the screen shows a toast and closes.
        if (AppUtility.isEmptyString(stCode) || AppUtility.isEmptyString(wkCode)) {
            MessageHelper.showToast(R.string.rstr_error_target);
            closeHost();
            return;
        }
        loadRestriction();
    }

    private void showNames() {
        // The code is shown in parentheses even when the name is empty; for example, an empty
        // stName and stCode "S01" give " (S01)".
        storeView.setText(stName + " (" + StringUtils.nullToEmpty(stCode) + ")");
        workerView.setText(wkName + " (" + StringUtils.nullToEmpty(wkCode) + ")");
    }

    /**
     * 현재 제한 상태 조회
     */
    private void loadRestriction() {
        showProgress();
        StringBuilder sb = new StringBuilder();
        // Fields are sent in order: an empty first field, then the store and courier codes. This
        // is the same request the store list sends with a branch code and the other two fields
        // empty, so here the store and courier narrow the result.
        CommonUtil.append(sb, "");
        CommonUtil.append(sb, stCode);
        CommonUtil.append(sb, wkCode);

        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequest("AAD1", "ST10_01_V01", sb.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Progress is hidden before the isBlocked check, so the indicator clears even when
                // the reply is dropped.
                hideProgress();
                if (isBlocked()) {
                    return;
                }
                try {
                    ResCthRestriction res = JsonParser.getInstance().fromJson(response, ResCthRestriction.class);
                    // Only "1" counts as success; any other code shows the server's message and
                    // leaves the views as they were.
                    if (!"1".equals(res.getOutCode())) {
                        MessageHelper.showToast(res.getOutMsg());
                        return;
                    }
                    // A null or empty list becomes null, which is drawn as "no restriction". If
                    // the list has several rows, only the first is shown.
                    showRestriction(AppUtility.isEmptyList(res.getCthRstrList()) ? null : res.getCthRstrList().get(0));
                } catch (Exception e) {
                    AppLogger.logError(tag, "getCthRestriction", e);
                    MessageHelper.showToast(R.string.error_message);
                }
            }

            @Override
            public void onFailure(String message) {
                hideProgress();
                MessageHelper.showToast(message);
            }
        });
    }

    /**
     * A null row means no restriction was ever set between the two.
     */
    private void showRestriction(ResCthRestriction.Restriction row) {
        // Both counts show as 0 here, and the names keep whatever the opener passed.
        if (row == null) {
            statusView.setText(R.string.rstr_status_none);
            countView.setText(getString(R.string.rstr_count_format, 0, 0));
            return;
        }
        // 화면 이름이 없으면 서버 이름 사용 (내역 화면에서 들어온 경우)
        if (AppUtility.isEmptyString(stName)) {
            stName = StringUtils.nullToEmpty(row.getStName());
        }
        if (AppUtility.isEmptyString(wkName)) {
            wkName = StringUtils.nullToEmpty(row.getWkName());
        }
        // Names are redrawn because the two lines above may have just filled them in from the row.
        showNames();
        // Any status other than "1", including null, is shown as off.
        statusView.setText(RSTR_SET.equals(row.getRstrStatus()) ? R.string.rstr_status_on : R.string.rstr_status_off);
        countView.setText(getString(R.string.rstr_count_format,
                StringUtils.parseIntSafe(row.getWarnCnt()), StringUtils.parseIntSafe(row.getRstrCnt())));
    }

    /**
     * 배차제한 설정/해제 저장
     */
    private void saveRestriction(String rstrType) {
        // The memo is trimmed before the 100-character check. When validation fails, the method
        // returns before progress is shown or any request is sent.
        String memo = memoEdit.getText().toString().trim();
        if (!InputValidator.validate(memo, getString(R.string.rstr_memo), "max:100", memoEdit)) {
            return;
        }
        showProgress();

        // 가맹점코드, 배송원코드, 구분(1 제한, 0 해제), 메모, 등록자, 총판코드, 가맹점명, 배송원명
        StringBuilder sb = new StringBuilder();
        // Eight positional fields; the names sent are the current field values, which may have
        // come from the server row in showRestriction.
        CommonUtil.append(sb, stCode);
        CommonUtil.append(sb, wkCode);
        CommonUtil.append(sb, rstrType);
        CommonUtil.append(sb, memo);
        // The registering user and branch are read from SessionStore at save time, not when the
        // screen opened.
        CommonUtil.append(sb, SessionStore.getInstance().getUserId());
        CommonUtil.append(sb, SessionStore.getInstance().getBrCode());
        CommonUtil.append(sb, stName);
        CommonUtil.append(sb, wkName);

        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequest("AAD1", "ST10_03_V01", sb.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                if (isBlocked()) {
                    return;
                }
                try {
                    ResponseHeader res = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                    if (!"1".equals(res.getOutCode())) {
                        MessageHelper.showToast(res.getOutMsg());
                        return;
                    }
                    MessageHelper.showToastWithFallback(res.getOutMsg(), R.string.rstr_saved);
                    // The memo is cleared so the next set or clear does not resend the old text.
                    memoEdit.setText("");
                    // The result is recorded before the reload, so the opener is told to refresh
                    // even if the reload fails.
                    setResultAction("REFRESH");
                    // Status and counts are read back from the server rather than assumed from the
                    // type just sent.
                    loadRestriction();
                } catch (Exception e) {
                    AppLogger.logError(tag, "putCthRestriction", e);
                    MessageHelper.showToast(R.string.error_message);
                }
            }

            @Override
            public void onFailure(String message) {
                hideProgress();
                MessageHelper.showToast(message);
            }
        });
    }

    private void openLog() {
        // When the log opened this screen, the log is already underneath it, so closing returns
        // there. Otherwise a new log screen starts with only the two codes, not the names.
        if (isPath) {
            // 내역 화면에서 들어온 경우 내역으로 돌아간다
            closeHost();
            return;
        }
        Intent intent = new Intent(getActivity(), OrderRestrictionLogActivity.class);
        intent.putExtra("ST_CODE", stCode);
        intent.putExtra("WK_CODE", wkCode);
        ActivityUtils.startActivity(getActivity(), intent);
    }

    private void close() {
        if (isPath) {
            // setResult replaces any earlier result. After a save on a log-opened screen, close
            // therefore reports FINISH, not REFRESH.
            setResultAction("FINISH");
        }
        closeHost();
    }

    private void setResultAction(String action) {
        // A detached fragment has no activity to hold a result, so nothing is recorded.
        if (getActivity() == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("ACTION", action);
        getActivity().setResult(Activity.RESULT_OK, result);
    }
}
