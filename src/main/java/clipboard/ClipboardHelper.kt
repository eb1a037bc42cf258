/*
 * Puts text on the system clipboard as an unlabelled plain-text clip, replacing any clip already
 * there, through the application context.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dreamlin.base.ui.BaseApplication

/** The system clipboard. */
object ClipboardHelper {
    fun copyToClipboard(text: String?) {
        val manager = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
