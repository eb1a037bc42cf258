/*
 * Reads a user id and device id from MetaSec, passes them to a ReportManager reporter and sends an
 * event report. Error reports also post a parameter map through MapRequestUseCase. initMetaSec
 * reads the ids, starts polling when the user id is empty, then sets up ReportManager and reports.
 * The ids can arrive later through polling or the registered callback; both paths go through
 * uploadValue, which stores the user id and reports again. userId is shared by all of these paths,
 * and report checks it before sending error details.
 */
package com.norritro.hhfg.security

import android.content.Context
import android.util.Log
import codec.StringDecoder
import com.dreamlin.device.DeviceInfo
import com.norritro.hhfg.common.repository.MiddleRepository
import com.norritro.hhfg.global.GlobalInstance
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import metasec.MetaSec
import metasec.MetaSecCallback
import org.json.JSONObject
import report.ReportConfig
import report.ReportManager
import app.usecase.MapRequestUseCase

object BytedanceSecurity {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var serverUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var configUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var deviceId = ""
    /**
     * Written by initMetaSec, by the polling loop and by uploadValue; the setter logs only
     * non-empty values.
     */
    var userId = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                Log.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
            }
        }
    private val eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Resolved lazily, so the repository is fetched only when the first error upload builds
     * uploadCase.
     */
    private val middleRepository: MiddleRepository by lazy {
        MiddleRepository.Share.getRepository()
    }

    private val uploadCase: MapRequestUseCase by lazy {
        MapRequestUseCase(middleRepository)
    }

    // Retries every 3 seconds until MetaSec provides a user id, then uploads it.
    @OptIn(DelicateCoroutinesApi::class)
    fun reGetDeviceId() {
        GlobalScope.launch(Dispatchers.Default) {
            delay(3000)
            userId = MetaSec.getUserId()
            // The device id is re-read on each attempt so that the pair passed to uploadValue is
            // current; polling continues only while userId is still empty.
            deviceId = MetaSec.getDeviceId()
            if (userId.isNotEmpty()) {
                uploadValue(userId, deviceId)
            } else {
                reGetDeviceId()
            }
        }
    }

    fun registerCallback() {
        MetaSec.registerCallback(object : MetaSecCallback {
            // Only the user id and device id are used; a null user id skips the upload.
            override fun onEvent(success: Boolean, userId: String?, p2: String, deviceId: String, p4: String, p5: String, p6: String) {
                userId?.let { uploadValue(it, deviceId) }
            }

            // Failures are ignored, so ids then arrive only through polling or another event.
            override fun onFailure(code: String, message: String) {
            }

            override fun onJsonData(success: Boolean, data: JSONObject) {}

            override fun onJsonEvent(success: Boolean, event: JSONObject?) {}

            override fun onRecord(userId: String, deviceId: String, extra: String) {
                uploadValue(userId, deviceId)
            }
        })
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun report(data: String, errType: Int = 0, errMsg: String? = null, errCode: Int? = null) {
        try {
            // Data is set before the errType check, so plain event reports still update the
            // reporter; the safe call skips setData when no reporter is returned.
            ReportManager.getReporter(serverUrl)?.setData(data)
            // With the default errType of 0, as in report(eventName), the method stops here.
            if (errType == 0) return

            // Error parameters are sent only once a user id is known.
            if (userId.isNotEmpty()) {
                val params =
                    hashMapOf<String, Any>(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to appId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to GlobalInstance.instance.getCurrentUid(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to userId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to errType,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (errCode
                        ?: -1),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (errMsg ?: "")
                )
                uploadCase(params, GlobalScope) {
                    // A failure prints its stack trace and a success is only logged.
                    it.fold({ throwable -> throwable.printStackTrace() }, { Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and not rethrown, so callers never see a reporting failure.
            e.printStackTrace()
        }
    }

    fun uploadValue(key: String, value: String) {
        try {
            val reporter = ReportManager.getReporter(serverUrl)
            // Storing the key as userId lets later error reports include it.
            this.userId = key
            reporter.setName(key)
            reporter.setValue(value)
            report(eventName)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun initMetaSec(context: Context) {
        this.userId = MetaSec.getUserId()
        if (this.userId.isEmpty()) {
            // Polling runs in the background, so the config below may still be built with an empty
            // userId.
            reGetDeviceId()
        }
        this.deviceId = MetaSec.getDeviceId()
        val builder = ReportConfig.ReportBuilder(serverUrl, configUrl)
            .setUserId(userId)
            .setType(1)
            .setHardwareId(DeviceInfo.getHardwareId())
            .setDeviceId(deviceId)

        // ReportManager is initialized before the first report call.
        ReportManager.init(context, builder.build())
        report(eventName)
    }
}
