package com.norritro.hhfg.wxapi

import androidx.core.content.FileProvider

/** Shares the app's own files (downloaded APKs, share images) with other apps; its authority is its class name. */
class AppFileProvider : FileProvider()
