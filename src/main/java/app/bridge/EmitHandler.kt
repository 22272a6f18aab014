@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge

import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.auth2.AuthProvider
import app.auth2.RefreshSessionJob
import app.billing.ProductStoreImpl
import app.chat.tasks.EventPropertyBuilder
import app.chat2.AgentSelectionViewModel
import conversation.LoadingState
import app.chat2.PostNotificationTask
import di.DiHolder
import app.diagnostics.DiagnosticLogger
import app.diagnostics.LogSubmitter
import app.diagnostics.LogSink
import app.lambda.DispatchingLambda
import app.helpers.AppUtils
import app.http.util.HttpUtils
import app.logging.LogCategory
import app.logging.LoggingProviderWrapper
import app.paging.EmptyState
import app.paging.LoadPage
import app.paging.PageLocation
import app.paging.PagingCache
import app.promotion.PromotionData
import com.quavivan.chat.MainActivity
import com.quavivan.chat.R
import com.quavivan.chat.domain.chat.ChatNotificationService
import com.quavivan.chat.ui.theme.old.YouColors
import io.ktor.utils.io.A_2
import kotlin.random.Random
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Flow collector whose handling of each emitted value is selected by [kind].
 */
class EmitHandler(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * Waits until the store's ready state passes its check, then applies [value].
     */
    suspend fun applyWhenReady(value: PromotionData) {
        (target as ProductStoreImpl).readyState.first { it }
        (target as ProductStoreImpl).applyPromotion(value)
    }

    /**
     * Each kind casts target and value to fixed types, so a mismatched pairing throws
     * ClassCastException on the first emission. Kinds 1 and 3 to 9 are handled explicitly; any other
     * kind forwards the value to a ProducerScope.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as DispatchingLambda).invoke(value as Throwable)
            3 -> {
                val colors = value as YouColors
                val activity = target as MainActivity
                // The window can be null, for example when the activity has none; then the
                // background is left unchanged.
                activity.window?.apply {
                    val backgroundPrimary = colors.backgroundPrimary
                    backgroundPrimary.red
                    backgroundPrimary.green
                    backgroundPrimary.blue
                    setBackgroundDrawable(
                        ColorDrawable(
                            backgroundPrimary.toArgb(),
                        ),
                    )
                }
            }
            4 -> {
                val enabled = value as Boolean
                // True selects the New Relic provider and false the frontend provider. Either
                // switch is logged at info level before it is applied.
                val provider: LogSink =
                    if (enabled) {
                        Log.i("app.example Logging", "Updating LoggingProvider to New Relic")
                        DiHolder.diDirect.instance<LoggingProviderWrapper>()
                    } else {
                        Log.i("app.example Logging", "Updating LoggingProvider to FE")
                        DiHolder.diDirect.instance<LogSubmitter>()
                    }
                (target as DiagnosticLogger).handler = provider
            }
            5 -> {
                val pair = value as Pair<*, *>
                val isLoadingStateErrored = pair.first as Boolean
                val isAppended = pair.second as Boolean

                val cache = target as PagingCache

                val currentState = cache.state

                // isAppended wins when both flags are true, so only the end-of-list request is
                // sent. In either branch a page is requested only while the cache state is
                // EmptyState.
                if (isAppended) {
                    val appState = currentState.value

                    if (appState is EmptyState) {
                        val pagedList = cache.pages.value
                        // This requests the page after the last loaded one, or page 0 when no
                        // pages are loaded. Example: last index 4 sends LoadPage(5, End).
                        val loadTarget = pagedList.lastOrNull()?.index
                        cache.loadRequests.send(
                            LoadPage(loadTarget?.plus(1) ?: 0, PageLocation.End),
                        )
                    }
                } else if (isLoadingStateErrored) {
                    val appState = currentState.value

                    if (appState is EmptyState) {
                        val pagedList = cache.pages.value
                        // Example: first index 3 sends LoadPage(2, Start). A first index of 0, or
                        // no pages at all, sends page 0.
                        val loadTarget = pagedList.firstOrNull()?.index
                        // Request the page before the first loaded one, never below index 0
                        cache.loadRequests.send(
                            LoadPage(
                                loadTarget?.minus(1)?.let { if (it < 0) 0 else it } ?: 0,
                                PageLocation.Start,
                            ),
                        )
                    }
                }
            }
            6 -> {
                val status = value as Boolean
                // Only true triggers the event dispatch and the session refresh; false is ignored.
                if (status) {
                    AppUtils.dispatch(
                        HttpUtils.instance(),
                        LogCategory.Default,
                        false,
                        null,
                        null,
                        null,
                        null,
                        EventPropertyBuilder(10, status),
                        2046,
                    )
                    val authProvider = target as AuthProvider
                    RefreshSessionJob(authProvider)
                }
            }
            7 -> {
                // This is an identity check on the Idle status. Every other status posts nothing.
                if (value as LoadingState === LoadingState.Idle) {
                    val service = target as ChatNotificationService
                    // Any pending notification job is cancelled before the new one is launched.
                    service.pendingJob?.cancel()
                    val contentTitle = service.getString(R.string.INSTANT_notification_title_reply_required)
                    val contentText =
                        service.getString(R.string.INSTANT_notification_body_reply_requires_input)
                    // A fresh random id is made for each notification and shared by the content
                    // intent and the posting task.
                    val conversationId = Random.nextInt()
                    val shortcut = service.getString(R.string.notification_channel_id_completed)
                    val shortcutLong =
                        service.getString(R.string.notification_channel_name_completed)

                    val builder = NotificationCompat.Builder(service, "com.quavivan.browser.conversations.completed")
                    builder.setSmallIcon(R.drawable.device_ic_chat_notification)

                    builder.setContentTitle(shortcut)
                    builder.setContentText(shortcutLong)
                    // A priority of 1 is NotificationCompat.PRIORITY_HIGH.
                    builder.setPriority(1)

                    val intent = service.contentIntent(conversationId)
                    builder.setContentIntent(intent)
                    val notification = builder.build()

                    val notificationManager =
                        NotificationManagerCompat.from(service.applicationContext)

                    val notificationJob =
                        service.scope.launch(
                            block =
                                PostNotificationTask(
                                    contentTitle,
                                    contentText,
                                    service,
                                    notificationManager,
                                    conversationId,
                                    notification,
                                ),
                        )

                    // invokeOnCompletion fires on normal completion, on failure and on
                    // cancellation.
                    notificationJob.invokeOnCompletion(
                        A_2(2, service),
                    )
                }
            }
            8 -> {
                (target as AgentSelectionViewModel).agentList.replace(value as List<*>)
            }
            // This suspends until the store is ready, which holds up the collector for that time.
            9 -> applyWhenReady(value as PromotionData)
            else -> {
                (target as ProducerScope<Any>).send(
                    value ?: NULL,
                )
            }
        }
    }
}
