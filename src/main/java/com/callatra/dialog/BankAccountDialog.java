/*
 * Shows one bank account in a full-screen dialog fragment with a transparent window. When the
 * activity is created, it picks one of two TCP requests by account flavor. On the UI thread it
 * parses the first account in the response, puts the type name into one text view and shows the
 * account number in dash-separated groups of four. The text views are bound in onCreateView, which
 * the framework runs before onActivityCreated, so they exist by the time a request is sent.
 * Tapping the account copies the displayed text to the clipboard, and the close button dismisses
 * the dialog.
 */
package com.callatra.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResHdBankAccount;
import com.callatra.entity.packet.ResSuperBankAccount;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import java.util.List;

import fenriRa.hermes.commonActivity.BaseDialogFragment;

public class BankAccountDialog extends BaseDialogFragment {

    /**
     * Bound in onCreateView and filled only by the response callbacks; until a response arrives
     * they keep whatever the inflated layout shows.
     */
    private TextView typeNameView;
    private TextView accountView;

    public static BankAccountDialog newInstance() {
        BankAccountDialog f = new BankAccountDialog();
        return f;
    }

    /**
     * One listener serves both the close button and the account text, and it tells them apart by
     * view id. The copy takes the text as displayed, so the clipboard gets the dash-grouped form.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.tv_account) {
                String account = accountView.getText().toString();
                AppUtility.copyToClipboard(MannaApp.getAppContext(), account);
            }
        }
    };

    /**
     * Builds the result one character at a time and inserts a dash before every index that is a
     * nonzero multiple of four. For example, "12345678901" gets dashes before indexes 4 and 8 and
     * becomes "1234-5678-901". A string of four characters or fewer gets no dash.
     */
    private void showFormattedAccount(String account) {
        String groupedAccountNo = "";

        for (int i = 0; i < account.length(); i++) {
            if (i > 0 && i % 4 == 0)
                groupedAccountNo += "-";

            String text   = account.substring(i, i+1);
            groupedAccountNo += text;
        }

        accountView.setText(groupedAccountNo);
    }

    /**
     * Shows progress, then sends the session's br code, followed by the U+2502 separator, as the
     * only parameter. The same tcp number goes into both buildRequest and sendTcp.
     */
    private void loadSuperBankAccount() {
        showProgress();

        String tcpNo = MessageHelper.nextTcpCount();
        String params = "";
        params += SessionStore.getInstance().getBrCode() + "\u2502";

        String request = JsonParser.getInstance().buildRequest("AAD1", "ST06_04_V01", params, tcpNo);

        TcpManager.getInstance().sendTcp(tcpNo, request, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {

                Activity activity = getActivity();
                // If the fragment is no longer attached there is no activity to post to, so the
                // response is dropped.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    try {
                        ResSuperBankAccount responseHeader = JsonParser.getInstance().fromJson(response, ResSuperBankAccount.class);

                        // Only out code "1" counts as success. Any other code shows the server's
                        // message, and the finally block still hides the progress.
                        if (!"1".equals(responseHeader.getOutCode())) {
                            Toast.makeText(MannaApp.getAppContext(), responseHeader.getOutMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        List<ResSuperBankAccount.SuperBankAccount> superBankAccountList = responseHeader.getSuperBankAccountList();
                        // Only the first account is used. An empty list, or an empty account
                        // number, leaves the views as they were.
                        if (!AppUtility.isEmptyList(superBankAccountList)) {
                            ResSuperBankAccount.SuperBankAccount account = superBankAccountList.get(0);

                            typeNameView.setText(account.getCybankTypeName());

                            if (!AppUtility.isEmptyString(account.getCybankAccount())) {
                                showFormattedAccount(account.getCybankAccount());
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors and view errors both end up here; they are logged and the
                        // user gets a generic error toast.
                        AppLogger.logError(tag, "getSuperData", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // Transport failures hide the progress and pass the error text to
                // showToastWithMode.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                });
            }
        });
    }

    /**
     * Follows the same flow as loadSuperBankAccount, but with the session's hd code and a
     * different request id, and it does not call showProgress first. A non-success out code
     * returns with no toast.
     */
    private void loadHdBankAccount() {

        String tcpNo = MessageHelper.nextTcpCount();
        String params = "";
        params += SessionStore.getInstance().getHdCode() + "\u2502";

        String request = JsonParser.getInstance().buildRequest("AAD1", "ST06_11_V01", params, tcpNo);

        TcpManager.getInstance().sendTcp(tcpNo, request, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {

                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    try {
                        ResHdBankAccount responseHeader = JsonParser.getInstance().fromJson(response, ResHdBankAccount.class);

                        if (!"1".equals(responseHeader.getOutCode())) {
                            return;
                        }

                        List<ResHdBankAccount.HdBankAccount> hdBankAccountList = responseHeader.getHdBankAccountList();
                        if (!AppUtility.isEmptyList(hdBankAccountList)) {
                            ResHdBankAccount.HdBankAccount accountVo = hdBankAccountList.get(0);
                            typeNameView.setText(accountVo.getCybankTypeName());

                            if (!AppUtility.isEmptyString(accountVo.getCybankAccount())) {
                                showFormattedAccount(accountVo.getCybankAccount());
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getHdData", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                });
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // An empty full-screen container; the visible content comes from the layout inflated in
        // onCreateView.
        RelativeLayout contentView = new RelativeLayout(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(contentView);
        // A transparent window background lets only the inflated layout draw, and setLayout makes
        // the window fill the screen.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return builder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The account flavor decides which request runs, and only one of them runs per creation.
        if (AppFlavor.isAccountTypeSeven()) {
            loadHdBankAccount();
        } else {
            loadSuperBankAccount();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The account view is made clickable here so that a tap copies the number.
        View rootView = inflater.inflate(R.layout.dialog_fragment_manna_pay_charge, container, false);

        typeNameView = rootView.findViewById(R.id.tv_type_name);
        accountView = rootView.findViewById(R.id.tv_account);

        accountView.setOnClickListener(clickListener);
        rootView.findViewById(R.id.btn_close).setOnClickListener(clickListener);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
