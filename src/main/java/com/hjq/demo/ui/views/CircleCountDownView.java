/*
 * Draws a circular track with an arc that grows clockwise from the top as the remaining time
 * shrinks. A main-thread handler reschedules step every 100 ms. setTime loads the total and
 * remaining time, and start, pause and cancel control the handler. step subtracts the real elapsed
 * uptime rather than assuming 100 ms, so a busy queue does not slow the countdown. The generation
 * counter ties each tick to one run, so a listener may restart or stop the countdown from inside a
 * callback.
 */
package com.hjq.demo.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as a countdown of whole seconds runs out. Each second that passes reports
 * the seconds left through onCountDownValueChange (from total-1 down to 0), then onFinish.
 */
public class CircleCountDownView extends View {

    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::step;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long totalMs;
    private long leftMs;
    private long last;
    private boolean running;
    /** Changes whenever the countdown is restarted or stopped, so a stale tick does nothing. */
    private int generation;
    private OnCountDownListener listener;

    public CircleCountDownView(Context context) {
        this(context, null);
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0x66FFFFFF);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFFFFC107);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    /** A countdown of {@code total} seconds of which {@code remaining} are left. */
    public void setTime(int total, int remaining) {
        // Negative values clamp to 0. remaining may exceed total, in which case onDraw clamps the
        // arc to empty.
        totalMs = Math.max(0, total) * 1000L;
        leftMs = Math.max(0, remaining) * 1000L;
        invalidate();
    }

    /** Starts, or goes on after pause(); does nothing when running or nothing is left. */
    public void start() {
        if (running || leftMs <= 0) {
            return;
        }
        running = true;
        generation++;
        // last is reset so time spent paused is not subtracted on the first tick.
        last = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
    }

    /** Stops, keeping the time left. */
    public void pause() {
        running = false;
        generation++;
        handler.removeCallbacks(tick);
    }

    /** Stops and rewinds to the full time. */
    public void cancel() {
        pause();
        // With 10 s total and 3 s left, this restores 10 s; start must be called again to run.
        leftMs = totalMs;
        invalidate();
    }

    /** Seconds left, rounded up. */
    private long remaining() {
        // Ceiling division: 2001 ms gives 3, 2000 gives 2, and 0 gives 0.
        return (leftMs + 999) / 1000;
    }

    private void step() {
        int g = generation;
        long now = SystemClock.uptimeMillis();
        long before = remaining();
        leftMs = Math.max(0, leftMs - (now - last));
        last = now;
        invalidate();
        if (listener != null) {
            listener.onTick(leftMs);
            // Emits every whole second crossed since the last tick, and stops early if a callback
            // changes generation. A stall from 3000 to 900 ms emits 2, then 1.
            for (long value = before - 1; value >= remaining() && g == generation; value--) {
                listener.onCountDownValueChange(value);
            }
        }
        if (g != generation) {
            return; // the listener restarted or stopped the countdown
        }
        // The final tick both emits 0 and, because leftMs is exactly 0, reports onFinish instead
        // of rescheduling.
        if (leftMs > 0) {
            handler.postDelayed(tick, TICK_MS);
        } else {
            running = false;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = track.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(oval, track);
        if (totalMs > 0) {
            // With 10 s total and 2.5 s left, done is 0.75, drawn as a 270 degree arc starting at
            // 12 o'clock.
            float done = 1f - Math.min(1f, (float) leftMs / totalMs);
            canvas.drawArc(oval, -90, 360 * done, false, arc);
        }
    }

    public interface OnCountDownListener {
        /** The countdown reached 0. */
        void onFinish();

        /** About every 100 ms while running, with the milliseconds left. */
        void onTick(long millisLeft);

        /** Once per second passed, with the whole seconds left. */
        void onCountDownValueChange(long secondsLeft);
    }
}
