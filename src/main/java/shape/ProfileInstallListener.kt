package shape

/**
 * Told about a diagnostic found while installing the app's baseline profile.
 */
interface ProfileInstallListener {
    fun onDiagnostic()
}
