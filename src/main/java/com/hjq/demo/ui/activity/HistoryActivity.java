/*
 * Shows one of three server-backed lists chosen from a tab bar: watch history in a ListView,
 * followed dramas in a grid and favourites in another grid. A title-search list overlays them.
 * showTab records the tab, leaves edit mode, swaps view visibility and calls load, whose callbacks
 * refill the matching list and show the empty text. Edit mode covers only the history and follow
 * tabs. History rows are marked through the ListView's multiple-choice state and follow items
 * through each bean's selected flag, and selectAll and delete read whichever one matches the
 * current tab.
 */
package com.hjq.demo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.BrowseHistoryAdapter;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.FavoriteAdapter;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.FavoriteListAdapter;
import com.bytedance.sdk.commonsdk.biz.proguard.video2.VideoIndexAdapter;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.DelLogApi;
import com.hjq.demo.http.api.FavoriteListApi;
import com.hjq.demo.http.api.LogListApi;
import com.hjq.demo.http.api.VideoIndexApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.adapter.TabAdapter;
import com.hjq.demo.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * History and favourites: watch history, the 追剧 grid (both editable: select and delete),
 * favourites, and a search by title.
 */
public final class HistoryActivity extends AppActivity {

    /**
     * Tab positions follow the order of the titles given to the tab adapter, and callers pass one
     * of them to start.
     */
    public static final int TAB_HISTORY = 0;
    public static final int TAB_FOLLOW = 1;
    public static final int TAB_COLLECT = 2;
    private static final String EXTRA_TAB = "tab";

    /**
     * The four lists back their adapters directly, so each refill is followed by a notify on that
     * adapter.
     */
    private final List<LogListApi.Bean> history = new ArrayList<>();
    private final List<LogListApi.Bean> follows = new ArrayList<>();
    private final List<FavoriteListApi.Bean> collects = new ArrayList<>();
    private final List<VideoIndexApi.Bean> found = new ArrayList<>();
    private BrowseHistoryAdapter historyAdapter;
    private FavoriteAdapter followAdapter;
    private FavoriteListAdapter collectAdapter;
    private VideoIndexAdapter searchAdapter;

    private ListView historyView;
    private GridView followView;
    private GridView collectView;
    private ListView searchView;
    private TextView emptyView;
    private TextView editView;
    private View editBar;
    private EditText searchEdit;
    private TabAdapter tabAdapter;
    /**
     * Current tab position; load, selectAll and delete all branch on it.
     */
    private int tab;
    /**
     * True while the delete bar is shown; it changes what a tap on a history or follow item does.
     */
    private boolean editMode;

    public static void start(Context context, int tab) {
        context.startActivity(new Intent(context, HistoryActivity.class).putExtra(EXTRA_TAB, tab));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_activity;
    }

