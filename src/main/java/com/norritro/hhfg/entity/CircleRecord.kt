/*
 * Holds curCount and lastRecord, defaulting to zero and empty; unlike the other entities, it does
 * not extend BaseBean.
 */
package com.norritro.hhfg.entity

data class CircleRecord(var curCount: Int = 0, var lastRecord: String = "")
