/*
 * Holds account data for a user, such as amount, grade and video progress, with most fields
 * nullable and starting from non-null defaults.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class UserData(
    var amount: Int? = 0,
    var anonymousUser: Boolean = false,
    var isRestricted: Boolean? = false,
    var nickName: String? = null,
    var photoUrl: String? = "",
    var qqCode: String? = "",
    var showInvite: Boolean? = false,
    var userId: Int? = 0,
    var userGrade: Int? = 0,
    var nextGradeVideo: Int? = 0,
    var curVideoNum: Int? = 0,
) : BaseBean()
