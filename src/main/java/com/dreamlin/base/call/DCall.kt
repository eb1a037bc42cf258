package com.dreamlin.base.call

/** A callback with one value. */
fun interface DCall<T> {
    fun back(t: T?)
}
