package com.hjq.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;



import com.hjq.demo.ui.activity.SplashTestActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start command (see README): starts the backend stand-in, opens the app's launcher as a new
 * user would and walks splash, privacy dialog (both links), agree, guide and home, then starts
 * the app a second time. Prints each screen and saves a PNG of it under screens/.
 * -Dstart.version=N puts version N on the stand-in (the update dialog shows first);
 * -Dstart.disagree=true disagrees to the privacy dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private static BackendServer server;
    private int shots;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("app.host", server.url());
        Integer version = Integer.getInteger("start.version");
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
        for (int link : new int[]{R.id.tv_privacy_user_agreement, R.id.tv_privacy_policy}) {
            click(dialog, link);
            Activity page = next(splash);
            screen(page, null, page.getIntent().getStringExtra("title"));
            page.finish();
        }
        click(dialog, R.id.tv_privacy_agree);
        Activity guide = next(splash);
        screen(guide, null, null);
        while (guide.findViewById(R.id.tv_guide_next) != null && !guide.isFinishing()) {
            guide.findViewById(R.id.tv_guide_next).performClick();
        }
        screen(next(guide), null, "first start done");

        Activity second = launch();
        run(1000);
        Dialog update = ShadowDialog.getLatestDialog();
        if (update != null && update.isShowing() && update.findViewById(R.id.tv_update_close) != null) {
            closeUpdate(second, update);
            run(1000);
        }
        screen(second, null, "second start: splash ad");
        run(5000);
        screen(next(second), null, "second start done");
    }

    /** Opens the manifest's launcher activity. */
    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hjq.demo");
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
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Dialog waitForDialog(Activity activity) throws InterruptedException {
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
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> type;
                try {
                    type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
                Activity activity = controller.setup().get();
                run(500);
                return activity;
            }
            run(100);
        }
        throw new IllegalStateException("no screen followed " + from.getClass().getSimpleName());
    }

    /** Prints the screen and saves it (with the dialog over it) as screens/NN-Name.png. */
    private void screen(Activity activity, Dialog dialog, String note) throws Exception {
        String name = activity.getClass().getSimpleName() + (dialog != null ? "+" + note : "");
        System.out.println("screen " + (++shots) + ": " + name
                + (dialog == null && note != null ? " (" + note + ")" : ""));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File("screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", shots,
                name.replaceAll("[^A-Za-z0-9+]", ""))))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
