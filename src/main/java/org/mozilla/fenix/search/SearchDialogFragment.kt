/*
 * A search dialog. onCreateView builds a SearchFragmentStore from the fragment arguments, the
 * tab's URL and the clipboard, then sets up an inline autocomplete feature and an awesome bar with
 * its suggestion providers. onViewCreated, which relies on the store and binding made earlier,
 * puts a compose URL bar into a one-row unified toolbar and starts collectors that push state to
 * the awesome bar. submitSearch and load both end in HomeActivity.openToBrowserAndLoad followed by
 * dismissing the dialog.
 */
package org.mozilla.fenix.search

import org.mozilla.fenix.home.homeToolbarColors
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.SolidColor
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbarV2.UnifiedToolbar
import com.quavivan.browser.ext.getComposeColor
import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.delegate.SearchDialogUnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.state.ToolbarRow
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.toolbar.YouToolbarAutocompleteFeature
import com.quavivan.browser.toolbarV2.component.UrlBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.selectedOrDefaultSearchEngine
import mozilla.components.feature.awesomebar.provider.SearchSuggestionProvider
import mozilla.components.lib.state.ext.observe
import mozilla.components.support.ktx.kotlin.isUrl
import org.mozilla.fenix.BrowserDirection
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.databinding.FragmentSearchDialogBinding
import org.mozilla.fenix.ext.requireComponents

/**
 * The search dialog: a URL bar with inline completion over a list of suggestions (sites, search
 * suggestions of the engine). Submitting opens the text in the browser: a URL as it is, other
 * text as a search.
 */
