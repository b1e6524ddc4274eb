/*
 * Builds a share dialog whose grid starts with three entries and gains a fourth, link-copy entry
 * only while the loaded share content has type 16. The share* setters load content into one
 * ShareAction and then call refreshLayout, which adds or removes that entry and resets the grid so
 * its column count matches the entries. On a tap, platform entries share through ShareUtils.share,
 * the picture entry calls the listener's onPictureShare, and the link entry copies the media URL
 * to the clipboard. Every tap dismisses the dialog.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

/**
 *    分享
 */
public final class ShareLinkDialog {

    /** 分享内容 */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        /** 当前选中的位置 */
        private int selectedIndex = 0;
        /** 分享回调对象 */
        @Nullable
        private ShareEvents.ShareListener listener;

        private final ShareAction shareAction;

        private final RecyclerView recyclerView;

        // 分享链接
        private final ShareLinkItem linkItem;
        private final ShareLinkAdapter adapter;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.share_dialog);

            ArrayList<ShareLinkItem> data = new ArrayList<>();
            data.add(new ShareLinkItem(R.mipmap.weixinpic, getString(R.string.share_platform_wechat), SharePlatform.WECHAT));
            data.add(new ShareLinkItem(R.mipmap.pengyouquanpic, getString(R.string.share_platform_moment), SharePlatform.CIRCLE));

            // The picture entry reuses SharePlatform.QQ as a marker that onItemClick turns into
            // onPictureShare.
            data.add(new ShareLinkItem(R.mipmap.shape_pic, "图片", SharePlatform.QQ));

            // Created once with a null platform. That null is what onItemClick uses to recognise
            // the copy-link entry, and refreshLayout adds and removes this same instance.
            linkItem = new ShareLinkItem(R.mipmap.lianjie, getString(R.string.share_platform_link), null);

            adapter = new ShareLinkAdapter(activity);
            adapter.setData(data);
            adapter.setOnItemClickListener(this);

            recyclerView = findViewById(R.id.rv_share_list);

            // The grid starts with three columns. refreshLayout replaces the layout manager
            // whenever the entry count changes.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, data.size()));
            recyclerView.setAdapter(adapter);

            // Shared by every setter and read by both refreshLayout and onItemClick at the moment
            // they run.
            shareAction = new ShareAction(activity);
        }

        /**
         * 创建一个唯一的 Key
         */
        private String createUniqueKey(@Nullable final String id) {
            return id == null ? String.valueOf(System.currentTimeMillis())
                    : new StringBuilder(id).append(System.currentTimeMillis()).toString();
        }

        /** 刷新布局 */
        private void refreshLayout() {
            // Keeps the link entry in step with the content. Any type other than 16 removes it if
            // present, type 16 adds it if absent, and the grid is rebuilt only when the list
            // changed. For example, a setter that leaves type 16 grows three entries to four
            // columns, and a later one that leaves another type shrinks the grid back to three.
            if (shareAction.getShareContent().getShareType() != 16) {
                if (adapter.containsItem(linkItem)) {
                    adapter.removeItem(linkItem);
                    // The layout manager is replaced rather than adjusted, so the single row spans
                    // adapter.getCount() columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), adapter.getCount()));
                }
            }
            else if (!adapter.containsItem(linkItem)) {
                adapter.addItem(linkItem);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), adapter.getCount()));
            }
        }

        // Override Method 重写方法

        /**
         * {@link BaseAdapter.OnItemClickListener}
         */
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Branching follows the entry's platform. QQ marks the picture entry, other platforms
            // share the current shareAction through ShareUtils.share with a listener that may be
            // null, and a null platform marks the link entry.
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
                // Copies the media's toUrl() as plain text labelled "url" and then shows a copy
                // hint toast. Type 16 is checked again here before the copy.
                getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", shareAction.getShareContent().mMedia.toUrl()));
                ToastUtils.show(R.string.share_platform_copy_hint);
            }
            // Reached on every path, so each tap, including a copy or a picture tap without a
            // listener, closes the dialog.
            dismiss();
        }

        // Setting Method 设置方法


        public Builder setListener(ShareEvents.ShareListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder shareText(@Nullable final String text) {
            // Each setter loads content into shareAction and then calls refreshLayout, so the link
            // entry appears or disappears before the user taps. All setters return this for
            // chaining.
            shareAction.withText(text);
            refreshLayout();
            return this;
        }

        public Builder shareImage(@Nullable final UMImage image) {
            shareAction.withMedia(image);
            refreshLayout();
            return this;
        }

        public Builder shareEmoji(@Nullable final UMEmoji emoji) {
            shareAction.withMedia(emoji);
            refreshLayout();
            return this;
        }

        public Builder shareMusic(@Nullable final UMusic music) {
            shareAction.withMedia(music);
            refreshLayout();
            return this;
        }

        public Builder shareVideo(@Nullable final UMVideo video) {
            shareAction.withMedia(video);
            refreshLayout();
            return this;
        }

        public Builder shareWeb(@Nullable final UMWeb web) {
            shareAction.withMedia(web);
            refreshLayout();
            return this;
        }

        public Builder shareMini(@Nullable final UMMin mini) {
            shareAction.withMedia(mini);
            refreshLayout();
            return this;
        }

        public Builder shareQQMini(@Nullable final UMQQMini qqMini) {
            shareAction.withMedia(qqMini);
            refreshLayout();
            return this;
        }

    }

    /**
     * Grid entry of icon, label and platform. A null platform is reserved for the copy-link entry.
     */
    public static class ShareLinkItem {

        public final int icon;
        public final String name;
        public final SharePlatform platform;

        private ShareLinkItem(@DrawableRes int icon, @NonNull String name, @Nullable SharePlatform platform) {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
        }
    }

    /**
     * Binds ShareLinkItem icons and names into share_item cells. Clicks go to the builder through
     * setOnItemClickListener.
     */
    public static class ShareLinkAdapter
            extends AppAdapter<ShareLinkItem> {

        private ShareLinkAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareLinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareLinkHolder();
        }

        public final class ShareLinkHolder
                extends AppAdapter<?>.ViewHolder {

            private final ImageView iconView;
            private final TextView textView;

            private ShareLinkHolder() {
                super(R.layout.share_item);
                iconView = findViewById(R.id.iv_share_image);
                textView = findViewById(R.id.tv_share_text);
            }

            @Override
            public void onBindView(int position) {
                ShareLinkItem item = getItem(position);
                iconView.setImageResource(item.icon);
                textView.setText(item.name);
            }
        }
    }
}
