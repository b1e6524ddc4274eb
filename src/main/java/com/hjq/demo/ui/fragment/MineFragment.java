/*
 * Runs the Mine tab: the account header, the wallet figures, the recently watched strip and
 * buttons leading to other screens. refresh runs on every resume and whenever the tab is shown
 * again. It reads the login flag locally and asks the server for the app config, the user figures
 * and the ten latest watch-log rows. The config answer also stores the WeChat app id that wxLogin
 * needs, so a login tapped before that answer arrives reloads instead. A successful login goes
 * through the static saveLogin, refreshes the screen and may show the new-user red packet;
 * saveLogin, isLogin and showKefu are static so other screens can reuse them.
 */
package com.hjq.demo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.KefuDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.NewUserCashDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.NewUserDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.SettingsStore;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.hjq.demo.R;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.LogListApi;
import com.hjq.demo.http.api.LoginApi;
import com.hjq.demo.http.api.WxloginApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.activity.DistributionActivity;
import com.hjq.demo.ui.activity.FeedbackActivity;
import com.hjq.demo.ui.activity.HistoryActivity;
import com.hjq.demo.ui.activity.RegisterActivity;
import com.hjq.demo.ui.activity.SplashTestActivity;
import com.hjq.demo.ui.activity.VipActivity;
import com.hjq.demo.ui.activity.WalletLogActivity;
import com.hjq.demo.ui.adapter.SeeLogAdapter;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import stub.wechat.WxSignIn;

/**
 * Mine tab: account, recently watched and the entries to the other screens.
 */
public final class MineFragment extends Fragment implements View.OnClickListener {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView userIdView;
    private TextView moneyView;
    private TextView scoreView;
    private View loginLayout;
    private View seeEmptyView;
    private final List<LogListApi.Bean> seeLogs = new ArrayList<>();
    private SeeLogAdapter seeLogAdapter;
    /**
     * Set from the config answer in refresh; it stays empty until that answer arrives, and wxLogin
     * waits for it.
     */
    private String wxAppId;

    /**
     * Stores what the app reads of a logged-in user: the token (request header), user id and login
     * flag; then caches the welfare tasks under the new user's key, as the splash does.
     */
    public static void saveLogin(Context context, WxloginApi.Bean bean) {
        // The token and user id go to the default MMKV store and the login flag to SettingsStore;
        // isLogin reads only the flag.
        MMKV.defaultMMKV().encode("token", bean.getToken());
        MMKV.defaultMMKV().encode("nymaite_userid", bean.getUserId());
        SettingsStore.put(context, "isLogin", 1);
        // The welfare fetch gets an ApplicationLifecycle because this static method has no screen
        // to bind the request to.
        SplashTestActivity.fetchWelfareData(new ApplicationLifecycle());
    }

    public static boolean isLogin(Context context) {
        // Login stores the flag as 1; a missing value reads as the default 0, so a fresh install
        // counts as logged out.
        return (Integer) SettingsStore.get(context, "isLogin", 0) == 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        avatarView = view.findViewById(R.id.iv_avatar);
        nicknameView = view.findViewById(R.id.tv_nickname);
        userIdView = view.findViewById(R.id.tv_user_id);
        moneyView = view.findViewById(R.id.tv_money);
        scoreView = view.findViewById(R.id.tv_score);
        loginLayout = view.findViewById(R.id.ll_login);
        seeEmptyView = view.findViewById(R.id.tv_see_empty);

        RecyclerView seeLogView = view.findViewById(R.id.rv_see_log);
        seeLogView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        seeLogAdapter = new SeeLogAdapter(getContext(), seeLogs);
        // A tapped watch-log row opens at its own episode through HomeFragment's log-row overload.
        seeLogAdapter.setOnItemClickListener((recyclerView, itemView, position) -> HomeFragment.openDrama(requireContext(), seeLogs.get(position)));
        seeLogView.setAdapter(seeLogAdapter);

        // Every listed button goes to this fragment's onClick, which tells them apart by id.
        for (int id : new int[]{R.id.tv_login, R.id.tv_phone_login, R.id.tv_see_all, R.id.tv_history, R.id.tv_favorite,
                R.id.tv_vip, R.id.tv_wallet, R.id.tv_distribution, R.id.tv_kefu, R.id.tv_feedback}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Home switches tabs by hide and show: shown again, the figures are reloaded. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** The customer-service dialog with the kefu image of the app config (mine and welfare tabs). */
    public static void showKefu(Fragment fragment) {
        EasyHttp.post(fragment).api(new AppInitApi()).request(new HttpCallback<HttpData<AppInitApi.Bean>>(fragment) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> data) {
                // The kefu field is read on each call, so a changed config is seen without a
                // restart.
                String url = data.getData().getSystem().getKefu();
                if (TextUtils.isEmpty(url)) {
                    // An empty kefu entry gives a toast instead of an empty dialog.
                    Toast.makeText(fragment.getContext(), "暂无客服信息", Toast.LENGTH_SHORT).show();
                } else {
                    new KefuDialog.Builder<>(fragment.requireContext(), url).show();
                }
            }
        });
    }

