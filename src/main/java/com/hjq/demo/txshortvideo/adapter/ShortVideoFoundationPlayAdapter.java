/*
 * Binds ShortVideoBean items into holders inflated from the foundation play layout and drives the
 * TXFoundationVideoBaseView inside each item. A full bind goes through the inherited
 * onBindViewHolder to bindItem. bindItem fills the texts, the thumbnail and the like and favorite
 * icons, and sends taps to playListener with the bound position. Partial binds with payload 1
 * refresh only counts and icons, and payload 2 starts playback for an unlocked item. Playback
 * stops when a holder's view leaves the window, and recycling clears Glide requests on the two
 * cover views.
 */
package com.hjq.demo.txshortvideo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyLog;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.view.TXFoundationVideoBaseView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Adapter for ShortVideoBean items. Clicks go to playListener, which is called without a null
 * check, so set it before any item can be tapped.
 */
public class ShortVideoFoundationPlayAdapter extends AbsPlayerRecyclerViewAdapter<ShortVideoBean, ShortVideoFoundationPlayAdapter.VideoViewHolder> {

    /**
     * Every bound click listener reads this field when the tap happens, so replacing it also
     * changes where taps on items that are already bound go.
     */
    public FoundationPlayClickListener playListener;

    public void setPlayListener(FoundationPlayClickListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Looks up each view once when the holder is created; if an id is missing from the layout,
     * findViewById leaves that field null.
     */
    public class VideoViewHolder extends AbsViewHolder {
        /**
         * Player view inside the item: payload 2 shows and starts it, and detaching the holder
         * stops it.
         */
        private final TXFoundationVideoBaseView baseItemView;

        public ImageView coverImage, coverBgImage;
        public TXCloudVideoView videoView;

        public View itemView;
        public TextView titleText;
        public TextView selectionText;
        public RelativeLayout bottomLayout;
        public ExpandableTextView numText;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView likeText;
        public LinearLayout favorLayout;
        public ImageView favoriteIcon;
        public TextView favoriteText;
        private LinearLayout shareLayout;
        public ImageView thumbImage;
        public TextView categoryText;
        private ImageView backIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            baseItemView = itemView.findViewById(R.id.baseItemView);
            this.coverImage = itemView.findViewById(R.id.iv_cover);
            this.coverBgImage = itemView.findViewById(R.id.iv_cover_bg);
            this.videoView = itemView.findViewById(R.id.tcv_video_view);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.selectionText = itemView.findViewById(R.id.tv_xuanji);
            this.bottomLayout = itemView.findViewById(R.id.rl_bottom);
            this.numText = itemView.findViewById(R.id.tv_num);
            this.likeLayout = itemView.findViewById(R.id.ll_dianzan);
            this.likeIcon = itemView.findViewById(R.id.iv_dianzan);
            this.likeText = itemView.findViewById(R.id.tv_dianzan);
            this.favorLayout = itemView.findViewById(R.id.ll_favor);
            this.favoriteIcon = itemView.findViewById(R.id.iv_shoucang);
            this.favoriteText = itemView.findViewById(R.id.tv_shoucang);
            this.shareLayout = itemView.findViewById(R.id.ll_share);
            this.thumbImage = itemView.findViewById(R.id.iv_thumb);
            this.categoryText = itemView.findViewById(R.id.tv_category);
            this.backIcon = itemView.findViewById(R.id.iv_backs);
        }
    }

    private static final String TAG = "ShortVideoDemo:SuperShortVideoView";

    public ShortVideoFoundationPlayAdapter(Context context, List<ShortVideoBean> items) {
        super(items);
        // Glide uses this constructor Context, not the parent Context the base class stores when
        // it creates a holder.
        viewContext = context;
    }

    private Context viewContext;

