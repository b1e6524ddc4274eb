/*
 * Robolectric tests of the welfare tab. Each test opens HomeActivity with WelfareFragment passed
 * under the "fragmentClass" extra, clicks one of the tab's controls, then polls until the answer
 * appears in a view or as a new dialog. A new dialog is detected when
 * ShadowDialog.getLatestDialog() returns a different object from the one held, so each step of a
 * dialog chain waits on the previous dialog's identity. Rewards are checked against the Backend's
 * score and balance, read before the click and compared as differences. Robolectric only records
 * started screens, so those are checked through the next started intent.
 */
package com.hjq.demo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.ui.activity.DistributionActivity;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.VipActivity;
import com.hjq.demo.ui.activity.WalletLogActivity;
import com.hjq.demo.widget.lucky.LuckyMonkeyPanelView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The welfare tab on HomeActivity against the backend stand-in (one guest user per test class).
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    @ClassRule
    public static final Backend server = new Backend();

    /** Waits with the main looper's clock keeping pace (the panel's spin answers from its own thread). */
    private static void waitFor(Callable<Boolean> condition) {
        // Every assertion on what a click produced goes through this poll, because the answers
        // arrive after performClick returns. Reading the view straight after the click would see
        // the old state.
        Backend.await(Duration.ofMillis(20), condition);
    }

    /**
     * Assumes the id is in the dialog's layout and is a TextView. Otherwise findViewById gives
     * null or the cast fails, and the test errors.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Activity openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragmentClass", WelfareFragment.class);
        // setup() takes the activity through create, start, resume and visible, so the views the
        // tests look up are in place when this returns.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void signInShowsTheAnswerAndIsRefusedTheSecondTime() throws Exception {
        Activity activity = openTab();
        TextView message = activity.findViewById(R.id.tv_welfare_message);
        // Taken before the click so that the check below is a difference. Earlier tests on the
        // shared Backend may already have changed the score.
        long score = server.state().score(null);

        activity.findViewById(R.id.tv_welfare_signin).performClick();
        // The message is empty until the sign-in answer is shown, so any text at all means it
        // arrived.
        waitFor(() -> message.getText().length() > 0);
        assertEquals("签到成功", message.getText().toString());
        // First day of the streak pays the first sign-in reward (10 coins in the seed).
        assertEquals(score + 10, server.state().score(null));

        activity.findViewById(R.id.tv_welfare_signin).performClick();
        // The second answer replaces the first text, so the wait ends on any change. The unchanged
        // score below then shows that the refused sign-in credited nothing.
        waitFor(() -> !message.getText().toString().equals("签到成功"));
        assertEquals("今日已签到", message.getText().toString());
        assertEquals(score + 10, server.state().score(null));
        // The refusal is shown in place and does not close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void luckDrawShowsTheInviteCountAndInviteOpensDistribution() throws Exception {
        Activity activity = openTab();
        activity.findViewById(R.id.tv_welfare_draw).performClick();
        // Robolectric clears dialogs between tests, so null here means the draw dialog has not
        // opened yet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The seed's invite target (fenxiao.invite_num).
        assertEquals("邀请3人", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());

        // The invite button both dismisses the dialog and starts DistributionActivity. Robolectric
        // does not launch that screen; it only records the intent that getNextStartedActivity
        // returns.
        dialog.findViewById(R.id.tv_yaoqing).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(DistributionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void spinStopsOnTheDrawnPrizeAndItsDialogShowsIt() throws Exception {
        Activity activity = openTab();
        activity.findViewById(R.id.tv_welfare_turntable).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog turntable = ShadowDialog.getLatestDialog();
        LuckyMonkeyPanelView panel = turntable.findViewById(R.id.lucky_panel);
        // Score and balance are read after the dialog opened and before the spin, so only this
        // spin's prize falls between them and the checks below. The balance is a decimal string,
        // kept as BigDecimal so it can be added exactly.
        long score = server.state().score(null);
        BigDecimal money = new BigDecimal(server.state().balance(null));

        turntable.findViewById(R.id.tv_go).performClick();
        // The prize dialog becomes the latest dialog only once the spin has stopped, which the
        // next line checks.
        waitFor(() -> ShadowDialog.getLatestDialog() != turntable);
        Dialog prize = ShadowDialog.getLatestDialog();
        assertFalse(panel.isSpinning());
        // The lit cell holds the prize the stand-in paid; the dialog names it and the spins left.
        View lit = null;
        // item5 is left out: it is the centre that the ring goes round. These are the same eight
        // ring cells that LuckyMonkeyPanelViewTest lists.
        for (int id : new int[]{R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item6, R.id.item7,
                R.id.item8, R.id.item9}) {
            View cell = panel.findViewById(id).findViewById(R.id.item_bg);
            // A cell counts as lit when its background was made from bg_ff3910_radiu10. assertNull
            // fails on a second lit cell; if no cell is lit, lit stays null and the read below
            // fails.
            if (shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.bg_ff3910_radiu10) {
                assertNull(lit);
                lit = cell;
            }
        }
        // The amount is read from the lit cell, not from the server, so the test ties the stop
        // position to the prize that was paid.
        BigDecimal amount = new BigDecimal(((TextView) lit.findViewById(R.id.tv_money)).getText().toString());
        String title = ((TextView) prize.findViewById(R.id.tv_money)).getText().toString();
        // A title ending in 金币 is a coin prize and must raise the score; any other title is money
        // and must raise the balance exactly. For example, a lit 0.5 on a balance of 1.20 expects
        // 1.70.
        if (title.endsWith("金币")) {
            assertEquals(score + amount.longValue(), server.state().score(null));
        } else {
            assertEquals(money.add(amount), new BigDecimal(server.state().balance(null)));
        }
        // Both sides are normalised before comparing. The title keeps only digits and dots, so
        // 0.50元 becomes 0.50, and stripTrailingZeros turns 0.50 and 0.5 alike into 0.5.
        assertEquals(amount.stripTrailingZeros().toPlainString(),
                new BigDecimal(title.replaceAll("[^0-9.]", "")).stripTrailingZeros().toPlainString());
        assertEquals("4次", ((TextView) prize.findViewById(R.id.tv_num)).getText().toString());

        // Closing it with spins left reminds of them and the top prize; watching spins again.
        prize.findViewById(R.id.iv_guanbi).performClick();
        // Closing the prize dialog opens another, so the wait is for the latest dialog to stop
        // being the prize dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != prize);
        Dialog ads = ShadowDialog.getLatestDialog();
        assertEquals("4次", text(ads, R.id.tv_num));
        assertEquals("1元", text(ads, R.id.tv_money));
        ads.findViewById(R.id.tv_yaoqing).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != ads);
        // Reads whichever dialog followed ads. It only has to show one spin fewer, 4 down to 3.
        assertEquals("3次", text(ShadowDialog.getLatestDialog(), R.id.tv_num));
    }

    @Test
    public void watchSignRewardLeadsToTheGoldAndDoubleDialogs() throws Exception {
        Activity activity = openTab();
        long score = server.state().score(null);
        activity.findViewById(R.id.tv_welfare_watch).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        // The seed's watch sign pays 50 gold coins (type 3).
        assertEquals("50金币", text(reward, R.id.tv_num));
        // The coins are already credited when the reward dialog shows, not only when a later
        // button is pressed.
        assertEquals(score + 50, server.state().score(null));

        reward.findViewById(R.id.tv_again).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != reward);
        Dialog gold = ShadowDialog.getLatestDialog();
        assertEquals("再看1个视频领50金币", text(gold, R.id.tv_again));
        gold.findViewById(R.id.tv_again).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != gold);
        // The last dialog shows 100, and the score has risen by 100 in all: 50 from the reward
        // plus 50 from the extra video.
        assertEquals("100", text(ShadowDialog.getLatestDialog(), R.id.tv_num));
        assertEquals(score + 100, server.state().score(null));
    }

    @Test
    public void gridShowsTheStandInsEntriesAndOneOpensItsScreen() throws Exception {
        Activity activity = openTab();
        RecyclerView grid = activity.findViewById(R.id.rv_welfare_tab);
        // Waits until all eight entries are children. The indexes below follow this child order,
        // so they depend on the order in which the entries arrive.
        waitFor(() -> grid.getChildCount() == 8);
        View vip = grid.getChildAt(5);
        // Checking the label before the click makes a changed order fail here rather than at the
        // started screen.
        assertEquals("会员中心", ((TextView) vip.findViewById(R.id.tv_name)).getText().toString());
        vip.performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 金币明细 opens the wallet log on its gold tab.
        grid.getChildAt(6).performClick();
        Intent log = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the wallet log screen is built by hand
        // from it. Its balance reading the score followed by 金币 is what shows the gold tab was
        // chosen.
        TextView balance = Robolectric.buildActivity(WalletLogActivity.class, log).setup().get().findViewById(R.id.tv_balance);
        waitFor(() -> balance.getText().toString().equals(server.state().score(null) + "金币"));
        // 联系客服 shows the customer-service dialog, as on the mine tab.
        grid.getChildAt(7).performClick();
        // The dialog must be showing and must hold iv_kefucode, which tells it apart from any
        // other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_kefucode) != null);
    }
}
