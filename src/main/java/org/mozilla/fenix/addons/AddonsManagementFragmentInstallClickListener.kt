package org.mozilla.fenix.addons

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.concept.engine.CancellableOperation

/**
 * Click listener that acts on a pending add-on installation in the Addons management fragment.
 */
class AddonsManagementFragmentInstallClickListener(
    private val fragment: AddonsManagementFragment,
    private val installOperation: CancellableOperation
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Runs on the main dispatcher within the fragment's lifecycle scope, so the install work
        // is cancelled once that scope ends.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            installAddonOperation(fragment, installOperation)
        }
    }
}
