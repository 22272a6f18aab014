package org.mozilla.fenix.addons

import android.view.View
import org.mozilla.fenix.databinding.FragmentAddOnsManagementBinding

/**
 * Click listener that shows the search bar of the Addons management fragment.
 */
class AddonsManagementFragmentSearchClickListener(
    private val binding: FragmentAddOnsManagementBinding,
    private val fragment: AddonsManagementFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Shows the bar at once and records VISIBLE in the fragment state, keeping both in step.
        binding.toolbarSearchBar.visibility = View.VISIBLE
        fragment.searchBarVisibleState.value = View.VISIBLE
    }
}
