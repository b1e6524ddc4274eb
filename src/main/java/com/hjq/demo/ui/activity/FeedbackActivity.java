/*
 * Collects a feedback text, an optional phone number and up to MAX attachment paths, then posts
 * them in one FeedbanckApi request and closes when it succeeds. The images list backs the grid
 * adapter directly. Whenever fewer than MAX files are chosen, it keeps the ADD marker as its last
 * entry, so a real file's grid position equals its index in picked(). The add tile and the video
 * button both go through pick, which opens a selector limited to the remaining quota. Returned
 * paths arrive in onActivityResult and are merged by add, the adapter's remove callback drops one
 * entry, and every change to images is followed by notifyDataSetChanged.
 */
package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.UploadImageAdapter;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.FeedbanckApi;
import com.hjq.demo.http.model.HttpData;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: content, contact and up to nine pictures or videos ("-1" is the add tile).
 */
public final class FeedbackActivity extends AppActivity {

    /**
     * Counts chosen files only; the add tile is not part of the limit.
     */
    static final int MAX = 9;
    private static final String ADD = "-1";
    private static final int REQUEST_PICK = 1;

    /**
     * The adapter holds this same list, so edits here show in the grid after notifyDataSetChanged.
     */
    private final List<String> images = new ArrayList<>();
    private UploadImageAdapter adapter;
    private EditText contentEdit;
    private EditText phoneEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void initView() {
        setMineTitle("意见反馈");
        contentEdit = findViewById(R.id.et_content);
        phoneEdit = findViewById(R.id.et_phone);
        // The list starts with only the add tile, so the grid first shows a single cell.
        images.add(ADD);
        adapter = new UploadImageAdapter(this, images);
        adapter.setItemRemoveListener(this::remove);
        GridView grid = findViewById(R.id.gv_images);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (ADD.equals(images.get(position))) {
                pick(ImageSelectActivity.class);
            } else {
                // The position can index picked() directly because the add tile is always the last
                // entry.
                ImagePreviewActivity.start(this, new ArrayList<>(picked()), position);
            }
        });
        setOnClickListener(findViewById(R.id.tv_add_video), findViewById(R.id.tv_submit));
    }

    @Override
    protected void initData() {
    }

    /** The chosen files, without the add tile. */
    private List<String> picked() {
        List<String> list = new ArrayList<>(images);
        // Removes the single marker from a copy, so images itself keeps the tile.
        list.remove(ADD);
        return list;
    }

    private void pick(Class<?> screen) {
        // Quota passed to the selector: with 6 files chosen, left is 3; with 9 chosen, the picker
        // is not opened.
        int left = MAX - picked().size();
        if (left <= 0) {
            toast("最多上传" + MAX + "个附件");
            return;
        }
        startActivityForResult(new Intent(this, screen).putExtra(MediaSelectActivity.EXTRA_MAX, left), REQUEST_PICK);
    }

    /** Adds files before the add tile, which goes once nine are chosen. */
    void add(List<String> paths) {
        // The tile comes out first so the size checks below count only files, and it can be put
        // back at the end.
        images.remove(ADD);
        for (String path : paths) {
            // Paths past the limit and paths already in the list are dropped. For example, with 8
            // chosen and 3 new paths, only the first new one not already present is kept.
            if (images.size() < MAX && !images.contains(path)) {
                images.add(path);
            }
        }
        // With exactly MAX files the tile is not added back, which hides the add cell.
        if (images.size() < MAX) {
            images.add(ADD);
        }
        adapter.notifyDataSetChanged();
    }

    private void remove(int position) {
        images.remove(position);
        // After any removal the count is below MAX, so a hidden tile returns at the end.
        if (!images.contains(ADD)) {
            images.add(ADD);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing result intent are all ignored.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra(MediaSelectActivity.EXTRA_PATHS);
            if (paths != null) {
                add(paths);
            }
        }
    }

    private void submit() {
        String content = contentEdit.getText().toString().trim();
        if (content.isEmpty()) {
            toast("请填写反馈内容");
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        // Content is required, while the phone number is only set when something was typed.
        FeedbanckApi api = new FeedbanckApi().setContent(content).setImages(picked());
        if (!phone.isEmpty()) {
            api.setPhone(phone);
        }
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<FeedbanckApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<FeedbanckApi.Bean> data) {
                toast("感谢你的反馈");
                // The screen closes only in the success callback.
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_video) {
            pick(VideoSelectActivity.class);
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }
}
