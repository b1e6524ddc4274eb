/*
 * Builds a dimmed share dialog that lists three share targets in a one-row grid and shows the
 * caller's invite code as text and as a QR image. Callers load content into a single ShareAction
 * through the share* setters and register a ShareEvents listener. A tap on a grid item then either
 * hands that ShareAction to ShareUtils.share or, for the picture entry, calls the listener's
 * onPictureShare. Every tap closes the dialog, and the adapter and holder classes only turn
 * ShareItem icons and names into grid cells.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareEvents;
import com.bytedance.sdk.commonsdk.biz.proguard.share.SharePlatform;
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.toast.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.util.ArrayList;

/**
 *    分享
 */
public final class ShareDialog {

    /** 分享内容 */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        /** 当前选中的位置 */
        private int selectedIndex = 0;
        /** 分享回调对象 */
        @Nullable
        private ShareEvents.ShareListener listener;

        /**
         * Created at the end of the constructor and reused by every share* setter, so the content
         * it holds at tap time is what ShareUtils.share receives.
         */
        private final ShareAction shareAction;

        private final RecyclerView recyclerView;

        private final ShareAdapter adapter;

        private final ImageView codeImage;
        private final TextView codeText;

        /**
         * Public so code holding the builder can reach the dialog's root layout.
         */
        public final ShapeRelativeLayout rootLayout;


        public Builder(Activity activity, String inviteCode) {
            super(activity);

            setContentView(R.layout.share_dialog);
            setBackgroundDimAmount(0.8F);

            ArrayList<ShareItem> data = new ArrayList<>();
            data.add(new ShareItem(R.mipmap.weixinpic, getString(R.string.share_platform_wechat), SharePlatform.WECHAT));

            data.add(new ShareItem(R.mipmap.pengyouquanpic, getString(R.string.share_platform_moment), SharePlatform.CIRCLE));

            // The third entry reuses SharePlatform.QQ as a marker: onItemClick routes it to
            // onPictureShare instead of a platform share. Its label is fixed text rather than a
            // string resource.
            data.add(new ShareItem(R.mipmap.shape_pic, "图片", SharePlatform.QQ));

            adapter = new ShareAdapter(activity);
            adapter.setData(data);
            adapter.setOnItemClickListener(this);

            recyclerView = findViewById(R.id.rv_share_list);

            codeImage = findViewById(R.id.iv_code);
            codeText = findViewById(R.id.tv_code);

            rootLayout = findViewById(R.id.rl_root);

            // The column count equals the item count, so the three entries sit in one row of three
            // columns.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, data.size()));
            recyclerView.setAdapter(adapter);

            codeText.setText("我的邀请码  " + inviteCode);

            showQrCode(inviteCode, codeImage);

            shareAction = new ShareAction(activity);
        }

        /**
         * 创建一个唯一的 Key
         */
        private String createUniqueKey(@Nullable final String id) {
            return id == null ? String.valueOf(System.currentTimeMillis())
                    : new StringBuilder(id).append(System.currentTimeMillis()).toString();
        }

        // Override Method 重写方法

        /**
         * {@link BaseAdapter.OnItemClickListener}
         */
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Looks up the tapped entry's platform. The QQ entry calls onPictureShare, and other
            // platforms go to ShareUtils.share with the current shareAction and a listener that
            // may be null.
            SharePlatform platform = adapter.getItem(position).platform;
            if (platform != null) {
                // 分享 ShareAction
                if (platform.equals(SharePlatform.QQ)) {
                    // Without a listener the tap only closes the dialog.
                    if (listener != null) {
                        listener.onPictureShare();
                    }

                }
                else {
                    ShareUtils.share(getActivity(), platform, shareAction, listener);
                }
            }
            else if (shareAction.getShareContent().getShareType() == 16) {
                getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", shareAction.getShareContent().mMedia.toUrl()));
                ToastUtils.show(R.string.share_platform_copy_hint);
            }
            // Reached on every path through onItemClick, so any item tap ends with the dialog
            // dismissed.
            dismiss();
        }

        /**
         * Encodes text as a 500 by 500 QR BitMatrix with ZXing, converts it to a Bitmap and sets
         * it on imageView. If encoding throws WriterException, the stack trace is printed and the
         * image view keeps whatever it showed before.
         */
        public void showQrCode(String text, ImageView imageView) {
            MultiFormatWriter multiWriter = new MultiFormatWriter();

            try {
                BitMatrix bitMatrix = multiWriter.encode(text, BarcodeFormat.QR_CODE, 500, 500);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                Bitmap mBitmap = barcodeEncoder.createBitmap(bitMatrix);
                imageView.setImageBitmap(mBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }


        // Setting Method 设置方法


        public Builder setListener(ShareEvents.ShareListener listener) {
            // Stored for the next item tap and may stay null. In that case the picture entry only
            // closes the dialog, and ShareUtils.share receives null.
            this.listener = listener;
            return this;
        }

        /**
         * Each share* setter loads its content into the shared shareAction and returns this for
         * chaining. Call them before the user taps an entry, because onItemClick reads shareAction
         * at tap time.
         */
        public Builder shareText(@Nullable final String text) {
            shareAction.withText(text);
            onContentChanged();
            return this;
        }

        public Builder shareImage(@Nullable final UMImage image) {
            // The media setters all go through withMedia on the same ShareAction. How a later
            // media call affects earlier media is decided by ShareAction, not here.
            shareAction.withMedia(image);
            onContentChanged();
            return this;
        }

        public Builder shareEmoji(@Nullable final UMEmoji emoji) {
            shareAction.withMedia(emoji);
            onContentChanged();
            return this;
        }

        public Builder shareMusic(@Nullable final UMusic music) {
            shareAction.withMedia(music);
            onContentChanged();
            return this;
        }

        public Builder shareVideo(@Nullable final UMVideo video) {
            shareAction.withMedia(video);
            onContentChanged();
            return this;
        }

        public Builder shareWeb(@Nullable final UMWeb web) {
            shareAction.withMedia(web);
            onContentChanged();
            return this;
        }

        public Builder shareMini(@Nullable final UMMin mini) {
            shareAction.withMedia(mini);
            onContentChanged();
            return this;
        }

        public Builder shareQQMini(@Nullable final UMQQMini qqMini) {
            shareAction.withMedia(qqMini);
            onContentChanged();
            return this;
        }

        private void onContentChanged() {
        }
    }

    /**
     * Immutable grid entry holding a drawable resource, a visible label and the platform that
     * onItemClick acts on. The constructor is private, so only this dialog creates entries.
     */
    public static class ShareItem {

        public final int icon;
        public final String name;
        public final SharePlatform platform;

        private ShareItem(@DrawableRes int icon, @NonNull String name, @Nullable SharePlatform platform) {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
        }
    }

    /**
     * Adapter for the share grid. Its holder inflates share_item and copies each ShareItem's icon
     * and name into its views.
     */
    public static class ShareAdapter
            extends AppAdapter<ShareItem> {

        private ShareAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareHolder();
        }

        public final class ShareHolder
                extends AppAdapter<?>.ViewHolder {

            private final ImageView iconView;
            private final TextView textView;

            private ShareHolder() {
                super(R.layout.share_item);
                iconView = findViewById(R.id.iv_share_image);
                textView = findViewById(R.id.tv_share_text);
            }

            @Override
            public void onBindView(int position) {
                // Binding by position lets recycled holders show any entry. Clicks are not handled
                // here; they reach the builder through setOnItemClickListener.
                ShareItem item = getItem(position);
                iconView.setImageResource(item.icon);
                textView.setText(item.name);
            }
        }
    }
}
