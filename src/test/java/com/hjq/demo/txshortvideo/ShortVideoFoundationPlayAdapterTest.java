/*
 * Drives a SuperShortFoundationVideoView directly, with no server, using two hand-built beans of
 * which the first is locked, and checks the view's two partial updates on page 0. replaceItemState
 * starts playback only once the bean's lock is 0, and updateItem refreshes the counts while
 * playback continues. The same bean object is changed in place between the calls, so each call
 * sees its new lock or counts.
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
import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.view.SuperShortFoundationVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * The partial updates of ShortVideoFoundationPlayAdapter as SuperShortFoundationVideoView sends
 * them: 1 (updateItem) refreshes the counts only, 2 (replaceItemState) starts an unlocked page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFoundationPlayAdapterTest {

    /**
     * Builds the bean for episode 1 of the drama id with the given lock and fixed counts of 5
     * likes and 2 favourites, which the assertions below compare against.
     */
    private static ShortVideoBean video(int id, int lock) {
        ShortVideoBean video = new ShortVideoBean();
        video.id = id;
        video.pos = 1;
        video.lock = lock;
        video.videoURL = "http://127.0.0.1/video/" + id + "_1.mp4";
        video.likes = "5";
        video.favorites = "2";
        video.title = "drama " + id;
        return video;
    }

    @Test
    public void payloadTwoStartsOnlyAnUnlockedPageAndPayloadOneLeavesPlaybackAlone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperShortFoundationVideoView view = new SuperShortFoundationVideoView(activity);
        activity.setContentView(view);
        // A proxy listener whose every call does nothing and returns null, so the view can report
        // play events without a real listener.
        view.setItemPlayListener((SuperShortFoundationVideoView.ItemPlayListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SuperShortFoundationVideoView.ItemPlayListener.class},
                (proxy, method, args) -> null));
        view.enableAutoPlay();
        // A locked page is not started even though its player has a source.
        ShortVideoBean locked = video(1, 1);
        view.setDataSource(Arrays.asList(locked, video(2, 0)), 1);
        // Waits until page 0 is laid out and current before any update is sent.
        waitFor(() -> page(view, 0) != null && SuperShortFoundationVideoView.getCurrentPosition(view) == 0);

        view.replaceItemState(locked, 0);
        // Idling runs the update's posted work, so the assertion that follows sees its result
        // rather than the state before it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.isCurrentPlaying());

        locked.lock = 0;
        // The same bean and position, now with lock 0, so the same call starts page 0.
        view.replaceItemState(locked, 0);
        waitFor(() -> playing(view, 0));

        locked.likes = "6";
        locked.is_like = 1;
        view.updateItem(locked, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // updateItem shows the new like count and leaves the favourite count at the bean's 2.
        assertEquals("6", text(view, 0, R.id.tv_dianzan));
        assertEquals("2", text(view, 0, R.id.tv_shoucang));
        assertTrue(view.isCurrentPlaying());
    }
}
