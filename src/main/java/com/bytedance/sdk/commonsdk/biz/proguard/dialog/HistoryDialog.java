/*
 * Builds a bottom sheet that cannot be cancelled and tells the user where they stopped watching.
 * It shows an episode number, a title and a thumbnail loaded with Glide, then lets them play on or
 * dismiss. The constructor binds the views through initViews before any text is set, because the
 * fields stay null until then. Taps on the bottom area or the close icon only dismiss. A tap on
 * the play area calls the listener's onPlay and then dismisses, so a listener is expected to be
 * set before the sheet is shown.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger;
import com.bumptech.glide.load.MultiTransformation;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class HistoryDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private ImageView closeImage;
        public Builder.OnPlayClickListener listener;
        private RelativeLayout bottomLayout;
        private ShapeRelativeLayout viewLayout;
        private ShapeRelativeLayout playLayout;
        private TextView continueText;
        private TextView titleText;
        private TextView numText;
        private ImageView thumbImage;

        public Builder(Context context, String num,String title, String url) {
            super(context);
            setContentView(R.layout.history_dialog);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            // The back key and outside taps do not close it, so the bottom area and the close icon
            // are the only ways out.
            setCancelable(false);
            initViews();
            Logger.log("ssssssssssss: "+url);
            // num is placed between two fixed pieces of text, so "5" yields "上次观看至第5集".
            numText.setText("上次观看至第"+num+"集");
            titleText.setText(title);
            // The image is centre-cropped first and then given corners of the dp_5 dimension, cut
            // to whole pixels. The order inside MultiTransformation matters: rounding before
            // cropping would cut the rounded corners off.
            Glide.with(context)
                    .load(url)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_5))))
                    .into(thumbImage);
            setOnClickListener(
                    bottomLayout,
                    closeImage,
                    playLayout
            );
        }

        /**
         * Looks up every view that the constructor and onClick rely on; it must run right after
         * setContentView.
         */
        private void initViews() {

            thumbImage = findViewById(R.id.iv_thumb);
            titleText = findViewById(R.id.tv_title);
            numText = findViewById(R.id.tv_num);
            playLayout = findViewById(R.id.rl_baofang);
            continueText = findViewById(R.id.tv_jixu);
            closeImage = findViewById(R.id.iv_guanbi);
            viewLayout = findViewById(R.id.rl_view);
            bottomLayout = findViewById(R.id.rL_bottom);
        }

        /**
         * Returns the builder, so calls can be chained.
         */
        public Builder setOnPlayClickListener(Builder.OnPlayClickListener listener) {
            // Stores the callback that the play branch of onClick calls without checking it.
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == bottomLayout) {
                dismiss();
            } else if (v == closeImage) {
                dismiss();
            } else if (v == playLayout) {
                listener.onPlay();
                dismiss();
            }
        }

        public interface OnPlayClickListener {
            void onPlay();
        }
    }
}
