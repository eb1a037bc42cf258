package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

/** The newest version the server offers; [force]: the app may not be used without it. */
data class VersionCheckEntity(
    var version: String? = null,
    var desc: String? = null,
    var downloadUrl: String? = null,
    var force: Boolean = false,
) : BaseBean()
