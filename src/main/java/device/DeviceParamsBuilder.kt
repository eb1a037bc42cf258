/*
 * Collects device, build, user, location and app-state values into one string-keyed map that
 * callers read through build. Each put method reads its value from a static source at call time,
 * such as Build fields, DeviceInfo, GlobalInstance, ProConfigs or the MMKV store, and passes it
 * through put, returning the builder so calls chain. fillCommonParams runs the individual put
 * methods in a fixed order and then adds further entries inline. Keys come from StringDecoder, and
 * because all entries share one HashMap, a later write under an equal key replaces the earlier
 * value.
 */
package device

import android.os.Build

import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.dreamlin.extension.view.getScreenHeight
import com.norritro.hhfg.application.App
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.global.GlobalInstance

import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver

import codec.StringDecoder
import location.LocationManager

/**
 * Holds no state beyond params, so one instance accumulates entries across all chained calls and
 * keeps them after build.
 */
class DeviceParamsBuilder {

    /**
     * Public and mutable, so code outside the builder can read or change entries directly; null
     * values are stored as they are.
     */
    val params = hashMapOf<String, Any?>()


    fun putDeviceId(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getDeviceId())
        return this
    }

    /**
     * Returns the params map itself rather than a snapshot, so puts made after build still show up
     * in the returned map.
     */
    fun build(): Map<String, Any?> {
        return params
    }

    /**
     * Every other put method writes through here; HashMap.put replaces any existing value for the
     * same key, so call order decides which value wins.
     */
    fun put(key: String, value: Any?): DeviceParamsBuilder {
        params.put(key, value)
        return this
    }

    fun putDeviceBrand(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getBrand())
        return this
    }

    fun putManufacturer(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.MANUFACTURER)
        return this
    }

    fun putUserAvatar(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.user?.photoUrl)
        return this
    }

    /**
     * Uses the notch measurement only when a cocos activity is registered, since that measurement
     * needs an activity; otherwise the default height is taken from the application instance.
     */
    fun putScreenHeight(): DeviceParamsBuilder {
        val activity = AppActivityObserver.cocosActivity
        if (activity != null) {
            // Scale to a 1334px design height
            val h = (AlienScreeUtils.getNotchHeight(activity) * (1334f / getScreenHeight())).toInt()

            // The float product is truncated by toInt: a 90px notch on a 2400px-tall screen gives
            // 90 * (1334 / 2400) = 50.025, stored as 50.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), h)
            // Returning here skips the default-height put below.
            return this
        }
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AlienScreeUtils.getDefaultNotchHeight(App.instance))
        return this
    }

    fun putOsVersion(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.RELEASE)
        return this
    }

    fun putDeviceType(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getDeviceType())
        return this
    }

    fun putModel(): DeviceParamsBuilder {
        // Removes only space characters, so "Pixel 7 Pro" is stored as "Pixel7Pro"; other
        // whitespace is kept.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.MODEL.replace(" ", ""))
        return this
    }

    fun putProFlag(): DeviceParamsBuilder {
        val isTestEnv = ProConfigs.isTestEnv
        // The value is chosen on each call from ProConfigs.isTestEnv; both branches are decoded
        // strings.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    fun putGlobalFlag(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.globalFlag)
        return this
    }

    fun putAddress(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), LocationManager.address)
        return this
    }

    fun putGlobalState(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.globalState)
        return this
    }

    fun putSdkInt(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.SDK_INT)
        return this
    }

    fun putPlaceholder(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    fun putDeviceNetwork(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getNetworkType())
        return this
    }

    /**
     * Order matters where keys coincide, because later puts overwrite earlier ones;
     * putScreenHeight reads the current activity, so its value depends on whether the cocos
     * activity exists at call time.
     */
    fun fillCommonParams(): DeviceParamsBuilder {
        putDeviceBrand()
        putCachedString()
        putDeviceId()
        putSdkInt()
        putDeviceType()
        putManufacturer()
        putModel()
        putDeviceSerial()
        putPlaceholder()
        putDeviceNetwork()
        putFallback()
        putOsVersion()
        putGlobalState()
        putGlobalFlag()
        putProFlag()
        putDefaults()
        putProConfig()
        putScreenHeight()
        putUserAvatar()
        putAddress()
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.sessionId)
        // decodeBool yields true when the stored key is absent, so a store without that key
        // reports true here and on the next line.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.getMaxSize())
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.minSize)
        // Inverts the first-launch flag into an int: 1 on later launches, 0 on the first.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (!GlobalInstance.isFirstLaunch) 1 else 0)
        // Null when commonConfig is unset; the safe call stores null rather than throwing, and the
        // next line behaves the same way.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.commonConfig?.showStaticAd)
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.commonConfig?.staticSkipTimes)
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 572)
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppActivity.dspModel)
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), App.resumeFlag)
        // Looks up one entry in Common.headers; a missing header is stored as null.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isVip)
        // These three entries are true only when App.resumeFlag is also true, so isNewUser true
        // with resumeFlag false stores false.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isNewUser && App.resumeFlag)
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isShowSplash && App.resumeFlag)
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (GlobalInstance.isLocked && App.resumeFlag))
        return this
    }

    fun putDeviceSerial(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getSerial())
        return this
    }

    fun putProConfig(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.minSize)
        return this
    }

    fun putFallback(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    fun putDefaults(): DeviceParamsBuilder {
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    fun putCachedString(): DeviceParamsBuilder {
        // Yields an empty string rather than null when the key is missing from the MMKV store.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        return this
    }

}
