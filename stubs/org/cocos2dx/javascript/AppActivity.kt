package org.cocos2dx.javascript

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ads.InsertAdManager
import app.ad.reward.AdRewardCallback
import com.dreamlin.base.ui.NoBindActivity
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.ad.base.AdVideo
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

/**
 * Stand-in for the game engine's home activity (the game is a host and is not rebuilt). It hosts the native
 * pages the game would open: one plain button per native screen stands for the game's menu, and the text at
 * the bottom lists what native code sent back to the game through [NativeCallCocosBridge].
 */
class AppActivity : NoBindActivity() {
    companion object {
        /** The ad model the game reports; native code hands it back to the game with the device parameters. */
        @JvmStatic
        var dspModel: String = ""
    }

    /** The game's toast line, which native code fills. */
    lateinit var tvToast: TextView
        private set

    private lateinit var menu: LinearLayout
    private lateinit var sentText: TextView
    private var fronted = false
    private val sentListener = { showSent() }

    /** Whether the game is in front (between resume and pause). */
    fun getOnFronted() = fronted

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivityObserver.cocosActivity = this
        menu = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        tvToast = TextView(this).also { menu.addView(it) }
        sentText = TextView(this).also { menu.addView(it) }
        // one button per native screen of the game's menu
        button("Rewarded video", ::watchRewardedVideo)
        setContentView(ScrollView(this).apply { addView(menu) })
        NativeCallCocosBridge.onSent = sentListener
        showSent()
    }

    /** Adds a menu button [label] that opens a native screen with [open]. */
    private fun button(label: String, open: () -> Unit) {
        menu.addView(Button(this).apply {
            text = label
            setOnClickListener { open() }
        }, menu.indexOfChild(sentText))
    }

    /** The rewarded video the game offers; the reward the server grants for it goes back to the game. */
    private fun watchRewardedVideo() {
        val answer = NativeCallCocosBridge.CallbackFunction("rewardedVideo")
        AdVideo.create2(this, null, 0, AdRewardCallback(0, lifecycleScope) { either ->
            answer.callback(either.fold({ it.message }, { it }))
        }, GlobalInstance.config?.adConf()?.rewardVideo ?: 0, null).withStringCallback { answer.callback(it) }.show()
    }

    private fun showSent() {
        sentText.text = NativeCallCocosBridge.sent.joinToString("\n") { (name, value) -> "$name: $value" }
    }

    override fun onResume() {
        super.onResume()
        fronted = true
        // interstitials the game asked for while it was in the background
        InsertAdManager.drainPending()
    }

    override fun onPause() {
        fronted = false
        super.onPause()
    }

    override fun onDestroy() {
        if (AppActivityObserver.cocosActivity === this) AppActivityObserver.cocosActivity = null
        if (NativeCallCocosBridge.onSent === sentListener) NativeCallCocosBridge.onSent = null
        super.onDestroy()
    }
}
