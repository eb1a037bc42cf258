/*
 * Glide target that sets the loaded bitmap on the image view, if there is one, and then fires the
 * renderer's show callback, so the show is reported only after the image arrives.
 */
package ad.render

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dreamlin.widget.radius.RadiusImageView

internal class BitmapTarget(
    private val imageView: RadiusImageView?,
    private val renderer: NativeImageAdRenderer,
) : SimpleTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        imageView?.setImageBitmap(resource)
        renderer.fireShowCallback()
    }
}
