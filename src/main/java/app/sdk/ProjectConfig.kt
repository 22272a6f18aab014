package app.sdk

/**
 * Configuration for the Descope SDK.
 */
class ProjectConfig(internal val projectId: String) {
  /** The Descope API base URL; when null it is derived from the project ID. */
  var baseUrl: String? = null
}
