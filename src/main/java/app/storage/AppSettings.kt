/*
 * A single preference store with two boolean settings, both false by default; StringDecoder
 * supplies the store and key names.
 */
package app.storage

import codec.StringDecoder
import app.preference.PreferenceBase

object AppSettings : PreferenceBase(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
    // individual settings
    private var savedFlag by boolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)

    var isEnabled by boolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
}
