// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served:
// its drama detail widget, a plain Fragment paging through the drama's episodes.
package com.bytedance.sdk.djx.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shows one episode at a time (a placeholder "video" that plays for EPISODE_MS, the app's
 * overlay from createCustomView on top). A vertical fling pages; an episode that ends moves on to
 * the next. An episode past the free ones asks unlockFlowStart, then showCustomAd, and plays once
 * the reward is verified.
 */
public class DramaDetailFragment extends Fragment implements IDJXWidget {
    /** How long one placeholder episode plays. */
    public static final long EPISODE_MS = 90_000L;
    /** Unlocked episodes per drama id, kept for the process as the SDK's server would. */
    private static final Map<Long, Set<Integer>> UNLOCKED = new ConcurrentHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The placeholder episode ends by this timer after EPISODE_MS of resumed time, where the real
     * widget ends with the video itself.
     */
    private final Runnable over = this::onEpisodeOver;
    private DJXWidgetDramaDetailParams params;
    private DJXDrama drama;
    private int current;
    private FrameLayout root;
    /** Map of the episode being played, null when none. */
    private Map<String, Object> playing;
    private long left, since;
    private boolean started, paused;

    public static DramaDetailFragment create(DJXWidgetDramaDetailParams params) {
        DramaDetailFragment f = new DramaDetailFragment();
        f.params = params;
        // A drama not built in this process opens as a blank one-episode drama, while the real SDK
        // loads the drama's details for the id itself.
        f.drama = DJXDrama.find(params.id) != null ? DJXDrama.find(params.id) : new DJXDrama(params.id);
        f.current = Math.max(1, params.index);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        if (params == null) {
            return root; // restored by the system without its widget
        }
        root.setPadding(0, 0, 0, dp(params.config.bottomOffset));
        GestureDetector pager = new GestureDetector(inflater.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vy) > Math.abs(vx)) {
                    setCurrentDramaIndex(current + (vy < 0 ? 1 : -1));
                }
                return true;
            }
        });
        root.setOnTouchListener((v, e) -> pager.onTouchEvent(e));
        show();
        return root;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (index < 1 || index > drama.total) {
            return;
        }
        current = index;
        if (root != null) {
            show();
        }
    }

    @Override
    public void openDramaGallery() {
        if (getContext() == null) {
            return;
        }
        String[] items = new String[drama.total];
        for (int i = 1; i <= drama.total; i++) {
            // The episode list is a plain dialog here, not the real widget's own episode panel.
            items[i - 1] = "第" + i + "集" + (locked(i) ? "（未解锁）" : "");
        }
        new AlertDialog.Builder(getContext()).setTitle(drama.title)
                .setItems(items, (d, which) -> setCurrentDramaIndex(which + 1)).show();
    }

    @Override
    public void destroy() {
        stop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        go();
    }

    /** Starts or continues the episode that waits for the screen. */
    private void go() {
        if (paused) {
            paused = false;
            since = SystemClock.uptimeMillis();
            handler.postDelayed(over, left);
            IDJXDramaListener l = params.config.listener;
            if (l != null && started) {
                l.onDJXVideoContinue(playing);
            } else if (l != null) {
                l.onDJXVideoPlay(playing);
            }
            started = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playing != null && !paused) {
            handler.removeCallbacks(over);
            left -= SystemClock.uptimeMillis() - since;
            paused = true;
            if (params.config.listener != null) {
                params.config.listener.onDJXVideoPause(playing);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stop();
        root = null;
    }

    private void show() {
        stop();
        root.removeAllViews();
        int index = current;
        Map<String, Object> map = map(index);
        DJXDramaDetailConfig c = params.config;
        Context ctx = root.getContext();
        FrameLayout page = new FrameLayout(ctx);
        page.addView(text(ctx, drama.title + "\n第" + index + "集", Gravity.CENTER));
        if (!c.hideTopInfo) {
            page.addView(text(ctx, drama.title + " 第" + index + "集/共" + drama.total + "集", Gravity.TOP));
        }
        if (!c.hideBottomInfo) {
            page.addView(text(ctx, drama.desc, Gravity.BOTTOM));
        }
        if (!c.hideLike) {
            page.addView(toggle(ctx, "点赞", "已赞", Gravity.END | Gravity.CENTER_VERTICAL));
        }
        if (!c.hideFavor) {
            page.addView(toggle(ctx, "收藏", "已收藏", Gravity.END | Gravity.BOTTOM));
        }
        boolean locked = locked(index);
        if (locked) {
            TextView lock = text(ctx, "第" + index + "集未解锁\n点击看广告解锁", Gravity.CENTER);
            lock.setBackgroundColor(0xCC000000);
            lock.setOnClickListener(v -> unlock(index, map));
            page.addView(lock);
        }
        View custom = c.listener != null ? c.listener.createCustomView(page, map) : null;
        if (custom != null) {
            page.addView(custom);
        }
        root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (c.listener != null) {
            c.listener.onDJXPageChange(index, map);
        }
        if (locked) {
            unlock(index, map);
        } else {
            play(map);
        }
    }

    private void play(Map<String, Object> map) {
        playing = map;
        left = EPISODE_MS;
        started = false;
        paused = true;
        if (isResumed()) {
            go();
        }
    }

    private void stop() {
        handler.removeCallbacks(over);
        playing = null;
        paused = false;
    }

    private void onEpisodeOver() {
        Map<String, Object> map = playing;
        playing = null;
        if (params.config.listener != null) {
            params.config.listener.onDJXVideoOver(map);
        }
        // Playback stops after the last episode even when infiniteScroll is set, because this stub
        // never reads that flag.
        if (current < drama.total) {
            setCurrentDramaIndex(current + 1);
        }
    }

    private boolean locked(int index) {
        Set<Integer> open = UNLOCKED.get(drama.id);
        return index > params.config.freeSet && (open == null || !open.contains(index));
    }

    private void unlock(int index, Map<String, Object> map) {
        DJXDramaDetailConfig c = params.config;
        IDJXDramaUnlockListener app = c.unlockListener;
        if (app == null) {
            return;
        }
        app.unlockFlowStart(drama, info -> {
            if (info.cancel) {
                app.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL, map);
            } else if (c.adMode == DJXDramaUnlockAdMode.MODE_COMMON) {
                grant(index, info, map); // the SDK's own ad: the stand-in has none to show
            } else {
                if (c.adListener != null) {
                    c.adListener.onDJXAdRequest(map);
                }
                app.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                    private boolean done;

                    @Override
                    public void onShow(String adId) {
                        if (c.adListener != null) {
                            c.adListener.onDJXAdShow(map);
                        }
                    }

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        if (done) {
                            return;
                        }
                        done = true;
                        if (result.isVerify()) {
                            grant(index, info, map);
                        } else {
                            app.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_INVALID, map);
                        }
                    }

                    @Override
                    public void onError() {
                        if (done) {
                            return;
                        }
                        done = true;
                        if (c.adListener != null) {
                            // Every ad failure reports code -1 with a fixed message, where the
                            // real SDK passes on the ad's own error.
                            c.adListener.onDJXAdRequestFail(-1, "reward ad failed", map);
                        }
                        app.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.AD_ERROR, map);
                    }
                });
            }
        }, map);
    }

    /** Unlocks lockSet episodes from {@code index} and plays it if it is still shown. */
    private void grant(int index, DJXDramaUnlockInfo info, Map<String, Object> map) {
        Set<Integer> open = UNLOCKED.computeIfAbsent(drama.id, k -> new HashSet<>());
        for (int i = index; i < index + Math.max(1, info.lockSet) && i <= drama.total; i++) {
            open.add(i);
        }
        params.config.unlockListener.unlockFlowEnd(drama, null, map);
        if (current == index && root != null) {
            show();
        }
    }

    private Map<String, Object> map(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("title", drama.title);
        map.put("desc", drama.desc);
        map.put("type", drama.type);
        map.put("total", drama.total);
        map.put("cover_image", drama.coverImage);
        map.put("drama_id", drama.id);
        map.put("group_id", drama.id * 1000 + index);
        return map;
    }

    private TextView text(Context ctx, String s, int gravity) {
        TextView t = new TextView(ctx);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(12), dp(12), dp(12), dp(12));
        boolean full = gravity == Gravity.CENTER;
        t.setLayoutParams(new FrameLayout.LayoutParams(full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return t;
    }

    /** The SDK's own like/favourite button: toggles between two words. */
    private TextView toggle(Context ctx, String off, String on, int gravity) {
        TextView t = text(ctx, off, gravity);
        t.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            t.setText(v.isSelected() ? on : off);
        });
        return t;
    }

    private int dp(int dp) {
        return Math.round(dp * root.getResources().getDisplayMetrics().density);
    }
}
