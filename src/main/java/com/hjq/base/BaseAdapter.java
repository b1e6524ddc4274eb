/*
 * Binds each position by calling the view holder's onBindView, so all binding lives in the holder.
 * The holder is an inner class, so it reaches the adapter's context, attached RecyclerView and
 * click listener. Attaching records the RecyclerView and supplies a default layout manager when
 * none is set; detaching clears it, so getRecyclerView is null outside attachment.
 */
package com.hjq.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base: view holders inflate their own layout, bind by position and report
 * item clicks to the listener. A RecyclerView without a layout manager gets the adapter's default.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    /**
     * Set only while attached; holders inflated before attaching get a null parent.
     */
    private RecyclerView mRecyclerView;
    @Nullable
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // A layout manager set before attaching is kept; generateDefaultLayoutManager returning
        // null leaves none.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = generateDefaultLayoutManager(mContext);
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    /**
     * Override to use another layout manager, e.g. a grid; the default is a vertical linear list.
     */
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(@LayoutRes int id) {
            // Inflates against the RecyclerView for layout params without attaching, since the
            // RecyclerView adds the item itself.
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the click target, so subclasses need not set it.
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        public View getItemView() {
            return itemView;
        }

        public int getViewHolderPosition() {
            return getLayoutPosition();
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            int position = getViewHolderPosition();
            // Skips clicks when the position is -1 during a layout change, or is past the item
            // count, e.g. while an item is being removed.
            if (mItemClickListener != null && position >= 0 && position < getItemCount()) {
                mItemClickListener.onItemClick(mRecyclerView, view, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

}
