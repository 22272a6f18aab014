/*
 * Shows a searchable weather-location picker: a Compose search bar on top and a RecyclerView list
 * of locations below, both driven by the weather store. Typing dispatches query actions to the
 * store. A lifecycle-scoped collector watches the store's current location, search query and card
 * state, fetches autocomplete results off the main thread while a query is set, and shapes them
 * into the final list. Every adapter change scrolls the list back to the top through a registered
 * observer. The observer and the collector scope are kept in fields so onDestroyView can undo
 * them, after clearing the query in the store.
 */
package com.quavivan.browser.api.weather.locationselector

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavivan.browser.R
import com.quavivan.browser.api.weather.WeatherLocation
import com.quavivan.browser.components.utils.Margin
import com.quavivan.browser.components.utils.SearchDimensions
import com.quavivan.browser.components.utils.SearchEvents
import com.quavivan.browser.components.utils.SearchFirstFocus
import com.quavivan.browser.components.utils.SearchText
import com.quavivan.browser.components.utils.YouSearchBar
import com.quavivan.browser.databinding.FragmentCityPickerBinding
import com.quavivan.browser.store.ClearCitySearchQuery
import com.quavivan.browser.store.UpdateCitySearchQuery
import com.quavivan.browser.store.WeatherCardState
import com.quavivan.browser.utils.response.Response
import com.quavivan.browser.utils.view.InnerDividerItemDecoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import mozilla.components.lib.state.ext.flowScoped

import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.ext.showToolbar

/**
 * The lint warning is silenced for the whole class because every submitted list is followed by a
 * full adapter refresh.
 */
@SuppressLint("NotifyDataSetChanged")
@Suppress("TooManyFunctions")
class LocationSelectorFragment : Fragment() {

    /**
     * Holds the scope returned by flowScoped so onDestroyView can cancel it and drop the
     * reference.
     */
    private var scope: CoroutineScope? = null
    /**
     * Kept so the same instance can be unregistered from the adapter in onDestroyView; it holds a
     * reference to the recycler view.
     */
    private var locationAdapterObserver: DataObserver? = null
    private var locationAdapter: LocationAdapter? = null

