/*
 * Opens HomeActivity on the home fragment the way the splash does, against a backend started
 * afresh for every test, so server changes such as a watch log or the notice switch never carry
 * over. The helpers read the category row and the drama grid, wait for network traffic to settle,
 * and tell the notice dialog apart from the last-watched dialog. Each test checks one path: the
 * first category's dramas and a tap into the player, a category switch, a drama that opens the
 * detail screen, the last-watched offer, tab switching, and the notice switch turned off.
 */
package com.hjq.demo.ui;

import static com.hjq.demo.Backend.waitFor;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.ui.activity.DramaDetailActivity;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.ShortVideoActivity;
import com.hjq.demo.ui.adapter.NavigationAdapter;
import com.hjq.demo.ui.fragment.HomeFragment;
import com.hjq.demo.ui.fragment.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyConfig;

/**
 * Home as the splash opens it, against the backend stand-in: categories, dramas, the category
 * switch, a drama of the drama SDK, the last watched drama, the notice switch.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Each test gets a fresh server, since one test turns the notice switch off and another posts
     * a watch log.
     */
    @Rule
    public final Backend server = new Backend();
    /**
     * Set by openHome and by the tab test, and used to read the next started activity.
     */
    private HomeActivity activity;

    private View openHome() {
        Application app = RuntimeEnvironment.getApplication();
        // HomeActivity.start only records the intent on the application, and the activity is then
        // built from that intent, so its extras are exactly the ones start put in.
        HomeActivity.start(app, HomeFragment.class);
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The fragment is looked up with its class name as tag, and the wait for a non-empty grid
        // means the first drama list has arrived from the server.
        View home = activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).getView();
        waitFor(() -> grid(home).getCount() > 0);
        return home;
    }

    private static GridView grid(View home) {
        return home.findViewById(R.id.gv_home_video);
    }

    private static List<String> titles(View home) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = grid(home).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with a null convertView, so the titles reflect the adapter's
            // current data whatever the grid has laid out; an empty adapter gives an empty list.
            View row = adapter.getView(i, null, grid(home));
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static View titleRow(View home, int position) {
        RecyclerView titles = home.findViewById(R.id.rv_home_title);
        // The category list is measured and laid out at a fixed 1080 by 150 on every call, so its
        // holders exist and reflect the latest selection before a row is read.
        titles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        titles.layout(0, 0, 1080, 150);
        return titles.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until no request is in flight and their answers have been handled. */
    private static void settle() {
        // Only calls made through this client are counted; requests from Backend.post use their
        // own client and are not waited for.
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        // Running the main looper once more lets callbacks posted by the finished calls be handled
        // before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    private static Dialog noticeDialog() {
        // The notice dialog is the showing one that has iv_thumb but not rl_baofang, which marks
        // the last-watched dialog; the method returns null when no such dialog shows.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_thumb) != null
                    && dialog.findViewById(R.id.rl_baofang) == null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void homeShowsCategoriesAndDramasAndATapOpensThePlayer() throws Exception {
        View home = openHome();
        // first category 推荐 (id 1, tag "1"): selected, shown as the big VIP image
        View first = titleRow(home, 0);
        // The selected state shows the big VIP image and hides the category name.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_vip_big).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_select_name).getVisibility());
        assertEquals("都市", ((TextView) titleRow(home, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(List.of("归来仍是少年", "总裁的替身秘书", "隐婚甜妻"), titles(home));
        View row = grid(home).getAdapter().getView(0, null, grid(home));
        assertEquals("逆袭·全24集", ((TextView) row.findViewById(R.id.tv_index)).getText().toString());
        assertEquals("182340", ((TextView) row.findViewById(R.id.tv_ply_num)).getText().toString());
        // the notice switch is on in the seed
        waitFor(() -> noticeDialog() != null);

        // Clicking row 0 starts the player with that drama's id, 1, as videoid.
        grid(home).performItemClick(row, 0, 0);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("videoid", 0));
    }

    @Test
    public void choosingAnotherCategoryShowsItsDramas() throws Exception {
        View home = openHome();
        titleRow(home, 1).performClick();
        // The second category lists four dramas in place of the first category's three.
        waitFor(() -> titles(home).equals(List.of("归来仍是少年", "总裁的替身秘书", "外卖小哥是大佬", "毕业那年夏天")));
        assertEquals(View.VISIBLE, titleRow(home, 1).findViewById(R.id.tv_select_name).getVisibility());
        // 推荐 (tag "1") is no longer selected: the small VIP image, no name
        assertEquals(View.VISIBLE, titleRow(home, 0).findViewById(R.id.iv_vip_small).getVisibility());
        assertEquals(View.GONE, titleRow(home, 0).findViewById(R.id.iv_vip_big).getVisibility());
    }

    @Test
    public void aDramaOfTheDramaSdkOpensItsDetailScreen() throws Exception {
        View home = openHome();
        // 隐婚甜妻: video_type 2, csj id 7009; the seed's 5 free episodes, 2 unlocked per ad
        grid(home).performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The drama reaches the detail screen through the static outerDrama field, while the
        // starting episode, the free count and the per-ad count travel as extras.
        assertEquals(7009, DramaDetailActivity.outerDrama.id);
        assertEquals("隐婚甜妻", DramaDetailActivity.outerDrama.title);
        assertEquals(24, DramaDetailActivity.outerDrama.total);
        assertEquals(1, detail.getIntExtra("ji", 0));
        assertEquals(5, detail.getIntExtra("freeset", 0));
        assertEquals(2, detail.getIntExtra("lockset", 0));
    }

    @Test
    public void theLastWatchedDramaIsOfferedAndPlayOpensIt() throws Exception {
        // As the guest (null token), the server is told that drama 4 was watched up to episode 5
        // before home opens, so home finds that log when it asks.
        server.post(null, "video/addlog", "video_id", "4", "ji", "5");
        openHome();
        // Waits for all of home's requests, so the dialogs that depend on their answers have had
        // the chance to show.
        settle();
        Dialog history = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last showing dialog with rl_baofang, the view that marks the last-watched
            // dialog.
            if (dialog.isShowing() && dialog.findViewById(R.id.rl_baofang) != null) {
                history = dialog;
            }
        }
        assertNotNull(history);
        assertEquals("上次观看至第5集", ((TextView) history.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("总裁的替身秘书", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        history.findViewById(R.id.rl_baofang).performClick();
        // Tapping play closes the dialog before the player starts.
        assertFalse(history.isShowing());
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(4, player.getIntExtra("videoid", 0));
        // The player goes on at episode 5, not at 1.
        RecyclerView pages = Robolectric.buildActivity(ShortVideoActivity.class, player).setup().get()
                .findViewById(R.id.rv_short_video);
        waitFor(() -> playing(pages, 4));
        assertFalse(playing(pages, 0));
    }

    @Test
    public void startSelectsTheNamedTabAndTheBottomBarSwitches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity.start(app, MineFragment.class);
        activity = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView bar = activity.findViewById(R.id.rv_home_navigation);
        NavigationAdapter tabs = (NavigationAdapter) bar.getAdapter();
        // MineFragment's tab is at position 3 of the bottom bar.
        assertEquals(3, tabs.getSelectedPosition());
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        assertTrue(mine.isVisible());

        // Calls the adapter's click handler directly, with a null view, for tab 0, the home tab.
        tabs.onItemClick(bar, null, 0);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertEquals(0, tabs.getSelectedPosition());
        assertTrue(home.isVisible());
        // Switching hides the previous fragment rather than removing it, so it can still be found
        // by its tag.
        assertTrue(mine.isHidden());
        // Lets the requests started by the home tab finish before the test ends and the rule stops
        // the server.
        settle();
    }

    @Test
    public void noNoticeWhenItsSwitchIsOff() throws Exception {
        // Turned off before home opens, so home's first request already sees the switch off.
        server.state().setNoticeSwitch(false);
        openHome();
        // Settling first means that a notice dialog about to show would already have done so.
        settle();
        assertNull(noticeDialog());
    }
}
