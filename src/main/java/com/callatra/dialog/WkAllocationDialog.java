/*
 * Lets the user pick a worker for one order, given by the ORDER_NO extra, and dispatch the order
 * to that worker. onCreate wires the views and calls refreshBrChoice, which queries a live Realm
 * list of StoreRecord rows. Each change to that list runs reloadMembers, which builds WkMember
 * objects and passes them to WkMemberAdapter; the adapter's filter narrows them by the search text
 * and sorts them. Tapping a row hands the member to Allocator, which first sends an SWK3 TCP
 * request for the worker's connection state, asks for confirmation in an AlertDialog, and then
 * calls OrderApi.dispatchOrder. The WorkListSync timer is paused in onCreate and resumed in
 * onDestroy, and a BrSelectChange bus event runs the query again.
 */
package com.callatra.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.packet.ResConnect;
import com.callatra.entity.packet.ResWkCthTgt;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.service.WorkListSync;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AlarmNotifier;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import com.squareup.otto.Subscribe;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 배송원 할당 팝업
 */
public class WkAllocationDialog extends BaseActivity {
    /**
     * Defaults to 1 when the intent has no ORD_SERVICE_TYPE extra, and is passed unchanged to
     * dispatchOrder.
     */
    private int serviceType;
    private String orderNo;
    /**
     * Status taken from the launching intent. It only decides whether the completion sound plays;
     * the confirmation dialogs read the status again from OrderRepository.
     */
    private String ordStatusCode;
    /**
     * Read again from the stored order on every reloadMembers, and used to leave the order's
     * current worker out of the list. If the lookup throws, the previous value stays.
     */
    private String ordTakeoutWkCode;
    private SessionStore userInfo;
    /**
     * Live Realm result whose listener calls reloadMembers. The listener is removed before the
     * result is replaced and in onDestroy, so an old query cannot keep rebuilding the list.
     */
    private RealmResults<StoreRecord> wkResults;


    // 화면 정의 //

    private Button brChoiceButton;
    private EditText wkNameSearch;
    /**
     * Holds no state of its own, so a row click can start an allocation at any time after
     * creation.
     */
    private Allocator allocator = new Allocator();


    /**
     * One listener is shared by the close, cancel, branch-choice and clear-search buttons, and it
     * picks the action by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.btn_close:
                case R.id.btn_cancel:
                    WkAllocationDialog.this.finish();
                    break;

                case R.id.btn_br_choice:
                    AppUtility.showBranchChoiceDialog(activity);
                    break;

                case R.id.btn_wk_name_delete:
                    // Clearing the text fires the TextWatcher, which filters with an empty pattern
                    // and so shows the full list again.
                    wkNameSearch.setText("");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = WkAllocationDialog.this.getIntent();
        this.orderNo = intent.getStringExtra("ORDER_NO");
        this.ordStatusCode = intent.getStringExtra("ORD_STATUS_CD");
        this.serviceType = intent.getIntExtra("ORD_SERVICE_TYPE", 1);

        // 주문번호가 없으면 실행 안함
        if(AppUtility.isEmptyString(this.orderNo)) {
            this.finish();
            return;
        }

        Window window = this.getWindow();
        // A transparent window background leaves only the dialog layout visible over the screen
        // beneath.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setContentView(R.layout.dialog_wk_allocation_dialog);

        // Registration lets onTicket receive BrSelectChange events; onDestroy undoes it.
        Events.getBus().register(this);
        this.userInfo = SessionStore.getInstance();

        /** Close or Cancel Button 처리 */
        this.findViewById(R.id.btn_close).setOnClickListener(this.clickListener);
        this.findViewById(R.id.btn_cancel).setOnClickListener(this.clickListener);

        /** 지점선택 화면 처리 */
        this.brChoiceButton = this.findViewById(R.id.btn_br_choice);
        this.brChoiceButton.setOnClickListener(this.clickListener);

