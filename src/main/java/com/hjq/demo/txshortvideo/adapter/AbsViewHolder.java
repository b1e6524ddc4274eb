/*
 * Bare RecyclerView.ViewHolder base that only passes the item view on.
 */
package com.hjq.demo.txshortvideo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsViewHolder extends RecyclerView.ViewHolder {

    public AbsViewHolder(View itemView) {
        super(itemView);
    }
}
