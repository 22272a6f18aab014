/*
 * Renders the recent-bookmarks header on the home screen in Compose. It shows a title, an icon and
 * a "see all" button. The button opens the bookmarks screen at the mobile bookmarks root.
 */
package com.quavivan.browser.home.bookmarks

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import mozilla.appservices.places.BookmarkRoot
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.ext.navigateSafe

class HomeBookmarksHeaderViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner
) : ComposeViewHolder(view, viewLifecycleOwner) {

    @Composable
    override fun Content() {
        val seeAllString = stringResource(R.string.you_home_see_all)

        // Keyed on this holder, so the same click lambda is kept across recompositions and rebuilt
        // only for a different holder instance.
        val onClick = remember(this) {
            {
                val id = BookmarkRoot.Mobile.id
                val directions = NavGraphDirections.actionGlobalBookmarkFragment(id)
                // Navigation goes through the controller that owns the hosting view. The home
                // fragment id is given as the expected current destination.
                composeView.findNavController()
                    .navigateSafe(R.id.homeFragment, directions)
            }
        }

        HomeHeader(
            text = R.string.recent_bookmarks_title,
            drawable = R.drawable.you_bookmarks,
            textButton = seeAllString,
            buttonOnClick = onClick
        )
    }

    companion object {
        /**
         * Generated once per process rather than taken from a layout resource. It gives this
         * holder type a view-type id that is unique at runtime.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
