/*
 * Holds optional chat context for analytics events; every property defaults to null, so callers
 * set only the fields they actually know.
 */
package analytics.events

import app.chat.model.ActionItem
import app.chat.model.ModelInfo

data class AnalyticsChatData(
  val query: String? = null,
  val question: String? = null,
  val queryTraceId: String? = null,
  val conversationTurnId: String? = null,
  val agent: ActionItem? = null,
  val isDictationOn: Boolean? = null,
  val dictationLanguageCode: String? = null,
  val safeSearch: ModelInfo? = null,
)
