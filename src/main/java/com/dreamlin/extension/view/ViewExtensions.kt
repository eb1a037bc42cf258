package com.dreamlin.extension.view

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** [dp] density-independent pixels in screen pixels; the other forms below are names for the same. */
fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Int): Float = dp2px(dp)

@JvmName("intDpToPx")
fun Int.dpToPx(): Float = dp2px(this)

fun Int.dp(): Float = dp2px(this)

val Int.dp: Float
    get() = dp2px(this)

/** [this] scaled pixels in screen pixels. */
@Suppress("DEPRECATION")
val Int.sp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Loads the image at [url] into [imageView] with corners rounded by [corner] dp. */
fun loadRoundedImage(imageView: ImageView, url: String?, corner: Int) {
    Glide.with(imageView).load(url).transform(RoundedCorners(dp2px(corner).toInt())).into(imageView)
}
