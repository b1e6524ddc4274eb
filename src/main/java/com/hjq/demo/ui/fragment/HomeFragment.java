/*
 * Runs the home screen: a horizontal category strip above a grid of dramas, plus two pop-ups on
 * entry. onViewCreated sets up both adapters and fires three requests. The categories answer
 * selects the first category and loads its dramas, and each later category tap loads that
 * category's dramas; only the answer to the latest request is kept. The static openDrama overloads
 * turn a grid row, a watch-log row or a favourite row into one call that starts the right player,
 * and other screens such as the Mine tab call them too.
 */
package com.hjq.demo.ui.fragment;

import android.content.Context;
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

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.HistoryDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.NoticeDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.ShortHomeAdapter;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.hjq.demo.R;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.FavoriteListApi;
import com.hjq.demo.http.api.IndexApi;
import com.hjq.demo.http.api.LogListApi;
import com.hjq.demo.http.api.VideoIndexApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.activity.DramaDetailActivity;
import com.hjq.demo.ui.activity.ShortVideoActivity;
import com.hjq.demo.ui.adapter.ShortTitleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the categories on top, the dramas of the selected one below; on entry the notice
 * (when the app config switches it on) and the last watched drama.
 */
public final class HomeFragment extends Fragment {

    /**
     * Only the first page of a category is ever requested, so at most 30 dramas show.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Both lists are held by their adapters and are only cleared and refilled in place.
     */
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
        // The tapped category is marked at once, before its dramas arrive.
        mTitleAdapter.setOnItemClickListener(position -> {
            mTitleAdapter.setSelectedPosition(position);
            loadVideos(mCategories.get(position).getId());
        });
        titleView.setAdapter(mTitleAdapter);

        GridView videoView = view.findViewById(R.id.gv_home_video);
        mVideoAdapter = new ShortHomeAdapter(getContext(), mVideos);
        videoView.setAdapter(mVideoAdapter);
        // The grid position indexes mVideos directly, the same list the adapter shows.
        videoView.setOnItemClickListener((parent, item, position, id) -> openDrama(requireContext(), mVideos.get(position)));

