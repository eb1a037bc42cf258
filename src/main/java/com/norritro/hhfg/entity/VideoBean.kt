/*
 * Holds one serializable video entry: its text, its distance, its follow and like flags, three
 * counts, and a nested serializable author profile with counts of its own.
 */
package com.norritro.hhfg.entity

import java.io.Serializable

class VideoBean : Serializable {
    var content: String = ""
    var distance = 0f
    var isFocused = false
    var isLiked = false
    var likeCount = 0
    var commentCount = 0
    var shareCount = 0
    var userBean: UserBean? = null

    class UserBean : Serializable {
        var uid = 0
        var nickName: String = ""
        var sign: String = ""
        var subCount = 0
        var focusCount = 0
        var fansCount = 0
        var workCount = 0
        var dynamicCount = 0
        var likeCount = 0
    }
}
