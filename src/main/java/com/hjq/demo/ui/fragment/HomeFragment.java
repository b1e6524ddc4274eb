package com.hjq.demo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.NoticeDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.je.b;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.a;
import com.bytedance.sdk.commonsdk.biz.proguard.re.g;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.ShortHomeAdapter;
import com.hjq.demo.R;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.IndexApi;
import com.hjq.demo.http.api.VideoIndexApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.activity.ShortVideoActivity;
import com.hjq.demo.ui.adapter.ShortTitleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the categories on top, the dramas of the selected one below; on entry the notice
 * (when the app config switches it on).
 */
public final class HomeFragment extends Fragment {

    private static final int PAGE_SIZE = 30;

    private final List<IndexApi.Bean> mCategories = new ArrayList<>();
    private final List<VideoIndexApi.Bean> mVideos = new ArrayList<>();
    private ShortTitleAdapter mTitleAdapter;
    private ShortHomeAdapter mVideoAdapter;
    /** The category whose dramas were asked for last; older answers are dropped. */
    private int mCategoryId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView titleView = view.findViewById(R.id.rv_home_title);
        titleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mTitleAdapter = new ShortTitleAdapter(getContext(), mCategories);
        mTitleAdapter.setOnItemClickListener(position -> {
            mTitleAdapter.setSelectedPosition(position);
            loadVideos(mCategories.get(position).getId());
        });
        titleView.setAdapter(mTitleAdapter);

        GridView videoView = view.findViewById(R.id.gv_home_video);
        mVideoAdapter = new ShortHomeAdapter(getContext(), mVideos);
        videoView.setAdapter(mVideoAdapter);
        videoView.setOnItemClickListener((parent, item, position, id) -> openDrama(mVideos.get(position)));

        loadCategories();
        loadNotice();
    }

    private void loadCategories() {
        ((g) b.e(this).a(new IndexApi())).s(new a<HttpData<List<IndexApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<IndexApi.Bean>> result) {
                mCategories.clear();
                if (result.getData() != null) {
                    mCategories.addAll(result.getData());
                }
                mTitleAdapter.setSelectedPosition(0);
                if (!mCategories.isEmpty()) {
                    loadVideos(mCategories.get(0).getId());
                }
            }
        });
    }

    private void loadVideos(int categoryId) {
        mCategoryId = categoryId;
        ((g) b.e(this).a(new VideoIndexApi().setCategoryId(categoryId).setPage(1).setPagesize(PAGE_SIZE)))
                .s(new a<HttpData<List<VideoIndexApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<VideoIndexApi.Bean>> result) {
                        if (categoryId != mCategoryId) {
                            return;
                        }
                        mVideos.clear();
                        if (result.getData() != null) {
                            mVideos.addAll(result.getData());
                        }
                        mVideoAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** The notice image of the app config, when its switch (gg_switch) is 1. */
    private void loadNotice() {
        ((g) b.e(this).a(new AppInitApi())).s(new a<HttpData<AppInitApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> result) {
                AppInitApi.Bean.SystemDTO system = result.getData().getSystem();
                if (system != null && system.getGgSwitch() == 1) {
                    new NoticeDialog.Builder(requireContext(), system.getGgImage()).show();
                }
            }
        });
    }

    private void openDrama(VideoIndexApi.Bean video) {
        openDrama(video.getId());
    }

    /** The episode player of drama {@code id}. */
    private void openDrama(int id) {
        Intent intent = new Intent(requireContext(), ShortVideoActivity.class);
        intent.putExtra("videoid", id);
        startActivity(intent);
    }
}
