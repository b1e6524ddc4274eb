/*
 * Builds a centered new-user dialog with a scale animation that shows an amount and a user count,
 * with a close icon and an open text. Tapping open sets the public opened flag and calls the
 * OnOpenListener without dismissing, so the dialog stays up and the caller can read opened
 * afterwards.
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

public final class NewUserDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {
        private TextView userNumText;
        private ImageView closeImage;
        private final TextView openText;
        private TextView moneyText;
        /**
         * Starts false and becomes true on the first tap of the open text. Nothing here resets it,
         * so later taps leave it true.
         */
        public boolean opened = false;
        public NewUserDialog.Builder.OnOpenListener listener;


        public Builder(Context context, String money, int num) {
            super(context);
            setContentView(R.layout.ui_new_user_dialog);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            userNumText = findViewById(R.id.tv_user_num);
            openText = findViewById(R.id.tv_open);
            moneyText = findViewById(R.id.tv_money);
            closeImage = findViewById(R.id.iv_guanbi);
            moneyText.setText(money);
            // The int is shown as plain digits, so 12 becomes "12".
            userNumText.setText(String.valueOf(num));
            setOnClickListener(closeImage, openText);
        }

        public interface OnOpenListener {
            /**
             * 点击回调
             */
            void onClick();
        }

        public void setOnOpenListener(NewUserDialog.Builder.OnOpenListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (v == closeImage) {
                dismiss();
            }else if (v == openText){
                // The flag is set before the callback, so the listener already sees opened as
                // true; the listener is expected to be set.
                opened = true;
                listener.onClick();
            }
        }
    }
}
