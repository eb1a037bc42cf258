/*
 * Data-binding adapters that set view visibility or imagery from bound values; layouts use the
 * quoted attribute names, and @JvmStatic lets generated binding code call them statically.
 */
package app.invite

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dreamlin.base.glide.GlideApp
import com.norritro.hhfg.R
import com.norritro.hhfg.widget.textview.UiTextView

object ViewBindingAdapters {

    @BindingAdapter("showIfZero")
    @JvmStatic
    fun View.bindShowIfZero(count: Int) {
        // Zero and negative counts both show the view, and INVISIBLE keeps its layout space.
        visibility = if (count <= 0) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("hideIfNullOrEmpty")
    @JvmStatic
    fun ImageView.bindHideIfNullOrEmpty(url: String?) {
        // This uses GONE, so the image gives up its space when the URL is null or empty.
        visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @BindingAdapter("switchInviteBtnIfNull")
    @JvmStatic
    fun UiTextView.bindInviteButton(url: String?) {
        if (url.isNullOrEmpty()) {
            setBackgroundResource(R.drawable.bg_invite_btn)
        } else {
            setBackgroundResource(R.drawable.bg_invite_btn)
        }
    }

    @BindingAdapter("switchInviteIfNull")
    @JvmStatic
    fun ImageView.bindInviteImage(url: String?) {
        // A missing URL clears the background and shows a placeholder; otherwise Glide loads the
        // URL into this view.
        if (url.isNullOrEmpty()) {
            background = null
            setImageResource(R.drawable.ic_invite_place_holder)
        } else {
            GlideApp.with(context)
                .load(url)
                .into(this)
        }
    }
}
