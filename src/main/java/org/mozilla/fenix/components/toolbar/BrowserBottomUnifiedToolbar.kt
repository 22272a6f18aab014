/*
 * Renders the bottom unified toolbar named "browser" from the view's shared toolbar model, wired
 * to the given delegate, with a progress bar. Before drawing, it stores a composition-scoped
 * coroutine scope on the view and reapplies the toolbar scroll behavior.
 */
package org.mozilla.fenix.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.quavivan.browser.components.toolbarV2.UnifiedToolbar
import com.quavivan.browser.toolbarV2.delegate.BrowserUnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition

@Composable
fun BrowserBottomUnifiedToolbar(view: YouBrowserToolbarView, toolbarDelegate: BrowserUnifiedToolbarDelegate) {
    view.scope = rememberCoroutineScope()
    // The scope must be set first, because the dynamic behavior is only installed while the view's
    // scope is non-null.
    view.setToolbarBehavior(false)
    UnifiedToolbar(
        name = "browser",
        model = view.toolbarModel,
        delegate = toolbarDelegate,
        position = UnifiedToolbarPosition.Bottom,
        showProgressBar = true,
    )
}
