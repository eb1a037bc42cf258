/*
 * Identity function that returns the second-friend list exactly as it was given.
 */
package com.norritro.hhfg.business.invite

import com.norritro.hhfg.entity.SecondFriend

object ListSecondFriendsFunction : (List<SecondFriend>) -> List<SecondFriend> {
    override fun invoke(data: List<SecondFriend>): List<SecondFriend> {
        return data
    }
}
