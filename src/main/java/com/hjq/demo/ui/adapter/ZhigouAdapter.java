/*
 * Shows direct-purchase types as cells with a title and a price. One cell is highlighted by
 * swapping its background and marking both text views as selected. The list passed to the
 * constructor supplies both the cells and the item count. The selected index starts at 0, so the
 * first item is highlighted until setSelectedIndex is called.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.http.api.ZhiGouTypeApi;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

/**
 *    desc   : 直购类型适配器
 */
public final class ZhigouAdapter extends AppAdapter<ZhiGouTypeApi.Bean> {

    /** 类型集合 */
    private List<ZhiGouTypeApi.Bean> items;
    /**
     * Defaults to 0, so with a non-empty list the first cell starts highlighted. An index outside
     * the list highlights nothing.
     */
    private int selectedIndex;

    public ZhigouAdapter(Context context, List<ZhiGouTypeApi.Bean> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public ZhigouViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZhigouViewHolder();
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
        // Rebinds every row, so the old cell loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ZhigouViewHolder extends AppAdapter<?>.ViewHolder {

        private RelativeLayout rootLayout;
        private ShapeTextView nameView;
        private ShapeTextView priceView;

        private ZhigouViewHolder() {
            super(R.layout.zhigou_item);
            initViews();
        }

        private void initViews() {
            rootLayout = findViewById(R.id.rl_root);
            nameView = findViewById(R.id.tv_name);
            priceView = findViewById(R.id.tv_price);
        }

        @Override
        public void onBindView(int position) {
            ZhiGouTypeApi.Bean bean = items.get(position);
            // 选中项
            if (selectedIndex == position) {
                rootLayout.setBackgroundResource(R.drawable.zhigou_select_gradient);
                nameView.setSelected(true);
                priceView.setSelected(true);
            }else {
                // 未选中项
                rootLayout.setBackgroundResource(R.drawable.zhigou_no_select);
                nameView.setSelected(false);
                priceView.setSelected(false);
            }
            priceView.setText(bean.getPrice());
            nameView.setText(bean.getTitle());
        }
    }
}
