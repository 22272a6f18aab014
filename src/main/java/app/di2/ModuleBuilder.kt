/*
 * Collects dependency bindings into the shared ContainerState map. Before each key is stored, it
 * enforces the container's override policy for that key.
 */
package app.di2

import app.di.DependencyBinding
import app.di.typetokens.BindingKey
import app.di.typetokens.ModuleBinding
import app.errors.DIException
import java.util.LinkedList

open class ModuleBuilder(
    val moduleName: String?,
    val bindingPrefix: String,
    val importedModules: HashSet<String>,
    containerState: ContainerState
) {
    val typeToken: org.kodein.type.k_2 = org.kodein.type.s_2.c
    val containerState = containerState

    fun addBinding(binding: DependencyBinding<*, *, *>, ownerName: String) {
        val key = BindingKey(binding.type, binding.tag, binding.argType, ownerName)
        with(containerState) {
            val overrideFlag = overridePolicy.overrideFlag()
            // A null flag skips both checks. True requires the key to exist already, and false
            // forbids it.
            if (overrideFlag != null) {
                if (overrideFlag && !bindingsMap.containsKey(key)) {
                    throw DIException("Binding $key must override an existing binding.")
                }
                if (!overrideFlag && bindingsMap.containsKey(key)) {
                    throw DIException("Binding $key must not override an existing binding.")
                }
            }

            // New bindings go to the front of the list, so the latest registration for a key comes
            // first.
            bindingsMap.getOrPut(key) { LinkedList() }.add(
                0, ModuleBinding(binding, moduleName)
            )
        }
    }
}
