package adcallback

/** Stand-in for the ad SDK's splash ad callback (the SDK is not served). */
interface SplashAdInteractionListener {
    fun onAdShow()

    fun onAdClicked()

    fun onAdSkip()

    fun onAdTimeOver()

    fun onError(message: String?)
}
