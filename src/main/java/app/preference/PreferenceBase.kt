/*
 * Each delegated property reads and writes its own key straight through the preferences, so
 * nothing is cached in the object and values persist across launches.
 */
package app.preference

import android.content.Context
import com.dreamlin.base.ui.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Settings kept in the shared preferences file [name], one delegated property each. */
open class PreferenceBase(private val name: String) {
    /**
     * Opened on the first read or write, so BaseApplication.instance must already be set by then.
     */
    private val preferences by lazy { BaseApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE) }

    fun boolean(key: String, default: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getBoolean(key, default)

        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(key, value).apply()
    }
}
