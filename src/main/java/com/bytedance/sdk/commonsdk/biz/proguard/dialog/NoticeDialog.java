/*
 * Builds a centered notice dialog that shows a single image loaded from a URL, cropped and
 * rounded, with a close icon. Unlike the other builders here, it attaches an anonymous click
 * listener directly to the close icon instead of overriding the builder's onClick.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;

public final class NoticeDialog  {

    public static final class Builder
            extends BaseDialog.Builder<Builder>{

        private ImageView closeImage;
        private ImageView thumbImage;

        public Builder(Context context,String url){
            super(context);
            setContentView(R.layout.notice_dialog);
            // The animation style and the gravity are set separately: the bottom animation is
            // paired with centered placement.
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.CENTER);
            initViews();

            // The image is centre-cropped first and then given corners of the dp_8 dimension, cut
            // to whole pixels.
            Glide.with(context).load(url).transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_8)))).into(thumbImage);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        /**
         * Must run before the Glide call and the click listener setup, because both use these
         * fields.
         */
        private void initViews(){
            closeImage = findViewById(R.id.iv_guanbi);
            thumbImage = findViewById(R.id.iv_thumb);
        }
    }
}
