/*
 * Shows a vertical, one-page-at-a-time list of short videos and binds a video player to whichever
 * page the list settles on. Scroll callbacks feed playPosition, which refreshes the PlayerManager
 * cache for a small window of videos around the page, hands the item view its player and forwards
 * player events to the ItemPlayListener. New data arrives through setDataSource as a Handler
 * message, so the list is swapped on the handler's thread; mode 1 also drops all players and
 * restarts at the top. The ItemPlayListener must be set before any page settles or any item is
 * clicked, because its calls are not null-checked. release clears the handler under the lock,
 * after which data updates are dropped.
 */
package com.hjq.demo.txshortvideo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.adapter.ShortVideoFoundationPlayAdapter;
import com.hjq.demo.txshortvideo.core.PlayerManager;
import com.hjq.demo.txshortvideo.core.TXVodPlayerWrapper;

import java.util.ArrayList;
import java.util.List;

public class SuperShortFoundationVideoView extends RelativeLayout {
    private static final String TAG = "ShortVideoDemo:SuperShortVideoView";

    private Context context;

    private View rootView;
    private PlayerManager playerManager;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private PagerSnapHelper snapHelper;
    private List<ShortVideoBean> videoList;
    private ShortVideoFoundationPlayAdapter adapter;

    /**
     * -1 means no page is bound yet; playPosition rebinds only when the requested position
     * differs, so resetting this to -1 forces a fresh binding even for the same index.
     */
    private int currentPosition = -1;
    /**
     * Size of the window handed to PlayerManager.updatePlayerCache: the current video plus its
     * neighbours.
     */
    private static final int PRELOAD_COUNT = 3;

    /**
     * Item view on the snapped page that owns the current player; null until the first binding,
     * and startPlayback, isCurrentPlaying and getPlaybackPosition dereference it unchecked.
     */
    private TXFoundationVideoBaseView currentItemView;

    /**
     * playPosition calls startPlay itself only while this is false; after enableAutoPlay sets it,
     * binding still happens but this view no longer starts playback.
     */
    private boolean isActive;

    private Handler handler;
    /**
     * Guards handler so release cannot null it between setDataSource's null check and sendMessage.
     */
    private Object lock = new Object();

    /**
     * Adapter clicks are renamed on the way through: bottom maps to onPlayClick, thumb to
     * onCoverClick and download to onMoreClick.
     */
    public interface ItemPlayListener {
        void onCoverClick(int position);

        void onPlayClick(int position);

        void onFavorClick(int position);

        void onPauseClick(int position);

        void onMoreClick(int position);

        void onCloseClick(int position);

        void onPageSelected(int position);

        void onPlayerPrepared(int position);

        void onLikeClick(int position);

        void onShareClick(int position);

        // 关注用户
        void onFollowClick(int position);

        void onAvatarClick(int position);


        void onStart();

        void onStop();
    }

    public ItemPlayListener itemPlayListener;

    public SuperShortFoundationVideoView(Context context) {
        super(context);
        init(context);
    }

