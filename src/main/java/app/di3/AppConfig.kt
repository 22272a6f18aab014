package app.di3

import app.buildconfig.BuildKonfigEnv
import app.buildconfig.ConfigProvider

/** The build settings in force ([config]) and the values most callers read from them. */
object AppConfig {
    val config: ConfigProvider
        get() = BuildKonfigEnv.instance

    val isDebug: Boolean
        get() = config.debug

    val baseUrl: String
        get() = config.apiYouUrl
}
