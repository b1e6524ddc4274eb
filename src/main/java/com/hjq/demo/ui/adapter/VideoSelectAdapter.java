/*
 * Shows videos in a two-column grid, each cell with a thumbnail, a checkbox, a formatted duration
 * and a formatted file size. The displayed items come from the base adapter's data. The list
 * passed to the constructor holds the selected items and is read on every bind, so after the
 * caller changes it a notify call is needed before any checkbox updates.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.rd.FileUtils;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.ui.activity.VideoSelectActivity;
import com.hjq.demo.widget.PlayerView;

import java.util.List;

/**
 *    desc   : 视频选择适配器
 */
public final class VideoSelectAdapter extends AppAdapter<VideoSelectActivity.VideoItem> {

    /** 已选中的视频集合 */
    private final List<VideoSelectActivity.VideoItem> videos;

    /**
     * Keeps the given list by reference, so later additions or removals by the caller are seen on
     * the next bind.
     */
    public VideoSelectAdapter(Context context, List<VideoSelectActivity.VideoItem> videos) {
        super(context);
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Used by the base adapter when no layout manager is set, giving two cells per row.
        return new GridLayoutManager(context, 2);
    }

    public final class VideoViewHolder extends AppAdapter<?>.ViewHolder {

        private final ImageView thumbnailView;
        private final CheckBox checkBox;
        private final TextView durationView;
        private final TextView sizeView;

        private VideoViewHolder() {
            super(R.layout.video_select_item);
            thumbnailView = findViewById(R.id.iv_video_select_image);
            checkBox = findViewById(R.id.iv_video_select_check);
            durationView = findViewById(R.id.tv_video_select_duration);
            sizeView = findViewById(R.id.tv_video_select_size);
        }

        @Override
        public void onBindView(int position) {
            VideoSelectActivity.VideoItem item = getItem(position);
            com.hjq.demo.http.glide.GlideApp.with(getContext()).load(item.getPath()).into(thumbnailView);
            // The box is checked only when the selected list contains this item by its equals.
            // Setting it on every bind also resets a reused cell to unchecked for items that are
            // not selected.
            checkBox.setChecked(videos.contains(getItem(position)));
            // The duration is narrowed to int before formatting, so any part beyond the int range
            // is lost.
            durationView.setText(PlayerView.formatTime((int) item.getDuration()));
            sizeView.setText(FileUtils.formatSize(item.getSize()));
        }
    }
}
