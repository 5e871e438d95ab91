/*
 * Turns downward scrolling near the end of a RecyclerView into one onLoadMore call at a time. A
 * single loading flag, shared by the scroll listener and the public methods, blocks further calls.
 * The owner clears the flag through nextPage, hideLoading or reset once it wants the next page.
 * Layout managers other than LinearLayoutManager never trigger a load.
 */
package com.callatra.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 목록 끝까지 스크롤하면 다음 페이지 요청.
 * Watches a RecyclerView with a LinearLayoutManager: a downward scroll that brings the last row
 * (less threshold rows) into view calls ScrollListener.onLoadMore once and switches to loading.
 * The screen ends the loading with nextPage()/hideLoading() when a full page arrived; while it
 * stays loading (e.g. after the last, short page) no further page is asked for until reset().
 */
public class EndlessScrollHelper {

    public interface ScrollListener {
        void onLoadMore(EndlessScrollHelper helper);
    }

    /**
     * Truncated to int when it is used, so 2.7 counts as 2 rows.
     */
    private final float threshold;
    private final float minScroll;
    private ScrollListener scrollListener;
    private boolean loading = false;

    /**
     * @param threshold rows before the end that already ask for the next page (0: the last row)
     * @param minScroll the least downward scroll (px) of one scroll event that counts
     */
    public EndlessScrollHelper(RecyclerView recyclerView, float threshold, float minScroll) {
        this.threshold = threshold;
        this.minScroll = minScroll;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Upward or sideways scrolls, small moves under minScroll, a load already pending
                // and a missing listener are all ignored.
                if (dy <= 0 || dy < minScroll || loading || scrollListener == null) {
                    return;
                }
                if (!(view.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int last = layoutManager.findLastVisibleItemPosition();
                int count = layoutManager.getItemCount();
                // For example, with 20 rows and a threshold of 2, the load starts once row 17 is
                // visible. An empty list never loads.
                if (count > 0 && last >= count - 1 - (int) threshold) {
                    // The flag is set before the callback so that scroll events during the request
                    // do not ask again.
                    loading = true;
                    scrollListener.onLoadMore(EndlessScrollHelper.this);
                }
            }
        });
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 로딩 중: scrolling asks for no page until hideLoading/nextPage.
     */
    public void showLoading() {
        loading = true;
    }

    public void hideLoading() {
        loading = false;
    }

    /**
     * 한 페이지를 다 받았다: the next scroll to the end asks for the next page.
     */
    public void nextPage() {
        loading = false;
    }

    /**
     * 처음부터 (새 조회).
     */
    public void reset() {
        loading = false;
    }
}
