package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** One answer of the user: [name] is the permission, or the names of several joined by ", ". */
class PermissionResult(val name: String, val granted: Boolean, val shouldShowRationale: Boolean)

/**
 * Stand-in for RxPermissions (served only by JitPack): asks the system for permissions through a page-less
 * fragment of [activity] and hands on the user's answers. [requestCombined] gives one combined answer, like
 * RxPermissions' `requestEachCombined`.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun isRevoked(permission: String) =
        activity.packageManager.isPermissionRevokedByPolicy(permission, activity.packageName)

    fun requestCombined(vararg permissions: String) = Request(arrayOf(*permissions))

    /** The pending request; [subscribe] sends it and takes the combined answer (or the failure to ask). */
    inner class Request(private val names: Array<String>) {
        fun subscribe(onResult: (PermissionResult) -> Unit, onError: (Throwable) -> Unit) =
            ask(activity, names, { results ->
                onResult(PermissionResult(
                    results.joinToString(", ") { it.name },
                    results.all { it.granted },
                    results.any { !it.granted && it.shouldShowRationale }
                ))
            }, onError)
    }

    /** Asks for the permissions from a fragment without a view and hands on each permission's answer. */
    class AskFragment() : Fragment() {
        private var names: Array<String> = emptyArray()
        private var answer: (List<PermissionResult>) -> Unit = {}

        internal constructor(names: Array<String>, answer: (List<PermissionResult>) -> Unit) : this() {
            this.names = names
            this.answer = answer
        }

        @Deprecated("Deprecated in Java")
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (names.isEmpty()) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else requestPermissions(names, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            answer(permissions.mapIndexed { i, name ->
                PermissionResult(
                    name, grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED,
                    shouldShowRequestPermissionRationale(name)
                )
            })
        }
    }

    companion object {
        private const val REQUEST_CODE = 42

        /** Asks [activity] for [names]; [onError] gets the failure when the activity cannot ask now. */
        fun ask(
            activity: FragmentActivity, names: Array<String>,
            answer: (List<PermissionResult>) -> Unit, onError: (Throwable) -> Unit
        ) {
            try {
                activity.supportFragmentManager.beginTransaction()
                    .add(AskFragment(names, answer), AskFragment::class.java.name)
                    .commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                onError(e)
            }
        }
    }
}
