package com.quavivan.browser.toolbar.engineselector

import android.view.View
import org.mozilla.fenix.tabstray.browser.SelectionBannerBinding

// Shared click listener; the id selects which action runs on the holder.
class ClickActionListener(
    private val holder: Any,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Id 0 expects an EngineViewHolder and passes null to selectEngine; any other id expects a
        // SelectionBannerBinding, and a mismatched holder throws ClassCastException.
        when (id) {
            0 -> (holder as EngineViewHolder).selectEngine.invoke(null)
            else -> {
                val binding = holder as SelectionBannerBinding
                binding.navInteractor.onShareTabs(binding.store.state.mode.selectedTabs)
            }
        }
    }
}
