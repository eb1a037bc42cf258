/*
 * Fills the image card layout with a native ad through the same steps as the card renderer, but
 * keeps most child views in locals and holds only the animator, data and media view in fields.
 * Video ads with type code 1002 get the platform view inserted at full width, and image ads are
 * loaded by Glide into a BitmapTarget, which reports the show after the bitmap is set. release
 * cancels the animator from the most recent render.
 */
package ad.render

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.CAdDataGdtNative
import com.coohua.adsdkgroup.model.CAdDataTTAdNative
import com.dreamlin.base.glide.GlideApp
import com.dreamlin.widget.radius.RadiusImageView
import com.dreamlin.widget.radius.RadiusRelativeLayout
import com.heytap.msp.mobad.api.R
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData
import app.util.BreathingAnimator

class NativeImageAdRenderer : BaseAdRenderer() {
    /**
     * Set on every render, and set to null when the layout has no action view; release passes it
     * to BreathingAnimator.cancelAll.
     */
    private var animator: Animator? = null
    private var adData: CAdData<*>? = null
    private var mediaView: MediaView? = null

    override fun release() {
        super.release()
        BreathingAnimator.cancelAll(animator)
    }

    override fun renderAd(data: CAdData<*>?, activity: Activity, container: ViewGroup?) {
        super.renderAd(data, activity, container)
        // Returns early, drawing nothing, when container is null; the local shadows the parameter,
        // so the later lines work on the inflated card.
        val container = inflateCard(activity, container, R.layout.ad_container_image) ?: return
        adData = data
        container.visibility = View.VISIBLE
        val adContainerLayout = container.findViewById<RelativeLayout>(R.id.ad_container)
        val nativeImageLayout = container.findViewById<RadiusRelativeLayout>(R.id.native_image_ad_container)
        val adTitleView = container.findViewById<TextView>(R.id.ad_title)
        val adDescView = container.findViewById<TextView>(R.id.ad_desc)
        val adImageView = container.findViewById<RadiusImageView>(R.id.ad_image)
        val adTypeIconView = container.findViewById<ImageView>(R.id.ad_type_icon)
        mediaView = container.findViewById<MediaView>(R.id.media_view)
        val adActionView = container.findViewById<ImageView>(R.id.ad_action_view)
        //添加呼吸效果
        animator = if (adActionView != null) {
            BreathingAnimator.startBreathing(adActionView)
        } else {
            null
        }
        //添加点击监听等信息
        val clickAbleViewList: MutableList<View?> = ArrayList()
        val creativeViewList: MutableList<View?> = ArrayList()
        clickAbleViewList.add(adTypeIconView)
        clickAbleViewList.add(nativeImageLayout)
        creativeViewList.add(adContainerLayout)

        //填充数据
        if (data != null) {
            //填充描述信息
            adDescView?.text = data.desc
            //填充标题
            adTitleView?.text = data.title
            //显示广告类型icon
            var adType = data.adType
            try {
                // Same four-digit truncation as in the card renderer: 1002987 becomes 1002, and
                // input under four characters keeps its original value.
                adType = adType.toString().substring(0, 4).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adTypeIconView?.apply {
                when (adType) {
                    1002 -> {
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.ad_badge_1002_image)
                    }
                    1011 -> {
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.ad_badge_1011_image)
                    }
                    1021 -> {
                        setImageResource(R.mipmap.ad_badge_1021_image)
                        visibility = View.VISIBLE
                    }
                    else -> visibility = View.GONE
                }
            }
            //加载网络图片
            adImageView?.apply {
                // The whole media branch runs only when the layout has an ad_image view, so
                // without it neither the video view nor the bitmap is loaded and no show callback
                // fires.
                if (data.materialType == 10001) {//视频广告
                    when (adType) {
                        1002 -> {
                            if (data is CAdDataTTAdNative) {
                                val ttNativeAd = data.adEntity
                                if (ttNativeAd != null) {
                                    val view = ttNativeAd.adView
                                    if (view != null) {
                                        // Full width, natural height and centred in the rounded
                                        // layout; index 1 places the view after that layout's
                                        // first child in drawing order.
                                        val layoutParams = RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams
                                                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                        )
                                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                                        nativeImageLayout?.addView(view, 1, layoutParams)
                                    }
                                }
                            }
                        }
                        1011 -> {
                            if (data is CAdDataGdtNative && mediaView != null) {
                                val nativeUnifiedADData: NativeUnifiedADData? = data.adEntity
                            }
                        }
                    }
                    // As in the card renderer, video ads report the show immediately, whatever the
                    // type code.
                    fireShowCallback()
                } else {//图片广告
                    mediaView?.visibility = View.GONE
                    GlideApp.with(activity)
                        .asBitmap()
                        .load(data.imageUrl)
                        .into(BitmapTarget(adImageView, this@NativeImageAdRenderer))
                }
            }
            //显示操作icon 下载or查看详情
            adActionView?.apply {
                // The DOWNLOAD interaction shows the download icon; any other type shows the
                // detail icon.
                data.interactionType.let { interactionType ->
                    if (interactionType == CAdData.InteractionType.DOWNLOAD) {
                        setImageResource(R.mipmap.ad_action_download_image)
                    } else {
                        setImageResource(R.mipmap.ad_action_detail_image)
                    }
                }
            }
        }
    }
}
