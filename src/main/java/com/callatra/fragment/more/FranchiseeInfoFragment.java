/*
 * Shows the session's store name together with the name and cybank account of either the HD or the
 * BR linked to the session, and opens the info update, account management and account password
 * screens. onActivityCreated chooses the loader with AppFlavor.isAccountTypeSeven: that flavor
 * queries by HD code, and the others query by BR code. Each loader sends one TCP request, handles
 * the reply on the UI thread and fills nameView and cybankView through showBankInfo. A RESULT_OK
 * return from the info update screen runs the same load again, so the shown data is fetched fresh.
 */
package com.callatra.fragment.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.activity.more.AccountPasswordActivity;
import com.callatra.activity.more.FranchiseeInfoUpdateActivity;
import com.callatra.activity.more.ManageAccountActivity;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResHdBankAccount;
import com.callatra.entity.packet.ResSuperBankAccount;
import com.callatra.network.TcpManager;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseFragment;

public class FranchiseeInfoFragment extends BaseFragment
{
    private TextView nameView;
    private TextView idView;
    private TextView cybankView;

    /**
     * Set from the first entry of a successful BR load; the HD path never touches it.
     */
    private ResSuperBankAccount.SuperBankAccount superBankAccount;

    private BankAccountLoader bankLoader = new BankAccountLoader();

    private View.OnClickListener clickListener = view -> onButtonClick(view);

    private class BankAccountLoader
    {
        private void loadSuperBankAccount()
        {
            showProgress();

            String oid = MessageHelper.nextTcpCount();
            String packet = JsonParser.getInstance().buildRequest(
                "AAD1", "ST06_04_V01", SessionStore.getInstance().getBrCode()
                    + "\u2502", oid);

            TcpManager.getInstance().sendTcp(oid, packet, new TcpManager.ResponseCallback()
            {
                private void handleResponse(String packet)
                {
                    try
                    {
                        ResSuperBankAccount response = JsonParser.getInstance().fromJson(packet,
                            ResSuperBankAccount.class);
                        // Out code "1" with an empty list shows a fixed no-data message, and any
                        // other code shows the server's message.
                        if ("1".equals(response.getOutCode()))
                        {
                            if (!AppUtility.isEmptyValue(response.getSuperBankAccountList()))
                            {
                                // Only the first list entry is shown.
                                superBankAccount = response.getSuperBankAccountList().get(0);
                                nameView.setText(superBankAccount.getBrName());
                                showBankInfo(
                                    superBankAccount.getCybankTypeName(),
                                    superBankAccount.getCybankAccount());
                            }
                            else
                            {
                                Toast.makeText(MannaApp.getAppContext(), "총판 정보가 없습니다.",
                                    Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        AppLogger.logError(tag, "getBrData", e);
                    }
                    finally
                    {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(String packet)
                {
                    Activity activity = getActivity();
                    // When the fragment is detached, the reply is dropped here and handleResponse
                    // does not run.
                    if (activity == null)
                    {
                        return;
                    }
                    activity.runOnUiThread(() -> handleResponse(packet));
                }

                @Override
                public void onFailure(String message)
                {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{ message });
                }
            });
        }

        private void loadHdBankAccount()
        {
            showProgress();

            String oid = MessageHelper.nextTcpCount();
            // Same request shape as the BR loader, but keyed by the session's HD code under a
            // different request name.
            String packet = JsonParser.getInstance().buildRequest(
                "AAD1", "ST06_11_V01", SessionStore.getInstance().getHdCode()
                    + "\u2502", oid);

            TcpManager.getInstance().sendTcp(oid, packet, new TcpManager.ResponseCallback()
            {
                private void handleResponse(String packet)
                {
                    try
                    {
                        ResHdBankAccount response = JsonParser.getInstance().fromJson(packet,
                            ResHdBankAccount.class);
                        // In this loader a non-"1" out code shows no message; only the finally
                        // block runs.
                        if ("1".equals(response.getOutCode()))
                        {
                            if (!AppUtility.isEmptyValue(response.getHdBankAccountList()))
                            {
                                // Only the first entry is shown; it supplies the name, the cybank
                                // type and the account.
                                nameView.setText(response.getHdBankAccountList().get(0).getHdName());
                                showBankInfo(
                                    response.getHdBankAccountList().get(0).getCybankTypeName(),
                                    response.getHdBankAccountList().get(0).getCybankAccount());
                            }
                            else
                            {
                                Toast.makeText(MannaApp.getAppContext(), "제휴본사 정보가 없습니다.",
                                    Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        AppLogger.logError(tag, "getHdData", e);
                    }
                    finally
                    {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(String packet)
                {
                    Activity activity = getActivity();
                    if (activity == null)
                    {
                        return;
                    }
                    activity.runOnUiThread(() -> handleResponse(packet));
                }

                @Override
                public void onFailure(String message)
                {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{ message });
                }
            });
        }
    }

    private void onButtonClick(View view)
    {
        int id = view.getId();

        if (id == R.id.btn_update_default_user_info)
        {
            Intent intent = new Intent(MannaApp.getAppContext(), FranchiseeInfoUpdateActivity.class);
            // Request code 1 is the value onActivityResult checks before reloading the data.
            ActivityUtils.startActivityForResult(getActivity(), intent, 1);
        }
        else if (id == R.id.btn_manage_account)
        {
            Intent intent = new Intent(MannaApp.getAppContext(), ManageAccountActivity.class);
            // The account screens are started without a result, so returning from them does not
            // reload anything.
            ActivityUtils.startActivity(getActivity(), intent);
        }
        else if (id == R.id.btn_account_password)
        {
            Intent intent = new Intent(MannaApp.getAppContext(), AccountPasswordActivity.class);
            ActivityUtils.startActivity(getActivity(), intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_franchisee_info, container, false);

        nameView = (TextView)root.findViewById(R.id.tv_name);
        idView = (TextView)root.findViewById(R.id.tv_id);
        cybankView = (TextView)root.findViewById(R.id.tv_cybank);

        root.findViewById(R.id.btn_update_default_user_info).setOnClickListener(clickListener);
        root.findViewById(R.id.btn_manage_account).setOnClickListener(clickListener);
        root.findViewById(R.id.btn_account_password).setOnClickListener(clickListener);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The id line shows the session's store name, set before the load request goes out.
        idView.setText(SessionStore.getInstance().getStName());

        // The same flavor check as in onActivityResult, so both the first load and any reload
        // query the same kind of account.
        if (AppFlavor.isAccountTypeSeven())
        {
            bankLoader.loadHdBankAccount();
        }
        else
        {
            bankLoader.loadSuperBankAccount();
        }
    }

    private void showBankInfo(String cybankType, String cybankAccount)
    {
        // With no account text the line is cleared, so a type name is never shown on its own; for
        // example, type "A" and account "123" display as "A: 123".
        if (StringUtils.hasText(cybankAccount))
        {
            cybankView.setText(cybankType + ": " + cybankAccount);
        }
        else
        {
            cybankView.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other request code, or a result other than RESULT_OK, leaves the shown data as it
        // is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            if (AppFlavor.isAccountTypeSeven())
            {
                bankLoader.loadHdBankAccount();
            }
            else
            {
                bankLoader.loadSuperBankAccount();
            }
        }
    }
}
