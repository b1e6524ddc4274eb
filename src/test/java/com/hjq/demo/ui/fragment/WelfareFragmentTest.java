package com.hjq.demo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import com.hjq.demo.R;
import com.hjq.demo.ui.activity.DistributionActivity;
import com.hjq.demo.ui.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stub.server.BackendServer;

/**
 * The welfare tab on HomeActivity against the backend stand-in (one guest user per test class).
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("app.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (OkHttp answers on its own thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static Activity openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragmentClass", WelfareFragment.class);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void signInShowsTheAnswerAndIsRefusedTheSecondTime() throws Exception {
        Activity activity = openTab();
        TextView message = activity.findViewById(R.id.tv_welfare_message);
        long score = server.state().score(null);

        activity.findViewById(R.id.tv_welfare_signin).performClick();
        waitFor(() -> message.getText().length() > 0);
        assertEquals("签到成功", message.getText().toString());
        // First day of the streak pays the first sign-in reward (10 coins in the seed).
        assertEquals(score + 10, server.state().score(null));

        activity.findViewById(R.id.tv_welfare_signin).performClick();
        waitFor(() -> !message.getText().toString().equals("签到成功"));
        assertEquals("今日已签到", message.getText().toString());
        assertEquals(score + 10, server.state().score(null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void luckDrawShowsTheInviteCountAndInviteOpensDistribution() throws Exception {
        Activity activity = openTab();
        activity.findViewById(R.id.tv_welfare_draw).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The seed's invite target (fenxiao.invite_num).
        assertEquals("邀请3人", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());

        dialog.findViewById(R.id.tv_yaoqing).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(DistributionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
