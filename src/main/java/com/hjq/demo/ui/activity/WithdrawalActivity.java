/*
 * Runs a withdrawal screen with the user's balance, a three-column grid of amount options and a
 * horizontally scrolling looped list of masked user names, all filled by one config request.
 * Tapping an option stores its position in selectedIndex and in the adapter. The withdraw button
 * only proceeds once an option is chosen. It then sends an apply request of type wechat with that
 * option's id and money; on success it shows a money dialog and reloads the config, which clears
 * the options and the choice. The rule icon or text chains two requests, app init for a rule id
 * and then rich text by that id, and opens RichtextActivity with the result.
 */
package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.MoneyDialog;
import com.gibbon.marqueerecyclerview.MarqueeRecyclerView;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.ApplyApi;
import com.hjq.demo.http.api.ApplyConfigApi;
import com.hjq.demo.http.api.ApyRuleApi;
import com.hjq.demo.http.api.RichTextApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.adapter.WithdrawalAdapter;
import com.hjq.demo.ui.adapter.WithdrawalUserAdapter;
import com.hjq.demo.ui.dialog.MenuDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class WithdrawalActivity extends AppActivity {
    private ImageView backIcon;
    private ImageView ruleIcon;
    private TextView ruleText;
    private TextView settingText;
    private TextView moneyText;
    private TextView titleText;
    private RecyclerView withdrawalList;
    private MarqueeRecyclerView userMarquee;
    private Button withdrawalButton;
    private WithdrawalAdapter withdrawalAdapter;
    private IWXAPI wxApi;
    /**
     * The adapter is built on this same list object, so it is cleared and refilled in place rather
     * than replaced; it holds only options whose status is 1.
     */
    private List<ApplyConfigApi.Bean.ListDTO> itemList = new ArrayList<>();
    /**
     * Minus one means nothing is chosen; otherwise an index into itemList, kept equal to the
     * adapter's selected position.
     */
    private int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.withdrawal_activity;
    }

    @Override
    public void initView() {
        backIcon = findViewById(R.id.iv_back);
        ruleIcon = findViewById(R.id.iv_guize);
        ruleText = findViewById(R.id.tv_guize);
        settingText = findViewById(R.id.tv_peizhi);
        moneyText = findViewById(R.id.tv_money);
        titleText = findViewById(R.id.tv_title);
        withdrawalList = findViewById(R.id.rv_withdrawal);
        userMarquee = findViewById(R.id.rv_user);
        withdrawalButton = findViewById(R.id.btn_withdrawal);

        // 设置点击监听
        setOnClickListener(backIcon, ruleIcon, ruleText, withdrawalButton, settingText);
    }

    @Override
    public void initData() {
        // 初始化微信API
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 设置网格布局管理器，列数为3
        withdrawalList.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        userMarquee.setLoop(true);
        userMarquee.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        withdrawalAdapter = new WithdrawalAdapter(getActivity(), itemList);
        withdrawalList.setAdapter(withdrawalAdapter);

        // withdrawalAdapter must already be assigned here, because the success callback calls
        // setSelectedPosition and notifyDataSetChanged on it.
        loadApplyConfig();

        withdrawalAdapter.setPlayClickListener(new WithdrawalAdapter.OnPlayClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both the adapter's highlight and selectedIndex are updated, so the highlighted
                // cell and the one the button withdraws always agree; the full refresh also
                // redraws the previously highlighted cell.
                withdrawalAdapter.setSelectedPosition(position);
                selectedIndex = position;
                withdrawalAdapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == backIcon) {
            finish();
        }else if (view == ruleIcon || view == ruleText) {
            openRuleText();
        }else if (view == withdrawalButton) {
            // selectedIndex is -1 before the first tap and again after every config reload, so an
            // amount has to be picked for each withdrawal.
            if (selectedIndex == -1) {
                toast("请选择提现金额");
                return;
            }
            // The payment type is fixed to wechat on this path.
            applyWithdrawal("wechat");
        }else if (view == settingText) {
            startActivity(AliPayConfigActivity.class);
        }
    }


    private void loadApplyConfig() {
        EasyHttp.post(this).api(new ApplyConfigApi()).request(new HttpCallback<HttpData<ApplyConfigApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<ApplyConfigApi.Bean> result) {
                // Clear first so that a reload after a withdrawal does not append duplicate
                // options, nor keep a choice that now points at another option.
                itemList.clear();
                selectedIndex = -1;
                withdrawalAdapter.setSelectedPosition(-1);
                List<ApplyConfigApi.Bean.ListDTO> list = result.getData().getList();
                for (int i = 0; i < list.size(); i++){
                    // Positions index this filtered list, not the server list: server statuses [1,
                    // 0, 1] give two cells, and the second cell at position 1 is the third server
                    // entry.
                    if (list.get(i).getStatus() == 1) {
                        itemList.add(list.get(i));
                    }
                }
                withdrawalAdapter.notifyDataSetChanged();
                // Appending an empty string makes the balance a String, so setText shows it as
                // text.
                moneyText.setText(result.getData().getUserInfo().getMoney() + "");

                List<ApplyConfigApi.Bean.SuijiDTO> users = result.getData().getSuiji();
                for (int i = 0; i < users.size(); i++){
                    String username = users.get(i).getUsername();
                    // Masks each name in place to its first character plus three asterisks, so
                    // alice becomes a***; each username needs at least one character for
                    // substring(0, 1).
                    users.get(i).setUsername(username.substring(0, 1) + "***");
                }
                // A fresh adapter is set on every load, so a reload replaces the marquee contents
                // instead of adding to them.
                userMarquee.setAdapter(new WithdrawalUserAdapter(WithdrawalActivity.this, users));
                userMarquee.start();


            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }


    /**
     * A failure at either of the two chained requests stops the chain after the default failure
     * handling, and no page opens.
     */
    private void openRuleText() {
        // 打开规则页面
        EasyHttp.post(this).api(new AppInitApi()).request(new HttpCallback<HttpData<AppInitApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> result) {
                int id = result.getData().getSystem().getWithdrawalRuleId();
                openRichText(id);
            }
            @Override
            public void onFail(Exception e){
                super.onFail(e);
            }
        });
    }

    /**
     * Fetches the rich text entry by id and passes its title and HTML content to RichtextActivity
     * under the extras keys title and content.
     */
    private void openRichText(int id) {
        EasyHttp.post(this).api(new RichTextApi().setId(id)).request(new HttpCallback<HttpData<RichTextApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<RichTextApi.Bean> result) {
                String html = result.getData().getContent();
                String title = result.getData().getTitle();
                Intent intent = new Intent(getActivity(), RichtextActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("content", html);
                startActivity(intent);
            }
            @Override
            public void onFail(Exception e){
                super.onFail(e);
            }
        });
    }



    /**
     * Requires selectedIndex to be a valid index into itemList, which onClick checks before
     * calling; the option's id and money are read from itemList at call time.
     */
    private void applyWithdrawal(String type) {

        EasyHttp.get(this).
                api(new ApplyApi().setType(type).setConfigId(itemList.get(selectedIndex).getId()).setMoney(itemList.get(selectedIndex).getMoney()))
                .request(new HttpCallback<HttpData<ApplyApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ApplyApi.Bean> result) {

                        toast("提现成功");
                        // The amount shown is read from itemList before the reload starts; the
                        // reload's success callback then clears itemList and resets selectedIndex
                        // to -1.
                        new MoneyDialog.Builder(WithdrawalActivity.this.getActivity(), itemList.get(selectedIndex).getMoney() + "").show();
                        loadApplyConfig();


                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    /**
     * Fetches the pay types the server allows, turns alipay and wechat into display labels, and
     * shows them in a menu; the chosen position is passed as payTypes.get(position) to
     * applyWithdrawal. An empty type list shows a toast instead of the menu.
     */
    private void showPayMethodMenu() {
        EasyHttp.get(this).
                api(new ApyRuleApi()).request(new HttpCallback<HttpData<ApyRuleApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ApyRuleApi.Bean> result) {

                        List<String> payTypes = result.getData().getPayTypes();
                        ArrayList<String> labels = new ArrayList<>();
                        for (int i = 0; i < payTypes.size(); i++) {
                            if ("alipay".equals(payTypes.get(i))) {
                                labels.add("支付宝");
                            }else if ("wechat".equals(payTypes.get(i))) {
                                labels.add("微信");
                            }
                        }
                        if (payTypes.size() == 0){
                            toast("暂无提现方式,请绑定微信或添加支付宝账号");
                            return;
                        }
                        new MenuDialog.Builder(WithdrawalActivity.this)
                                .setList(labels)
                                .setListener(new MenuDialog.OnListener<String>() {
                                    @Override
                                    public void onSelected(BaseDialog dialog, int position, String text) {
                                        applyWithdrawal(payTypes.get(position));

                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    private void requestWechatTransfer(String params) {

        // Opens WeChat's business view only when the installed WeChat reports an API level of at
        // least Build.OPEN_BUSINESS_VIEW_SDK_INT; otherwise the user is asked to update.
        if (wxApi.getWXAppSupportAPI() >= Build.OPEN_BUSINESS_VIEW_SDK_INT) {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            // requestMerchantTransfer selects the merchant transfer component, and params is
            // passed through unchanged as its query.
            req.businessType = "requestMerchantTransfer";
            req.query = params;

            // 请求跳转到商家组件
            wxApi.sendReq(req);
        } else {
            toast("请更新微信版本至8.0.45以上");
        }
    }
}
