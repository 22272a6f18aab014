// Stand-in for Mozilla Android Components feature-top-sites (mozilla.components.feature.top.sites.ext): top-site helpers.
package mozilla.components.feature.top.sites.ext

import mozilla.components.concept.storage.TopFrecentSiteInfo
import mozilla.components.feature.top.sites.TopSite

// Whether a site of the list has exactly [url].
fun List<TopSite>.hasUrl(url: String): Boolean = any { it.url == url }

// A most-visited history entry as a frecent top site (no id, no creation time).
fun TopFrecentSiteInfo.toTopSite(): TopSite = TopSite.Frecent(null, title, url, null)
