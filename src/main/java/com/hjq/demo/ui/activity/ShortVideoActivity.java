/*
 * Plays the episodes of one drama as full-screen pages in a vertical RecyclerView that a
 * PagerSnapHelper stops on one page at a time. The first VideoDetailApi answer fills the videos
 * list that the adapter shares. Whenever a page settles, select() plays it if it is unlocked,
 * logging the watch, or else opens the unlock dialog. Reward ads, direct purchase and a return
 * from the VIP screen all call loadDetail again, which refreshes lock flags and URLs in place and
 * replays the current page. onPause logs the view time, and onDestroy releases the PlayerManager's
 * players.
 */
package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.EpisodePanelDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareDialog2;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShortPlayPayDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.UnlockDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pd.AdManagerHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.hjq.demo.R;
import com.hjq.demo.http.api.AddLogApi;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.RichTextApi;
import com.hjq.demo.http.api.ShopPayApi;
import com.hjq.demo.http.api.VideoDetailApi;
import com.hjq.demo.http.api.VideoLogApi;
import com.hjq.demo.http.api.ZhiGouTypeApi;
import com.hjq.demo.http.api.ZhigouRechargeApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.txshortvideo.adapter.ShortVideoPlayAdapter;
import com.hjq.demo.txshortvideo.base.AbsBaseActivity;
import com.hjq.demo.txshortvideo.core.PlayerManager;
import com.hjq.demo.txshortvideo.core.VideoActions;
import com.hjq.demo.txshortvideo.view.TXVideoBaseView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Episode player of one drama (extra videoid): its episodes as ShortVideoPlayAdapter pages in a
 * snapping vertical list, the episode panel, and the unlocking of locked episodes (reward ad,
 * direct purchase, VIP), sharing.
 */
