/*
 * Glide module that sets a 10 MB disk cache in the app's internal cache directory and an in-memory
 * LRU cache sized to one eighth of the maximum heap. Glide calls applyOptions during its setup,
 * and registerComponents adds nothing.
 */
package cn.com.teldavia.shopec.yclc.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    private Context mContext;
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        mContext = context;
        //磁盘缓存为10M, 存储至APP的 Cache Data区
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 10 * 1024 * 1024));
        //设置 内存缓存大小 为 设置为最大运行时内存的1/8
        builder.setMemoryCache( new LruResourceCache(getUseAbleSize()));
    }
    /**
     * A 256 MB maximum heap, for example, gives 268435456 / 8 = 33554432 bytes for the memory
     * cache.
     */
    private int getUseAbleSize(){
        //得到最大运行时内存
        long maxMemory = Runtime.getRuntime().maxMemory();
        //设置为最大运行时内存的1/8
        return (int) (maxMemory/8);
    }
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
