/*
 * Wraps one user; toString prints a decoded prefix, then the user and a closing parenthesis.
 */
package com.norritro.hhfg.entity

import codec.StringDecoder

data class CurUserBean(var userBean: VideoBean.UserBean) {
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$userBean)"
    }
}
