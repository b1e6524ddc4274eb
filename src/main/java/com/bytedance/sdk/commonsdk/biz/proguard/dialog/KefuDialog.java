/*
 * Builds a centered dialog with a scale animation that shows an image loaded by Glide from the
 * given URL; a close icon is its only active control. The OnKefuClickListener interface and its
 * setter belong to the outer class, not to the Builder, so no code in the builder calls them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;

public final class KefuDialog {

    public interface OnKefuClickListener {
        /**
         * 点击回调
         */
        void onClick();
    }

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private ImageView closeImage;
        private ImageView kefuImage;

        public Builder(Context context, String url) {
            super(context);
            setContentView(R.layout.kefu_popup);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            closeImage = findViewById(R.id.iv_guanbi);
            kefuImage = findViewById(R.id.iv_kefucode);

            setOnClickListener(closeImage);
            // Glide loads asynchronously into the image view, so the dialog can appear before the
            // image does.
            Glide.with(getContext()).load(url).into(kefuImage);

        }

        @Override
        public void onClick(View v) {
            // The close icon is the only view registered for clicks, so this is the only branch.
            if (v == closeImage) {
                dismiss();
            }
        }
    }

    public KefuDialog.OnKefuClickListener listener;

    public void setListener(KefuDialog.OnKefuClickListener listener) {
        this.listener = listener;
    }
}
