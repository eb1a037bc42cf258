/*
 * Groups small Android helpers that check whether particular activity components resolve, load
 * bitmaps from assets, fetch the vibrator service and report whether notifications are allowed.
 * Component names, service names and reflection targets come from StringDecoder.decode on each
 * call, and both component checks go through canResolveComponent. Most helpers read the context
 * held by App.appState, so that state must be set before they run. The object itself keeps no
 * state.
 */
package app.util

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Vibrator
import androidx.core.app.NotificationManagerCompat
import codec.StringDecoder
import com.norritro.hhfg.application.App
import java.io.IOException
import java.io.InputStream

object SystemUtils {

    /**
     * True only when the component built from the two decoded strings (package first, class
     * second) resolves to at least one activity.
     */
    fun hasAutoStartComponent(): Boolean =
        canResolveComponent(
            ComponentName(
                StringDecoder.decode(
                    byteArrayOf(
                    ),
                    byteArrayOf(
                    )
                ), StringDecoder.decode(
                    byteArrayOf(
                    ),
                    byteArrayOf(
                    )
                )
            )
        )

    /**
     * Returns null when the asset cannot be opened (the IOException is logged) or when
     * BitmapFactory cannot decode the stream.
     */
    fun loadAssetBitmap(name: String): Bitmap? {
        val assetManager: AssetManager = App.appState.context.resources.assets

        var input: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            input = assetManager.open(name)
            bitmap = BitmapFactory.decodeStream(input)
            input.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            // The finally block also closes the stream when decoding failed; if open threw, input
            // is still null and the ?. call skips it.
            try {
                input?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }

        return bitmap
    }

    /**
     * A null service, or one that is not a Vibrator, makes this cast throw rather than return
     * null.
     */
    @SuppressLint("ServiceCast")
    fun getVibrator(context: Context): Vibrator =
        context.getSystemService(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) as Vibrator

    /**
     * Answers true below KitKat without any check, and also when the reflective lookup fails.
     */
    fun areNotificationsAllowed(): Boolean {

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            return true
        }

        // From API 24 the compat library's areNotificationsEnabled gives the answer directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(App.appState.context).areNotificationsEnabled()
        } else {
            // Before API 24 the app op is checked through AppOpsManager by reflection
            var methodName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            var fieldName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            var appState = App.appState
            val mAppOps =
                appState.context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as AppOpsManager
            val appInfo = appState.context.applicationInfo
            val mPackageName = appState.context.applicationContext.packageName
            val mUid = appInfo.uid
            try {
                // Finds a public method taking (int, int, String) and a declared field, both by
                // decoded names. It then calls the method with the field's int value, the app's
                // uid and package name. Only a result equal to MODE_ALLOWED counts as allowed.
                val appOpsClazz = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClazz.getMethod(
                    methodName,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                val opPostNotificationValue = appOpsClazz.getDeclaredField(fieldName)
                val value = opPostNotificationValue.get(Int::class.javaPrimitiveType) as Int
                return checkOpNoThrowMethod.invoke(mAppOps, value, mUid, mPackageName) as Int == AppOpsManager.MODE_ALLOWED

            } catch (e: Exception) {
                // Any failure, such as a missing method or field or a failed cast, falls through
                // to the final return true.
                e.printStackTrace()
            }
        }

        return true
    }

    /**
     * Same check as hasAutoStartComponent, made against a different decoded component.
     */
    fun hasFallbackComponent(): Boolean =
        canResolveComponent(
            ComponentName(
                StringDecoder.decode(
                    byteArrayOf(
                    ),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf()
                )
            )
        )

    /**
     * Builds an explicit intent that only sets the component. A list size above 0 from
     * queryIntentActivities with flags 0 means at least one activity matched.
     */
    fun canResolveComponent(componentName: ComponentName): Boolean {
        var intent: Intent = Intent()
        intent.component = componentName

        var list: MutableList<ResolveInfo> =
            App.appState.context.packageManager.queryIntentActivities(intent, 0)

        return list.size > 0
    }
}
