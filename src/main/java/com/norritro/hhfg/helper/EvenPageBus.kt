/*
 * Opens the invite-money screen, either from a fragment whose host is a NoBindActivity or from
 * such an activity directly.
 */
package com.norritro.hhfg.helper

import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.norritro.hhfg.business.invite.InviteMoneyFragment

object EvenPageBus {
    /**
     * 跳转邀请赚钱
     */
    fun goInviteMoney(fragment: BaseFragment<*>?) {
        if (fragment != null && fragment.activity is NoBindActivity) {
            navigateToInviteMoney(fragment.activity as NoBindActivity)
        }
    }

    /**
     * 跳转邀请赚钱
     */
    fun navigateToInviteMoney(activity: NoBindActivity?) {
        // Returns quietly for a null, destroyed or finishing activity, so no fragment is pushed
        // onto a dying host.
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return

        activity?.navigateFragment(InviteMoneyFragment::class.java.name, {
            InviteMoneyFragment()
        })
    }

}
