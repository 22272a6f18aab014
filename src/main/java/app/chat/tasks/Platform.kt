package app.chat.tasks

/**
 * The platform the shared code runs on; this build always runs as [Android]
 * (AppUtils.getAppPlatform). Each check below asks whether this entry is the Android one.
 */
enum class Platform {
    Android,
    iOS;

    fun isAndroid(): Boolean = this == Android

    fun isCurrent(): Boolean = isAndroid()

    fun isActive(): Boolean = isAndroid()

    fun reversesActions(): Boolean = isAndroid()
}
