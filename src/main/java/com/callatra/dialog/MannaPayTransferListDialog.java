/*
 * Shows a list of transfer targets for one order, fetched over TCP, and hands the chosen one to
 * MannaPayTransferActivity. onCreate gates access by account level and by a required ORDER_NO
 * extra, builds the list and the close buttons, and then calls requestTransferList. The response
 * is parsed on the UI thread, stored in transferResult and pushed into the adapter through
 * showTransferList. Tapping a row starts the transfer screen with that row's object and the order
 * number, and closes this screen.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.activity.pay.MannaPayTransferActivity;
import com.callatra.entity.packet.ResMannaPayTransfer;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class MannaPayTransferListDialog extends BaseActivity {
    private ResMannaPayTransfer transferResult;
    private TransferAdapter adapter;
    private SessionStore session;
    private String orderNo;

    /**
     * Sends request AAD1 / ST01_25_V02 whose body is the order number and the session's user type
     * code, each followed by the same separator character. Example: order A1 with type code 2
     * gives A1, separator, 2, separator.
     */
    private void requestTransferList() {
        showProgress();

        String body = orderNo + "\u2502" + session.getUserTypeCd() + "\u2502";

        final String tCode = MessageHelper.nextTcpCount();
        String jsonParams = JsonParser.getInstance().buildRequest("AAD1", "ST01_25_V02", body, tCode);

        TcpManager.getInstance().sendTcp(tCode, jsonParams, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String msg) {
                // Parsing and view updates are posted to the UI thread.
                runOnUiThread(() -> parseTransferResponse(msg));
            }

            @Override
            public void onFailure(String errorMsg) {
                hideProgress();
                MessageHelper.showToastWithMode(errorMsg, "", "Y");
            }

            private void parseTransferResponse(String msg) {
                try {
                    ResMannaPayTransfer result = JsonParser.getInstance().fromJson(msg, ResMannaPayTransfer.class);
                    // Only an out code of "1" counts as success; any other code shows the server's
                    // message. A success whose list isEmptyList judges empty leaves the adapter
                    // untouched, so nothing is shown.
                    if (!"1".equals(result.getOutCode())) {
                        MessageHelper.showToast(result.getOutMsg());
                    } else if (!AppUtility.isEmptyList(result.getMannaPayTransferList())) {
                        transferResult = result;
                        showTransferList();
                    }
                } catch (Exception exception) {
                    AppLogger.logError(tag, "putOrderCopy succ", exception);
                    MessageHelper.showToast(R.string.error_message);
                } finally {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Both the close and the cancel button share this listener, and either one just finishes.
     */
    private View.OnClickListener clickListener = this::onButtonClick;

    private void onButtonClick(View v) {
        if (v.getId() == R.id.btn_close || v.getId() == R.id.btn_cancel) {
            finish();
        }
    }

    /**
     * Copies the stored result's list into the adapter; setItems already notifies, and this line
     * notifies once more.
     */
    private void showTransferList() {
        adapter.setItems(transferResult.getMannaPayTransferList());
        adapter.notifyDataSetChanged();
    }

    private class TransferViewHolder extends RecyclerView.ViewHolder {
        private final TextView codeView;
        private final TextView partView;
        private final TextView nameView;

        public TransferViewHolder(View itemView) {
            super(itemView);
            codeView =  itemView.findViewById(R.id.tv_code);
            partView =  itemView.findViewById(R.id.tv_part);
            nameView =  itemView.findViewById(R.id.tv_name);
        }

        public void bind(ResMannaPayTransfer.MannaPayTransfer transfer) {
            codeView.setText(transfer.getTgtCode());
            nameView.setText(transfer.getTgtName());
            partView.setText(transfer.getTgtTypeName());
        }
    }

    private class TransferAdapter extends RecyclerView.Adapter<TransferViewHolder> {
        private List<ResMannaPayTransfer.MannaPayTransfer> items;

        public TransferAdapter() {
            items = Collections.synchronizedList(new ArrayList<>());
        }

        @Override
        public void onBindViewHolder(@NonNull TransferViewHolder holder, int position) {
            holder.bind(items.get(position));
            // The lambda captures the bind-time position, which openTransfer then uses to pick the
            // item.
            holder.itemView.setOnClickListener(v -> openTransfer(position, v));
        }

        /**
         * Passes the whole selected transfer object and the order number, then finishes so this
         * list is not shown again on return.
         */
        private void openTransfer(int position, View v) {
            Intent intent = new Intent(MannaApp.getAppContext(), MannaPayTransferActivity.class);
            intent.putExtra("MANNA_PAY_TRANSFER", items.get(position));
            intent.putExtra("ORDER_NO", orderNo);
            startActivity(intent);
            finish();
        }

        @NonNull
        @Override
        public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_popup_wk_pay_money, parent, false);
            return new TransferViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and refills the same list instance before a full refresh.
         */
        public void setItems(List<ResMannaPayTransfer.MannaPayTransfer> transferList) {
            this.items.clear();
            this.items.addAll(transferList);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Accounts not allowed at level 1 get a toast and leave before any layout is set.
        if (!AppFlavor.isLevelAllowed(1)) {
            Toast.makeText(MannaApp.getAppContext(), "\ub9c8\uc2a4\ud130 \uacc4\uc815\ub9cc \uc0ac\uc6a9\uac00\ub2a5\ud55c \uae30\ub2a5\uc785\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        orderNo = this.getIntent().getStringExtra("ORDER_NO");
        // Without an order number there is nothing to request, so the screen closes without a
        // message.
        if (AppUtility.isEmptyString(orderNo)) {
            finish();
            return;
        }
        // 잠금 화면 위에서도 화면을 켜고 표시
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // The transparent window background lets the dialog layout show over the previous screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_mannapay_transfer_list);

        RecyclerView view =  this.findViewById(R.id.rv_wk_group);
        // The adapter field is assigned inside the setAdapter call, and it must exist before the
        // request callback reaches showTransferList.
        view.setAdapter(adapter = new TransferAdapter());
        view.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));

        this.findViewById(R.id.btn_close).setOnClickListener(clickListener);
        this.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);

        // session must be set before requestTransferList, which reads the user type code to build
        // the body.
        session = SessionStore.getInstance();
        requestTransferList();
    }
}
