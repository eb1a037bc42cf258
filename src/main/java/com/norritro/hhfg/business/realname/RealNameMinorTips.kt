/*
 * Shows a tip whose button and back key both switch to RealNameCommitFragment and then close this
 * fragment.
 */
package com.norritro.hhfg.business.realname

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.RealNameMinorTipsBinding

class RealNameMinorTips : BaseFragment<RealNameMinorTipsBinding>() {
    override fun getLayoutId() = R.layout.real_name_minor_tips
    override fun refreshView() {
        binding.textView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.textView -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The commit screen is requested before exit() closes this one, and returning true marks
        // the back press as handled.
        switchTo(RealNameCommitFragment::class.java.name) {
            RealNameCommitFragment()
        }
        exit()
        return true
    }
}
