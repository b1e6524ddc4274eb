/*
 * Drives a rewards tab. When the view is created, it fills an entry grid and an episode-rule line
 * from two server calls, then routes taps to sign-in, ad-gated sign-in, a prize wheel and an
 * invite prompt. Every ad-gated action passes through watchRewardAd, which loads and shows a
 * rewarded video and then hands a fresh transaction id to a callback that posts the matching
 * request. The wheel path runs spin, then draw, then waits for the panel to stop before showPrize,
 * which may loop back into spin. mTurntable and mPrizes are shared across these callbacks, and
 * fail() is the common exit that reports a message and closes the wheel.
 */
package com.hjq.demo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.GetMoneyDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.GoldCoinDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.GoldDoubleDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.LuckAdsDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.LuckDrawDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.NewUserNumDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.TapDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.TurntableDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pd.AdManagerHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hjq.demo.R;
import com.hjq.demo.http.api.AgainApi;
import com.hjq.demo.http.api.BannerListApi;
import com.hjq.demo.http.api.FenxiangHomeApi;
import com.hjq.demo.http.api.GetJiApi;
import com.hjq.demo.http.api.GetturntableApi;
import com.hjq.demo.http.api.SeletApi;
import com.hjq.demo.http.api.SigninApi;
import com.hjq.demo.http.api.WatchsignApi;
import com.hjq.demo.http.api.WatchturntableApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.activity.DistributionActivity;
import com.hjq.demo.ui.activity.VipActivity;
import com.hjq.demo.ui.activity.WalletLogActivity;
import com.hjq.demo.ui.activity.WithdrawalActivity;
import com.hjq.demo.ui.adapter.CustomizeAdapter;
import com.hjq.demo.widget.lucky.LuckyMonkeyPanelView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Welfare tab: sign-in, watch sign-in, turntable and reward tasks.
 */
