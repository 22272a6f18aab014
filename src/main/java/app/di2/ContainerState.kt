package app.di2

import app.di.typetokens.BindingKey
import app.di.typetokens.ModuleBinding
import kotlin.reflect.KClass

class ContainerState(
    allowOverride: Boolean,
    silentOverride: Boolean,
    val bindingsMap: HashMap<BindingKey, MutableList<ModuleBinding>>,
    val callbacks: ArrayList<(Any) -> Unit>,
    val translators: ArrayList<Pair<KClass<*>, (Any) -> Any>>,
) {
    /**
     * If overrides are not allowed, the policy is FORBID. If they are allowed and silent, it is
     * ALLOW_SILENT. If they are allowed but not silent, it is ALLOW_EXPLICIT.
     */
    val overridePolicy = when {
        !allowOverride -> OverridePolicy.FORBID
        silentOverride -> OverridePolicy.ALLOW_SILENT
        else -> OverridePolicy.ALLOW_EXPLICIT
    }
}
