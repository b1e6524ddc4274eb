/*
 * Tests DramaDetailActivity, which hosts the drama SDK's DramaDetailFragment, against a shared
 * Backend rule. It covers the overlay texts, the like and favourite counts, unlocking by reward ad
 * with its analytics event, and watch-time gold rewards. open() sets the static outerDrama and an
 * intent with episode, free and lock counts before setup. watch() simulates playback by moving the
 * paused main-looper clock forward. Reward state is seeded straight into the app's DAO session:
 * timed tasks, records of paid tasks, the cycle config and cycle progress. Payment is then checked
 * through the backend's wallet log for the app's token, and analytics through
 * MobclickAgent.events().
 */
package com.hjq.demo.ui.activity;

import static com.hjq.demo.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.ld.GetGoldBean;
import com.bytedance.sdk.commonsdk.biz.proguard.ld.LongBean;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.SettingsStore;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeBean;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeGoldBean;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.core.DramaDetailFragment;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.app.AppApplication;
import com.hjq.demo.ui.fragment.MineFragment;
import com.shanku.miguo.mygreendao.db.DaoSession;
import com.shanku.miguo.mygreendao.db.TimeGoldBeanDao;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The drama-SDK player as home opens it: overlay and counts, like, favourite, unlock by reward
 * ad, and the watch-time rewards paid by the countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest {
    /**
     * One backend serves the whole class, so each test opens a different drama id (7009, 7101,
     * ...) so that counts changed by one test do not show up in another.
     */
    @ClassRule
    public static final Backend server = new Backend();
    private DaoSession db;

    @Before
    public void setUp() {
        // Before every test the SDK is initialised and started, its posted start-up work is run,
        // and isLogin is set to 1 so the screen treats the user as logged in.
        AppApplication app = AppApplication.instance;
        db = app.getDaoSession();
        DJXSdk.init(app);
        DJXSdk.start(null);
        idle();
        SettingsStore.put(app, "isLogin", 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays {@code seconds} of the episode, one second at a time, letting requests finish. */
    private static void watch(int seconds) throws InterruptedException {
        // Each step moves the main-looper clock forward one second, firing the countdown once. The
        // 5 ms sleep lets background request threads move on between ticks. watch(60) therefore
        // gives 60 ticks, and the final 200 ms sleep and idle deliver any responses posted back.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(5);
        }
        Thread.sleep(200);
        idle();
    }

    /** Opens drama {@code csjId} (24 episodes) as home does. */
    private ActivityController<DramaDetailActivity> open(long csjId, int ji, int freeSet) {
        // total = 24 is what the overlay turns into "全24集". The cover points at the backend so the
        // image request can be answered.
        DJXDrama drama = new DJXDrama(csjId);
        drama.title = "隐婚甜妻";
        drama.type = "甜宠";
        drama.desc = "契约结婚";
        drama.total = 24;
        drama.coverImage = server.url() + "img/cover_9.png";
        // The activity reads the drama from this static field, not from the intent, so it must be
        // set before the activity is built.
        DramaDetailActivity.outerDrama = drama;
        // lockset stays 3 in every test. freeset is 10 to make episode 1 free, and 1 in the unlock
        // test, so that episode 2 needs an ad.
        Intent intent = new Intent(AppApplication.instance, DramaDetailActivity.class)
                .putExtra("freeset", freeSet).putExtra("lockset", 3).putExtra("ji", ji).putExtra("fromgid", -1);
        ActivityController<DramaDetailActivity> c = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup();
        idle();
        return c;
    }

    /** The reward beside the countdown (the overlay has a tv_num of its own). */
    private static String reward(DramaDetailActivity a) {
        // Two levels up from cr_count is the countdown panel. The lookup is kept inside it because
        // the fragment's overlay has its own tv_num, which holds the episode text.
        View panel = (View) a.findViewById(R.id.cr_count).getParent().getParent();
        return ((TextView) panel.findViewById(R.id.tv_num)).getText().toString();
    }

    private static String text(DramaDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSdkFragmentWithTheOverlayAndItsCounts() throws Exception {
        DramaDetailActivity a = open(7009, 1, 10).get();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(f instanceof DramaDetailFragment);
        assertEquals("隐婚甜妻", text(a, R.id.tv_title));
        assertEquals("甜宠", text(a, R.id.tv_category));
        assertEquals("选集·全24集·立即观看", text(a, R.id.tv_xuanji));
        // The episode line is read from the fragment's view, which is the other tv_num that
        // reward() avoids.
        assertEquals("第1集 |契约结婚", ((TextView) f.requireView().findViewById(R.id.tv_num)).getText().toString());
        // The counts come from video/likenum: the seed's 3650 favourites of drama 7009.
        waitFor(() -> text(a, R.id.tv_shoucang).equals("3650"));
        assertTrue(text(a, R.id.tv_dianzan).matches("\\d+"));
    }

    @Test
    public void likeTogglesTheCount() throws Exception {
        DramaDetailActivity a = open(7101, 1, 10).get();
        // The count must be loaded before it is read, or parseInt would get an empty string.
        waitFor(() -> !text(a, R.id.tv_dianzan).isEmpty());
        int before = Integer.parseInt(text(a, R.id.tv_dianzan));
        a.findViewById(R.id.iv_dianzan).performClick();
        waitFor(() -> text(a, R.id.tv_dianzan).equals(String.valueOf(before + 1)));
        // The newest recorded event is the like, carrying islike 1. A second click takes the count
        // back to its starting value.
        Map.Entry<String, Map<String, Object>> last = MobclickAgent.events().get(MobclickAgent.events().size() - 1);
        assertEquals("likes_add", last.getKey());
        assertEquals(1, last.getValue().get("islike"));
        a.findViewById(R.id.iv_dianzan).performClick();
        waitFor(() -> text(a, R.id.tv_dianzan).equals(String.valueOf(before)));
    }

    @Test
    public void favouriteAddsAndRemoves() throws Exception {
        DramaDetailActivity a = open(7102, 1, 10).get();
        // Drama 7102 starts with no favourites. Each click changes the shown count by one, and
        // isFavorite() follows it as 1 or 0.
        waitFor(() -> text(a, R.id.tv_shoucang).equals("0"));
        a.findViewById(R.id.iv_shoucang).performClick();
        waitFor(() -> text(a, R.id.tv_shoucang).equals("1"));
        assertEquals(1, a.isFavorite());
        a.findViewById(R.id.iv_shoucang).performClick();
        waitFor(() -> text(a, R.id.tv_shoucang).equals("0"));
        assertEquals(0, a.isFavorite());
    }

    @Test
    public void aLockedEpisodeUnlocksThroughTheRewardAd() throws Exception {
        // Opening episode 2 with only one free episode goes through the reward ad, which unlocks
        // lockset = 3 episodes, 2 to 4.
        ActivityController<DramaDetailActivity> c = open(7103, 2, 1);
        DramaDetailActivity a = c.get();
        // Episode 2 is past the one free episode: the reward ad unlocked it and 3 and 4, so it plays.
        waitFor(() -> a.getIndex() == 2);
        assertEquals("第2集 |契约结婚", text(a, R.id.tv_num));
        DramaDetailFragment f = (DramaDetailFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Moving to 4 stays inside the unlocked range, while 5 needs a second ad. Each step is
        // followed by idle() so the fragment's switch is done before the next.
        f.setCurrentDramaIndex(4);
        idle();
        f.setCurrentDramaIndex(5);
        idle();
        waitFor(() -> a.getIndex() == 5);
        // Pausing, stopping and destroying the activity sends episode_skip_analysis, whose adsNum
        // counts the ads shown during the visit.
        c.pause().stop().destroy();
        Map.Entry<String, Map<String, Object>> last = MobclickAgent.events().get(MobclickAgent.events().size() - 1);
        assertEquals("episode_skip_analysis", last.getKey());
        // One ad for episodes 2-4, one for episode 5.
        assertEquals(2, last.getValue().get("adsNum"));
    }

    @Test
    public void aTimedTaskReachingItsDurationPaysThroughDolong() throws Exception {
        long score = score();
        // Two timed tasks are seeded, 60 s for 30 gold and 180 s for 60. The countdown shows the
        // first unpaid task, so its reward reads "30".
        db.getTimeGoldBeanDao().insert(task(1, 60, "30"));
        db.getTimeGoldBeanDao().insert(task(2, 180, "60"));
        DramaDetailActivity a = open(7104, 1, 10).get();
        assertEquals("30", reward(a));
        // At 59 s nothing is paid; the 60th second completes task 1. That writes one GetGoldBean
        // with taskId 1, num "30" and seconds 60, and adds 30 to the wallet.
        watch(59);
        assertEquals(0, db.getGetGoldBeanDao().loadAll().size());
        watch(1);
        waitFor(() -> db.getGetGoldBeanDao().loadAll().size() == 1);
        GetGoldBean log = db.getGetGoldBeanDao().loadAll().get(0);
        assertEquals(1, log.getTaskId());
        assertEquals("30", log.getNum());
        assertEquals(60, log.getSeconds());
        assertEquals(score + 30, score());
        assertEquals("看剧1分钟", lastGoldLog());
        // The countdown moved on to the 180 s task; the +N shows the 30 just paid.
        assertEquals("60", reward(a));
        assertEquals("+30", text(a, R.id.tv_add_money));
    }

    @Test
    public void afterWechatLoginTheSdkDramaPlaysAndItsFirstTimedTaskPays() throws Exception {
        // An empty token starts from the guest; tapping tv_login on the mine tab runs the login.
        MMKV.defaultMMKV().encode("token", "");
        Intent intent = new Intent(AppApplication.instance, HomeActivity.class).putExtra("fragmentClass", MineFragment.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_money)).getText().length() > 0);
        home.findViewById(R.id.tv_login).performClick();
        // The login caches the welfare tasks under the new user's key, as the splash does.
        waitFor(() -> !AppUtils.getUserKey().equals("0") && !db.getTimeGoldBeanDao().queryBuilder()
                .where(TimeGoldBeanDao.Properties.UserKey.eq(AppUtils.getUserKey())).list().isEmpty());
        long score = score();

        RecyclerView tabs = home.findViewById(R.id.rv_home_navigation);
        // Tab 0 is home, whose grid lists three dramas. Clicking position 2 only records the
        // started intent, so the detail screen is built by hand from it.
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        GridView dramas = home.findViewById(R.id.gv_home_video);
        waitFor(() -> dramas.getCount() == 3);
        dramas.performItemClick(null, 2, 2);
        Intent detail = shadowOf(home).getNextStartedActivity();
        DramaDetailActivity a = Robolectric.buildActivity(DramaDetailActivity.class, detail).setup().get();
        idle();
        assertEquals("隐婚甜妻", text(a, R.id.tv_title));
        // The welfare tasks cached by the login give this user a first task worth 30, paid after
        // 60 watched seconds.
        assertEquals("30", reward(a));
        watch(60);
        waitFor(() -> score() == score + 30);
        assertEquals("+30", text(a, R.id.tv_add_money));
    }

    @Test
    public void theCircularTaskPaysThroughDoafterOnItsCount() throws Exception {
        long score = score();
        // Task 1 is seeded together with a record that it was paid, so no timed task is left and
        // the countdown shows the cycle's 20. The cycle is switched on, lasts 5 s and pays 20. The
        // TimeBean's cycle "2" holds the seconds already watched toward it.
        db.getTimeGoldBeanDao().insert(task(1, 60, "30"));
        GetGoldBean done = new GetGoldBean();
        done.setUserKey(AppUtils.getUserKey());
        done.setTaskId(1);
        done.setSeconds(60);
        db.getGetGoldBeanDao().insert(done);
        LongBean cycle = new LongBean();
        cycle.setOn("1");
        cycle.setSeconds("5");
        cycle.setReward("20");
        db.getLongBeanDao().insert(cycle);
        TimeBean time = new TimeBean();
        time.setUserKey(AppUtils.getUserKey());
        time.setCount(60);
        time.setCycle("2");
        db.getTimeBeanDao().insert(time);
        DramaDetailActivity a = open(7105, 1, 10).get();
        assertEquals("20", reward(a));
        // 2 of the 5 seconds were watched before: 3 more complete the cycle.
        watch(2);
        // After 2 more seconds the cycle stands at 4 of 5, so the score has not changed.
        assertEquals(score, score());
        watch(1);
        waitFor(() -> lastGoldLog().equals("循环看剧奖励"));
        assertEquals(score + 20, score());
        // The cycle starts over from 0: five more seconds pay again.
        watch(5);
        waitFor(() -> score() == score + 40);
    }

    @Test
    public void theCircularTaskRunsForAUserWithoutTimedTasksOrARecord() throws Exception {
        long score = score();
        // Only the cycle config is seeded, with no timed tasks and no TimeBean, so the cycle
        // starts at 0 and pays 20 after 5 s.
        LongBean cycle = new LongBean();
        cycle.setOn("1");
        cycle.setSeconds("5");
        cycle.setReward("20");
        db.getLongBeanDao().insert(cycle);
        DramaDetailActivity a = open(7106, 1, 10).get();
        assertEquals("20", reward(a));
        watch(5);
        waitFor(() -> score() == score + 20);
    }

    @Test
    public void eachRewardAdReportsOneResultAndASkipOrCloseBeforeTheRewardFails() {
        DramaDetailActivity a = open(7107, 1, 10).get();
        List<Boolean> results = new ArrayList<>();
        IDJXDramaUnlockListener.CustomAdCallback callback = new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String adId) {
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                results.add(result.isVerify());
            }

            @Override
            public void onError() {
            }
        };
        // Each listener wraps the same callback and is driven through show, then reward or skip,
        // then close. Only the paid one reports true, and each reports exactly once, giving [true,
        // false, false].
        DramaDetailActivity.DramaRewardInteractionListener paid = new DramaDetailActivity.DramaRewardInteractionListener(callback, a);
        paid.onAdShow();
        paid.onRewardArrived(true, 0, new Bundle());
        paid.onAdClose();
        DramaDetailActivity.DramaRewardInteractionListener skipped = new DramaDetailActivity.DramaRewardInteractionListener(callback, a);
        skipped.onAdShow();
        skipped.onSkippedVideo();
        skipped.onAdClose();
        DramaDetailActivity.DramaRewardInteractionListener closed = new DramaDetailActivity.DramaRewardInteractionListener(callback, a);
        closed.onAdShow();
        closed.onAdClose();
        assertEquals(List.of(true, false, false), results);
    }

    /** The app's user's gold coins and newest gold log title, from the backend's wallet log. */
    private static JsonObject wallet() throws Exception {
        // The app's own token is used, or null when it is empty, so the wallet read is for the
        // same user the screen pays.
        String token = MMKV.defaultMMKV().decodeString("token", "");
        return server.post(token.isEmpty() ? null : token, "user_wallet/log", "type", "score").getAsJsonObject("data");
    }

    private static long score() throws Exception {
        return wallet().get("score").getAsLong();
    }

    private static String lastGoldLog() throws Exception {
        // Index 0 is taken as the newest log entry, which is the one the tests compare.
        return wallet().getAsJsonObject("wallet_logs").getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString();
    }

    /**
     * Tasks are saved under the current user key, the key the screen looks them up with.
     */
    private static TimeGoldBean task(int id, int seconds, String reward) {
        TimeGoldBean t = new TimeGoldBean();
        t.setUserKey(AppUtils.getUserKey());
        t.setTaskId(id);
        t.setSeconds(seconds);
        t.setReward(reward);
        return t;
    }
}
