/*
 * Hosts a Compose suggestion list and a row of buttons inside a classic Android view. The host
 * registers providers with addProviders, sends the query through onInputChanged, and sets
 * callbacks with the setter methods. Providers and text are Compose state, so changing them
 * redraws Content. A suggestion click passes the chosen string to the suggestion handler and then
 * calls the stop handler.
 */
package org.mozilla.fenix.search.awesomebar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import com.quavivan.browser.R
import mozilla.components.concept.awesomebar.AwesomeBar
import mozilla.components.support.ktx.android.view.hideKeyboard

class AwesomeBarWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var onBrowseWithAIClick: ((String) -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var onEditSuggestionListener: ((String) -> Unit)? = null
    private var onStopListener: (() -> Unit)? = null

    private var onSuggestionClick: ((String) -> Unit)? = null

    /**
     * Kept in Compose state so that adding providers triggers recomposition of Content.
     */
    private val providers: MutableState<List<AwesomeBar.SuggestionProvider>> =
        mutableStateOf(emptyList())
    private val text: MutableState<String> = mutableStateOf("")

    @Composable
    override fun Content() {
        // remember keeps this flag across recompositions; AwesomeBarSuggestions sets it, and true
        // hides the buttons row.
        val setHeightToZero: MutableState<Boolean> = remember { mutableStateOf(false) }

        // Until at least one provider is added, the view draws nothing.
        if (providers.value.isEmpty()) return

        Box(
            modifier = Modifier.background(
                color = colorResource(id = R.color.you_3_background_primary),
                shape = RectangleShape,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            AwesomeBarSuggestions(
                text.value,
                providers.value,
                {
                    // The edit suggestion wins over the title; if both are null, only the stop
                    // handler runs.
                    val url = it.editSuggestion ?: it.title
                    url?.let { it -> onSuggestionClick?.invoke(it) }
                    onStopListener?.invoke()
                },
                { show ->
                    setHeightToZero.value = show
                },
                {
                    onCancelClick?.invoke()
                },
                {
                    this@AwesomeBarWrapper.hideKeyboard()
                },
            )

            if (!setHeightToZero.value) {
                AwesomeBarButtons(
                    {
                        // Reads text at click time, so the handler gets the latest query rather
                        // than the one from the last composition.
                        onBrowseWithAIClick?.invoke(text.value)
                    },
                )
            }
        }
    }

    fun addProviders(vararg providers: AwesomeBar.SuggestionProvider) {
        // Builds a new list instead of changing the old one, so the state write counts as a
        // change; duplicates are kept and new providers go at the end.
        this.providers.value = this.providers.value.toMutableList().apply {
            addAll(providers)
        }
    }

    /**
     * Sets the text the providers are asked about.
     */
    fun onInputChanged(text: String) {
        this.text.value = text
    }

    fun setOnBrowseWithAIClickHandler(onClick: (String) -> Unit) {
        this.onBrowseWithAIClick = onClick
    }

    fun setOnCancelHandler(onClick: () -> Unit) {
        this.onCancelClick = onClick
    }

    fun setOnSuggestionClickHandler(onClick: (String) -> Unit) {
        this.onSuggestionClick = onClick
    }

    fun setOnEditSuggestionListener(listener: (String) -> Unit) {
        this.onEditSuggestionListener = listener
    }

    fun setOnStopListener(listener: () -> Unit) {
        this.onStopListener = listener
    }

}
