/*
 * Maps each id to the instance the platform block binds: most ids delegate to a numbered
 * DependencyBindings or KodeinBindingFunction creator, and id 6 reads the shared agent from the
 * bound ChatScreenLifecycle.
 */
package modules

import app.image.KodeinBindingFunction
import app.di3.DependencyBindings
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatScreenLifecycle
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/** Binding creators of the platform block; [id] picks the instance built. */
class ModuleProvider(val id: Int) : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(p1: NoArgBindingDI<Any>): Any = when (id) {
        0 -> DependencyBindings(0).invoke(p1)!!
        1 -> DependencyBindings(1).invoke(p1)!!
        2 -> DependencyBindings(2).invoke(p1)!!
        // Id 3 uses DependencyBindings(13), not 3, and any id without a case, 5 included, falls to
        // KodeinBindingFunction(24).
        3 -> DependencyBindings(13).invoke(p1)!!
        4 -> DependencyBindings(4).invoke(p1)!!
        6 -> (p1.instance<ChatScreenLifecycle>() as AgentSelectionViewModel).getSharedAgent()
        else -> KodeinBindingFunction(24).invoke(p1)!!
    }
}
