package org.mozilla.fenix.addons

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Click listener that navigates back from the Addons management fragment.
 */
class AddonsManagementFragmentBackClickListener(
    private val fragment: AddonsManagementFragment
) : View.OnClickListener {

    /**
     * Pops the fragment's navigation back stack, returning to the previous destination.
     */
    override fun onClick(view: View?) {
        fragment.findNavController().popBackStack()
    }
}
