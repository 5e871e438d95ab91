/*
 * Shows the change history of one order as a single-column list in a transparent dialog-style
 * activity. onCreate validates the order number, builds the adapter and fetches the session and
 * code cache. HistoryLoader then picks a request by the service type passed in the intent and
 * sends it over TcpManager. A successful response replaces the adapter's items. HistoryViewHolder
 * binds each row: it turns the status code into a name through the code cache, maps the user-type
 * code to a label and offers a dial button when a phone number exists. The close and cancel
 * buttons both finish the screen.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResOrderHistory;
import com.callatra.network.TcpManager;
import com.callatra.util.AppUtility;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class OrderHistoryDialog extends BaseActivity implements View.OnClickListener {

    private String orderNo;
    /**
     * Defaults to 1 when the intent has no extra; only 1, 3 and 31 start a load.
     */
    private int serviceType;

    private SessionStore session;
    private CodeCacheManager codeDb;
    private HistoryAdapter historyAdapter;
    /**
     * Created with the activity, but used only after onCreate has set up the adapter and session
     * it reads.
     */
    private HistoryLoader historyLoader = new HistoryLoader();


    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Close and cancel both just finish the activity; other view IDs are ignored.
        if (viewId == R.id.btn_close || viewId == R.id.btn_cancel) {
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        orderNo = intent.getStringExtra("ORDER_NO");
        serviceType = intent.getIntExtra("ORD_SERVICE_TYPE", 1);

        // An empty order number closes the screen before the layout is inflated.
        if (AppUtility.isEmptyString(orderNo)) {
            MessageHelper.showToast(R.string.error_param_empty_data);
            finish();
            return;
        }

        // 잠금 화면 위에 표시하고 화면을 켬
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_order_history);

        // 버튼 리스너
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Recycler View 설정
        historyAdapter = new HistoryAdapter();
        RecyclerView historyList = findViewById(R.id.rv_wk);
        historyList.setAdapter(historyAdapter);
        // One span in a vertical GridLayoutManager gives a plain one-column list.
        historyList.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), 1, GridLayoutManager.VERTICAL, false));

        // 세션 정보
        session = SessionStore.getInstance();

        // Code Database Manager
        codeDb = CodeCacheManager.getInstance();

        // 주문이력 내역 요청
        historyLoader.loadHistoryByType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView statusText;
        public TextView userIdText;
        public TextView userTypeText;
        public TextView memoText;

        public Button telButton;

        private HistoryViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            statusText = itemView.findViewById(R.id.tv_status);
            userIdText = itemView.findViewById(R.id.tv_id);
            userTypeText = itemView.findViewById(R.id.tv_user_type);
            memoText = itemView.findViewById(R.id.tv_memo);
            telButton = itemView.findViewById(R.id.btn_tel);
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in and places no call.
         * Exceptions from startActivity, such as no app handling the intent, are printed and
         * otherwise ignored.
         */
        private void dialTel(ResOrderHistory.OrderHistory p, View v) {
            if (AppUtility.isEmptyString(p.getUserTel())) {
                return;
            }

            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p.getUserTel()));
                startActivity(intent);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Every field is set on each bind because holders are reused across rows. An empty memo is
         * hidden with GONE, so the row shrinks.
         */
        private void bindItem(ResOrderHistory.OrderHistory p) {
            dateText.setText(DateUtils.formatHourMinute(p.getModDate()));
            // The status text is looked up in code group "O2" of the code cache.
            statusText.setText(codeDb.getCodeName("O2", p.getOrdStatusCd()));

            userIdText.setText(p.getModUserId());

            if (!AppUtility.isEmptyString(p.getModMemo())) {
                memoText.setVisibility(View.VISIBLE);
                memoText.setText(p.getModMemo());
            } else {
                memoText.setVisibility(View.GONE);
            }

            if (AppUtility.isEmptyString(p.getUserTel())) {
                // INVISIBLE rather than GONE keeps the button's space in the row. The listener is
                // still set, and dialTel returns early for an empty number.
                telButton.setVisibility(View.INVISIBLE);
            } else {
                telButton.setVisibility(View.VISIBLE);
            }
            telButton.setOnClickListener((View v) -> {
                dialTel(p, v);
            });

            // Maps the modifier's user-type code to a label: C customer, W delivery rider, 1
            // counselor, 3 store, 5 distributor, 7 partner head office, 9 system. Any other value
            // gives an empty label.
            if ("C".equals(p.getModUserType())) {
                userTypeText.setText("고객");
            } else if ("W".equals(p.getModUserType())) {
                userTypeText.setText("배송원");
            } else if ("1".equals(p.getModUserType())) {
                userTypeText.setText("상담원");
            } else if ("3".equals(p.getModUserType())) {
                userTypeText.setText("가맹점");
            } else if ("5".equals(p.getModUserType())) {
                userTypeText.setText("총판");
            } else if ("7".equals(p.getModUserType())) {
                userTypeText.setText("제휴본사");
            } else if ("9".equals(p.getModUserType())) {
                userTypeText.setText("시스템");
            } else {
                userTypeText.setText("");
            }
        }
    }

    private class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        /**
         * A synchronized list; setItems clears and refills it, then notifies the adapter so the
         * view redraws.
         */
        private List<ResOrderHistory.OrderHistory> items = Collections.synchronizedList(new ArrayList<>());

        /**
         * Clears without notifying the adapter; the view is redrawn on the next setItems.
         */
        public void clearItems() {
            if (items != null) {
                items.clear();
            }
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            ResOrderHistory.OrderHistory h = items.get(position);
            holder.bindItem(h);
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.item_order_history, parent, false);
            return new HistoryViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The loaders call this only after isEmptyList has ruled out an empty or missing list.
         */
        public void setItems(ArrayList<ResOrderHistory.OrderHistory> o) {
            items.clear();
            items.addAll(o);
            notifyDataSetChanged();
        }
    }

    private class HistoryLoader {

        /**
         * Service type 1 uses the standard history request, and types 3 and 31 use the delivery
         * one. Any other type sends nothing and leaves the list empty.
         */
        private void loadHistoryByType() {
            switch (serviceType) {
                case 1:
                    loadHistoryStandard();
                    break;

                case 3:
                case 31:
                    loadHistoryDelivery();
                    break;
            }
        }

        private void loadHistoryStandard() {

            // 목록을 비우고
            historyAdapter.clearItems();

            // 로딩창을 킴
            showProgress();

            StringBuilder sb = new StringBuilder();
            sb.append(orderNo).append("\u2502");
            sb.append(session.getUserId()).append("\u2502");

            // The same count is put into the request message and also passed to sendTcp.
            String tcpCount = MessageHelper.nextTcpCount();
            String reqMessage = JsonParser.getInstance().buildRequest("AAD1", "ST01_30_V01", sb.toString(), tcpCount);
            TcpManager.getInstance().sendTcp(tcpCount, reqMessage, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String respMessage) {
                    // The response is handled on the UI thread because it updates the adapter.
                    runOnUiThread(() -> handleResponse(respMessage));
                }

                @Override
                public void onFailure(String errCd) {
                    hideProgress();
                    MessageHelper.showToast(errCd);
                }

                private void handleResponse(String respMessage) {
                    try {
                        ResOrderHistory res = JsonParser.getInstance().fromJson(respMessage, ResOrderHistory.class);

                        // 오류 응답이면 메시지로 알리고 종료
                        if (!"1".equals(res.getOutCode())) {
                            MessageHelper.showToast(res.getOutMsg());
                            return;
                        }

                        // An empty or missing list leaves the list as it was cleared at the start
                        // of the load.
                        if (!AppUtility.isEmptyList(res.getOrderHistoryList())) {
                            historyAdapter.setItems(res.getOrderHistoryList());
                        }

                    } catch (Exception ex) {
                        MessageHelper.showToast(R.string.error_message);

                    } finally {
                        // Progress is hidden in finally, so it closes on success, on an error code
                        // and on a parse failure alike.
                        hideProgress();
                    }
                }
            });
        }

        /**
         * Same flow as loadHistoryStandard; only the request ID differs, "A301_14_V01" in place of
         * "ST01_30_V01".
         */
        private void loadHistoryDelivery() {
            // 목록을 비우고
            historyAdapter.clearItems();

            // 로딩창을 킴
            showProgress();

            StringBuilder sb = new StringBuilder();
            sb.append(orderNo).append("\u2502");
            sb.append(session.getUserId()).append("\u2502");

            String tcpCount = MessageHelper.nextTcpCount();
            String reqMessage = JsonParser.getInstance().buildRequest("AAD1", "A301_14_V01", sb.toString(), tcpCount);
            TcpManager.getInstance().sendTcp(tcpCount, reqMessage, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String respMessage) {
                    runOnUiThread(() -> handleResponse(respMessage));
                }

                @Override
                public void onFailure(String errCd) {
                    hideProgress();
                    MessageHelper.showToast(errCd);
                }

                private void handleResponse(String respMessage) {
                    try {
                        ResOrderHistory res = JsonParser.getInstance().fromJson(respMessage, ResOrderHistory.class);

                        // 오류 응답이면 메시지로 알리고 종료
                        if (!"1".equals(res.getOutCode())) {
                            MessageHelper.showToast(res.getOutMsg());
                            return;
                        }

                        if (!AppUtility.isEmptyList(res.getOrderHistoryList())) {
                            historyAdapter.setItems(res.getOrderHistoryList());
                        }

                    } catch (Exception ex) {
                        MessageHelper.showToast(R.string.error_message);

                    } finally {
                        hideProgress();
                    }
                }
            });
        }

    }
}
