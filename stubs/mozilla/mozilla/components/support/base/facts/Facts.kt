// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.facts): facts (what a component did) and the registry that keeps them.
package mozilla.components.support.base.facts

import mozilla.components.support.base.Component

enum class Action {
    CLICK,
    DISPLAY,
    CANCEL,
}

data class Fact(val component: Component, val action: Action, val item: String)

object Facts {
    private val collected = mutableListOf<Fact>()

    fun collect(fact: Fact) {
        synchronized(collected) { collected.add(fact) }
    }
}
