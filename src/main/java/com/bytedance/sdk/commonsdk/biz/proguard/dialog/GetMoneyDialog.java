/*
 * Builds a centered dialog with a scale animation that shows a count and an amount, with a close
 * icon and a retry text. The constructor inflates the layout, binds the views and fills them, so
 * the texts are set once and not refreshed afterwards. A listener set later through
 * setOnPlayClickListener is read only when the retry text is tapped.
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

public final class GetMoneyDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private TextView numText;
        private TextView againText;
        private TextView moneyText;
        private ImageView closeImage;
        /**
         * Public and also settable directly; while it is null the retry text has no effect.
         */
        public GetMoneyDialog.Builder.OnPlayClickListener listener;


        public Builder(Context context, int num,String goldNum) {
            super(context);
            setContentView(R.layout.ui_get_money_dialog);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            numText = findViewById(R.id.tv_num);
            againText = findViewById(R.id.tv_again);
            moneyText = findViewById(R.id.tv_money);
            closeImage = findViewById(R.id.iv_guanbi);
            moneyText.setText(goldNum);
            // The int count gets a fixed suffix, so 3 shows as "3次".
            numText.setText(num+"次");

            // Lists the two views whose taps are routed to the onClick override below.
            setOnClickListener(closeImage,
                    againText);
        }

        public interface OnPlayClickListener {
            /**
             * 点击回调
             */
            void onClick();
        }

        public void setOnPlayClickListener(GetMoneyDialog.Builder.OnPlayClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Close only dismisses. The retry text does nothing when no listener is set; otherwise
            // the dialog is dismissed first and the listener runs after.
            if (v == closeImage) {
                dismiss();
            }else if (v == againText){
                if (listener!=null){
                    dismiss();
                    listener.onClick();
                }
            }
        }
    }
}