        /** 배송원 목록 Recyclerview 설정 */
        this.adapter = new WkMemberAdapter();
        RecyclerView rv = this.findViewById(R.id.rv_wk);
        rv.setAdapter(this.adapter);
        // A grid with one column stacks the rows as a single vertical list.
        rv.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), 1, GridLayoutManager.VERTICAL, false));

        /** 배송원 검색항목 삭제 버튼 처리 */
        this.findViewById(R.id.btn_wk_name_delete).setOnClickListener(this.clickListener);

        /** 배송원 검색항목 입력 필드 처리 */
        this.wkNameSearch = this.findViewById(R.id.et_wk_name_search);
        this.wkNameSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts an asynchronous filter run over the full member list;
                // the rows update when publishResults runs.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // 타이틀을 안보여 주고, 지점선택 버튼을 보여 준다.
        if(AppFlavor.isAccountTypeSeven()) {
            TextView title = this.findViewById(R.id.tv_title);
            title.setVisibility(View.GONE);
            this.brChoiceButton.setVisibility(View.VISIBLE);
        }

        // Runs after brChoiceButton and adapter are assigned, since it uses both.
        refreshBrChoice();

        // The list sync timer stays paused while this screen exists and is resumed in onDestroy.
        WorkListSync.workTimer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            Events.getBus().unregister(this);
        } catch(final Exception e) {
            AppLogger.logError(tag, "onDetach()", e);
        }

        // Detaching changeListener stops Realm from calling reloadMembers on a finished activity.
        if(this.wkResults != null) this.wkResults.removeAllChangeListeners();

        WorkListSync.workTimer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 지점 선택 화면
        if(requestCode == 175 && resultCode == RESULT_OK) {

            final String action = ActivityUtils.getStringExtra(data, ("ACTION"));
            if(AppUtility.isEmptyString(action)) return;

            switch (action) {
                case "BrType":
                    AppUtility.handleBranchChoiceResult(data);
                    break;
            }
        }
    }

    /**
     * Sets the button label from the session's branch name and queries again, so the list follows
     * the current branch.
     */
    private void refreshBrChoice() {
        this.brChoiceButton.setText(SessionStore.getInstance().getBrName());
        queryWkResults();
    }


    // Realm //

    private void queryWkResults() {
        // Removing the old listener first keeps a single live query driving reloadMembers.
        if(this.wkResults != null) this.wkResults.removeAllChangeListeners();

        String stCodes = SessionStore.getInstance().getDvryStCode();
        // The session code string is split on commas; for example "A,B" gives ["A","B"], which
        // findWkList receives along with "" and "Y".
        String[] codes = stCodes.split("[,]");

        this.wkResults = WkManager.getInstance().findWkList(codes, "", "Y");
        // Realm calls changeListener on later changes only, so the list is filled once right away
        // by the reloadMembers call below.
        this.wkResults.addChangeListener(this.changeListener);

        reloadMembers();
    }

    private OrderedRealmCollectionChangeListener<RealmResults<StoreRecord>> changeListener = (results, changeSet) -> onWkResultsChanged(results, changeSet);

    /**
     * Ignores the change set and rebuilds the whole member list from the current results.
     */
    private void onWkResultsChanged(RealmResults<StoreRecord> results, OrderedCollectionChangeSet changeSet) {
        AppLogger.logDebug(tag, "All Change: wkList:" + results.size());
        reloadMembers();
    }

    private void reloadMembers() {

        // The list is built fresh on each call, so members that left the results do not linger.
        ArrayList<ResWkCthTgt.WkMember> members = new ArrayList();

        try {
            // A missing order throws at getCthWkCode. The error is logged, the previous worker
            // code is kept, and the list is still built.
            OrderDeliveryDB order = OrderRepository.getInstance().getOrderInfo(this.orderNo);
            this.ordTakeoutWkCode = order.getCthWkCode();
        } catch (Exception ex) {
            AppLogger.logError(tag, "notifyWkAdapter", ex);
        }

        // Only records whose Part5 is "1" and whose Part4 is "0001" become members; all others are
        // skipped.
        for(StoreRecord record : this.wkResults) {

            // 배송원
            if(StringUtils.equalsNonBlank(record.getPart5(), "1") &&
                    StringUtils.equalsNonBlank(record.getPart4(), "0001")) {

                // Skips the worker already recorded on the order, so that worker is never offered
                // again.
                if(StringUtils.equalsNonBlank(record.getPart0(), this.ordTakeoutWkCode)) {
                    continue;
                }

                ResWkCthTgt.WkMember member = new ResWkCthTgt.WkMember();
                member.setWkCode(record.getPart0());
                member.setWkBizNum(record.getPart12());
                member.setWkName(record.getPart11());
                // The shown count is the sum of Part25 and Part26; for example 2 and 3 give "5".
                member.setCthCnt(StringUtils.intToString(record.getPart25() + record.getPart26()));
                members.add(member);
            }
        }

        // The adapter refilters this list with the current search text before anything is shown.
        this.adapter.setMembers(members);
    }


    // 배송원 목록 Recyclerview 처리 //

    private WkMemberAdapter adapter;

    /**
     * Holds the full list in wkMembers and the shown list in filteredMembers. Positions, counts
     * and clicks all refer to filteredMembers.
     */
    private class WkMemberAdapter extends RecyclerView.Adapter<WkMemberAdapter.WkMemberViewHolder> implements Filterable {
        private List<ResWkCthTgt.WkMember> wkMembers;
        private List<ResWkCthTgt.WkMember> filteredMembers;

        private WkMemberAdapter() {
            super();
            // performFiltering reads wkMembers on the Filter's worker thread, while setMembers
            // writes it on the UI thread. Both lists are wrapped with
            // Collections.synchronizedList.
            this.wkMembers = Collections.synchronizedList(new ArrayList<ResWkCthTgt.WkMember>());
            this.filteredMembers = Collections.synchronizedList(new ArrayList<ResWkCthTgt.WkMember>());
        }

        private void setMembers(final ArrayList<ResWkCthTgt.WkMember> members) {
            // Both lists are emptied before new data arrives, but the view is not notified until
            // publishResults swaps in the new filtered list.
            clearMembers();
            this.wkMembers.addAll(members);
            // Filtering with the field's current text keeps the user's search in place when Realm
            // data changes.
            WkAllocationDialog.this.adapter.getFilter().filter(wkNameSearch.getText());
        }

        private void clearMembers() {
            if(this.wkMembers == null) return;
            this.wkMembers.clear();
            this.filteredMembers.clear();
        }

        private void onItemClick(int position, View view) {
            // The position indexes filteredMembers, the list the user sees, not the full
            // wkMembers.
            WkAllocationDialog.this.allocator.requestAllocation(this.filteredMembers.get(position));
        }

        @Override
        public void onBindViewHolder(@NonNull final WkMemberViewHolder holder, int position) {

            final int adapterPosition = holder.getAdapterPosition();

            try {
                // Any exception during binding is swallowed, and the row keeps whatever it showed
                // before.
                holder.bind(this.filteredMembers.get(adapterPosition));
                // The click listener captures the position at bind time, and onItemClick uses that
                // position.
                holder.itemView.setOnClickListener(v -> {onItemClick(adapterPosition, v);});
            } catch(final Exception e) {
            }
        }

        @NonNull
        @Override
        public WkMemberViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wk_allocation_dialog, parent, false);
            return new WkMemberViewHolder(v);
        }

        @Override
        public int getItemCount() {
            // The count follows filteredMembers, so a search with no matches shows no rows.
            return this.filteredMembers.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on each call. Android runs performFiltering on a background
            // thread and publishResults on the UI thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    List<ResWkCthTgt.WkMember> filtered = new ArrayList();
                    try{
                        String pattern = constraint.toString();
                        // An empty pattern keeps every member. Otherwise a member is kept when its
                        // name contains the pattern, ignoring case; for example the pattern "ab"
                        // keeps a member named "Abc".
                        if(!AppUtility.isEmptyString(pattern)) {
                            for(ResWkCthTgt.WkMember member : WkMemberAdapter.this.wkMembers) {
                                // Members that AppUtility treats as empty values are skipped
                                // rather than matched.
                                if(AppUtility.isEmptyValue(member)) continue;
                                if(StringUtils.containsIgnoreCase(member.getWkName(), pattern)) {
                                    filtered.add(member);
                                }
                            }
                        } else {
                            // Here filtered is a copy of wkMembers, so the sort below leaves
                            // wkMembers untouched and filteredMembers gets its own list.
                            filtered = new ArrayList<>(WkMemberAdapter.this.wkMembers);
                        }
                    } catch(Exception ex) {
                        AppLogger.logError(tag, "performFiltering", ex);
                        // On any error the result becomes an empty list, so the view shows no rows
                        // instead of a partial match.
                        filtered.clear();
                    }
                    // 목록의 정렬 순서를 지정한다.
                    Collections.sort(filtered, new OrderStatusUtil.WkCthNameComparator());
                    filterResults.values = filtered;
                    filterResults.count = filtered.size();

                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The field takes the list built in performFiltering as its own, instead of
                    // copying items into the old list.
                    WkMemberAdapter.this.filteredMembers = (List<ResWkCthTgt.WkMember>) results.values;
                    WkMemberAdapter.this.notifyDataSetChanged();
                }
            };
        }

        class WkMemberViewHolder extends RecyclerView.ViewHolder {

            private TextView bizNumView, nameView, cthCntView;

            private WkMemberViewHolder(final View itemView) {
                super(itemView);
                this.bizNumView = itemView.findViewById(R.id.tv_biznum);
                this.nameView = itemView.findViewById(R.id.tv_name);
                this.cthCntView = itemView.findViewById(R.id.tv_cth_cnt);
            }

            private void bind(final ResWkCthTgt.WkMember member) {
                this.bizNumView.setText(member.getWkBizNum());
                this.nameView.setText(member.getWkName());
                // The count is shown through the count_format string resource, using the string
                // value stored in cthCnt.
                this.cthCntView.setText(WkAllocationDialog.this.getString(R.string.count_format, member.getCthCnt()));
            }
        }
    }


    /**
     * Allocation takes two steps. requestAllocation asks for the worker's connection state and for
     * the user's confirmation; sendAllocation dispatches the order, and it calls itself again with
     * type "2" when the user confirms after an out code "5" reply.
     */
    private class Allocator {
        // 배송원 접속 상태를 조회한 뒤 할당 여부를 확인한다.
        private void requestAllocation(final ResWkCthTgt.WkMember member) {

                // The progress indicator stays up until the finally block of the success path or
                // the onFailure callback hides it.
                showProgress();

                // 배송원 접속 정보 요청(SWK3) 전송
                final String pcsCd = "SWK3";
                final String replyCode = "";

                final StringBuilder params = new StringBuilder();

                // The parameters are joined with the "│" separator, with a trailing separator. For
                // example, user id "u1" and worker code "w9" give "u1│W│w9│".
                String admCd = userInfo.getUserId() + "│";

                String cmptCode = member.getWkCode() + "│";

                params.append(admCd);
                params.append("W");
                params.append("│");
                params.append(cmptCode);

                // The same tcpSeq goes into the packet and into sendTcp, which pairs the reply
                // with this request.
                String tcpSeq = MessageHelper.nextTcpCount();
                String packet = JsonParser.getInstance().buildRequest(pcsCd, replyCode, params.toString(), tcpSeq);
                TcpManager.getInstance().sendTcp(tcpSeq, packet, new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Dialogs and toasts are built inside runOnUiThread, because the
                        // callback's thread is not guaranteed.
                        runOnUiThread(() -> {
                            try {
                                final ResConnect res = JsonParser.getInstance().fromJson(response, ResConnect.class);
                                // Any out code other than "1" shows the server's message and
                                // stops; the finally block still hides the progress indicator.
                                if(!"1".equals(res.getOutCode())) {
                                    MessageHelper.showToast(res.getOutMsg());
                                    return;
                                }

                                // 접속 정보가 존재하는 경우에만 업데이트
                                if(res.getOutRow1() != null) {
                                    member.setConnectYn(res.getOutRow1().get(0).getConnectYn());
                                }

                                // The order is read again here, so the status used for the prompt
                                // is the current one, not the status the intent carried.
                                OrderDeliveryDB order = OrderRepository.getInstance().getOrderInfo(orderNo);
                                if (order != null) {

                                    // 3001, 3003 상태일 때는 주문 상태를 함께 보여 준다.
                                    if (StringUtils.equalsNonBlank(order.getOrdStatusCd(), "3001") ||
                                            StringUtils.equalsNonBlank(order.getOrdStatusCd(), "3003")) {
                                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                                        alertDialog.setTitle("배송원: " + (StringUtils.equalsNonBlank(member.getConnectYn(), "Y") ? "접속중" : "미접속"))
                                                .setMessage(OrderStatusUtil.getStatusName(order.getOrdStatusCd(), order.getOrdServiceType()) +
                                                        "상태의 주문입니다\n" +
                                                        member.getWkName() + getString(R.string.ord_takeout_detail_wk_allocation_question))
                                                .setPositiveButton(R.string.ok, (dialog, w) -> {
                                                    dialog.dismiss();
                                                    allocator.sendAllocation(member, "2");
                                                })
                                                .setNegativeButton(R.string.cancel, (dialog, w) -> {
                                                    dialog.dismiss();
                                                })
                                                .show();
                                    } else {
                                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                                            alertDialog.setTitle("배송원: " + (StringUtils.equalsNonBlank(member.getConnectYn(), "Y") ? "접속중" : "미접속"))
                                                    .setMessage(member.getWkName() + getString(R.string.ord_takeout_detail_wk_allocation_question))
                                                    .setPositiveButton(R.string.ok, (dialog, w) -> {
                                                        dialog.dismiss();
                                                        allocator.sendAllocation(member, "1");
                                                    })
                                                    .setNegativeButton(R.string.cancel, (dialog, w) -> {
                                                        dialog.dismiss();
                                                    })
                                                    .show();
                                    }
                                } else {
                                    //수신받은 주문이 없습니다.
                                    Toast.makeText(activity, "주문정보가 없습니다", Toast.LENGTH_SHORT).show();
                                    // Without a stored order there is nothing to allocate, so the
                                    // dialog closes after the toast.
                                    finish();
                                }
                            } catch (Exception e) {
                                // Parse or lookup errors end here with a generic error toast, and
                                // no allocation is sent.
                                AppLogger.logError(tag, "setAllocation", e);
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String response) {
                        hideProgress();
                        // A transport failure shows the response text through showToastWithMode
                        // with mode "Y".
                        MessageHelper.showToastWithMode(response, null, "Y");
                    }
                });
        }

        /**
         * The assignType is passed unchanged to dispatchOrder, along with the order number, worker
         * code and service type.
         */
        private void sendAllocation(ResWkCthTgt.WkMember member, String assignType) {
            showProgress();
            OrderApi.dispatchOrder(orderNo, member.getWkCode(), assignType, serviceType, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    runOnUiThread(() -> {
                        try {
                            final ResponseHeader resMsg = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                            // 응답코드가 1일때 정상... 나머지는 모두 오류로 처리함.
                            if (!"1".equals(resMsg.getOutCode())) {

                                // Out code "5" shows the server's message and offers a retry.
                                // Confirming calls sendAllocation again with type "2", which shows
                                // progress again. Any other failure code only shows a toast.
                                if (resMsg.getOutCode().equals("5")) {
                                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                                    alertDialog.setMessage(resMsg.getOutMsg())
                                            .setTitle("배송원: " + (StringUtils.equalsNonBlank(member.getConnectYn(), "Y") ? "접속중" : "미접속"))
                                            .setPositiveButton(R.string.ok, (dialog, w) -> {
                                                dialog.dismiss();
                                                allocator.sendAllocation(member, "2");
                                            })
                                            .setNegativeButton(R.string.cancel, (dialog, w) -> {
                                                dialog.dismiss();
                                            })
                                            .setOnCancelListener(dialog -> dialog.dismiss())
                                            .show();
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), resMsg.getOutMsg(), Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }

                            Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();

                            // 주문 상태가 3001일 때만 알람을 발생한다.
                            if (!AppUtility.isEmptyString(ordStatusCode)) {
                                if ("3001".equals(ordStatusCode)) {
                                    // 할당완료 알람
                                    AlarmNotifier.playSound(R.raw.complete_allocation);
                                }
                            }

                            // RESULT_OK tells the launching screen that the allocation succeeded
                            // before this activity closes.
                            setResult(RESULT_OK);
                            WkAllocationDialog.this.finish();
                        } catch (Exception e) {
                            AppLogger.logError(tag, "setAllocation", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        } finally {
                            hideProgress();
                        }
                    }); // runOnUiThread
                }

                @Override
                public void onFailure(String response) {
                    hideProgress();
                    // The failure text is shown through MessageHelper.ToastTask rather than
                    // directly.
                    new MessageHelper.ToastTask().execute(response);
                }
            });
        }
    }


    @Subscribe
    public void onTicket(final Events.Event event) {
        switch (event.type) {
            case BrSelectChange:
                refreshBrChoice();
                break;

            default:
                break;
        }
    }
}
