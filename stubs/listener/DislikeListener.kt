package listener

/** Stand-in for the ad SDK's "not interested" callback (the SDK is not served). */
interface DislikeListener {
    fun onSelected(position: Int, value: String?)

    fun onCancel()
}
