/*
 * Hosts a drama detail widget from the drama SDK and lays its own per-episode overlay over it,
 * with like, favorite, share and gallery controls. Locked episodes are unlocked through rewarded
 * video ads. A watch-time countdown pays coin rewards. initData copies outerDrama, init builds the
 * widget, and DramaItemListener turns play, pause and page events into upGoldData, stopplay and
 * addLog calls. Each countdown tick adds to per-user counters in the local database. When a
 * counter reaches the current task's threshold, doLong or doAfter is called, and its success
 * handler records the payout, restarts the countdown and plays the reward animation. The listeners
 * share activity-level state: login, favorite status, click gates and the per-ad reward flags.
 */
package com.hjq.demo.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp
import com.bytedance.sdk.commonsdk.biz.proguard.ld.GetGoldBean
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeBean
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeGoldBean
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback
import com.bytedance.sdk.commonsdk.biz.proguard.pd.AdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.DramaAdListener
import com.bytedance.sdk.commonsdk.biz.proguard.util.DramaListenerWrapper
import com.bytedance.sdk.commonsdk.biz.proguard.util.DebugLog
import com.bytedance.sdk.commonsdk.biz.proguard.util.SettingsStore
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyLog
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.hjq.demo.R
import com.hjq.demo.app.AppApplication
import com.hjq.demo.app.KiAppActivity
import com.hjq.demo.http.api.AddLogApi
import com.hjq.demo.http.api.DelLogApi
import com.hjq.demo.http.api.DoafterApi
import com.hjq.demo.http.api.DolongApi
import com.hjq.demo.http.api.LikenumApi
import com.hjq.demo.http.api.SetLikeApi
import com.hjq.demo.http.api.VideoLogApi
import com.hjq.demo.http.api.WelfareApi
import com.hjq.demo.http.model.HttpData
import com.hjq.demo.ui.views.CircleCountDownView
import com.hjq.shape.view.ShapeTextView
import com.shanku.miguo.mygreendao.db.GetGoldBeanDao
import com.shanku.miguo.mygreendao.db.TimeBeanDao
import com.shanku.miguo.mygreendao.db.TimeGoldBeanDao
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import okhttp3.Call

import java.util.Locale

/**
 *    desc   : 短剧播放 Demo
 */
@Keep
class DramaDetailActivity : KiAppActivity() {

    /**
     * Static hand-off from the launching screen, set before the activity starts. initData reads
     * outerDrama once into drama. If it is null, initWidget creates no widget, and init still
     * marks itself done without attaching anything.
     */
    companion object {
        private const val TAG = "DramaDetailActivity"

        /**
         * Copied into drama in initData. Its id and index become the widget's starting drama and
         * episode.
         */
        @JvmField
        var outerDrama: DJXDrama? = null

        /**
         * Passed to the widget params through from() when the widget is built, so it must be set
         * before init runs.
         */
        @JvmField
        var enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
    }

