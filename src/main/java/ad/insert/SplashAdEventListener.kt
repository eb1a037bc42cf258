/*
 * Forwards splash ad events from the SDK to the controller's listener. A click becomes onAdClick,
 * while skip, time-over and error each log a line and become onAdClose; show events are ignored.
 */
package ad.insert

import codec.StringDecoder
import adcallback.SplashAdInteractionListener
import log.AdLogger

class SplashAdEventListener(private val controller: SplashAdController) :
    SplashAdInteractionListener {
    override fun onAdShow() {
    }

    override fun onAdClicked() {
        controller.listener?.onAdClick()
    }

    override fun onAdSkip() {
        AdLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        controller.listener?.onAdClose()
    }

    override fun onAdTimeOver() {
        AdLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        controller.listener?.onAdClose()
    }

    /**
     * The error message is not passed on, so the listener only learns that the ad closed.
     */
    override fun onError(message: String?) {
        AdLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        controller.listener?.onAdClose()
    }
}
