/*
 * Fetches one video record as a WorkManager job and draws it into every placed DramaWidgetProvider
 * instance. doWork runs on a background thread. It makes a blocking OkHttp GET to the configured
 * host plus ONE_VIDEO_URL, parses the body with Gson into WidgetApi.Bean, and calls renderWidget
 * once per widget ID. renderWidget waits on Glide for the cover, sets the title, the bitmap and a
 * tap intent carrying the video id, and pushes that one instance. fetchWidgetData renders the same
 * way, but through EasyHttp's callback request.
 */
package com.hjq.demo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyLog;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.OnHttpListener;
import com.google.gson.Gson;
import com.hjq.demo.R;
import com.hjq.demo.http.api.WidgetApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.activity.ShortVideoActivity;
import com.hjq.http.lifecycle.ApplicationLifecycle;

import java.util.concurrent.ExecutionException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WidgetUpdateWorker extends Worker {
    /**
     * The path is appended straight to AppConfig.getHostUrl() and has no leading slash, so the
     * host value must end with one for the URL to join.
     */
    private static final String ONE_VIDEO_URL = "addons/dramathree/video/one";

    public WidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Queues a single run that WorkManager holds until a connection exists. Unlike the periodic
     * job it is not unique, so each call adds a separate run.
     */
    public static void enqueueOneTimeUpdate(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build();

        WorkManager.getInstance(context).enqueue(request);
    }
    @Override
    public @NonNull ListenableWorker.Result doWork() {
        // Any exception here lands in the catch and returns failure, including a parse error or a
        // null data field. WorkManager does not retry a failed run, but the periodic job still
        // fires at its next interval.
        try {
            // 直接请求接口获取视频数据
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(AppConfig.getHostUrl() + ONE_VIDEO_URL).build();

            // try-with-resources closes the response on every path, including the early success
            // return.
            try (Response response = client.newCall(request).execute()) {
                // An HTTP error status or a missing body falls through to failure without touching
                // any widget.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().string();
                    WidgetApi.Bean bean = new Gson().fromJson(json, WidgetApi.Bean.class);

                    AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
                    ComponentName widget = new ComponentName(getApplicationContext(), DramaWidgetProvider.class);
                    // With no widgets placed, the loop is empty and the run still reports success
                    // without reading the record. With several widgets placed, each one gets the
                    // same record.
                    for (int widgetId : manager.getAppWidgetIds(widget)) {
                        renderWidget(widgetId, manager, bean.getData().getTitle(), bean.getData().getImage(),
                                bean.getData().getId());
                    }

                    return ListenableWorker.Result.success();
                }
            }
        } catch (Exception e) {
        }
        return ListenableWorker.Result.failure();
    }
    /**
     * Same rendering as doWork, but through EasyHttp's asynchronous request bound to
     * ApplicationLifecycle. On success it renders each widget; on failure it only logs.
     */
    private void fetchWidgetData() {
        EasyLog.print( "imageUrl: 联网走了");
        EasyHttp.post(new ApplicationLifecycle()).api(new WidgetApi())
                .request(new HttpCallback<>(new OnHttpListener<HttpData<WidgetApi.Bean>>() {
                    @Override
                    public void onStart(Call call) {
                        EasyLog.print( "imageUrl: onStart");

                    }

                    @Override
                    public void onSucceed(HttpData<WidgetApi.Bean> result) {
                        // result wraps the Bean, which in turn wraps the record, hence the double
                        // getData() below.
                        WidgetApi.Bean  data=result.getData();
                        EasyLog.print( "imageUrl: "+data.getData().getTitle());

                        // 更新UI

                        AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
                        ComponentName widget = new ComponentName(getApplicationContext(), DramaWidgetProvider.class);
                        int[] widgetIds = manager.getAppWidgetIds(widget);
                        for (int widgetId : widgetIds) {
                            renderWidget(widgetId, manager, data.getData().getTitle(), data.getData().getImage(), data.getData().getId());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EasyLog.print( "imageUrl: onFail");

                    }
                }));
    }
    /**
     * Builds one instance's views from scratch and pushes them by ID, so the new set replaces
     * whatever that instance showed before.
     */
    private void renderWidget(int widgetId, AppWidgetManager manager,  String title, String imageUrl, int id) {

        RemoteViews views = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_short);
        views.setTextViewText(R.id.tv_title, title);
        EasyLog.print( "imageUrl: "+title);
        // 加载图片
        try {
            // get() blocks the calling thread until Glide finishes, so this must run off the main
            // thread, as doWork does. Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL,
            // so the bitmap keeps the image's full size.
            Bitmap coverImage = com.bumptech.glide.Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            views.setImageViewBitmap(R.id.iv_cover, coverImage);
        } catch (ExecutionException e) {
            EasyLog.print( "imageUrl: "+e.getMessage());

        } catch (InterruptedException e) {
            EasyLog.print( "imageUrl: "+e.getMessage());

        }

        // The request code below is the widget ID, so each instance gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extra of an existing intent with the same ID.
        Intent intent = new Intent(getApplicationContext(), ShortVideoActivity.class);
        intent.putExtra("videoid", id);

        // 使用不可改变的PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE // 设置FLAG_IMMUTABLE
        );

        views.setOnClickPendingIntent(R.id.widget_container, pendingIntent);

        // Updates only this instance, unlike the ComponentName-wide push in
        // DramaWidgetProvider.updateWidgetViews.
        manager.updateAppWidget(widgetId, views);
    }
}
