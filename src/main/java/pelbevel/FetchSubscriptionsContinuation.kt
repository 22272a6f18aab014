package pelbevel

import di.diDirect
import kotlinx.serialization.json.Json
import network.ApiResponse
import org.kodein.di.instance
import subscription.SubscriptionStatus

internal suspend fun ApiResponse.fetchSubscriptionsContinuation(): SubscriptionStatus {
    val response = bodyAsText()
    val json = diDirect.instance<Json>().decodeFromString(SubscriptionStatus.serializer(), response)
    // Keeps the raw response text alongside the decoded fields. Malformed JSON throws from
    // decodeFromString instead.
    return SubscriptionStatus(json.subscriptions, json.teamSubscriptions, json.freemium, json.research10x, response)
}
