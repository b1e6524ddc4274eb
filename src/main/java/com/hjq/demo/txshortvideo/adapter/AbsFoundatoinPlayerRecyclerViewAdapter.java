/*
 * Generic RecyclerView adapter base holding a list of items: onCreateViewHolder saves the parent's
 * Context and passes parent and view type to createItemViewHolder, and onBindViewHolder gives the
 * item at that position to bindItem.
 */
package com.hjq.demo.txshortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbsFoundatoinPlayerRecyclerViewAdapter<T, K extends AbsViewHolder> extends RecyclerView.Adapter<K> {

    public View inflateView(int layoutId, ViewGroup parent) {
        // Uses the context field, which is only set in onCreateViewHolder, so call this from
        // createItemViewHolder or later.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public Context context;
    private List<T> items;

    public AbsFoundatoinPlayerRecyclerViewAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no position is ever bound against it.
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
        return createItemViewHolder(parent,viewType);
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }
    public abstract K createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(K holder, T bean,int position);

}
