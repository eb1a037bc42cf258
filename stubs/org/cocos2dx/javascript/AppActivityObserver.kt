package org.cocos2dx.javascript

/** Stand-in for the engine's tracker of the live game activity: the home stand-in registers itself here. */
object AppActivityObserver {
    var cocosActivity: AppActivity? = null
}
