/*
 * Runs a highlight around a ring of eight prize cells until it stops on a chosen slot. A
 * background thread loops while running is set: each pass sleeps for advanceDelay() and posts one
 * step to the UI thread, and that step moves focus from currentIndex to the next slot. Delays
 * start at 150 ms, fall to 50 ms after the first lap, and climb back to 150 ms after stopAt, at
 * which point the ring halts on the target. running, stopRequested and delayMillis are touched
 * from both threads. Expected call order is addTurntableBeans, then startSpinning, then stopAt.
 */
package com.hjq.demo.widget.lucky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.fe.PanelItem;
import com.hjq.demo.R;
import com.hjq.demo.http.api.GetturntableApi;

import java.util.ArrayList;
import java.util.List;

public class LuckyMonkeyPanelView extends FrameLayout {


    /**
     * Bounds for the per-step delay: the slowest pace at start and finish, the fastest in between.
     */
    private static final int MAX_DELAY_MILLIS = 150;
    private static final int MIN_DELAY_MILLIS = 50;
    private PanelItemView itemView1;
    private PanelItemView itemView2;
    private PanelItemView itemView3;
    private PanelItemView itemView4;
    private PanelItemView itemView6;
    private PanelItemView itemView7;
    private PanelItemView itemView8;
    private PanelItemView itemView9;


    /**
     * 存储8个View
     */
    private PanelItem[] slotViews = new PanelItem[8];
    /**
     * Collects every list passed to addTurntableBeans in order; nothing here clears it.
     */
    public List<GetturntableApi.Bean> turntableBeans =
            new ArrayList<GetturntableApi.Bean>();
    /**
     * startSpinning does not reset this value, so each new spin starts from where the last one
     * stopped.
     */
    private int currentIndex = 0;
    private int tickCount = 0;
    /**
     * An index into slotViews, not a grid item number; only 0 to 7 can ever equal currentIndex.
     */
    private int targetPosition = 0;
    private boolean paused = false;
    private boolean running = false;
    private boolean stopRequested = false;
    private int delayMillis = MAX_DELAY_MILLIS;

    /**
     * Called on the background thread once per step, before the sleep. For example: ticks 1 to 7
     * keep 150 ms; from tick 8 each tick subtracts 10, so tick 8 gives 140 and tick 17 reaches the
     * 50 ms floor. After stopAt, each tick adds 10, so going from 50 back to 150 takes ten ticks.
     */
    private long advanceDelay() {
        tickCount++;
        if (!stopRequested) {
            // Integer division gives zero until eight ticks, one full lap, have passed.
            if (tickCount / slotViews.length > 0) {
                delayMillis -= 10;
            }
            if (delayMillis < MIN_DELAY_MILLIS) {
                delayMillis = MIN_DELAY_MILLIS;
            }
        } else {
            delayMillis += 10;
            if (delayMillis > MAX_DELAY_MILLIS) {
                delayMillis = MAX_DELAY_MILLIS;
            }
        }
        return delayMillis;
    }

    /**
     * 从布局中取出8个格子，按顺时针顺序存储在 slotViews 中，
     * 以便滚动时直接设置选中状态。
     */
    private void bindItemViews() {

        // item5 is not bound; only the eight cells around it take part.
        itemView1 = findViewById(R.id.item1);
        itemView2 = findViewById(R.id.item2);
        itemView3 = findViewById(R.id.item3);
        itemView4 = findViewById(R.id.item4);
        itemView6 = findViewById(R.id.item6);
        itemView7 = findViewById(R.id.item7);
        itemView8 = findViewById(R.id.item8);
        itemView9 = findViewById(R.id.item9);

        slotViews[0] = itemView4;

        slotViews[1] = itemView1;
        slotViews[2] = itemView2;
        slotViews[3] = itemView3;

        slotViews[4] = itemView6;
        slotViews[5] = itemView9;

        slotViews[6] = itemView8;
        slotViews[7] = itemView7;
    }

    /**
     * Clearing running ends the spin loop after its current sleep.
     */
    private void resetState() {
        paused = false;
        running = false;
        stopRequested = false;
    }

    // 滚动的时候不能再次点击
    public boolean isSpinning() {
        return running;
    }
    /**
     * 添加奖品数据
     *
     * @param turntableList 奖品列表
     */
    public void addTurntableBeans(final List<GetturntableApi.Bean>  turntableList) {
        // Cell i is labelled from entry i of this list, not from the accumulated turntableBeans.
        // The list must therefore hold at most eight entries, and each money string must parse as
        // a number in setDesc.
        turntableBeans.addAll(turntableList);
        for (int i = 0; i < turntableList.size(); i++) {
           slotViews[i].setDesc(turntableList.get(i).getMoney());
        }
    }

    /**
     * 开始滚动
     */
    public void startSpinning() {
        // A stop left over from the previous spin is cleared, and the pace restarts at its
        // slowest.
        running = true;
        stopRequested = false;
        delayMillis = MAX_DELAY_MILLIS;
        tickCount = 0;
        // Each call starts its own thread; check isSpinning before calling.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        // An interrupt only cuts this sleep short; the loop carries on and still
                        // posts the step.
                        Thread.sleep(advanceDelay());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // post() runs the step on the UI thread, where view focus may be changed.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The thread posts one step after the one that stopped the ring: it
                            // must not move the light past the target.
                            if (!running) return;
                            int oldPosition = currentIndex;
                            currentIndex++;
                            if (currentIndex >= slotViews.length) {
                                currentIndex = 0;
                            }
                            slotViews[oldPosition].setFocus(false);
                            slotViews[currentIndex].setFocus(true);
                            // Halts only once the slowdown has reached 150 ms and the light is on
                            // the target. After reaching full slowness, the ring may take up to
                            // seven more steps at 150 ms to get there.
                            if (stopRequested
                                    && delayMillis == MAX_DELAY_MILLIS
                                    && targetPosition == currentIndex) {
                                running = false;
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public LuckyMonkeyPanelView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cells must be inflated before bindItemViews looks them up.
        inflate(context, R.layout.view_lucky_mokey_panel, this);
        bindItemViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the spin when the view leaves the window, so its thread stops posting steps.
        resetState();
        super.onDetachedFromWindow();
    }

    /**
     * Only records the target; the ring slows over the following ticks and stops inside a posted
     * step. suijizhi is a slotViews index from 0 to 7.
     */
    public void stopAt(int suijizhi) {
        this.targetPosition = suijizhi;
        this.stopRequested = true;
    }
}
