/*
 * Lists the default sites, each tied to a string resource that holds its URL rather than the URL
 * text.
 */
package com.quavivan.browser.home

import androidx.annotation.StringRes

import com.quavivan.browser.R

/**
 * siteUrl is a resource id, so callers must resolve it through the Android resources to get the
 * address.
 */
enum class YouDefaultSite(
    @StringRes val siteUrl: Int
) {
    Amazon(R.string.you_default_site_amazon_url),
    BlockFi(R.string.you_default_site_blockfi_url),
    Booking(R.string.you_default_site_booking_url),
    Ebay(R.string.you_default_site_ebay_url),
    ESPN(R.string.you_default_site_espn_url),
    Facebook(R.string.you_default_site_facebook_url),
    HomeDepot(R.string.you_default_site_homedepot_url),
    Instagram(R.string.you_default_site_instagram_url),
    Reddit(R.string.you_default_site_reddit_url),
    Target(R.string.you_default_site_target_url),
    Walmart(R.string.you_default_site_walmart_url),
    Wikipedia(R.string.you_default_site_wikipedia_url),
    X(R.string.you_default_site_x_url),
    You(R.string.you_default_site_you_url),
    YouTube(R.string.you_default_site_youtube_url)
}
