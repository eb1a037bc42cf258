/*
 * Fills the light card layout with a native ad. renderAd inflates the card, caches its child views
 * in fields and starts a breathing animation on the action icon, then writes the title,
 * description, a badge chosen by type code and the action icon. Video ads hand the platform's own
 * views to bindTtNative or bindGdtNative and report the show at once, while image ads hide the
 * media view and report it only when Glide delivers the poster. The bind helpers read the cached
 * fields, so they work only after renderAd has looked the views up, and release cancels the
 * animator kept from the last render.
 */
package ad.render

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.CAdDataGdtNative
import com.coohua.adsdkgroup.model.CAdDataTTAdNative
import com.dreamlin.base.glide.GlideApp
import com.dreamlin.extension.view.dpToPx
import com.dreamlin.extension.view.loadRoundedImage
import com.heytap.msp.mobad.api.R
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData
import app.util.BreathingAnimator

class NativeCardAdRenderer : BaseAdRenderer() {
    /**
     * Kept so release can pass it to BreathingAnimator.cancelAll; a render that finds an action
     * icon replaces it.
     */
    private var animator: Animator? = null
    private var adData: CAdData<*>? = null
    /**
     * The view fields are reassigned on each render that inflates a card and are read by the bind
     * helpers; a field stays null when the layout lacks that id.
     */
    private var mediaView: MediaView? = null
    private var iconView: ImageView? = null
    private var ratingBar: RatingBar? = null
    private var containerLayout: RelativeLayout? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var posterView: ImageView? = null
    private var adTypeIcon: ImageView? = null
    private var actionIconView: ImageView? = null

    override fun release() {
        super.release()
        BreathingAnimator.cancelAll(animator)
    }

    override fun renderAd(data: CAdData<*>?, activity: Activity, container: ViewGroup?) {
        super.renderAd(data, activity, container)
        // Nothing is drawn when container is null, because inflateCard then returns null.
        inflateCard(activity, container, R.layout.ad_container_light)?.let {
            adData = data
            it.visibility = View.VISIBLE
            containerLayout = it.findViewById<RelativeLayout>(R.id.ad_container)
            titleView = it.findViewById<TextView>(com.alimm.tanx.ui.R.id.tv_title)
            descView = it.findViewById<TextView>(R.id.tv_desc)
            posterView = it.findViewById<ImageView>(R.id.poster)
            iconView = it.findViewById<ImageView>(R.id.avatar)
            adTypeIcon = it.findViewById<ImageView>(R.id.iv_ad_type)
            ratingBar = it.findViewById<RatingBar>(R.id.rb_ad)
            mediaView = it.findViewById<MediaView>(R.id.media_view)
            actionIconView = it.findViewById<ImageView>(R.id.iv_ad_action)
            //添加呼吸效果
            actionIconView?.let { animator = BreathingAnimator.startBreathing(it) }
            data?.let {
                //填充描述信息
                descView?.text = it.desc
                //填充标题
                titleView?.text = it.title
                //显示广告类型icon
                var adType = it.adType
                try {
                    // Keeps the first four digits as the type code, e.g. 1011234 becomes "1011"
                    // and then 1011; a value shorter than four characters makes substring throw,
                    // so the original value remains and ends in the hidden-badge branch.
                    adType = adType.toString().substring(0, 4).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                when (adType) {
                    1002 -> {
                        adTypeIcon?.visibility = View.VISIBLE
                        adTypeIcon?.setImageResource(R.mipmap.ad_badge_1002_card)
                    }
                    1011 -> {
                        adTypeIcon?.visibility = View.VISIBLE
                        adTypeIcon?.setImageResource(R.mipmap.ad_badge_1011_card)
                    }
                    1021 -> {
                        adTypeIcon?.setImageResource(R.mipmap.ad_badge_1021_card)
                        adTypeIcon?.visibility = View.VISIBLE
                    }
                    else -> {
                        adTypeIcon?.visibility = View.GONE
                    }
                }
                //加载网络图片
                if (it.materialType == 10001) {//视频广告
                    // Only codes 1002 and 1011 bind platform views; any other video type just gets
                    // the show callback with no media.
                    when (adType) {
                        1002 -> {
                            bindTtNative(it)
                        }
                        1011 -> {
                            //渲染广告视频容器
                            bindGdtNative(it, activity, container)

                        }
                    }
                    // Video ads count as shown as soon as binding returns, without waiting for any
                    // media to load.
                    fireShowCallback()
                } else {//图片广告
                    mediaView?.visibility = View.GONE
                    // The show callback fires only after the bitmap arrives, so a failed load
                    // leaves it unfired.
                    GlideApp.with(activity)
                        .asBitmap()
                        .load(it.imageUrl)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?,
                            ) {
                                posterView?.setImageBitmap(resource)
                                fireShowCallback()
                            }
                        })
                }
                //显示操作icon 下载or查看详情
                it.interactionType.let { interactionType ->
                    if (interactionType == CAdData.InteractionType.DOWNLOAD) {
                        // Only DOWNLOAD gets the download icon; every other interaction type shows
                        // the detail icon.
                        actionIconView?.setImageResource(R.mipmap.ad_action_download_card)
                    } else {
                        actionIconView?.setImageResource(R.mipmap.ad_action_detail_card)
                    }
                }
            }
        }
    }

    /**
     * Acts only when the media view exists and the data is a CAdDataGdtNative with a non-null
     * entity; it then sets the rating bar from the app score and loads the entity's icon with
     * corner 12.
     */
    private fun bindGdtNative(data: CAdData<*>, activity: Activity, container: ViewGroup?) {
        if (mediaView != null) {
            if (data is CAdDataGdtNative) {
                val nativeUnifiedADData: NativeUnifiedADData? = data.adEntity
                if (nativeUnifiedADData != null) {
                    //点击事件
                    val clickAbleViewList: MutableList<View?> = ArrayList()
                    val creativeViewList: MutableList<View?> = ArrayList()
                    clickAbleViewList.add(adTypeIcon)
                    clickAbleViewList.add(posterView)
                    clickAbleViewList.add(mediaView)
                    clickAbleViewList.add(iconView)
                    creativeViewList.add(containerLayout)
                    //星级 App 评分
                    ratingBar?.rating = nativeUnifiedADData.getAppScore().toFloat()
                    //广告icon
                    iconView?.apply {
                        loadRoundedImage(this, nativeUnifiedADData.iconUrl, corner = 12)
                    }
                }
            }
        }
    }

    /**
     * For a CAdDataTTAdNative with an entity, inserts the platform's ad view into the card and
     * fills the rating and icon as bindGdtNative does.
     */
    private fun bindTtNative(data: CAdData<*>) {
        if (data is CAdDataTTAdNative) {
            val ttNativeAd = data.getAdEntity()
            if (ttNativeAd != null) {
                // The ad view gets a fixed box of 356 by 234 dp with a 12 dp top margin, centred
                // horizontally.
                val layoutParams = RelativeLayout.LayoutParams(
                    356.dpToPx().toInt(),
                    234.dpToPx().toInt()
                )
                layoutParams.topMargin = 12.dpToPx().toInt()
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                // Index 1 puts the ad view right after the container's first child, so it draws
                // above that child and below the later ones.
                containerLayout?.addView(ttNativeAd.adView, 1, layoutParams)
                ratingBar?.rating = ttNativeAd.appScore.toFloat()
                iconView?.apply {
                    loadRoundedImage(this, ttNativeAd.icon.imageUrl, corner = 12)
                }
            }
        }
    }
}
