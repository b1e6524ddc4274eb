package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The reward dialogs hand their button to the listener the welfare tab sets, after closing.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {

    @Test
    public void rewardDialogsCloseAndCallTheirListeners() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] calls = new int[3];

        GoldCoinDialog.Builder<?> gold = new GoldCoinDialog.Builder<>(activity, 1, 50);
        gold.setListener(() -> calls[0]++);
        BaseDialog dialog = gold.show();
        assertEquals("50", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("再看1个视频领50金币", ((TextView) dialog.findViewById(R.id.tv_again)).getText().toString());
        dialog.findViewById(R.id.tv_again).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        GoldDoubleDialog.Builder<?> twice = new GoldDoubleDialog.Builder<>(activity, 1, 100);
        twice.setListener(() -> calls[1]++);
        dialog = twice.show();
        dialog.findViewById(R.id.iv_guanbi).performClick();
        assertFalse(dialog.isShowing());
        dialog = twice.show();
        dialog.findViewById(R.id.tv_again).performClick();
        assertFalse(dialog.isShowing());

        LuckAdsDialog.Builder<?> ads = new LuckAdsDialog.Builder<>(activity, "4", "1.00");
        ads.setOnInviteListener(() -> calls[2]++);
        dialog = ads.show();
        assertEquals("4次", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        dialog.findViewById(R.id.tv_yaoqing).performClick();
        assertFalse(dialog.isShowing());

        // The close icon of the double dialog did not count as a watch.
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals(1, calls[2]);
    }
}
