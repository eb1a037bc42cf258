/*
 * Application subclass whose initializer installs process-wide SmartRefreshLayout header and
 * footer factories. It also registers a foreground tracker that updates splashState and forwards
 * each switch to SplashActivity. onCreate publishes the instance into the companion, and every
 * companion accessor reads that instance, including the lazy drawables and bitmap, so none of them
 * may be used before onCreate runs. The companion also keeps process-wide flags that other code
 * sets and reads directly.
 */
package com.norritro.hhfg.application

import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.content.ContextCompat

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.business.splash.SplashActivity
import com.norritro.hhfg.common.utils.LogM
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.global.GlobalInstance
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.lifecycle.ForegroundTracker

import org.cocos2dx.lib.R

import com.scwang.smart.refresh.layout.api.RefreshLayout

class App : BaseApplication() {
    /**
     * Set to 1 when the app returns to the foreground and 0 when it goes to the background; it
     * starts at 1, the same value as foreground.
     */
    var splashState: Int? = 1

    var pageIndex = -1

    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(R.color.colorPrimary) //全局设置主题颜色
            // Each layout without its own header gets a new MaterialHeader, after the lambda sets
            // that layout's primary colour.
            MaterialHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            BallPulseFooter(context)
        }

        // 后台切前台标识
        registerActivityLifecycleCallbacks(ForegroundTracker(object : ForegroundTracker.ForegroundListener {
            override fun onForeground() {
                splashState = 1
                SplashActivity.onForeground()
            }

            override fun onBackground() {
                splashState = 0
                SplashActivity.onBackground()
            }
        }))
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit companion field; any read before this line throws
        // UninitializedPropertyAccessException.
        instance = this
        lifecycle.addObserver(GlobalInstance.instance)
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    /** Whether this user gets the full app (the attribution answer or the bound device; see [resumeFlag]). */
    fun check() = resumeFlag

    /** 1 while the config lets interstitial ads show. */
    fun getInsertSwitch() = if (GlobalInstance.isAdDisabled()) 0 else 1

    companion object {
        /**
         * Renames the generated setter on the JVM, because its default name would clash with
         * setResumeFlag below; instanceValue and contextValue do the same against getInstance and
         * getContext.
         */
        @set:JvmName("resumeFlag")
        var resumeFlag = false

        fun setResumeFlag(flag: Boolean) {
            resumeFlag = flag
        }

        fun isResumeFlagSet() = resumeFlag

        var adultFlag = false

        @get:JvmName("instanceValue")
        lateinit var instance: App

        fun getInstance() = instance

        @get:JvmName("contextValue")
        val context: Context get() = instance

        fun getContext(): Context = instance

        /** The application state, reached as `App.appState.context`. */
        val appState: Companion get() = this

        /** Whether the user is an adult (the real-name check stores it in [adultFlag]). */
        fun isAdult() = adultFlag

        fun isDebugEnv() = ProConfigs.isTestEnv

        var loggingEnabled = false


        /**
         * Resolved once on first access and then cached for the rest of the process.
         */
        private val panelDrawable by lazy {
            ContextCompat.getDrawable(instance, R.mipmap.panel_background)
        }

        val secondPanelDrawable by lazy {
            ContextCompat.getDrawable(instance, R.mipmap.panel_background_second)
        }

        val globalBitmap by lazy {
            BitmapFactory.decodeResource(instance.resources, R.mipmap.app_panel_bitmap)
        }

        /**
         * 设置网络日志打印
         */
        fun setNetLogging(debug: Boolean) {
            // One flag drives both the log level and the network log switch.
            LogM.resolveLevel(debug)
            NetHelper.setLogSwitch(debug)

        }
    }
}