public final class ShortVideoActivity extends AbsBaseActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private ShortVideoPlayAdapter adapter;
    private PlayerManager playerManager;
    /** The snapped page, -1 before the first one. */
    private int current = -1;
    /**
     * Taken from the "videoid" extra; 0 when it is missing.
     */
    private int videoId;
    /**
     * The latest detail answer. It is null until the first load, and onResume uses that to tell
     * whether loading has happened yet.
     */
    private VideoDetailApi.Bean detail;
    /**
     * The same list object the adapter was given, so filling it and then notifying updates the
     * pages.
     */
    private final List<ShortVideoBean> videos = new ArrayList<>();
    /**
     * Kept so that a second unlock dialog is not opened while one is showing.
     */
    private UnlockDialog.Builder unlockDialog;

    @Override
    public void initArgs(@Nullable Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        Object id = extras == null ? null : extras.get("videoid");
        // The extra may be an int or a string, since both go through String.valueOf; 12 and "12"
        // both give 12. A non-numeric string throws NumberFormatException.
        videoId = id == null ? 0 : Integer.parseInt(String.valueOf(id));
    }

    @Override
    public void initView() {
        setContentView(R.layout.short_video_activity);
        playerManager = new PlayerManager(this);
        recyclerView = findViewById(R.id.rv_short_video);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        // Makes every fling or drag stop with exactly one page filling the screen.
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new ShortVideoPlayAdapter(this, videos);
        adapter.setPlayListener(new PageListener());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // A drag or fling counts only once it comes to rest, so pages passed mid-scroll do
                // not start playing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    select();
                }
            }

            /** The first layout and jumps (scrollToPosition) move pages without a drag. */
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    select();
                }
            }
        });
        findViewById(R.id.iv_short_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_short_share).setOnClickListener(v -> share());
    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * The page to act on before the first snap. A current of -1 becomes 0, the first episode.
     */
    private int position() {
        return Math.max(current, 0);
    }

    /**
     * Returns null when the page is not laid out, for example when it is far off screen; callers
     * then skip the view work.
     */
    private TXVideoBaseView page(int position) {
        View page = layoutManager.findViewByPosition(position);
        return page == null ? null : page.findViewById(R.id.baseItemView);
    }

    /** A newly snapped page plays. */
    private void select() {
        // The snap view is the child closest to the snap point, which is the page shown in full.
        View snapView = snapHelper.findSnapView(layoutManager);
        int position = snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
        // Scroll callbacks repeat while idle, so a page that is already current is not restarted.
        if (position == RecyclerView.NO_POSITION || position == current) {
            return;
        }
        current = position;
        play(position);
    }

    /** The first answer fills the pages; later ones (after unlocking) refresh their lock state. */
    private void loadDetail() {
        EasyHttp.post(this).api(new VideoDetailApi().setId(videoId)).request(new HttpCallback<HttpData<VideoDetailApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<VideoDetailApi.Bean> data) {
                detail = data.getData();
                List<VideoDetailApi.Bean.EpisodesListDTO> episodes = detail.getEpisodesList();
                // An empty list marks the first answer; later answers take the refresh path below.
                if (videos.isEmpty()) {
                    for (VideoDetailApi.Bean.EpisodesListDTO episode : episodes) {
                        videos.add(toVideo(episode));
                    }
                    adapter.notifyDataSetChanged();
                    // Goes on at the episode last watched.
                    recyclerView.scrollToPosition(Math.min(Math.max(detail.getStartNumber(), 1), videos.size()) - 1);
                    return;
                }
                // Pairs episodes by index, assuming the server keeps their order, and walks only
                // as far as the shorter list. Counts, titles and likes keep their old values.
                for (int i = 0; i < videos.size() && i < episodes.size(); i++) {
                    // A jiesuo of 0 becomes lock 1 (locked), and any other value becomes lock 0.
                    videos.get(i).lock = episodes.get(i).getJiesuo() == 0 ? 1 : 0;
                    videos.get(i).videoURL = episodes.get(i).getUrl();
                }
                // Replays the current page, so a newly unlocked episode starts, or the unlock
                // dialog comes back if it is still locked.
                play(position());
            }
        });
    }

    /**
     * Drama-wide fields (title, description, episode count, categories) are copied onto every
     * episode's bean.
     */
    private ShortVideoBean toVideo(VideoDetailApi.Bean.EpisodesListDTO episode) {
        ShortVideoBean video = new ShortVideoBean();
        video.id = episode.getId();
        video.vid = episode.getVid();
        video.pos = episode.getJi();
        video.allNum = detail.getEpisodes();
        video.lock = episode.getJiesuo() == 0 ? 1 : 0;
        video.videoURL = episode.getUrl();
        video.likes = String.valueOf(episode.getLikes());
        video.favorites = String.valueOf(episode.getFavorites());
        video.is_like = episode.getIsLike();
        video.is_favorite = episode.getIsFavorite();
        video.title = detail.getTitle();
        video.description = detail.getDescription();
        video.placeholderImage = episode.getImage();
        List<String> categories = detail.getCategoryTextArr();
        // For example, ["A", "B"] becomes "A · B"; a null list becomes an empty string.
        video.categorytext = categories == null ? "" : String.join(" · ", categories);
        return video;
    }

    /**
     * Starts the page's episode and logs the watch (history), or asks to unlock it; the other
     * pages' players stop.
     */
    private void play(int position) {
        ShortVideoBean video = videos.get(position);
        // The cache gets only this episode, or nothing when it is locked.
        playerManager.updatePlayerCache(video.lock == 0 ? Collections.singletonList(video) : Collections.emptyList());
        if (video.lock == 0) {
            // The watch log's answer is ignored, because the callback overrides nothing.
            EasyHttp.post(this).api(new AddLogApi().setVideoId(video.vid).setJi(video.pos).setEpisodeId(video.id)
                    .setVideoType(detail.getVideoType()).setPlatform("android"))
                    .request(new HttpCallback<HttpData<AddLogApi.Bean>>(this) {
                    });
            TXVideoBaseView page = page(position);
            // If the page is not laid out yet, only the log is sent and nothing starts playing.
            if (page != null) {
                page.setVodPlayer(playerManager.getPlayer(video));
                page.startPlay();
            }
        } else {
            showUnlock(position);
        }
    }

    private void showUnlock(int position) {
        // Repeated plays of a locked page, such as those from scroll callbacks, do not stack
        // dialogs.
        if (unlockDialog != null && unlockDialog.isShowing()) {
            return;
        }
        unlockDialog = new UnlockDialog.Builder(this, new ArrayList<>())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setListener(new UnlockDialog.Builder.OnUnlockClickListener() {
                    @Override
                    public void onWatchAd() {
                        watchAd(position);
                    }

                    @Override
                    public void onBuy() {
                        buy(position);
                    }

                    @Override
                    public void onVip() {
                        // Nothing is refreshed here; onResume reloads the detail when the user
                        // returns.
                        startActivity(new Intent(ShortVideoActivity.this, VipActivity.class));
                    }
                });
        unlockDialog.show();
    }

    /** A watched reward ad unlocks the episode (and the next ones the server allows). */
    private void watchAd(int position) {
        AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_REWARD_AD_CODE_ID").setAdLoadType(TTAdLoadType.LOAD).build();
        AdManagerHolder.get().createAdNative(this).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure only shows the SDK's message, and the episode stays locked.
                Toast.makeText(ShortVideoActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Each ad gets its own listener, so the reward unlocks the page that asked for it.
                ad.setRewardAdInteractionListener(new RewardListener(position));
                ad.showRewardVideoAd(ShortVideoActivity.this);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    private final class RewardListener implements TTRewardVideoAd.RewardAdInteractionListener {

        private final int position;

        RewardListener(int position) {
            this.position = position;
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // Only a valid reward reaches the server; closing the ad early leaves the episode
            // locked.
            if (isRewardValid) {
                unlock(position);
            }
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        @Override
        public void onSkippedVideo() {
        }
    }

    private void unlock(int position) {
        ShortVideoBean video = videos.get(position);
        // The server decides how many episodes the "unlock" log opens. On success, the detail is
        // reloaded to pick up the new lock flags.
        EasyHttp.post(this).api(new VideoLogApi().setType("unlock").setVideoId(video.vid).setJi(video.pos).setEpisodeId(video.id))
                .request(new HttpCallback<HttpData<VideoLogApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoLogApi.Bean> data) {
                        loadDetail();
                    }
                });
    }

    /** Direct purchase: pick a price, make the order, then pay it. */
    private void buy(int position) {
        ShortVideoBean video = videos.get(position);
        // The price choices are fetched for the drama each time the purchase starts.
        EasyHttp.post(this).api(new ZhiGouTypeApi().setVideoId(String.valueOf(video.vid)))
                .request(new HttpCallback<HttpData<List<ZhiGouTypeApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<ZhiGouTypeApi.Bean>> data) {
                        List<ZhiGouTypeApi.Bean> types = data.getData();
                        new ShortPlayPayDialog.PayBuilder(ShortVideoActivity.this, types, String.valueOf(video.pos),
                                String.valueOf(video.allNum), video.placeholderImage)
                                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setPayListener(new ShortPlayPayDialog.PayBuilder.PayListener() {
                                    @Override
                                    public void onPay(String payMethod, int selectedIndex) {
                                        // selectedIndex points into the same types list the dialog
                                        // was built with.
                                        order(video, types.get(selectedIndex), payMethod);
                                    }

                                    @Override
                                    public void onAgreementClick() {
                                        showAgreement();
                                    }
                                })
                                .show();
                    }
                });
    }

    private void order(ShortVideoBean video, ZhiGouTypeApi.Bean type, String payMethod) {
        // The order names the drama, the episode number and the chosen price type.
        EasyHttp.post(this).api(new ZhigouRechargeApi().setVideoId(String.valueOf(video.vid)).setEpisode(String.valueOf(video.pos))
                        .setZhigouType(String.valueOf(type.getId())).setPlatform("android"))
                .request(new HttpCallback<HttpData<ZhigouRechargeApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ZhigouRechargeApi.Bean> data) {
                        // The payment answers unpaid (its message shows) until a payment service exists.
                        EasyHttp.post(ShortVideoActivity.this).api(new ShopPayApi().setOrderSn(data.getData().getOrderSn()).setPayment(payMethod))
                                .request(new HttpCallback<HttpData<ShopPayApi.Bean>>(ShortVideoActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<ShopPayApi.Bean> paid) {
                                        // Reloads the detail only after the payment call succeeds.
                                        loadDetail();
                                    }
                                });
                    }
                });
    }

    /** The VIP service agreement: its rich-text id comes with the app config. */
    private void showAgreement() {
        // Fetches the app config on each tap, because it carries the rich-text id. The text is
        // then loaded and opened in RichtextActivity.
        EasyHttp.post(this).api(new AppInitApi()).request(new HttpCallback<HttpData<AppInitApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> init) {
                EasyHttp.post(ShortVideoActivity.this).api(new RichTextApi().setId(init.getData().getSystem().getLegalNotice()))
                        .request(new HttpCallback<HttpData<RichTextApi.Bean>>(ShortVideoActivity.this) {
                            @Override
                            public void onSucceed(HttpData<RichTextApi.Bean> data) {
                                Intent intent = new Intent(ShortVideoActivity.this, RichtextActivity.class);
                                intent.putExtra("title", data.getData().getTitle());
                                intent.putExtra("content", data.getData().getContent());
                                startActivity(intent);
                            }
                        });
            }
        });
    }

    private void showPanel() {
        // Sets the select flags on the detail's own episode objects, so exactly one is marked and
        // the mark changes with each opening.
        List<VideoDetailApi.Bean.EpisodesListDTO> episodes = detail.getEpisodesList();
        int current = position();
        for (int i = 0; i < episodes.size(); i++) {
            episodes.get(i).setSelect(i == current);
        }
        new EpisodePanelDialog.EpisodeBuilder(this, episodes, current)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setSelectListener(index -> {
                    // Picking the current episode replays it, which also brings back the unlock
                    // dialog. Any other episode scrolls there, and the idle onScrolled callback
                    // then plays it.
                    if (index == position()) {
                        play(index);
                    } else {
                        recyclerView.scrollToPosition(index);
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the VIP screen the episodes may have opened.
        if (detail != null) {
            // The refresh path of loadDetail also restarts the current page.
            loadDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the visible page's player, if that page is laid out.
        TXVideoBaseView page = page(position());
        if (page != null) {
            page.pausePlay();
        }
        // The view time of a page that played; a locked page is not logged.
        if (!videos.isEmpty() && videos.get(position()).lock == 0) {
            ShortVideoBean video = videos.get(position());
            // The view time is the page's progress, or 0 when the page is not laid out. The log's
            // answer is ignored.
            EasyHttp.post(this).api(new VideoLogApi().setType("log").setVideoId(video.vid).setJi(video.pos).setEpisodeId(video.id)
                    .setViewTime(page == null ? 0 : page.getProgress())).request(new HttpCallback<HttpData<VideoLogApi.Bean>>(this) {
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every player the manager created for this screen.
        playerManager.releasePlayers();
    }

    /** Shares the drama's page (the top bar). */
    private void share() {
        // Nothing can be shared before the first detail answer.
        if (videos.isEmpty()) {
            return;
        }
        ShortVideoBean video = videos.get(position());
        // The share link puts the drama's vid in the id query parameter of the host's share/video
        // path.
        UMWeb web = new UMWeb(AppConfig.getHostUrl() + "share/video?id=" + video.vid);
        web.setTitle(video.title);
        web.setDescription(video.description);
        web.setThumb(new UMImage(this, video.placeholderImage));
        new ShareDialog2.ShareBuilder(this).withWeb(web).show();
    }

    private final class PageListener implements ShortVideoPlayAdapter.PlayClickListener {

        @Override
        public void onLikeClick(int position) {
            // Liking and favouriting are left to VideoActions, which works through the adapter
            // position.
            VideoActions.like(ShortVideoActivity.this, adapter, position);
        }

        @Override
        public void onFavorClick(int position) {
            VideoActions.favor(ShortVideoActivity.this, adapter, position);
        }

        /** The bottom bar (选集) opens the episode panel. */
        @Override
        public void onBottomClick(int position) {
            showPanel();
        }
    }
}
