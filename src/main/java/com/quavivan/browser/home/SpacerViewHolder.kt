/*
 * Supplies a blank row for lists built on ComposeViewHolder, with its height taken from a
 * dimension resource.
 */
package com.quavivan.browser.home

import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import org.mozilla.fenix.compose.ComposeViewHolder

/**
 * View holder showing an empty spacer of the home item bottom margin's height.
 */
class SpacerViewHolder(
  view: ComposeView,
  viewLifecycleOwner: LifecycleOwner
) : ComposeViewHolder( view, viewLifecycleOwner) {

  @Composable
  override fun Content()
  {
    // dimensionResource resolves the value for the current configuration, so a resource that
    // differs by screen size or orientation gives a different gap.
    val compose = dimensionResource(R.dimen.home_item_bottom_margin)
    Spacer(Modifier.height(compose))
  }

  companion object {
    /**
     * Assigned once when the companion is first used, so every SpacerViewHolder shares this id.
     * View.generateViewId gives a value that does not clash with resource ids generated at build
     * time.
     */
    val LAYOUT_ID = View.generateViewId()
  }
}
