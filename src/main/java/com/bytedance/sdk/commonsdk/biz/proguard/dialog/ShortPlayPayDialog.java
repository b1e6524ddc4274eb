/*
 * Builds a bottom payment dialog that shows a cover image, episode counts, a price list, two
 * payment methods and an agreement checkbox. The builder keeps three pieces of state: the chosen
 * payment method, the chosen price index and whether the agreement is ticked. onClick updates them
 * as the user taps. Tapping pay passes the method and index to PayListener.onPay and closes the
 * dialog, but only after the agreement is ticked.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.commonsdk.biz.proguard.toast.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.http.api.ZhiGouTypeApi;
import com.hjq.demo.ui.adapter.ZhigouAdapter;
import com.hjq.shape.view.ShapeImageView;

import java.util.List;

/**
 * 短剧
 */
public final class ShortPlayPayDialog {
    public static final class PayBuilder extends BaseDialog.Builder<PayBuilder> {
        /**
         * Starts as alipay; onClick switches it between the strings alipay and wechat, which are
         * passed unchanged to onPay.
         */
        private String payMethod = "alipay";
        /**
         * Position in the price list, 0 before any tap; the item click listener keeps it in step
         * with the adapter's highlight.
         */
        private int selectedIndex = 0;
        /**
         * Must be true before the pay button does anything; only agreeCheck toggles it.
         */
        private boolean agreed = false;

        private ShapeImageView thumb;
        private TextView numText;
        private TextView allNumText;
        private ImageView closeButton;
        private LinearLayout buyNowLayout;
        private RecyclerView priceList;

        private RelativeLayout alipayLayout;
        private ImageView alipayIcon;
        private TextView alipayText;
        private ImageView alipaySelect;

        private RelativeLayout wxLayout;
        private ImageView wxIcon;
        private TextView wxText;
        private ImageView wxSelect;

        private ImageView payButton;

        private ImageView agreeCheck;
        private TextView agreementText;

        public PayListener listener;


        public PayBuilder(Context context, List<ZhiGouTypeApi.Bean> list, String now, String all, String url) {
            super(context);

            setContentView(R.layout.pay_short_play_dialog);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            initViews();

            // Glide loads the cover from url into thumb asynchronously.
            Glide.with(context).load(url).into(thumb);

            // now and all are inserted into the two phrases as given, with no parsing.
            numText.setText("从第" + now + "集开始");
            allNumText.setText("本剧共" + all + "集");

            // Routes taps on these six views to this builder's onClick override; views not listed
            // here, such as buyNowLayout, get no handler from this class.
            setOnClickListener(alipayLayout, wxLayout, payButton, agreementText, agreeCheck, closeButton);


            ZhigouAdapter adapter = new ZhigouAdapter(context, list);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    // Updates the adapter highlight and selectedIndex together, so the paid item
                    // matches the highlighted one.
                    adapter.setSelectedIndex(position);
                    selectedIndex = position;
                }
            });
            priceList.setAdapter(adapter);
        }

        private void initViews() {
            thumb = findViewById(R.id.iv_thumb);
            numText = findViewById(R.id.tv_num);
            allNumText = findViewById(R.id.tv_all_num);
            closeButton = findViewById(R.id.iv_guanbi);
            buyNowLayout = findViewById(R.id.ll_buy_now);
            priceList = findViewById(R.id.rv_price);

            alipayLayout = findViewById(R.id.rl_alipay);
            alipayIcon = findViewById(R.id.iv_alipay);
            alipayText = findViewById(R.id.tv_alipay);
            alipaySelect = findViewById(R.id.iv_alipay_select);

            wxLayout = findViewById(R.id.rl_wx);
            wxIcon = findViewById(R.id.iv_wx);
            wxText = findViewById(R.id.tv_wx);
            wxSelect = findViewById(R.id.iv_wx_select);

            payButton = findViewById(R.id.iv_pay_vip);

            agreeCheck = findViewById(R.id.iv_tongyi);
            agreementText = findViewById(R.id.tv_xieyi);
        }

        /**
         * onClick calls these without a null check, so setPayListener must be called before the
         * pay or agreement views can be tapped.
         */
        public interface PayListener {
            void onPay(String payMethod, int selectedIndex);

            void onAgreementClick();
        }

        public PayBuilder setPayListener(PayListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Two-way payment choice: the chosen row's marker gets vipxuanzhong and the other gets
            // vipweixuan, the same pair the agreement checkbox uses for ticked and unticked.
            if (v == alipayLayout) {
                payMethod = "alipay";
                alipaySelect.setImageResource(R.mipmap.vipxuanzhong);
                wxSelect.setImageResource(R.mipmap.vipweixuan);
            } else if (v == wxLayout) {
                payMethod = "wechat";
                alipaySelect.setImageResource(R.mipmap.vipweixuan);
                wxSelect.setImageResource(R.mipmap.vipxuanzhong);
            } else if (v == payButton) {
                // Without agreement a toast is shown and the dialog stays open. With it, onPay
                // gets the current method and index and the dialog closes; after tapping the
                // WeChat row and the third price, those are wechat and 2.
                if (!agreed) {
                    ToastUtils.show("请阅读并同意会员服务协议");
                    return;
                }
                else {
                    listener.onPay(payMethod, selectedIndex);
                    dismiss();
                }
            } else if (v == agreeCheck) {
                agreed = !agreed;
                agreeCheck.setImageResource(agreed ? R.mipmap.vipxuanzhong : R.mipmap.vipweixuan);
            } else if (v == agreementText) {
                listener.onAgreementClick();
            } else if (v == closeButton) {
                dismiss();
            }
        }
    }
}
