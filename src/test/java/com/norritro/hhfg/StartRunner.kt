package com.norritro.hhfg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.business.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import server.AppServer
import java.io.File
import java.time.Duration

/**
 * The start (README): the server stand-in, then `App` and `SplashActivity` as the launcher starts them, with the
 * host's part only (it plays the music, starts the activities the app starts and runs the main looper for 15 s).
 * It prints what the app does and what is on screen, and saves a screenshot to `target/start-screen.png`.
 * Its name is no test's, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        val server = AppServer()
        NetHelper.serverRoot = server.start()
        println("server stand-in at ${NetHelper.serverRoot}")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val app = RuntimeEnvironment.getApplication()
        var screen: Activity = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java))
        repeat(150) {
            step { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            (shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let {
                println("started ${it.component?.className}")
                screen = launch(it)
            }
        }
        val root = screen.window.decorView
        val size = screen.resources.displayMetrics
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, size.widthPixels, size.heightPixels)
        }
        println("on screen: ${screen.javaClass.simpleName}")
        print(root, "  ")
        val file = File("target/start-screen.png")
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        println("screenshot: ${file.absolutePath} (${root.width}x${root.height})")
        println("accounts on the server: ${server.accounts.size}")
        server.shutdown()
    }

    /** Starts the activity of [intent] as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        step { controller.setup() }
        return controller.get()
    }

    /** Runs [block]; when the app's code fails in it, tells where and goes on, as the looper would. */
    private fun step(block: () -> Unit) = try {
        block()
    } catch (e: RuntimeException) {
        val at = e.stackTrace.firstOrNull { !it.className.startsWith("android") && !it.className.startsWith("java") }
        println("the app stopped: $e at $at")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
