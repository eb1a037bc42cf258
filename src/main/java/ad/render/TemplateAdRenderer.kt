/*
 * Fires the show callback first, then shows the container and lets the ad data render its template
 * into it, so null data still counts as shown.
 */
package ad.render

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData

class TemplateAdRenderer : BaseAdRenderer() {
    override fun renderAd(data: CAdData<*>?, activity: Activity, container: ViewGroup?) {
        super.renderAd(data, activity, container)
        fireShowCallback()
        container?.visibility = View.VISIBLE
        data?.renderTemplate(container)
    }
}
