package org.cocos2dx.javascript.bridge

import com.norritro.hhfg.business.profile.PopupLogout
import org.cocos2dx.javascript.AppActivity

/**
 * Stand-in for the game engine's handler of native requests that change the game's state: what the game does on
 * them is recorded through [NativeCallCocosBridge], as the engine would hand them to the script.
 */
object EventHandler {
    /** The game asks before signing out: the native pop-up signs out and opens the login (auto-register). */
    fun logout(activity: AppActivity) {
        activity.navigateFragment(PopupLogout::class.java.name, { PopupLogout() })
    }

    /** Asks the game to drop its cached data (and, with [restart], to start over). */
    fun clearCache(restart: Boolean) {
        NativeCallCocosBridge.CallbackFunction("clearCache").callback(restart)
    }
}
