/*
 * Robolectric tests of the launch activity's first and later runs against the Backend class rule.
 * They cover the privacy dialog, the update dialog, the task data cached in the DAO session, the
 * hand-off to the guide or home screen, and the splash ad. Each test builds SplashTestActivity
 * from the package's launch intent, then polls with await until a lambda such as showing or
 * getNextStartedActivity returns non-null. Global state a test changes (the server's version code,
 * the app.host property, the default uncaught exception handler) is put back in a finally block.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.ld.GetGoldBean;
import com.bytedance.sdk.commonsdk.biz.proguard.ld.LongBean;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.CrashHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.util.SettingsStore;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeBean;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeGoldBean;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.app.AppApplication;
import com.shanku.miguo.mygreendao.db.DaoSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTestActivityTest {

    /**
     * One backend serves every test in the class, so tests that change its state restore it before
     * they end.
     */
    @ClassRule
    public static final Backend server = new Backend();

    @Test
    public void firstLaunchCachesTheWelfareTasksAndAsksForPrivacy() throws Exception {
        // the guest was paid for task 2 today, so the watch-time record starts from that log
        assertEquals(1, server.post(null, "fuli/dolong", "id", "2").get("code").getAsInt());
        launch();
        Dialog privacy = await(() -> showing(R.id.tv_privacy_agree));
        DaoSession db = AppApplication.instance.getDaoSession();
        // The lambda returns null until the DAO holds exactly four tasks, so await keeps retrying;
        // loadAll then reads the complete set in one go.
        List<TimeGoldBean> tasks = await(() -> db.getTimeGoldBeanDao().count() == 4 ? db.getTimeGoldBeanDao().loadAll() : null);

        assertEquals("用户协议和隐私政策说明", ((TextView) privacy.findViewById(R.id.tv_privacy_title)).getText().toString());
        // Index 1, the second stored task, is expected to be task 2 with 180 seconds and reward
        // "60", matching the task paid before launch.
        assertEquals(2, tasks.get(1).getTaskId());
        assertEquals(180, tasks.get(1).getSeconds());
        assertEquals("60", tasks.get(1).getReward());
        List<GetGoldBean> paidLogs = db.getGetGoldBeanDao().loadAll();
        // The single paid log is the one posted before launch, carrying task 2's 180 seconds.
        assertEquals(1, paidLogs.size());
        assertEquals(180, paidLogs.get(0).getSeconds());
        LongBean circular = db.getLongBeanDao().loadAll().get(0);
        assertEquals("1", circular.getOn());
        assertEquals("120", circular.getSeconds());
        TimeBean record = db.getTimeBeanDao().loadAll().get(0);
        assertEquals("0", record.getUserKey());
        assertEquals(60, record.getCount());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndItsDismissalGoesOn() throws Exception {
        // Setting the server's version one above the app's own makes a newer release available.
        // The finally resets it so that other tests in the class see no update dialog.
        server.state().setVersionCode(AppConfig.getVersionCode() + 1);
        try {
            launch();
            Dialog update = await(() -> showing(R.id.tv_update_update));
            // The close button is visible, so this update can be dismissed, and closing it must
            // lead on to the privacy dialog.
            assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update_close).getVisibility());
            update.findViewById(R.id.tv_update_close).performClick();
            assertNotNull(await(() -> showing(R.id.tv_privacy_agree)));
        } finally {
            server.state().setVersionCode(AppConfig.getVersionCode());
        }
    }

    @Test
    public void privacyLinkOpensTheRichTextOfTheStandIn() throws Exception {
        SplashTestActivity splash = launch();
        Dialog privacy = await(() -> showing(R.id.tv_privacy_agree));
        // Five 100 ms steps of main-looper time pass, each after a short real sleep, before the
        // link is clicked.
        run(500);
        privacy.findViewById(R.id.tv_privacy_policy).performClick();
        // The link starts an activity. Its intent is then used to build a real RichtextActivity
        // and check what that page renders.
        Intent intent = await(() -> shadowOf(splash).getNextStartedActivity());

        Activity page = Robolectric.buildActivity(RichtextActivity.class, intent).setup().get();
        String content = ((TextView) page.findViewById(R.id.tv_richtext_content)).getText().toString();
        assertEquals("隐私政策", intent.getStringExtra("title"));
        // The content must start with the title and hold no "<p>" tag, which shows the page
        // rendered the text and did not show raw HTML.
        assertTrue(content, content.startsWith("隐私政策") && !content.contains("<p>"));
    }

    @Test
    public void agreeingOnTheFirstLaunchStartsTheSdksAndOpensTheGuide() throws Exception {
        // The default handler is saved and then cleared, so the test can tell whether the app
        // installed a CrashHandler during this run; the finally puts the old handler back.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            SplashTestActivity splash = launch();
            await(() -> showing(R.id.tv_privacy_agree)).findViewById(R.id.tv_privacy_agree).performClick();
            Intent intent = await(() -> shadowOf(splash).getNextStartedActivity());

            assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // The FALSE default makes a missing key fail, so agreeing must have stored privacy as
            // true.
            assertEquals(Boolean.TRUE, SettingsStore.get(splash, "privacy", Boolean.FALSE));
            // initSdks ran in this session: the app's crash handler is in place
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void withoutTheVersionTheFirstLaunchStillAsksForPrivacy() throws Exception {
        // With the host pointed at port 1 of localhost, where the backend does not listen, the
        // version request fails. The privacy dialog must still appear.
        System.setProperty("app.host", "http://127.0.0.1:1/");
        try {
            launch();
            assertNotNull(await(() -> showing(R.id.tv_privacy_agree)));
        } finally {
            System.setProperty("app.host", server.url());
        }
    }

    @Test
    public void withoutANetworkTheAdSdkFailsAndTheSplashStillLeads() throws Exception {
        // Offline, the ad SDK's start fails: agreeing still opens the guide.
        offline();
        SplashTestActivity first = launch();
        await(() -> showing(R.id.tv_privacy_agree)).findViewById(R.id.tv_privacy_agree).performClick();
        Intent guide = await(() -> shadowOf(first).getNextStartedActivity());
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        // A later launch: the splash ad fails to load, home opens and the splash goes.
        SettingsStore.put(AppApplication.instance, "isfirst", Boolean.TRUE);
        SplashTestActivity later = launch();
        Intent home = await(() -> shadowOf(later).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void laterLaunchShowsTheSplashAdAndItsSkipEntersHome() throws Exception {
        // Both flags are set before launch, so this run gets no privacy dialog and goes on to the
        // splash ad.
        SettingsStore.put(AppApplication.instance, "privacy", Boolean.TRUE);
        SettingsStore.put(AppApplication.instance, "isfirst", Boolean.TRUE);
        SplashTestActivity splash = launch();
        ViewGroup container = splash.findViewById(R.id.fl_content);
        // The ad view is added into fl_content at run time. The lambda waits for its first child,
        // then looks among that child's direct children for a TextView whose text starts with the
        // skip label.
        View skip = await(() -> container.getChildCount() > 0 ? find((ViewGroup) container.getChildAt(0), "跳过") : null);
        skip.performClick();
        Intent intent = await(() -> shadowOf(splash).getNextStartedActivity());

        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // On this path no dialog was shown at all during the test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        SplashTestActivity splash = launch();
        Dialog privacy = await(() -> showing(R.id.tv_privacy_agree));
        privacy.findViewById(R.id.tv_privacy_disagree).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(privacy.isShowing());
        // The TRUE default makes a missing key fail, so disagreeing must have written privacy as
        // false.
        assertEquals(Boolean.FALSE, SettingsStore.get(splash, "privacy", Boolean.TRUE));
    }

    /** Takes the device's network away; the ad SDK, started before, is no longer ready. */
    private static void offline() {
        // A null active network makes the connectivity manager report that there is no connection.
        shadowOf(AppApplication.instance.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TTAdSdk.start(null);
        // Idling runs whatever was posted to the main thread, so the next launch starts with
        // nothing pending.
        shadowOf(getMainLooper()).idle();
    }

    private static SplashTestActivity launch() {
        // Using the package manager's launch intent proves the manifest makes SplashTestActivity
        // the launcher entry. setup then takes the activity through create, start and resume.
        Intent intent = AppApplication.instance.getPackageManager().getLaunchIntentForPackage("com.hjq.demo");
        assertEquals(SplashTestActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashTestActivity.class, intent).setup().get();
    }

    /** Lets the app's clock and the network run until value gives something. */
    private static <T> T await(Callable<T> value) {
        return Backend.await(Duration.ofMillis(100), value);
    }

    private static void run(long ms) throws InterruptedException {
        // Each pass sleeps 20 ms of real time so background threads can progress, then advances
        // the main looper by 100 ms. 500 gives five passes, and a value that isn't a multiple of
        // 100 rounds up, e.g. 250 runs three.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The dialog on screen if it holds the view id. */
    private static Dialog showing(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog, when it was dismissed or when it lacks the id, so
        // await keeps polling until the wanted dialog is up.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    private static View find(ViewGroup group, String prefix) {
        // Only direct children are searched, not nested groups; null means no text starts with
        // prefix.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(prefix)) {
                return child;
            }
        }
        return null;
    }
}
