/*
 * Runs the launch screen: it hides the status bar, then fires three parallel requests for welfare
 * tasks, app settings and version info. The version reply decides the next step: an update dialog,
 * the privacy dialog, or a splash ad. Agreeing to privacy starts the SDKs and routes to the guide
 * or home screen. A failed or closed splash ad starts the ad and drama SDKs and opens home. The
 * "privacy" flag in SettingsStore is read at each branch point; while it is false, onCreate skips
 * SDK setup, and agreeing runs it later.
 */
package com.hjq.demo.ui.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.bf.UmengClient;
import com.bytedance.sdk.commonsdk.biz.proguard.ld.GetGoldBean;
import com.bytedance.sdk.commonsdk.biz.proguard.ld.LongBean;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeBean;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeGoldBean;
import com.bytedance.sdk.commonsdk.biz.proguard.zd.DramaSdkHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.pd.AdManagerHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.rd.ActivityStack;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppServer;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.CrashHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.RequestHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.TitleBarStyle;
import com.bytedance.sdk.commonsdk.biz.proguard.ye.RequestSetup;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ViewUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AdSdkHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.SettingsStore;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyLog;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.app.AppApplication;
import com.hjq.demo.http.api.AppInitApi;
import com.hjq.demo.http.api.RichTextApi;
import com.hjq.demo.http.api.VersionApi;
import com.hjq.demo.http.api.WelfareApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.other.MaterialHeader;
import com.hjq.demo.other.SmartBallPulseFooter;
import com.hjq.demo.txshortvideo.view.ShortVideoPlayFragment;
import com.hjq.demo.ui.dialog.PrivacyDialog;
import com.hjq.demo.ui.dialog.UpdateDialog;
import com.hjq.demo.ui.fragment.HomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shanku.miguo.mygreendao.db.TimeBeanDao;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;

import java.util.List;

import okhttp3.Call;

public final class SplashTestActivity extends AppActivity {


    private LottieAnimationView lottieView;

    private boolean isPrivacyAgreed = false;

    private boolean isFinished = false;

    private CSJSplashAd splashAd;
    private CSJSplashAd.SplashAdListener splashAdListener;

    private TTAdNative.CSJSplashAdListener splashLoadListener;

    private final int delayMillis = 10 * 1000;
    private Handler handler = new Handler();

