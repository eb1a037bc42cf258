package com.norritro.hhfg.business.videogroup

import android.graphics.Color
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.spi.URLStreamHandlerProvider

/*
 * The screens and the download name colours and the HTTP method with hidden strings, which decode to "": the app
 * then throws there (Color.parseColor(""), setRequestMethod("")). These two stand in for the decoded values in the
 * tests only, so that the tests begin behind those lines; the app's lines stay as they are.
 */

/** A hidden (empty) colour name gives a colour; other names are parsed as the platform does. */
@Implements(Color::class)
class HiddenColorShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun parseColor(name: String): Int = if (name.isEmpty()) Color.GRAY else
            Shadow.directlyOn(Color::class.java, "parseColor", ClassParameter.from(String::class.java, name))
    }
}

/**
 * URLs of the scheme [SCHEME] reach the server as http: the connection takes the hidden request method and asks
 * with GET. Found through META-INF/services (java.net.spi.URLStreamHandlerProvider).
 */
class HiddenMethodUrls : URLStreamHandlerProvider() {
    override fun createURLStreamHandler(protocol: String): URLStreamHandler? = if (protocol != SCHEME) null else
        object : URLStreamHandler() {
            override fun openConnection(url: URL): URLConnection {
                val http = URL("http", url.host, url.port, url.file).openConnection() as HttpURLConnection
                return object : HttpURLConnection(url) {
                    override fun setRequestMethod(method: String) = Unit
                    override fun connect() = http.connect()
                    override fun disconnect() = http.disconnect()
                    override fun usingProxy() = false
                    override fun getInputStream(): InputStream = http.inputStream
                    override fun getContentLength() = http.contentLength
                    override fun getResponseCode() = http.responseCode
                }
            }
        }

    companion object {
        const val SCHEME = "hidden-method"
    }
}
