package com.norritro.hhfg.entity

/**
 * Carries a single mutable on/off flag for game voice.
 */
data class GameVoice(var on: Boolean)
