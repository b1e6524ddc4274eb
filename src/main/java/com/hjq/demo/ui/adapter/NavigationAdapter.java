/*
 * Drives a home navigation menu in which each NavigationItem becomes a cell showing its icon and
 * title, and the cell at selectedPosition is marked selected. The adapter registers itself as its
 * own item click handler, so taps flow into onItemClick. There an optional OnItemSelectListener
 * can veto the change before the selection moves and all rows are rebound. setSelectedPosition
 * changes the selection directly, without consulting the listener.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;

/**
 *    desc   : 首页导航菜单适配器
 */
public final class NavigationAdapter extends AppAdapter<NavigationAdapter.NavigationItem>
        implements BaseAdapter.OnItemClickListener {

    /** 当前选中位置 */
    private int selectedPosition = 0;

    /** 选中监听器 */
    @Nullable
    private OnItemSelectListener listener;

    public NavigationAdapter(Context context) {
        super(context);

        // This registration is what connects taps on cells to onItemClick below.
        setOnItemClickListener(this);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavigationViewHolder();
    }

    public void setOnItemSelectListener(@Nullable OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full rebind is used so both the old and the new cell refresh their selected state. The
        // listener is not asked, and setting the current position again still rebinds.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the already selected cell does nothing and never reaches the listener.
        if (selectedPosition == position) {
            return;
        }
        // Copied into a local so the null check and the call below use the same reference.
        OnItemSelectListener listener = this.listener;
        // With no listener set, every tap is accepted.
        if (listener == null) {
            this.selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        // The selection moves only when the listener returns true. On false the previous cell
        // stays selected and nothing is rebound.
        if (listener.onPositionSelect(position)) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Uses one column per item, so all items share a single row in equal widths; for example,
        // four items give a grid of four spans.
        return new GridLayoutManager(context, getCount(), RecyclerView.VERTICAL, false);
    }

    public interface OnItemSelectListener {

        /**
         * 当选中时回调
         *
         * @param position  位置
         *
         * @return  返回 true 代表可以选中，返回 false 代表不能选中
         */
        boolean onPositionSelect(int position);
    }

    public final class NavigationViewHolder extends BaseAdapter<?>.ViewHolder {

        private final ImageView iconView;
        private final TextView titleView;

        private NavigationViewHolder() {
            super(R.layout.home_navigation_item);
            iconView = findViewById(R.id.iv_home_navigation_icon);
            titleView = findViewById(R.id.tv_home_navigation_title);
        }

        @Override
        public void onBindView(int position) {
            NavigationItem itemData = getItem(position);
            iconView.setImageDrawable(itemData.getIcon());
            titleView.setText(itemData.getTitle());
            // Icon and title both get the selected flag so each can style itself from it. Every
            // other cell is set unselected, which clears state left over from recycling.
            iconView.setSelected(NavigationAdapter.this.selectedPosition == position);
            titleView.setSelected(NavigationAdapter.this.selectedPosition == position);
        }
    }

    public static class NavigationItem {

        private final String title;
        private final Drawable icon;

        public NavigationItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
