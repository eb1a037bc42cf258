/*
 * Builds the about screen. On init it reports an analytics event, titles the popup header and sets
 * a decoded subtitle. It then fills the title text with spans made by SpanUtils: two bold,
 * clickable spans in the button colour, with a span in the text colour between them. Each
 * clickable span opens a WebFragment through nav, passing three string arguments made from
 * UrlBuilder URLs and decoded keys. The back and close ids both go through click to back().
 */
package com.norritro.hhfg.business.profile

import analytics.AnalyticsReporter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import codec.StringDecoder
import app.launcher.UrlBuilder
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.norritro.hhfg.R
import com.norritro.hhfg.common.component.WebFragment
import com.norritro.hhfg.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    override fun getLayoutId() = R.layout.fragment_about

    override fun onInit() {
        AnalyticsReporter.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.apply {
            popModuleBinding.apply {
                tvTitle.text = getString(R.string.text_about)
                ivClose.setOnClickListener(this@AboutFragment)
            }
            subtitleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Both colours are parsed before any span uses them. Color.parseColor throws
            // IllegalArgumentException when a string is not a recognised colour format, which
            // would abort onInit.
            val buttonColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Each append starts a new piece, and the setForegroundColor, setBold and setClickSpan
            // calls after it style only that latest piece, so the order must stay append then
            // style. create() at the end applies the result to titleText.
            SpanUtils.with(titleText).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(buttonColor)
                setBold()
                // The isFastClick check returns early on a quick second tap, so a double tap does
                // not push two WebFragment pages.
                setClickSpan(buttonColor, false) {
                    // ignore repeated taps
                    if (ClickUtils.isFastClick()) return@setClickSpan
                    // The fragment is built in the lambda handed to nav with its class name. Its
                    // arguments carry the env URL and the default URL under decoded keys, plus a
                    // third decoded key and value pair.
                    nav(WebFragment::class.java.name, {
                        WebFragment().apply {
                            arguments = Bundle().apply {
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
                    })
                }
                // This middle piece gets only the text colour, with no bold or click span, so it
                // stays plain text between the two links.
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(textColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(buttonColor)
                setBold()
                // This follows the same pattern as the first link, but the WebFragment gets the
                // privacy URL and the alternate URL.
                setClickSpan(buttonColor, false) {
                    // ignore repeated taps
                    if (ClickUtils.isFastClick()) return@setClickSpan
                    nav(WebFragment::class.java.name, {
                        WebFragment().apply {
                            arguments = Bundle().apply {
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
            }.create()
        }
    }

    /**
     * The base handler runs first. Then both the back and close ids end the screen with back(),
     * and any other id does nothing more here.
     */
    override fun click(view: View) {
        super.click(view)
        when (view.id) {
            R.id.iv_back, R.id.iv_close -> {
                back()
            }
        }
    }
}
