/*
 * Handles each query edit by running the toolbar query handler off the main thread.
 */
package org.mozilla.fenix.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QueryTextListener(private val fragment: SearchDialogFragment) : (String) -> Unit {

    override fun invoke(text: String) {
        // Each edit launches its own coroutine on the IO dispatcher, tied to the view lifecycle.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ToolbarQueryChangeHandler(fragment, text).run()
        }
    }
}
