/*
 * Base for ad renderers: a subclass overrides renderAd to draw a CAdData into a container and
 * calls fireShowCallback once the ad shows, and may override release to free what rendering
 * started. The setters return the renderer so calls can be chained, and inflateCard gives native
 * subclasses a cleared container holding one new card.
 */
package ad.render

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData
import com.dreamlin.base.call.Call

abstract class BaseAdRenderer {

    private var showCallback: Call? = null
    private var clickCallback: Call? = null

    open fun renderAd(data: CAdData<*>?, activity: Activity, container: ViewGroup?) {}

    fun setShowCallback(showCallback: Call?): BaseAdRenderer {
        this.showCallback = showCallback
        return this
    }

    fun fireShowCallback() {
        if (showCallback != null) {
            showCallback!!.call()
        }
    }

    fun setClickCallback(clickCallback: Call?): BaseAdRenderer {
        this.clickCallback = clickCallback
        return this
    }

    open fun release() {

    }

    /** Shows [container] holding a fresh [layout] (the views a native renderer fills), and returns that card. */
    protected fun inflateCard(activity: Activity, container: ViewGroup?, layout: Int): ViewGroup? = container?.let {
        it.visibility = View.VISIBLE
        // Clearing first means a repeat render replaces the previous card instead of stacking a
        // second one.
        it.removeAllViews()
        LayoutInflater.from(activity).inflate(layout, it, false).also(it::addView) as ViewGroup
    }
}
