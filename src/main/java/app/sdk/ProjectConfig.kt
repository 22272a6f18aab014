package app.sdk

/**
 * Configuration for the Descope SDK.
 */
class ProjectConfig(internal val projectId: String)
