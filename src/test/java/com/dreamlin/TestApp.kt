package com.dreamlin

import com.dreamlin.base.ui.BaseApplication

/** The application for tests that need [BaseApplication] (the manifest names none yet). */
class TestApp : BaseApplication()
