package com.norritro.hhfg.common.component

import android.os.Bundle
import com.dreamlin.base.ui.NoBindActivity

/** Shows a [WebFragment] with the title and URL it was started with. */
class WebActivity : NoBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigateFragment(WebFragment::class.java.name, { WebFragment() }, intent.extras ?: Bundle())
        }
    }
}
