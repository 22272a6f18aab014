// Stand-in for Mozilla Android Components concept-awesomebar (mozilla.components.concept.awesomebar): the suggestion list contract.
package mozilla.components.concept.awesomebar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.util.UUID

interface AwesomeBar {

    // One row of the list. [editSuggestion] is the text put into the URL bar when the row is
    // chosen; a higher [score] sorts first.
    data class Suggestion(
        val provider: SuggestionProvider,
        val id: String = UUID.randomUUID().toString(),
        val title: String? = null,
        val description: String? = null,
        val editSuggestion: String? = null,
        val icon: Bitmap? = null,
        val indicatorIcon: Drawable? = null,
        val score: Int = 0,
        val onSuggestionClicked: (() -> Unit)? = null,
    )

    // Turns the typed text into suggestions.
    interface SuggestionProvider {
        val id: String

        fun groupTitle(): String? = null

        suspend fun onInputChanged(text: String): List<Suggestion>
    }

    // Providers shown together under [title]; groups of higher [priority] come first and at most
    // [limit] suggestions of the group are shown.
    data class SuggestionProviderGroup(
        val providers: List<SuggestionProvider>,
        val title: String? = null,
        val limit: Int = Int.MAX_VALUE,
        val priority: Int = 0,
        val id: String = UUID.randomUUID().toString(),
    )
}
