/*
 * Holds one product record read from JSON by Gson, with each constructor property mapped to a
 * same-named key through @SerializedName. Every parameter has a default, so a missing key leaves
 * 0, an empty string or false, while nullable properties can still hold null when the JSON gives
 * null. The data class derives equals, hashCode and copy from all listed properties, and toString
 * is overridden to print them all in one string.
 */
package com.norritro.hhfg.entity

import codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("canCash") val canCash: Int? = 0,
    @SerializedName("cash") val cash: Int? = 0,
    @SerializedName("cashLimitTimes") val cashLimitTimes: Int? = 0,
    @SerializedName("cashLimitType") val cashLimitType: Int? = 0,
    @SerializedName("cashSubType") val cashSubType: Int? = 0,
    @SerializedName("cashType") val cashType: Int? = 0,
    @SerializedName("channel") val channel: Int? = 0,
    @SerializedName("createTime") val createTime: Long? = 0,
    @SerializedName("disNum") val disNum: Int? = 0,
    @SerializedName("disType") val disType: Int? = 0,
    @SerializedName("discount") val discount: Int? = 0,
    @SerializedName("gold") val gold: Int? = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("payChannel") val payChannel: Int? = 0,
    @SerializedName("pkgType") val pkgType: String? = "",
    @SerializedName("position") val position: Int? = 0,

    @SerializedName("proDesc") val proDesc: String? = "",
    @SerializedName("returnGold") val returnGold: Int? = 0,
    @SerializedName("taskCount") val taskCount: Int? = 0,
    @SerializedName("taskCount2") val taskCount2: Int? = 0,

    @SerializedName("taskDesc") val taskDesc: String? = "",
    @SerializedName("taskType") val taskType: Int? = 0,
    @SerializedName("taskType2") val taskType2: Int? = 0,
    @SerializedName("updateTime") val updateTime: Long? = 0,
    @SerializedName("valid") val valid: Int? = 0,
    var selected: Boolean = false,
) {
    /**
     * Builds the text by joining each property's value in declaration order, with a decoded
     * separator placed before each value, and closes with ")".
     */
    override fun toString(): String {
        // Nullable properties are concatenated through String.plus, so a null field prints as
        // "null" instead of throwing. The first decode call supplies the leading text before
        // canCash.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                canCash + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                cash + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                cashLimitTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                cashLimitType + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                cashSubType + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                cashType + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                channel + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                createTime + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                disNum + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                disType + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                discount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                gold + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                id + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                payChannel + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                pkgType + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                position + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                proDesc + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                returnGold + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                taskCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                taskCount2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                taskDesc + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                taskType + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                taskType2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                updateTime + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                valid + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                selected + ")"
    }
}
