/*
 * Robolectric tests of the home-screen widget. Widgets are created through ShadowAppWidgetManager,
 * WidgetUpdateWorker is run by hand rather than by WorkManager, and each check reads the view the
 * manager rendered from the last update. The Backend rule supplies the worker's answers, and the
 * tests change its state (the widget drama, or stopping it) to steer the next run. setUp installs
 * a new WorkManager before each test, so the enable and disable test sees only its own work.
 */
package com.hjq.demo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.ui.activity.ShortVideoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The home-screen widget against the backend stand-in: the worker fills it, a failed fetch leaves
 * it, enabling and disabling schedule and cancel the periodic work.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaWidgetTest {

    @Rule
    public final Backend server = new Backend();
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shadow records what each widget was last given; createWidget and getViewFor below go
        // through it.
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // WorkManager outlives the Application of an earlier test in this process: a fresh one
        // (in-memory database) for this Application
        Configuration config = new Configuration.Builder().build();
        // Installed before any test code calls WorkManager.getInstance, which from then on returns
        // this instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /** One run of the worker on a background thread (it blocks on the cover download). */
    private ListenableWorker.Result runWorker() throws Exception {
        // doWork is called directly, which skips WorkManager's queue, constraints and retries. The
        // result is whatever this single call returns.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // Empty input data and no tags; the two nulls leave the worker without progress and
            // foreground updaters.
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 1, executor, new WorkManagerTaskExecutor(executor),
                    WorkerFactory.getDefaultWorkerFactory(), null, null);
            WidgetUpdateWorker worker = new WidgetUpdateWorker(app, params);
            // A run longer than 20 seconds ends the test with a TimeoutException. The finally
            // block still shuts the executor down, though shutdown does not interrupt a task that
            // is still running.
            return executor.submit(worker::doWork).get(20, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    private String title(int widgetId) {
        // Reads the title as currently rendered, which is what the latest applied update put
        // there.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void workerPutsTheDramaIntoTheWidgetAndATapOpensItsPlayer() throws Exception {
        // Registers a widget id for DramaWidgetProvider with the widget_short layout; without one
        // there would be no view to read.
        int widgetId = widgets.createWidget(DramaWidgetProvider.class, R.layout.widget_short);
        int dramaId = server.state().widgetDrama();

        // Result equality compares the output data, so this also requires success with no output.
        assertEquals(ListenableWorker.Result.success(), runWorker());

        View view = widgets.getViewFor(widgetId);
        assertEquals(server.state().dramaTitle(dramaId), title(widgetId));
        BitmapDrawable cover = (BitmapDrawable) ((ImageView) view.findViewById(R.id.iv_cover)).getDrawable();
        // A non-null bitmap shows that the cover, not just the title, was downloaded and set.
        assertNotNull(cover.getBitmap());
        view.findViewById(R.id.widget_container).performClick();
        // The tap's intent is read from the application's shadow, where Robolectric records the
        // activity the widget's click starts.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), player.getComponent().getClassName());
        // 0 is only the default for a missing extra, so a missing videoid fails unless the drama
        // id is itself 0.
        assertEquals(dramaId, player.getIntExtra("videoid", 0));

        // the next refresh shows what the server names now
        server.state().setWidgetDrama(3);
        // Same widget id, so the second run must overwrite the title set by the first.
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertEquals(server.state().dramaTitle(3), title(widgetId));
    }

    @Test
    public void failedFetchReportsFailureAndLeavesTheWidget() throws Exception {
        int widgetId = widgets.createWidget(DramaWidgetProvider.class, R.layout.widget_short);
        // A first run fills the widget so there is a shown title to compare against; its result is
        // not checked here.
        runWorker();
        String shown = title(widgetId);

        server.stop();
        // With the Backend stopped the fetch fails, and the worker must return failure rather than
        // success or retry.
        assertEquals(ListenableWorker.Result.failure(), runWorker());
        // The title stays as the first run left it, so a failed run must not push a new view.
        assertEquals(shown, title(widgetId));
    }

    @Test
    public void enablingSchedulesTheUniquePeriodicWorkAndDisablingCancelsIt() throws Exception {
        DramaWidgetProvider provider = new DramaWidgetProvider();
        // onReceive is called directly with the broadcast action the system sends when the first
        // widget of this provider is added.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // Work is read back by its unique name; exactly one entry means enabling scheduled a
        // single piece of work under it.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_update_work")
                .get(5, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // WorkManager tags every request with its worker's class name, so this tag shows the
        // scheduled work runs WidgetUpdateWorker.
        assertTrue(work.get(0).getTags().contains(WidgetUpdateWorker.class.getName()));

        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // The cancelled entry is still listed under the name, so get(0) reads the same work with
        // its new state.
        work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_update_work").get(5, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
    }
}
