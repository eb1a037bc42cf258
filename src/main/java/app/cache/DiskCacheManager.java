/*
 * Clears the Glide image disk cache through one lazily created shared instance; a call from the
 * main thread hands the clearing to a worker thread, and any other thread clears it directly.
 */
package app.cache;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.dreamlin.utils.Executable;
import com.dreamlin.utils.ThreadUtils;
import com.norritro.hhfg.application.App;
import com.norritro.hhfg.common.glide.GlideConfiguration;

import java.io.File;

/**
 *
 * 图片磁盘缓存管理
 *
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public class DiskCacheManager {
    /**
     * 单例对象
     */
    public static DiskCacheManager instance;

    public DiskCacheManager() {
        // 磁盘缓存目录
        String diskCachePath = App.instance.getExternalCacheDir()
                + File.separator + GlideConfiguration.diskCacheDirectory;
    }

    /**
     * 返回单例对象
     *
     * @return 单例对象
     */
    public static DiskCacheManager getInstance() {
        // The instance is created on the first call and reused by every later call.
        if (instance == null) {
            instance = new DiskCacheManager();
        }

        return instance;
    }

    /**
     * 清除 Glide 的磁盘缓存，在主线程调用时转到后台线程执行
     */
    public void clearDiskCache() {
        try {
            // Comparing the current looper with the main looper detects the main thread; a thread
            // without a looper gets null and takes the direct branch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadUtils.runOnWorkerThread(new Executable() {
                    @Override
                    public void execute() {
                        Glide.get(App.instance).clearDiskCache();
                    }
                });
            } else {
                Glide.get(App.instance).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