    /**
     * Payloads come from notifyItemChanged(position, payload) calls, and RecyclerView may merge
     * several into one list; each is handled in order.
     */
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full rebind: the superclass method calls the two-argument
        // onBindViewHolder, which calls bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Every payload must be a non-null Integer, because the loop reads each one as Integer
            // and the switch unboxes it; values other than 1 and 2 are ignored.
            for (Integer payload : (List<Integer>)(List<?>) payloads) {
                switch (payload) {
                    case 1:
                        // Reads the bean that is in the list now, so update it in getItems()
                        // before notifying with payload 1.
                        ShortVideoBean item = getItems().get(position);
                        holder.likeText.setText(item.likes);
                        holder.favoriteText.setText(item.favorites);
                        holder.favoriteIcon.setBackgroundResource(item.is_favorite == 1 ? R.mipmap.shoucangnew : R.mipmap.weishoucangnew);
                        holder.likeIcon.setBackgroundResource(item.is_like == 1 ? R.mipmap.dianzannew : R.mipmap.weidianzannew);
                        break;
                    case 2:
                        // Only an item with lock 0 starts playing; for any other lock value,
                        // payload 2 changes nothing.
                        if (getItems().get(position).lock == 0) {
                            holder.baseItemView.setVisibility(View.VISIBLE);
                            holder.baseItemView.startPlay();
                        }

                }
            }
        }
    }

    @Override
    public ShortVideoFoundationPlayAdapter.VideoViewHolder createViewHolder(ViewGroup viewGroup) {
        // Every item uses this one layout, whatever per-position view type the base class reports.
        return new VideoViewHolder(inflateView(R.layout.player_item_short_video_foundation_play, viewGroup));
    }

    @Override
    public void bindItem(ShortVideoFoundationPlayAdapter.VideoViewHolder videoViewHolder, ShortVideoBean bean, int position) {
        // With allNum 80, the label reads 选集·全80集·立即观看.
        videoViewHolder.selectionText.setText("选集·全" + bean.allNum + "集·立即观看");
        videoViewHolder.likeText.setText(bean.likes);
        videoViewHolder.titleText.setText(bean.title);
        videoViewHolder.favoriteText.setText(bean.favorites);
        videoViewHolder.categoryText.setText(bean.categorytext);
        // With pos 3 and description "Intro", the content reads 第3集 | Intro.
        videoViewHolder.numText.setContent("第" + bean.pos + "集 | " + bean.description);
        Glide.with(viewContext).load(bean.placeholderImage).into(videoViewHolder.thumbImage);
        // is_favorite and is_like select the filled icon only when they equal 1; any other value
        // shows the unfilled icon.
        videoViewHolder.favoriteIcon.setBackgroundResource(bean.is_favorite == 1 ? R.mipmap.shoucangnew : R.mipmap.weishoucangnew);
        videoViewHolder.likeIcon.setBackgroundResource(bean.is_like == 1 ? R.mipmap.dianzannew : R.mipmap.weidianzannew);
        // Each listener keeps the position passed to this bind, not the holder's current adapter
        // position, so an item moved without a rebind reports its old index.
        videoViewHolder.favorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playListener.onFavorClick(position);
            }
        });
        videoViewHolder.bottomLayout.setOnClickListener(view -> playListener.onBottomClick(position));
        videoViewHolder.likeLayout.setOnClickListener(view -> playListener.onLikeClick(position));
        videoViewHolder.shareLayout.setOnClickListener(v -> playListener.onShareClick(position));
        // Closing logs first, then calls close.
        videoViewHolder.backIcon.setOnClickListener(v -> {
            EasyLog.print("ssssss1:  关闭");
            playListener.close(position);
        });

    }

    /**
     * Stops the item's player as soon as its view leaves the window, so a video only plays while
     * its item is attached.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.i(TAG, "onViewDetachedFromWindow");
        holder.baseItemView.stopPlay();
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        // Both cover views are cleared from Glide when the holder is recycled.
        Glide.with(viewContext).clear(holder.coverImage);
        Glide.with(viewContext).clear(holder.coverBgImage);
    }

    public interface FoundationPlayClickListener {

        void onFavorClick(int position);

        void onLikeClick(int position);

        void onBottomClick(int position);

        void close(int position);

        void onThumbClick(int position);

        void onShareClick(int position);

        void onAvatarClick(int position);

        void onFollowClick(int position);

        void onDownloadClick(int position);
    }
}
