/*
 * Tests of the withdrawal screen and the wallet log, with a new user for each test. openWithdrawal
 * builds WithdrawalActivity and waits for its option grid, and balance reads the amount shown. The
 * tests follow the seeded 0.50 balance through a 0.30 withdrawal, a submit with nothing chosen, a
 * refused 1.00 option, and the new entry in the log. The server keeps state between screens, so a
 * second, fresh load of the screen proves that a refused request changed nothing.
 */
package com.hjq.demo.ui.activity;

import static com.hjq.demo.Backend.waitFor;
import static com.hjq.demo.ui.activity.MoneyTests.count;
import static com.hjq.demo.ui.activity.MoneyTests.rows;
import static com.hjq.demo.ui.activity.MoneyTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.Backend;
import com.hjq.demo.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The withdrawal screen and the wallet log against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @ClassRule
    public static final Backend server = new Backend();

    @Before
    public void setUp() {
        // A new token means a new user, so every test starts from the seeded 0.50 balance with the
        // new-user option still available.
        MoneyTests.freshUser();
    }

    private static WithdrawalActivity openWithdrawal() {
        WithdrawalActivity activity = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_withdrawal);
        // Waiting for at least one option ensures the grid's data has arrived before a test reads
        // cells or clicks one.
        waitFor(() -> count(grid) > 0);
        return activity;
    }

    private static String balance(WithdrawalActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_money)).getText().toString();
    }

    @Test
    public void withdrawalShowsOfferedOptionsAndSubmitLowersTheBalance() {
        WithdrawalActivity activity = openWithdrawal();
        RecyclerView grid = activity.findViewById(R.id.rv_withdrawal);
        assertEquals("0.50", balance(activity));
        // Five options in the seed; the 50.00 one has status 0 and is not offered.
        List<View> cells = rows(grid);
        assertEquals(4, cells.size());
        assertEquals("0.30", text(cells.get(0), R.id.tv_money));
        assertEquals("新人专享", text(cells.get(0), R.id.tv_top));
        for (View cell : cells) {
            assertFalse("50.00".equals(text(cell, R.id.tv_money)));
        }

        cells.get(0).performClick();
        activity.findViewById(R.id.btn_withdrawal).performClick();
        // 0.50 minus the 0.30 new-user option leaves 0.20, and the wait ends once the balance
        // label shows that value.
        waitFor(() -> "0.20".equals(balance(activity)));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        // The dialog shown after success carries the amount withdrawn, 0.30, not the new balance.
        assertEquals("0.30", ((TextView) banner.findViewById(R.id.tv_money)).getText().toString());
        // The reload rebuilt the grid: the new-user option is used up, nothing is doubled, and
        // no option is chosen any more.
        assertEquals(3, count(grid));
        banner.dismiss();
        activity.findViewById(R.id.btn_withdrawal).performClick();
        // The reload cleared the choice, so a second submit is refused with the same toast as when
        // nothing was picked.
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        for (View cell : rows(grid)) {
            // Every cell has the unselected background resource, so no highlight survived the
            // reload.
            assertEquals(R.drawable.bg_f8f8f8_radiu10,
                    shadowOf(cell.findViewById(R.id.rl_view).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void submitWithoutAChoiceIsRefused() {
        WithdrawalActivity activity = openWithdrawal();
        activity.findViewById(R.id.btn_withdrawal).performClick();
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: a fresh load still shows the whole balance.
        assertEquals("0.50", balance(openWithdrawal()));
    }

    @Test
    public void optionTheServerRefusesKeepsTheBalance() {
        WithdrawalActivity activity = openWithdrawal();
        List<View> cells = rows(activity.findViewById(R.id.rv_withdrawal));
        // 1.00 needs a three-day sign-in streak: its cell says so, the server refuses it.
        assertEquals("1.00", text(cells.get(1), R.id.tv_money));
        assertEquals("连续签到3天可提现", text(cells.get(1), R.id.tv_num));
        cells.get(1).performClick();
        activity.findViewById(R.id.btn_withdrawal).performClick();
        // The refusal comes back from the server after a round trip, so the toast text is polled
        // instead of read at once.
        waitFor(() -> "再连续签到3天可提现".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("0.50", balance(openWithdrawal()));
    }

    @Test
    public void marqueeShowsMaskedNames() {
        WithdrawalActivity activity = openWithdrawal();
        RecyclerView marquee = activity.findViewById(R.id.rv_user);
        // The marquee list loads apart from the option grid, so it is waited for on its own.
        waitFor(() -> count(marquee) > 0);
        List<View> users = rows(marquee);
        assertFalse(users.isEmpty());
        // Each name is cut to its first character plus "***" (the seed's names are "小雨", ...).
        for (View row : users) {
            String name = text(row, R.id.tv_name);
            assertEquals(4, name.length());
            assertTrue(name, name.endsWith("***"));
        }
    }

    @Test
    public void walletLogListsEntriesAndTheWithdrawalAppears() {
        ActivityController<WalletLogActivity> controller = Robolectric.buildActivity(WalletLogActivity.class).setup();
        WalletLogActivity log = controller.get();
        RecyclerView list = log.findViewById(R.id.rv_log);
        waitFor(() -> count(list) > 0);
        List<View> entries = rows(list);
        // A new user's log holds only the 0.50 new-user entry.
        assertEquals(1, entries.size());
        assertEquals("新人红包", text(entries.get(0), R.id.tv_title));
        assertEquals("+", text(entries.get(0), R.id.tv_status));
        assertEquals("0.50", text(entries.get(0), R.id.tv_num));
        assertEquals(View.VISIBLE, entries.get(0).findViewById(R.id.tv_yuan).getVisibility());
        // Only the yyyy-MM-dd HH:mm:ss shape is checked, so any date and time passes.
        assertTrue(text(entries.get(0), R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        log.findViewById(R.id.tv_withdrawal).performClick();
        // The click is checked through its intent only. The withdrawal screen is then built
        // directly with openWithdrawal.
        Intent next = shadowOf(log).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalActivity withdrawal = openWithdrawal();
        rows(withdrawal.findViewById(R.id.rv_withdrawal)).get(0).performClick();
        withdrawal.findViewById(R.id.btn_withdrawal).performClick();
        waitFor(() -> "0.20".equals(balance(withdrawal)));

        // The log activity stayed alive behind the withdrawal. Pausing and resuming it must reload
        // its list, and the wait for two entries proves the reload happened.
        controller.pause().resume();
        waitFor(() -> count(list) == 2);
        View newest = rows(list).get(0);
        assertEquals("提现", text(newest, R.id.tv_title));
        // A withdrawal row has an empty status and a signed amount of -0.30, unlike the "+" shown
        // on the income row.
        assertEquals("", text(newest, R.id.tv_status));
        assertEquals("-0.30", text(newest, R.id.tv_num));
        // The header follows the same sum, 0.50 - 0.30 = 0.20, with the unit appended.
        assertEquals("0.20元", ((TextView) log.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void linksOpenTheRulePageAndTheAlipaySettings() {
        WithdrawalActivity activity = openWithdrawal();
        activity.findViewById(R.id.tv_peizhi).performClick();
        // This intent is read at once, without polling, while the rule link below is polled until
        // its intent appears.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayConfigActivity.class.getName(), settings.getComponent().getClassName());

        activity.findViewById(R.id.tv_guize).performClick();
        Intent[] rule = new Intent[1];
        waitFor(() -> (rule[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RichtextActivity.class.getName(), rule[0].getComponent().getClassName());
        assertNotNull(rule[0].getStringExtra("content"));
        assertEquals("提现规则", rule[0].getStringExtra("title"));
    }
}
