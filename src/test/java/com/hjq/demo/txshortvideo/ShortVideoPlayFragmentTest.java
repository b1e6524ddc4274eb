/*
 * Opens HomeActivity on the feed fragment against a class-wide backend and checks the first video,
 * like and favourite toggles that survive a reload, and paging. A reload builds a fresh activity
 * that reads the server again, so a count seen there comes from the server's stored state, not
 * from the old views. That state lasts for the whole class, so every toggle is undone before its
 * test ends and the counts stay as the next test expects them.
 */
package com.hjq.demo.txshortvideo;

import static com.hjq.demo.Backend.waitFor;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.page;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.playing;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.text;
import static com.hjq.demo.txshortvideo.ShortVideoTestSupport.videoView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.view.ShortVideoPlayFragment;
import com.hjq.demo.txshortvideo.view.SuperShortFoundationVideoView;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.ShortVideoActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feed tab on HomeActivity against the backend stand-in (one guest user per test class).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlayFragmentTest {

    @ClassRule
    public static final Backend server = new Backend();

    /**
     * The fragment class goes in as the fragmentClass extra, and the video view is found from the
     * window's decor view. The method returns once page 0 is current and playing.
     */
    private static SuperShortFoundationVideoView openFeed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragmentClass", ShortVideoPlayFragment.class);
        Activity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        SuperShortFoundationVideoView view = videoView(activity.getWindow().getDecorView());
        waitFor(() -> playing(view, 0));
        return view;
    }

    /**
     * A tap on the first page's button counts one more, still so in a reloaded feed, where a second
     * tap takes it back.
     */
    private static void togglesAcrossAReload(SuperShortFoundationVideoView view, int button, int count) {
        // count names the TextView and button names the tapped view; both are read on page 0, the
        // first video.
        int before = Integer.parseInt(text(view, 0, count));

        page(view, 0).findViewById(button).performClick();
        waitFor(() -> text(view, 0, count).equals(String.valueOf(before + 1)));
        // The reload is a second activity, and the first one is left as it is.
        SuperShortFoundationVideoView reloaded = openFeed();
        assertEquals(String.valueOf(before + 1), text(reloaded, 0, count));

        page(reloaded, 0).findViewById(button).performClick();
        // The second tap brings the count back to its starting value, so the server's state
        // matches what it was at the start.
        waitFor(() -> text(reloaded, 0, count).equals(String.valueOf(before)));
    }

    @Test
    public void feedPlaysTheFirstVideoAndALikeTogglesItsCountAcrossAReload() throws Exception {
        SuperShortFoundationVideoView view = openFeed();
        // Recommended dramas come first, most viewed first: drama 7.
        assertEquals(server.state().dramaTitle(7), text(view, 0, R.id.tv_title));
        assertEquals("选集·全28集·立即观看", text(view, 0, R.id.tv_xuanji));
        togglesAcrossAReload(view, R.id.ll_dianzan, R.id.tv_dianzan);
    }

    @Test
    public void favouriteFollowsTheDramaAndASecondTapDropsIt() throws Exception {
        togglesAcrossAReload(openFeed(), R.id.ll_favor, R.id.tv_shoucang);
    }

    @Test
    public void pagingDownPlaysTheNextVideoLoadsTheNextPageAndTheBarOpensTheDrama() throws Exception {
        SuperShortFoundationVideoView view = openFeed();
        // Position 8 is the ninth of the first ten videos, close enough to their end for the next
        // page to be requested.
        view.jumpToPosition(8);
        waitFor(() -> playing(view, 8));
        // Near the end of the first ten the second page (two more dramas) is appended.
        waitFor(() -> SuperShortFoundationVideoView.getVideoList(view).size() == 12);

        // The bottom bar of the current page starts ShortVideoActivity instead of playing in
        // place.
        page(view, 8).findViewById(R.id.rl_bottom).performClick();
        Intent next = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), next.getComponent().getClassName());
    }
}
