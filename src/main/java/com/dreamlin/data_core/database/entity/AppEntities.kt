package com.dreamlin.data_core.database.entity

/** One row of the key/JSON table: an object stored as JSON under a key (usually its class name). */
data class AppEntities(val key: String, val entity: String)
