package com.hjq.demo.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bytedance.sdk.commonsdk.biz.proguard.b5.k;
import com.bytedance.sdk.commonsdk.biz.proguard.c5.e;
import com.bytedance.sdk.commonsdk.biz.proguard.c5.f;
import com.bytedance.sdk.commonsdk.biz.proguard.f5.g;
import com.bytedance.sdk.commonsdk.biz.proguard.p5.a;
import com.bytedance.sdk.commonsdk.biz.proguard.r5.i;
import com.bytedance.sdk.commonsdk.biz.proguard.s4.d;
import com.bytedance.sdk.commonsdk.biz.proguard.t4.c;
import com.hjq.demo.R;

import java.io.File;
import java.io.InputStream;

/**
 *    desc   : Glide 配置类
 */
@c
public final class GlideConfig extends a {

    /** 磁盘缓存大小（500mb） */
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    /**
     * Both memory sizes are the calculator defaults times 1.2, truncated by the int cast. For
     * example, 10,000,000 bytes becomes 12,000,000. DISK_CACHE_SIZE is 524,288,000, which fits in
     * an int.
     */
    @Override
    public void a(@NonNull Context context, @NonNull d builder) {
        // 磁盘缓存
        File cacheDir = new File(context.getCacheDir(), "glide");
        // A plain file named "glide" would make mkdirs fail, so it is removed first.
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }

        // The result of mkdirs is ignored. The cache lambda still receives this path even if
        // creation failed.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // 配置磁盘缓存（应用缓存目录下的 glide 目录）
        builder.j(() -> e.c(cacheDir, DISK_CACHE_SIZE));

        // 根据手机内存配置相应的缓存
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).a();
        // 获取内存缓存的值
        int defaultMemoryCacheSize = calculator.d();
        // 内存内部提供的图片池的缓存大小，主要用来使用Bitmap的内存复用
        int defaultBitmapPoolSize = calculator.b();
        // 配置内存缓存（这里取默认值内存的1.2倍）
        builder.q(new f((int) (defaultMemoryCacheSize * 1.2)));
        // 配置内存缓存池
        builder.e(new k((int) (defaultBitmapPoolSize * 1.2)));
        // 配置全局请求选项
        builder.h(new i()
                // 设置加载中显示的图片
                .x0(R.drawable.image_loading_ic)
                // 设置加载失败显示的图片
                .y(R.drawable.image_error_ic));
    }

    @Override
    public void b(@NonNull Context context, @NonNull com.bytedance.sdk.commonsdk.biz.proguard.s4.c glide, @NonNull com.bytedance.sdk.commonsdk.biz.proguard.s4.k registry) {
        // 图片网络请求复用网络框架的客户端
        registry.y(g.class, InputStream.class,
                new com.bytedance.sdk.commonsdk.biz.proguard.qd.g.b(com.bytedance.sdk.commonsdk.biz.proguard.je.a.f().c()));
    }

    @Override
    public boolean c() {
        return false;
    }
}