    @Override
    protected void initView() {
        setMineTitle("历史与收藏");
        editView = findViewById(R.id.tv_right);
        editBar = findViewById(R.id.ll_edit);
        emptyView = findViewById(R.id.tv_empty);
        searchEdit = findViewById(R.id.et_search);
        historyView = findViewById(R.id.lv_history);
        followView = findViewById(R.id.gv_favorite);
        collectView = findViewById(R.id.gv_collect);
        searchView = findViewById(R.id.lv_search);

        historyAdapter = new BrowseHistoryAdapter(this, history);
        historyView.setAdapter(historyAdapter);
        // In edit mode the list's own multiple choice marks the rows (activated background).
        historyView.setOnItemClickListener((parent, view, position, id) -> {
            if (!editMode) {
                // Outside edit mode a tap opens the drama. In edit mode the ListView toggles the
                // row's checked state by itself.
                HomeFragment.openDrama(this, history.get(position));
            }
        });

        followAdapter = new FavoriteAdapter(this, follows);
        // The adapter's select control and an item tap in edit mode both flip the same selected
        // flag.
        followAdapter.setItemSelectListener(this::toggleFollow);
        followView.setAdapter(followAdapter);
        followView.setOnItemClickListener((parent, view, position, id) -> {
            if (editMode) {
                toggleFollow(position);
            } else {
                HomeFragment.openDrama(this, follows.get(position));
            }
        });

        collectAdapter = new FavoriteListAdapter(this, collects);
        collectView.setAdapter(collectAdapter);
        collectView.setOnItemClickListener((parent, view, position, id) -> HomeFragment.openDrama(this, collects.get(position)));

        searchAdapter = new VideoIndexAdapter(this, found);
        searchView.setAdapter(searchAdapter);
        searchView.setOnItemClickListener((parent, view, position, id) -> HomeFragment.openDrama(this, found.get(position)));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        tabAdapter = new TabAdapter(this);
        tabAdapter.setData(new ArrayList<>(Arrays.asList("观看历史", "追剧", "收藏")));
        tabAdapter.setOnTabSelectListener((recyclerView, position) -> {
            showTab(position);
            return true;
        });
        ((RecyclerView) findViewById(R.id.rv_tab)).setAdapter(tabAdapter);

        setOnClickListener(editView, findViewById(R.id.tv_search),
                findViewById(R.id.tv_select_all), findViewById(R.id.tv_delete));
    }

    @Override
    protected void initData() {
        // A missing extra falls back to the history tab. The tab bar is updated first so its
        // highlight matches the list shown.
        int start = getIntent().getIntExtra(EXTRA_TAB, TAB_HISTORY);
        tabAdapter.setSelectedPosition(start);
        showTab(start);
    }

    private void showTab(int position) {
        tab = position;
        // Switching tabs drops any selection and hides search results, so edit state never carries
        // over from one list to another.
        setEditMode(false);
        searchView.setVisibility(View.GONE);
        historyView.setVisibility(tab == TAB_HISTORY ? View.VISIBLE : View.GONE);
        followView.setVisibility(tab == TAB_FOLLOW ? View.VISIBLE : View.GONE);
        collectView.setVisibility(tab == TAB_COLLECT ? View.VISIBLE : View.GONE);
        // Favourites cannot be edited, so the edit toggle is hidden on that tab.
        editView.setVisibility(tab == TAB_COLLECT ? View.GONE : View.VISIBLE);
        load();
    }

