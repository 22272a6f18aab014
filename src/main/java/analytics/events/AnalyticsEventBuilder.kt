/*
 * Turns analytics inputs into an EventDTO in one step. buildEventWithDefaults lets callers pass
 * only the fields they have, leaving the rest null, and forwards everything to buildEvent.
 * buildEvent takes the event name, action and feature from the category, source and screen. It
 * hands every other input to a fresh SessionInfoBuilder, which builds the event's data. Both are
 * suspend functions, so they must be called from a coroutine.
 */
package analytics.events

import app.chat.model.GroupedChatTurnText
import com.quavivan.chat.data.model.navigation.Navigation

object AnalyticsEventBuilder {
    /**
     * Forwards each argument in the same order to buildEvent and always passes null for the
     * navigation destination, which buildEvent expects between responseFeedbackData and
     * deeplinkData. Callers that need a destination must call buildEvent directly. Adding a
     * parameter here means inserting it at the matching position in this positional call.
     */
    @JvmStatic
    suspend fun buildEventWithDefaults(
        eventCategory: EventCategory,
        eventSource: AbstractLogger? = null,
        screen: AnalyticsScreen? = null,
        injection: AnalyticsInjectionData? = null,
        chatData: AnalyticsChatData? = null,
        chatHistoryData: AnalyticsChatHistoryData? = null,
        paymentData: AnalyticsPaymentData? = null,
        fileUploadData: List<AnalyticsFileUploadData>? = null,
        responseData: GroupedChatTurnText? = null,
        visibleSettingsBottomSheet: String? = null,
        switchedSettingState: String? = null,
        responseFeedbackData: AnalyticsResponseFeedback? = null,
        deeplinkData: String? = null,
        deeplinkReferrerData: String? = null,
        bannerName: String? = null,
        authFlowCustomData: Map<String, Any>? = null,
    ): EventDTO =
        buildEvent(
            eventCategory,
            eventSource,
            screen,
            injection,
            chatData,
            chatHistoryData,
            paymentData,
            fileUploadData,
            responseData,
            visibleSettingsBottomSheet,
            switchedSettingState,
            responseFeedbackData,
            null,
            deeplinkData,
            deeplinkReferrerData,
            bannerName,
            authFlowCustomData,
        )

    /**
     * Maps eventCategory.value to eventName, the source's tag to actionName and the screen's value
     * to featureName; actionName and featureName are null when their source is null. A new
     * SessionInfoBuilder is created on each call. The arguments reach buildInitParams in a
     * different order from this signature, with chatData first, so both lists must be kept aligned
     * when edited.
     */
    @JvmStatic
    suspend fun buildEvent(
        eventCategory: EventCategory,
        eventSource: AbstractLogger?,
        screen: AnalyticsScreen?,
        injection: AnalyticsInjectionData?,
        chatData: AnalyticsChatData?,
        chatHistoryData: AnalyticsChatHistoryData?,
        paymentData: AnalyticsPaymentData?,
        fileUploadData: List<AnalyticsFileUploadData>?,
        responseData: GroupedChatTurnText?,
        visibleSettingsBottomSheet: String?,
        switchedSettingState: String?,
        responseFeedbackData: AnalyticsResponseFeedback?,
        navigationDestination: Navigation.Destination?,
        deeplinkData: String?,
        deeplinkReferrerData: String?,
        bannerName: String?,
        authFlowCustomData: Map<String, Any>?,
    ): EventDTO =
        EventDTO(
            eventName = eventCategory.value,
            actionName = eventSource?.tag,
            featureName = screen?.value,
            data =
                SessionInfoBuilder().buildInitParams(
                    chatData,
                    injection,
                    chatHistoryData,
                    paymentData,
                    fileUploadData,
                    responseData,
                    visibleSettingsBottomSheet,
                    switchedSettingState,
                    responseFeedbackData,
                    navigationDestination,
                    deeplinkData,
                    deeplinkReferrerData,
                    bannerName,
                    authFlowCustomData,
                ),
        )
}
