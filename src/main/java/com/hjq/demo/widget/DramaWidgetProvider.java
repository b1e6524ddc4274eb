/*
 * Keeps the home-screen widget's content current through WorkManager. onEnabled queues one named
 * periodic job, and onDisabled cancels it by the same name. onUpdate and the custom broadcast
 * action each queue a one-time WidgetUpdateWorker run, but only while a network is up.
 * updateWidgetViews is a static path that fills the same layout from a given title, cover URL and
 * id: it pushes the layout at once, then pushes it again when the cover bitmap arrives.
 */
package com.hjq.demo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyLog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.demo.R;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.ui.activity.ShortVideoActivity;

import java.util.concurrent.TimeUnit;

public class DramaWidgetProvider extends AppWidgetProvider {

    /**
     * Broadcast action handled in onReceive; sending it refreshes the widgets the same way
     * onUpdate does.
     */
    private static final String ACTION_UPDATE_WIDGET = "com.example.ACTION_UPDATE_WIDGET";
    /**
     * Unique-work name shared by the enqueue in schedulePeriodicUpdate and the cancel in
     * onDisabled, so both must use this one string.
     */
    private static final String WIDGET_UPDATE_WORK_NAME = "widget_update_work";
    /**
     * Fifteen minutes is WorkManager's minimum repeat interval for periodic work, so a smaller
     * value would not run more often.
     */
    private static final long REFRESH_INTERVAL_MINUTES = 15;



    /**
     * No active network gives false; a network that is still connecting counts as available.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * With KEEP, a job already queued under this name is left as it is, so calling this again
     * neither resets its timer nor adds a second job.
     */
    private void schedulePeriodicUpdate(Context context) {
        // 设置约束条件：需要网络连接
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // 周期性工作请求
        PeriodicWorkRequest updateRequest = new PeriodicWorkRequest.Builder(
                WidgetUpdateWorker.class,
                REFRESH_INTERVAL_MINUTES,
                TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        // 加入队列
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WIDGET_UPDATE_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                updateRequest);

    }


    /**
     * The one-time request carries its own connected-network constraint; this check only avoids
     * queuing it while offline, so an offline update is dropped rather than deferred.
     */
    private void triggerUpdateIfOnline(Context context) {
        if (isNetworkAvailable(context)) {
            WidgetUpdateWorker.enqueueOneTimeUpdate(context);
        }
    }
    /**
     * The given IDs are not passed on; the worker looks up every placed instance itself.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        triggerUpdateIfOnline(context);
    }
    public static void updateWidgetViews(Context context, String title, String imageUrl, int id, boolean success) {
        RemoteViews views;

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // The layout is pushed to every instance by ComponentName, but the PendingIntent below
        // uses the first ID as its request code, so at least one instance must be placed.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DramaWidgetProvider.class));
        // 只为一个小部件设置跳转逻辑
        Intent intent = new Intent(context, ShortVideoActivity.class);
        // Same extra key as WidgetUpdateWorker uses. FLAG_UPDATE_CURRENT below makes a later call
        // with the same request code replace this extra, so a tap carries the latest id.
        intent.putExtra("videoid", id);

        // 设置 FLAG_IMMUTABLE，使用不可变的 PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                appWidgetIds[0],  // 可以只用第一个小部件ID
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        EasyLog.print("imageUrl1: " + title);

        views = new RemoteViews(context.getPackageName(), R.layout.widget_short);
        // The callback writes into this same RemoteViews object, so its push still carries the
        // title and tap intent that are set further down.
        GlideApp.with(context)
                .asBitmap()
                .load(imageUrl) // 设置图片地址
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        views.setImageViewBitmap(R.id.iv_cover, resource); // 设置封面图片
                        // the views were pushed before the cover arrived: push them again with it
                        appWidgetManager.updateAppWidget(new ComponentName(context, DramaWidgetProvider.class), views);
                        EasyLog.print("imageUrl: " + imageUrl);

                    }
                });
        views.setTextViewText(R.id.tv_title, title);
        // 设置页面跳转点击事件
        views.setOnClickPendingIntent(R.id.widget_container, pendingIntent);


        // 更新小部件布局
        appWidgetManager.updateAppWidget(new ComponentName(context, DramaWidgetProvider.class), views);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so the standard widget broadcasts still reach onUpdate, onEnabled and
        // onDisabled; the custom action is handled in addition.
        super.onReceive(context, intent);

        if (ACTION_UPDATE_WIDGET.equals(intent.getAction())) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DramaWidgetProvider.class));
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Android calls this when the first instance is placed, so the periodic refresh starts
        // with it.
        schedulePeriodicUpdate(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Android calls this when the last instance is removed; cancelling by name stops the
        // periodic job.
        WorkManager.getInstance(context).cancelUniqueWork(WIDGET_UPDATE_WORK_NAME);
    }
}
