/*
 * Shows a paged list of notices for one category, where categories 0, 1 and 2 map to notice types
 * "1", "2" and "3". A refresh, started by swiping, by onResume, by an OK result from the write or
 * detail screen, or by a matching onCategorySelected call, resets the scroll helper and asks for
 * the first page. Reaching the end of the list asks for the page after the last shown notice's
 * sequence number. NoticeLoader sends ST08_18_V01 requests for 50 rows and applies replies on the
 * UI thread, replacing the list for a first page and appending otherwise. The loading flag keeps
 * load-more requests from overlapping, and loaded holds off onCategorySelected until a page has
 * arrived.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.activity.more.NoticeDetailActivity;
import com.callatra.activity.more.NoticeWriteActivity;
import com.callatra.adapter.LoadMoreAdapter;
import com.callatra.adapter.EndlessScrollHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResNotice;
import com.callatra.network.TcpManager;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.callatra.MessageHelper;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

public class NoticeListFragment2 extends BaseFragment {

    /**
     * Session captured in onCreate; it supplies the user and group codes sent with every list
     * request.
     */
    private SessionStore userInfo;
    private SwipeRefreshLayout refreshLayout;

    private NoticeAdapter adapter;
    private EndlessScrollHelper scrollHelper;

    private NoticeLoader loader = new NoticeLoader();

    /**
     * Read from the arguments in onCreate; it chooses the requested notice type, the type passed
     * to the write and detail screens, and whether the write button is offered.
     */
    private int category = 0;
    /**
     * Last value passed to onCategorySelected; it starts at -1 and onActivityCreated replays it.
     */
    private int selectedCategory = -1;

    /**
     * Set by the first successful page; until then onCategorySelected only records the category.
     */
    private boolean loaded = false;
    /**
     * True while a list request is outstanding; every reply path clears it, including a reply that
     * arrives after the activity is gone.
     */
    private boolean loading = false;

    private View.OnClickListener insertClickListener = v -> onInsertClicked(v);

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // Resets the scroll helper before refetching; an empty lastSeqNo asks for the first
            // page, and its reply replaces the current list.
            scrollHelper.reset();
            if(adapter != null) {

                adapter.setFooterVisible(false);
                loader.fetchNotices("");
            }
        }
    };

    private final EndlessScrollHelper.ScrollListener scrollListener = new EndlessScrollHelper.ScrollListener() {
        @Override
        public void onLoadMore(EndlessScrollHelper endlessScrollHelper) {

            // Fetches the page after the last shown notice through openSelectedNotice.
            openSelectedNotice();
        }
    };


    /**
     * Returns true only when no request is outstanding; otherwise it shows a loading toast and
     * returns false, and any unexpected exception also gives false with the generic error.
     */
    private boolean isNotLoading() {

        try {

            if(loading == true) {

                Toast.makeText(MannaApp.getAppContext(), "데이터 로딩중...", Toast.LENGTH_LONG).show();
                return false;
            }
        } catch(Exception e) {

            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    private void onInsertClicked(View view) {

        int id = view.getId();
        if(id == R.id.btn_insert) {

            Intent intent = new Intent(MannaApp.getAppContext(), NoticeWriteActivity.class);
            // Category 0 is never offered the button and returns without opening anything; 1 and 2
            // pass notice types "2" and "3".
            if(category == 0) {

                return;
            }
            else if(category == 1) intent.putExtra("NOTICE_TYPE", "2");
            else if(category == 2) intent.putExtra("NOTICE_TYPE", "3");

            ActivityUtils.startActivityForResult(getActivity(), intent, 0);
        }
    }

    /**
     * Calls the listener directly, since setRefreshing(true) only shows the spinner and does not
     * trigger onRefresh.
     */
    private void startRefresh() {

        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    private void stopRefresh() {

        refreshLayout.setRefreshing(false);
    }

    private void openSelectedNotice() {

        // The last shown notice's sequence number is the cursor for the next page; with an empty
        // list nothing is fetched.
        ResNotice.Notice lastNotice = adapter.getLastNotice();
        if(AppUtility.isEmptyValue(lastNotice) != true) {

            // Skips this trigger while a request is still outstanding.
            if(isNotLoading() != true) return;
            loader.fetchNotices(lastNotice.getSeqNo());
        }
    }

    /**
     * Adds a page to the adapter, clearing it first for a first page. A full page of 50 rows, the
     * size requested, shows the load-more footer and hides the helper's loading state; a page of
     * 12 rows, or none, hides the footer. Nothing happens when isBlocked reports true.
     */
    private void showNotices(ArrayList<ResNotice.Notice> notices, boolean clearNotices) {

        if(isBlocked()) return;

        if(clearNotices) adapter.clearNotices();

        adapter.addNotices(notices);

        if(notices != null && 50 == notices.size()) {

            scrollHelper.hideLoading();
            adapter.setFooterVisible(true);
        } else adapter.setFooterVisible(false);
    }

    /**
     * Both directions are posted to refreshLayout's queue; stopping is only posted while the
     * spinner is showing.
     */
    private void refresh(boolean on) {

        if(on) refreshLayout.post(() -> startRefresh());
        else if(refreshLayout.isRefreshing()) refreshLayout.post(() -> stopRefresh());
    }

    @Override
    public void onResume() {

        super.onResume();
        // The adapter exists only once onCreateView has run, so a resume before the view is built
        // does not refresh.
        if(adapter != null) refresh(true);
    }

    /**
     * Called on an existing instance, it returns a new fragment whose category is set both on the
     * field and in the arguments, which onCreate reads back after recreation.
     */
    public NoticeListFragment2 newInstance(int category) {

        NoticeListFragment2 fragment = new NoticeListFragment2();
        fragment.category = category;
        Bundle args = new Bundle();
        args.putInt("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // On first creation loaded is still false, so this call only records the category.
        onCategorySelected(selectedCategory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 0) {
            // Request code 0 is used both for the write screen and for the detail screen, so an OK
            // result from either reloads the list.
            if(resultCode == Activity.RESULT_OK) refresh(true);
        }
    }

    /**
     * Refreshes only after a first page has loaded, once the view is built, and when the category
     * is the one this fragment shows.
     */
    public void onCategorySelected(int category) {

        selectedCategory = category;

        // 이미 한번 로딩한적이 있다.
        if(loaded == false) return;

        if(adapter == null) return;

        if(this.category != category) return;

        refresh(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The argument value wins over the field's current value, which is kept as the fallback.
        if(getArguments() != null) category = getArguments().getInt("category", category);

        userInfo = SessionStore.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_notice_list, container, false);

        refreshLayout = rootView.findViewById(R.id.srl_notice);
        refreshLayout.setOnRefreshListener(refreshListener);

        RecyclerView listRecycler = rootView.findViewById(R.id.rv_notice);
        adapter = new NoticeAdapter();
        listRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        listRecycler.setAdapter(adapter);

        // The helper watches the list and calls scrollListener when it decides more rows should be
        // loaded.
        scrollHelper = new EndlessScrollHelper(listRecycler, 0.0F, 0.0F);
        scrollHelper.setScrollListener(scrollListener);

        ViewGroup insertLayout;
        boolean permWrite;

        // Category 0 never gets the write button and category 1 always does; category 2 gets it
        // for account type seven, or for account type five with a non-empty br code.
        if(category == 0) permWrite = false;
        else if(category == 1) permWrite = true;
        else if(category == 2) permWrite = (!AppFlavor.isAccountTypeFive() || AppUtility.isEmptyString(userInfo.getBrCode())) && !AppFlavor.isAccountTypeSeven() ? false : true;
        else permWrite = false;

        insertLayout = rootView.findViewById(R.id.vg_insert);

        if(permWrite == true) {

            insertLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.btn_insert).setOnClickListener(insertClickListener);
        } else insertLayout.setVisibility(View.GONE);

        // Runs after the permission check on the same container, so any visibility it sets
        // overrides that check.
        AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_insert), 3);
        return rootView;
    }

    private class NoticeLoader {

        /**
         * Builds a "│"-separated body: cursor ("0" for a first page), page size 50, notice type,
         * user id, hd code, br code, two empty fields and the br code again. A first page of
         * category 1 looks like "0│50│2│user│hd│br│││br│".
         */
        private void fetchNotices(String lastSeqNo) {


            StringBuilder sb = new StringBuilder();

            sb.append((AppUtility.isEmptyString(lastSeqNo) ? "0" : lastSeqNo) + "│");
            sb.append("50│");
            if (category == 0) sb.append("1│");
            else if (category == 1) sb.append("2│");
            else if (category == 2) sb.append("3│");
            else {
                // An unknown category stops the spinner and returns before loading is set or
                // anything is sent.
                refresh(false);
                Toast.makeText(MannaApp.getAppContext(), "잘못된 경로입니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            sb.append(userInfo.getUserId() + "│");
            sb.append(userInfo.getHdCode() + "│");
            sb.append(userInfo.getBrCode() + "│");
            sb.append("│");
            sb.append("│");
            sb.append(userInfo.getBrCode() + "│");

            String pktSeqNo = MessageHelper.nextTcpCount();
            String msg = JsonParser.getInstance().buildRequest("AAD1", "ST08_18_V01", sb.toString(), pktSeqNo);

            // Set just before sending, so isNotLoading blocks further load-more requests until a
            // reply or failure clears it.
            loading = true;
            TcpManager.getInstance().sendTcp(pktSeqNo, msg, new TcpManager.ResponseCallback() {

                private void handleNoticeResponse(String outData, String lastSeqNo) {

                    try {
                        ResNotice parseRes = JsonParser.getInstance().fromJson(outData, ResNotice.class);
                        if ("1".equals(parseRes.getOutCode())) {
                            loaded = true;
                            // An empty lastSeqNo marks a first page, which replaces the list
                            // instead of appending.
                            showNotices(parseRes.getNoticeList(), !StringUtils.hasText(lastSeqNo));
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), parseRes.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        AppLogger.logError(tag, "getNoticeList succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        // Runs on every path, so a parse error or a failure code still clears
                        // loading and stops the spinner.
                        loading = false;
                        refresh(false);
                    }
                }

                @Override
                public void onSuccess(String outData) {

                    // With no activity the reply is dropped and only the loading flag is cleared.
                    Activity activity = getActivity();
                    if(activity != null) activity.runOnUiThread(() -> handleNoticeResponse(outData, lastSeqNo));
                    else loading = false;
                }

                @Override
                public void onFailure(String outData) {

                    loading = false;
                    refresh(false);
                    // The failure text is shown through MessageHelper's ToastTask.
                    new MessageHelper.ToastTask().execute(new String[]{outData});
                }
            });
        }
    }

    private class NoticeAdapter extends LoadMoreAdapter {

        /**
         * Synchronized list holding every row loaded so far, in server order with later pages
         * appended.
         */
        private List<ResNotice.Notice> mNotices = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getDataCount() {

            return mNotices != null ? mNotices.size() : 0;
        }

        private void addNotices(ArrayList<ResNotice.Notice> notices) {

            // An empty or null page leaves the list untouched and skips the change notification.
            if(AppUtility.isEmptyList(notices) == true) return;

            mNotices.addAll(notices);
            notifyDataSetChanged();
        }

        private void clearNotices() {

            // Skips the notification when there is nothing to clear.
            if(AppUtility.isEmptyList(mNotices) == true) return;

            mNotices.clear();
            notifyDataSetChanged();
        }

        private class NoticeViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleView;
            private final TextView dateView;
            private final ViewGroup rowLayout;

            public void bind(ResNotice.Notice item) {

                titleView.setText(item.getArticleTitle());
                dateView.setText(item.getPutDate());
                // Both backgrounds are set explicitly because recycled holders would otherwise
                // keep the previous row's highlight.
                if(DateUtils.isRecentDate(item.getPutDate()) == true) rowLayout.setBackgroundResource(R.color.color_17);
                else rowLayout.setBackgroundResource(R.color.white);
            }

            private NoticeViewHolder(View view) {

                super(view);
                titleView = view.findViewById(R.id.tv_title);
                dateView = view.findViewById(R.id.tv_date);
                rowLayout = view.findViewById(R.id.vg_row);
            }
        }

        private ResNotice.Notice getLastNotice() {

            // Returns null for an empty list, which openSelectedNotice treats as nothing to page
            // from.
            if(getDataCount() <= 0) return null;
            return mNotices.get(getDataCount() - 1);
        }

        private void openNoticeDetail(ResNotice.Notice notice, View v) {

            Intent intent = new Intent(MannaApp.getAppContext(), NoticeDetailActivity.class);
            // Uses the same category-to-type mapping as the list request; request code 0 makes an
            // OK return from the detail screen reload the list.
            if(category == 0) intent.putExtra("NOTICE_TYPE", "1");
            else if(category == 1) intent.putExtra("NOTICE_TYPE", "2");
            else if(category == 2) intent.putExtra("NOTICE_TYPE", "3");

            intent.putExtra("NOTICE_SEQ_NO", notice.getSeqNo());
            ActivityUtils.startActivityForResult(getActivity(), intent, 0);
        }

        // Create new views (invoked by the layout manager)
        @Override
        public RecyclerView.ViewHolder onCreateItemView(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
            return new NoticeViewHolder(view);
        }

        @Override
        public void onBindItemView(RecyclerView.ViewHolder holder, int position) {

            try {

                if(holder instanceof NoticeViewHolder == true) {

                    // The row is taken at the holder's current adapter position, and the click
                    // handler captures that item.
                    int viewPosition = holder.getAdapterPosition();
                    ResNotice.Notice item = mNotices.get(viewPosition);
                    NoticeViewHolder vh = (NoticeViewHolder) holder;
                    vh.bind(item);
                    vh.itemView.setOnClickListener((v) -> openNoticeDetail(item, v));
                }
            } catch(Exception e) {

                // A failed bind is logged and the row is left as it was.
                AppLogger.logError(tag, "NoticeAdapter", e);
            }
        }
    }
}
