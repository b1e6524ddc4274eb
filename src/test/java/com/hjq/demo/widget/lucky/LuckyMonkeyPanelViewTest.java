/*
 * Robolectric test of LuckyMonkeyPanelView on its own, outside the turntable dialog. The panel is
 * put in an activity, given eight prizes, spun, told to stop at a ring index, and then checked to
 * be still with only that cell lit. Time advances by wall clock because the spin is driven from
 * another thread; run() sleeps and drains the main looper so the steps that thread posts take
 * effect.
 */
package com.hjq.demo.widget.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.hjq.demo.R;
import com.hjq.demo.http.api.GetturntableApi;
import com.hjq.demo.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LuckyMonkeyPanelViewTest {

    /** Ring index to cell id: the ring starts at the middle-left cell and runs clockwise. */
    private static final int[] RING = {R.id.item4, R.id.item1, R.id.item2, R.id.item3,
            R.id.item6, R.id.item9, R.id.item8, R.id.item7};

    /**
     * Runs for the given wall time, idling the main looper about every 10 ms. run(1500) therefore
     * makes at most about 150 passes.
     */
    private static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Lit means the cell's background was created from bg_ff3910_radiu10; any other background
     * counts as unlit.
     */
    private static boolean lit(LuckyMonkeyPanelView panel, int cell) {
        return shadowOf(panel.findViewById(cell).findViewById(R.id.item_bg).getBackground())
                .getCreatedFromResId() == R.drawable.bg_ff3910_radiu10;
    }

    @Test
    public void stopsOnTheTargetCellAfterSlowingDown() throws Exception {
        // HomeActivity only hosts the panel: setContentView below replaces its content with the
        // panel alone.
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LuckyMonkeyPanelView panel = new LuckyMonkeyPanelView(activity);
        activity.setContentView(panel);
        List<GetturntableApi.Bean> prizes = new ArrayList<>();
        // Eight prizes, one per ring cell, with money 0 to 7 so that each cell's text differs.
        for (int i = 0; i < 8; i++) {
            GetturntableApi.Bean bean = new GetturntableApi.Bean();
            bean.setMoney(String.valueOf(i));
            prizes.add(bean);
        }
        panel.addTurntableBeans(prizes);

        // The spin runs for 1.5 s before the stop request, so the stop is asked for well after the
        // spin started.
        panel.startSpinning();
        run(1500);
        assertTrue(panel.isSpinning());
        // 6 is a ring index, so the cell expected to be lit is RING[6], which is item8.
        panel.stopAt(6);
        // It slows down first: a stop is never on the next step.
        run(200);
        assertTrue(panel.isSpinning());
        // Polls in 10 ms slices for up to 600 rounds, at least six seconds, and leaves as soon as
        // the panel stops.
        for (int i = 0; i < 600 && panel.isSpinning(); i++) {
            run(10);
        }
        assertFalse(panel.isSpinning());
        // The spin thread's last step lands after the stop and must leave the light where it is.
        run(400);
        // Every ring cell is checked, so a second lit cell fails as well as an unlit target; the
        // message names the ring index.
        for (int i = 0; i < RING.length; i++) {
            assertEquals("ring cell " + i, i == 6, lit(panel, RING[i]));
        }
    }
}
