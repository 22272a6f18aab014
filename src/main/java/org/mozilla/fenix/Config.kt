package org.mozilla.fenix

/**
 * The release channel this build belongs to.
 */
enum class ReleaseChannel {
    Debug,
    Nightly,
    Release;

    val isNightlyOrDebug: Boolean get() = this == Debug || this == Nightly
}

/**
 * Build-wide configuration: this is a release build.
 */
object Config {
    val channel = ReleaseChannel.Release
}
