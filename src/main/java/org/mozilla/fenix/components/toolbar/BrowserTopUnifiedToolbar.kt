/*
 * Renders the unified toolbar named "browserTop" from the view's shared toolbar model and
 * delegate, at the Auto position. Unlike the bottom variant, it sets no scope, scroll behavior or
 * progress bar.
 */
package org.mozilla.fenix.components.toolbar

import androidx.compose.runtime.Composable
import com.quavivan.browser.components.toolbarV2.UnifiedToolbar
import com.quavivan.browser.toolbarV2.delegate.BrowserUnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition

@Composable
fun BrowserTopUnifiedToolbar(view: YouBrowserToolbarView, toolbarDelegate: BrowserUnifiedToolbarDelegate) {
    UnifiedToolbar(
        name = "browserTop",
        model = view.toolbarModel,
        delegate = toolbarDelegate,
        position = UnifiedToolbarPosition.Auto,
    )
}
