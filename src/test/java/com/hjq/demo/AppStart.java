/*
 * Drives the app in Robolectric through the stages of a real launch and takes a screenshot at each
 * one. Dialogs are found with ShadowDialog.getLatestDialog and started activities with
 * getNextStartedActivity; each activity found is built and brought to resumed before the walk goes
 * on. Time passes only through run, which advances the main looper in 100 ms steps while sleeping
 * briefly on the real clock. The counter shots numbers both the printed lines and the saved files,
 * so screens carry the order in which they were taken.
 */
package com.hjq.demo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.widget.DramaWidgetProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.server.BackendServer;

import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.playing;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.text;
import static com.hjq.demo.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start command (see README): starts the backend stand-in, opens the app's launcher as a new
 * user would and walks splash, privacy dialog (both links), agree, guide and home, then starts
 * the app a second time, visits the other tabs, opens a drama and places the home-screen widget.
 * Prints each screen and saves a PNG of it under screens/.
 * -Dstart.version=N puts version N on the stand-in (the update dialog shows first);
 * -Dstart.disagree=true disagrees to the privacy dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Shared by all tests of the class; it starts once before them and stops after them.
     */
    private static BackendServer server;
    private int shots;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server pick a free port, and its URL goes into a system property before
        // the app's first launch.
        server = BackendServer.start(0);
        System.setProperty("app.host", server.url());
        Integer version = Integer.getInteger("start.version");
        // Without the property, the server keeps its own version setting.
        if (version != null) {
            server.state().setVersionCode(version);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Activity splash = launch();
        Dialog dialog = waitForDialog(splash);
        // The first dialog may be the update dialog rather than the privacy one; closing it and
        // waiting again reaches the privacy dialog. If no dialog shows within the wait, dialog
        // stays null and the dialog clicks below throw.
        if (dialog != null && !isPrivacy(dialog)) {
            closeUpdate(splash, dialog);
            dialog = waitForDialog(splash);
        }
        screen(splash, dialog, "PrivacyDialog");
        if (Boolean.getBoolean("start.disagree")) {
            click(dialog, R.id.tv_privacy_disagree);
            run(500);
            System.out.println("disagreed: the app closed = " + splash.isFinishing());
            return;
        }
        // Each link opens a page whose title comes from the intent extra "title"; finishing that
        // page returns to the dialog for the next link.
        for (int link : new int[]{R.id.tv_privacy_user_agreement, R.id.tv_privacy_policy}) {
            click(dialog, link);
            Activity page = next(splash);
            screen(page, null, page.getIntent().getStringExtra("title"));
            page.finish();
        }
        click(dialog, R.id.tv_privacy_agree);
        Activity guide = next(splash);
        screen(guide, null, null);
        // Clicks next until the button is gone or the guide is finishing.
        while (guide.findViewById(R.id.tv_guide_next) != null && !guide.isFinishing()) {
            guide.findViewById(R.id.tv_guide_next).performClick();
        }
        screen(next(guide), null, "first start done");

        Activity second = launch();
        run(1000);
        // A dialog is handled as the update dialog only if it is showing and has the close button;
        // otherwise the splash is shot as it is.
        Dialog update = ShadowDialog.getLatestDialog();
        if (update != null && update.isShowing() && update.findViewById(R.id.tv_update_close) != null) {
            closeUpdate(second, update);
            run(1000);
        }
        screen(second, null, "second start: splash ad");
        // Five seconds of app time pass on the splash before the wait for the next screen begins.
        run(5000);
        Activity home = next(second);
        screen(home, null, "second start done");
        tour(home);
        widget();
    }

    /**
     * Taps the feed, welfare and mine tabs (there: customer service, WeChat login, the VIP pay
     * dialog), then home again, and opens the first drama there and the drama-SDK one.
     */
    private void tour(Activity home) throws Exception {
        RecyclerView tabs = home.findViewById(R.id.rv_home_navigation);
        // Visits positions 1, 2 and 3, then 0 back to home. Home was already saved, so position 0
        // takes no screenshot, and position 3 also runs the mine entries.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.findViewHolderForAdapterPosition(tab).itemView.performClick();
            run(2000);
            if (tab > 0) {
                screen(home, null, null);
            }
            if (tab == 3) {
                mine(home);
            }
        }
        GridView dramas = home.findViewById(R.id.gv_home_video);
        // Clicks the first grid child at position 0, then waits until the first video in the
        // player's list reports playing before taking the shot.
        dramas.performItemClick(dramas.getChildAt(0), 0, 0);
        Activity player = next(home);
        RecyclerView video = player.findViewById(R.id.rv_short_video);
        waitFor(() -> playing(video, 0));
        screen(player, null, text(video, 0, R.id.tv_title) + " " + text(video, 0, R.id.tv_num));
        player.finish();
        // Clicks position 2 with no view; next then waits for the screen that this click starts.
        dramas.performItemClick(null, 2, 2);
        Activity detail = next(home);
        run(2000);
        screen(detail, null, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    private void mine(Activity home) throws Exception {
        // The tv_login entry's dialog is left open because tv_open is looked up in the dialog that
        // was shown before its click, which is that same dialog; the other dialogs are dismissed.
        for (int entry : new int[]{R.id.tv_kefu, R.id.tv_login, R.id.tv_open}) {
            Dialog shown = ShadowDialog.getLatestDialog();
            (entry == R.id.tv_open ? shown.findViewById(entry) : home.findViewById(entry)).performClick();
            run(1500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            screen(home, dialog, home.getResources().getResourceEntryName(entry));
            if (entry != R.id.tv_login) {
                dialog.dismiss();
            }
        }
        home.findViewById(R.id.tv_vip).performClick();
        Activity vip = next(home);
        vip.findViewById(R.id.btn_buy).performClick();
        run(500);
        screen(vip, ShadowDialog.getLatestDialog(), "VipPayDialog");
        vip.finish();
    }

    /**
     * Places the widget as a launcher does and waits for WorkManager's refresh to fill it. The
     * work's network constraint (API 26+) waits for a validated network; Robolectric's is only
     * connected, so this start marks it validated.
     */
    private void widget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), new NetworkCapabilities.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // binds one instance and sends APPWIDGET_ENABLED, then APPWIDGET_UPDATE, to the provider
        int id = widgets.createWidget(DramaWidgetProvider.class, R.layout.widget_short);
        String loading = app.getString(R.string.home_widget_loading);
        // Runs at most 150 steps of 100 ms, 15 seconds of app time, while the title still shows
        // the loading text, and stops as soon as the refresh changes it.
        for (int i = 0; i < 150 && loading.equals(widgetTitle(widgets, id)); i++) {
            run(100);
        }
        View view = widgets.getViewFor(id);
        System.out.println("screen " + (++shots) + ": DramaWidgetProvider (widget title: "
                + widgetTitle(widgets, id) + ")");
        // on screen in a window of about two by two launcher cells: a single-line title is scrolled
        // into view only in a window's pre-draw pass
        float dp = app.getResources().getDisplayMetrics().density;
        // At the xhdpi qualifier the density is 2, so the window is 320 by 360 pixels.
        app.getSystemService(WindowManager.class).addView(view, new WindowManager.LayoutParams((int) (160 * dp),
                (int) (180 * dp), WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT));
        run(200);
        // The 40 extra pixels and the 20 pixel shift leave a 20 pixel frame of background colour
        // around the widget.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth() + 40, view.getHeight() + 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x60, 0x7D, 0x8B));
        canvas.translate(20, 20);
        view.draw(canvas);
        save(bitmap, "DramaWidgetProvider");
    }

    private static String widgetTitle(ShadowAppWidgetManager widgets, int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Opens the manifest's launcher activity. */
    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hjq.demo");
        // The launcher entry is read from the manifest, so a new launcher activity needs no change
        // here; asSubclass throws if the class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        screen(activity, null, null);
        return activity;
    }

    private void closeUpdate(Activity splash, Dialog dialog) throws Exception {
        screen(splash, dialog, "UpdateDialog");
        click(dialog, R.id.tv_update_close);
    }

    private static boolean isPrivacy(Dialog dialog) {
        return dialog.findViewById(R.id.tv_privacy_agree) != null;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** Lets the app's clock run for ms, giving the network time to answer on the way. */
    private static void run(long ms) throws InterruptedException {
        // Rounds up to whole 100 ms steps: run(150) advances 200 ms, and run(5000) takes 50 steps
        // with about one second of real sleep. A value of zero or less does nothing.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Dialog waitForDialog(Activity activity) throws InterruptedException {
        // Makes at most 50 checks, about five seconds of app time. A dialog counts only while it
        // is showing and its activity is not finishing; otherwise the method returns null.
        for (int i = 0; i < 50; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                return dialog;
            }
            run(100);
        }
        return null;
    }

    /** Waits for the screen that from starts, and opens it. */
    private static Activity next(Activity from) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Each started intent is returned only once, so a later call sees only activities
            // started after this one. The wait lasts up to 100 steps, ten seconds of app time,
            // before throwing.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> type;
                try {
                    type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Half a second of app time lets the new screen load before it is used.
                run(500);
                return activity;
            }
            run(100);
        }
        throw new IllegalStateException("no screen followed " + from.getClass().getSimpleName());
    }

    /** Prints the screen (and its shown tab) and saves it, with the dialog over it, as screens/NN-Name.png. */
    private void screen(Activity activity, Dialog dialog, String note) throws Exception {
        // SplashActivity shown with a dialog and the note PrivacyDialog becomes
        // SplashActivity+PrivacyDialog, and each visible fragment adds + and its class name. The
        // cast requires every screen to be a FragmentActivity.
        String name = activity.getClass().getSimpleName() + (dialog != null ? "+" + note : "");
        for (Fragment tab : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            name += tab.isVisible() ? "+" + tab.getClass().getSimpleName() : "";
        }
        // The note is printed in parentheses only when no dialog is drawn; with a dialog, it is
        // already part of the name.
        System.out.println("screen " + (++shots) + ": " + name
                + (dialog == null && note != null ? " (" + note + ")" : ""));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Dims the screen with half-transparent black, then centres the dialog: a 720 by 1280
            // screen and a 600 by 400 dialog give a shift of 60, 440.
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        save(bitmap, name);
    }

    private void save(Bitmap bitmap, String name) throws Exception {
        File dir = new File("screens");
        dir.mkdirs();
        // Files are numbered by shots with two digits and keep only the letters, digits and plus
        // signs of the name: shot 3 of SplashActivity+PrivacyDialog becomes
        // 03-SplashActivity+PrivacyDialog.png in screens under the working directory.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", shots,
                name.replaceAll("[^A-Za-z0-9+]", ""))))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
