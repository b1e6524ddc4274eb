/*
 * Builds a centered reward dialog that shows a coin amount and a label offering that amount again.
 * The close icon only dismisses it, while the label dismisses it and then notifies the listener
 * set through setListener.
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

public final class GoldCoinDialog {

    public static class Builder<B extends Builder<?>>  extends BaseDialog.Builder<B> {

        private TextView numText, againText;
        private ImageView closeButton;

        public Builder(Context context, int index, int num) {
            super(context);
            setContentView(R.layout.ui_get_gold_dialog);
            setAnimStyle(DialogAnimations.ANIM_CENTER);
            setGravity(Gravity.CENTER);

            numText = findViewById(R.id.tv_num);
            againText = findViewById(R.id.tv_again);
            closeButton = findViewById(R.id.iv_guanbi);

            // num + "" turns the int into text, so 50 displays as "50". The offer label below
            // repeats the same number inside its text.
            numText.setText(num+"");
            againText.setText("再看1个视频领"+num+"金币");

            // Registers both views with the builder's click handling so their taps arrive in
            // onClick, where each is matched by reference.
            setOnClickListener(closeButton, againText);

        }

        public void setListener(OnCoinClickListener listener) {
            this.listener = listener;
        }
        public interface OnCoinClickListener{
            void onClick();
        }

        public OnCoinClickListener listener;


        @Override
        public void onClick(View v) {

            if (v == closeButton) {
                dismiss();
                return;
            }

            // With no listener set, tapping the label does nothing and the dialog stays open.
            // Otherwise the dialog is dismissed before the callback runs.
            if (v == againText) {
                if (listener!=null) {

                    dismiss();
                    // 点击之后，弹框消失
                    listener.onClick();
                }
                return;
            }

        }
    }

}
