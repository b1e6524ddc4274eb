/*
 * Presents a list of tab titles in one of two styles, design or sliding, chosen once at
 * construction and returned as the view type for every position. The adapter handles its own taps
 * in onItemClick, where an optional OnTabSelectListener can refuse a change. Each holder reads
 * selectedPosition at bind time to show its underline and selected text. When fixed is true, tabs
 * share the width through a grid with one span per tab. LayoutRefreshObserver rebuilds that grid
 * whenever the item count changes and pulls the selection back in range after removals.
 */
package com.hjq.demo.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TabAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_DESIGN, TYPE_SLIDING})
    private @interface TabMode {}

    /** 设计 */
    public static final int TYPE_DESIGN = 1;
    /** 滑动 */
    public static final int TYPE_SLIDING = 2;

    /** 标签模式 */
    @TabMode
    private final int tabMode;
    /** 是否平分 */
    private final boolean fixed;
    /** 当前选中位置 */
    private int selectedPosition = 0;

    /** 选中监听器 */
    @Nullable
    private OnTabSelectListener listener;

    public TabAdapter(Context context) {
        // Defaults to the design style, with tabs sharing the width equally.
        this(context, TYPE_DESIGN, true);
    }

    public TabAdapter(Context context, @TabMode int tabMode, boolean fixed) {
        super(context);

        this.tabMode = tabMode;
        this.fixed = fixed;

        setOnItemClickListener(this);
        // Keeps the fixed-mode span count equal to the tab count as items are added and removed.
        registerAdapterDataObserver(new LayoutRefreshObserver());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other tabMode throws here.
        switch (viewType) {
            case TYPE_DESIGN:
                return new DesignTabViewHolder();
            case TYPE_SLIDING:
                return new SlidingTabViewHolder();
            default:
                throw new IllegalArgumentException("are you ok?");
        }
    }

    public void setOnTabSelectListener(@Nullable OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        if (this.selectedPosition == position) {
            return;
        }
        // The old row is notified before the field changes and the new row after. Both rebind
        // later and read the updated field, so the old tab clears and the new one highlights.
        // Passing the current position returns early and notifies nothing.
        notifyItemChanged(selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Re-tapping the current tab is ignored and never reaches the listener.
        if (this.selectedPosition == position) {
            return;
        }
        if (this.listener == null) {
            this.selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        // Only a true return from the listener moves the selection and rebinds every tab; false
        // leaves everything unchanged.
        if (this.listener.onTabSelect(recyclerView, position)) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so onCreateViewHolder always builds the holder class
        // that matches tabMode.
        return tabMode;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        if (fixed) {
            // For example, three tabs give three equal columns. With no tabs, the count is raised
            // to 1 because a grid needs at least one span.
            int spanCount = getCount();
            if (spanCount < 1) {
                spanCount = 1;
            }
            return new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);
        }
        // When not fixed, tabs keep their own width in a horizontally scrolling row.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With no item animator, a changed tab is rebound in place rather than cross-faded. That
        // leaves the sliding holder's text-size animation as the only visible transition.
        recyclerView.setItemAnimator(null);
    }

    /**
     *    desc   : 布局刷新观察者对象
     */
    public final class LayoutRefreshObserver extends RecyclerView.AdapterDataObserver {

        private void refreshLayoutManager() {
            // Only the fixed grid depends on the item count, so the linear layout is never
            // replaced.
            if (!fixed) {
                return;
            }
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            // A new layout manager is needed because the old one's span count came from getCount()
            // at the moment it was built.
            recyclerView.setLayoutManager(generateDefaultLayoutManager(getContext()));
        }

        @Override
        public void onChanged() {
            refreshLayoutManager();
        }

        /**
         * Changes in content keep the item count, so the grid is left as it is.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {}

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {}

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshLayoutManager();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshLayoutManager();
            // Example: with the selection at index 4, removing two of five tabs leaves a count of
            // 3 and a max of 2, so the selection becomes 2. If every tab is removed, the selection
            // becomes -1.
            int currentItem = getSelectedPosition();
            int maxItem = getCount() - 1;
            if (currentItem > maxItem) {
                setSelectedPosition(maxItem);
            }
        }

        /**
         * Moves keep the item count, so no relayout is needed.
         */
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {}
    }

    public interface OnTabSelectListener {

        /**
         * 当选中时回调
         *
         * @param position 位置
         * @return 返回 true 代表可以选中，返回 false 代表不能选中
         */
        boolean onTabSelect(RecyclerView recyclerView, int position);
    }

    public final class SlidingTabViewHolder extends BaseAdapter<?>.ViewHolder
            implements ValueAnimator.AnimatorUpdateListener {

        private final TextView titleView;
        private final View lineView;

        /**
         * Pixel sizes from the sp_14 and sp_15 dimensions, truncated to int, used as the two ends
         * of the size animation.
         */
        private final int normalTextSize;
        private final int selectedTextSize;

        private SlidingTabViewHolder() {
            super(R.layout.tab_item_sliding);

            titleView = findViewById(R.id.tv_tab_sliding_title);
            lineView = findViewById(R.id.v_tab_sliding_line);

            normalTextSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_14);
            selectedTextSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_15);
            // Every new holder starts at the normal size, so a freshly created selected tab
            // animates up when first bound.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

            // In scrolling mode the item keeps the width from its layout file.
            if (!fixed) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // 改为平分属性
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position));
            titleView.setSelected(TabAdapter.this.selectedPosition == position);
            lineView.setVisibility(TabAdapter.this.selectedPosition == position ? View.VISIBLE : View.INVISIBLE);

            // The current size is compared with the target so that a tab already at the right size
            // is not animated again on an unrelated rebind.
            int textSize = (int) titleView.getTextSize();
            if (TabAdapter.this.selectedPosition == position) {
                if (textSize != selectedTextSize) {
                    animateTextSize(normalTextSize, selectedTextSize);
                }
            } else {
                if (textSize != normalTextSize) {
                    animateTextSize(selectedTextSize, normalTextSize);
                }
            }
        }

        /**
         * 执行字号动画
         */
        private void animateTextSize(int startSize, int endSize) {
            // Animates between integer pixel sizes over 100 ms, and this holder receives each
            // frame through onAnimationUpdate.
            ValueAnimator animator = ValueAnimator.ofInt(startSize, endSize);
            animator.addUpdateListener(this);
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame applies the animated value in pixels, the same unit as normalTextSize and
            // selectedTextSize.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) animation.getAnimatedValue());
        }
    }

    public final class DesignTabViewHolder extends BaseAdapter<?>.ViewHolder {

        private final TextView titleView;
        private final View lineView;

        private DesignTabViewHolder() {
            super(R.layout.tab_item_design);

            titleView = findViewById(R.id.tv_tab_design_title);
            lineView = findViewById(R.id.v_tab_design_line);

            if (!fixed) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // 改为平分属性
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position));
            // Design tabs switch selection instantly, with no size animation. The underline is set
            // to INVISIBLE rather than GONE, so unselected tabs keep its layout space.
            titleView.setSelected(selectedPosition == position);
            lineView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
