/*
 * Binds purchase records to rows of buy_vip_list_item, showing VIP title, price, pay time and a
 * payment method label. Rows come from the adapter's own vipList, and getItemCount returns that
 * list's size, so the list the caller passes in decides what is shown.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.http.api.VipListApi;

import java.util.ArrayList;
import java.util.List;

public final class BuyVipListAdapter extends AppAdapter<VipListApi.Bean> {
    /**
     * The constructor replaces this empty default with the caller's list reference, so changes the
     * caller makes to that list appear after a notify.
     */
    private List<VipListApi.Bean> vipList = new ArrayList<>();
    public BuyVipListAdapter(Context context, List<VipListApi.Bean> vipList) {
        super(context);
        this.vipList = vipList;
    }
    @NonNull
    @Override
    public BuyVipListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyVipListHolder();
    }

    public final class BuyVipListHolder extends AppAdapter<?>.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView moneyView;
        private TextView yuanView;

        private BuyVipListHolder() {
            super(R.layout.buy_vip_list_item);
            initViews();
        }

        private void initViews() {
            titleView = findViewById(R.id.tv_title);
            timeView = findViewById(R.id.tv_time);
            nameView = findViewById(R.id.tv_name);
            moneyView = findViewById(R.id.tv_money);
            yuanView = findViewById(R.id.tv_yuan);
        }

        @Override
        public void onBindView(int position) {
            VipListApi.Bean  bean = vipList.get(position);
            titleView.setText(bean.getVip().getTitle());
            timeView.setText(bean.getPaytimeText());
            moneyView.setText(bean.getVip().getPrice());
            // Any payType other than exactly wechat gets the Alipay label; payType must be
            // non-null for equals to be called on it.
            nameView.setText(bean.getPayType().equals("wechat") ? "微信支付" : "支付宝支付");
        }
    }

    @Override
    public int getItemCount() {
        return vipList.size();
    }
}
