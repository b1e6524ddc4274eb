/*
 * Builds 65 episodes, the first five with jiesuo 1, and opens the episode panel with 62 as its
 * starting pick. The test then checks both of the panel's lists: the range list splits the
 * episodes into 1-30, 31-60 and 61-65 and opens with the third range selected, and a tap on a
 * range refills the episode list. A tap on an episode reports its whole-list index and closes the
 * panel.
 */
package com.hjq.demo.txshortvideo;

import static com.hjq.demo.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.EpisodePanelDialog;
import com.hjq.demo.R;
import com.hjq.demo.http.api.VideoDetailApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode panel's ranges of 30: it opens on the range of the last pick, marked, and a tapped
 * episode is reported by its index in the whole list.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodePanelDialogTest {

    /**
     * Reads the tv_num text of the laid-out holder, and throws NullPointerException if the
     * position is not laid out, so callers wait for the holder first.
     */
    private static TextView cell(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_num);
    }

    @Test
    public void opensOnTheRangeOfTheLastPickAndReportsTheWholeListIndex() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<VideoDetailApi.Bean.EpisodesListDTO> episodes = new ArrayList<>();
        for (int ji = 1; ji <= 65; ji++) {
            VideoDetailApi.Bean.EpisodesListDTO episode = new VideoDetailApi.Bean.EpisodesListDTO();
            episode.setJi(ji);
            episode.setJiesuo(ji <= 5 ? 1 : 0);
            episode.setVideo(new VideoDetailApi.Bean.EpisodesListDTO.VideoDTO());
            episodes.add(episode);
        }
        // A one-element array lets the listener lambda write the reported index.
        int[] picked = {-1};
        EpisodePanelDialog.EpisodeBuilder panel = new EpisodePanelDialog.EpisodeBuilder(activity, episodes, 62)
                .setSelectListener(index -> picked[0] = index);
        panel.show();
        RecyclerView ranges = panel.findViewById(R.id.recycler_select);
        RecyclerView list = panel.findViewById(R.id.recycler_view);
        // Both lists fill their holders through the main looper, so the test waits until the third
        // range and the fifth episode cell exist.
        waitFor(() -> ranges.findViewHolderForAdapterPosition(2) != null && list.findViewHolderForAdapterPosition(4) != null);

        assertEquals("61-65", cell(ranges, 2).getText().toString());
        assertTrue(cell(ranges, 2).isSelected());
        assertFalse(cell(ranges, 0).isSelected());
        // Only the five episodes 61 to 65 of the last range are listed.
        assertEquals(5, list.getAdapter().getItemCount());

        ranges.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second range fills the list with the 30 episodes 31 to 60, whose first cell
        // reads 31.
        waitFor(() -> list.getAdapter().getItemCount() == 30 && list.findViewHolderForAdapterPosition(0) != null
                && "31".equals(cell(list, 0).getText().toString()));
        assertTrue(cell(ranges, 1).isSelected());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Episode 31 is the first of the second range: 30 earlier episodes plus position 0 gives
        // the index 30.
        assertEquals(30, picked[0]);
        assertFalse(panel.isShowing());
    }
}
