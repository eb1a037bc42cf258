/*
 * Sends analytics events through the TrackEvent builder: each method creates an event under a
 * decoded name, attaches decoded-key properties from its arguments or fixed decoded values, then
 * hands it off with trackAsync. Two methods first start the SensorsData SDK via SAConfigOptions
 * with logging off, and only then track their event in the same call. initAndReport picks its
 * server address from ProConfigs.isTestEnv, while logAndReportMessage always uses one fixed
 * address. reportPermissions takes a different path: it checks permission grants with
 * XXPermissions and passes each result to EventReporter instead of TrackEvent. The object holds no
 * state of its own, so its methods can be called in any order.
 */
package analytics

import PermissionReporter.EventReporter
import android.content.Context
import android.util.Log
import com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums
import com.hjq.permissions.XXPermissions
import com.norritro.hhfg.application.App
import com.norritro.hhfg.config.ProConfigs
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.Pair
import kotlin.collections.listOf
import codec.StringDecoder

object AnalyticsReporter {

    /** Screens reach the reporter as `instance` and report one value as `report`/`reportEvent` too. */
    val instance: AnalyticsReporter get() = this

    fun report(value: String?) = reportSingle(value)

    fun reportEvent(value: String?) = reportSingle(value)

    /**
     * Delegates to reportSingle with a fixed decoded value, so it produces the same event shape as
     * report and reportEvent and differs only in the property value.
     */
    fun reportLoginShow() = reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The flag goes in through putObject rather than a typed setter, and a second property always
     * carries the same decoded constant, whatever the flag.
     */
    fun reportFlag(flag: Boolean) {
        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }.trackAsync()
    }

    /**
     * Both arguments are passed to putString unchanged, including nulls, so any handling of null
     * values is left to TrackEvent.
     */
    fun reportPair(first: String?, second: String?) {
        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), first)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), second)
        }.trackAsync()
    }

    /**
     * Shared path for report, reportEvent and reportLoginShow: an event with exactly one string
     * property.
     */
    fun reportSingle(value: String?) {
        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }.trackAsync()
    }

    fun reportPairAgain(keyOrPlacementId: String?, placementId: String?) {
        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                keyOrPlacementId
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                placementId
            )
        }.trackAsync()
    }

    fun initAndReport(value: String?) {
        // Test builds and production builds start the SDK against different decoded addresses.
        // Nothing else in the method depends on the environment.
        val sensorsUrl = if (ProConfigs.isTestEnv) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // The SDK is started with logging disabled on every call, before the event below is
        // tracked.
        SAConfigOptions(sensorsUrl)
            .enableLog(false)
            .also { options ->
                SensorsDataAPI.startWithConfigOptions(App.context, options)
            }

        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }.trackAsync()
    }

    /**
     * Two constant string properties come first, then the two ints and the message. Unlike most
     * methods here, message is non-null.
     */
    fun reportIntsAndText(channel: Int, version: Int, message: String) {
        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), channel)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), version)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        }.trackAsync()
    }

    fun reportTriple(first: String?, second: String?, third: String?) {
        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), first)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), second)
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), third)
        }.trackAsync()
    }

    fun logAndReportMessage(
        keyOrEventName: String?,
        eventNameSuffix: String?,
        propertyValue: String?
    ) {
        // Writes a fixed debug log line. None of the arguments appear in it.
        Log.d(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Unlike initAndReport, the address here does not depend on ProConfigs.isTestEnv.
        SAConfigOptions(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .enableLog(false)
            .also { options ->
                SensorsDataAPI.startWithConfigOptions(App.context, options)
            }

        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            // Kotlin's String?.plus turns a null operand into the text "null". For example,
            // keyOrEventName null and suffix "x" yield "null", then the decoded separator, then
            // "x".
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                keyOrEventName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventNameSuffix
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                propertyValue
            )
        }.trackAsync()
    }

    /**
     * All three values come from the caller. durationMillis is not checked against endMillis minus
     * startMillis here.
     */
    fun reportLongs(startMillis: Long, endMillis: Long, durationMillis: Long) {
        TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), startMillis)
            putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), endMillis)
            putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), durationMillis)
        }.trackAsync()
    }

    fun reportPermissions(context: Context) {
        // For each pair, the permission string is checked against context with
        // XXPermissions.isGranted. The result is then reported with its QuanxianTypeEnums type and
        // a fixed decoded label.
        listOf<Pair<String, QuanxianTypeEnums>>().forEach { pair ->
            val permissionName = pair.first
            val permissionType = pair.second
            val isGranted = XXPermissions.isGranted(context, permissionName)

            EventReporter.report(
                permissionType,
                isGranted,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
