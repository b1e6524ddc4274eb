/*
 * Keeps an adapter's items in a list and pairs each list change with the matching notify call, so
 * the shown rows stay in step with the data.
 */
package com.hjq.demo.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base of the app: holds the item list.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    /**
     * Never null: setData swaps null for an empty list.
     */
    private List<T> mDataSet = new ArrayList<>();

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mDataSet.size();
    }

    public void setData(List<T> data) {
        // The given list is stored itself, not copied; changing it from outside skips the notify
        // calls.
        mDataSet = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataSet;
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public boolean containsItem(T item) {
        return mDataSet.contains(item);
    }

    public void addItem(T item) {
        mDataSet.add(item);
        // The new item is last: growing from 5 to 6 items notifies index 5.
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void addItem(int position, T item) {
        mDataSet.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(T item) {
        // Only the first equal item (by equals) is removed; no match does nothing.
        int index = mDataSet.indexOf(item);
        if (index != -1) {
            removeItem(index);
        }
    }
}
