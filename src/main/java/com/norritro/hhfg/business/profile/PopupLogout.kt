/*
 * Shows a logout confirmation popup whose confirm, cancel and close controls all go through click.
 * Confirming navigates the host activity to LoginFragment with auto-register on, clears the
 * session through GlobalInstance.logout, then pops this popup. Cancel and close only pop.
 */
package com.norritro.hhfg.business.profile

import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.norritro.hhfg.R
import com.norritro.hhfg.business.splash.LoginFragment
import com.norritro.hhfg.databinding.PopupLogoutBinding
import com.norritro.hhfg.global.GlobalInstance

class PopupLogout : BaseFragment<PopupLogoutBinding>(){

    override fun getLayoutId() = R.layout.popup_logout

    override fun onInit() {
        binding.apply {
            includeModuleSmall.tvTitle.text = getString(R.string.ask_exit_login)
            confirmButton.setOnClickListener(this@PopupLogout)
            cancelButton.setOnClickListener(this@PopupLogout)
            includeModuleSmall.ivClose.setOnClickListener(this@PopupLogout)
        }
    }

    override fun click(view: View) {
        super.click(view)
        when (view.id) {
            // The cast throws if the host activity is not a NoBindActivity. A null activity only
            // skips navigation, and logout and pop still run after it.
            R.id.btn_confirm -> {
                (activity as NoBindActivity?)?.navigateFragment(LoginFragment::class.java.name, {
                    LoginFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean(
                                LoginFragment.ARG_AUTO_REGISTER, true
                            )
                        }
                    }
                })
                GlobalInstance.logout()
                pop()
            }
            R.id.btn_cancel, R.id.iv_close -> {
                pop()
            }
        }
    }
}
