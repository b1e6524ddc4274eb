/*
 * Builds a bottom-anchored VIP payment dialog in which the user picks a plan from a list, a
 * payment type and agreement consent, then pays. Selections are kept in payType, selectedIndex and
 * agreed, and onClick updates them along with the matching check icons. The pay button passes
 * payType and selectedIndex to PayListener.onPay only once agreed is true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.bytedance.sdk.commonsdk.biz.proguard.toast.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.http.api.VipIndexApi;
import com.hjq.demo.ui.adapter.VIpListAdapter;

import java.util.List;

/**
 * VIP支付对话框
 */
public final class VipPayDialog {


    public static final class Builder
            extends BaseDialog.Builder<Builder>{

        /**
         * Must be set before the pay button or the agreement text is tapped, because those
         * branches call it without a null check.
         */
        public PayListener listener;


        private ImageView closeButton, alipaySelect, wxSelect, payButton, agreeIcon;
        private RelativeLayout alipayLayout, wxLayout;
        private ImageView alipayIcon, wxIcon;
        private TextView alipayText, wxText, agreementText;

        private RecyclerView vipList;

        /**
         * Holds "alipay" until wxLayout is tapped, then "wechat". These two strings are the only
         * types onPay can receive.
         */
        private String payType = "alipay";

        /**
         * Plan position from the list. It stays 0 until the user taps an item, so paying without a
         * tap reports the first plan.
         */
        private int selectedIndex;

        /**
         * Starts false, so pay taps show the agreement toast until agreeIcon has been tapped an
         * odd number of times.
         */
        private boolean agreed = false;



        public Builder(Context context, List<VipIndexApi.Bean.ListDTO> items ) {
            super(context);

            setContentView(R.layout.vip_pay_dialog);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            closeButton = findViewById(R.id.iv_guanbi);
            vipList = findViewById(R.id.rl_vip);
            alipayLayout = findViewById(R.id.rl_alipay);
            alipayIcon = findViewById(R.id.iv_alipay);
            alipayText = findViewById(R.id.tv_alipay);
            alipaySelect = findViewById(R.id.iv_alipay_select);


            wxLayout = findViewById(R.id.rl_wx);
            wxIcon = findViewById(R.id.iv_wx);
            wxText = findViewById(R.id.tv_wx);
            wxSelect = findViewById(R.id.iv_wx_select);


            payButton = findViewById(R.id.iv_pay_vip);
            agreeIcon = findViewById(R.id.iv_tongyi);
            agreementText = findViewById(R.id.tv_xieyi);

            setOnClickListener(alipayLayout, wxLayout, payButton, agreementText, agreeIcon, closeButton);

            // VIP列表
            VIpListAdapter adapter = new VIpListAdapter(getContext(), items);
            // Each item tap highlights that row in the adapter and records its position for onPay.
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    adapter.setSelectedPosition(position);

                    selectedIndex = position;

                }
            });

            vipList.setAdapter(adapter);
        }

        public Builder setListener(PayListener listener) {
            this.listener = listener;
            return this;
        }

        public interface PayListener{
            void onAgreementClick();
            void onPay(String type, int index);
        }

        /**
         * Example: tap wxLayout, tap the plan at position 2, tap agreeIcon, then tap pay. onPay
         * receives ("wechat", 2), and then the dialog is dismissed.
         */
        @Override
        public void onClick(View v) {

            if (v == alipayLayout) {

                payType = "alipay";

                // The selection is shown by swapping the two check images. payType is the value
                // that onPay uses.
                alipaySelect.setImageResource(R.mipmap.vipxuanzhong);
                wxSelect.setImageResource(R.mipmap.vipweixuan);
                return;
            }

            if (v == wxLayout) {
                payType = "wechat";

                alipaySelect.setImageResource(R.mipmap.vipweixuan);
                wxSelect.setImageResource(R.mipmap.vipxuanzhong);
                return;
            }

            if (v == payButton) {

                if (!agreed) {
                    ToastUtils.show("请阅读并同意会员服务协议");

                    return;
                }

                listener.onPay(payType, selectedIndex);

                dismiss();

                return;
            }
            if (v == agreeIcon) {

                agreed = !agreed;

                // The same selected and unselected images mark consent, so after each toggle the
                // icon matches agreed.
                agreeIcon.setImageResource(agreed ? R.mipmap.vipxuanzhong : R.mipmap.vipweixuan);

                return;
            }

            // Tapping the agreement text reports onAgreementClick and leaves the dialog open.
            if (v == agreementText) {
                listener.onAgreementClick();
                return;
            }

            if (v == closeButton) {
                dismiss();
                return;
            }
        }
    }
}
