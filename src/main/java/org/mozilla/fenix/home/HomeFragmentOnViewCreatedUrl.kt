/*
 * Click handler for favorites. It hands the URL to the home activity's openToBrowserAndLoad, with
 * BrowserDirection.FromHome as the direction.
 */
package org.mozilla.fenix.home

import org.mozilla.fenix.ext.getHomeActivity
import org.mozilla.fenix.BrowserDirection

class HomeFragmentOnViewCreatedUrl(private val homeFragment: HomeFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        homeFragment.getHomeActivity().openToBrowserAndLoad(
            url,
            true,
            BrowserDirection.FromHome,
        )
    }
}
