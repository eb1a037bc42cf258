package org.cocos2dx.javascript.bridge

import com.norritro.hhfg.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity

/**
 * Stand-in for the game engine's handler of native requests that change the game's state: what the game does on
 * them is recorded through [NativeCallCocosBridge], as the engine would hand them to the script.
 */
object EventHandler {
    /** Signs the user out and tells the game. */
    fun logout(activity: AppActivity) {
        GlobalInstance.logout()
        NativeCallCocosBridge.CallbackFunction("logout").callback(activity.javaClass.simpleName)
    }

    /** Asks the game to drop its cached data (and, with [restart], to start over). */
    fun clearCache(restart: Boolean) {
        NativeCallCocosBridge.CallbackFunction("clearCache").callback(restart)
    }
}
