package app.resources

import org.jetbrains.compose.resources.StringResource

/** Reads string resources outside composition, in the current resource environment. */
object ResourceFormatter {
    @JvmStatic
    suspend fun formatBanner(resource: StringResource): String = org.jetbrains.compose.resources.getString(resource)

    /** The text with %1$s-style placeholders replaced by args in order. */
    @JvmStatic
    suspend fun formatList(resource: StringResource, args: List<Any>): String =
        org.jetbrains.compose.resources.getString(resource, *args.toTypedArray())

    suspend fun getString(resource: StringResource): String = formatBanner(resource)

    suspend fun format(resource: StringResource): String = formatBanner(resource)
}
