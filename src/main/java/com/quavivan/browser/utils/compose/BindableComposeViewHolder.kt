/*
 * Lets a RecyclerView item draw its content with Compose. bind sets the content, wrapped in
 * FirefoxTheme, and sets the lifecycle and saved-state owners on the view tree. Subclasses supply
 * only Content for one item.
 */
package com.quavivan.browser.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * viewLifecycleOwner must also be a SavedStateRegistryOwner, or bind fails on its cast.
 */
abstract class BindableComposeViewHolder<T>(
    val composeView: ComposeView,
    val viewLifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(composeView) {
    fun bind(data: T) {
        composeView.apply {
            // The composition is kept until the view tree's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FirefoxTheme {
                    Content(data)
                }
            }
        }
        composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)
        // Throws ClassCastException if viewLifecycleOwner is not a SavedStateRegistryOwner.
        composeView.setViewTreeSavedStateRegistryOwner(viewLifecycleOwner as SavedStateRegistryOwner)
    }

    /**
     * Called with the data given to bind.
     */
    @Composable
    abstract fun Content(data: T)
}
