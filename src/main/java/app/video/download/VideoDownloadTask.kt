/*
 * Downloads one video over HTTP into the shared local cache directory as a Runnable, streaming the
 * body in 4 KB chunks while counting bytes. VideoCacheManager supplies the cache directory, the
 * URL hash used as both file name and MMKV key, and the cachingVideos collection the task joins
 * while working. After the streams close, a key is stored only if the byte count matched the
 * reported length, then the task resets its counters and used flag.
 */
package app.video.download

import codec.StringDecoder
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.business.market.video.VideoCacheManager
import com.norritro.hhfg.entity.SimpleVideoBean
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Every exit from run, including the early return for a non-HTTP connection, sets used back to
 * false.
 */
data class VideoDownloadTask(
    var video: SimpleVideoBean,
    @Volatile
    var used: Boolean = false
) : Runnable {
    var downloadedBytes: Long = 0
    var totalBytes: Long = 0

    override fun run() {
        var httpURLConnection: HttpURLConnection? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            VideoCacheManager.instance.cachingVideos.add(video)
            val videoUrl = video.url
            val url = URL(videoUrl)
            val connection = url.openConnection()
            httpURLConnection = connection as? HttpURLConnection
            if (httpURLConnection == null) {
                VideoCacheManager.instance.cachingVideos.remove(video)
                used = false
                return
            }
            httpURLConnection.requestMethod = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            httpURLConnection.connectTimeout = 30000
            httpURLConnection.readTimeout = 30000

            httpURLConnection.connect()
            VideoCacheManager.instance.ensureCacheDir()
            val dir = File(VideoCacheManager.instance.localCacheDir)
            val fileName = VideoCacheManager.instance.hashUrl(videoUrl) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val localFile = File(dir, fileName)
            if (!localFile.exists()) {
                localFile.createNewFile()
            }
            fileOutputStream = FileOutputStream(localFile)
            val dataArray = ByteArray(1024 * 4)

            // contentLength is -1 when the server sends no length, leaving totalBytes non-positive
            // so the cache flag is never written; with a length of 1000, the loop writes chunks
            // until downloadedBytes reaches 1000 and the check below passes.
            totalBytes = httpURLConnection.contentLength.toLong()
            val responseCode: Int = httpURLConnection.responseCode

            // Other response codes skip the copy, so downloadedBytes stays 0 and the local file is
            // left empty.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                var len: Int

                do {
                    len = httpURLConnection.inputStream.read(dataArray)
                    if (len != -1) {
                        fileOutputStream.write(dataArray, 0, len)
                        downloadedBytes += len
                    }
                } while (len != -1)

            }
        } catch (e: Exception) {
            // Errors are only printed; control still reaches the byte check below.
            e.printStackTrace()
        } finally {
            try {
                if (httpURLConnection != null) {
                    val inputStream = httpURLConnection.inputStream
                    inputStream?.close()
                }
                httpURLConnection?.disconnect()
                fileOutputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only a download that received the whole body counts as cached
        if (totalBytes > 0 && downloadedBytes == totalBytes) {
            CoreMMKV.mmkv.encode(
                VideoCacheManager.instance.hashUrl(video.url),
                true
            )
        }
        VideoCacheManager.instance.cachingVideos.remove(video)
        // Counters reset so a rerun of this same task object starts from zero.
        downloadedBytes = 0L
        totalBytes = 0L
        used = false
    }
}