    public SuperShortFoundationVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperShortFoundationVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set by jumpToPosition and cleared on every idle pass; it lets onScrolled stand in for the
     * idle callback that an instant scrollToPosition does not produce.
     */
    private boolean isProgrammaticScroll = false;

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isProgrammaticScroll = false;
                    int position = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                    Log.i(TAG, "[SCROLL_STATE_IDLE] mLastPositionInIDLE " + currentPosition + " position " + position);
                    playPosition(position);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Mid-list, only a programmatic jump counts as settled; at either end, or when the
                // list cannot scroll, every onScrolled is treated as idle, so the first and last
                // pages start without a fling settling.
                if (recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
                    if (isProgrammaticScroll) {
                        onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                    }

                } else {
                    onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                }
            }
        });
    }

    /**
     * Starts one item before the centre, pulls the start back so the window ends at the list end,
     * then clamps to 0. With 10 items and size 3: centre 9 gives start 8, then 7, returning 7..9;
     * centre 0 gives start -1, clamped to 0, returning 0..2. A 2-item list returns both items; an
     * empty list returns an empty window.
     */
    private List<ShortVideoBean> getVideoWindow(int centerIndex, int windowSize) {
        int start = centerIndex - 1;
        if (start + windowSize > videoList.size()) {
            start = videoList.size() - windowSize;
        }

        if (start < 0) {
            start = 0;
        }

        List<ShortVideoBean> window = new ArrayList<>();
        for (int i = 0; i < windowSize && start < videoList.size(); i++, start++) {
            window.add(videoList.get(start));
        }

        return window;
    }

    /**
     * Binds only when position changes, but the start-play check below runs on every call,
     * including repeated idle callbacks on the same page.
     */
    private void playPosition(int position) {
        // Check if we need to start playback
        if (currentPosition != position) {
            View snapView = snapHelper.findSnapView(layoutManager);
            // Returning before currentPosition is updated means a later call for the same position
            // retries the binding.
            if (snapView == null) {
                return;
            }

            itemPlayListener.onPageSelected(position);

            currentItemView = snapView.findViewById(R.id.baseItemView);
            // The cache is refreshed first so that the window around position is already loaded
            // when getPlayer asks for this video.
            List<ShortVideoBean> preLoadWindow = getVideoWindow(position, PRELOAD_COUNT);
            playerManager.updatePlayerCache(preLoadWindow);
            TXVodPlayerWrapper player = playerManager.getPlayer(videoList.get(position));
            // Replaces any earlier listener on this player; each callback reports the position
            // captured at binding time.
            player.setPlayStateListener(new TXVodPlayerWrapper.OnPlayStateListener() {
                @Override
                public void onPrepared() {
                    itemPlayListener.onPlayerPrepared(position);
                }

                @Override
                public void start() {
                    itemPlayListener.onStart();
                }

                @Override
                public void stop() {
                    itemPlayListener.onStop();
                }
            });

            currentItemView.setVodPlayer(player);
            currentPosition = position;
        }

        if (currentItemView != null && !isActive) {
            // Playback starts only when the bean's lock field is 1.
            if (videoList.get(position).lock == 1) {
                currentItemView.startPlay();
            }
        }
    }

    /**
     * Requires a prior binding, since currentItemView is not null-checked.
     */
    public void startPlayback() {
        currentItemView.startPlay();
    }

    /**
     * Replaces the bean and rebinds the item with payload 1, while replaceItemState uses payload
     * 2, so the adapter's partial bind can tell the two updates apart.
     */
    public void updateItem(ShortVideoBean videoBean, int position) {
        videoList.set(position, videoBean);

        adapter.notifyItemChanged(position, 1);
    }

    public void replaceItemState(ShortVideoBean videoBean, int position) {
        videoList.set(position, videoBean);

        adapter.notifyItemChanged(position, 2);
    }

    /**
     * No notify call follows, so the adapter is not told about the appended items here.
     */
    public void appendVideos(List<ShortVideoBean> videoBeans) {
        videoList.addAll(videoBeans);
    }

    /**
     * Does not set isProgrammaticScroll; an animated scroll goes through settling to idle, and
     * that idle callback starts playback.
     */
    public void smoothScrollToPosition(int position) {
        layoutManager.smoothScrollToPosition(recyclerView, null, position);
    }

    /**
     * Out-of-range high positions and empty lists are ignored, but a negative position is not
     * checked.
     */
    public void jumpToPosition(int position) {
        // Prevent crash
        if (recyclerView == null) {
            return;
        }

        if (videoList == null) {
            return;
        }

        if (videoList.size() == 0) {
            return;
        }

        if (position >= videoList.size()) {
            return;
        }

        // Set before scrolling so that onScrolled, which fires during the jump, treats the move as
        // settled.
        isProgrammaticScroll = true;
        recyclerView.scrollToPosition(position);
    }

    /**
     * Returns 0 when no page is snapped; otherwise it reads progress from the most recently bound
     * item view.
     */
    public int getPlaybackPosition() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return 0;
        } else {
            return currentItemView.getProgress();
        }
    }

    public int getSafeCurrentPosition() {
        if (currentPosition == -1) {
            return 0;
        } else {
            return currentPosition;
        }
    }

    /**
     * Runs from every constructor and wires the layout, snap helper, adapter, layout manager, data
     * handler and scroll listener; addScrollListener comes last because its callbacks use
     * snapHelper and layoutManager.
     */
    public void init(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.super_short_video_view, null);
        addView(rootView);

        playerManager = new PlayerManager(getContext());
        recyclerView = rootView.findViewById(R.id.rv_super_short_video);

        videoList = new ArrayList<>();

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter = new ShortVideoFoundationPlayAdapter(this.context, videoList);

        adapter.setPlayListener(new ShortVideoFoundationPlayAdapter.FoundationPlayClickListener() {
            @Override
            public void onFavorClick(int position) {
                itemPlayListener.onFavorClick(position);
            }

            @Override
            public void onLikeClick(int position) {
                itemPlayListener.onLikeClick(position);
            }

            @Override
            public void onBottomClick(int position) {
                itemPlayListener.onPlayClick(position);
            }

            @Override
            public void close(int position) {
                itemPlayListener.onCloseClick(position);
            }

            @Override
            public void onThumbClick(int position) {
                itemPlayListener.onCoverClick(position);
            }

            @Override
            public void onShareClick(int position) {
                itemPlayListener.onShareClick(position);
            }

            @Override
            public void onAvatarClick(int position) {
                itemPlayListener.onAvatarClick(position);
            }

            @Override
            public void onFollowClick(int position) {
                itemPlayListener.onFollowClick(position);
            }

            @Override
            public void onDownloadClick(int position) {
                itemPlayListener.onMoreClick(position);
            }
        });
        // Lays out 300 extra pixels beyond the visible area so neighbouring pages are bound before
        // they scroll into view.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public int getExtraLayoutSpace(RecyclerView.State state) {
                return 300 ;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 6 off-screen item views for reuse without rebinding.
        recyclerView.setItemViewCacheSize(6);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_LOW);
        recyclerView.setAdapter(adapter);

        // The no-argument Handler uses the looper of the thread that ran init, so list swaps and
        // notifications happen there.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                videoList.clear();
                // msg.obj must be a List of ShortVideoBean; the cast is unchecked.
                videoList.addAll((List<ShortVideoBean>)msg.obj);
                adapter.notifyDataSetChanged();

                if (msg.arg1 == 1) {
                    // Reset to -1 so scrollAndPlay(0) rebinds page 0 with fresh players even if 0
                    // was already current.
                    currentPosition = -1;
                    playerManager.releasePlayers();
                    scrollAndPlay(0);
                }
            }
        };

        addScrollListener();
    }

    public boolean isCurrentPlaying() {
        return currentItemView.isPlaying();
    }

    public void enableAutoPlay() {
        // Logs the value from before it is set.
        Log.i(TAG, "ShortVideoDemo:ShortVideoPlayAdapter " + isActive);
        isActive = true;
    }

    public void scrollAndPlay(int position) {
        recyclerView.scrollToPosition(position);
        // Posting defers playPosition until after the jump has been laid out, so findSnapView sees
        // the new page.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "onItemClick");
                playPosition(position);
            }
        });
    }

    public void pausePlayback() {
        if (currentItemView != null) {
            currentItemView.pausePlay();
        }
    }

    public void pauseCurrentItem() {
        if (currentItemView != null) {
            currentItemView.pausePlay();
        }
    }

    /**
     * Cannot be undone: once handler is null, setDataSource returns without sending.
     */
    public void release() {
        synchronized (lock) {
            // Drops any data swap still queued so it cannot run after the players are released.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (currentItemView != null) {
            currentItemView.stopPlay();
        }

        playerManager.releasePlayers();
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public static List getVideoList(SuperShortFoundationVideoView superShortVideoView) {
        return superShortVideoView.videoList;
    }

    public static ShortVideoFoundationPlayAdapter getAdapter(SuperShortFoundationVideoView superShortVideoView) {
        return superShortVideoView.adapter;
    }

    public static int getCurrentPosition(SuperShortFoundationVideoView superShortVideoView) {
        return superShortVideoView.currentPosition;
    }

    public static boolean isProgrammaticScroll(SuperShortFoundationVideoView superShortVideoView) {
        return superShortVideoView.isProgrammaticScroll;
    }

    /**
     * Returns the status it just assigned.
     */
    public static boolean setProgrammaticScroll(SuperShortFoundationVideoView superShortVideoView, boolean status) {
        return superShortVideoView.isProgrammaticScroll = status;
    }

    public static LinearLayoutManager getLayoutManager(SuperShortFoundationVideoView superShortVideoView) {
        return superShortVideoView.layoutManager;
    }

    public static PagerSnapHelper getSnapHelper(SuperShortFoundationVideoView superShortVideoView) {
        return superShortVideoView.snapHelper;
    }

    /**
     * Delivery is always asynchronous, even when called on the handler's thread; mode 1 resets
     * playback to the first item, and any other mode only swaps the list.
     */
    public void setDataSource(final List<ShortVideoBean> videos, int mode) {
        Log.i(TAG, "[setDataSource]");

        Message message = new Message();
        message.obj = videos;
        message.arg1 = mode;

        synchronized (lock) {
            if (handler == null) {
                return;
            }
            handler.sendMessage(message);
        }
    }

    public void setItemPlayListener(ItemPlayListener listener) {
        this.itemPlayListener = listener;
    }
}