    /**
     * Routes the SDK's per-episode callbacks into the activity. It keeps a strong reference to the
     * activity, and the activity holds this single instance lazily.
     */
    private class DramaItemListener(
        private val mActivity: DramaDetailActivity
    ) : IDJXDramaListener() {

        /**
         * Each play, for a logged-in user, rebuilds and restarts the countdown from the stored
         * counters. This resumes the count rather than starting over.
         */
        override fun onDJXVideoPlay(iMap: MutableMap<String, Any>?) {
            super.onDJXVideoPlay(iMap)
            EasyLog.print("onDJXVideo:onDJXVideoPlay")
            if(mActivity.isLogin==1){
                mActivity. upGoldData()
            }
        }

        /**
         * Pauses the countdown, so watch time is only counted while a video is playing.
         */
        override fun onDJXVideoOver(iMap: MutableMap<String, Any>?) {
            super.onDJXVideoOver(iMap)
            EasyLog.print("onDJXVideo:onDJXVideoOver")
            mActivity. stopplay()


        }

        /**
         * Builds the overlay for one episode from the SDK map keys index, desc, title, type,
         * total, cover_image, drama_id and group_id. It returns null when parent or map is null.
         * index must hold an Int, and drama_id and group_id must hold Longs, or the casts below
         * throw ClassCastException.
         */
        override fun createCustomView(parent: ViewGroup?, iMap: MutableMap<String, Any>?): View? {
            if(parent==null) return null
            if(iMap==null) return null
            Log.d(TAG, "createCustomView: map=$iMap")
            val  inflater = mActivity. getSystemService(
                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a root. It is then wrapped in a match_parent FrameLayout, which is
            // what gets returned to the SDK.
            val myView = inflater.inflate(R.layout.my_view, null)
            val frameLayout =  FrameLayout(parent.context)

            frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            //点赞
            val likeText  = myView.findViewById<TextView>(R.id.tv_dianzan);
            //收藏
            val favorText = myView.findViewById<TextView>(R.id.tv_shoucang);
            //标题
            val titleText = myView.findViewById<TextView>(R.id.tv_title);
            //选集
            val xuanjiText = myView.findViewById<TextView>(R.id.tv_xuanji);
            //点赞按钮
            val likeButton = myView.findViewById<ImageView>(R.id.iv_dianzan);
            //分享按钮
            val ivShare = myView.findViewById<LinearLayout>(R.id.ll_share);
            //图片
            val ivThumb = myView.findViewById<ImageView>(R.id.iv_thumb);
            //收藏按钮
            val favorButton = myView.findViewById<ImageView>(R.id.iv_shoucang);
            val llContainer = myView.findViewById<RelativeLayout>(R.id.rl_bottom);
            //短剧详情
            val tvNum =myView.findViewById<ExpandableTextView>(R.id.tv_num);
            //分类
            val tvCategory = myView.findViewById<ShapeTextView>(R.id.tv_category);
            // Favorite views are keyed by the episode index as a string, so onDJXPageChange can
            // find the views of the page that becomes current. A second view for the same index
            // replaces the earlier entry.
            mActivity.  textMaps.put(iMap.get("index").toString(), favorText);
            mActivity.  viewMaps.put(iMap.get("index").toString(), favorButton);

            // For index 3 and desc "abc", the content becomes "第3集 |abc".
            tvNum.setContent("第${iMap.get("index")}集 ${"|"}${iMap.get("desc")}")
            titleText.text = iMap["title"].toString()
            tvCategory.text = iMap["type"].toString()
            // For total 80, this reads "选集·全80集·立即观看".
            xuanjiText.text = "选集·全${iMap["total"]}集·立即观看"
            com.bumptech.glide.Glide.with( mActivity).load(iMap.get("cover_image").toString()).into(ivThumb)
            // These activity fields always hold the values from the most recent createCustomView
            // call. onDestroy reports them.
            mActivity.index = iMap.get("index") as Int
            mActivity.VideoId= iMap.get("drama_id")as Long
            mActivity.episodeId = iMap.get("group_id")as Long
            // Each handler receives the activity and this episode's own views, so a tap updates
            // the overlay it came from.
            llContainer.setOnClickListener { openGallery(mActivity,it) }
            likeButton.setOnClickListener { onLikeClick(mActivity,iMap,likeButton,likeText,it) }
            ivShare.setOnClickListener { openDistribution(mActivity,it) }
            favorButton.setOnClickListener { onFavorClick(mActivity,iMap,favorButton,favorText,it) }
            // Only logged-in users fetch the real counts and icon states. Everyone else sees "0"
            // with the default icons from the layout.
            if(mActivity.isLogin==1){
                mActivity.getData(iMap.get("drama_id") as Long,iMap.get("group_id") as Long,likeText,favorText,likeButton,favorButton)
            }else{
                likeText.text ="0"
                favorText.text ="0"
            }
            frameLayout.addView(myView)
            return frameLayout
        }
        /**
         * Asks the widget to show its episode gallery. Nothing happens when no widget was created.
         */
        private fun openGallery(mActivity: DramaDetailActivity, it: View) {
            mActivity. dpWidget?.openDramaGallery()
        }
        /**
         * isClickOnlike is a gate: it is cleared here and set again in setLikeOn's onEnd. Taps
         * made while a like request is pending are therefore ignored.
         */
        private fun onLikeClick(mActivity: DramaDetailActivity, map: MutableMap<String, Any>?, likeButton: ImageView?, likeText: TextView, it: View?) {
            if(mActivity.isClickOnlike){
                mActivity. isClickOnlike=false
                mActivity.setLikeOn(map?.get("index")as Int,map?.get("drama_id")as Long,map?.get("group_id")as Long,likeButton!!,likeText)
            }
        }
        /**
         * Opens the distribution screen. This handler does not use the episode data.
         */
        private fun openDistribution(mActivity: DramaDetailActivity, it: View) {
            //跳转到分销页 DistributionActivity
            mActivity.startActivity(DistributionActivity::class.java)

        }
        //收藏
        private fun onFavorClick(mActivity: DramaDetailActivity, map: MutableMap<String, Any>?, favorButton: ImageView?, favorText: TextView?,it: View?) {
            // Whether to add or delete is decided by the activity-wide isFavorite, which holds the
            // latest getData or toggle result rather than a value per episode. Adding and deleting
            // share the isClickOn gate, which is reset in each request's onEnd.
            if(mActivity.isFavorite!=1){
                if(mActivity.isClickOn){
                    mActivity. isClickOn=false
                    mActivity.setFavoriteOn(map?.get("index")as Int,map?.get("drama_id")as Long,map?.get("group_id")as Long,favorButton!!,favorText!!)
                }
            }else{
                if(mActivity.isClickOn){
                    mActivity. isClickOn=false
                    mActivity.delFavoriteOn(map?.get("index")as Int,map?.get("drama_id")as Long,map?.get("group_id")as Long,favorButton!!,favorText!!)
                }
            }

        }
        /**
         * Runs when the current page changes. iMap must not be null, or the !! throws.
         */
        override fun onDJXPageChange(iIndex: Int, iMap: MutableMap<String, Any>?) {
            super.onDJXPageChange(iIndex, iMap)
            EasyLog.print("onDJXVideo:  $iMap")
            // Ids are converted through toString().toInt(). A drama_id or group_id above
            // Int.MAX_VALUE throws NumberFormatException here.
            mActivity.addLog(iMap!!.get("drama_id").toString().toInt(),iMap.get("group_id").toString().toInt(),iMap.get("index").toString().toInt())
            // Shows the activity-wide favoriteNum and isFavorite on the new page's views. An index
            // with no overlay entry gives null, and the update is skipped.
            val favorText: TextView? =mActivity.textMaps[iMap.get("index").toString()]
            favorText?.text=mActivity.favoriteNum.toString()
            val favorButton:ImageView? =mActivity.viewMaps[iMap.get("index").toString()]
            if(mActivity.isFavorite==1){
                favorButton?.setImageResource(R.mipmap.shoucangnew)
            }else{
                favorButton?.setImageResource(R.mipmap.weishoucangnew)
            }
        }

        /**
         * Resuming counts like a fresh play: the countdown is rebuilt from the stored counters and
         * started again.
         */
        override fun onDJXVideoContinue(iMap: MutableMap<String, Any>?) {
            super.onDJXVideoContinue(iMap)
            EasyLog.print("onDJXVideo:onDJXVideoContinue")
            if(mActivity.isLogin==1){
                mActivity. upGoldData()
            }

        }




    }

    private var drama: DJXDrama? = null

    /**
     * Created in initWidget only when drama is set. Every use of it is null-safe.
     */
    private var dpWidget: IDJXWidget? = null
    /**
     * Counts custom reward-ad requests made in showCustomAd. It is sent as adsNum in the onDestroy
     * analytics event.
     */
    private var adsNum = 0;
    private var insertDrawAd = false
    private var mTvAddMoney: TextView? = null
    private var mIvRed: ImageView? = null
    private var mTvNum: TextView? = null
    /**
     * The unpaid timed task chosen by upGoldData. The non-circular tick compares against its
     * seconds, and doLong posts its task id, so upGoldData must have set it first.
     */
    private var timeGoldBean: TimeGoldBean? = null
    //倒计时控件
    private var countDownView: CircleCountDownView? = null
    //下次定时任务触发的时间
    private var longAfterTime: String?=null
    //新用户任务日志
    private var longLog: List<WelfareApi.Bean.LongDataDTO.LongLogDTO>? = null
    //新用户任务
    private var longList: List<WelfareApi.Bean.LongDataDTO.LongListDTO>? = null
    //控制是否是循环任务
    private var isCircularTask=false;
    private val adPositions: MutableList<Int> = mutableListOf()
    //是否初始化
    private var isInited = false
    //当前播放集数
    var index:Int = 0
    //剧目ID
    var VideoId:Long=0
    //剧集ID
    var episodeId:Long=0
    //是否登录
    var isLogin:Int =0
    //userid
    // The class path's Context has a hidden getUserId(), so the getter takes another JVM name.
    @get:JvmName("userIdValue") var userId:Int =0
    //激励视频奖励回调是否已执行
    var isDramaFuntionRun=false
    //激励视频奖励是否有效
    var isRewardArrived=false
    //收藏状态
    var isFavorite=0
    //收藏数量
    var favoriteNum=0
    //剧集收藏map集合
    val textMaps: MutableMap<String,TextView> = mutableMapOf()
    //剧集收藏图标集合
    val viewMaps: MutableMap<String,ImageView> = mutableMapOf()
    /**
     * Gate for favorite requests, shared by add and delete. It is false while a request is in
     * flight.
     */
    var isClickOn: Boolean = true
    var isClickOnlike: Boolean = true

    /**
     * Passed to config.infiniteScrollEnabled when the widget is built.
     */
    private var enableInfiniteScroll: Boolean = true

    /**
     * Passed as the first argument of DJXDramaDetailConfig.obtain.
     */
    private var adMode: DJXDramaUnlockAdMode = DJXDramaUnlockAdMode.MODE_SPECIFIC

    /**
     * Resolved on first access, which first happens in initData.
     */
    private val blockView by lazy {
        findViewById<LinearLayout>(R.id.block_view)
    }

    /**
     * Intent extra "freeset", default 10. It is passed to obtain and logged in initData.
     */
    private val freeSet by lazy {
        intent.getIntExtra("freeset", 10)
    }

    /**
     * Intent extra "lockset", default 10. It is the count sent in every DJXDramaUnlockInfo built
     * by unlockFlowStart.
     */
    private val lockSet by lazy {
        intent.getIntExtra("lockset", 10)
    }

    /**
     * Intent extra "ji", default 1. It is passed to setCurrentDramaIndex after the fragment is
     * attached.
     */
    private val ji by lazy {
        intent.getIntExtra("ji", 1)
    }

    /**
     * Intent extra "fromgid", default -1. It is sent to the widget as a string, so the default
     * becomes "-1".
     */
    private val fromGid by lazy {
        intent.getIntExtra("fromgid", -1)
    }

    /**
     * Created lazily so that a single instance is wrapped into the config.
     */
    private val dramaDetailListener: IDJXDramaListener by lazy { DramaItemListener(this) }


    /** 初始化短剧 */
    private fun init() {
        // Idempotent: a second call does nothing. initData calls this only when DJXSdk reports a
        // successful start.
        if (isInited) {
            return
        }

        initWidget()

        // The widget fragment replaces whatever is in fl_container. The starting index is set once
        // the transaction is committed.
        dpWidget?.let {
            supportFragmentManager
                .beginTransaction()
            .replace(R.id.fl_container, it.getFragment()).commit()

            it.setCurrentDramaIndex(ji)
        }

        // Set even when drama was null and no widget exists, so a later call will not try again.
        isInited = true
    }

    /** 初始化短剧 Widget */
    private fun initWidget() {
        // The screen stays on for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The unlock listener decides how locked episodes are unlocked. showCustomAd supplies the
        // rewarded ad used for that unlock.
        val config =
            DJXDramaDetailConfig.obtain(adMode,freeSet, object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    iMap: Map<String, Any>?
                ) {

                    // The permission request comes first. The unlock is then confirmed at once,
                    // with no dialog: lockSet episodes, by ad, default unlock type.
                    AdManagerHolder.get().requestPermissionIfNecessary(this@DramaDetailActivity)

                    val unlockResult = DJXDramaUnlockInfo(drama.id,lockSet,DJXDramaUnlockMethod.METHOD_AD,false,null,false,DJXUnlockModeType.UNLOCKTYPE_DEFAULT)
                    callback.onConfirm(unlockResult)
                }

                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    iMap: Map<String, Any>?
                ) {
                    DebugLog.INSTANCE.log(TAG, "unlockFlowEnd: $drama, code: $errCode, map: $iMap")
                    // A null error code counts as success, and blockView is hidden again. Any
                    // other code leaves it as it is.
                    if (errCode == null) {
                        blockView.visibility = View.GONE
                    }
                }

                // Called when the SDK needs a custom ad. DramaRewardVideoAdListener and
                // DramaRewardInteractionListener report the outcome to callback, exactly once per
                // shown ad.
                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    // Counted before the load, so failed loads are counted too.
                    adsNum++

                    val adSlot = AdSlot.Builder()
                        .setUserID(MMKV.defaultMMKV().getInt("nymaite_userid",0).toString())
                        .setCodeId("YOUR_REWARD_AD_CODE_ID")
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build()
                    // The user id comes from MMKV and is "0" when no id is stored.
                    TTAdSdk.getAdManager().createAdNative(this@DramaDetailActivity)
                        .loadRewardVideoAd(adSlot, DramaRewardVideoAdListener(callback,this@DramaDetailActivity))
                }




            })

        // The bottom offset is 56. The SDK's own like, favorite, top and bottom info UI is hidden
        // because createCustomView supplies those controls.
        config.infiniteScrollEnabled(enableInfiniteScroll)

        config.listener(DramaListenerWrapper(dramaDetailListener))

        config.adListener(DramaAdListener())

        config.setBottomOffset(56)

        config.hideLikeButton(true)

        config.hideTopInfo(true)




        config.hideFavorButton(true)

        config.hideBottomInfo(true)


        // Starts at the drama's own index inside this drama. fromGid and enterFrom go along with
        // the params.
        drama?.let {
            dpWidget = DJXSdk.factory()
                .createDramaDetail(
                    DJXWidgetDramaDetailParams.obtain(it.id, it.index, config)
                        .fromGid(fromGid.toString())
                        .from(enterFrom)

                )
        }
    }

    /** 弹出连续解锁提示框 */
    private fun showContinuesDialog(
        activity: Activity,
        lockSet: Int,
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?,
        startIndex: Int,
        endIndex: Int?
    ) {
        val builder = AlertDialog.Builder(activity)
        val message = if (lockSet == 1) {
            String.format(Locale.getDefault(), "您已解锁第%d集", startIndex, startIndex + lockSet - 1)
        } else {
            String.format(Locale.getDefault(), "您已解锁第%d-%d集", startIndex, startIndex + lockSet - 1)
        }
        if (endIndex == null) {
            return
        }
        val positiveText = if (lockSet == 1) {
            String.format(Locale.getDefault(), "再解锁第%d集", endIndex, endIndex + lockSet - 1)
        } else {
            String.format(Locale.getDefault(), "再解锁%d-%d集", endIndex, endIndex + lockSet - 1)
        }
        builder.setMessage(message).setCancelable(false)
            .setPositiveButton(positiveText) { _, _ ->
                callback.onConfirm(DJXDramaUnlockInfo(drama.id,lockSet,DJXDramaUnlockMethod.METHOD_AD,false,null,false,DJXUnlockModeType.UNLOCKTYPE_CONTINUES))
            }
            .setNegativeButton("关闭弹窗") { dialog, _ ->
                // 取消本次解锁
                callback.onConfirm(DJXDramaUnlockInfo(drama.id,lockSet,DJXDramaUnlockMethod.METHOD_AD,false,null,true))
                dialog.cancel()
            }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Layout containing fl_container, block_view, the countdown view and the reward views.
     */
    override fun getLayoutId(): Int {
        return R.layout.drama_activity_detail
    }

    override fun initView() {
        // Login state and user id are read once here. Every later isLogin check uses this value.
        isLogin= SettingsStore.get(getActivity(), "isLogin",0) as Int
        userId=MMKV.defaultMMKV().getInt("nymaite_userid",0)

        mTvAddMoney=findViewById(R.id.tv_add_money)
        mIvRed=findViewById(R.id.iv_red)
        mTvNum=findViewById(R.id.tv_num);
        countDownView=findViewById(R.id.cr_count);
        //设置回调，监听定时器事件
        countDownView?.setOnCountDownListener(object : CircleCountDownView.OnCountDownListener {
            override fun onFinish() {

            }

            override fun onTick(millisLeft: Long) {


            }

            // Runs on each countdown value change for a logged-in user. Every call adds one to a
            // stored per-user counter, so those counters measure watch time in calls, taken as
            // seconds.
            override fun onCountDownValueChange(secondsLeft: Long) {
                if(isLogin!=1){
                    return;
                }
                // Negative values are ignored and change no counter.
                if(secondsLeft>=0){

                    //查找到时间
                    val timeRecords= AppApplication.instance.getDaoSession().getTimeBeanDao().queryBuilder()
                        .where(TimeBeanDao.Properties.UserKey.eq(AppUtils.getUserKey())).list()
                    // Circular mode keeps the counter as text in getCycle(). An empty value counts as 0,
                    // and doAfter fires when the counter equals longAfterTime. A user without a
                    // record gets one on the first tick.
                    if(isCircularTask){
                        var bean: TimeBean = if (timeRecords.isEmpty()) TimeBean().also { it.setUserKey(AppUtils.getUserKey()); AppApplication.instance.getDaoSession().getTimeBeanDao().insert(it) } else timeRecords[0]
                        var watchedSeconds:Long = 0;
                        if(!TextUtils.isEmpty(bean.getCycle())){
                            watchedSeconds  = bean.getCycle().toLong()
                        }
                        watchedSeconds +=1
                        bean.setCycle(watchedSeconds.toString())
                        AppApplication.instance.getDaoSession().getTimeBeanDao().update(bean)
                        EasyLog.print("currentCountDownValue: " +watchedSeconds.toString()+"----" +longAfterTime)
                        // Example: cycle "29" becomes 30. When longAfterTime is "30", doAfter
                        // runs. It fires only on exact equality.
                        if(longAfterTime!!.toLong()==watchedSeconds){
                            doAfter()
                        }
                    }else{
                        // The first tick for a user inserts a record with count 1 and does not
                        // check it against the task threshold.
                        if(timeRecords.size==0){
                            val bean: TimeBean = TimeBean()
                            bean.setUserKey(AppUtils.getUserKey())
                            bean.setCount(1)
                            AppApplication.instance.getDaoSession().getTimeBeanDao().insert(bean)
                        }else{
                            //数据库存在
                            var bean: TimeBean = timeRecords[0]
                            // The getCount() counter keeps growing across plays. The reward fires when
                            // it reaches the current task's duration getSeconds().
                            val watchedSeconds = bean.getCount()+1
                            bean.setCount(watchedSeconds)
                            AppApplication.instance.getDaoSession().getTimeBeanDao().update(bean)
                            EasyLog.print("currentCountDownValue: " +watchedSeconds.toString()+"----" +timeGoldBean!!.getSeconds())
                            // Example: stored count 59 becomes 60. When the task's seconds is 60,
                            // doLong runs. The count is not reset after payment, so task seconds
                            // work as cumulative thresholds.
                            if(watchedSeconds==timeGoldBean!!.getSeconds().toLong()){
                                doLong()
                            }
                        }
                    }

                }
            }
        })
    }

    /**
     * Claims the circular reward. Only on success is the cycle counter reset to "0" and a full
     * countdown of longAfterTime started. On failure the counter keeps growing past the threshold.
     */
    private fun doAfter(){
        EasyHttp.get(this).api(DoafterApi()).request(object : HttpCallback<HttpData<DoafterApi.Bean>>(this) {
            override fun onSucceed(data:HttpData<DoafterApi.Bean>) {
                //查找到时间
                val timeRecords= AppApplication.instance.getDaoSession().getTimeBeanDao().queryBuilder()
                    .where(TimeBeanDao.Properties.UserKey.eq(AppUtils.getUserKey())).list()
                // The tick that triggered this call has already created or updated this user's
                // record.
                var bean: TimeBean = timeRecords[0]
                bean.setCycle("0")
                AppApplication.instance.getDaoSession().getTimeBeanDao().update(bean)
                countDownView!!.cancel()

                countDownView!!.setTime(longAfterTime!!.toInt(),longAfterTime!!.toInt())
                countDownView!!.start()
                // Animates the amount returned by the server.
                startCombinedAnimation(data.getData().getNum())
            }

            override fun onFail(e: Exception) {
                super.onFail(e)
            }

            override fun onEnd(call: Call) {}

            override fun onStart(call: Call) {}
        })
    }
    /**
     * Claims the current timed task, using timeGoldBean's task id.
     */
    private fun doLong(){
        EasyHttp.post(this).api(DolongApi().setId(timeGoldBean!!.getTaskId())).request(object : HttpCallback<HttpData<DolongApi.Bean>>(this) {
            override fun onSucceed(data:HttpData<DolongApi.Bean>) {
                // The stored payout record raises the paid count that upGoldData compares with the
                // task list, so the next call moves on to the following task.
                val paidTask = GetGoldBean()
                paidTask.setUserKey(AppUtils.getUserKey())
                paidTask.setNum(data.getData().getNum())
                paidTask.setType(data.getData().getType())
                paidTask.setTaskId(data.getData().getId().toInt())
                paidTask.setTitle(data.getData().getTitle())
                paidTask.setSeconds(data.getData().getTime())
                AppApplication.instance.getDaoSession().getGetGoldBeanDao().insert(paidTask)
                // Called before the animation, so the countdown and mTvNum already show the next
                // task when the paid amount appears.
                upGoldData()
                startCombinedAnimation(data.getData().getNum())
            }

            override fun onFail(e: Exception) {
                super.onFail(e)
            }

            override fun onEnd(call: Call) {}

            override fun onStart(call: Call) {}
        })
    }

    /**
     * Two animations run in parallel. The red icon pulses 3 times at 500 ms each, since
     * repeatCount 2 means three plays, for 1500 ms in total. Over the same 1500 ms the amount text
     * rises 80 px and grows to 1.5 times its size, then is hidden.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun startCombinedAnimation(num:String) {
        // The text shows the reward that was just paid (num), not mTvNum, which upGoldData has
        // already moved on to the next task.
        mTvAddMoney!!.text="+"+num
        mTvAddMoney!!.visibility=View.VISIBLE
    // 第一个动画：心跳效果
        val  scaleX = PropertyValuesHolder.ofFloat(
            "scaleX", 1f, 1.2f, 1f
        )
        val  scaleY = PropertyValuesHolder.ofFloat(
            "scaleY", 1f, 1.2f, 1f
        )
        val  heartbeatAnimator = ObjectAnimator
            .ofPropertyValuesHolder(mIvRed, scaleX, scaleY)
        heartbeatAnimator.duration = 500
        heartbeatAnimator.repeatCount = 2
        heartbeatAnimator.repeatMode = ValueAnimator.RESTART
        heartbeatAnimator.start()
    // 第二个动画：上移和放大效果
        val  moveUpAnimator = ObjectAnimator.ofFloat(mTvAddMoney, "translationY", 0f, -80f)
        val  scaleAnimatorX = ObjectAnimator.ofFloat(mTvAddMoney, "scaleX", 1f, 1.5f)
        val  scaleAnimatorY = ObjectAnimator.ofFloat(mTvAddMoney, "scaleY", 1f, 1.5f)
    
    // 创建动画集合
        val  animatorSet = AnimatorSet()
        animatorSet.playTogether(moveUpAnimator, scaleAnimatorX, scaleAnimatorY)
    // 添加动画监听器
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mTvAddMoney!!.visibility=View.GONE
            }
        })
    // 开始动画
        animatorSet.duration = 1500
        animatorSet.start()
    }
     /**
      * Pauses the countdown rather than cancelling it, for logged-in users only. upGoldData later
      * cancels it and sets it up again.
      */
     fun stopplay() {
         if (isLogin != 1) {
            return
        }
         countDownView?.pause()
    }

    /**
     * Chooses which countdown to run. While some timed tasks are still unpaid, it runs the next
     * timed task. Once the paid count equals the task count, it runs the circular task, but only
     * if that task is switched on. If neither applies, the countdown is left untouched.
     */
    fun upGoldData(){
        val paidTasks = AppApplication.instance.getDaoSession().getGetGoldBeanDao().queryBuilder()
            .where(GetGoldBeanDao.Properties.UserKey.eq(AppUtils.getUserKey())).list()
        val tasks= AppApplication.instance.getDaoSession().getTimeGoldBeanDao().queryBuilder()
            .where(TimeGoldBeanDao.Properties.UserKey.eq(AppUtils.getUserKey())).list()
        //查找到时间
        val timeRecords= AppApplication.instance.getDaoSession().getTimeBeanDao().queryBuilder()
            .where(TimeBeanDao.Properties.UserKey.eq(AppUtils.getUserKey())).list()
        //数据库总的分钟任务和数据库已经完成的分钟任务数量不相等
        if(paidTasks.size != tasks.size) {
            // The next task is the one whose position equals the number of finished logs. For
            // example, with 1 of 3 tasks done it is tasks[1]. This relies on both lists being in
            // the same order.
            val nextTask: TimeGoldBean
            val lastPaidSeconds: Int
            // Example: thresholds 60, 180 and 300 with one paid task. nextTask is 180 and
            // lastPaidSeconds is 60.
            if(paidTasks.size != 0){
                //数据库里有数据
                nextTask = tasks[paidTasks.size]
                lastPaidSeconds = paidTasks[paidTasks.size - 1].getSeconds()
            }else{
                //数据库里没有数据
                nextTask = tasks[0]
                lastPaidSeconds = 0;
            }


            // Stored for the tick handler and doLong.
            timeGoldBean = nextTask

                // When a time record exists, the second value is reduced by the seconds already
                // counted.
                if (timeRecords != null && timeRecords.size != 0) {
                    //数据库有数据的话，减去已累计的时间
                    val remainTime = timeGoldBean!!.getSeconds() - timeRecords[0].getCount().toInt()
                    countDownView!!.cancel()
                    // With stored count 100, this passes 120 (180 - 60) and 80 (180 - 100). With
                    // no record, both values are the task's full seconds.
                    countDownView!!.setTime(timeGoldBean!!.getSeconds()-lastPaidSeconds,remainTime)
                    countDownView!!.start()
                } else {
                    //数据库无数据的话
                    countDownView!!.cancel()
                    countDownView!!.setTime(nextTask.getSeconds(),nextTask.getSeconds())
                    countDownView!!.start()
                }
                // Shows the reward of the task now counting, not the one just paid.
                mTvNum?.setText(""+nextTask.getReward())
        }else{
            //重新获取数据
            val circularTasks   =AppApplication.instance.getDaoSession().getLongBeanDao().queryBuilder().list()
            //1-是 0-否
            if (!circularTasks.isNullOrEmpty()) {
                // Only the first stored circular task is used. "1" means it is switched on.
                if(circularTasks[0].getOn()=="1"){
                    //设置到数据库定时任务倒计时参数
                    longAfterTime=circularTasks[0].getSeconds()
                    //设置到数据库定时任务触发倒计时参数 和当前数据库累计时间进行加减设置定时时间
                    val cycleSecondsLeft=if(timeRecords.isNullOrEmpty() || TextUtils.isEmpty(timeRecords[0].getCycle())) longAfterTime else  "${longAfterTime?.toInt()?.minus(timeRecords[0].getCycle().toInt())}"
                    //开启循环任务
                    isCircularTask=true;
                    countDownView!!.cancel()
                    // Example: longAfterTime "30" and stored cycle "12" give the values 30 and 18.
                    // With no record, or an empty cycle, the full 30 is used for both.
                    countDownView!!.setTime(longAfterTime!!.toInt(),cycleSecondsLeft!!.toInt())
                    countDownView!!.start()
                    mTvNum?.setText(""+circularTasks[0].getReward())
                }
            }
        }
    }
    //获取喜欢和收藏
    fun getData(dramaId: Long, groupId: Long,likeNum:TextView,favorNum:TextView,likeButton: ImageView,favorButton: ImageView) {
        // Loads the like and favorite state of one episode into the given views. isFavorite and
        // favoriteNum are activity-wide, so the latest response overwrites them for every page.
        EasyHttp.get(this).api(LikenumApi().setCsjVideoId(dramaId).setCsjEpisodeId(groupId)).request(object : HttpCallback<HttpData<LikenumApi.Bean>>(this) {
            override fun onSucceed(data:HttpData<LikenumApi.Bean>) {
                isFavorite=  data.getData().getIsFavorite()
                favoriteNum=  data.getData().getFavoriteNum()
                favorNum.text=favoriteNum.toString()
                likeNum.text= data.getData().getLikeNum().toString()
                // Like state comes from getIsLike. 1 shows the liked icon and any other value
                // shows the unliked one.
                if(data.getData().getIsLike()==1){
                    likeButton.setImageResource(R.mipmap.dianzannew)
                }else{
                    likeButton.setImageResource(R.mipmap.weidianzannew)
                }
                if(isFavorite==1){
                    favorButton.setImageResource(R.mipmap.shoucangnew)
                }else{
                    favorButton.setImageResource(R.mipmap.weishoucangnew)
                }
            }
            override fun onFail(e: Exception) { super.onFail(e) }
            override fun onEnd(call: Call) {}
            override fun onStart(call: Call) {}
        })
    }
    //设置点赞和点踩
    fun setLikeOn(ji:Int, dramaId: Long, groupId: Long,likeButton: ImageView,likeNum:TextView) {
        // Toggles the like on the server. The response type tells whether the episode is now liked
        // (1) or not.
        EasyHttp.get(this).api(SetLikeApi().setJi(ji).setCsjVideoId(dramaId).setCsjEpisodeId(groupId).setVideoType(2)).request(object : HttpCallback<HttpData<SetLikeApi.Bean>>(this) {
            override fun onSucceed(data:HttpData<SetLikeApi.Bean>) {
                //剧目点赞量 剧目id userid islike clickEvent
                val map: MutableMap<String?, Any?> = java.util.HashMap()
                map["type"] = "2"
                map["userid"]=userId
                map["vid"]=VideoId
                map["clickEvent"]="like"
                map["islike"]= data.getData().getType()
                MobclickAgent.onEventObject(getActivity(), "likes_add", map);
                if( data.getData().getType()==1){
                    likeButton.setImageResource(R.mipmap.dianzannew)
                }else{
                    likeButton.setImageResource(R.mipmap.weidianzannew)
                }
                // The count changes by one from the text on screen, not from the server. Example:
                // "12" becomes "13" on a like and "11" on an unlike. The text must be an integer,
                // or toInt throws.
                val likeNumText= likeNum.text.toString()
                if( data.getData().getType()==1){
                    likeNum.text=(likeNumText.toInt()+1).toString()
                }else{
                    likeNum.text=(likeNumText.toInt()-1).toString()
                }
            }

            override fun onFail(e: Exception) {
                super.onFail(e)
            }

            // Opens the like gate again whether the request succeeded or failed.
            override fun onEnd(call: Call) {
                isClickOnlike=true
            }

            override fun onStart(call: Call) {}
        })
    }
    //收藏
    fun setFavoriteOn( ji:Int,dramaId: Long, groupId: Long,favorButton: ImageView,favorNum:TextView) {
        // Adds a favorite and sends the "collection_add" analytics event.
        EasyHttp.get(this).api(VideoLogApi().setJi(ji).setType("favorite").setCsjVideoId(dramaId).setCsjEpisodeId(groupId).setVideoType(2)).request(object : HttpCallback<HttpData<VideoLogApi.Bean>>(this) {
            override fun onSucceed(data:HttpData<VideoLogApi.Bean>) {
                //收藏事件统计 type userid vid clickEvent
                val map: MutableMap<String?, Any?> = java.util.HashMap()
                map["type"] = "2"
                map["userid"]=userId
                map["vid"]=VideoId
                map["clickEvent"]="favorite"
                MobclickAgent.onEventObject(getActivity(), "collection_add", map);
                // Example: "7" becomes "8". The same value is also stored in favoriteNum for pages
                // shown later.
                val favorNumText= favorNum.text.toString()
                favorNum.text=(favorNumText.toInt()+1).toString()
                isFavorite=1
                favoriteNum=(favorNumText.toInt()+1)
                favorButton.setImageResource(R.mipmap.shoucangnew)
            }

            override fun onFail(e: Exception) {
                super.onFail(e)
            }

            // Opens the favorite gate again whether the request succeeded or failed.
            override fun onEnd(call: Call) {
                isClickOn=true
            }

            override fun onStart(call: Call) {}
        })
    }
    //取消收藏
    fun delFavoriteOn(ji:Int,dramaId: Long, groupId: Long,favorButton: ImageView,favorNum:TextView) {
        // Removes the favorite for the drama. The request sends only the type, the drama id and
        // the video type.
        EasyHttp.get(this).api(DelLogApi().setType("favorite").setCsjVideoId(dramaId).setVideoType(2)).request(object : HttpCallback<HttpData<DelLogApi.Bean>>(this) {
            override fun onSucceed(data:HttpData<DelLogApi.Bean>) {
                // Mirrors setFavoriteOn: the displayed count drops by one, for example "8" becomes
                // "7", and the shared state is updated.
                isFavorite=0
                val favorNumText= favorNum.text.toString()
                favorNum.text=(favorNumText.toInt()-1).toString()
                favoriteNum=(favorNumText.toInt()-1)
                favorButton.setImageResource(R.mipmap.weishoucangnew)
            }

            override fun onFail(e: Exception) {
                super.onFail(e)
            }

            override fun onEnd(call: Call) {
                isClickOn=true
            }

            override fun onStart(call: Call) {}
        })
    }

    /**
     * Sends a viewing record on each page change. The result is ignored, and a failure only runs
     * the base class's onFail.
     */
    fun addLog(dramaId: Int, groupId: Int,ji:Int) {
        EasyHttp.post(this).api(AddLogApi().setVideoType(2).setCsjEpisodeId(groupId).setCsjVideoId(dramaId).setJi(ji).setPlatform("App")).request(object : HttpCallback<HttpData<AddLogApi.Bean>>(this) {
            override fun onSucceed(data:HttpData<AddLogApi.Bean>) {}

            override fun onFail(e: Exception) {
                super.onFail(e)
            }

            override fun onEnd(call: Call) {}

            override fun onStart(call: Call) {}
        })
    }

    override fun initData() {
        // While visible, the clickable block view takes the taps meant for the player underneath.
        // It starts hidden and is hidden again after a successful unlock.
        blockView.isClickable = true

        blockView.visibility = View.GONE

        drama = outerDrama

        // When the SDK has not started successfully, no widget is built and the container stays
        // empty.
        if (DJXSdk.isStartSuccess()) {
            init()
        }

        EasyLog.print("免费集数" + freeSet + "  解锁集数" + lockSet)
    }


    /**
     * Reports a load error to the unlock callback. When the ad loads, it attaches the interaction
     * listener and shows the ad at once. A null ad is neither shown nor reported.
     */
    class DramaRewardVideoAdListener(
        private val callback: IDJXDramaUnlockListener.CustomAdCallback,
        private val activity: DramaDetailActivity
    ) : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            callback.onError()
            EasyLog.print("callback",message)
        }

        override fun onRewardVideoCached() {}
        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            if (ad != null) {
                ad.setRewardAdInteractionListener(DramaRewardInteractionListener(callback,activity))
                ad.showRewardVideoAd(activity)
            }
        }
    }

    /**
     * Reports one result per shown ad to the unlock callback. isDramaFuntionRun records whether a
     * result has already been sent.
     */
    class DramaRewardInteractionListener(
        private val callback: IDJXDramaUnlockListener.CustomAdCallback,
        private val activity: DramaDetailActivity
    ) : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            // Each ad starts with no result yet, whatever an earlier ad left in the flags.
            activity.isDramaFuntionRun = false
            activity.isRewardArrived = false
            callback.onShow("")
        }
        override fun onAdVideoBarClick() {
        }
        override fun onAdClose() {
            // Closing without a valid reward fails the unlock, as a skip does.
            onSkippedVideo()
        }

        override fun onVideoComplete() {

        }

        /**
         * Reports failure and marks the result as sent, so a later skip or close does not report a
         * second time.
         */
        override fun onVideoError() {
            activity.isDramaFuntionRun = true
            callback.onRewardVerify(DJXRewardAdResult(false))
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
        ) {

        }

        /**
         * Example: a valid reward reports true and sets the flag, so the following close reaches
         * onSkippedVideo and sends nothing. An invalid reward leaves the flag false, so the close
         * reports false.
         */
        override fun onRewardArrived(
            isRewardValid: Boolean,
            rewardType: Int,
            extraInfo: Bundle
        ) {
            // Marks whether the unlock has its result, so onSkippedVideo knows whether to report
            // a failure.
            activity.isDramaFuntionRun = isRewardValid

            activity.isRewardArrived = isRewardValid

            // Only a valid reward is reported here. An invalid one is reported when the video is
            // skipped or closed.
            if (isRewardValid) {
                callback.onRewardVerify(DJXRewardAdResult(isRewardValid))
            }
        }
        override fun onSkippedVideo() {
            // 跳过或关闭时若奖励未有效下发，按解锁失败处理（每个广告只报一次）
            if (!activity.isDramaFuntionRun) {
                activity.isDramaFuntionRun = true
                activity.isRewardArrived = false
                callback.onRewardVerify(DJXRewardAdResult(false))
            }
        }
    }

    private fun toNumberList(input: String): List<Int> {
        return if (input.isEmpty()) emptyList() else input.split(",").map { it.toInt() }
    }

    /**
     * Sends "episode_skip_analysis" with the last values set by createCustomView, then destroys
     * the widget if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        val map: MutableMap<String?, Any?> = java.util.HashMap()
        map["type"] = "2"
        map["vid"]=VideoId
        map["episodeid"]=episodeId
        map["adsNum"]=adsNum
        // index is zero-based here, so index 4 is sent as 5.
        map["giveUpNum"]=index+1
        MobclickAgent.onEventObject(this, "episode_skip_analysis", map);
        dpWidget?.destroy()
    }

    /**
     * A custom view that shows a full-size black page with one line of text.
     */
    class DramaDrawAdView(val ctx: Context) : IDJXCustomView {

        private var listener: IDJXCustomView.IDJXNotifyListener? = null

        /**
         * The listener stored here is what bindHolder's click uses. Before this is called, a tap
         * does nothing.
         */
        override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
            this.listener = listener
        }

        override fun createHolder(position: Int, index: Int) {
            DebugLog.INSTANCE.log(TAG, "DramaDrawAdView createHolder")
        }

        /**
         * Builds a new view on every call and keeps nothing between calls.
         */
        override fun bindHolder(position: Int, index: Int): View {
            DebugLog.INSTANCE.log(TAG, "DramaDrawAdView bindHolder")
            val textView = TextView(ctx)
            textView.text = String.format("这是一个伪 Draw 广告")
            textView.setTextColor(Color.BLACK)
            // 点击后通知删除当前广告
            textView.setOnClickListener { listener?.notifyDelete() }

            val linearLayout = LinearLayout(ctx)
            linearLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            linearLayout.background = ctx.getDrawable(R.color.black)
            linearLayout.setVerticalGravity(Gravity.CENTER)
            linearLayout.addView(textView)

            return linearLayout
        }

        override fun onDestroy() {
            DebugLog.INSTANCE.log(TAG, "DramaDrawAdView onDestroy")
        }

        override fun selectHolder(position: Int, index: Int) {
            DebugLog.INSTANCE.log(TAG, "DramaDrawAdView selectHolder")
        }
    }
}
