/*
 * Tests of VipActivity on a 360x640 dp screen, small enough to expose a pay dialog that does not
 * fit. setUp gives each test a new user and waits for the three plans to load. payDialog drives
 * the buy flow to a chosen plan and payment method. The tests check the agreement gate, the
 * agreement link, and that an accepted order is listed as unpaid. Rows are read through
 * MoneyTests, which lays out a list before reading its children.
 */
package com.hjq.demo.ui.activity;

import static com.hjq.demo.Backend.waitFor;
import static com.hjq.demo.ui.activity.MoneyTests.assertShownWhole;
import static com.hjq.demo.ui.activity.MoneyTests.count;
import static com.hjq.demo.ui.activity.MoneyTests.rows;
import static com.hjq.demo.ui.activity.MoneyTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.Backend;
import com.hjq.demo.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The VIP centre against the backend stand-in, whose payment never goes through. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {

    @ClassRule
    public static final Backend server = new Backend();

    /**
     * Both fields are rebuilt by setUp for every test, so no test sees another test's orders.
     */
    private VipActivity activity;
    private RecyclerView records;

    @Before
    public void setUp() {
        MoneyTests.freshUser();
        activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        records = activity.findViewById(R.id.rv_records);
        RecyclerView plans = activity.findViewById(R.id.rv_vip);
        // Waiting for exactly three plan rows keeps the indexes 0 to 2 used by the tests valid.
        waitFor(() -> count(plans) == 3);
    }

    /** Opens the pay dialog and picks the plan at index and the method's row. */
    private Dialog payDialog(int plan, int methodRow) {
        activity.findViewById(R.id.btn_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is checked before any click, so a pay button cut off on this small screen
        // fails here.
        assertShownWhole(dialog, R.id.iv_pay_vip);
        // plan indexes the laid-out rows of the dialog's own plan list, and methodRow is a view id
        // inside the dialog, such as R.id.rl_wx.
        rows(dialog.findViewById(R.id.rl_vip)).get(plan).performClick();
        dialog.findViewById(methodRow).performClick();
        return dialog;
    }

    @Test
    public void plansAreShownAndPayingWithoutTheAgreementIsRefused() {
        List<View> plans = rows(activity.findViewById(R.id.rv_vip));
        assertEquals("周卡", text(plans.get(0), R.id.tv_time));
        assertEquals("9", text(plans.get(0), R.id.tv_price));
        assertEquals("¥19.9", text(plans.get(0), R.id.tv_money));
        assertEquals("年卡", text(plans.get(2), R.id.tv_time));
        // A tap moves the highlight.
        plans.get(2).performClick();
        // The rows are fetched and laid out again after the tap, so the selection is read from the
        // list's fresh state.
        assertTrue(rows(activity.findViewById(R.id.rv_vip)).get(2).findViewById(R.id.ll_root).isSelected());

        Dialog dialog = payDialog(1, R.id.rl_wx);
        // iv_tongyi was never clicked, so the agreement is unticked: paying is refused with a
        // toast and the dialog stays open.
        dialog.findViewById(R.id.iv_pay_vip).performClick();
        assertEquals("请阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The agreement text opens the agreement and leaves the dialog open.
        dialog.findViewById(R.id.tv_xieyi).performClick();
        Intent[] page = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled, because a local variable a
        // lambda uses must be effectively final.
        waitFor(() -> (page[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RichtextActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("会员服务协议", page[0].getStringExtra("title"));
        assertTrue(dialog.isShowing());
        // No order was created, so the empty hint is still visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void payingCreatesTheChosenOrderWhichStaysUnpaid() {
        Dialog dialog = payDialog(1, R.id.rl_wx);
        // Ticking iv_tongyi accepts the agreement that blocked the first test.
        dialog.findViewById(R.id.iv_tongyi).performClick();
        dialog.findViewById(R.id.iv_pay_vip).performClick();
        assertFalse(dialog.isShowing());

        // The order exists on the server even though payment fails, so the records list gains
        // exactly one row.
        waitFor(() -> count(records) == 1);
        assertEquals("支付通道暂未开通，订单未支付", ShadowToast.getTextOfLatestToast());
        View order = rows(records).get(0);
        assertEquals("月卡", text(order, R.id.tv_title));
        // Plan index 1 gives the month plan at 29, and the wx row supplies the payment name.
        assertEquals("29", text(order, R.id.tv_money));
        assertEquals("微信支付", text(order, R.id.tv_name));
        assertEquals("待支付", text(order, R.id.tv_time));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
