/*
 * Gives a lazy-list item body that draws DiscoverWidgetsHeader, using the stored primary color as
 * its text color.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class DiscoverWidgetsHeaderContent(
    private val primaryColor: Color,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        DiscoverWidgetsHeader(textColor = primaryColor)
    }
}
