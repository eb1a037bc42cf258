/*
 * Fragment that shows a QR code for the string passed in its arguments under argumentKey. initView
 * renders that string through BitmapLoader.cacheImage, which returns a file path, then decodes the
 * file with BitmapFactory into the image view. Tapping the close icon or the label pops back. The
 * same key is reused to store the content in saved instance state and read it back on restore.
 */
package com.norritro.hhfg.business.invite

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import codec.StringDecoder
import com.alimm.tanx.ui.R
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.extension.view.dp
import com.norritro.hhfg.databinding.PopupQrcodeBinding
import app.image.BitmapLoader

class PopupQrCode : BaseFragment<PopupQrcodeBinding>() {
    companion object {
        val argumentKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    var qrContent: String? = null

    override fun initView() {
        binding.apply {
            includeModule.tvTitle.text = getString(R.string.qr_code_title)
            includeModule.ivClose.setOnClickListener(this@PopupQrCode)
            labelText.setOnClickListener(this@PopupQrCode)
            // Arguments are read again each time the view is initialised. When no string is
            // present, qrContent becomes null and no image is set.
            qrContent = arguments?.getString(argumentKey)
            qrContent?.let {
                // 98 dp is converted to pixels and truncated to an Int, and that value is used for
                // both width and height, so the code is square.
                val imageSize = 98.dp.toInt()
                binding.qrCodeImage.setImageBitmap(
                    BitmapFactory.decodeFile(BitmapLoader.cacheImage(it, imageSize, imageSize)),
                )
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.label_text, R.id.iv_close -> {
                popBack()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves qrContent under the argument key even when it is null.
        outState.putString(argumentKey, qrContent)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Keeps the current qrContent when there is no saved state, for example on first creation.
        if (savedInstanceState != null) {
            qrContent = savedInstanceState.getString(argumentKey)
        }
    }

    override fun layoutId() = R.layout.popup_qrcode
}
