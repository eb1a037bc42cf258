package app.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dreamlin.base.ui.BaseApplication
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Bitmaps for the share pictures: images loaded with Glide, and QR codes drawn into the cache dir. */
object BitmapLoader {

    interface BitmapCallback {
        fun onResult(bitmap: Bitmap?)
    }

    /** Draws [content] as a [width] x [height] QR code into a PNG in the cache dir; its path, or null when it fails. */
    fun cacheImage(content: String, width: Int, height: Int): String? {
        val file = File(BaseApplication.instance.cacheDir, "qr_${content.hashCode()}_${width}x$height.png")
        return try {
            val matrix = QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1)
            )
            val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
            val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: WriterException) {
            null
        } catch (e: IOException) {
            null
        }
    }

    fun loadInto(activity: Activity, url: String?, target: SimpleTarget<Bitmap?>) {
        Glide.with(activity).asBitmap().load(url).into(target)
    }

    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** Loads [url] at [width] x [height] with corners of [radius] px; [callback] gets null when it cannot be loaded. */
    fun loadImage(url: String?, width: Int, height: Int, radius: Int, callback: BitmapCallback) {
        Glide.with(BaseApplication.instance).asBitmap().load(url).transform(RoundedCorners(radius))
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                    callback.onResult(resource)

                override fun onLoadFailed(errorDrawable: Drawable?) = callback.onResult(null)

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }
}
