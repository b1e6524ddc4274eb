/*
 * Builds a bottom-anchored unlock dialog that offers watch-ad, buy and VIP actions plus a back
 * button, and reports each action to an OnUnlockClickListener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.http.api.VipIndexApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 解锁对话框
 */
public final class UnlockDialog {


    public static final class Builder
            extends BaseDialog.Builder<Builder>{

        /**
         * Must be set through setListener before the dialog is used, because the ad, buy and VIP
         * branches of onClick call it without a null check.
         */
        public OnUnlockClickListener listener;


        private TextView numText;
        private TextView buyButton;
        private TextView vipButton;
        private TextView adsText;

        private List<VipIndexApi.Bean.ListDTO> items = new ArrayList<>();

        private ImageView backButton;


        public Builder(Context context, List<VipIndexApi.Bean.ListDTO> items ) {
            super(context);

            setContentView(R.layout.unlock_dialog);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            backButton = findViewById(R.id.iv_back);

            numText = findViewById(R.id.tv_num);

            buyButton = findViewById(R.id.iv_buy);
            vipButton = findViewById(R.id.iv_vip);

            adsText = findViewById(R.id.tv_ads);

            // Registers the four views so their taps reach onClick, where each is matched by
            // reference.
            setOnClickListener(backButton,  adsText, buyButton, vipButton);


        }

        public Builder setListener(OnUnlockClickListener listener) {
            this.listener = listener;
            return this;
        }

        public interface OnUnlockClickListener{
            void onWatchAd();
            void onBuy();
            void onVip();
        }

        /**
         * Back and the ad option dismiss the dialog, and the ad option notifies onWatchAd first.
         * Buy and VIP only notify the listener and leave the dialog open for the caller to handle.
         */
        @Override
        public void onClick(View v) {

            if (v == backButton) {
                dismiss();
                return;
            }

            if (v == adsText) {
                // 如果是广告
                listener.onWatchAd();
                dismiss();
                return;
            }

            if (v == buyButton) {
                listener.onBuy();
                return;
            }

            if (v == vipButton) {
                listener.onVip();
                return;
            }
        }
    }
}
