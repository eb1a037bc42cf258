package listener

import android.view.View

/** Stand-in for the ad SDK's ad event callback (the SDK is not served). */
interface AdEventListener {
    fun onAdClick(v: View?)

    fun onAdClose()

    fun onAdShow()

    fun onAdSkip()

    fun onRenderFail()

    fun onAdComplete()

    fun onADStatusChanged()
}