class SearchDialogFragment : AppCompatDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why later code reaches the
     * views through ?.
     */
    internal var _binding: FragmentSearchDialogBinding? = null
    /**
     * store, interactor and autocompleteFeature are assigned in onCreateView and urlBar in
     * onViewCreated; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var store: SearchFragmentStore
    internal lateinit var interactor: SearchDialogInteractor
    internal lateinit var urlBar: UrlBar
    internal lateinit var autocompleteFeature: YouToolbarAutocompleteFeature

    /**
     * Set by the autocomplete callback to the completion's text, or to null when the result is
     * null.
     */
    private val autocompleteSuggestions = MutableStateFlow<String?>(null)

    /**
     * The inline completion of the typed text, null when there is none.
     */
    internal val autocompleteSuggestionState: Flow<String?> get() = autocompleteSuggestions

    /**
     * Read from the arguments on every access and null without a session_id.
     */
    private val tabId: String? get() = arguments?.getString("session_id")
    /**
     * False when the argument or the whole arguments bundle is missing.
     */
    private val useYouChat: Boolean get() = arguments?.getBoolean("useYouChat") ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val components = requireComponents
        // A session_id that matches no tab gives null, so the state gets an empty url and a null
        // tabId, exactly as when no id is passed.
        val tab = tabId?.let { components.core.store.state.findTab(it) }
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is checked: an empty clip or an item without text gives null,
        // and clipboardHasUrl becomes false.
        val clipText = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
        // The query starts as the pastedText argument, or as an empty string when there is none.
        store = SearchFragmentStore(
            SearchFragmentState(
                query = arguments?.getString("pastedText") ?: "",
                url = tab?.content?.url ?: "",
                tabId = tab?.id,
                searchEngine = components.core.store.state.search.selectedOrDefaultSearchEngine,
                showClipboardSuggestions = true,
                clipboardHasUrl = clipText?.isUrl() == true,
            ),
        )
        // The interactor shares this store, so onTextChanged updates the same state that the
        // observer in onViewCreated reads.
        interactor = SearchDialogInteractor(store)
        autocompleteFeature = YouToolbarAutocompleteFeature(
            engine = components.core.engine,
            shouldAutocomplete = { true },
            autocompleteResult = { result, _ -> autocompleteSuggestions.value = result?.text },
        ).apply {
            // The providers are added in the order session, bookmarks, domains; reading .value
            // builds a lazy provider if it hasn't been built yet.
            providers.add(components.core.lazySessionAutocompleteProvider.value)
            providers.add(components.core.youBookmarksStorage)
            providers.add(components.core.lazyDomainsAutocompleteProvider.value)
        }

        val binding = FragmentSearchDialogBinding.inflate(inflater, container, false)
        _binding = binding
        // Domain suggestions are always offered, whatever the search engine.
        binding.awesomeBar.addProviders(components.core.lazyDomainsSuggestionProvider.value)
        // Without a selected or default engine, no search-suggestion provider is added, and only
        // domain suggestions appear.
        store.state.searchEngine?.let { engine ->
            binding.awesomeBar.addProviders(
                SearchSuggestionProvider(engine, components.core.client, onSearch = SubmitSearchReference(this)),
            )
        }
        binding.awesomeBar.setOnSuggestionClickHandler(SubmitSearchReference(this))
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        binding.awesomeBar.setOnCancelHandler { dismissAllowingStateLoss() }
        // Browse-with-AI always goes through the YouChat URL, whatever the useYouChat argument
        // says.
        binding.awesomeBar.setOnBrowseWithAIClickHandler { text -> load(YouDefaultSearchEngine.YouChat.url, text) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val components = requireComponents
        // The dialog has to be hosted by HomeActivity; the cast fails otherwise.
        val browsingModeManager = (requireActivity() as HomeActivity).browsingModeManager
        val delegate = SearchDialogUnifiedToolbarDelegate(
            CursorToEndAction(this),
            QueryTextListener(this),
            SubmitSearchReference(this),
        )
        val searchRow = ToolbarRow(
            name = "search",
            position = UnifiedToolbarPosition.Top,
            evenlySpaced = false,
            hideWhenKeyboardIsOpened = false,
        )
        // The same colors serve both normal and private mode, so the dialog looks the same in
        // private browsing.
        val colors = toolbarColors(requireContext())
        val model = UnifiedToolbarModel(
            store = components.core.store,
            owner = viewLifecycleOwner,
            browsingModeManager = browsingModeManager,
            normalColors = colors,
            privateColors = colors,
            rowDefinition = listOf(searchRow),
        )
        urlBar = UrlBar(
            store = components.core.store,
            delegate = delegate,
            hint = getString(R.string.search_hint),
            readOnly = false,
            iconsProvider = ToolbarIconsFactory(requireContext(), this),
        )
        // The URL bar is installed into the search row before setContent renders the toolbar with
        // the same row name.
        model.installComponent(urlBar, row = searchRow)
        _binding?.toolbar?.setContent {
            UnifiedToolbar(name = "search", model = model, delegate = delegate, position = UnifiedToolbarPosition.Top)
        }
        AwesomeBarVisibilityUpdater(this).let { updater ->
            viewLifecycleOwner.lifecycleScope.launch {
                // snapshotFlow reruns the provider whenever the Compose state it reads changes and
                // emits only values that differ from the last one; the view lifecycle scope stops
                // collection when the view is destroyed.
                snapshotFlow { AwesomeBarStateProvider(this@SearchDialogFragment).invoke() }.collect { updater.update(it) }
            }
        }
        // Runs only as long as the view lifecycle scope, so the observer stops together with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch { AutocompleteSuggestionObserver(this@SearchDialogFragment).observe() }
        // Each store state passes its query to the awesome bar so that the suggestions follow the
        // text; ?. skips the call once the binding is cleared.
        store.observe(viewLifecycleOwner) { state -> _binding?.awesomeBar?.onInputChanged(state.query) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment holds no views after they are destroyed.
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled recognition are ignored.
        if (requestCode != VOICE_SEARCH_REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        // Only the first recognized string is used; a missing or empty list does nothing.
        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { submitSearch(it) }
    }

    /**
     * Opens [text] in the browser (in the dialog's tab, else a new one) and closes the dialog. A
     * blank text does nothing; with "useYouChat" other text than a URL goes to YouChat.
     */
    fun submitSearch(text: String) {
        // Text that is empty or only whitespace returns without opening anything or dismissing the
        // dialog.
        if (text.isBlank()) return
        if (useYouChat && !text.isUrl()) {
            load(YouDefaultSearchEngine.YouChat.url, text)
        } else {
            (activity as? HomeActivity)?.openToBrowserAndLoad(text, store.state.tabId == null, BrowserDirection.FromGlobal)
            dismissAllowingStateLoss()
        }
    }

    private fun load(searchUrl: String, text: String) {
        // Every {searchTerms} placeholder is replaced with the URI-encoded text; for example, "a
        // b" becomes "a%20b".
        val url = searchUrl.replace("{searchTerms}", Uri.encode(text))
        (activity as? HomeActivity)?.openToBrowserAndLoad(url, store.state.tabId == null, BrowserDirection.FromGlobal)
        dismissAllowingStateLoss()
    }

    /**
     * Starts from the home toolbar colors and replaces only the progress bar brush with the
     * primary color.
     */
    private fun toolbarColors(context: Context) = homeToolbarColors(context).copy(
        progressBarBrush = SolidColor(context.getComposeColor(R.color.you_primary)),
    )

    companion object {
        // The request code that onActivityResult checks before it reads any voice results.
        const val VOICE_SEARCH_REQUEST_CODE = 1000
    }
}
