/*
 * Builds a share sheet that cannot be cancelled. It lists share targets in a single-row grid and
 * forwards a tap either to a platform share through ShareUtils or to a save callback. ShareBuilder
 * owns one ShareAction. Each with* method loads content into it and then calls updateSaveItem,
 * which adds or removes the save entry according to the content's share type and resets the grid
 * so its column count equals the item count. ShareAdapter renders ShareItem rows, and a null
 * platform marks the save entry. The listener is optional and may be null throughout.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareEvents;
import com.bytedance.sdk.commonsdk.biz.proguard.share.SharePlatform;
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareUtils;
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

public final class ShareMenu {

    public static final class ShareBuilder
            extends BaseDialog.Builder<ShareBuilder>
            implements BaseAdapter.OnItemClickListener {

        /**
         * Collects the content given to the with* methods and is passed to ShareUtils.share when a
         * platform is tapped.
         */
        private final ShareAction shareAction;

        private final ShareAdapter adapter;
        private final RecyclerView recyclerView;
        /**
         * Kept as a field so updateSaveItem can find, remove and re-insert this same object.
         */
        private final ShareItem saveItem;
        @Nullable
        private ShareEvents.ShareListener listener;

        public ShareBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.share_dialog);
            setCancelable(false);

            // The list starts with three items in this order: save, then the two platform entries.
            List<ShareItem> data = new ArrayList<>();
            saveItem = new ShareItem(R.mipmap.baocun, getString(R.string.share_platform_pic), null);
            data.add(saveItem);
            data.add(new ShareItem(R.mipmap.weixinpic, getString(R.string.share_platform_wechat), SharePlatform.WECHAT));
            data.add(new ShareItem(R.mipmap.pengyouquanpic, getString(R.string.share_platform_moment), SharePlatform.CIRCLE));

            adapter = new ShareAdapter(activity);
            adapter.setData(data);
            adapter.setOnItemClickListener(this);

            recyclerView = findViewById(R.id.rv_share_list);
            // The span count equals the item count, here 3, so each item gets its own column in a
            // single row.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, data.size()));
            recyclerView.setAdapter(adapter);

            // The constructor does not call updateSaveItem, so the save entry stays visible until
            // the first with* call.
            shareAction = new ShareAction(activity);
        }

        /**
         * Builds a name from the current time in milliseconds, with the prefix in front when one
         * is given. Prefix "img_" at 12345 ms gives "img_12345", and a null prefix gives just
         * "12345".
         */
        private String createFileName(final String prefix) {
            if (prefix == null) {
                return String.valueOf(System.currentTimeMillis());
            }
            return new StringBuilder(prefix).append(System.currentTimeMillis()).toString();
        }

        /**
         * The save item is only offered for share type 2.
         */
        private void updateSaveItem() {
            // Each branch returns early when the list already matches the share type, so repeated
            // with* calls leave the grid alone. Otherwise the layout manager is replaced so the
            // span follows the new count: 3 items become 2 columns after removal and go back to 3
            // after re-adding.
            if (shareAction.getShareContent().getShareType() != 2) {
                if (!adapter.containsItem(saveItem)) {
                    return;
                }
                adapter.removeItem(saveItem);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), adapter.getCount()));
            } else {
                if (adapter.containsItem(saveItem)) {
                    return;
                }
                // Re-inserted at index 0 so save stays the first entry, matching the order set in
                // the constructor.
                adapter.addItem(0, saveItem);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), adapter.getCount()));
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Both branches end in dismiss, so one tap always closes the menu, with or without a
            // listener.
            final SharePlatform platform = adapter.getItem(position).platform;
            // A null platform identifies the save entry. For a platform entry, onShareStart fires
            // before the share starts, and the listener, which may be null, is passed on to
            // ShareUtils.
            if (platform != null) {
                if (listener != null) {
                    listener.onShareStart();
                }
                ShareUtils.share(getActivity(), platform, shareAction, listener);
            } else if (listener != null) {
                listener.onSave();
            }
            dismiss();
        }

        public ShareBuilder setListener(ShareEvents.ShareListener listener) {
            // Replaces any earlier listener; passing null turns off the callbacks but not the
            // platform share.
            this.listener = listener;
            return this;
        }

        /**
         * Each with* method passes its content to the shared ShareAction, then checks the save
         * entry again and returns this for chaining. The share type that updateSaveItem reads
         * therefore reflects the content set so far.
         */
        public ShareBuilder withEmoji(UMEmoji content) {
            shareAction.withMedia(content);
            updateSaveItem();
            return this;
        }

        public ShareBuilder withImage(UMImage content) {
            shareAction.withMedia(content);
            updateSaveItem();
            return this;
        }

        public ShareBuilder withWeb(UMWeb content) {
            shareAction.withMedia(content);
            updateSaveItem();
            return this;
        }

        public ShareBuilder withMin(UMMin content) {
            shareAction.withMedia(content);
            updateSaveItem();
            return this;
        }

        public ShareBuilder withQQMini(UMQQMini content) {
            shareAction.withMedia(content);
            updateSaveItem();
            return this;
        }

        public ShareBuilder withMusic(UMusic content) {
            shareAction.withMedia(content);
            updateSaveItem();
            return this;
        }

        public ShareBuilder withText(String content) {
            // Text goes through withText instead of withMedia, but it still triggers the same save
            // entry check.
            shareAction.withText(content);
            updateSaveItem();
            return this;
        }

        public ShareBuilder withVideo(UMVideo content) {
            shareAction.withMedia(content);
            updateSaveItem();
            return this;
        }

        private int selectedIndex = 0;
    }

    /**
     * A row model with final fields; the private constructor means only ShareMenu creates items,
     * and in this file platform is null only for the save entry.
     */
    public static class ShareItem {
        public final int icon;
        public final String name;
        public final SharePlatform platform;

        private ShareItem(int icon, String name, SharePlatform platform) {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
        }
    }

    /**
     * Creates the same holder type for every position and ignores viewType.
     */
    public static class ShareAdapter extends AppAdapter<ShareItem> {

        private ShareAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareViewHolder();
        }

        public final class ShareViewHolder extends AppAdapter<ShareItem>.ViewHolder {

            /**
             * Field initialisers run after super(R.layout.share_item) in the constructor, so the
             * item view already exists when these lookups run.
             */
            private final ImageView iconImage = findViewById(R.id.iv_share_image);
            private final TextView nameText = findViewById(R.id.tv_share_text);

            private ShareViewHolder() {
                super(R.layout.share_item);
            }

            @Override
            public void onBindView(int position) {
                // Reads the item at the bound position and shows its icon resource and its name.
                ShareItem item = getItem(position);
                iconImage.setImageResource(item.icon);
                nameText.setText(item.name);
            }
        }
    }
}
