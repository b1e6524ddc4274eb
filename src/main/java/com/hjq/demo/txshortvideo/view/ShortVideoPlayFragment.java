/*
 * Runs the recommended-feed tab in one vertical video view. It loads the feed in pages of 10
 * through RecommendApi, turns each entry into a video bean, and fills or extends the view. The
 * view's page listener drives playback, prefetches the next page near the end, and refreshes
 * counts for drama-SDK items. Pausing, hiding and resuming the tab pause or restart only the
 * current page. The fragment's videos list mirrors the view's list, and positions index into both.
 */
package com.hjq.demo.txshortvideo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.hjq.demo.http.api.LikenumApi;
import com.hjq.demo.http.api.RecommendApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.txshortvideo.core.VideoActions;
import com.hjq.demo.ui.activity.DistributionActivity;
import com.hjq.demo.ui.activity.ShortVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed tab: the recommended short videos, one drama per page at the episode the user reached.
 */
public final class ShortVideoPlayFragment extends Fragment {

    /**
     * Pages have 10 entries, and a shorter page marks the end of the feed.
     */
    private static final int PAGE_SIZE = 10;

    private SuperShortFoundationVideoView videoView;
    private final List<ShortVideoBean> videos = new ArrayList<>();
    /**
     * page is the number of the last page that loaded successfully; loading guards against
     * overlapping requests, and lastPage stops further loads.
     */
    private int page = 1;
    private boolean loading;
    private boolean lastPage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code and is the fragment's whole layout.
        videoView = new SuperShortFoundationVideoView(requireContext());
        videoView.setItemPlayListener(new PageListener());
        // Pages start playing from onPageSelected, once it is known they are unlocked.
        videoView.enableAutoPlay();
        return videoView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The first page is requested as soon as the view exists.
        load(1);
    }

    /** Page 1 replaces the list (and plays its first video), later pages are appended. */
    private void load(int page) {
        // loading is set before the request and cleared in onEnd, which runs whether the request
        // succeeds or fails.
        loading = true;
        EasyHttp.post(this).api(new RecommendApi().setPage(page).setPagesize(PAGE_SIZE))
                .request(new HttpCallback<HttpData<List<RecommendApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<RecommendApi.Bean>> data) {
                        List<ShortVideoBean> list = new ArrayList<>();
                        for (RecommendApi.Bean bean : data.getData()) {
                            list.add(toVideo(bean));
                        }
                        // page advances only on success, so after a failed load the next attempt
                        // asks for the same page again.
                        ShortVideoPlayFragment.this.page = page;
                        // For example, 7 entries is fewer than 10, so no further page is
                        // requested.
                        lastPage = list.size() < PAGE_SIZE;
                        if (page == 1) {
                            videos.clear();
                            videos.addAll(list);
                            videoView.setDataSource(list, 1);
                        } else {
                            // The old size is taken before appending, so the insert range is
                            // right. With 10 items and 10 new ones this gives
                            // notifyItemRangeInserted(10, 10).
                            int start = videos.size();
                            videos.addAll(list);
                            videoView.appendVideos(list);
                            SuperShortFoundationVideoView.getAdapter(videoView).notifyItemRangeInserted(start, list.size());
                        }
                    }

                    @Override
                    public void onEnd(okhttp3.Call call) {
                        loading = false;
                    }
                });
    }

    /**
     * Copies one feed entry into a video bean. An entry with a null or empty url is marked locked
     * (lock 1).
     */
    static ShortVideoBean toVideo(RecommendApi.Bean bean) {
        ShortVideoBean video = new ShortVideoBean();
        video.id = bean.getId();
        video.vid = bean.getVid();
        video.pos = bean.getJi();
        video.allNum = bean.getEpisodes();
        video.csjId = bean.getDjapiId();
        video.videoURL = bean.getUrl();
        video.lock = video.videoURL == null || video.videoURL.isEmpty() ? 1 : 0;
        video.title = bean.getTitle();
        video.description = bean.getDescription();
        video.placeholderImage = bean.getImage();
        video.likes = String.valueOf(bean.getLikes());
        video.favorites = String.valueOf(bean.getFavorites());
        video.is_like = bean.getIsLike();
        // Without a nested video the bean keeps its default follow state and category text.
        if (bean.getVideo() != null) {
            video.is_favorite = bean.getVideo().getIsFavorite();
            List<String> categories = bean.getVideo().getCategoryTextArr();
            // Categories are joined with " · ", and a null list gives an empty string.
            video.categorytext = categories == null ? "" : String.join(" · ", categories);
        }
        return video;
    }

    /** Starts the page's video while the tab shows; a locked one waits for the episode player. */
    private void play(int position) {
        ShortVideoBean video = videos.get(position);
        // Locked items, a paused fragment and a hidden tab all leave the page untouched.
        if (video.lock == 0 && isResumed() && !isHidden()) {
            videoView.replaceItemState(video, position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the fragment pauses.
        videoView.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts only the current page, and only once data exists and the tab is shown.
        if (!videos.isEmpty() && !isHidden()) {
            play(videoView.getSafeCurrentPosition());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab pauses playback, and showing it again replays the current page.
        if (hidden) {
            videoView.pausePlayback();
        } else if (!videos.isEmpty()) {
            play(videoView.getSafeCurrentPosition());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the view's players when the view is destroyed stops playback for good.
        videoView.release();
    }

    private final class PageListener implements SuperShortFoundationVideoView.ItemPlayListener {

        @Override
        public void onPageSelected(int position) {
            play(position);
            // The next page is requested once the user reaches either of the last two items. With
            // 10 videos, landing on position 8 loads page 2.
            if (!loading && !lastPage && position >= videos.size() - 2) {
                load(page + 1);
            }
            // Counts of a drama-SDK drama are kept by its csj ids.
            ShortVideoBean video = videos.get(position);
            long csjId = video.csjId;
            if (csjId > 0) {
                // The episode key is csjId * 1000 + pos, so csjId 42 at pos 3 sends 42003.
                EasyHttp.post(ShortVideoPlayFragment.this).api(new LikenumApi().setCsjVideoId(csjId).setCsjEpisodeId(csjId * 1000 + video.pos))
                        .request(new HttpCallback<HttpData<LikenumApi.Bean>>(ShortVideoPlayFragment.this) {
                            @Override
                            public void onSucceed(HttpData<LikenumApi.Bean> data) {
                                // The answer overwrites all four count fields on the bean this
                                // page shows, then redraws that item.
                                video.likes = String.valueOf(data.getData().getLikeNum());
                                video.favorites = String.valueOf(data.getData().getFavoriteNum());
                                video.is_like = data.getData().getIsLike();
                                video.is_favorite = data.getData().getIsFavorite();
                                videoView.updateItem(video, position);
                            }
                        });
            }
        }

        @Override
        public void onLikeClick(int position) {
            VideoActions.like(ShortVideoPlayFragment.this, videoView, position);
        }

        @Override
        public void onFavorClick(int position) {
            VideoActions.favor(ShortVideoPlayFragment.this, videoView, position);
        }

        @Override
        public void onShareClick(int position) {
            startActivity(new Intent(requireContext(), DistributionActivity.class));
        }

        /** The bottom bar opens the drama in the episode player. */
        @Override
        public void onPlayClick(int position) {
            Intent intent = new Intent(requireContext(), ShortVideoActivity.class);
            // The episode player receives the drama id under "videoid".
            intent.putExtra("videoid", videos.get(position).vid);
            startActivity(intent);
        }

        @Override
        public void onCloseClick(int position) {
            // Close acts like the back button on the hosting activity.
            requireActivity().onBackPressed();
        }

        @Override
        public void onCoverClick(int position) {
        }

        @Override
        public void onPauseClick(int position) {
        }

        @Override
        public void onMoreClick(int position) {
        }

        @Override
        public void onPlayerPrepared(int position) {
        }

        @Override
        public void onFollowClick(int position) {
        }

        @Override
        public void onAvatarClick(int position) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }
    }
}
