// Stand-in for Mozilla Android Components feature-addons (mozilla.components.feature.addons): an add-on's data.
package mozilla.components.feature.addons

/**
 * An add-on. The translatable maps are keyed by locale; [defaultLocale] is the key that always has
 * a value. [rating] and [installedState] are null when unknown / not installed.
 */
data class Addon(
    val id: String,
    val authors: List<Author> = emptyList(),
    val categories: List<String> = emptyList(),
    val downloadId: String = "",
    val downloadUrl: String = "",
    val version: String = "",
    val permissions: List<String> = emptyList(),
    val translatableName: Map<String, String> = emptyMap(),
    val translatableDescription: Map<String, String> = emptyMap(),
    val translatableSummary: Map<String, String> = emptyMap(),
    val iconUrl: String = "",
    val siteUrl: String = "",
    val rating: Rating? = null,
    val createdAt: String = "",
    val updatedAt: String = "",
    val installedState: InstalledState? = null,
    val defaultLocale: String = "en-us",
) {
    data class Author(
        val id: String,
        val name: String,
        val url: String,
        val username: String,
    )

    // Average stars and the number of reviews.
    data class Rating(
        val average: Float,
        val reviews: Int,
    )

    // How the add-on is installed in the engine; the last value is its icon, null when not loaded.
    data class InstalledState(
        val id: String,
        val version: String,
        val optionsPageUrl: String?,
        val openOptionsPageInTab: Boolean = false,
        val enabled: Boolean = false,
        val supported: Boolean = true,
        val disabledAsUnsupported: Boolean = false,
        val allowedInPrivateBrowsing: Boolean = false,
        val icon: android.graphics.Bitmap? = null,
    )

    companion object {
        // The permissions as the user is shown them: their names, blank ones dropped (no
        // translated permission texts exist here).
        fun localizePermissions(permissions: List<String>, context: android.content.Context): List<String> =
            permissions.filter { it.isNotBlank() }
    }
}
