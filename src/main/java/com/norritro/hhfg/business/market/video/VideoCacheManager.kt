/*
 * Answers each video request with either a local cached file path or the remote URL, queuing a
 * background download in the second case. Downloads run as VideoDownloadTask objects taken from a
 * bounded CachePool and executed on a thread pool. When no task or thread is free, the video waits
 * on a capped stack that a daemon timer drains one item per tick. The timer starts on the first
 * getVideoPath call, and enqueueVideo and the timer share one ReentrantLock around the pool and
 * the stack.
 */
package com.norritro.hhfg.business.market.video

import android.os.Environment
import codec.StringDecoder
import app.util.ArgumentChecks
import app.video.download.VideoDownloadTask
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.application.App
import com.norritro.hhfg.entity.SimpleVideoBean
import devicecheck.HashUtil
import java.io.File
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

object VideoCacheManager {
    val instance: VideoCacheManager
        get() = this

    /**
     * 本地缓存目录
     */
    val localCacheDir by lazy {
        var cacheDir = App.instance.cacheDir.absolutePath

        // External cache is used when the storage state equals the decoded string or when external
        // storage is not removable; otherwise the internal cache directory is used.
        val baseDir = if (StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()
        ) {
            // Falls back to the internal cache directory when externalCacheDir is null.
            App.instance.externalCacheDir?.absolutePath ?: cacheDir
        } else {
            cacheDir
        }
        "$baseDir${File.separator}${StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )}"
    }

    private val runnablePool by lazy { CachePool() }

    /**
     * A hash set, so membership checks depend on how SimpleVideoBean defines equality.
     */
    val cachingVideos by lazy { hashSetOf<SimpleVideoBean>() }

    /**
     * Videos waiting for a free task; being a stack, the most recently parked video is retried
     * first.
     */
    private val blockStack by lazy { Stack<SimpleVideoBean>() }

    private val locker by lazy { ReentrantLock() }

    /**
     * SynchronousQueue holds no pending work, so once 16 threads are busy, execute throws
     * RejectedExecutionException, which callers treat as having no capacity.
     */
    private val cacheExecutor by lazy {
        ThreadPoolExecutor(
            5, 16,
            60L, TimeUnit.SECONDS, SynchronousQueue()
        )
    }

    /**
     * Daemon timer whose first run comes 3000 ms after creation and then every 5000 ms; it is
     * created only when this property is first read.
     */
    private val pollingTimer by lazy {
        Timer(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    ArgumentChecks.checkArg(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + blockStack.size
                    )
                    // Each tick handles at most one waiting video.
                    if (blockStack.isNotEmpty()) {
                        locker.lock()
                        runnablePool.getCanUsedRunnable()?.apply {
                            val innerVideo = blockStack.pop()
                            //正在缓存的视频中未包含则继续处理，否则留待下次调度
                            if (!cachingVideos.contains(innerVideo)) {
                                video = innerVideo
                                used = true
                                try {
                                    cacheExecutor.execute(this)
                                } catch (e: RejectedExecutionException) {
                                    e.printStackTrace()
                                    // On rejection the task is released and the video is pushed
                                    // back for a later tick.
                                    used = false
                                    blockStack.push(innerVideo)
                                }
                            }
                        }
                        locker.unlock()
                    }
                }
            }, 3000, 5000)
        }
    }

    /**
     * Starts the download at once when possible; if the pool has no free task or the executor
     * rejects it, the bean is parked on blockStack.
     */
    fun enqueueVideo(bean: SimpleVideoBean) {
        locker.lock()
        runnablePool.getCanUsedRunnable()?.apply {
            video = bean
            used = true
            try {
                cacheExecutor.execute(this)
                // Unlocks here because the early return skips the unlock at the end.
                locker.unlock()
                return
            } catch (e: RejectedExecutionException) {
                e.printStackTrace()
                used = false
            }
        }
        // Caps the stack at 32 by dropping its bottom entry: with 32 waiting, pushing a 33rd drops
        // the one pushed first.
        if (blockStack.size >= 32) blockStack.removeAt(0)
        blockStack.push(bean)
        locker.unlock()
    }

    fun ensureCacheDir() {
        File(localCacheDir).run {
            if (!exists()) mkdirs()
        }
    }

    fun hashUrl(url: String): String {
        return HashUtil.hash(url)
    }

    fun getVideoPath(bean: SimpleVideoBean): String {
        // Reading the property forces the lazy timer to be created and scheduled.
        pollingTimer

        // A true flag stored under the URL's hash marks the video as cached, and the path is built
        // as cache dir, separator, hash, then a suffix.
        return if (CoreMMKV.mmkv.decodeBool(hashUrl(bean.url), false)) {
            "$localCacheDir${File.separator}${hashUrl(bean.url)}${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}"
        } else {
            if (!cachingVideos.contains(bean))
                enqueueVideo(bean)
            bean.url
        }
    }

    /**
     * Task list capped at 16, the same as the executor's maximum thread count.
     */
    class CachePool : ArrayList<VideoDownloadTask>() {
        private val maxSize = 16

        override fun addAll(elements: Collection<VideoDownloadTask>): Boolean {
            if (size >= maxSize) {
                return false
            }
            // Adds only what fits: with size 14, adding 5 elements adds just the first 2.
            return if (size + elements.size <= maxSize) super.addAll(elements)
            else super.addAll(elements = elements.toMutableList().subList(0, maxSize - size))
        }

        override fun contains(element: VideoDownloadTask): Boolean {
            return super.contains(element)
        }


        override val size: Int
            get() = super.size

        override fun indexOf(element: VideoDownloadTask): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: VideoDownloadTask): Int {
            return super.lastIndexOf(element)
        }

        override fun removeAt(index: Int): VideoDownloadTask {
            return super.removeAt(index)
        }

        override fun remove(element: VideoDownloadTask): Boolean {
            return super.remove(element)
        }

        override fun add(element: VideoDownloadTask): Boolean {
            return if (size < maxSize) super.add(element) else false
        }

        override fun add(index: Int, element: VideoDownloadTask) {
            // Silently ignored when the list is full or the index is 16 or more.
            if (size < maxSize && index < maxSize) super.add(index, element)
        }

        /**
         * Below 16 tasks, creates and registers a new one; at 16, returns the first task whose
         * used flag is false, or null if all are in use. Callers set used to true while holding
         * the lock.
         */
        fun getCanUsedRunnable(): VideoDownloadTask? {
            return if (size >= maxSize) {
                var result: VideoDownloadTask? = null
                for (task in this) {
                    if (!task.used) {
                        result = task
                        break
                    }
                }
                result
            } else {
                VideoDownloadTask(SimpleVideoBean()).also {
                    add(it)
                }
            }
        }
    }
}
