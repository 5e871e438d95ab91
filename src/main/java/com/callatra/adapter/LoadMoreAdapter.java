/*
 * Wraps a subclass's data rows and appends a single footer row holding a centred ProgressBar.
 * getItemCount adds one for the footer while it is visible, and getItemViewType marks every
 * position past the data as the footer. Only positions with a data type are passed on to the
 * subclass's create and bind methods.
 */
package com.callatra.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 더보기 목록 어댑터.
 * The rows of the subclass (getDataCount, onCreateItemView, onBindItemView) followed, while
 * setFooterVisible(true), by one loading row that tells more rows may follow.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Data rows are given type 0 here, so the subclass's onCreateItemView receives 0 unless it
     * overrides getItemViewType.
     */
    private static final int VIEW_TYPE_FOOTER = -1;

    private boolean footerVisible = false;

    public abstract int getDataCount();

    public abstract RecyclerView.ViewHolder onCreateItemView(ViewGroup parent, int viewType);

    public abstract void onBindItemView(RecyclerView.ViewHolder holder, int position);

    /**
     * 로딩 행 표시.
     */
    public void setFooterVisible(boolean visible) {
        // Refreshes the whole list only when visibility actually changes, so repeated calls with
        // the same value cost nothing.
        if (footerVisible != visible) {
            footerVisible = visible;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the data count is the footer. While the footer is hidden, no
        // such position is ever asked for.
        return position >= getDataCount() ? VIEW_TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            // The footer is built in code, full width with wrapped height, so it needs no layout
            // resource.
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            footer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new PlainViewHolder(footer);
        }
        return onCreateItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind.
        if (getItemViewType(position) != VIEW_TYPE_FOOTER) {
            onBindItemView(holder, position);
        }
    }
}
