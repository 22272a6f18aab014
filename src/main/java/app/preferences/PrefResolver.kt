package app.preferences

import app.chat.model.AIModel

/**
 * Kind selects the recovery: 0 yields AppSettings.defaultAiModels, 2 looks up a model, 1 and 3 keep
 * the default, others null.
 */
class PrefResolver(val kind: Int) : (String, Exception, Any?) -> Any? {

    override fun invoke(value: String, ex: Exception, default: Any?): Any? {
        when (kind) {
            0 -> {
                return AppSettings.defaultAiModels
            }
            1 -> {
                return default
            }
            2 -> {
                // Recovers the model from a serialized object by its "id" field.
                val id = Regex("id\":\"([^\"]+)\"").find(value)?.groupValues?.get(1) ?: return default
                // An id with no matching model falls back to default.
                return AIModel.ALL_MODELS.firstOrNull { it.id == id } ?: default
            }
            3 -> {
                return default
            }
            else -> {
                return null
            }
        }
    }
}
