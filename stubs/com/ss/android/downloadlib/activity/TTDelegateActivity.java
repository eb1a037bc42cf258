package com.ss.android.downloadlib.activity;

import android.app.Activity;

/** Stand-in for the TT ad network's download helper activity (the SDK is not served); the app compares its name. */
public class TTDelegateActivity extends Activity {
}
