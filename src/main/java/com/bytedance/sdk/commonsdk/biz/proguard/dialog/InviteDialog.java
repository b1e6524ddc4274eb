/*
 * Builds a centered invitation prompt with a scale animation that shows a number of people, a
 * close icon and an invite action. The constructor fills the count once. The caller then sets an
 * OnInviteListener, which a tap on the invite text calls after the dialog is dismissed.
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

public final class InviteDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private ImageView closeImage;
        private ImageView zhekouImage;
        private final TextView inviteText;
        private final TextView numText;
        public InviteDialog.Builder.OnInviteListener listener;


        public Builder(Context context, String num) {
            super(context);
            setContentView(R.layout.luck_yaoqing_popup);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            closeImage = findViewById(R.id.iv_guanbi);
            inviteText = findViewById(R.id.tv_yaoqing);
            numText = findViewById(R.id.tv_num);
            // The count gets a fixed suffix, so "2" displays as "2人".
            numText.setText(num+"人");
            setOnClickListener(closeImage,
                    inviteText);
        }

        public interface OnInviteListener {
            /**
             * 点击回调
             */
            void onInvite();
        }

        public void setOnInviteListener(InviteDialog.Builder.OnInviteListener listener) {
            // This must be called before the invite text can be tapped, because onClick calls the
            // listener without checking it.
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (v == closeImage) {
                dismiss();
            }else if (v == inviteText){
                // Dismisses first and then calls the listener, which is expected to be set
                // already.
                dismiss();
                listener.onInvite();

            }
        }
    }
}
