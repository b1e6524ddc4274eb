/*
 * Lists the rows of one media store collection, newest modified first, and lets the user check up
 * to a limit of them before returning their content URIs. A subclass passes the permission,
 * collection and columns to the constructor, builds an item from each cursor row, and supplies an
 * adapter that reads the shared selected list to draw check marks. load() fills the adapter that
 * initView creates, so initView has to have run first. The done button's count label is rewritten
 * after every change to the selection.
 */
package com.hjq.demo.ui.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.app.AppAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks items of one media store collection (newest first, once the permission to read it is
 * given): a tap checks or unchecks one, up to the extra "max"; done sends the chosen ones back as
 * content URIs in the extra "paths".
 */
abstract class MediaSelectActivity<T> extends AppActivity {

    /**
     * Intent extra holding the selection limit; when it is absent, FeedbackActivity.MAX is used.
     */
    public static final String EXTRA_MAX = "max";
    /**
     * Result extra: an ArrayList<String> of content URIs, in the order the items were checked.
     */
    public static final String EXTRA_PATHS = "paths";

    /**
     * Checked items in tap order. It is package-private so the subclass adapter can show check
     * state. contains/remove use equals, so items need value equality; VideoItem compares by path.
     */
    final ArrayList<T> selected = new ArrayList<>();
    private final String title;
    private final String permission;
    private final String noPermission;
    private final String unit;
    private final Uri collection;
    /**
     * Must begin with the _ID column, because load reads index 0 as the row id to build each URI.
     */
    private final String[] columns;
    private AppAdapter<T> adapter;
    private TextView doneView;
    private int max;

    /** {@code unit} counts the items in the "at most" toast; {@code columns} start with the id. */
    MediaSelectActivity(String title, String permission, String noPermission, String unit, Uri collection,
                        String... columns) {
        this.title = title;
        this.permission = permission;
        this.noPermission = noPermission;
        this.unit = unit;
        this.collection = collection;
        this.columns = columns;
    }

    /** The adapter showing the items, checked when in {@link #selected}. */
    abstract AppAdapter<T> createAdapter();

    /** The item of the cursor's row, found at {@code uri}. */
    abstract T item(String uri, Cursor cursor);

    /**
     * The string that goes into EXTRA_PATHS for an item.
     */
    abstract String path(T item);

    @Override
    protected int getLayoutId() {
        return R.layout.media_select_activity;
    }

    @Override
    protected void initView() {
        setMineTitle(title);
        doneView = findViewById(R.id.tv_right);
        max = getIntent().getIntExtra(EXTRA_MAX, FeedbackActivity.MAX);
        adapter = createAdapter();
        // A tap toggles the item at that adapter position.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> toggle(position));
        ((RecyclerView) findViewById(R.id.rv_media_select)).setAdapter(adapter);
        setOnClickListener(doneView);
        // Sets the initial label with a count of 0.
        updateDone();
    }

    @Override
    protected void initData() {
        // The query needs read access. The result handler reads only the first grant result and
        // ignores the request code.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            toast(noPermission);
            showEmpty(true);
        }
    }

    private void load() {
        List<T> items = new ArrayList<>();
        // Try-with-resources closes the cursor. A null cursor skips the loop, which leaves an
        // empty list and shows the empty label.
        try (Cursor cursor = getContentResolver().query(collection, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(item(ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(), cursor));
            }
        }
        adapter.setData(items);
        showEmpty(items.isEmpty());
    }

    private void showEmpty(boolean empty) {
        findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking is always allowed, but checking is refused at the limit. With max 3 and three
     * items checked, a fourth tap only shows a toast, and the row is not redrawn.
     */
    private void toggle(int position) {
        T item = adapter.getItem(position);
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= max) {
            toast("最多选择" + max + unit);
            return;
        } else {
            selected.add(item);
        }
        // Only the tapped row is rebound, which keeps the list from flashing.
        adapter.notifyItemChanged(position);
        updateDone();
    }

    private void updateDone() {
        // For example, with 2 of 9 chosen the label reads 完成(2/9).
        doneView.setText("完成(" + selected.size() + "/" + max + ")");
    }

    @Override
    public void onClick(View view) {
        // An empty selection still returns RESULT_OK with an empty list.
        if (view == doneView) {
            ArrayList<String> paths = new ArrayList<>();
            for (T item : selected) {
                paths.add(path(item));
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, paths));
            finish();
        }
    }
}
