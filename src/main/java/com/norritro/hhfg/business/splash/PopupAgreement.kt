/*
 * A full-window popup shows agreement text, hides its image, and builds a footer line in which
 * plain segments in one colour alternate with three bold, clickable segments. Each clickable
 * segment opens a WebFragment whose arguments hold two URLs from UrlBuilder and one more decoded
 * string. The submit button closes the popup and reports 1 to the optional callback. The close
 * button and the image view close it and report 0.
 */
package com.norritro.hhfg.business.splash

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import codec.StringDecoder
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.extension.view.gone
import com.dreamlin.utils.SpanUtils
import com.norritro.hhfg.R
import com.norritro.hhfg.common.component.WebFragment
import com.norritro.hhfg.databinding.PopupPrivacyAgreementBinding
import app.launcher.UrlBuilder

class PopupAgreement @JvmOverloads constructor(private val callback: DCall<Int>? = null) :
    BaseFragment<PopupPrivacyAgreementBinding>() {

    override fun layoutId() = R.layout.popup_privacy_agreement
    override val isFullWindow: Boolean
        get() = true

    /**
     * The views are set up first, then the footer spans, then the click listeners, all on the same
     * binding.
     */
    override fun onInit() {
        requireBinding().submitButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requireBinding().submitButton.textSize = 16f
        // A scrolling movement method lets long content scroll inside the TextView itself.
        requireBinding().contentText.movementMethod = ScrollingMovementMethod.getInstance()
        // The image is hidden here, yet it still gets a click listener and a branch in onViewClick
        // below.
        requireBinding().imageView.gone()

        // linkColor colours the clickable spans and color colours the plain segments.
        // Color.parseColor throws IllegalArgumentException if a decoded string is not a valid
        // colour.
        val linkColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 使用 SpanUtils 方式处理点击事件
        val spanUtils = SpanUtils.with(requireBinding().footerText)
        // In SpanUtils each style call applies to the segment appended just before it, so every
        // append is followed by its own colour, bold or click setting.
        spanUtils.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(color)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setBold()
            .setClickSpan(linkColor, false) { view: View? ->
                if (ClickUtils.isFastClick()) return@setClickSpan
                // This runs only after the fast-click guard, which stops rapid taps from pushing
                // several web pages. startFragment receives the class name and a factory that
                // builds the fragment.
                startFragment(WebFragment::class.java.name, {
                    WebFragment().also { fragment ->
                        fragment.arguments = Bundle().apply {
                            // Each link's Bundle carries three entries with decoded keys: two URLs
                            // from UrlBuilder and a third decoded value.
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                UrlBuilder.buildPrivacyUrl()
                            )
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                UrlBuilder.buildAltUrl()
                            )
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }
                })
            }
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(color)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setBold()
            .setClickSpan(linkColor, false) { view: View? ->
                if (ClickUtils.isFastClick()) return@setClickSpan
                // The second link has the same shape but uses the env and default URLs.
                startFragment(
                    WebFragment::class.java.name,
                    {
                        WebFragment().also { fragment ->
                            fragment.arguments = Bundle().apply {
                                putString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    UrlBuilder.buildEnvUrl()
                                )
                                putString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    UrlBuilder.buildDefaultUrl()
                                )
                                putString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                        }
                    },
                )
            }

            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(color)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setBold()
            .setClickSpan(linkColor, false) { view: View? ->
                if (ClickUtils.isFastClick()) return@setClickSpan
                // The third link also has the same shape, using the fallback and root URLs.
                startFragment(
                    WebFragment::class.java.name,
                    {
                        WebFragment().also { fragment ->
                            fragment.arguments = Bundle().apply {
                                putString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    UrlBuilder.buildFallbackUrl()
                                )
                                putString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    UrlBuilder.buildRootUrl()
                                )
                                putString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                        }
                    },
                )
            }
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(color)
            .create()

        // The fragment itself is registered as the listener, so these taps are handled in
        // onViewClick below.
        requireBinding().imageView.setOnClickListener(this)
        requireBinding().submitButton.setOnClickListener(this)
        requireBinding().titleText.setOnClickListener(this)
        // Assigning flags replaces the paint's whole flag set with the underline flag.
        requireBinding().titleText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The close button uses its own lambda rather than onViewClick. It pops the popup and then
        // reports 0.
        requireBinding().closeButton.setOnClickListener {
            popFragment()
            callback?.back(0)
        }
    }

    /**
     * The base handler runs first, then the view id picks the result: submit reports 1 and the
     * image reports 0.
     */
    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            requireBinding().submitButton.id -> {
                // The popup is popped before the callback runs, so the caller reacts after it is
                // gone.
                popFragment()
                callback?.back(1)
            }

            requireBinding().imageView.id -> {
                popFragment()
                callback?.back(0)
            }
        }
    }

}
