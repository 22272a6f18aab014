/*
 * Parses each emitted response string with SubscriptionResponses.parse and stores the result in
 * the given state. A null emission sets the state to null without parsing.
 */
package com.quavivan.chat.ui.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import subscriptions.SubscriptionResponses

internal class SubscriptionResponseCollector(
    private val subscriptionResponseObject: MutableState<AuthSubscriptionsState?>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val subscriptionResponse =
            value?.let { v -> SubscriptionResponses.parse(v) }
        subscriptionResponseObject.value = subscriptionResponse
    }
}
