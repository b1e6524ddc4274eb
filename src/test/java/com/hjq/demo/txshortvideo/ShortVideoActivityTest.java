/*
 * Opens ShortVideoActivity for a drama id against a class-wide backend, waits for episode 1 to
 * play, and drives it through taps. The taps cover the share button, the like and favourite
 * counts, the episode panel, and the unlock dialog with its ad and buy choices. Because the server
 * lives for the whole class, every test opens its own drama, so likes, unlocks and purchases in
 * one test cannot change what another sees. Page positions are 0-based, so episode n sits at
 * position n - 1.
 */
package com.hjq.demo.txshortvideo;

import static com.hjq.demo.Backend.waitFor;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.page;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.playing;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.adapter.ShortVideoPlayAdapter;
import com.hjq.demo.ui.activity.DistributionActivity;
import com.hjq.demo.ui.activity.ShortVideoActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The episode player (ShortVideoPlayAdapter pages) against the backend stand-in: five free
 * episodes per drama, then locked ones (one guest user per test class, a different drama per test).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {

    /**
     * One server serves all tests of the class; it starts before the first test and stops after
     * the last.
     */
    @ClassRule
    public static final Backend server = new Backend();

    /**
     * Passes the drama id as the videoid extra, builds the activity through to resume, and returns
     * the pager only after page 0 plays, so callers start from a settled first episode.
     */
    private static RecyclerView open(int dramaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class)
                .putExtra("videoid", dramaId);
        Activity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_short_video);
        waitFor(() -> playing(list, 0));
        return list;
    }

    /** Opens the episode panel from episode 1 and taps the episode (1-based). */
    private static void pick(RecyclerView list, int episode) {
        // The panel opened by the bottom bar of page 0 is the latest dialog, and its cell for the
        // episode is tapped only once the holder exists, because the panel fills its list on the
        // main looper.
        page(list, 0).findViewById(R.id.rl_bottom).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView episodes = panel.findViewById(R.id.recycler_view);
        waitFor(() -> episodes.findViewHolderForAdapterPosition(episode - 1) != null);
        episodes.findViewHolderForAdapterPosition(episode - 1).itemView.performClick();
        assertFalse(panel.isShowing());
    }

    /**
     * Reads the adapter's bean list directly, so tests can check or change lock and title without
     * going through the views.
     */
    private static ShortVideoBean item(RecyclerView list, int position) {
        return ((ShortVideoPlayAdapter) list.getAdapter()).getItems().get(position);
    }

    @Test
    public void opensTheDramaByIdPlaysEpisodeOneAndShares() throws Exception {
        RecyclerView list = open(3);
        // The expected title comes from the server's own state rather than from a literal.
        assertEquals(server.state().dramaTitle(3), text(list, 0, R.id.tv_title));
        assertTrue(text(list, 0, R.id.tv_num).startsWith("第1集 | "));
        assertEquals("立即观看·全18集", text(list, 0, R.id.tv_xuanji));
        // The cover hides once episode 1 plays.
        assertEquals(View.GONE, page(list, 0).findViewById(R.id.iv_cover).getVisibility());

        Activity activity = (Activity) list.getContext();
        // The activity's share button only opens a dialog, while the page's ll_share starts
        // DistributionActivity.
        activity.findViewById(R.id.tv_short_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page(list, 0).findViewById(R.id.ll_share).performClick();
        assertEquals(DistributionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Payload 1 refreshes the counts only: a title changed meanwhile is not shown, playback goes on. */
    @Test
    public void likeAndFavouriteRefreshOnlyTheCountsOfThePage() throws Exception {
        RecyclerView list = open(5);
        int likes = Integer.parseInt(text(list, 0, R.id.tv_dianzan));
        int favorites = Integer.parseInt(text(list, 0, R.id.tv_shoucang));
        String title = text(list, 0, R.id.tv_title);
        // The bean's title is changed without notifying the adapter, so the new title would only
        // appear if a full rebind happened.
        item(list, 0).title = "changed";

        page(list, 0).findViewById(R.id.ll_dianzan).performClick();
        waitFor(() -> text(list, 0, R.id.tv_dianzan).equals(String.valueOf(likes + 1)));
        page(list, 0).findViewById(R.id.ll_favor).performClick();
        waitFor(() -> text(list, 0, R.id.tv_shoucang).equals(String.valueOf(favorites + 1)));
        // The old title still showing proves that the like and favourite answers updated the
        // counts alone.
        assertEquals(title, text(list, 0, R.id.tv_title));
        assertTrue(playing(list, 0));
    }

    @Test
    public void pickingAnEpisodeInThePanelPlaysIt() throws Exception {
        RecyclerView list = open(4);
        // Episode 3 of the panel sits at page position 2.
        pick(list, 3);
        waitFor(() -> playing(list, 2));
        assertTrue(text(list, 2, R.id.tv_num).startsWith("第3集 | "));
    }

    @Test
    public void aLockedEpisodeAsksToUnlockAndTheAdUnlocksIt() throws Exception {
        RecyclerView list = open(1);
        // Episode 6 is the first past the seed's five free episodes, so the pager moves to page 5
        // and the unlock dialog opens instead of playback.
        pick(list, 6);
        waitFor(() -> page(list, 5) != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ads) != null);
        assertFalse(playing(list, 5));
        // A locked page shows its cover instead of playing.
        assertEquals(View.VISIBLE, page(list, 5).findViewById(R.id.iv_cover).getVisibility());

        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.tv_ads).performClick();
        waitFor(() -> playing(list, 5));
        // One ad opens the seed's ggjs_num (2) episodes: 6 and 7, not 8.
        assertEquals(0, item(list, 6).lock);
        assertEquals(1, item(list, 7).lock);
    }

    @Test
    public void buyingAnEpisodeAnswersUnpaidAndItStaysLocked() throws Exception {
        RecyclerView list = open(2);
        pick(list, 7);
        // Episode 7 of drama 2 is locked in the same way, and the wait holds until the dialog
        // offering iv_buy is the latest.
        waitFor(() -> page(list, 6) != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_buy) != null);
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.iv_buy).performClick();
        // The buy button opens a new dialog, detected by the latest dialog no longer being the
        // unlock one.
        waitFor(() -> ShadowDialog.getLatestDialog() != unlock);

        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView prices = pay.findViewById(R.id.rv_price);
        // The price list must hold its three entries before paying is tried.
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        // Paying waits for the agreement to be ticked.
        pay.findViewById(R.id.iv_pay_vip).performClick();
        assertEquals("请阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.iv_tongyi).performClick();
        pay.findViewById(R.id.iv_pay_vip).performClick();
        waitFor(() -> "支付通道暂未开通，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // The unpaid order leaves episode 7 locked and not playing.
        assertEquals(1, item(list, 6).lock);
        assertFalse(playing(list, 6));
        // Buying leaves the unlock dialog open for another choice.
        assertTrue(unlock.isShowing());
    }
}
