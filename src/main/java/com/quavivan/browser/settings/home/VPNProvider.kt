package com.quavivan.browser.settings.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The VPN services the VPN card recommends, each with its name, description, icon and address.
 * The providers of the first version are not in the sources (no names, icons or addresses), so
 * none is listed and the card shows no tile.
 */
enum class VPNProvider(
    @StringRes val formattedName: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
    @StringRes val url: Int,
)
