package com.dreamlin.base.call

/** A callback without a value; [back] is another name for [call]. */
fun interface Call {
    fun call()

    fun back() = call()
}
