/*
 * Builds a centered dialog that reuses the coin dialog layout, showing an amount and a fixed
 * doubling offer. The close icon dismisses it, and the offer label dismisses it and then calls the
 * listener.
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

public final class GoldDoubleDialog {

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

            numText.setText(num+"");
            // Unlike the amount above, this label is fixed text and does not include num.
            againText.setText("再看1个视频奖励翻倍");

            // Registers both views so their taps reach onClick, which tells them apart by
            // reference.
            setOnClickListener(closeButton, againText);

        }

        public void setListener(OnDoubleClickListener listener) {
            this.listener = listener;
        }
        public interface OnDoubleClickListener{
            void onClick();
        }

        public OnDoubleClickListener listener;


        @Override
        public void onClick(View v) {

            if (v == closeButton) {
                dismiss();
                return;
            }

            // A null listener makes this tap a no-op and leaves the dialog shown. The close path
            // needs no listener.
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
