// The invite page's test. It goes into InviteTest (src/test/java/com/norritro/hhfg/business/invite) once
// InviteMoneyFragment compiles, which waits for PopupStep, which waits for Int.formatInt() (widgets, common/extension).
// It passed there with a stand-in formatInt.

    @Test
    fun theInvitePageShowsTheServersDataAndOpensTheQrCodeOfTheShareUrl() {
        val master = signIn()
        repeat(2) {
            signIn()
            assertTrue(InviteRepository.Share.repository.bindMaster(master.inviteCode) is Either.Right)
        }
        GlobalInstance.user = User(accessKey = master.token)
        GlobalInstance.user = CommonRepository.Share.getRepository().login().fold({ throw it }, { it })
        host.navigateFragment("invite", { InviteMoneyFragment() })
        idleUntil { host.getCurrentFragment() is InviteMoneyFragment }
        val page = host.getCurrentFragment() as InviteMoneyFragment
        idleUntil { page.binding.tvFriendCount.text.toString() == "2" && page.viewModel.shareUrlLive.value != null }
        assertEquals(master.inviteCode, page.binding.tvInviteCode.text.toString())
        assertEquals(host.getString(R.string.ui_invite_income_content_2, 1), page.binding.tvCondition.text.toString())
        assertEquals("10%", page.binding.tvValidDesc.text.toString())

        page.binding.tvQrCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val url = ProfileRepository.Share.repository.getShareUrl().fold({ throw it }, { it.url!! })
        assertEquals(url, (host.getCurrentFragment() as PopupQrCode).qrContent)
    }
