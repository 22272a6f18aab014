/*
 * Composable favorites section on the home screen. When the top-site state is non-empty, it shows
 * a full-width title, a 10 dp gap and the Favorites content. A click on a favorite opens that URL
 * in the browser. With no top sites nothing is drawn, and reading the state subscribes the section
 * to changes in it.
 */
package org.mozilla.fenix.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import mozilla.components.feature.top.sites.TopSite

internal class HomeFragmentFavoritesItem(val textTertiary: Color, val topSites: State<List<TopSite>>, val homeFragment: HomeFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (topSites.value.isNotEmpty()) {
            Text(
                text = stringResource(R.string.home_favorites),
                modifier = Modifier.fillMaxWidth(),
                color = textTertiary,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = interFont,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The click handler receives a URL string and passes it to the home activity's
            // openToBrowserAndLoad with BrowserDirection.FromHome. A new handler object is made on
            // each composition; it holds only the fragment.
            Favorites(favorites = topSites.value, onClick = HomeFragmentOnViewCreatedUrl(homeFragment))
        }
    }
}
