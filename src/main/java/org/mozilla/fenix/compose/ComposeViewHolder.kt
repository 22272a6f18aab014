/*
 * The composable content is set once, in init. The holder also registers the lifecycle owner and
 * saved-state registry owner on the view tree, so the ComposeView can find both.
 */
package org.mozilla.fenix.compose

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
 * A RecyclerView holder whose row is a [ComposeView] showing [Content] inside FirefoxTheme,
 * set once when the holder is created.
 */
abstract class ComposeViewHolder(
    val composeView: ComposeView,
    val viewLifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(composeView) {

    @Composable
    abstract fun Content()

    init {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches. Rows that scroll off and back therefore keep their composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            FirefoxTheme {
                Content()
            }
        }
        composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)
        // The cast requires viewLifecycleOwner to also be a SavedStateRegistryOwner; otherwise
        // constructing the holder throws ClassCastException.
        composeView.setViewTreeSavedStateRegistryOwner(viewLifecycleOwner as SavedStateRegistryOwner)
    }
}
