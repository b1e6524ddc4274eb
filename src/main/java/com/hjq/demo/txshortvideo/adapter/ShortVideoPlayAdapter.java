/*
 * Binds ShortVideoBean items into holders inflated from the play layout, filling the texts, the
 * thumbnail and cover images and the like and favorite icons. A full bind goes through the
 * inherited onBindViewHolder to bindItem. Notifying with payload 1 refreshes only the counts and
 * icons. Taps on favorite, like and the bottom area go to playListener with the bound position,
 * while the share area starts DistributionActivity directly. When a holder's view leaves the
 * window, the TXVideoBaseView found by id inside it is stopped.
 */
package com.hjq.demo.txshortvideo.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.view.TXVideoBaseView;
import com.hjq.demo.ui.activity.DistributionActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public class ShortVideoPlayAdapter extends AbsPlayerRecyclerViewAdapter<ShortVideoBean, ShortVideoPlayAdapter.VideoViewHolder> {

    /**
     * Read when each tap happens and called with no null check, so set it before the first tap on
     * favorite, like or the bottom area.
     */
    public PlayClickListener playListener;

    public void setPlayListener(PlayClickListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Looks up view references once per holder; the player view is not stored here and is looked
     * up again on each detach.
     */
    public class VideoViewHolder extends AbsViewHolder {

        private ImageView coverImage;
        public TXCloudVideoView videoView;
        public TextView titleText;
        public RelativeLayout bottomLayout;
        public LinearLayout likeLayout;
        public LinearLayout shareLayout;
        public ImageView likeIcon;
        public TextView likeText;
        public LinearLayout favorLayout;
        public ImageView favoriteIcon;
        public TextView favoriteText;
        public View rootView;
        public ExpandableTextView numText;
        public TextView selectionText;
        public TextView categoryText;
        public ImageView thumbImage;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.videoView = itemView.findViewById(R.id.tcv_video_view);
            this.coverImage = itemView.findViewById(R.id.iv_cover);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.bottomLayout = itemView.findViewById(R.id.rl_bottom);
            this.shareLayout = itemView.findViewById(R.id.ll_share);
            this.thumbImage = itemView.findViewById(R.id.iv_thumb);
            this.selectionText = itemView.findViewById(R.id.tv_xuanji);
            this.categoryText = itemView.findViewById(R.id.tv_category);
            this.numText = itemView.findViewById(R.id.tv_num);
            this.likeLayout = itemView.findViewById(R.id.ll_dianzan);
            this.likeIcon = itemView.findViewById(R.id.iv_dianzan);
            this.likeText = itemView.findViewById(R.id.tv_dianzan);
            this.favorLayout = itemView.findViewById(R.id.ll_favor);
            this.favoriteIcon = itemView.findViewById(R.id.iv_shoucang);
            this.favoriteText = itemView.findViewById(R.id.tv_shoucang);
        }
    }

    private static final String TAG = "ShortVideoDemo:SuperShortVideoView";

    public ShortVideoPlayAdapter(Context context, List<ShortVideoBean> items) {
        super(items);
        activityContext = context;
    }

    /**
     * Context passed to the constructor; both the Glide loads and the share Intent use it.
     */
    private Context activityContext;

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind through the two-argument onBindViewHolder and then
        // bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Each payload must be a non-null Integer for the cast and the switch; only 1 is acted
            // on and other values are skipped.
            for (Integer payload : (List<Integer>)(List<?>) payloads) {
                switch (payload) {
                    case 1:
                        // Reads the bean that is in the list now, so change it before notifying
                        // with payload 1.
                        ShortVideoBean item = getItems().get(position);
                        holder.likeText.setText(item.likes);
                        holder.favoriteText.setText(item.favorites);
                        holder.favoriteIcon.setBackgroundResource(item.is_favorite == 1 ? R.mipmap.shoucangnew : R.mipmap.weishoucangnew);
                        holder.likeIcon.setBackgroundResource(item.is_like == 1 ? R.mipmap.dianzannew : R.mipmap.weidianzannew);
                        break;
                }
            }
        }
    }

    @Override
    public VideoViewHolder createViewHolder(ViewGroup viewGroup) {
        // Every item inflates this one layout, whatever view type the base class reports for the
        // position.
        return new VideoViewHolder(inflateView(R.layout.player_item_short_video_play, viewGroup));
    }

    @Override
    public void bindItem(ShortVideoPlayAdapter.VideoViewHolder videoViewHolder, ShortVideoBean bean, int position) {
        videoViewHolder.likeText.setText(bean.likes);
        videoViewHolder.favoriteText.setText(bean.favorites);
        // With pos 5 and description "Intro", this becomes 第5集 | Intro.
        videoViewHolder.numText.setContent("第" + bean.pos + "集 | " + bean.description);
        // With allNum 60, the label reads 立即观看·全60集.
        videoViewHolder.selectionText.setText("立即观看·全" + bean.allNum + "集");

        videoViewHolder.titleText.setText(bean.title);
        videoViewHolder.categoryText.setText(bean.categorytext);
        // The filled icons appear only when is_favorite or is_like equals 1.
        videoViewHolder.favoriteIcon.setBackgroundResource(bean.is_favorite == 1 ? R.mipmap.shoucangnew : R.mipmap.weishoucangnew);
        videoViewHolder.likeIcon.setBackgroundResource(bean.is_like == 1 ? R.mipmap.dianzannew : R.mipmap.weidianzannew);
        // The same placeholderImage goes into both thumbImage and coverImage through two separate
        // Glide requests.
        Glide.with(activityContext)
                .load(bean.placeholderImage).into(videoViewHolder.thumbImage);
        Glide.with(activityContext)
                .load(bean.placeholderImage).into(videoViewHolder.coverImage);
        videoViewHolder.favorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playListener.onFavorClick(position);
            }
        });

        // Share skips playListener and starts DistributionActivity from activityContext.
        videoViewHolder.shareLayout.setOnClickListener(v -> {
            activityContext.startActivity(new Intent(activityContext, DistributionActivity.class));
        });
        // These listeners keep this bind's position, so an item moved without a rebind reports its
        // old index.
        videoViewHolder.bottomLayout.setOnClickListener(view -> playListener.onBottomClick(position));
        videoViewHolder.likeLayout.setOnClickListener(view -> playListener.onLikeClick(position));
    }

    /**
     * Finds baseItemView again on every detach and casts it to TXVideoBaseView, so the layout must
     * contain a view of that type with that id, or the cast or the stopPlay call fails.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.i(TAG, "onViewDetachedFromWindow");
        ((TXVideoBaseView) holder.rootView.findViewById(R.id.baseItemView)).stopPlay();
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Positions passed to these callbacks are indices into getItems(), fixed when the item was
     * bound.
     */
    public interface PlayClickListener {

        void onFavorClick(int position);

        void onLikeClick(int position);

        void onBottomClick(int position);
    }
}
