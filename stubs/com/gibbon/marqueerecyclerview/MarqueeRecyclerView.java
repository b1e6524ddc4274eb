// Stand-in for the marquee list library (com.gibbon.marqueerecyclerview), which is not served.
package com.gibbon.marqueerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls by itself a few pixels a frame once start() is called; with
 * setLoop(true) it starts over from the first item when it reaches the end.
 */
public class MarqueeRecyclerView extends RecyclerView {

    private static final long FRAME_MS = 16;
    private static final int STEP_PX = 2;
    private boolean loop;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            LayoutManager lm = getLayoutManager();
            boolean horizontal = lm != null && lm.canScrollHorizontally();
            boolean more = horizontal ? canScrollHorizontally(1) : canScrollVertically(1);
            if (more) {
                scrollBy(horizontal ? STEP_PX : 0, horizontal ? 0 : STEP_PX);
            } else if (loop && getAdapter() != null && getAdapter().getItemCount() > 0) {
                scrollToPosition(0);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeRecyclerView(Context context) {
        super(context);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether to start over at the end. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Starts scrolling (again). */
    public void start() {
        removeCallbacks(step);
        running = true;
        postDelayed(step, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
