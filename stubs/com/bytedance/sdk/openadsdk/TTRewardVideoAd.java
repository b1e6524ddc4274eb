// Stand-in for the Pangle (CSJ) ad SDK's reward video ad, which can't be had.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * A reward video ad. Showing it plays nothing: it reports, in order on the main thread, show,
 * video complete, reward verified, reward arrived (valid) and close.
 */
public final class TTRewardVideoAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        main.post(l::onAdShow);
        main.post(l::onVideoComplete);
        // The reward amount 1 and the name "reward" are fixed here, not taken from the slot or the
        // server as in the SDK.
        main.post(() -> l.onRewardVerify(true, 1, "reward", 0, ""));
        main.post(() -> l.onRewardArrived(true, 0, new Bundle()));
        main.post(l::onAdClose);
    }
}
