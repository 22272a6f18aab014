/*
 * Shows installed add-ons and installs them on tap. onCreateView inflates the binding, wires the
 * toolbar buttons and a Compose search field fed by queryState. onViewCreated loads the local
 * add-ons into the adapter, forwards typed queries to the browser store as UpdateAddonSearchQuery,
 * and lets a collector update the list from store state. install shows a progress overlay whose
 * cancel button cancels that install, and hideInstallProgress closes the overlay on success, error
 * or cancel.
 */
package org.mozilla.fenix.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavivan.browser.addon.YouAddonManagerAdapter
import com.quavivan.browser.store.UpdateAddonSearchQuery
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import mozilla.components.concept.engine.CancellableOperation
import mozilla.components.feature.addons.Addon
import mozilla.components.lib.state.ext.flow
import org.mozilla.fenix.databinding.FragmentAddOnsManagementBinding
import org.mozilla.fenix.ext.requireComponents

/**
 * The add-ons manager: the list of add-ons, a search bar that filters it, and installing an
 * add-on with a tap (with a progress overlay whose button cancels a pending install).
 */
class AddonsManagementFragment : Fragment() {
    /**
     * The text typed in the search bar; null before anything was typed.
     */
    val queryState = MutableStateFlow<String?>(null)

    /**
     * Whether the search bar shows (View.VISIBLE or View.GONE), kept across view re-creation.
     */
    val searchBarVisibleState = MutableStateFlow(View.GONE)

    /**
     * Non-null only between onCreateView and onDestroyView; each user checks for null, so late
     * callbacks do nothing.
     */
    internal var binding: FragmentAddOnsManagementBinding? = null

    private lateinit var adapter: YouAddonManagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddOnsManagementBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.toolbarBackButton.setOnClickListener(AddonsManagementFragmentBackClickListener(this))
        binding.toolbarSearchButton.setOnClickListener(AddonsManagementFragmentSearchClickListener(binding, this))
        // The visibility comes from state held by the fragment, so a re-created view keeps the
        // search bar open or closed.
        binding.toolbarSearchBar.visibility = searchBarVisibleState.value
        binding.toolbarSearchBar.setContent {
            val query by queryState.collectAsState()
            // Each keystroke launches the query updater on the fragment's scope, not the view's.
            TextField(
                value = query.orEmpty(),
                onValueChange = { text -> lifecycleScope.launch { AddonsManagementFragmentQueryUpdater(this@AddonsManagementFragment, text)() } },
                singleLine = true,
            )
        }
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val components = requireComponents
        val manager = components.addonManager
        val store = components.core.youBrowserStore
        adapter = YouAddonManagerAdapter(::install)
        binding.addOnsList.layoutManager = LinearLayoutManager(requireContext())
        binding.addOnsList.adapter = adapter

        // These coroutines use the view's lifecycle scope, so they stop at onDestroyView and start
        // again with the next view. The empty message shows only when no local add-on exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val addons = manager.getLocalAddons()
            adapter.updateAddons(addons)
            binding.addOnsProgressBar.visibility = View.GONE
            binding.addOnsEmptyMessage.visibility = if (addons.isEmpty()) View.VISIBLE else View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // drop(1) skips the value already held, which is null or the last query after
            // re-creation, so only new typing dispatches. A blank query is sent as null.
            queryState.drop(1).collect { query -> store.dispatch(UpdateAddonSearchQuery(query?.ifBlank { null })) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The store's current state comes first; only later query changes search.
            AddonsManagementFragmentSearchCollector(
                Ref.BooleanRef().apply { element = true },
                adapter,
                manager,
                components.core.addonManagerSearchState,
            )(store.flow(viewLifecycleOwner))
        }
    }

    override fun onDestroyView() {
        // After this, install callbacks that arrive late find no binding and leave the overlay
        // alone.
        binding = null
        super.onDestroyView()
    }

    private fun install(addon: Addon) {
        val binding = binding ?: return
        val overlay = binding.addonProgressOverlay
        overlay.overlayCardView.visibility = View.VISIBLE
        // Uses the name in the add-on's default locale, or its id when that locale has no name.
        overlay.addOnsOverlayText.text = addon.translatableName[addon.defaultLocale] ?: addon.id
        val operation = requireComponents.addonManager.installAddon(
            addon,
            onSuccess = { hideInstallProgress() },
            onError = { _, _ -> hideInstallProgress() },
        )
        // The listener is replaced on each install, so cancel always targets the latest operation.
        overlay.cancelButton.setOnClickListener(AddonsManagementFragmentInstallClickListener(this, operation))
    }

    internal fun hideInstallProgress() {
        binding?.addonProgressOverlay?.overlayCardView?.visibility = View.GONE
    }
}

/**
 * Cancels the pending install [operation] and closes the progress overlay of [fragment].
 */
internal suspend fun installAddonOperation(fragment: AddonsManagementFragment, operation: CancellableOperation) {
    // The overlay closes only after the cancellation has finished.
    operation.cancel().await()
    fragment.hideInstallProgress()
}
