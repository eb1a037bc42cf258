/*
 * An image-based on/off toggle. A throttled click on the inflated switch image flips the state
 * through setChecked, which shows the open or close drawable from XML attributes, stores the state
 * and calls the listener if one is registered. isChecked reads checked and writes through
 * setChecked. The view starts checked with the open image, and no listener runs during
 * construction.
 */
package com.norritro.hhfg.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.LayoutSwitchBinding
import app.ui.util.ClickThrottle

class MSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val mBind = LayoutSwitchBinding.inflate(LayoutInflater.from(context), this, true)


    var switchCloseRes: Drawable? = null
    var switchOpenRes: Drawable? = null

    /**
     * setChecked checks that this is initialized, so toggling before a listener is registered does
     * not throw.
     */
    lateinit var checkCall: ((Boolean) -> Unit)

    private var checked: Boolean = false

    init {
        initAttributes(context, attrs)

        // Set directly rather than through setChecked, so it matches the open image set in
        // initAttributes without a listener call.
        checked = true
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MSwitch)
        switchCloseRes = typedArray.getDrawable(
            R.styleable.MSwitch_bid_switch_close
        )
        switchOpenRes = typedArray.getDrawable(
            R.styleable.MSwitch_bid_switch_open
        )

        with(ClickThrottle) {
            setThrottledClickListener(mBind.ivSwitch) {
                setChecked(isChecked.not())
            }
        }

        if (switchOpenRes != null) {
            mBind.ivSwitch.setImageDrawable(switchOpenRes)
        }

        typedArray.recycle()
    }

    var isChecked: Boolean
        get() = checked
        /**
         * The JVM name keeps this setter's signature apart from the setChecked(Boolean) method,
         * which would otherwise clash.
         */
        @JvmName("setCheckedState") set(value) = setChecked(value)

    fun setChecked(checkState: Boolean) {
        // A null drawable leaves the current image in place while the state still changes.
        if (checkState)
            switchOpenRes?.let { mBind.ivSwitch.setImageDrawable(it) }
        else
            switchCloseRes?.let { mBind.ivSwitch.setImageDrawable(it) }

        checked = checkState
        if (::checkCall.isInitialized)
            checkCall(isChecked)
    }

    fun setOnCheckedChangeListener(call: (Boolean) -> Unit) {
        checkCall = call
    }
}
