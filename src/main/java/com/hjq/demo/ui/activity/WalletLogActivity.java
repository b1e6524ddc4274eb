/*
 * Shows the balance and the paged log of one wallet, cash or gold, and switches between the two by
 * tabs. initData picks the starting wallet from the extra, binds the list to the shared items list
 * and draws the tab. After that, onResume and every tab switch call load(1), and reaching the
 * bottom of the list calls load for the next page. load posts LogApi; its answer replaces or
 * extends items and sets page, lastPage and the balance text. The loading flag and the captured
 * wallet type keep overlapping requests from adding a page twice or mixing the two wallets.
 */
package com.hjq.demo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.LogApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.adapter.LogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet log: cash or gold entries; leads to the withdrawal.
 */
public final class WalletLogActivity extends AppActivity {

    /** Extra: which wallet to show first, {@link #TYPE_MONEY} or {@link #TYPE_SCORE}. */
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MONEY = "money";
    public static final String TYPE_SCORE = "score";
    /**
     * Rows asked for per request; the current and last page that the server reports, not this
     * size, decide when paging stops.
     */
    private static final int PAGE_SIZE = 20;

    private View backView;
    private TextView balanceView;
    private TextView withdrawalView;
    private TextView cashTab;
    private TextView goldTab;
    private RecyclerView logList;
    private TextView emptyView;
    private LogAdapter logAdapter;
    /**
     * The adapter is built on this very list, so the list is always changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private final List<LogApi.Bean.WalletLogsDTO.DataDTO> items = new ArrayList<>();
    /**
     * Cash unless the extra says score; a missing or other extra, as from the Mine tab's wallet
     * entry, shows cash.
     */
    private String type = TYPE_MONEY;
    /**
     * The last page the server reported for the current wallet; with lastPage it decides whether
     * scrolling may load more, e.g. page 2 of lastPage 3 allows page 3.
     */
    private int page;
    private int lastPage;
    /**
     * True while a request is in flight; it only blocks next-page loads, so a page-1 reload always
     * goes out.
     */
    private boolean loading;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, WalletLogActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting from a non-Activity context such as the application needs a new task, which
        // Android requires for startActivity from such a context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_log_activity;
    }

    @Override
    protected void initView() {
        backView = findViewById(R.id.iv_back);
        balanceView = findViewById(R.id.tv_balance);
        withdrawalView = findViewById(R.id.tv_withdrawal);
        cashTab = findViewById(R.id.tv_tab_cash);
        goldTab = findViewById(R.id.tv_tab_gold);
        logList = findViewById(R.id.rv_log);
        emptyView = findViewById(R.id.tv_empty);
        // All four views go to onClick below, which tells them apart by identity.
        setOnClickListener(backView, withdrawalView, cashTab, goldTab);
    }

    @Override
    protected void initData() {
        if (TYPE_SCORE.equals(getIntent().getStringExtra(EXTRA_TYPE))) {
            type = TYPE_SCORE;
        }
        logAdapter = new LogAdapter(this, items);
        logList.setLayoutManager(new LinearLayoutManager(this));
        logList.setAdapter(logAdapter);
        logList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the bottom is reached; page < lastPage stops at the end, and load drops
                // the call while another request runs.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && page < lastPage) {
                    load(page + 1);
                }
            }
        });
        // showTab uses logAdapter, so it has to come after the adapter is built.
        showTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a withdrawal the balance and the entries have changed.
        load(1);
    }

    @Override
    public void onClick(View view) {
        if (view == backView) {
            finish();
        } else if (view == withdrawalView) {
            startActivity(WithdrawalActivity.class);
        } else if (view == cashTab || view == goldTab) {
            String chosen = view == cashTab ? TYPE_MONEY : TYPE_SCORE;
            // Tapping the tab already shown does nothing, so the list is not emptied and reloaded
            // for no change.
            if (!chosen.equals(type)) {
                type = chosen;
                showTab();
                load(1);
            }
        }
    }

    /** Tab colours and the adapter mode: cash amounts carry the "元" unit. */
    private void showTab() {
        boolean cash = TYPE_MONEY.equals(type);
        cashTab.setTextColor(ContextCompat.getColor(this, cash ? R.color.money_orange : R.color.money_grey));
        goldTab.setTextColor(ContextCompat.getColor(this, cash ? R.color.money_grey : R.color.money_orange));
        withdrawalView.setVisibility(cash ? View.VISIBLE : View.GONE);
        // The numbers are LogAdapter's modes: 2 for cash, 1 for gold.
        logAdapter.setDisplayMode(cash ? 2 : 1);
        // The other wallet's rows are cleared at once, before the first page of this wallet
        // arrives.
        items.clear();
        logAdapter.notifyDataSetChanged();
    }

    private void load(int pageToLoad) {
        // A next page waits for the running request, so two scroll events can't fetch the same
        // page twice; page 1 (resume, tab switch) always goes ahead.
        if (loading && pageToLoad > 1) {
            return;
        }
        loading = true;
        // The wallet is captured now so the answer can be checked against the wallet shown when it
        // arrives.
        String requested = type;
        EasyHttp.post(this).api(new LogApi().setType(requested).setPage(pageToLoad).setPagesize(PAGE_SIZE))
                .request(new HttpCallback<HttpData<LogApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LogApi.Bean> result) {
                        loading = false;
                        // An answer for a wallet the user has left is dropped, e.g. a cash page
                        // arriving after the gold tab was tapped; loading was already reset above.
                        if (!requested.equals(type)) {
                            return;
                        }
                        LogApi.Bean bean = result.getData();
                        // The balance shows the wallet that was asked for: money followed by the
                        // yuan string, or score followed by the gold string.
                        balanceView.setText(TYPE_MONEY.equals(type)
                                ? bean.getMoney() + getString(R.string.money_yuan)
                                : bean.getScore() + getString(R.string.money_tab_gold));
                        LogApi.Bean.WalletLogsDTO logs = bean.getWalletLogs();
                        // Page 1 replaces the list and later pages append to it, so the reload on
                        // resume doesn't double the rows.
                        if (pageToLoad == 1) {
                            items.clear();
                        }
                        items.addAll(logs.getData());
                        // Taken from the answer rather than pageToLoad, so paging follows what the
                        // server says it returned.
                        page = logs.getCurrentPage();
                        lastPage = logs.getLastPage();
                        logAdapter.notifyDataSetChanged();
                        // The empty hint depends on the whole list, not on the page just received.
                        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Reset before the default handling so the next scroll can ask for the
                        // failed page again.
                        loading = false;
                        super.onFail(e);
                    }
                });
    }
}
