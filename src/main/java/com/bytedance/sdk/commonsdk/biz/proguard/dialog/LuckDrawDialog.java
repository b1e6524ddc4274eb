/*
 * Builds a centered lucky-draw prompt with a scale animation and three tappable views: a close
 * icon, a draw text and an invite text. Only the close icon dismisses. The other two forward to
 * the two methods of OnLuckDrawListener and leave the dialog open, so the same dialog can receive
 * repeated taps.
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

public final class LuckDrawDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private ImageView closeImage;
        private ImageView zhekouImage;
        private final TextView inviteText;
        private final TextView numText;
        private final TextView drawText;
        public LuckDrawDialog.Builder.OnLuckDrawListener listener;


        public Builder(Context context, String num) {
            super(context);
            setContentView(R.layout.luck_draw_popup);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            closeImage = findViewById(R.id.iv_guanbi);
            inviteText = findViewById(R.id.tv_yaoqing);
            numText = findViewById(R.id.tv_num);
            drawText = findViewById(R.id.tv_choujiang);
            // num is wrapped in fixed text, so "3" shows as "邀请3人".
            numText.setText("邀请" + num + "人");

            setOnClickListener(closeImage,
                    drawText,inviteText);
        }

        public interface OnLuckDrawListener {
            /**
             * 点击回调
             */
            void onInvite();
            /**
             * Called for the draw text; onInvite is called for the invite text.
             */
            void onClick();
        }

        public void setOnLuckDrawListener(LuckDrawDialog.Builder.OnLuckDrawListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Neither the draw branch nor the invite branch dismisses, so the dialog stays visible
            // while the listener acts. Both branches expect the listener to be set.
            if (v == closeImage) {
                dismiss();
            }else if (v == drawText){
                listener.onClick();
            }
            else if (v == inviteText){
                listener.onInvite();
            }
        }
    }
}
