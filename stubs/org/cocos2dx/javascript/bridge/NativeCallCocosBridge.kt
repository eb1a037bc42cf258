package org.cocos2dx.javascript.bridge

/**
 * Stand-in for the game engine's bridge from native code to the game's script (the engine is a host and is not
 * rebuilt): a [CallbackFunction] names a script function, and [CallbackFunction.callback] records what native
 * code hands it, in [sent], where the home stand-in shows it.
 */
object NativeCallCocosBridge {
    /** What native code sent to the game, oldest first: the function name and the value. */
    val sent: MutableList<Pair<String, Any?>> = mutableListOf()

    /** Called after each record (the home stand-in shows the list). */
    var onSent: (() -> Unit)? = null

    class CallbackFunction(private val name: String) {
        fun callback(value: Any?) {
            sent += name to value
            onSent?.invoke()
        }
    }
}
