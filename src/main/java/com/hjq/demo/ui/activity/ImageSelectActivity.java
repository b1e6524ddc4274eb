/*
 * Specialises the media selector for pictures by querying the image media store. Each row's
 * content URI string serves as both the item and the returned path. A preview button opens the
 * current selection in ImagePreviewActivity.
 */
package com.hjq.demo.ui.activity;

import android.Manifest;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.ui.adapter.ImageSelectAdapter;

/**
 * Picks pictures from the device's media store; the chosen ones can be previewed first.
 */
public final class ImageSelectActivity extends MediaSelectActivity<String> {

    public ImageSelectActivity() {
        // From API 33 on, the image-specific read permission is requested; older levels ask for
        // the external storage read permission.
        super("选择图片", Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE, "没有读取相册的权限", "张",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID);
    }

    @Override
    AppAdapter<String> createAdapter() {
        return new ImageSelectAdapter(this, selected);
    }

    @Override
    String item(String uri, Cursor cursor) {
        // A picture needs nothing beyond its URI, so the item is the URI string itself.
        return uri;
    }

    @Override
    String path(String item) {
        return item;
    }

    @Override
    protected void initView() {
        super.initView();
        setOnClickListener(findViewById(R.id.tv_preview));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.tv_preview) {
            super.onClick(view);
        } else if (selected.isEmpty()) {
            toast("请先选择图片");
        } else {
            ImagePreviewActivity.start(this, selected, 0);
        }
    }
}
