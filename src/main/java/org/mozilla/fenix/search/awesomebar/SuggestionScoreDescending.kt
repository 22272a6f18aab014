package org.mozilla.fenix.search.awesomebar

import kotlin.comparisons.compareValues
import mozilla.components.concept.awesomebar.AwesomeBar

/**
 * Used for scores. Reversed to return high scores first.
 */
internal class SuggestionScoreDescending<T> : Comparator<AwesomeBar.Suggestion> {
    /**
     * Arguments are swapped, so a score of 10 sorts before 3. Equal scores compare as 0.
     */
    override fun compare(first: AwesomeBar.Suggestion, second: AwesomeBar.Suggestion) =
        compareValues(second.score, first.score)
}
