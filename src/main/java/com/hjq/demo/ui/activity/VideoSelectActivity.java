/*
 * The video version of MediaSelectActivity: it queries the external video collection for id,
 * duration and size, and wraps each row as a VideoItem keyed by its content URI. It also hides the
 * preview button that the shared layout provides. The read permission it requests depends on the
 * API level.
 */
package com.hjq.demo.ui.activity;

import android.Manifest;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.ui.adapter.VideoSelectAdapter;

/**
 * Picks videos from the device's media store, shown with their duration and size.
 */
public final class VideoSelectActivity extends MediaSelectActivity<VideoSelectActivity.VideoItem> {

    /** One video of the device. Equal when the path is. */
    public static final class VideoItem {
        private final String path;
        private final long duration;
        private final long size;

        public VideoItem(String path, long duration, long size) {
            this.path = path;
            this.duration = duration;
            this.size = size;
        }

        /**
         * The content URI that MediaSelectActivity built from the row id.
         */
        public String getPath() {
            return path;
        }

        /** Milliseconds. */
        public long getDuration() {
            return duration;
        }

        /** Bytes. */
        public long getSize() {
            return size;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VideoItem && path.equals(((VideoItem) o).path);
        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }
    }

    public VideoSelectActivity() {
        // From API 33 on, READ_MEDIA_VIDEO is used instead of READ_EXTERNAL_STORAGE. The column
        // order matches item(): _ID at 0, as the base class requires, then DURATION at 1 and SIZE
        // at 2.
        super("选择视频", Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                        : Manifest.permission.READ_EXTERNAL_STORAGE, "没有读取视频的权限", "个",
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE);
    }

    @Override
    AppAdapter<VideoItem> createAdapter() {
        // The adapter gets the base class's selected list to show which rows are checked.
        return new VideoSelectAdapter(this, selected);
    }

    @Override
    VideoItem item(String uri, Cursor cursor) {
        // Reads duration and size by their positions in the column list passed to the constructor.
        return new VideoItem(uri, cursor.getLong(1), cursor.getLong(2));
    }

    @Override
    String path(VideoItem item) {
        return item.getPath();
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, once the layout is set.
        findViewById(R.id.tv_preview).setVisibility(View.GONE);
    }
}
