package listener

/** Stand-in for the ad SDK's load callback (the SDK is not served): one answer per request. */
interface AdLoadListener<T> {
    fun onAdLoad(data: T)

    fun onAdFail(msg: String?)
}
