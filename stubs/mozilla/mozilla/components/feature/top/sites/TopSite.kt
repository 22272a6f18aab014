// Stand-in for Mozilla Android Components feature-top-sites (mozilla.components.feature.top.sites): a site on the top-sites list.
package mozilla.components.feature.top.sites

// A site on the list: chosen by the user ([Pinned]), shipped with the app ([Default]) or taken
// from the most visited history ([Frecent]).
sealed class TopSite {
    abstract val id: Long?
    abstract val title: String?
    abstract val url: String
    abstract val createdAt: Long?

    data class Default(
        override val id: Long?,
        override val title: String?,
        override val url: String,
        override val createdAt: Long?,
    ) : TopSite()

    data class Pinned(
        override val id: Long?,
        override val title: String?,
        override val url: String,
        override val createdAt: Long?,
    ) : TopSite()

    data class Frecent(
        override val id: Long?,
        override val title: String?,
        override val url: String,
        override val createdAt: Long?,
    ) : TopSite()
}
