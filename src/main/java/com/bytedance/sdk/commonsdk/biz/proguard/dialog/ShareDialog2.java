/*
 * Builds a share dialog that shows a one-row grid of share targets and sends the content set on a
 * ShareAction to the tapped platform. Each with* method sets that content and then calls
 * updateLinkItem. updateLinkItem adds a copy-link button only while the share type is 16, removes
 * it otherwise, and resizes the grid to match. A tap on a platform item hands the activity,
 * platform, ShareAction and optional listener to ShareUtils.share. A tap on the link item copies
 * the media URL to the clipboard and shows a toast, and every tap closes the dialog.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareEvents.ShareListener;
import com.bytedance.sdk.commonsdk.biz.proguard.share.SharePlatform;
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.toast.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 分享
 */
public final class ShareDialog2 {

    /**
     * Acts as its own item-click listener, so onItemClick below handles taps from the grid.
     */
    public static final class ShareBuilder extends BaseDialog.Builder<ShareBuilder>
            implements BaseAdapter.OnItemClickListener {


        private final RecyclerView recyclerView;
        private final ShareItemAdapter adapter;
        private final ShareAction shareAction;
        /**
         * Copy-link button, marked by a null platform; it is built once and moved in and out of
         * the adapter, so updateLinkItem always works on this one instance.
         */
        private final ShareItem linkItem;

        /**
         * May stay null; it is passed on to ShareUtils.share as is.
         */
        @Nullable
        private ShareListener listener;

        public ShareBuilder(Activity activity) {
            super(activity);

            setContentView(R.layout.share_dialog);

            List<ShareItem> items = new ArrayList<>();

            // 添加分享平台：微信好友
            items.add(new ShareItem(getDrawable(R.drawable.share_wechat_ic),
                    getString(R.string.share_platform_wechat), SharePlatform.WECHAT));

            // 添加分享平台：微信朋友圈
            items.add(new ShareItem(getDrawable(R.drawable.share_moment_ic),
                    getString(R.string.share_platform_moment), SharePlatform.CIRCLE));

            // 添加分享平台：QQ
            items.add(new ShareItem(getDrawable(R.drawable.share_qq_ic),
                    getString(R.string.share_platform_qq), SharePlatform.QQ));

            // 添加分享平台：QQ 空间
            items.add(new ShareItem(getDrawable(R.drawable.share_qzone_ic),
                    getString(R.string.share_platform_qzone), SharePlatform.QZONE));

            // Not added to the adapter here, so the dialog starts with only the four platform
            // items until content of share type 16 is set.
            linkItem = new ShareItem(getDrawable(R.drawable.share_link_ic),
                    getString(R.string.share_platform_link), null);

            adapter = new ShareItemAdapter(activity);
            adapter.setData(items);
            adapter.setOnItemClickListener(this);

            recyclerView = findViewById(R.id.rv_share_list);
            // Span count equals the item count so every button sits in one row; four items give
            // four columns.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, items.size()));
            recyclerView.setAdapter(adapter);

            // Starts empty; the with* methods fill it, and both updateLinkItem and onItemClick
            // read its share content.
            shareAction = new ShareAction(activity);
        }

        /**
         * Keeps the link button in step with the current content. When the share type becomes 16
         * the link is added (4 columns become 5); when it changes away the link is removed (5
         * become 4). The layout manager is replaced only when the item set actually changes.
         */
        private void updateLinkItem() {
            if (shareAction.getShareContent().getShareType() != 16) {
                // 不包含网页类型，则移除链接按钮
                if (adapter.containsItem(linkItem)) {
                    adapter.removeItem(linkItem);
                    // 按钮有所变动，则改变行数
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), adapter.getCount()));
                }
            } else {
                if (!adapter.containsItem(linkItem)) {
                    adapter.addItem(linkItem);
                    // 按钮有所变动，则改变行数
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), adapter.getCount()));
                }
            }
        }

        public ShareBuilder setShareListener(ShareListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 更改分享的图片
         *
         * @param emoji emoji表情
         */
        public ShareBuilder withEmoji(UMEmoji emoji) {
            // Each with* setter replaces the content on the one shared ShareAction and then
            // refreshes the link button, so the button reflects the last call.
            shareAction.withMedia(emoji);
            updateLinkItem();
            return this;
        }


        /**
         * 更改分享的图片
         *
         * @param image 图片类型
         */
        public ShareBuilder withImage(UMImage image) {
            shareAction.withMedia(image);
            updateLinkItem();
            return this;
        }

        /**
         * 更改分享的链接
         *
         * @param web 网页类型
         */
        public ShareBuilder withWeb(UMWeb web) {
            shareAction.withMedia(web);
            updateLinkItem();
            return this;
        }

        /**
         * 更改分享的小程序分享
         *
         * @param umMin 小程序
         */
        public ShareBuilder withMiniProgram(UMMin umMin) {
            shareAction.withMedia(umMin);
            updateLinkItem();
            return this;
        }

        /**
         * 更改分享的小程序分享
         *
         * @param qqMini QQ 小程序
         */
        public ShareBuilder withQQMiniProgram(UMQQMini qqMini) {
            shareAction.withMedia(qqMini);
            updateLinkItem();
            return this;
        }

        /**
         * 更改分享的音乐
         *
         * @param music 音乐类型
         */
        public ShareBuilder withMusic(UMusic music) {
            shareAction.withMedia(music);
            updateLinkItem();
            return this;
        }

        /**
         * 更改分享的文本
         *
         * @param text 文本内容
         */
        public ShareBuilder withText(String text) {
            // withText also goes through updateLinkItem, so whether the link button stays depends
            // on the share type ShareAction reports after the text is set.
            shareAction.withText(text);
            updateLinkItem();
            return this;
        }

        /**
         * 更改分享的视频
         *
         * @param video 视频类型
         */
        public ShareBuilder withVideo(UMVideo video) {
            shareAction.withMedia(video);
            updateLinkItem();
            return this;
        }

        /**
         * Dispatches by the tapped item's platform: a real platform goes to ShareUtils.share, and
         * a null platform means the link item. The dialog is dismissed in every branch, including
         * a link tap whose content is no longer type 16, which copies nothing.
         */
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            ShareItem item = adapter.getItem(position);
            if (item.platform != null) {
                ShareUtils.share(getActivity(), item.platform, shareAction, listener);
            } else {
                // Rechecks type 16 before reading mMedia.toUrl(), so the clipboard is written only
                // while the share type is 16.
                if (shareAction.getShareContent().getShareType() == 16) {
                    // 复制链接
                    getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", shareAction.getShareContent().mMedia.toUrl()));
                    ToastUtils.show(R.string.share_platform_copy_hint);
                }
            }

            dismiss();
        }
    }

    /**
     * Immutable model for one grid button; a null platform marks the copy-link item.
     */
    public static class ShareItem {

        public final Drawable icon;
        public final String name;
        public final SharePlatform platform;

        /**
         * Private constructor, so items are created only inside ShareDialog2.
         */
        private ShareItem(Drawable icon, String name, SharePlatform platform) {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
        }
    }

    public static class ShareItemAdapter extends AppAdapter<ShareItem> {

        /**
         * Private constructor, so only code inside ShareDialog2 creates the adapter.
         */
        private ShareItemAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareItemViewHolder();
        }

        /**
         * Inflates share_item and binds one ShareItem's icon and name, keeping no other state.
         */
        public final class ShareItemViewHolder extends BaseAdapter<?>.ViewHolder {

            private final ImageView imageView;
            private final TextView textView;

            private ShareItemViewHolder() {
                super(R.layout.share_item);
                imageView = findViewById(R.id.iv_share_image);
                textView = findViewById(R.id.tv_share_text);
            }

            @Override
            public void onBindView(int position) {
                ShareItem item = getItem(position);
                imageView.setImageDrawable(item.icon);
                textView.setText(item.name);
            }
        }
    }
}
