/*
 * Wraps one integer, dmp, which alone decides equality.
 */
package com.norritro.hhfg.entity

data class MaxEcpm(
    var dmp: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MaxEcpm

        return dmp == other.dmp
    }

    override fun hashCode(): Int {
        // The hash is dmp itself, so dmp 5 hashes to 5, which keeps it consistent with equals.
        return dmp
    }
}
