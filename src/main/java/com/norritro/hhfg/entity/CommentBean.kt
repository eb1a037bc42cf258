/*
 * Mutable record for one comment: its text, like count, liked flag and author.
 */
package com.norritro.hhfg.entity

class CommentBean {
    private var rawContent: String? = null

    /**
     * Reads as an empty string until a value is set, so callers never get null from it.
     */
    var content: String
        get() = rawContent ?: ""
        set(value) {
            rawContent = value
        }
    var likeCount = 0
    var userBean: VideoBean.UserBean? = null
    var isLiked = false
}
