package com.hjq.demo.ui.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.ui.adapter.VideoSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks videos from the device's media store (newest first); the chosen ones go back as
 * content URIs in ImageSelectActivity's extra "paths".
 */
public final class VideoSelectActivity extends AppActivity {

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

    private final List<VideoItem> selected = new ArrayList<>();
    private VideoSelectAdapter adapter;
    private TextView doneView;
    private int max;

    @Override
    protected int getLayoutId() {
        return R.layout.video_select_activity;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择视频");
        findViewById(R.id.tv_preview).setVisibility(View.GONE);
        doneView = findViewById(R.id.tv_right);
        max = getIntent().getIntExtra(ImageSelectActivity.EXTRA_MAX, FeedbackActivity.MAX);
        adapter = new VideoSelectAdapter(this, selected);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            VideoItem item = adapter.getItem(position);
            if (selected.contains(item)) {
                selected.remove(item);
            } else if (selected.size() < max) {
                selected.add(item);
            } else {
                toast("最多选择" + max + "个");
            }
            adapter.notifyItemChanged(position);
            doneView.setText("完成(" + selected.size() + "/" + max + ")");
        });
        ((RecyclerView) findViewById(R.id.rv_video_select)).setAdapter(adapter);
        doneView.setText("完成(0/" + max + ")");
        setOnClickListener(findViewById(R.id.tv_back), doneView);
    }

    @Override
    protected void initData() {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            toast("没有读取视频的权限");
            findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
        }
    }

    private void load() {
        List<VideoItem> videos = new ArrayList<>();
        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        try (Cursor cursor = getContentResolver().query(base, columns, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new VideoItem(ContentUris.withAppendedId(base, cursor.getLong(0)).toString(),
                        cursor.getLong(1), cursor.getLong(2)));
            }
        }
        adapter.setData(videos);
        findViewById(R.id.tv_empty).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view == doneView) {
            ArrayList<String> paths = new ArrayList<>();
            for (VideoItem item : selected) {
                paths.add(item.getPath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectActivity.EXTRA_PATHS, paths));
            finish();
        }
    }
}
