package com.hjq.demo.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.BackendServer;

/** Shared setup of the wallet and VIP tests: one backend stand-in, a fresh user per test. */
final class MoneyTests {

    private static BackendServer server;

    private MoneyTests() {
    }

    /** Starts the backend once and logs in as a new user (an unknown token is a new guest). */
    static void freshUser() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("app.host", server.url());
        MMKV.defaultMMKV().encode("token", "money-" + System.nanoTime());
    }

    /** Runs the main looper until the condition holds (the requests run on OkHttp's threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the list out and returns its rows. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static ViewGroup content(android.app.Dialog dialog) {
        return (ViewGroup) dialog.getWindow().getDecorView();
    }
}