    /**
     * 获取当前進程名
     */
    private String getCurrentProcessName(Context context) {
        // Finds this process's name by matching its own pid against the running app processes. It
        // returns null when the context is null or no entry matches.
        if (context == null) return null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningApps) {
            if (appProcess.pid == android.os.Process.myPid()) return appProcess.processName;
        }
        return null;
    }

    // 当前渠道编号

    public int channelId = 2;

    /**
     * Sends the channel number and platform "android" to the version endpoint, then picks the next
     * step. That step is the update dialog, the privacy dialog or the splash ad. All three routes
     * lead back into the same privacy-or-ad choice.
     */
    private void fetchVersionInfo() {
        // 根据渠道确定渠道编号
        String umengChannel = AppUtils.getChannel(this);
        // String constants go first in equals, so a null channel from AppUtils.getChannel simply
        // matches nothing and leaves channelId unchanged.
        if ("channel_2".equals(umengChannel)) {
            channelId = 2;
        } else if ("channel_3".equals(umengChannel)) {
            channelId = 3;
        } else if ("channel_5".equals(umengChannel)) {
            channelId = 5;
        } else if ("channel_6".equals(umengChannel)) {
            channelId = 6;
        }

        EasyHttp.post(this)
                .api(new VersionApi().setChannelId(channelId).setPlatform("android"))
                .request(new HttpCallback<HttpData<VersionApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<VersionApi.Bean> data) {
                        // 获取最新的版本号
                        int newVersionCode = data.getData().getVersionCode();
                        // 获取当前的版本号
                        int oldVersionCode = AppConfig.getVersionCode();
                        // 有新版本时显示升级弹窗
                        if (newVersionCode > oldVersionCode) {
                            showUpdateDialog(data);
                        } else {
                            // 是否已同意隐私协议
                            boolean privacyAgreed = (Boolean) SettingsStore.get(SplashTestActivity.this, "privacy", Boolean.FALSE);
                            if (!privacyAgreed) {

                                // The dialog is delayed 1.5 seconds so the splash layout is shown
                                // first; this path uses a new Handler rather than the field.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showPrivacyDialog();
                                    }
                                }, 1500);
                            } else {
                                loadSplashAd();
                            }
                        }
                    }

                    // Without the version the flow goes on as when no update is offered.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // SettingsStore returns an Object, so the value is cast to Boolean with
                        // FALSE as the default for a first run.
                        if (!(Boolean) SettingsStore.get(SplashTestActivity.this, "privacy", Boolean.FALSE)) {
                            // Unlike the success path, the privacy dialog appears here at once,
                            // with no 1500 ms delay.
                            showPrivacyDialog();
                        } else {
                            loadSplashAd();
                        }
                    }
                });
    }

    // 升级弹窗，关闭后继续隐私协议或开屏广告流程
    private void showUpdateDialog(HttpData<VersionApi.Bean> data) {
        // The server sends the force flag as an int; only 1 makes the update forced, and any other
        // value lets the user dismiss the dialog.
        int forceUpdate = data.getData().getForceUpdate();
        new UpdateDialog.Builder(getActivity())
                .setVersionName(data.getData().getVersionName())
                .setForceUpdate(forceUpdate == 1)
                .setUpdateLog(data.getData().getUpdateLog())
                .setDownloadUrl(data.getData().getDownloadUrl())
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        // The flow resumes only when the dialog is dismissed, so the privacy
                        // dialog or splash ad never overlaps the update dialog.
                        if (!(Boolean) SettingsStore.get(SplashTestActivity.this, "privacy", Boolean.FALSE)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showPrivacyDialog();
                                }
                            }, 1500);
                        } else {
                            loadSplashAd();
                        }
                    }
                }).show();
    }

    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // Extends the base bar config so the splash screen is drawn full screen with the status
        // bar hidden.
        return super.createStatusBarConfig()
                // 隐藏状态栏
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void initView() {
        // 开屏广告的容器
        splashContainer = findViewById(R.id.fl_content);
    }

    /**
     * All three requests start together and finish in any order. Routing depends only on
     * fetchVersionInfo, while the other two fill caches and fields used later.
     */
    @Override
    public void initData() {
        // 获取福利数据
        fetchWelfareData(this);
        //设备初始化状态
        fetchAppInit();
        // 版本检测方法调用
        fetchVersionInfo();
    }

    /**
     * Filled in initView; onSplashRenderSuccess adds the ad view to it, so initView must run
     * before any splash ad renders.
     */
    private FrameLayout splashContainer; // 开屏广告容器

    // 调用福利接口: caches the welfare tasks under the user key of the moment (the splash, and a login)
    public static void fetchWelfareData(LifecycleOwner owner) {
        // Static and tied to any LifecycleOwner, so other screens can refresh the cache through
        // the same code.
        EasyHttp.post(owner)
                .api(new WelfareApi())
                .request(new HttpCallback<HttpData<WelfareApi.Bean>>(owner) {


                    // Empty overrides with no super call replace whatever the base HttpCallback
                    // does when a request starts and ends, so this background request shows
                    // nothing of its own.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<WelfareApi.Bean> data) {
                        // 清空本地缓存
                        AppApplication.instance.getDaoSession().getTimeGoldBeanDao().deleteAll();
                        AppApplication.instance.getDaoSession().getGetGoldBeanDao().deleteAll();
                        AppApplication.instance.getDaoSession().getLongBeanDao().deleteAll();
                        // The reply is read without null checks, so it must contain longData with
                        // both lists and longAfterData.
                        WelfareApi.Bean.LongDataDTO longDataDTO = data.getData().getLongData();
                        List<WelfareApi.Bean.LongDataDTO.LongListDTO> tasks = longDataDTO.getLongListItems();
                        List<WelfareApi.Bean.LongDataDTO.LongLogDTO> paidTasks = longDataDTO.getLongLogItems();

                        // Rows are inserted in server order, each keyed with the same AppUtils.getUserKey()
                        // value the record query below filters on.
                        for (int i = 0; i < tasks.size(); i++) {
                            TimeGoldBean task = new TimeGoldBean();
                            task.setUserKey(AppUtils.getUserKey());
                            task.setTitle(tasks.get(i).getTitle());
                            task.setReward(tasks.get(i).getReward());
                            task.setSeconds(tasks.get(i).getSeconds());
                            task.setTaskId(tasks.get(i).getTaskId());
                            AppApplication.instance.getDaoSession().getTimeGoldBeanDao().insert(task);

                        }


                        for (int i = 0; i < paidTasks.size(); i++) {
                            GetGoldBean paidTask = new GetGoldBean();
                            paidTask.setUserKey(AppUtils.getUserKey());
                            paidTask.setNum(paidTasks.get(i).getTitle());
                            paidTask.setType(paidTasks.get(i).getSeconds());
                            paidTask.setTaskId(paidTasks.get(i).getTaskId());
                            paidTask.setTitle(paidTasks.get(i).getReward());
                            paidTask.setSeconds(paidTasks.get(i).getDuration());
                            AppApplication.instance.getDaoSession().getGetGoldBeanDao().insert(paidTask);

                        }


                        // Exactly one LongBean row is written per success, and the earlier
                        // deleteAll keeps that table at a single row.
                        WelfareApi.Bean.LongAfterDataDTO longAfterDataDTO = data.getData().getLongAfterData();
                        LongBean circularTask = new LongBean();
                        circularTask.setOn(longAfterDataDTO.getSwitch());
                        circularTask.setSeconds(longAfterDataDTO.getDuration());
                        circularTask.setReward(longAfterDataDTO.getReward());
                        circularTask.setTitle(longAfterDataDTO.getTitle());
                        AppApplication.instance.getDaoSession().getLongBeanDao().insert(circularTask);


                        // Queries TimeBean rows for the current user key; only the empty case is
                        // handled, and existing rows are left untouched.
                        List timeBeans = AppApplication.instance.getDaoSession().getTimeBeanDao().queryBuilder()
                                .where(TimeBeanDao.Properties.UserKey.eq(AppUtils.getUserKey()))
                                .list();
                        // 本地没有记录时新增一条，取最后一个元素
                        if (timeBeans == null || timeBeans.size() == 0) {
                            // A record is added only when none exists for this AppUtils.getUserKey() value
                            // and paidTasks is non-empty. With 3 paid tasks, the reward of paidTasks.get(2) is used.
                            if (paidTasks.size() > 0) {
                                TimeBean timeRecord = new TimeBean();
                                timeRecord.setUserKey(AppUtils.getUserKey());
                                timeRecord.setCount(paidTasks.get(paidTasks.size() - 1).getReward());
                                AppApplication.instance.getDaoSession().getTimeBeanDao().insert(timeRecord);
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }


                });
    }

    /**
     * Stores playerType and playerJumpStatus in MMKV and keeps playerType, userAgreementId and
     * privacyPolicyId in fields. It runs alongside the version request, so a dialog link tapped
     * before it succeeds uses id 0, the int default.
     */
    private void fetchAppInit() {
        // Runs alongside fetchVersionInfo; enterHome and the privacy dialog links read the fields
        // this request fills.
        EasyHttp.post(this)
                .api(new AppInitApi())
                .request(new HttpCallback<HttpData<AppInitApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AppInitApi.Bean> data) {
                        //获取播放器类型
                        playerType = data.getData().getApp().getPlayerType();
                        String playerJumpStatus = data.getData().getApp().getPlayerJumpStatus();
                        // Values go into the default MMKV instance, so other screens can read them
                        // under the keys "playerJumpStatus" and "playerType".
                        MMKV.defaultMMKV().encode("playerJumpStatus", playerJumpStatus);
//                        设置播放器类型
                        MMKV.defaultMMKV().encode("playerType", playerType);
//                        用户协议跟隐私协议的富文本 id
                        userAgreementId = data.getData().getSystem().getConfigG();
                        privacyPolicyId = data.getData().getSystem().getConfigM();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private int privacyPolicyId;
    private int userAgreementId;

    private String playerType;

    /**
     * 调用富文本显示页方法
     */
    private void showRichTextPage(int id) {
        // Loads the rich text with the given id and only then opens RichtextActivity. The title
        // and content travel as intent extras, and a failed request opens nothing.
        EasyHttp.post(this)
                .api(new RichTextApi().setId(id))
                .request(new HttpCallback<HttpData<RichTextApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<RichTextApi.Bean> data) {
                        Intent intent = new Intent(SplashTestActivity.this.getActivity(), RichtextActivity.class);
                        intent.putExtra("title", data.getData().getTitle());
                        intent.putExtra("content", data.getData().getContent());
                        SplashTestActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    // 启动广告 SDK 初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The SDKs start before super.onCreate only when privacy was already agreed. On a first
        // run they start later, from the dialog's onAgree.
        if ((Boolean) SettingsStore.get(AppApplication.instance, "privacy", Boolean.FALSE)) {
            initSdks(AppApplication.instance);
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * Sets up global defaults and third-party services for the whole app. The refresh header,
     * footer and initializer are static on SmartRefreshLayout, so they affect every refresh layout
     * created afterwards.
     */
    public void initSdks(Application application) {
        // 初始化标题栏
        TitleBar.setDefaultStyle(new TitleBarStyle());
        // 初始化下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(application)
                .setColorSchemeColors(ContextCompat.getColor(application, R.color.common_accent_color)));

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new SmartBallPulseFooter(application));

        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setEnableAutoLoadMore(true)
                .setEnableOverScrollDrag(false)
                .setEnableLoadMoreWhenContentNotFull(false)
        );
        // Sets the request server, the debug-only logging and the handler that EasyHttp calls made
        // after this point will use.
        RequestSetup.setServer(application, new AppServer());
        // 设置调试模式
        RequestSetup.setLogEnabled(AppConfig.isDebug());
        RequestSetup.setHandler(new RequestHandler());

        CrashHandler.register(application);
        // The Umeng channel comes from the same AppUtils.getChannel value that fetchVersionInfo
        // maps to channelId.
        UmengClient.init(application, AppConfig.getUmengKey(), AppUtils.getChannel(this));
        //bugly
        CrashReport.initCrashReport(application, AppConfig.getBuglyId(), AppConfig.isDebug());
        PushAgent.getInstance(this).onAppStart();
        // Starts the ad and drama SDKs without navigating, so routing later finds them ready or
        // already starting.
        initSdkInBackground();
    }


    /**
     * 后台初始化 SDK，不进行页面跳转
     */
    private void initSdkInBackground() {
        // The ad SDK starts only when not ready, and the drama SDK starts only after the ad SDK
        // succeeds. Failures are ignored because this path never navigates.
        if (!TTAdSdk.isSdkReady()) {
            AdSdkHelper.Starter.start("YOUR_PANGLE_APP_ID", getApplication(), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // The lambda must return a value for the starter's callback type, so it
                    // returns null after doing nothing.
                    DramaSdkHelper.Starter.start(getApplication(), success -> {
                        // 仅做后台初始化，不进行页面跳转
                        return null;
                    });
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        } else {
            // SDK 已经准备好，检查短剧SDK状态
            if (!DJXSdk.isStartSuccess()) {
                DramaSdkHelper.Starter.start(getApplication(), success -> {
                    // 仅做后台初始化，不进行页面跳转
                    return null;
                });
            }
        }

    }


    /**
     * Builds both listeners; loadSplashAd calls this right before loading so that
     * splashLoadListener is not null when passed in. splashAdListener is set here too, because
     * onSplashRenderSuccess attaches it.
     */
    private void createAdListeners() {
        // 启动页 程序化广告加载监听
        splashLoadListener = new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // 加载失败，初始化 SDK 后进入主页
                initSdkAndEnterHome();
                SplashTestActivity.this.finish();
                Log.e("启动load广告：失败 " + csjAdError.getCode(), "errMsg: " + csjAdError.getMsg());
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                EasyLog.print("启动广告：onSplashLoadSuccess ");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // 渲染失败，初始化 SDK 后进入主页
                initSdkAndEnterHome();
                SplashTestActivity.this.finish();
                Log.e("启动广告Render：失败 " + csjAdError.getCode(), "errMsg: " + csjAdError.getMsg());

                EasyLog.printStack();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                EasyLog.print("启动：onSplashRenderSuccess ");
                // The rendered ad is kept in splashAd, and the show, click and close listener is
                // attached before its view is added.
                splashAd = csjSplashAd;
                // 绑定回调
                csjSplashAd.setSplashAdListener(splashAdListener);
                // 渲染广告.
                View splashView = csjSplashAd.getSplashView();
                // A View that already has a parent cannot be added to another ViewGroup, so it is
                // detached first. The container is emptied so only this ad is shown.
                ViewUtils.removeFromParent(splashView);
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);


            }
        };


        splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                EasyLog.print("splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                EasyLog.print("splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // closeType only changes the log line; every close, whatever its type, continues
                // to home the same way.
                if (closeType == 1) {
                    EasyLog.print("开屏广告点击跳过");
                } else if (closeType == 2) {
                    EasyLog.print("开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    EasyLog.print("点击跳转");
                }

                initSdkAndEnterHome();
                SplashTestActivity.this.finish();
            }
        };
    }


    /**
     * Always opens HomeFragment, ignoring playerType, unlike enterHome.
     */
    private void goToHome() {

        HomeActivity.start(this, HomeFragment.class);
        finish();
    }

    private void jumpGuideOrHome() {
        // 没有记录，说明第一次安装app
        if (!(Boolean) SettingsStore.get(this, "isfirst", Boolean.FALSE)) {
            startActivity(GuideActivity.class);
            SettingsStore.put(this, "isfirst", Boolean.TRUE);
            finish();
        } else {
            // 有记录，进入首页
            goToHome();
        }
    }

    private void loadSplashAd() {
        // Requests a splash creative sized to the full screen in pixels, with an empty mediation
        // slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(ViewUtils.getScreenWidth(this), ViewUtils.getScreenHeight(this))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build())
                .build();

        TTAdNative ttAdNative = AdManagerHolder.get().createAdNative(this);
        createAdListeners();
        // The 6000 passed here is the load timeout in milliseconds; results arrive through
        // splashLoadListener.
        ttAdNative.loadSplashAd(adSlot, splashLoadListener, 6000);
    }

    private void showPrivacyDialog() {
        // 显示隐私弹窗
        new PrivacyDialog.Builder(this)
                .setTitle("用户协议和隐私政策说明")
                .setDisagreeText("不同意")
                .setAgreeText("同意")
                .setListener(new PrivacyDialog.OnPrivacyListener() {


                    /**
                     * 不同意隐私协议
                     */
                    @Override
                    public void onDisagree(BaseDialog dialog) {
                        // Stores the refusal, finishes every activity in ActivityStack and then
                        // runs the interface's default onDisagree.
                        savePrivacyAgreed(false);
                        ActivityStack.getInstance().finishAllActivities();
                        PrivacyDialog.OnPrivacyListener.super.onDisagree(dialog);

                    }

                    /**
                     * 同意隐私协议
                     */
                    @Override
                    public void onAgree(BaseDialog dialog) {
                        // Agreement is stored before routing, so later reads of "privacy",
                        // including the next onCreate, see true; the SDKs that onCreate skipped
                        // start now.
                        savePrivacyAgreed(true);
                        // onCreate skipped initSdks while privacy was false, so it is run here;
                        // checkAdReadyAndRoute then waits for the ad SDKs before leaving.
                        initSdks(AppApplication.instance);
                        checkAdReadyAndRoute();
                    }

                    /**
                     * 用户协议点击回调查询用户协议
                     */
                    @Override
                    public void onUserAgreementClick(BaseDialog dialog) {
                        // The user agreement uses userAgreementId and the privacy policy uses
                        // privacyPolicyId, both set by fetchAppInit.
                        showRichTextPage(userAgreementId);

                    }

                    /**
                     * 隐私政策点击回调
                     */
                    @Override
                    public void onPrivacyPolicyClick(BaseDialog dialog) {

                        // Before fetchAppInit succeeds, privacyPolicyId is still 0, so the link
                        // requests rich text id 0.
                        showRichTextPage(privacyPolicyId);

                    }

                    // 记录是否同意隐私协议
                    private void savePrivacyAgreed(boolean agreed) {
                        // Writes Boolean.TRUE or Boolean.FALSE under "privacy", the key that
                        // onCreate, fetchVersionInfo and the update dialog all read.
                        SettingsStore.put(SplashTestActivity.this, "privacy", agreed ? Boolean.TRUE : Boolean.FALSE);
                    }


                }).show();
    }


    /**
     * 初始化 SDK 后跳转到主页
     */
    private void initSdkAndEnterHome() {
        // enterHome runs after the initialisation, or at once when TTAdSdk and DJXSdk both
        // already report ready. A failed ad SDK start still enters home, without ads.
        if (!TTAdSdk.isSdkReady()) {
            // SDK 未准备好，进行初始化
            AdSdkHelper.Starter.start("YOUR_PANGLE_APP_ID", getApplication(), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    DramaSdkHelper.Starter.start(getApplication(), success -> {
                        if (success) {
                            enterHome();
                        }
                        return null;
                    });
                }

                @Override
                public void fail(int code, String msg) {
                    enterHome();
                }
            });
        } else {
            // SDK 已经准备好，直接检查短剧SDK状态
            if (!DJXSdk.isStartSuccess()) {
                DramaSdkHelper.Starter.start(getApplication(), success -> {
                    if (success) {
                        enterHome();
                    }
                    return null;
                });
            } else {
                // 所有 SDK 都已准备好，进入主页
                enterHome();
            }
        }
    }

    // 当同意隐私协议后检查 SDK 是否初始化，若已初始化则直接跳转页面，若未初始化则初始化 SDK
    private void checkAdReadyAndRoute() {
        Log.e("广告准备SDKinit:", "" + TTAdSdk.isInitSuccess());
        Log.e("广告准备Ready:", "" + TTAdSdk.isSdkReady());
        if (!TTAdSdk.isSdkReady()) {
            // SDK 未准备好，进行初始化
            AdSdkHelper.Starter.start("YOUR_PANGLE_APP_ID", getApplication(), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    DramaSdkHelper.Starter.start(getApplication(), success -> {
                        if (success) {
                            jumpGuideOrHome();
                        }
                        return null;
                    });
                }

                @Override
                public void fail(int code, String msg) {
                    jumpGuideOrHome();
                }
            });
            // Runs right after the start call, before either callback fires.
            Log.e("广告准备跳转", "SDK已经准备好了");

        } else {
            // SDK 已经准备好，直接检查短剧SDK状态
            if (!DJXSdk.isStartSuccess()) {
                DramaSdkHelper.Starter.start(getApplication(), success -> {
                    if (success) {
                        jumpGuideOrHome();
                    }
                    return null;
                });
                Log.e("短剧准备跳转", "SDK已经准备好了");

            } else {
                // 所有 SDK 都已准备好，直接跳转
                Log.e("准备跳转", "SDK已经准备好了");
                jumpGuideOrHome();
            }
        }
    }

    @Override
    @Deprecated
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The body is empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // 闪屏页屏蔽返回键
    }


    // 根据播放器类型进入首页
    public void enterHome() {
        if ("0".equals(playerType)) {
            HomeActivity.start(this, HomeFragment.class);
        } else if ("2".equals(playerType)) {

            HomeActivity.start(this, ShortVideoPlayFragment.class);
        } else {
            // 默认跳转首页
            HomeActivity.start(this, HomeFragment.class);
        }
    }

    /**
     * 非任务栈根且由桌面启动时直接结束
     */
    @Override
    public void initActivity() {
        // 如果当前 Activity 不是任务的根 Activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Both the LAUNCHER category and the MAIN action must match; any other intent that
                // reaches a non-root instance continues normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    // 直接结束当前 Activity，避免重复启动后续界面
                    finish();
                    return;
                }
            }
        }
        super.initActivity();
    }
}
