/*
 * Lists stored messages in a RecyclerView, reading them page by page from DbReset. A refresh,
 * started by a swipe or by the first selection of this fragment's tab, resets the scroll helper
 * and reads from message number 0, which clears the list. Scrolling to the end reads again from
 * the number of the last shown message and appends the result. A page of exactly 50 keeps the
 * footer and advances the helper, and a shorter page hides the footer. Tapping an item either
 * toasts its content or opens RealMessageViewDialog with its number.
 */
package com.callatra.fragment.more;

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

import com.callatra.adapter.LoadMoreAdapter;
import com.callatra.adapter.EndlessScrollHelper;
import com.callatra.session.MannaApp;
import com.callatra.dialog.RealMessageViewDialog;
import com.callatra.entity.database.ProductRecord2;
import com.callatra.entity.database.cache.DbReset;
import com.callatra.util.DateUtils;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

public class NoticeListFragment extends BaseFragment
{
    private SwipeRefreshLayout refreshLayout;

    private MessageLoader messageLoader = new MessageLoader();
    private NoticeAdapter noticeAdapter;

    private EndlessScrollHelper loadMoreHelper;

    /**
     * This fragment's own tab position, set by newInstance or restored in onCreate from the
     * TAB_INDEX argument.
     */
    private int tabIndex = 0;
    /**
     * The last index passed to onTabSelected; it is -1 until one arrives, and onActivityCreated
     * replays it in case the selection came before the views existed.
     */
    private int selectedTab = -1;

    /**
     * Set by the first load of any kind and never cleared, so onTabSelected triggers at most one
     * automatic refresh.
     */
    private boolean loaded = false;

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            // Resetting the helper before reading page 0 lets load-more start over from the first
            // page.
            loadMoreHelper.reset();

