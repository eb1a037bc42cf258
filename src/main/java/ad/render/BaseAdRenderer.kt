package ad.render

import android.app.Activity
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
}
