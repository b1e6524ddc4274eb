/*
 * RecyclerView adapter base holding a list of items: onCreateViewHolder saves the parent's Context
 * before calling createViewHolder, and onBindViewHolder passes the item at that position to
 * bindItem.
 */
package com.hjq.demo.txshortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbsPlayerRecyclerViewAdapter<T, K extends AbsViewHolder> extends RecyclerView.Adapter<K> {

    public View inflateView(int layoutId, ViewGroup parent) {
        // Uses the context field, which is only set in onCreateViewHolder, so call this from
        // createViewHolder or later.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public Context context;
    private List<T> items;

    public AbsPlayerRecyclerViewAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return createViewHolder(parent);
    }
    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a recycled holder only comes back for the
        // same position.
        return position;
    }
    public abstract K createViewHolder(ViewGroup parent);

    public abstract void bindItem(K holder, T bean,int position);

}
