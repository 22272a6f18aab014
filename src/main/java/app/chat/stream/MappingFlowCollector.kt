package app.chat.stream

import analytics.events.AnalyticsChatData
import app.attachments.SupportedFileType
import app.attachments.TextContent
import app.attachments.MessageContent
import app.chat.model.AgentToken
import app.chat.model.ConversationState
import app.paging.IDPage
import app.paging.TransformedData
import app.subscriptions.PlanType
import app.subscriptions.PricedProduct
import app.subscriptions.SubscriptionInfo
import com.quavivan.chat.ui.theme.YouTheme
import io.ktor.sse.ServerSentEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.ranges.IntRange

// Collector used by MappedFlow. Each emit transforms the value according to
// [kind] before forwarding it to [upstream].
class MappingFlowCollector<T, R>(
    private val upstream: FlowCollector<R>,
    private val kind: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            MappedFlow.K_SERVER_SENT_EVENT -> {
                upstream.emit(KtorServerSentEvent(value as ServerSentEvent) as R)
            }
            MappedFlow.K_IDPAGE_TO_RANGE_PAIR -> {
                // Pages -> Pair(first page..last page, all items of all pages)
                val pages = value as List<IDPage>
                val items = pages.flatMap { it.data }
                val first = pages.firstOrNull()
                val last = pages.lastOrNull()
                // Bounds come from list order, not page numbers: pages 3, 4, 5 give 3..5, but the
                // order 5, 4, 3 gives the empty range 5..3. With no pages the range is
                // IntRange.EMPTY and the item list is empty.
                val range: IntRange = if (first != null && last != null) {
                    first.page..last.page
                } else IntRange.EMPTY
                upstream.emit((range to items) as R)
            }
            MappedFlow.K_TRANSFORMED_IDPAGE_TO_PAIR -> {
                // Pair(first page size change or 0, first item or null)
                val transformed = value as TransformedData
                val firstOrNull = transformed.items.firstOrNull()
                // Only the first page size change is used, and with none the pair starts with 0.
                // With no items the second element is null.
                upstream.emit(((transformed.pageSizeChanges.firstOrNull() ?: 0) to firstOrNull) as R)
            }
            MappedFlow.K_EVENT_MSG_OR_NULL -> {
                // Unlike the else branch, a null event is forwarded as null rather than dropped.
                val event = value as AgentToken?
                upstream.emit(event?.msg as R)
            }
            MappedFlow.K_LIST_ROOT_EVENT -> {
                // Root events (no parent) only; emits the one with the highest index.
                val list = value as List<*>
                // Entries that aren't AgentToken are skipped. When two share the highest
                // index, the earlier one wins. With no root event, null is emitted.
                upstream.emit(list.filterIsInstance<AgentToken>()
                    .filter { it.parentId == null }
                    .maxByOrNull { it.index } as R
                )
            }
            MappedFlow.K_SUPPORTED_FILETYPES_MAP -> {
                // Keys are names, so with a duplicate name the later entry replaces the earlier
                // one.
                val map = (value as List<SupportedFileType>).associateBy { it.extension }
                upstream.emit(map as R)
            }
            MappedFlow.K_HAS_NON_TEXT -> {
                @Suppress("UNCHECKED_CAST")
                val content = value as List<MessageContent>
                // An empty list emits false.
                upstream.emit(content.any { it !is TextContent } as R)
            }
            MappedFlow.K_CHAT_TRACKING_DATA -> {
                val turn = value as ConversationState
                upstream.emit(
                    AnalyticsChatData(
                        query = turn.lastQuery,
                        question = turn.lastQuestion,
                        queryTraceId = turn.lastQueryTraceId,
                        conversationTurnId = turn.lastConversationTurnId,
                        agent = turn.agent,
                        isDictationOn = turn.dictationWasUsed,
                        safeSearch = turn.safeSearch,
                    ) as R,
                )
            }
            MappedFlow.K_FIRST_MONTHLY -> {
                // Cheapest monthly product, or the default monthly one.
                val products = value as List<PricedProduct>
                // The fallback applies whenever no monthly product is present, including for an
                // empty list. Equal prices keep the first one listed.
                val first = products
                    .filter { it.subscription == PlanType.YouProMonthly }
                    .minByOrNull { it.price.amount } ?: PricedProduct.lazyFirst.value
                upstream.emit(first as R)
            }
            MappedFlow.K_FIRST_ANNUAL -> {
                // Cheapest annual product, or the default annual one.
                val products = value as List<PricedProduct>
                // Same rules as the monthly branch.
                val annual = products
                    .filter { it.subscription == PlanType.YouProAnnual }
                    .minByOrNull { it.price.amount } ?: PricedProduct.lazySecond.value
                upstream.emit(annual as R)
            }
            MappedFlow.K_OLD_COLOR_PAIR -> {
                val theme = value as Pair<YouTheme, Any?>
                // The second element of the pair is ignored.
                val palette = theme.first.oldColors
                upstream.emit(palette as R)
            }
            MappedFlow.K_IS_PRO -> {
                // A missing flag counts as true; missing info as false.
                val info = value as SubscriptionInfo?
                val pro = info != null && (info.active ?: true)
                upstream.emit(pro as R)
            }
            MappedFlow.K_IS_TEAM_PLAN -> {
                val info = value as SubscriptionInfo?
                upstream.emit((info?.isTeamPlan ?: false) as R)
            }
            else -> {
                // Pass non-null values through unchanged.
                if (value != null) upstream.emit(value as R)
            }
        }
    }
}
