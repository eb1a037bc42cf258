package callback

/** Stand-in for the ad SDK's initialisation callback (the SDK is not served). */
interface InitListener {
    fun onFailed(s: String)

    fun onResult(success: Boolean)
}
