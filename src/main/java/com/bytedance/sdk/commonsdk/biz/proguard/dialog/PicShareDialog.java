/*
 * Builds a centered share-picture dialog that draws a QR code for the given URL, shows the given
 * code as text and exposes its root layout to callers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * desc   : 邀请码弹窗
 */
public final class PicShareDialog {


    public static final class PicShareBuilder extends BaseDialog.Builder<PicShareBuilder> {
        private LinearLayout rootLayout;
        private ImageView logoImage;
        private TextView nameText;
        private TextView titleText;
        private TextView codeText;
        private ImageView codeImage;

        /**
         * url feeds only the QR code and code only the text label; the other looked-up views are
         * not filled here.
         */
        public PicShareBuilder(Context context, String url, String code) {
            super(context);
            setContentView(R.layout.share_pic_dialog);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.CENTER);

            rootLayout = findViewById(R.id.rl_root);
            logoImage = findViewById(R.id.iv_logo);
            nameText = findViewById(R.id.tv_name);
            titleText = findViewById(R.id.tv_title);
            codeText = findViewById(R.id.tv_code);
            codeImage = findViewById(R.id.iv_code);

            // The QR bitmap is drawn during construction, so the image is set before the dialog is
            // shown.
            drawQrCode(url, codeImage);

            codeText.setText(code);

        }

        /**
         * Encodes the URL as a 500 by 500 QR matrix with ZXing's default hints, turns it into a
         * Bitmap and puts it on the given view. On a WriterException the stack trace is printed
         * and the view keeps whatever image it had.
         */
        public void drawQrCode(String url, ImageView ivQRCode) {
            QRCodeWriter writer = new QRCodeWriter();
            try {
                //参数顺次为（编码内容，编码类型，生成图片宽度，生成图片高度）
                BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, 500, 500);
                BarcodeEncoder convert = new BarcodeEncoder();
                Bitmap bitmap = convert.createBitmap(matrix);
                ivQRCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        /**
         * rl_root is held as a LinearLayout, so the layout must keep that type for this view.
         */
        public LinearLayout getRootLayout() {
            return rootLayout;
        }

    }
}