    /**
     * Every kind of adapter change, whether insert, remove, move, range change or full refresh,
     * scrolls the list to position 0, so each new result set is shown from its first row.
     */
    class DataObserver(private val recycler: RecyclerView) : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            recycler.scrollToPosition(0)
        }

        override fun onChanged() {
            recycler.scrollToPosition(0)
        }
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val activity = requireContext()
        val api = activity.components.core.weatherApi
        val store = activity.components.core.weatherStore

        // A new adapter is created on each view creation, replacing any previous one held in the
        // field.
        locationAdapter = LocationAdapter()

        return FragmentCityPickerBinding.inflate(inflater)
            .also { binding ->
                binding.searchBar.setContent {
                    val margin = dimensionResource(id = R.dimen.you_city_picker_margin)
                    val searchMarginVertical =
                        dimensionResource(id = R.dimen.you_city_picker_search_margin_vertical)

                    // Each text change dispatches the query to the store, and the clear action
                    // dispatches ClearCitySearchQuery; the list below only reacts to the store
                    // state, not to the bar directly.
                    YouSearchBar(
                        text = SearchText(
                            placeholder = requireContext().getString(R.string.you_city_picker_search_hint),
                        ),
                        focus = SearchFirstFocus(
                            noFirstFocus = false,
                        ),
                        dimensions = SearchDimensions(
                            searchBarMargin = Margin(
                                top = searchMarginVertical,
                                bottom = searchMarginVertical,
                                start = margin,
                                end = margin,
                            ),
                        ),
                        events = SearchEvents(
                            onClear = { store.dispatch(ClearCitySearchQuery) },
                        ),
                        onQueryChanged = { query -> store.dispatch(UpdateCitySearchQuery(query)) },
                    )
                }

                // Registered before the recycler gets the adapter, so the first submitted list
                // already triggers a scroll to the top.
                locationAdapter?.let { adapter ->
                    locationAdapterObserver = DataObserver(binding.recycler)
                        .also { adapter.registerAdapterDataObserver(it) }
                }

                binding.recycler.apply {
                    adapter = locationAdapter
                    addItemDecoration(InnerDividerItemDecoration(activity))
                    layoutManager = LinearLayoutManager(requireContext())
                }

                // The store state is reduced to three fields and passed through
                // distinctUntilChanged, so unrelated store updates do not repeat the autocomplete
                // request or rebuild the list.
                scope = store.flowScoped(viewLifecycleOwner) { flow ->
                    flow
                        .map { state ->
                            Triple(
                                state.currentLocation,
                                state.searchQuery,
                                state.weatherCardState,
                            )
                        }
                        .distinctUntilChanged()
                        .collect { (currentLocation, searchQuery, weatherCardState) ->

                            val options = if (searchQuery == null) listOf(currentLocation) else
                                withContext(Dispatchers.IO) {
                                    // With no query the only option is the stored current
                                    // location; otherwise results are fetched on the IO
                                    // dispatcher. A Success adds its data to the list, while an
                                    // Error or any other response leaves it empty.
                                    mutableListOf<WeatherLocation>().also { list ->
                                        val response =
                                            async {
                                                api.getAutocomplete(searchQuery)
                                            }.await()

                                        when (response) {
                                            is Response.Success -> list.addAll(response.data)
                                            is Response.Error -> list
                                            else -> list
                                        }
                                    } as List<WeatherLocation>
                                }

                            // When the card is set to use the device location, the auto-detect
                            // entry counts as selected. Otherwise the stored current location
                            // counts only once the user has changed the default location in
                            // settings, and the selection is null before that.
                            val autoDetectLocation = WeatherLocation.currentLocation
                            val selectedLocation =
                                if (weatherCardState == WeatherCardState.UseLocation) {
                                    autoDetectLocation
                                } else {
                                    currentLocation.takeIf {
                                        activity.settings()
                                            .hasDefaultWeatherLocationBeenChanged
                                    }
                                }
                            // A non-null query, even an empty string, counts as a search, which
                            // changes both the case choice below and whether the auto-detect row
                            // is prepended.
                            val hasSearchQuery = searchQuery != null
                            locationAdapter?.also {
                                // The first matching case wins. Example without a query and with
                                // the card in location mode: options is the single current
                                // location and the selection is auto-detect, so case one applies.
                                // If the default was never changed, the selection is null, and
                                // case three shows the default locations. A search that returns
                                // nothing also reaches case three, but yields an empty list.
                                val items = when {
                                    // a single option while the auto-detected location is selected, outside a search
                                    options.size == 1 && selectedLocation == autoDetectLocation && !hasSearchQuery -> {
                                        LocationAdapter.handleSelectedPassed(
                                            selected = options,
                                            customLocalEndabled = false,
                                        )
                                    }

                                    // the only option is the selected location and no search is running
                                    options.size == 1 && options[0].id == selectedLocation?.id && !hasSearchQuery -> {
                                        LocationAdapter.handleSelectedPassed(
                                            selected = options,
                                            customLocalEndabled = true,
                                        )
                                    }

                                    // nothing to show: fall back to the default locations unless searching
                                    options.isEmpty() || (options.size == 1 && selectedLocation == null && !hasSearchQuery) -> {
                                        if (!hasSearchQuery) {
                                            LocationAdapter.defaultLocations
                                        } else {
                                            emptyList()
                                        }
                                    }

                                    // the selected location appears more than once: drop the first occurrence
                                    options.count { it.id == selectedLocation?.id } > 1 -> {
                                        options.toMutableList().apply {
                                            val index = this.indexOfFirst {
                                                it.id == selectedLocation?.id
                                            }

                                            if (index != -1) {
                                                this.removeAt(index)
                                            }
                                        }
                                    }

                                    // general catch all
                                    else -> options
                                }

                                // move the selected location to the top of the list
                                val itemList =
                                    if (
                                        selectedLocation != null &&
                                        items.isNotEmpty() &&
                                        items.first().id != selectedLocation.id
                                    ) {
                                        val selectedItem = selectedLocation.id
                                        val index = items.indexOfFirst { it.id == selectedItem }

                                        if (index != -1) {
                                            items.toMutableList().apply {
                                                add(0, removeAt(index))
                                            }
                                        } else {
                                            items
                                        }
                                    } else {
                                        items
                                    }

                                // Outside a search the auto-detect entry is always inserted at
                                // index 0, so a selected location moved to the front ends up at
                                // index 1.
                                val withAutoDetect = if (hasSearchQuery.not()) {
                                    itemList.toMutableList().apply {
                                        add(0, autoDetectLocation)
                                    }
                                } else {
                                    itemList
                                }

                                // After the list is submitted, the whole adapter is refreshed,
                                // which also triggers DataObserver.onChanged and scrolls the list
                                // to the top.
                                it.submitList(withAutoDetect) {
                                    locationAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                }
            }
            .root
    }

    override fun onDestroyView() {
        // The query is cleared in the store first, so the next time the picker opens, the
        // collector starts with no query and shows the current location instead of the old search
        // results.
        requireContext().components.core.weatherStore.dispatch(ClearCitySearchQuery)
        super.onDestroyView()

        // The observer is detached from the adapter and the collector scope is cancelled, so no
        // further state emissions touch the destroyed view's recycler.
        locationAdapterObserver?.also { locationAdapter?.unregisterAdapterDataObserver(it) }
        scope?.cancel()
        scope = null
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set again on every resume rather than once, so it is restored when
        // returning to this screen.
        showToolbar(getString(R.string.you_city_picker_title))
    }
}
