package app.di2

import app.di.typetokens.BindingKey
import app.di.typetokens.ModuleBinding
import kotlin.reflect.KClass

class ContainerState(
    allowSilentOverride: Boolean,
    allowExplicitOverride: Boolean,
    val bindingsMap: HashMap<BindingKey, MutableList<ModuleBinding>>,
    val callbacks: ArrayList<(Any) -> Unit>,
    val translators: ArrayList<Pair<KClass<*>, (Any) -> Any>>,
) {
    /**
     * If silent overrides are not allowed, the policy is FORBID. If both are allowed, it is
     * ALLOW_SILENT. If only silent is allowed, it is ALLOW_EXPLICIT.
     */
    val overridePolicy = when {
        !allowSilentOverride -> OverridePolicy.FORBID
        allowExplicitOverride -> OverridePolicy.ALLOW_SILENT
        else -> OverridePolicy.ALLOW_EXPLICIT
    }
}