        // The three requests run side by side and their answers can come in any order, so the
        // notice and history dialogs may appear either way round.
        loadCategories();
        loadNotice();
        loadHistory();
    }

    private void loadCategories() {
        EasyHttp.post(this).api(new IndexApi()).request(new HttpCallback<HttpData<List<IndexApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<IndexApi.Bean>> result) {
                // A null data list empties the strip instead of failing.
                mCategories.clear();
                if (result.getData() != null) {
                    mCategories.addAll(result.getData());
                }
                // Position 0 is marked even when no category came back; in that case no dramas
                // load.
                mTitleAdapter.setSelectedPosition(0);
                if (!mCategories.isEmpty()) {
                    loadVideos(mCategories.get(0).getId());
                }
            }
        });
    }

    private void loadVideos(int categoryId) {
        // Recorded before the request, so an older answer still in flight finds a different id and
        // is dropped.
        mCategoryId = categoryId;
        EasyHttp.post(this).api(new VideoIndexApi().setCategoryId(categoryId).setPage(1).setPagesize(PAGE_SIZE))
                .request(new HttpCallback<HttpData<List<VideoIndexApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<VideoIndexApi.Bean>> result) {
                        // E.g. tapping category 3 and then 5: if the answer for 3 comes last, it
                        // no longer matches mCategoryId 5 and is ignored.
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
        EasyHttp.post(this).api(new AppInitApi()).request(new HttpCallback<HttpData<AppInitApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> result) {
                AppInitApi.Bean.SystemDTO system = result.getData().getSystem();
                // The notice shows only when the switch is exactly 1; a missing system block shows
                // nothing.
                if (system != null && system.getGgSwitch() == 1) {
                    new NoticeDialog.Builder(requireContext(), system.getGgImage()).show();
                }
            }
        });
    }

    /** The newest row of the watch log, offered to go on watching. */
    private void loadHistory() {
        // A page size of 1 asks only for the newest watch-log row.
        EasyHttp.post(this).api(new LogListApi().setType("log").setPage(1).setPagesize(1))
                .request(new HttpCallback<HttpData<List<LogListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LogListApi.Bean>> result) {
                        // With no history there is no dialog.
                        if (result.getData() == null || result.getData().isEmpty()) {
                            return;
                        }
                        LogListApi.Bean last = result.getData().get(0);
                        LogListApi.Bean.VideoDTO video = last.getVideo();
                        // The episode number ji is passed to the dialog as text.
                        new HistoryDialog.Builder(requireContext(), String.valueOf(last.getJi()), video.getTitle(),
                                video.getCover())
                                .setOnPlayClickListener(() -> openDrama(requireContext(), last))
                                .show();
                    }
                });
    }

    /** Opens a drama of the grid or of a search from its first episode. */
    public static void openDrama(Context context, VideoIndexApi.Bean video) {
        // Grid rows start at episode 1 and describe the SDK drama with the image, categoryTextArr
        // and episodes fields.
        openDrama(context, video.getId(), video.getVideoType(), sdkDrama(video.getShortplayId(), video.getTitle(),
                video.getImage(), video.getDescription(), video.getCategoryTextArr(), video.getEpisodes()),
                video.getFufeiNum(), video.getGgjsNum(), 1);
    }

    /** Opens a drama of the watch log or the 追剧 list at the episode it names. */
    public static void openDrama(Context context, LogListApi.Bean row) {
        LogListApi.Bean.VideoDTO video = row.getVideo();
        // Log rows carry the SDK id and the drama id on the row itself and describe the drama with
        // the cover, tags and totalEpisodes fields.
        openDrama(context, row.getVid(), video.getVideoType(), sdkDrama(row.getCsjVideoId(), video.getTitle(),
                video.getCover(), video.getDescription(), video.getTags(), video.getTotalEpisodes()),
                video.getFufeiNum(), video.getGgjsNum(), row.getJi());
    }

    /** Opens a drama of the favourites at the episode it names. */
    public static void openDrama(Context context, FavoriteListApi.Bean row) {
        FavoriteListApi.Bean.VideoDTO video = row.getVideo();
        // Favourite rows take vid and csjVideoId from the row but image, categoryTextArr and
        // episodes from its video.
        openDrama(context, row.getVid(), video.getVideoType(), sdkDrama(row.getCsjVideoId(), video.getTitle(),
                video.getImage(), video.getDescription(), video.getCategoryTextArr(), video.getEpisodes()),
                video.getFufeiNum(), video.getGgjsNum(), row.getJi());
    }

    /**
     * The one way into a drama: one of the drama SDK (video_type 2) plays in DramaDetailActivity
     * from episode {@code ji} with its free episodes and the episodes an ad unlocks; any other in
     * the episode player of drama {@code id}, which goes on at the episode last watched.
     */
    private static void openDrama(Context context, int id, int videoType, DJXDrama drama, int freeSet, int lockSet,
                                  int ji) {
        // Every type other than 2 passes only the drama id; ji, the free and ad counts and the
        // built DJXDrama go unused.
        if (videoType != 2) {
            context.startActivity(new Intent(context, ShortVideoActivity.class).putExtra("videoid", id));
            return;
        }
        // The DJXDrama object goes through this static field rather than the Intent; it is set
        // before the start so it is in place when the screen opens, and the next SDK drama opened
        // overwrites it.
        DramaDetailActivity.outerDrama = drama;
        context.startActivity(new Intent(context, DramaDetailActivity.class).putExtra("ji", ji)
                .putExtra("freeset", freeSet).putExtra("lockset", lockSet));
    }

    /** A drama of the drama SDK (video_type 2), known there by its csj id; its type is the first of types. */
    private static DJXDrama sdkDrama(long csjId, String title, String cover, String desc, List<String> types, int total) {
        // Built from the csj id alone, then filled field by field from the app's own data.
        DJXDrama drama = new DJXDrama(csjId);
        drama.title = title;
        drama.coverImage = cover;
        drama.desc = desc;
        // E.g. types ["a", "b"] give type "a"; null or an empty list gives "".
        drama.type = types == null || types.isEmpty() ? "" : types.get(0);
        drama.total = total;
        return drama;
    }
}
