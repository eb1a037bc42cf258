package app.ads

/**
 * What a screen hears from its splash ad. The ad side reports [onAdClick] and [onAdClose]; screens
 * override what they need (all do nothing by default), and a close reaches [onAdClosed].
 */
abstract class AdListener {
    open fun onAdClick() {}

    open fun onAdClose() = onAdClosed()

    open fun onAdClosed() {}

    open fun onAdShown() {}

    open fun onAdSkipped() {}
}
