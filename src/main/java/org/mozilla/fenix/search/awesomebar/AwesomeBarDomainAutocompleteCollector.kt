/*
 * Checks each emitted map of suggestion groups for any suggestion from a
 * BaseDomainSuggestionProvider. The caller-owned BooleanRef keeps the last reported result across
 * emissions, so onDomainAutocompletingChanged runs only when that result flips.
 */
package org.mozilla.fenix.search.awesomebar

import com.quavivan.browser.search.awesomebar.BaseDomainSuggestionProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.concept.awesomebar.AwesomeBar

internal class AwesomeBarDomainAutocompleteCollector(
    private val domainAutocompleting: Ref.BooleanRef,
    private val onDomainAutocompletingChanged: (Boolean) -> Unit,
) : FlowCollector<Map<AwesomeBar.SuggestionProviderGroup, List<AwesomeBar.Suggestion>>> {
    override suspend fun emit(
        value: Map<AwesomeBar.SuggestionProviderGroup, List<AwesomeBar.Suggestion>>,
    ) {
        val isDomainAutocompleting =
            value.values.any { suggestions ->
                suggestions.any { it.provider is BaseDomainSuggestionProvider }
            }

        // Example: the ref holds false and an emission has a domain suggestion, so true is stored
        // and the callback fires once; identical later emissions call nothing.
        if (domainAutocompleting.element != isDomainAutocompleting) {
            domainAutocompleting.element = isDomainAutocompleting
            onDomainAutocompletingChanged(isDomainAutocompleting)
        }
    }
}
