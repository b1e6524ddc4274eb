/*
 * Builds a centered prompt with a scale animation that shows a count and a money amount, with a
 * close icon and one action text tied to an OnInviteListener. Views are bound and filled once in
 * the constructor. The listener, set later, is read only when the action text is tapped.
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

public final class LuckAdsDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private ImageView closeImage;
        private ImageView zhekouImage;
        private final TextView inviteText;
        private final TextView numText;
        private final TextView moneyText;
        public LuckAdsDialog.Builder.OnInviteListener listener;


        public Builder(Context context, String num,String money) {
            super(context);
            setContentView(R.layout.luck_ads_popup);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            closeImage = findViewById(R.id.iv_guanbi);
            inviteText = findViewById(R.id.tv_yaoqing);
            numText = findViewById(R.id.tv_num);
            moneyText = findViewById(R.id.tv_money);
            // num gets a fixed suffix, so "4" shows as "4次"; money is shown exactly as passed.
            numText.setText(num+"次");
            moneyText.setText(money);
            setOnClickListener(closeImage,
                    inviteText);
        }

        public interface OnInviteListener {
            /**
             * 点击回调
             */
            void onInvite();
        }

        public void setOnInviteListener(LuckAdsDialog.Builder.OnInviteListener listener) {
            // Must be set before the action text is tapped, because onClick uses it without a
            // check.
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (v == closeImage) {
                dismiss();
            }else if (v == inviteText){
                // Dismisses, then calls the listener, which must already be set through
                // setOnInviteListener.
                dismiss();
                listener.onInvite();

            }
        }
    }
}
