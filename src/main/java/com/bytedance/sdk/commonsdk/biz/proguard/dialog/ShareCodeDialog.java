/*
 * Builds a centered invite-code dialog that renders the given URL as a QR code and shows the
 * invite_code query parameter of that same URL as text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.EnumMap;
import java.util.Map;

/**
 *    desc   : 邀请码弹窗
 */
public final class ShareCodeDialog {


    public static final class ShareCodeBuilder extends BaseDialog.Builder<ShareCodeBuilder>{
        private ShapeRelativeLayout rootLayout;
        private ImageView logoImage;
        private TextView nameText;
        private ImageView codeImage;
        private TextView codeText;

        public ShareCodeBuilder(Context context, String url) {
            super(context);
            setContentView(R.layout.share_code_dialog);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.CENTER);

            // Views must be looked up before drawQrCode, which draws into codeImage.
            initViews();

            drawQrCode(url, codeImage);


            // When the URL has no invite_code parameter, getQueryParameter returns null and the
            // string concatenation below shows the word null.
            String code = Uri.parse(url).getQueryParameter("invite_code");
            codeText.setText("邀请码  " + code);

        }

        private void initViews() {
            rootLayout = findViewById(R.id.rl_root);
            logoImage = findViewById(R.id.iv_logo);
            nameText = findViewById(R.id.tv_name);
            codeImage = findViewById(R.id.iv_code);
            codeText = findViewById(R.id.tv_code);
        }

        /**
         * Fixes the character set to UTF-8 so non-ASCII URLs are encoded as UTF-8 bytes. Sets the
         * margin to 0 so the code fills the 500 by 500 bitmap with no quiet-zone border. A
         * WriterException only prints its stack trace, leaving the image unchanged.
         */
        public void drawQrCode(String url, ImageView ivQRCode) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            //编码
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            //边框距
            hints.put(EncodeHintType.MARGIN, 0);

            QRCodeWriter writer = new QRCodeWriter();
            try {
                //参数顺次为（编码内容，编码类型，生成图片宽度，生成图片高度，设置参数）
                BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, 500, 500, hints);
                BarcodeEncoder convert = new BarcodeEncoder();
                Bitmap bitmap = convert.createBitmap(matrix);
                ivQRCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

    }
}
