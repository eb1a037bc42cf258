package com.dreamlin.data_core.model

import java.io.Serializable

/** Base of every entity the server sends. */
open class BaseBean : Serializable
