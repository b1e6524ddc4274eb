/*
 * Shows watch-history entries as rows from see_log_item, each with a rounded thumbnail and a name
 * taken from the entry's video. Row count and bound data both come from the list given to the
 * constructor, not from the base adapter's own data.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.hjq.base.BaseAdapter;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.http.api.LogListApi;

import java.util.List;

public final class SeeLogAdapter extends AppAdapter<LogListApi.Bean> {

    /**
     * Kept by reference. getItemCount and onBindView both index into it, so they always agree on
     * size and content.
     */
    private List<LogListApi.Bean> videos;

    public SeeLogAdapter(Context context,List<LogListApi.Bean> videos) {
        super(context);

        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder();
    }

    public final class VideoViewHolder extends BaseAdapter<?>.ViewHolder {

        private ImageView thumbView;
        private TextView nameView;

        private VideoViewHolder() {
            super(R.layout.see_log_item);

            thumbView = findViewById(R.id.iv_thumb);
            nameView  = findViewById(R.id.tv_name);
        }

        @Override
        public void onBindView(int position) {
            LogListApi.Bean info = videos.get(position);

            // Crops to fill the view first and then rounds the corners, so the rounding applies to
            // the final cropped image. The radius is the dp_5 dimension in pixels, truncated to
            // int.
            com.hjq.demo.http.glide.GlideApp.with(SeeLogAdapter.this.getContext())
                    .load(info.getVideo().getThumb())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int) SeeLogAdapter.this.getContext().getResources().getDimension(R.dimen.dp_5))
                    ))
                    .into(thumbView);

            nameView.setText(info.getVideo().getName());
        }
    }
}
