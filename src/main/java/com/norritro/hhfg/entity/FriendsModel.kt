/*
 * Bundles the prentice count, condition text and a nullable list of FirstFriend records.
 */
package com.norritro.hhfg.entity

data class FriendsModel(
        /**
         * 徒弟数
         */
        var apprenCount: Int = 0,

        /**
         * 师徒达成条件
         */
        var validFriendCondition: String? = null,

        var friendList: ArrayList<FirstFriend>? = null

)
