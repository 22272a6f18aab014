package config

import app.di3.AppConfig
import app.sdk.ProjectConfig

/** Settings SdkSetupJob applies to the Descope SDK: its API is served from the flow host. */
val SdkConfiguration: ProjectConfig.() -> Unit = {
    baseUrl = AppConfig.config.descopeFlowUri
}
