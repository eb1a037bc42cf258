package app.ads

/**
 * 广告视频相关回调抽象。
 */
abstract class AdVideoCallback {
    /**
     * 广告视频播放完成回调
     */
    abstract fun videoComplete(ecpm: Int, sdkVersion: String="", adId: Int=0, hitId: String?=null)
}
