/*
 * Configures the app-wide Glide image loader through an annotated AppGlideModule. Glide calls
 * applyOptions while it builds its singleton, which caps the in-memory resource cache and installs
 * a disk cache under a custom folder, using external storage when it is available. Manifest
 * scanning for older modules is turned off.
 */
package com.norritro.hhfg.common.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

import codec.StringDecoder;

/**
 * GlideModule 配置
 */
@GlideModule
public class GlideConfiguration extends AppGlideModule {

    /**
     * Relative cache folder made of two decoded segments joined by the platform separator; it is
     * built once, when the class loads.
     */
    public static final String diskCacheDirectory =   StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator +  StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 内存缓存 20MB
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));
        // 自定义路径的磁盘缓存 100MB
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, diskCacheDirectory, 100 * 1024 * 1024));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
