package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import codec.StringDecoder
import kotlinx.parcelize.Parcelize

/**
 * 视频实体
 */
@Parcelize
data class SimpleVideoBean(

    /**
     * 视频id
     */
    var id: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),

    /**
     * 视频名称
     */
    @field:SerializedName(value = "name", alternate = ["appName"])
    var name: String = "",

    /**
     * 视频缩略图url
     */
    var thumb: String = "",

    /**
     * 视频url
     */
    @field:SerializedName(value = "url", alternate = ["videoUrl"])
    var url: String = ""

) : Parcelable
