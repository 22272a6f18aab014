/*
 * Builds the ordered list of adapter items for the home screen from the user's section order,
 * per-section visibility, feature flags and the current content. It first drops sections that are
 * not allowed in the current mode. It then runs one builder lambda per remaining visible section,
 * in the given order. Every builder appends to the shared items list, usually a header followed by
 * its content item, and may add nothing when its content is empty. The list always starts with a
 * top placeholder and ends with the customize button and a bottom spacer.
 */
package org.mozilla.fenix.home.sessioncontrol

import com.quavivan.browser.settings.home.HomeScreenItem
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkNodeType
import mozilla.components.feature.tab.collections.TabCollection
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.home.recenttabs.RecentTab
import org.mozilla.fenix.home.recentvisits.RecentlyVisitedItem
import org.mozilla.fenix.utils.ifNotEmpty

fun getAdapterItems(
    order: List<HomeScreenItem>,
    visibility: Map<HomeScreenItem, Boolean>,
    recommendedCard: Int,
    topSites: List<TopSite>,
    collections: List<TabCollection>,
    expandedCollections: Set<Long>,
    bookmarks: List<BookmarkNode>,
    showPrivacyCard: Boolean,
    showCollectionsPlaceholder: Boolean,
    recentTabs: List<RecentTab>,
    recentVisits: List<RecentlyVisitedItem>,
    showRecommendedSection: Boolean,
    showWeather: Boolean,
    showTrendingTweets: Boolean,
    showStableDiffusion: Boolean,
    showYouWrite: Boolean,
    showCodeComplete: Boolean,
    showTranslate: Boolean,
    showYouChat: Boolean,
    isPrivate: Boolean
): ArrayList<AdapterItem> {
    val items = ArrayList<AdapterItem>()
    // Always the first element, so section items never start at index 0.
    items.add(AdapterItem.TopPlaceholderItem)
    // In private mode the description sits directly after the placeholder, ahead of every section.
    if (isPrivate) items.add(AdapterItem.PrivateBrowsingDescription)

    // Private mode filters only by disallowedInPrivate and ignores the show flags. Normal mode
    // ignores disallowedInPrivate and filters by the flags alone.
    val enabledOrder = if (isPrivate) {
        order.filter { it !in HomeScreenItem.disallowedInPrivate }
    } else {
        // Each false flag removes its section even when visibility marks it as shown. For example,
        // showWeather = false drops Weather however the visibility map is set.
        val disabled = mutableListOf<HomeScreenItem>().apply {
            if (!showCodeComplete) add(HomeScreenItem.CodeComplete)
            if (!showStableDiffusion) add(HomeScreenItem.StableDiffusion)
            if (!showTranslate) add(HomeScreenItem.Translate)
            if (!showTrendingTweets) add(HomeScreenItem.TrendingTweets)
            if (!showWeather) add(HomeScreenItem.Weather)
            if (!showYouChat) add(HomeScreenItem.YouChat)
            if (!showYouWrite) add(HomeScreenItem.YouWrite)
        }
        order.filter { it !in disabled }
    }

    // The builders only append to items when invoked. The order of this map has no effect; the
    // output order comes from enabledOrder.
    val builders = mapOf<HomeScreenItem, () -> Unit>(
        HomeScreenItem.TopSites to {
            ifNotEmpty(topSites) {
                items.add(AdapterItem.TopSitesHeader)
                items.add(AdapterItem.TopSites)
            }
        },
        HomeScreenItem.JumpBackIn to {
            ifNotEmpty(recentTabs) {
                items.add(AdapterItem.RecentTabsHeader)
                items.add(AdapterItem.RecentTabItem)
            }
        },
        HomeScreenItem.Bookmarks to {
            // Only ITEM nodes count, so a list that holds nothing but folders or separators adds
            // no bookmarks section.
            val hasBookmarks = bookmarks
                .any { it.type == BookmarkNodeType.ITEM }
            if (hasBookmarks) {
                items.add(AdapterItem.BookmarksHeader)
                items.add(AdapterItem.Bookmarks)
            }
        },
        HomeScreenItem.PrivacyReport to {
            if (showPrivacyCard) {
                items.add(AdapterItem.PrivacyHeader)
                items.add(AdapterItem.PrivacyCard)
            }
        },
        HomeScreenItem.RecentlyVisited to {
            if (recentVisits.isNotEmpty()) {
                items.add(AdapterItem.RecentVisitsHeader)
                items.add(AdapterItem.RecentVisitsItems)
            }
        },
        HomeScreenItem.Recommended to {
            // 0 means no card; otherwise the value is the card's ordinal plus one
            if (showRecommendedSection && recommendedCard != 0) {
                items.add(AdapterItem.RecommendedHeader)
                // The card is picked by recommendedCard minus one. For example, 4 gives index 3
                // and the VPN card. Any value above 7, or any negative value, reaches the else
                // branch and throws.
                items.add(
                    when (recommendedCard - 1) {
                        0 -> AdapterItem.HomeCustomizationCard
                        1 -> AdapterItem.WidgetInstallationPrompt(showCloseButton = false)
                        2 -> AdapterItem.ExperimentDefaultBrowserCard
                        3 -> AdapterItem.VPNCard
                        4 -> AdapterItem.InternxtCard
                        5 -> AdapterItem.ProtonCard
                        6 -> AdapterItem.WallpaperCard
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
        },
        HomeScreenItem.Collections to {
            // With no collections, the header and empty message appear only when the placeholder
            // is requested; otherwise the section adds nothing.
            if (collections.isEmpty()) {
                if (showCollectionsPlaceholder) {
                    items.add(AdapterItem.CollectionHeader)
                    items.add(AdapterItem.NoCollectionsMessage)
                }
            } else {
                items.add(AdapterItem.CollectionHeader)
                // A collection counts as expanded when its id is in expandedCollections.
                collections.map {
                    AdapterItem.CollectionItem(it, it.id in expandedCollections)
                }.forEach { collectionItem ->
                    items.add(collectionItem)
                    // The tabs of an expanded collection are placed right after its row. With a
                    // single tab, that tab gets both isFirst and isLast. A collection with no tabs
                    // adds no tab rows.
                    if (collectionItem.expanded) {
                        val collection = collectionItem.collection
                        items.addAll(collection.tabs.mapIndexed { index, tab ->
                            AdapterItem.TabInCollectionItem(
                                collection = collection,
                                tab = tab,
                                isFirst = index == 0,
                                isLast = index == collection.tabs.lastIndex
                            )
                        })
                    }
                }
            }
        },
        HomeScreenItem.YouApps to {
            // This section and the widget sections below add their items unconditionally, since
            // the flag and visibility filtering has already happened.
            items.add(AdapterItem.AppsHeader)
            items.add(AdapterItem.AppsCard)
        },
        HomeScreenItem.Weather to {
            items.add(AdapterItem.WeatherHeader)
            items.add(AdapterItem.WeatherWidget)
        },
        HomeScreenItem.TrendingTweets to {
            items.add(AdapterItem.TrendingTweetsHeader)
            items.add(AdapterItem.TrendingTweetsWidget)
        },
        HomeScreenItem.StableDiffusion to {
            items.add(AdapterItem.StableDiffusionHeader)
            items.add(AdapterItem.StableDiffusionWidget)
        },
        HomeScreenItem.YouWrite to {
            items.add(AdapterItem.YouWriteHeader)
            items.add(AdapterItem.YouWriteWidget)
        },
        HomeScreenItem.CodeComplete to {
            items.add(AdapterItem.CodeCompleteHeader)
            items.add(AdapterItem.CodeCompleteWidget)
        },
        HomeScreenItem.Translate to {
            items.add(AdapterItem.TranslateHeader)
            items.add(AdapterItem.TranslateWidget)
        },
        HomeScreenItem.YouChat to {
            items.add(AdapterItem.YouChatHeader)
            items.add(AdapterItem.YouChatWidget)
        }
    )

    // A section that is missing from the visibility map counts as hidden.
    enabledOrder
        .filter { visibility[it] ?: false }
        .forEach { builders[it]!!.invoke() }

    // These two always close the list, so even with no sections the result holds the placeholder,
    // the customize button and the spacer.
    items.add(AdapterItem.CustomizeHomeButton)
    items.add(AdapterItem.BottomSpacer)
    return items
}
