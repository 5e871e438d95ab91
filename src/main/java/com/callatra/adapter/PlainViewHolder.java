/*
 * Wraps a given item view as a RecyclerView ViewHolder with no fields or logic of its own.
 */
package com.callatra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 실제 View를 가진 디폴트 ViewHolder
 */
public class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View itemView) {
        super(itemView);
    }


}
