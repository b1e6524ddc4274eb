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
import com.hjq.demo.ui.adapter.ImageSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's media store (newest first); the chosen ones go back as
 * content URIs in the extra "paths".
 */
public final class ImageSelectActivity extends AppActivity {

    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_PATHS = "paths";

    private final ArrayList<String> selected = new ArrayList<>();
    private ImageSelectAdapter adapter;
    private TextView doneView;
    private int max;

    @Override
    protected int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择图片");
        doneView = findViewById(R.id.tv_right);
        max = getIntent().getIntExtra(EXTRA_MAX, FeedbackActivity.MAX);
        adapter = new ImageSelectAdapter(this, selected);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> toggle(position));
        ((RecyclerView) findViewById(R.id.rv_image_select)).setAdapter(adapter);
        setOnClickListener(findViewById(R.id.tv_back), doneView, findViewById(R.id.tv_preview));
        updateDone();
    }

    @Override
    protected void initData() {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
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
            toast("没有读取相册的权限");
            showEmpty(true);
        }
    }

    private void load() {
        List<String> images = new ArrayList<>();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(base, cursor.getLong(0)).toString());
            }
        }
        adapter.setData(images);
        showEmpty(images.isEmpty());
    }

    private void showEmpty(boolean empty) {
        findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    void toggle(int position) {
        String path = adapter.getItem(position);
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            toast("最多选择" + max + "张");
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyItemChanged(position);
        updateDone();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + max + ")");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, selected));
            finish();
        } else if (id == R.id.tv_preview) {
            if (selected.isEmpty()) {
                toast("请先选择图片");
            } else {
                ImagePreviewActivity.start(this, selected, 0);
            }
        }
    }
}
