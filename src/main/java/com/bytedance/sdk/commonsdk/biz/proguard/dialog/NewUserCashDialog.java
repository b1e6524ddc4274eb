/*
 * Builds a centered reward dialog with a scale animation that shows an amount followed by a fixed
 * currency suffix, using the same layout as NewUserNumDialog. Both the close icon and the again
 * text simply dismiss it. An OnAgainListener can be stored through setOnAgainListener, but onClick
 * here does not call it.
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

public final class NewUserCashDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private TextView numText;
        private TextView unitText;
        private final TextView againText;
        private ImageView closeImage;
        public NewUserCashDialog.Builder.OnAgainListener listener;


        public Builder(Context context,String num) {
            super(context);
            setContentView(R.layout.ui_new_user_num_dialog);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            numText = findViewById(R.id.tv_num);
            unitText = findViewById(R.id.tv_danwei);
            againText = findViewById(R.id.tv_again);
            closeImage = findViewById(R.id.iv_guanbi);
            // num gets a fixed suffix, so "1.5" shows as "1.5元". The unit text is left as the
            // layout defines it.
            numText.setText(num+"元");
            setOnClickListener(closeImage,
                    againText);
        }

        public interface OnAgainListener {
            /**
             * 点击回调
             */
            void onClick();
        }

        public void setOnAgainListener(NewUserCashDialog.Builder.OnAgainListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (v == closeImage) {
                dismiss();
            }else if (v == againText){
                dismiss();
            }
        }
    }
}
