package app.codec

/** The build's constants. */
object AppBuildConfig {
    const val PRIMARY_VALUE = "100"
    const val SECONDARY_VALUE = "1"
}