    /** Shows the account and reloads the user info and the recently watched dramas. */
    private void refresh() {
        // The local flag drives the header at once, before any answer arrives.
        boolean login = isLogin(requireContext());
        loginLayout.setVisibility(login ? View.GONE : View.VISIBLE);
        userIdView.setText(login ? "ID: " + AppUtils.getUserKey() : "登录后同步观看记录");
        EasyHttp.post(this).api(new AppInitApi()).request(new HttpCallback<HttpData<AppInitApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<AppInitApi.Bean> data) {
                AppInitApi.Bean init = data.getData();
                wxAppId = init.getApp().getAppId();
                AppInitApi.Bean.UserDTO user = init.getUser();
                // The flag is checked again when the answer arrives; while logged out, the
                // server's nickname is replaced by a not-logged-in label.
                nicknameView.setText(isLogin(requireContext()) ? user.getNickname() : "未登录");
                // Money and score each sit above their label, on two lines of one view.
                moneyView.setText(user.getMoney() + "\n余额(元)");
                scoreView.setText(user.getScore() + "\n金币");
                Glide.with(MineFragment.this).load(user.getAvatar()).circleCrop().into(avatarView);
            }
        });
        // At most ten watch-log rows fill the strip; a null list leaves it empty and shows the
        // hint.
        EasyHttp.post(this).api(new LogListApi().setType("log").setPage(1).setPagesize(10))
                .request(new HttpCallback<HttpData<List<LogListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LogListApi.Bean>> data) {
                        seeLogs.clear();
                        if (data.getData() != null) {
                            seeLogs.addAll(data.getData());
                        }
                        seeLogAdapter.notifyDataSetChanged();
                        seeEmptyView.setVisibility(seeLogs.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * WeChat sign-in through the open SDK. WeChat can't answer on this machine, so the sign-in
     * stand-in gives the auth result, which WxloginApi turns into the app's user.
     */
    private void wxLogin() {
        // Without the app id the SDK can't be set up, so the tap reloads the config instead and
        // asks the user to try again.
        if (TextUtils.isEmpty(wxAppId)) {
            Toast.makeText(getContext(), "正在加载配置，请稍后重试", Toast.LENGTH_SHORT).show();
            refresh();
            return;
        }
        // The true flag asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), wxAppId, true);
        api.registerApp(wxAppId);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile, and the state tag marks the request as
        // coming from this tab.
        req.scope = "snsapi_userinfo";
        req.state = "mine_login";
        // The authorisation result supplies the openid, unionid, token, expiry and nickname sent
        // to the server.
        WxSignIn.Auth auth = WxSignIn.authorize(requireContext(), wxAppId, req);
        String channel = AppUtils.getChannel(requireContext());
        // The channel number is the channel name's trailing digits: e.g. "store12" matches and
        // becomes 12, while a null name or one that doesn't end in digits gives 0.
        WxloginApi login = new WxloginApi()
                .setOpenid(auth.openid)
                .setUnionid(auth.unionid)
                .setAccessToken(auth.accessToken)
                .setExpiresIn(auth.expiresIn)
                .setNickname(auth.nickname)
                .setEvent("login")
                .setChannel(channel != null && channel.matches(".*?\\d+") ? Integer.parseInt(channel.replaceAll("^.*?(\\d+)$", "$1")) : 0);
        EasyHttp.post(this).api(login).request(new HttpCallback<HttpData<WxloginApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<WxloginApi.Bean> data) {
                WxloginApi.Bean bean = data.getData();
                // saveLogin runs first, so the refresh below already sees the login flag.
                saveLogin(requireContext(), bean);
                Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                refresh();
                LoginApi.Bean.HbDataDTO hb = bean.getHbData();
                // The red packet shows only when newUserStatus is 1.
                if (hb != null && hb.getNewUserStatus() == 1) {
                    showRedPacket(hb.getNewUserHb(), hb.getNewUserNums());
                }
            }
        });
    }

    /** The new user's red packet: opening it shows the cash it paid in. */
    private void showRedPacket(String money, int num) {
        // Only the red packet shows at first; opening it closes it and shows the cash dialog with
        // the same amount.
        NewUserDialog.Builder<?> packet = new NewUserDialog.Builder<>(requireContext(), money, num);
        packet.setOnOpenListener(() -> {
            packet.dismiss();
            new NewUserCashDialog.Builder<>(requireContext(), money).show();
        });
        packet.show();
    }

    private void open(Class<?> screen) {
        // Opens the screen with no extras, which is why the wallet starts on cash.
        startActivity(new Intent(getContext(), screen));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login) {
            wxLogin();
        } else if (id == R.id.tv_phone_login) {
            open(RegisterActivity.class);
        } else if (id == R.id.tv_see_all || id == R.id.tv_history) {
            HistoryActivity.start(getContext(), HistoryActivity.TAB_HISTORY);
        } else if (id == R.id.tv_favorite) {
            HistoryActivity.start(getContext(), HistoryActivity.TAB_FOLLOW);
        } else if (id == R.id.tv_vip) {
            open(VipActivity.class);
        } else if (id == R.id.tv_wallet) {
            open(WalletLogActivity.class);
        } else if (id == R.id.tv_distribution) {
            open(DistributionActivity.class);
        } else if (id == R.id.tv_feedback) {
            open(FeedbackActivity.class);
        } else if (id == R.id.tv_kefu) {
            showKefu(this);
        }
    }
}
