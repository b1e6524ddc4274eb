/*
 * Shows a non-cancelable, top-anchored dialog with a money string and dismisses it two seconds
 * later.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;

public final class MoneyDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private TextView moneyText;

        public Builder(Context context, String money) {
            super(context);
            setContentView(R.layout.top_dialog);
            setAnimStyle(DialogAnimations.ANIM_TOP);
            setGravity(Gravity.TOP);
            setCancelable(false);

            moneyText = findViewById(R.id.tv_money);
            moneyText.setText(money);
            // The 2000 ms delay starts when the builder is constructed, not when the dialog is
            // shown. If the dialog is not showing when the runnable fires, nothing is dismissed.
            // new Handler() binds to the constructing thread's looper, so build this on a looper
            // thread such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //正在显示
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }, 2000);
        }
    }
}
