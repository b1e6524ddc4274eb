/*
 * Configures Glide: applyOptions sets a disk cache under the app cache directory, memory caches
 * scaled from Glide's defaults and default placeholder and error images, and registerComponents
 * sends network image loads through EasyConfig's OkHttp client.
 */
package com.hjq.demo.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.demo.R;

import java.io.File;
import java.io.InputStream;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyConfig;

/**
 *    desc   : Glide 配置类
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /** 磁盘缓存大小（500mb） */
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    /**
     * Memory sizes are Glide's calculated defaults times 1.2, truncated by the int cast: a default
     * of 20,000,000 bytes gives 24,000,000. The disk limit is 500 × 1024 × 1024 = 524,288,000
     * bytes, inside int range.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 磁盘缓存
        File cacheDir = new File(context.getCacheDir(), "glide");
        // A plain file named glide would block the directory, so it is removed before mkdirs runs;
        // reversing the two checks would leave the file in place.
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // 配置磁盘缓存（应用缓存目录下的 glide 目录）
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(cacheDir, DISK_CACHE_SIZE));

        // 根据手机内存配置相应的缓存
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // 获取内存缓存的值
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        // 内存内部提供的图片池的缓存大小，主要用来使用Bitmap的内存复用
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // 配置内存缓存（这里取默认值内存的1.2倍）
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2)));
        // 配置内存缓存池
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 1.2)));
        // 配置全局请求选项
        builder.setDefaultRequestOptions(new RequestOptions()
                // 设置加载中显示的图片
                .placeholder(R.drawable.image_loading_ic)
                // 设置加载失败显示的图片
                .error(R.drawable.image_error_ic));
    }

    /**
     * Replacing the GlideUrl-to-InputStream loader makes image downloads use the client EasyConfig
     * holds for other requests.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // 图片网络请求复用网络框架的客户端
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(EasyConfig.getInstance().getClient()));
    }

    /**
     * Returning false makes Glide skip scanning AndroidManifest meta-data for modules, so only
     * this annotated module configures it.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
