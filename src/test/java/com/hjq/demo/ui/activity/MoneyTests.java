/*
 * Static helpers for the money-screen tests. freshUser writes a new token into the default MMKV
 * store, and tests call it before they build their activity. rows forces a fixed-size layout on a
 * RecyclerView so that its children exist and can be read. text and count read a row's label and
 * the adapter size. assertShownWhole drains the main looper before it measures a dialog. The class
 * keeps no state of its own; it works only through MMKV and the views passed to it.
 */
package com.hjq.demo.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared setup of the wallet, VIP and mine tests: a fresh user per test, reading their lists, and
 * whether a dialog shows whole.
 */
final class MoneyTests {

    private MoneyTests() {
    }

    /** Logs in as a new user (an unknown token is a new guest). */
    static void freshUser() {
        // System.nanoTime gives each call a different token, so tests in the same JVM never share
        // a user.
        MMKV.defaultMMKV().encode("token", "money-" + System.nanoTime());
    }

    /** Lays the list out and returns its rows. */
    static List<View> rows(RecyclerView list) {
        // EXACTLY specs of 1080x4000 pixels let the RecyclerView bind as many rows as fit without
        // a real window. Rows that start below 4000 pixels are never attached and so are not
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        // Only attached children are read, so the result holds the laid-out rows in screen order,
        // not every adapter position.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so waitFor polls on it can begin before any data
        // has arrived.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Lays the shown dialog out and fails when its window is narrower than its layout's root asks
     * or its button {@code id} is not wholly inside the window.
     */
    static void assertShownWhole(Dialog dialog, int id) {
        // Idling the main looper first runs pending layout passes, so getWidth and the visible
        // rect hold real values.
        shadowOf(getMainLooper()).idle();
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        int width = root.getLayoutParams().width;
        // WRAP_CONTENT has no fixed expected width, so the check is skipped. MATCH_PARENT must
        // equal the display width, and a fixed value must lay out at exactly that many pixels,
        // e.g. 300 at 300.
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            assertEquals(width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? root.getResources().getDisplayMetrics().widthPixels : width, root.getWidth());
        }
        View button = dialog.findViewById(id);
        Rect shown = new Rect();
        assertTrue(button.getGlobalVisibleRect(shown));
        // The two "WxH" strings check width and height at once and show both sizes on failure. A
        // button cut off by the window has a visible rect smaller than its own size.
        assertEquals(button.getWidth() + "x" + button.getHeight(), shown.width() + "x" + shown.height());
    }
}
