/*
 * Builds the VIP plan cards from a list of VipIndexApi plans. Each card shows a title, the current
 * price, a struck-through original price with a "¥" prefix, a per-day price and an optional
 * promotion label. One card is highlighted by selectedPosition, and setSelectedPosition moves the
 * highlight and rebinds every card. Row count and data both come from the list passed to the
 * constructor.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.http.api.VipIndexApi;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

/**
 *    desc   : vip 套餐列表
 */
public final class VIpListAdapter extends AppAdapter<VipIndexApi.Bean.ListDTO> {

    private List<VipIndexApi.Bean.ListDTO> items;
    /**
     * Defaults to 0, so the first plan is highlighted until a caller selects another.
     */
    private int selectedPosition;

    public VIpListAdapter(Context context, List<VipIndexApi.Bean.ListDTO> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipViewHolder();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class VipViewHolder extends BaseAdapter<?>.ViewHolder {

        private TextView timeView,discountView;
        private ShapeLinearLayout rootLayout;
        private TextView priceView,moneyView;
        private ShapeTextView dayView,daySelectView;

        private VipViewHolder() {
            super(R.layout.vip_list_item);

            timeView = findViewById(R.id.tv_time);
            discountView = findViewById(R.id.tv_youhui);
            rootLayout = findViewById(R.id.ll_root);
            priceView = findViewById(R.id.tv_price);
            moneyView = findViewById(R.id.tv_money);
            dayView = findViewById(R.id.tv_day);
            daySelectView = findViewById(R.id.tv_day_select);
        }

        @Override
        public void onBindView(int position) {
            VipIndexApi.Bean.ListDTO data = items.get(position);
            timeView.setText(data.getTitle());
            priceView.setText(data.getPrice());
            moneyView.setText(new StringBuilder("¥").append(data.getOriginalPrice()).toString());
            // Both per-day views get the same "低至…/天" text, and the selection check below decides
            // which one is visible.
            dayView.setText(new StringBuilder("低至").append(data.getDayPrice()).append("/天").toString());
            daySelectView.setText(new StringBuilder("低至").append(data.getDayPrice()).append("/天").toString());
            discountView.setText(data.getYingxiao());
            // TextUtils.isEmpty treats both null and "" as empty, so plans without promotion text
            // hide the label.
            if (TextUtils.isEmpty(data.getYingxiao())){
                discountView .setVisibility(View.GONE);
            }else
            {
                discountView.setVisibility(View.VISIBLE);
            }
            //单横线
            moneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The root is marked selected for state-based styling, and the two per-day views swap
            // visibility. Both branches set all three views so recycled cards do not keep an
            // earlier highlight.
            if (selectedPosition == position){
                rootLayout.setSelected(true);
                daySelectView.setVisibility(View.VISIBLE);
                dayView.setVisibility(View.GONE);
            }else {
                rootLayout.setSelected(false);
                daySelectView.setVisibility(View.GONE);
                dayView.setVisibility(View.VISIBLE);
            }

        }
    }
}
