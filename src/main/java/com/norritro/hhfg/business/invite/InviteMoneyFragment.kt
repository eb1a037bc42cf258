/*
 * Runs the invite-and-earn screen: it binds the layout to InviteMoneyViewModel, starts the view
 * model's three loads, and turns taps on the title bar and four text entries into navigation. The
 * friends list and the rules open with fixed arguments. The QR-code and step pages are built from
 * what the view model's LiveData already holds, so a tap before that data has arrived does
 * nothing. Every sub-page goes through open, which packs its arguments into a bundle and starts
 * the page as a fragment.
 */
package com.norritro.hhfg.business.invite

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dreamlin.base.ui.VMFragment
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.FragmentInviteMoneyBinding

/**
 * The invite-and-earn page: my invite code and earnings, the first friends, and the way to the friends list,
 * the QR code of my share link, the step rewards and the rules.
 */
class InviteMoneyFragment : VMFragment<FragmentInviteMoneyBinding, InviteMoneyViewModel>() {

    override fun getLayoutId() = R.layout.fragment_invite_money

    override fun getViewModelClass() = InviteMoneyViewModel::class.java

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initView() {
        with(binding) {
            titleBar.tvTitle.setText(R.string.invite_money_title)
            // One listener, this fragment, serves all six views, and onViewClick tells them apart
            // by id, so a view added here needs a matching branch there.
            listOf(titleBar.ivBack, titleBar.ivClose, tvFriends, tvQrCode, tvStep, tvRules)
                .forEach { it.setOnClickListener(this@InviteMoneyFragment) }
        }
    }

    override fun initData() {
        viewModel.loadInviteData()
        viewModel.fetchShareUrl()
        viewModel.loadFriends()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.iv_close -> back()
            R.id.tv_friends -> open(FriendsFragment(), FriendsFragment.ARG_TITLE to getString(R.string.invite_friends))
            R.id.tv_qr_code -> viewModel.shareUrlLive.value?.let { open(PopupQrCode(), PopupQrCode.argumentKey to it) }
            // The reward rate is the last entry of firstRange, or 0 when the config, the range or
            // the list is missing or empty; for example, a range of 10, 20, 30 passes 30.
            R.id.tv_step -> viewModel.inviteDataLive.value?.let { data ->
                open(
                    PopupStep(),
                    PopupStep.ARG_REWARD to data.newCoopConf,
                    PopupStep.ARG_REWARD_COUNT to data.friendCount,
                    PopupStep.ARG_REWARD_RATE to (data.newCoopConf?.firstRange?.lastOrNull() ?: 0)
                )
            }
            R.id.tv_rules -> open(PopupRuler())
        }
    }

    private fun open(page: Fragment, vararg args: Pair<String, Any?>) {
        page.arguments = bundleOf(*args)
        // The factory lambda returns the page already built here, so the arguments set above
        // travel with it, and the page's class name is the key given to startFragment.
        startFragment(page.javaClass.name, { page })
    }
}
