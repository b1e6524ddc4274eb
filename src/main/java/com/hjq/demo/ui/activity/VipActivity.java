/*
 * Shows VIP plans and the user's purchase records, and runs the purchase chain: a plan and payment
 * method chosen in the pay dialog, a recharge order for that plan, and then a payment request for
 * the order. The plan and record lists belong to this activity and are shared with their adapters,
 * so each answer clears and refills them before notifying. After every payment answer, whether
 * success or failure, the records reload so the new order appears. The agreement link reads the
 * rich-text id from the app config and opens the text in RichtextActivity.
 */
package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.VipPayDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.RechargeApi;
import com.hjq.demo.http.api.RichTextApi;
import com.hjq.demo.http.api.ShopPayApi;
import com.hjq.demo.http.api.VipIndexApi;
import com.hjq.demo.http.api.VipListApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.adapter.BuyVipListAdapter;
import com.hjq.demo.ui.adapter.VIpListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP centre: plans, paying and purchase records.
 */
public final class VipActivity extends AppActivity {

    private View backView;
    private TextView descView;
    private RecyclerView planList;
    private View buyButton;
    private RecyclerView recordList;
    private TextView emptyView;
    private VIpListAdapter planAdapter;
    private BuyVipListAdapter recordAdapter;
    /**
     * The same object the plan adapter holds; refilled in place by loadPlans.
     */
    private final List<VipIndexApi.Bean.ListDTO> plans = new ArrayList<>();
    /**
     * The same object the record adapter holds; refilled in place by loadRecords.
     */
    private final List<VipListApi.Bean> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity;
    }

    @Override
    protected void initView() {
        backView = findViewById(R.id.iv_back);
        descView = findViewById(R.id.tv_vip_desc);
        planList = findViewById(R.id.rv_vip);
        buyButton = findViewById(R.id.btn_buy);
        recordList = findViewById(R.id.rv_records);
        emptyView = findViewById(R.id.tv_empty);
        setOnClickListener(backView, buyButton);
    }

    @Override
    protected void initData() {
        // The adapters are created before the loads start, because the load callbacks notify them.
        planAdapter = new VIpListAdapter(this, plans);
        planAdapter.setOnItemClickListener((recyclerView, itemView, position) ->
                planAdapter.setSelectedPosition(position));
        planList.setAdapter(planAdapter);
        recordAdapter = new BuyVipListAdapter(this, records);
        recordList.setAdapter(recordAdapter);
        loadPlans();
        loadRecords();
    }

    @Override
    public void onClick(View view) {
        if (view == backView) {
            finish();
        } else if (view == buyButton && !plans.isEmpty()) {
            new VipPayDialog.Builder(this, plans)
                    .setListener(new VipPayDialog.Builder.PayListener() {
                        @Override
                        public void onAgreementClick() {
                            // The dialog reports a tap on its agreement text here.
                            openAgreement();
                        }

                        @Override
                        public void onPay(String type, int index) {
                            // index points into plans, and type is the payment method chosen in
                            // the dialog.
                            createOrder(plans.get(index), type);
                        }
                    })
                    .show();
        }
    }

    private void loadPlans() {
        EasyHttp.post(this).api(new VipIndexApi()).request(new HttpCallback<HttpData<VipIndexApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<VipIndexApi.Bean> result) {
                Object desc = result.getData().getVipDesc();
                // vipDesc is read as an Object and shown as a string, or left empty when it is
                // null.
                descView.setText(desc == null ? "" : String.valueOf(desc));
                plans.clear();
                // A null plan list leaves plans empty, and the buy button then stays inactive.
                if (result.getData().getList() != null) {
                    plans.addAll(result.getData().getList());
                }
                planAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadRecords() {
        // Only the first page of 20 records is requested; there is no further paging.
        EasyHttp.post(this).api(new VipListApi().setPage(1).setPagesize(20))
                .request(new HttpCallback<HttpData<List<VipListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<VipListApi.Bean>> result) {
                        records.clear();
                        records.addAll(result.getData());
                        recordAdapter.notifyDataSetChanged();
                        // The empty label shows only when the answer holds no records.
                        emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /** Creates the order of the plan, then asks for the prepay of the chosen method. */
    private void createOrder(VipIndexApi.Bean.ListDTO plan, String payment) {
        // Sends the plan's price as the total fee and its id as a string.
        EasyHttp.post(this).api(new RechargeApi().setTotalFee(plan.getPrice()).setVipId(String.valueOf(plan.getId())))
                .request(new HttpCallback<HttpData<RechargeApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<RechargeApi.Bean> result) {
                        prepay(result.getData().getOrderSn(), payment);
                    }
                });
    }

    private void prepay(String orderSn, String payment) {
        EasyHttp.post(this).api(new ShopPayApi().setOrderSn(orderSn).setPayment(payment))
                .request(new HttpCallback<HttpData<ShopPayApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ShopPayApi.Bean> result) {
                        // No payment service is joined: the order stays unpaid and no VIP is granted.
                        toast(getString(R.string.money_vip_unpaid));
                        // Reloads the records so the new order shows up.
                        loadRecords();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The server's refusal (e.g. the payment channel is closed) is shown as it is.
                        super.onFail(e);
                        // Reloads even after a refusal, since the order was already created.
                        loadRecords();
                    }
                });
    }

    /** The member service agreement: its rich-text id (legal_notice) comes with the app config. */
    private void openAgreement() {
        EasyHttp.post(this).api(new AppInitApi()).request(new HttpCallback<HttpData<AppInitApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> result) {
                // The id of the rich text that holds the agreement.
                int id = result.getData().getSystem().getLegalNotice();
                EasyHttp.post(VipActivity.this).api(new RichTextApi().setId(id))
                        .request(new HttpCallback<HttpData<RichTextApi.Bean>>(VipActivity.this) {
                            @Override
                            public void onSucceed(HttpData<RichTextApi.Bean> text) {
                                Intent intent = new Intent(getActivity(), RichtextActivity.class);
                                intent.putExtra("title", text.getData().getTitle());
                                intent.putExtra("content", text.getData().getContent());
                                startActivity(intent);
                            }
                        });
            }
        });
    }
}
