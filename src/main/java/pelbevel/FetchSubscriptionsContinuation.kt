/*
 * Reads the body as text, decodes it with the injected Json, and rebuilds the subscription
 * response from the decoded fields with the raw body text added as the last argument.
 */
package pelbevel

import di.diDirect
import kotlinx.serialization.json.Json
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import org.kodein.di.instance
import app.subscriptions.YouSubscriptionResponse

internal suspend fun HttpResponse.fetchSubscriptionsContinuation(): YouSubscriptionResponse {
    val response = bodyAsText()
    val json = diDirect.instance<Json>().decodeFromString(YouSubscriptionResponse.serializer(), response)
    return YouSubscriptionResponse(json.subscriptions, json.teamSubscriptions, json.freemium, json.research10x, response)
}
