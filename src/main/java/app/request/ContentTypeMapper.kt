package app.request

import app.chat.model.AIModel

/** Display names of the known chat models, looked up by model id. */
object ContentTypeMapper {
    fun displayNameFor(modelId: String): String? = AIModel.ALL_MODELS.firstOrNull { it.id == modelId }?.name
}
