/*
 * Builds a centered reward dialog with a scale animation that labels an amount as either coins or
 * cash, depending on a type code. It uses the same layout as NewUserCashDialog, but this
 * constructor also overwrites the unit text. Both tappable views only dismiss, and onClick does
 * not call the stored OnAgainListener.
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

public final class NewUserNumDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private TextView numText;
        private TextView unitText;
        private final TextView againText;
        private ImageView closeImage;
        public NewUserNumDialog.Builder.OnAgainListener listener;


        public Builder(Context context,String num,int type) {
            super(context);
            setContentView(R.layout.ui_new_user_num_dialog);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            numText = findViewById(R.id.tv_num);
            unitText = findViewById(R.id.tv_danwei);
            againText = findViewById(R.id.tv_again);
            closeImage = findViewById(R.id.iv_guanbi);
            // Holds the suffix chosen below, which is appended to num.
            String text;
            // Only type 3 selects the coin wording; every other value, including 0 or a negative
            // number, falls to the cash wording. For example, num "100" with type 3 shows "100金币",
            // and with type 1 it shows "100元".
            if (type==3){
                unitText.setText("恭喜获得金币");
                text="金币";
            }else {
                unitText.setText("恭喜获得现金");
                text="元";
            }
            numText.setText(num+text);
            setOnClickListener(closeImage,
                    againText);
        }

        public interface OnAgainListener {
            /**
             * 点击回调
             */
            void onClick();
        }

        public void setOnAgainListener(NewUserNumDialog.Builder.OnAgainListener listener) {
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
