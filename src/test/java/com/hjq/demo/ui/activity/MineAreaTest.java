/*
 * Exercises the mine tab of HomeActivity, the HistoryActivity tabs and search, FavoriteAdapter,
 * RegisterActivity and FeedbackActivity against a shared Backend rule. Before each test a fresh
 * token is stored in MMKV, so every test acts as a new user. post() sends watch and follow logs as
 * that user and fails unless the backend answers code 1. Results are read back through the views
 * and through server.state(), which gives scores, drama titles and received feedback. Tests of
 * login or sign-up clear the token first, so they start from the guest.
 */
package com.hjq.demo.ui.activity;

import static com.hjq.demo.Backend.waitFor;
import static com.hjq.demo.ui.activity.MoneyTests.assertShownWhole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.util.SettingsStore;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.FavoriteAdapter;
import com.google.gson.Gson;
import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.hjq.demo.http.api.LogListApi;
import com.hjq.demo.ui.adapter.TabAdapter;
import com.hjq.demo.ui.fragment.MineFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The mine tab, the history and favourites screen and the feedback screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineAreaTest {

    @ClassRule
    public static final Backend server = new Backend();
    private String token;

    @Before
    public void ownUser() {
        // nanoTime makes each token unique, so logs and favourites posted by other tests never
        // show up in this user's lists; the exact list counts depend on that.
        token = "test" + System.nanoTime();
        MMKV.defaultMMKV().encode("token", token);
    }

    /** What a player screen sends: a watch (video/addlog) or a 追剧 (video/log type favorite). */
    private void post(String path, String... form) throws Exception {
        assertEquals(1, server.post(token, path, form).get("code").getAsInt());
    }

    private static void click(AdapterView<?> list, int position) {
        // The row view is built by the adapter and passed along with the position as id, so item
        // listeners see the same view a real tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String title(AdapterView<?> list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    private HistoryActivity history(int tab) {
        // The "tab" extra picks which HistoryActivity tab opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("tab", tab);
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    @Test
    public void wechatLoginStoresTheUserAndShowsTheNewUserRedPacket() throws Exception {
        MMKV.defaultMMKV().encode("token", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragmentClass", MineFragment.class);
        Activity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TextView nickname = home.findViewById(R.id.tv_nickname);
        TextView money = home.findViewById(R.id.tv_money);
        // Before login the guest's balance starts with 0.50; the login tap should then store a
        // token, a user id and isLogin = 1.
        waitFor(() -> money.getText().toString().startsWith("0.50"));

        home.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotEquals("", MMKV.defaultMMKV().decodeString("token", ""));
        assertTrue(MMKV.defaultMMKV().getInt("nymaite_userid", 0) > 0);
        assertEquals(1, SettingsStore.get(home, "isLogin", 0));
        waitFor(() -> nickname.getText().toString().startsWith("微信用户"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_login).getVisibility());

        Dialog packet = ShadowDialog.getLatestDialog();
        assertShownWhole(packet, R.id.tv_open);
        // The new-user red packet shows 0.88 and a user number of 1. Opening it replaces it with a
        // cash dialog showing "0.88元".
        assertEquals("0.88", ((TextView) packet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("1", ((TextView) packet.findViewById(R.id.tv_user_num)).getText().toString());
        packet.findViewById(R.id.tv_open).performClick();
        ShadowLooper.idleMainLooper();
        Dialog cash = ShadowDialog.getLatestDialog();
        assertNotEquals(packet, cash);
        assertFalse(packet.isShowing());
        assertEquals("0.88元", ((TextView) cash.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void theMineTabShowsGoldEarnedOnAnotherTabWhenShownAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragmentClass", MineFragment.class);
        Activity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TextView score = home.findViewById(R.id.tv_score);
        // The gold label is the backend score followed by a newline and 金币. Tab 2 holds the
        // sign-in that raises the score, and returning to tab 3 must show the new value.
        waitFor(() -> score.getText().toString().equals(server.state().score(token) + "\n金币"));
        RecyclerView tabs = home.findViewById(R.id.rv_home_navigation);
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        long before = server.state().score(token);
        home.findViewById(R.id.tv_welfare_signin).performClick();
        waitFor(() -> server.state().score(token) > before);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> score.getText().toString().equals(server.state().score(token) + "\n金币"));
    }

    @Test
    public void historyListsLoggedWatchesAndDeleteRemovesThem() throws Exception {
        // Watches of drama 1, episode 3, then drama 2, episode 1. The list puts the newer one
        // first, so row 0 is drama 2 and row 1 shows "3/".
        post("video/addlog", "video_id", "1", "ji", "3");
        post("video/addlog", "video_id", "2", "ji", "1");
        HistoryActivity activity = history(HistoryActivity.TAB_HISTORY);
        AdapterView<?> list = activity.findViewById(R.id.lv_history);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(server.state().dramaTitle(2), title(list, 0));
        assertEquals("3/", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_num)).getText());

        // tv_right enters edit mode, where clicking selects a row instead of opening it. Deleting
        // the selected drama 2 leaves drama 1.
        activity.findViewById(R.id.tv_right).performClick();
        click(list, 0);
        activity.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(server.state().dramaTitle(1), title(list, 0));
    }

    @Test
    public void favouritesListWhatWasFavourited() throws Exception {
        post("video/log", "type", "favorite", "video_id", "4", "ji", "1");
        HistoryActivity activity = history(HistoryActivity.TAB_COLLECT);
        AdapterView<?> grid = activity.findViewById(R.id.gv_collect);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(server.state().dramaTitle(4), title(grid, 0));
    }

    @Test
    public void editModeTogglesSelection() throws Exception {
        post("video/log", "type", "favorite", "video_id", "5", "ji", "1");
        HistoryActivity activity = history(HistoryActivity.TAB_FOLLOW);
        AdapterView<?> grid = activity.findViewById(R.id.gv_favorite);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        // The bean itself holds the selection flag, so it is read straight from the row item.
        LogListApi.Bean row = (LogListApi.Bean) grid.getAdapter().getItem(0);

        // In edit mode the delete icon shows and each click toggles selection. Deleting with
        // nothing selected gives a toast, and leaving edit mode makes a click open
        // ShortVideoActivity instead.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_dele).getVisibility());
        click(grid, 0);
        assertTrue(row.isSelected());
        click(grid, 0);
        assertFalse(row.isSelected());
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_right).performClick();
        click(grid, 0);
        assertFalse(row.isSelected());
        assertEquals(ShortVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingTheSelectedFirstTabKeepsATabSelected() {
        HistoryActivity activity = history(HistoryActivity.TAB_HISTORY);
        TabAdapter tabs = (TabAdapter) ((RecyclerView) activity.findViewById(R.id.rv_tab)).getAdapter();
        // Removing the selected first tab leaves position 0 selected instead of leaving no tab
        // selected.
        tabs.removeItem(0);
        assertEquals(0, tabs.getSelectedPosition());
    }

    @Test
    public void aFollowedDramaWithoutTagsShowsTheFallbackLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A drama with empty tags and an empty badge shows the "剧情" label before its episode
        // count.
        LogListApi.Bean row = new Gson().fromJson(
                "{\"video\":{\"name\":\"无标签\",\"total_episodes\":12,\"tags\":[],\"badge_type\":\"\"}}", LogListApi.Bean.class);
        View view = new FavoriteAdapter(activity, List.of(row)).getView(0, null, new FrameLayout(activity));
        assertEquals("剧情·全12集", ((TextView) view.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void phoneRegistrationSignsUpAndLogsIn() throws Exception {
        MMKV.defaultMMKV().encode("token", "");
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Appending the first 8 digits of nanoTime to "139" gives an 11-digit number that differs
        // between runs.
        String phone = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        EditText code = activity.findViewById(R.id.et_code);
        // The code field is filled once the get-code request answers, so the wait is for six
        // characters.
        waitFor(() -> code.getText().length() == 6);
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        activity.findViewById(R.id.tv_register).performClick();
        waitFor(activity::isFinishing);
        assertEquals(1, SettingsStore.get(activity, "isLogin", 0));
        assertNotEquals("", MMKV.defaultMMKV().decodeString("token", ""));
    }

    @Test
    public void searchFindsADramaByTitle() throws Exception {
        HistoryActivity activity = history(HistoryActivity.TAB_HISTORY);
        String title = server.state().dramaTitle(3);
        ((EditText) activity.findViewById(R.id.et_search)).setText(title.substring(0, 2));
        activity.findViewById(R.id.tv_search).performClick();
        AdapterView<?> found = activity.findViewById(R.id.lv_search);
        waitFor(() -> found.getVisibility() == View.VISIBLE);
        assertEquals(title, title(found, 0));
        click(found, 0);
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("videoid", 0));
    }

    private FeedbackActivity feedbackWith(String... paths) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AdapterView<?> grid = activity.findViewById(R.id.gv_images);
        // The last tile is the add tile; clicking it starts ImageSelectActivity for a result, and
        // the returned "paths" list fills the grid.
        click(grid, grid.getAdapter().getCount() - 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(paths))));
        return activity;
    }

    @Test
    public void feedbackPostsItsFieldsAndImages() throws Exception {
        FeedbackActivity activity = feedbackWith("content://media/external/images/media/7",
                "content://media/external/images/media/8");
        ((EditText) activity.findViewById(R.id.et_content)).setText("第3集没有声音");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800001111");
        // Feedback received by the backend is shared by the whole class, so the count is taken
        // first and the new entry is the last one.
        int before = server.state().feedback().size();
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);

        List<Map<String, Object>> all = server.state().feedback();
        assertEquals(before + 1, all.size());
        Map<String, Object> sent = all.get(all.size() - 1);
        assertEquals("第3集没有声音", sent.get("content"));
        assertEquals("13800001111", sent.get("phone"));
        // The backend records how many images came with the feedback, 2 here.
        assertEquals(2, sent.get("images"));
    }

    @Test
    public void emptyFeedbackContentIsRefused() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("   ");
        int before = server.state().feedback().size();
        activity.findViewById(R.id.tv_submit).performClick();
        // The sleep and idle give any request time to land, so the unchanged feedback count also
        // proves nothing was sent.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.state().feedback().size());
    }

    @Test
    public void theAddTileAddsAndTheCloseIconRemoves() {
        FeedbackActivity activity = feedbackWith("a.png", "b.png");
        AdapterView<?> grid = activity.findViewById(R.id.gv_images);
        // The add tile is the "-1" item, always last and without a close icon; closing a.png
        // leaves b.png and the add tile.
        assertEquals(Arrays.asList("a.png", "b.png", "-1"), adapterItems(grid));
        assertEquals(View.GONE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.iv_guanbi).getVisibility());

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_guanbi).performClick();
        assertEquals(Arrays.asList("b.png", "-1"), adapterItems(grid));

        // Nine files fill the grid: the add tile goes, and comes back once one is removed.
        click(grid, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // max is the room left: 9 slots minus the one image already there gives 8.
        assertEquals(8, pick.getIntExtra("max", 0));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths",
                new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"))));
        assertEquals(9, grid.getAdapter().getCount());
        assertFalse(adapterItems(grid).contains("-1"));
        // With nine images the add tile is gone; closing the ninth brings "-1" back at index 8.
        grid.getAdapter().getView(8, null, grid).findViewById(R.id.iv_guanbi).performClick();
        assertEquals("-1", adapterItems(grid).get(8));
    }

    private static List<Object> adapterItems(AdapterView<?> grid) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            items.add(grid.getAdapter().getItem(i));
        }
        return items;
    }
}
