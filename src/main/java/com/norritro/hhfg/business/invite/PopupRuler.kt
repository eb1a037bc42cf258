/*
 * Fragment that shows the rules text under a shared title header. initView sets the header
 * background height from a dimension resource and registers the close icon and rules text as click
 * sources. Clicks on btn_action or iv_close close the page.
 */
package com.norritro.hhfg.business.invite

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhfg.databinding.PopupRulerBinding
import com.mcto.sspsdk.R

class PopupRuler : BaseFragment<PopupRulerBinding>() {
    override fun initView() {
        binding.apply {
            includeModuleType.ivBackground.apply {
                // Changing layoutParams.height in place does not remeasure the view on its own, so
                // requestLayout follows it.
                layoutParams.height = resources.getDimension(R.dimen.ruler_background_height).toInt()
                requestLayout()
            }
            includeModuleType.tvTitle.text = getString(R.string.ruler_title)
            includeModuleType.ivClose.setOnClickListener(this@PopupRuler)
            rulerText.setOnClickListener(this@PopupRuler)
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // The two ids come from different R classes. Any other clicked id only reaches the
            // base onViewClick.
            R.id.btn_action, com.alimm.tanx.ui.R.id.iv_close -> {
                closePage()
            }
        }
    }

    override fun layoutId() = R.layout.popup_ruler
}