            // Nothing is loaded before onCreateView has built the adapter.
            if (noticeAdapter != null)
            {
                noticeAdapter.setFooterVisible(false);
                messageLoader.loadMessages(0L);
            }
        }
    };

    private final EndlessScrollHelper.ScrollListener loadMoreListener
        = new EndlessScrollHelper.ScrollListener()
    {
        @Override
        public void onLoadMore(EndlessScrollHelper helper)
        {
            loadNextPage();
        }
    };

    private class MessageLoader
    {
        private void loadMessages(long messageNo)
        {
            loaded = true;
            // A message number of 0 or less means a first-page read, which clears the list before
            // appending. The read is synchronous, so the spinner is stopped right after it.
            showMessages(DbReset.getInstance().getMessages(messageNo), messageNo <= 0L);
            setRefreshing(false);
        }
    }

    private void loadNextPage()
    {
        // lastItem returns null for an empty list, and the isEmptyValue check stands in front of
        // the getMsgNo call.
        ProductRecord2 message = noticeAdapter.lastItem();
        if (AppUtility.isEmptyValue(message))
        {
            return;
        }

        messageLoader.loadMessages(message.getMsgNo());
    }

    private void showMessages(List<ProductRecord2> messages, boolean reload)
    {
        // When BaseFragment's isBlocked reports true, nothing changes, not even the footer.
        if (isBlocked())
        {
            return;
        }
        if (reload)
        {
            noticeAdapter.clearItems();
        }

        noticeAdapter.appendItems(messages);
        // A full page of 50 means more messages may follow.
        if (messages != null && 50 == messages.size())
        {
            // For example, 50 rows from page 0 show the footer and let the next scroll read from
            // the 50th row's number, while 12 rows hide the footer.
            loadMoreHelper.nextPage();
            noticeAdapter.setFooterVisible(true);
        }
        else
        {
            noticeAdapter.setFooterVisible(false);
        }
    }

    private class NoticeAdapter extends LoadMoreAdapter
    {
        /**
         * The list is synchronized; append and clear notify the adapter only when they actually
         * change something.
         */
        private List<ProductRecord2> items = Collections.synchronizedList(
            new ArrayList<ProductRecord2>());

        private void appendItems(List<ProductRecord2> messages)
        {
            if (!AppUtility.isEmptyValue(messages))
            {
                items.addAll(messages);
                notifyDataSetChanged();
            }
        }

        private void clearItems()
        {
            if (!AppUtility.isEmptyValue(items))
            {
                items.clear();
                notifyDataSetChanged();
            }
        }

        private ProductRecord2 lastItem()
        {
            if (items.size() > 0)
            {
                return items.get(items.size() - 1);
            }
            return null;
        }

        @Override
        public int getDataCount()
        {
            if (items != null)
            {
                return items.size();
            }
            return 0;
        }

        @Override
        public void onBindItemView(RecyclerView.ViewHolder holder, int position)
        {
            try
            {
                if (holder instanceof NoticeViewHolder)
                {
                    int index = holder.getAdapterPosition();
                    ProductRecord2 msg = items.get(index);
                    NoticeViewHolder vh = (NoticeViewHolder) holder;
                    vh.bind(msg);
                    vh.itemView.setOnClickListener(v -> {
                        // Type "1" messages open no screen. Their content is toasted, with the
                        // short duration when the title is at most 3 bytes long and the long
                        // duration otherwise.
                        if (msg.getMsgType().equals("1")) {
                            if (StringUtils.getByteLength(msg.getMsgTitle()) <= 3) {
                                Toast.makeText(MannaApp.getAppContext(), msg.getMsgContent(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MannaApp.getAppContext(), msg.getMsgContent(), Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        // The dialog starts only when none is showing. It is launched from the
                        // application context, which is why FLAG_ACTIVITY_NEW_TASK is needed, and
                        // it receives only the message number.
                        if (!RealMessageViewDialog.isVisible()) {
                            Intent intent = new Intent(MannaApp.getAppContext(), RealMessageViewDialog.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("MSG_NO", msg.getMsgNo());
                            MannaApp.getAppContext().startActivity(intent);
                        }
                    });
                }
            }
            catch (Exception e)
            {
                // A bind failure is logged and leaves that row unbound rather than ending the
                // list.
                AppLogger.logError(tag, "NoticeAdapter", e);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemView(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_real_message, parent, false);
            return new NoticeViewHolder(view);
        }

        private class NoticeViewHolder extends RecyclerView.ViewHolder
        {
            private final TextView titleView;
            private final TextView bodyView;
            private final TextView dateView;

            public void bind(ProductRecord2 real)
            {
                titleView.setText(real.getMsgTitle());
                bodyView.setText(real.getMsgContent());
                // The numeric registration date is turned into a string before DateUtils reformats
                // it.
                dateView.setText(DateUtils.format(String.valueOf(real.getRegDate()),
                        "yyyy-MM-dd HH:mm:ss"));
            }

            private NoticeViewHolder(View itemView)
            {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                bodyView = (TextView) itemView.findViewById(R.id.tv_msg);
                dateView = (TextView) itemView.findViewById(R.id.tv_date);
            }
        }
    }

    private void setRefreshing(boolean refreshing)
    {
        // Turning refreshing on posts both the spinner and the refresh load to the layout's queue,
        // so they run after the current pass. Turning it off posts only when a spinner is showing.
        if (refreshing)
        {
            refreshLayout.post(new Runnable()
            {
                @Override
                public void run()
                {
                    refreshLayout.setRefreshing(true);
                    onRefreshListener.onRefresh();
                }
            });
        }
        else
        {
            if (refreshLayout.isRefreshing())
            {
                refreshLayout.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * This instance method returns a different, new fragment and leaves this one untouched. The
     * index goes into both the field and the TAB_INDEX argument, so onCreate can restore it when
     * the fragment is recreated.
     */
    public NoticeListFragment newInstance(int tabIndex)
    {
        NoticeListFragment nlf = new NoticeListFragment();
        nlf.tabIndex = tabIndex;
        Bundle args = new Bundle();
        args.putInt("TAB_INDEX", tabIndex);
        nlf.setArguments(args);

        return nlf;
    }

    public void onTabSelected(int index)
    {
        selectedTab = index;
        // Once loaded, later tab selections do not reload. If the adapter does not exist yet, the
        // work waits for onActivityCreated, which calls back here with the stored index.
        if (loaded)
        {
            return;
        }
        if (noticeAdapter == null)
        {
            return;
        }
        if (tabIndex == index)
        {
            setRefreshing(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_notice_list, container, false);

        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.srl_notice);
        refreshLayout.setOnRefreshListener(onRefreshListener);

        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_notice);
        noticeAdapter = new NoticeAdapter();
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(noticeAdapter);

        loadMoreHelper = new EndlessScrollHelper(recyclerView,
                0, 0);
        loadMoreHelper.setScrollListener(loadMoreListener);

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Falls back to the field's current value when the argument is absent.
            tabIndex = getArguments().getInt("TAB_INDEX", tabIndex);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Replays any selection stored before the views existed; with the initial -1, nothing
        // loads unless tabIndex is also -1.
        onTabSelected(selectedTab);
    }
}
