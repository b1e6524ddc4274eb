package com.hjq.demo.txshortvideo;

import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.page;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.playing;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.text;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.videoView;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.td.h;
import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.view.SuperShortFoundationVideoView;
import com.hjq.demo.ui.activity.ShortVideoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.BackendServer;

/**
 * The episode player against the backend stand-in: five free episodes per drama, then locked ones
 * (one guest user per test class, a different drama per test).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {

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

    private static SuperShortFoundationVideoView open(int dramaId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class)
                .putExtra("videoid", dramaId);
        Activity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        SuperShortFoundationVideoView view = videoView(activity.getWindow().getDecorView());
        waitFor(() -> playing(view, 0));
        return view;
    }

    /** Opens the episode panel and taps the episode (1-based). */
    private static void pick(SuperShortFoundationVideoView view, int episode) throws InterruptedException {
        page(view, SuperShortFoundationVideoView.getCurrentPosition(view)).findViewById(R.id.rl_bottom).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView episodes = panel.findViewById(R.id.recycler_view);
        waitFor(() -> episodes.findViewHolderForAdapterPosition(episode - 1) != null);
        episodes.findViewHolderForAdapterPosition(episode - 1).itemView.performClick();
        assertFalse(panel.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static h item(SuperShortFoundationVideoView view, int position) {
        return ((List<h>) SuperShortFoundationVideoView.getVideoList(view)).get(position);
    }

    @Test
    public void opensTheDramaByIdAndPlaysEpisodeOne() throws Exception {
        SuperShortFoundationVideoView view = open(3);
        assertEquals(server.state().dramaTitle(3), text(view, 0, R.id.tv_title));
        assertTrue(text(view, 0, R.id.tv_num).startsWith("第1集 | "));
        assertEquals("选集·全18集·立即观看", text(view, 0, R.id.tv_xuanji));
    }

    @Test
    public void pickingAnEpisodeInThePanelPlaysIt() throws Exception {
        SuperShortFoundationVideoView view = open(4);
        pick(view, 3);
        waitFor(() -> playing(view, 2));
        assertTrue(text(view, 2, R.id.tv_num).startsWith("第3集 | "));
    }

    @Test
    public void aLockedEpisodeAsksToUnlockAndTheAdUnlocksIt() throws Exception {
        SuperShortFoundationVideoView view = open(1);
        pick(view, 6);
        waitFor(() -> page(view, 5) != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ads) != null);
        assertFalse(view.isCurrentPlaying());

        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.tv_ads).performClick();
        waitFor(() -> playing(view, 5));
        // One ad opens the seed's ggjs_num (2) episodes: 6 and 7, not 8.
        assertEquals(0, item(view, 6).lock);
        assertEquals(1, item(view, 7).lock);
    }

    @Test
    public void buyingAnEpisodeAnswersUnpaidAndItStaysLocked() throws Exception {
        SuperShortFoundationVideoView view = open(2);
        pick(view, 7);
        waitFor(() -> page(view, 6) != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_buy) != null);
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.iv_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != unlock);

        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView prices = pay.findViewById(R.id.rv_price);
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        // Paying waits for the agreement to be ticked.
        pay.findViewById(R.id.iv_pay_vip).performClick();
        assertEquals("请阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.iv_tongyi).performClick();
        pay.findViewById(R.id.iv_pay_vip).performClick();
        waitFor(() -> "支付通道暂未开通，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, item(view, 6).lock);
        assertFalse(view.isCurrentPlaying());
        // Buying leaves the unlock dialog open for another choice.
        assertTrue(unlock.isShowing());
    }
}