public final class WelfareFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the latest result or error text; only showMessage writes it.
     */
    private TextView mMessageView;
    private TextView mJiView;
    private RecyclerView mTabView;
    /**
     * The open wheel dialog, replaced on every successful openTurntable. It stays null until the
     * first prize list arrives, and fail() and showPrize dismiss it.
     */
    private TurntableDialog.Builder<?> mTurntable;
    /**
     * Prize list from the last openTurntable reply. It starts empty, so showLuckAds depends on a
     * load having happened before any spin reaches it.
     */
    private List<GetturntableApi.Bean> mPrizes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.welfare_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mMessageView = view.findViewById(R.id.tv_welfare_message);
        mTabView = view.findViewById(R.id.rv_welfare_tab);
        mJiView = view.findViewById(R.id.tv_welfare_ji);
        // The five fixed buttons share this fragment as their listener, and onClick tells them
        // apart by view id.
        for (int id : new int[]{R.id.tv_welfare_signin, R.id.tv_welfare_watch, R.id.tv_welfare_turntable,
                R.id.tv_welfare_draw, R.id.tv_welfare_rule}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Both loads run independently, and each fills its own view whenever its reply arrives, in
        // either order.
        loadTabs();
        loadJi();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_welfare_signin) {
            signIn();
        } else if (id == R.id.tv_welfare_watch) {
            watchSign();
        } else if (id == R.id.tv_welfare_turntable) {
            openTurntable();
        } else if (id == R.id.tv_welfare_draw) {
            showLuckDraw();
        } else if (id == R.id.tv_welfare_rule) {
            new TapDialog.Builder(requireContext(), new ArrayList<>()).show();
        }
    }

    /** Shows a message on the tab and as a toast. */
    private void showMessage(String text) {
        mMessageView.setText(text);
        // requireContext throws if the fragment is detached, so this must only run while the
        // fragment is attached.
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void loadTabs() {
        EasyHttp.post(this).api(new BannerListApi()).request(new HttpCallback<HttpData<BannerListApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<BannerListApi.Bean> data) {
                // The same list feeds both the adapter and the click lookup, so a clicked position
                // indexes exactly the entry the grid shows.
                List<BannerListApi.Bean.TabbarDTO> tabs = data.getData().getTabbar();
                CustomizeAdapter adapter = new CustomizeAdapter(requireContext(), tabs);
                adapter.setOnItemClickListener((recyclerView, itemView, position) ->
                        openEntry(tabs.get(position).getUrl()));
                mTabView.setAdapter(adapter);
            }
        });
    }

    /** How many episodes are free and how many one watched ad unlocks. */
    private void loadJi() {
        EasyHttp.post(this).api(new GetJiApi()).request(new HttpCallback<HttpData<GetJiApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<GetJiApi.Bean> data) {
                // The rule string's first placeholder takes getFufeiNum and its second takes
                // getGgjsNum.
                mJiView.setText(getString(R.string.welfare_ji_rule, data.getData().getFufeiNum(),
                        data.getData().getGgjsNum()));
            }
        });
    }

    /** A grid entry: the tab's own tasks here, the other screens by their name. */
    private void openEntry(String url) {
        // Equals is called on the literals, so a null url is ignored, and an unknown value falls
        // through every branch and does nothing.
        if ("signin".equals(url)) {
            signIn();
        } else if ("turntable".equals(url)) {
            openTurntable();
        } else if ("watch".equals(url)) {
            watchSign();
        } else if ("invite".equals(url)) {
            startActivity(new Intent(requireContext(), DistributionActivity.class));
        } else if ("vip".equals(url)) {
            startActivity(new Intent(requireContext(), VipActivity.class));
        } else if ("withdraw".equals(url)) {
            startActivity(new Intent(requireContext(), WithdrawalActivity.class));
        } else if ("log".equals(url)) {
            WalletLogActivity.start(requireContext(), WalletLogActivity.TYPE_SCORE);
        } else if ("kefu".equals(url)) {
            MineFragment.showKefu(this);
        }
    }

    private void signIn() {
        EasyHttp.post(this).api(new SigninApi()).request(new HttpCallback<HttpData<SigninApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<SigninApi.Bean> data) {
                // The server's message is shown on success and the exception's on failure, so the
                // tab always reflects the latest reply.
                showMessage(data.getMessage());
            }

            @Override
            public void onFail(Exception e) {
                showMessage(e.getMessage());
            }
        });
    }

    /** After a reward ad: the watch sign-in's reward; gold offers one more ad to double it. */
    private void watchSign() {
        // The sign-in request is posted only from inside the reward callback, so it never runs
        // unless the ad reported a valid reward.
        watchRewardAd(transId -> EasyHttp.post(this).api(new WatchsignApi()).request(new HttpCallback<HttpData<WatchsignApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<WatchsignApi.Bean> data) {
                WatchsignApi.Bean reward = data.getData();
                NewUserNumDialog.Builder<?> dialog = new NewUserNumDialog.Builder<>(requireContext(),
                        String.valueOf(reward.getNum()), reward.getType());
                // Only reward type 3 chains showGold, once this dialog is dismissed; every other
                // type ends at the dialog.
                if (reward.getType() == 3) {
                    dialog.addOnDismissListener(d -> showGold(reward));
                }
                dialog.show();
            }

            @Override
            public void onFail(Exception e) {
                showMessage(e.getMessage());
            }
        }));
    }

    private void showGold(WatchsignApi.Bean reward) {
        // Doubling needs a second watched ad, whose transId goes to AgainApi together with the
        // first reward's id.
        GoldCoinDialog.Builder<?> gold = new GoldCoinDialog.Builder<>(requireContext(), reward.getWatchId(), reward.getNum());
        gold.setListener(() -> watchRewardAd(transId -> EasyHttp.post(this)
                .api(new AgainApi().setId(reward.getId()).setTransId(transId))
                .request(new HttpCallback<HttpData<AgainApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AgainApi.Bean> data) {
                        GoldDoubleDialog.Builder<?> doubled = new GoldDoubleDialog.Builder<>(requireContext(),
                                reward.getWatchId(), reward.getNum() * 2);
                        // The doubled dialog's listener restarts the whole watch sign-in with a
                        // new ad rather than returning to this offer.
                        doubled.setListener(WelfareFragment.this::watchSign);
                        doubled.show();
                    }

                    @Override
                    public void onFail(Exception e) {
                        showMessage(e.getMessage());
                    }
                })));
        gold.show();
    }

    private void openTurntable() {
        EasyHttp.post(this).api(new GetturntableApi()).request(new HttpCallback<HttpData<List<GetturntableApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<GetturntableApi.Bean>> data) {
                // A new builder replaces any earlier one, so fail() always dismisses the most
                // recent wheel. The list is kept for showLuckAds.
                mPrizes = data.getData();
                mTurntable = new TurntableDialog.Builder<>(requireContext(), mPrizes);
                // The dialog hands its panel to spin, and that same panel is then threaded through
                // draw, whenStopped, showPrize and showLuckAds.
                mTurntable.setOnStartListener(WelfareFragment.this::spin);
                mTurntable.show();
            }
        });
    }

    /** One spin: the panel turns while the spin is charged and drawn, then stops on the prize. */
    private void spin(LuckyMonkeyPanelView panel) {
        // The panel starts turning before the ad loads, so it keeps spinning through the ad and
        // both requests until stopAt or a failure.
        panel.startSpinning();
        watchRewardAd(transId -> EasyHttp.post(this).api(new WatchturntableApi().setTransId(transId))
                .request(new HttpCallback<HttpData<WatchturntableApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WatchturntableApi.Bean> charged) {
                        draw(panel, charged.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        fail(e.getMessage());
                    }
                }));
    }

    private void draw(LuckyMonkeyPanelView panel, WatchturntableApi.Bean charged) {
        // getNext from the charge reply selects the draw. The spins left shown afterwards come
        // from the charge reply, not from the draw reply.
        EasyHttp.post(this).api(new SeletApi().setType(charged.getNext())).request(new HttpCallback<HttpData<SeletApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<SeletApi.Bean> data) {
                SeletApi.Bean prize = data.getData();
                // stopAt only sets the target; the panel keeps turning until it lands there, which
                // is why the prize dialog waits on whenStopped.
                panel.stopAt(prize.getIndex());
                whenStopped(panel, () -> showPrize(panel, charged.getLeft(), prize.getTitle()));
            }

            @Override
            public void onFail(Exception e) {
                fail(e.getMessage());
            }
        });
    }

    /** A reward not had: closing the turntable detaches the panel, which ends its spin. */
    private void fail(String message) {
        showMessage(message);
        // mTurntable is null when a watch sign-in fails before any wheel was opened, because
        // watchRewardAd routes every ad failure here.
        if (mTurntable != null) {
            mTurntable.dismiss();
        }
    }

    private void whenStopped(LuckyMonkeyPanelView panel, Runnable then) {
        // Polls every 100 ms on the panel's message queue and re-posts itself until isSpinning is
        // false. Then runs on the main thread at most about 100 ms after the spin ends.
        panel.postDelayed(() -> {
            if (panel.isSpinning()) {
                whenStopped(panel, then);
            } else {
                then.run();
            }
        }, 100);
    }

    /**
     * The prize and the spins left. "Again" spins again while spins remain, else offers invites;
     * closing it with spins left reminds of them.
     */
    private void showPrize(LuckyMonkeyPanelView panel, int left, String title) {
        // A one-element array lets both lambdas share this flag, which records that the play
        // button, not a plain close, ended the dialog.
        boolean[] again = {false};
        GetMoneyDialog.Builder<?> dialog = new GetMoneyDialog.Builder<>(requireContext(), left, title);
        dialog.setOnPlayClickListener(() -> {
            again[0] = true;
            // With 2 spins left, play spins the same panel again; with 0 left, it closes the wheel
            // and opens the invite prompt instead.
            if (left > 0) {
                spin(panel);
            } else {
                mTurntable.dismiss();
                showLuckDraw();
            }
        });
        dialog.addOnDismissListener(d -> {
            // Dismiss also fires after a play click, so the flag keeps the reminder from appearing
            // on top of the new spin.
            if (!again[0] && left > 0) {
                showLuckAds(panel, left);
            }
        });
        dialog.show();
    }

    /** Reminds of the spins left today and the top prize (the least likely one); watching one spins again. */
    private void showLuckAds(LuckyMonkeyPanelView panel, int left) {
        // Picks the prize with the lowest chance. Strict less-than keeps the first of equal
        // minimums, so chances 5, 1, 1 pick the second. Starting from get(0) requires mPrizes to
        // be non-empty.
        GetturntableApi.Bean top = mPrizes.get(0);
        for (GetturntableApi.Bean prize : mPrizes) {
            top = prize.getChance() < top.getChance() ? prize : top;
        }
        LuckAdsDialog.Builder<?> dialog = new LuckAdsDialog.Builder<>(requireContext(),
                String.valueOf(left), top.getTitle());
        // Accepting the reminder reuses the same panel, so the next spin plays in the wheel dialog
        // that is still open.
        dialog.setOnInviteListener(() -> spin(panel));
        dialog.show();
    }

    /** Invite count from the distribution data: draw opens the turntable, invite the distribution screen. */
    private void showLuckDraw() {
        EasyHttp.post(this).api(new FenxiangHomeApi()).request(new HttpCallback<HttpData<FenxiangHomeApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<FenxiangHomeApi.Bean> data) {
                LuckDrawDialog.Builder<?> dialog = new LuckDrawDialog.Builder<>(requireContext(),
                        data.getData().getPutong().getInviteNum());
                dialog.setOnLuckDrawListener(new LuckDrawDialog.Builder.OnLuckDrawListener() {
                    @Override
                    public void onInvite() {
                        // Each choice dismisses this dialog first so the next screen or wheel is
                        // not stacked over it.
                        dialog.dismiss();
                        startActivity(new Intent(requireContext(), DistributionActivity.class));
                    }

                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        openTurntable();
                    }
                });
                dialog.show();
            }
        });
    }

    private interface OnRewardListener {
        /** The ad's reward arrived; transId names it so the server pays it once. */
        void onReward(String transId);
    }

    private void watchRewardAd(OnRewardListener listener) {
        // Each call builds a fresh slot and loader, so no ad object is reused between tasks.
        AdSlot adSlot = new AdSlot.Builder()
                .setUserID(AppUtils.getUserKey())
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // A load error goes to fail(), which also closes any open wheel; a loaded ad is shown at
        // once, and the cache callbacks are ignored.
        AdManagerHolder.get().createAdNative(requireActivity())
                .loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        fail(message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        // A new RewardListener per ad gives each watch its own rewarded flag.
                        ad.setRewardAdInteractionListener(new RewardListener(listener));
                        ad.showRewardVideoAd(requireActivity());
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                    }
                });
    }

    /** Pays on a valid reward; an ad closed without one fails the task. */
    private final class RewardListener implements TTRewardVideoAd.RewardAdInteractionListener {

        private final OnRewardListener listener;
        /**
         * Keeps a second onRewardArrived from paying twice, and tells onAdClose whether the watch
         * earned anything.
         */
        private boolean rewarded;

        RewardListener(OnRewardListener listener) {
            this.listener = listener;
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // An invalid reward is ignored here, so onAdClose later reports the no-reward message.
            if (isRewardValid && !rewarded) {
                rewarded = true;
                // One id per watched ad: the server pays each ad once.
                listener.onReward(UUID.randomUUID().toString());
            }
        }

        @Override
        public void onAdClose() {
            // Closing after a valid reward does nothing more, because the callback has already
            // sent its request.
            if (!rewarded) {
                fail(getString(R.string.welfare_no_reward));
            }
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                   String errorMsg) {
        }

        @Override
        public void onSkippedVideo() {
        }
    }
}
