package com.quavivan.browser.toolbar.facts

import mozilla.components.support.base.Component
import mozilla.components.support.base.facts.Action
import mozilla.components.support.base.facts.Fact
import mozilla.components.support.base.facts.FactProcessor
import mozilla.components.support.base.facts.Facts

/**
 * Emits a [Fact] to all [FactProcessor]s registered to [Facts].
 *
 * @param action source [Action] of the [Fact].
 * @param item source item or component of the `action` of the [Fact].
 * @param metadata optional [Map] with data that can be serialized to JSON format.
 */
fun emitToolbarFact(
    action: Action,
    item: String,
    metadata: Map<String, Any> = emptyMap(),
) {
    // The fact's component is taken by its ordinal in the Component enum
    val fact = Fact(Component.values()[13], action, item, metadata = metadata)
    // Each registered processor gets the same Fact instance; if none are registered, the fact is
    // dropped.
    Facts.processors.forEach { it.process(fact) }
}
