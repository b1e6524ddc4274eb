package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.EpisodePanelDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareDialog2;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShortPlayPayDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.UnlockDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.je.b;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.a;
import com.bytedance.sdk.commonsdk.biz.proguard.td.h;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.AddLogApi;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.RichTextApi;
import com.hjq.demo.http.api.ShopPayApi;
import com.hjq.demo.http.api.VideoDetailApi;
import com.hjq.demo.http.api.VideoLogApi;
import com.hjq.demo.http.api.ZhiGouTypeApi;
import com.hjq.demo.http.api.ZhigouRechargeApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.txshortvideo.core.VideoActions;
import com.hjq.demo.txshortvideo.view.SuperShortFoundationVideoView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode player of one drama (extra videoid): its episodes as pages, the episode panel, and the
 * unlocking of locked episodes (reward ad, direct purchase, VIP), sharing.
 */
public final class ShortVideoActivity extends AppActivity {

    private SuperShortFoundationVideoView videoView;
    private int videoId;
    private VideoDetailApi.Bean detail;
    private final List<h> videos = new ArrayList<>();
    private UnlockDialog.Builder unlockDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.short_video_activity;
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.sv_short_video);
        videoView.setItemPlayListener(new PageListener());
        // Pages start playing from onPageSelected, once it is known they are unlocked.
        videoView.enableAutoPlay();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        Object id = extras == null ? null : extras.get("videoid");
        videoId = id == null ? 0 : Integer.parseInt(String.valueOf(id));
        loadDetail();
    }

    /** The first answer fills the pages; later ones (after unlocking) refresh their lock state. */
    private void loadDetail() {
        b.e(this).a(new VideoDetailApi().setId(videoId)).s(new a<HttpData<VideoDetailApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<VideoDetailApi.Bean> data) {
                detail = data.getData();
                List<VideoDetailApi.Bean.EpisodesListDTO> episodes = detail.getEpisodesList();
                if (videos.isEmpty()) {
                    for (VideoDetailApi.Bean.EpisodesListDTO episode : episodes) {
                        videos.add(toVideo(episode));
                    }
                    videoView.setDataSource(new ArrayList<>(videos), 1);
                    return;
                }
                for (int i = 0; i < videos.size() && i < episodes.size(); i++) {
                    videos.get(i).lock = episodes.get(i).getJiesuo() == 0 ? 1 : 0;
                    videos.get(i).videoURL = episodes.get(i).getUrl();
                }
                play(videoView.getSafeCurrentPosition());
            }
        });
    }

    private h toVideo(VideoDetailApi.Bean.EpisodesListDTO episode) {
        h video = new h();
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
        video.categorytext = categories == null ? "" : String.join(" · ", categories);
        return video;
    }

    /** Starts the page's episode, or asks to unlock it. */
    private void play(int position) {
        h video = videos.get(position);
        if (video.lock == 0) {
            videoView.replaceItemState(video, position);
        } else {
            showUnlock(position);
        }
    }

    private void showUnlock(int position) {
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
                        startActivity(new Intent(ShortVideoActivity.this, VipActivity.class));
                    }
                });
        unlockDialog.show();
    }

    /** A watched reward ad unlocks the episode (and the next ones the server allows). */
    private void watchAd(int position) {
        AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_REWARD_AD_CODE_ID").setAdLoadType(TTAdLoadType.LOAD).build();
        com.bytedance.sdk.commonsdk.biz.proguard.pd.a.d().createAdNative(this).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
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
        h video = videos.get(position);
        b.e(this).a(new VideoLogApi().setType("unlock").setVideoId(video.vid).setJi(video.pos).setEpisodeId(video.id))
                .s(new a<HttpData<VideoLogApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoLogApi.Bean> data) {
                        loadDetail();
                    }
                });
    }

    /** Direct purchase: pick a price, make the order, then pay it. */
    private void buy(int position) {
        h video = videos.get(position);
        b.e(this).a(new ZhiGouTypeApi().setVideoId(String.valueOf(video.vid)))
                .s(new a<HttpData<List<ZhiGouTypeApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<ZhiGouTypeApi.Bean>> data) {
                        List<ZhiGouTypeApi.Bean> types = data.getData();
                        new ShortPlayPayDialog.PayBuilder(ShortVideoActivity.this, types, String.valueOf(video.pos),
                                String.valueOf(video.allNum), video.placeholderImage)
                                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setPlayListener(new ShortPlayPayDialog.PayBuilder.PayListener() {
                                    @Override
                                    public void onPay(String payMethod, int selectedIndex) {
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

    private void order(h video, ZhiGouTypeApi.Bean type, String payMethod) {
        b.e(this).a(new ZhigouRechargeApi().setVideoId(String.valueOf(video.vid)).setEpisode(String.valueOf(video.pos))
                        .setZhigouType(String.valueOf(type.getId())).setPlatform("android"))
                .s(new a<HttpData<ZhigouRechargeApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ZhigouRechargeApi.Bean> data) {
                        // The payment answers unpaid (its message shows) until a payment service exists.
                        b.e(ShortVideoActivity.this).a(new ShopPayApi().setOrderSn(data.getData().getOrderSn()).setPayment(payMethod))
                                .s(new a<HttpData<ShopPayApi.Bean>>(ShortVideoActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<ShopPayApi.Bean> paid) {
                                        loadDetail();
                                    }
                                });
                    }
                });
    }

    /** The VIP service agreement: its rich-text id comes with the app config. */
    private void showAgreement() {
        b.e(this).a(new AppInitApi()).s(new a<HttpData<AppInitApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> init) {
                b.e(ShortVideoActivity.this).a(new RichTextApi().setId(init.getData().getSystem().getLegalNotice()))
                        .s(new a<HttpData<RichTextApi.Bean>>(ShortVideoActivity.this) {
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
        List<VideoDetailApi.Bean.EpisodesListDTO> episodes = detail.getEpisodesList();
        int current = videoView.getSafeCurrentPosition();
        for (int i = 0; i < episodes.size(); i++) {
            episodes.get(i).setSelect(i == current);
        }
        new EpisodePanelDialog.EpisodeBuilder(this, episodes, current)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setSelectListener(index -> {
                    if (index == videoView.getSafeCurrentPosition()) {
                        play(index);
                    } else {
                        videoView.jumpToPosition(index);
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the VIP screen the episodes may have opened.
        if (detail != null) {
            loadDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pausePlayback();
        if (!videos.isEmpty()) {
            h video = videos.get(videoView.getSafeCurrentPosition());
            b.e(this).a(new VideoLogApi().setType("log").setVideoId(video.vid).setJi(video.pos).setEpisodeId(video.id)
                    .setViewTime(videoView.getPlaybackPosition())).s(new a<HttpData<VideoLogApi.Bean>>(this) {
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    private final class PageListener implements SuperShortFoundationVideoView.ItemPlayListener {

        /** Logs the watch (history) and plays the page. */
        @Override
        public void onPageSelected(int position) {
            h video = videos.get(position);
            b.e(ShortVideoActivity.this).a(new AddLogApi().setVideoId(video.vid).setJi(video.pos).setEpisodeId(video.id)
                    .setVideoType(detail.getVideoType()).setPlatform("android"))
                    .s(new a<HttpData<AddLogApi.Bean>>(ShortVideoActivity.this) {
                    });
            play(position);
        }

        /** The bottom bar (选集) opens the episode panel. */
        @Override
        public void onPlayClick(int position) {
            showPanel();
        }

        @Override
        public void onCloseClick(int position) {
            finish();
        }

        @Override
        public void onLikeClick(int position) {
            VideoActions.like(ShortVideoActivity.this, videoView, position);
        }

        @Override
        public void onFavorClick(int position) {
            VideoActions.favor(ShortVideoActivity.this, videoView, position);
        }

        /** Shares the drama's page. */
        @Override
        public void onShareClick(int position) {
            h video = videos.get(position);
            UMWeb web = new UMWeb(com.bytedance.sdk.commonsdk.biz.proguard.sd.b.c() + "share/video?id=" + video.vid);
            web.setTitle(video.title);
            web.setDescription(video.description);
            web.setThumb(new UMImage(ShortVideoActivity.this, video.placeholderImage));
            new ShareDialog2.ShareBuilder(ShortVideoActivity.this).withWeb(web).show();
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
