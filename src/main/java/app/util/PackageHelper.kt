package app.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.dreamlin.base.ui.BaseApplication
import com.norritro.hhfg.wxapi.AppFileProvider
import com.tencent.mm.opensdk.constants.ConstantsAPI
import java.io.File

/** Other apps on the device: whether WeChat is there, and the system installer for a downloaded APK. */
object PackageHelper {

    fun isTargetAppInstalled(): Boolean = try {
        BaseApplication.instance.packageManager.getPackageInfo(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Opens the system installer on the APK at [path], handed over through [AppFileProvider]. */
    fun installApkFromPath(path: String, activity: Activity) {
        val file = File(path)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(activity, AppFileProvider::class.java.name, file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
