/*
 * Shows a list of image addresses in a horizontal RecyclerView that snaps one page at a time,
 * opening at the index passed to start. A counter shows the current position over the total.
 * initData sets it once, and it is set again from the first fully visible item whenever scrolling
 * stops. Tapping any image finishes the screen.
 */
package com.hjq.demo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.ui.adapter.ImagePreviewAdapter;

import java.util.ArrayList;

/**
 * Pages through pictures full screen; a tap closes it.
 */
public final class ImagePreviewActivity extends AppActivity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_INDEX = "index";

    private TextView indicatorView;
    private ImagePreviewAdapter adapter;

    public static void start(Context context, ArrayList<String> images, int index) {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(EXTRA_IMAGES, images).putExtra(EXTRA_INDEX, index));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    protected void initView() {
        indicatorView = findViewById(R.id.tv_image_preview_indicator);
        RecyclerView pager = findViewById(R.id.rv_image_preview);
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(layout);
        // Snapping makes each fling settle on exactly one image.
        new PagerSnapHelper().attachToRecyclerView(pager);
        adapter = new ImagePreviewAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> finish());
        pager.setAdapter(adapter);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The counter is updated only once scrolling settles, not while a swipe is
                    // under way.
                    showIndex(layout.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        adapter.setData(images);
        // Clamps the start index to the list: 5 with three images gives 2, and an empty list gives
        // 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), adapter.getCount() - 1));
        ((RecyclerView) findViewById(R.id.rv_image_preview)).scrollToPosition(index);
        showIndex(index);
    }

    private void showIndex(int index) {
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, and
        // that value leaves the counter as it was.
        if (index >= 0) {
            indicatorView.setText((index + 1) + "/" + adapter.getCount());
        }
    }
}
