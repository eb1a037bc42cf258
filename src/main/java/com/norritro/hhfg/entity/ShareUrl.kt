/*
 * Share payload: link, text, sharer's id, name, avatar and background image, all optional.
 */
package com.norritro.hhfg.entity

data class ShareUrl(
    var url: String? = null,
    var content: String? = null,
    var userId: String? = null,
    var nickName: String? = null,
    var userHeadImg: String? = null,
    var bgimage: String? = null
) {
}
