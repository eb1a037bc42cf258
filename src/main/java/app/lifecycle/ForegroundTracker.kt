/*
 * Keeps a running count of started activities to know whether the app is in the foreground. Each
 * start adds one and each stop takes one away. The first start after a background period sets
 * foreground, notifies the listener and records the time. When the count reaches zero or below,
 * foreground is cleared and the time spent in the foreground is reported.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import analytics.AnalyticsReporter
import app.account.AccountManager
import com.norritro.hhfg.global.GlobalInstance
import com.ss.android.downloadlib.activity.TTDelegateActivity

class ForegroundTracker(private val listener: ForegroundListener?) :
    Application.ActivityLifecycleCallbacks {

    var startedCount = 0
    private var foreground = false
    private var startTimeMillis = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount > 0 && !foreground) {

            // The user property report goes out only when the GlobalInstance check is false and
            // the property has a non-null product.
            if (!GlobalInstance.isReviewMode()) {
                val userProperty = AccountManager.getInstance().getUserProperty()
                if (userProperty?.product != null) {
                    AccountManager.getInstance().reportUserProperty()
                }
            }

            foreground = true
            listener?.onForeground()
            startTimeMillis = System.currentTimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0) {
            foreground = false
            // Example: a start at 1000 ms and a stop at 4000 ms report 1000, 4000 and a 3000 ms
            // duration.
            val time = System.currentTimeMillis()
            // Returning here leaves foreground cleared and the count lowered, but onBackground is
            // not called and nothing is reported; the next start still begins a new foreground
            // period.
            if (activity.javaClass.simpleName == TTDelegateActivity::class.java.simpleName) return
            listener?.onBackground()

            //上报前台停留
            AnalyticsReporter
                .reportLongs(startTimeMillis, time, (time - startTimeMillis))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

}