    private void load() {
        if (tab == TAB_COLLECT) {
            // Only the first page of up to 100 favourites is loaded.
            EasyHttp.post(this).api(new FavoriteListApi().setPage(1).setPagesize(100))
                    .request(new HttpCallback<HttpData<List<FavoriteListApi.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<FavoriteListApi.Bean>> data) {
                            collects.clear();
                            collects.addAll(data.getData());
                            collectAdapter.notifyDataSetChanged();
                            showEmpty(collects.isEmpty());
                        }
                    });
            return;
        }
        // History and follow share LogListApi; the type string chooses which log the server
        // returns.
        boolean follow = tab == TAB_FOLLOW;
        EasyHttp.post(this).api(new LogListApi().setType(follow ? "favorite" : "log").setPage(1).setPagesize(100))
                .request(new HttpCallback<HttpData<List<LogListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LogListApi.Bean>> data) {
                        // follow was fixed when the request went out, so a late reply fills the
                        // list of the tab that asked for it.
                        List<LogListApi.Bean> rows = follow ? follows : history;
                        rows.clear();
                        rows.addAll(data.getData());
                        // Old checked positions would point at different rows after the refill, so
                        // they are cleared.
                        historyView.clearChoices();
                        historyAdapter.notifyDataSetChanged();
                        followAdapter.notifyDataSetChanged();
                        if (rows.isEmpty()) {
                            // Leaving edit mode on an empty list hides a delete bar that has
                            // nothing to act on.
                            setEditMode(false);
                        }
                        showEmpty(rows.isEmpty());
                    }
                });
    }

    private void showEmpty(boolean empty) {
        // The text is set each time because search replaces it with its own message.
        emptyView.setText("暂无内容");
        // While search results are visible they take the space, so the empty text stays hidden.
        emptyView.setVisibility(empty && searchView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        editView.setText(edit ? "完成" : "编辑");
        editBar.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Every mode change clears the selections on both lists, so entering edit mode always
        // starts with nothing chosen.
        for (LogListApi.Bean bean : follows) {
            bean.setSelected(false);
        }
        followAdapter.setEditMode(edit);
        historyView.clearChoices();
        // Outside edit mode the ListView keeps no checked rows at all.
        historyView.setChoiceMode(edit ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_NONE);
        historyAdapter.notifyDataSetChanged();
    }

    private void toggleFollow(int position) {
        LogListApi.Bean bean = follows.get(position);
        bean.setSelected(!bean.isSelected());
        followAdapter.notifyDataSetChanged();
    }

    private void selectAll() {
        if (tab == TAB_FOLLOW) {
            for (LogListApi.Bean bean : follows) {
                bean.setSelected(true);
            }
            followAdapter.notifyDataSetChanged();
        } else {
            // Checks every history row; the ListView shows this through the activated background.
            for (int i = 0; i < history.size(); i++) {
                historyView.setItemChecked(i, true);
            }
        }
    }

    /** Deletes the chosen rows of the current tab through DelLogApi, then reloads it. */
    private void delete() {
        List<String> ids = new ArrayList<>();
        if (tab == TAB_FOLLOW) {
            for (LogListApi.Bean bean : follows) {
                if (bean.isSelected()) {
                    ids.add(String.valueOf(bean.getId()));
                }
            }
        } else {
            // This is null when the ListView is in no-choice mode. The loop guard then adds
            // nothing, and the toast below is shown.
            SparseBooleanArray checked = historyView.getCheckedItemPositions();
            for (int i = 0; checked != null && i < history.size(); i++) {
                if (checked.get(i)) {
                    ids.add(String.valueOf(history.get(i).getId()));
                }
            }
        }
        if (ids.isEmpty()) {
            toast("请选择要删除的内容");
            return;
        }
        // Ids are sent as one comma-joined string, so rows with ids 3 and 7 send 3,7. The type
        // matches the one load used for this tab.
        DelLogApi api = new DelLogApi().setType(tab == TAB_FOLLOW ? "favorite" : "log").setIds(TextUtils.join(",", ids));
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<DelLogApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<DelLogApi.Bean> data) {
                toast("已删除" + data.getData().getDeleted() + "条");
                // Edit mode is left before reloading so the refreshed list starts with no
                // selection.
                setEditMode(false);
                load();
            }
        });
    }

    /** Finds dramas by title; an empty box goes back to the tab. */
    private void search() {
        String text = searchEdit.getText().toString().trim();
        // An empty query hides the results and reloads the current tab.
        if (text.isEmpty()) {
            searchView.setVisibility(View.GONE);
            showTab(tab);
            return;
        }
        // Edit mode is left before searching, since the selection controls do not apply to
        // results.
        setEditMode(false);
        EasyHttp.post(this).api(new VideoIndexApi().setSearch(text).setPage(1).setPagesize(50))
                .request(new HttpCallback<HttpData<List<VideoIndexApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<VideoIndexApi.Bean>> data) {
                        found.clear();
                        found.addAll(data.getData());
                        searchAdapter.notifyDataSetChanged();
                        searchView.setVisibility(View.VISIBLE);
                        // The edit toggle is hidden while results show; showTab brings it back.
                        editView.setVisibility(View.GONE);
                        emptyView.setText("没有找到相关短剧");
                        emptyView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                        if (found.isEmpty()) {
                            // When nothing is found the list is hidden and only the not-found text
                            // remains.
                            searchView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_right) {
            setEditMode(!editMode);
        } else if (id == R.id.tv_search) {
            search();
        } else if (id == R.id.tv_select_all) {
            selectAll();
        } else if (id == R.id.tv_delete) {
            delete();
        }
    }
}
