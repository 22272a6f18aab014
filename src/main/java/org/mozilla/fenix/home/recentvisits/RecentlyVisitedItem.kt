package org.mozilla.fenix.home.recentvisits

/**
 * A recently visited page shown on the home screen; [searchTerm] is set when the visit belongs to
 * a search group.
 */
data class RecentlyVisitedItem(
    val title: String,
    val url: String,
    val searchTerm: String? = null,
)
