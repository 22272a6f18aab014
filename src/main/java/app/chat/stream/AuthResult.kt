/*
 * Holds a token request's result as either a received HTTP response or an abort. It answers body,
 * text and status queries for both cases, so callers never branch on the outcome themselves.
 */
package app.chat.stream

import app.chat2.ChatLoadException
import app.http.BodyType
import app.http.toTypeInfo
import chat.result.AbortError
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

internal class AuthResult {

    val outcome: AuthOutcome

    constructor(response: HttpResponse) {
        // Success case, built from a response that has already been received.
        outcome = SuccessOutcome(response)
    }

    constructor() {
        // Abort case; the continuations use it when required tracking cookies were not applied and
        // nothing was sent.
        outcome = AbortOutcome(AbortError())
    }

    suspend fun authorize(typeInfo: BodyType): Any? {
        // On abort no body is read: the abort error is thrown, carried as the failure type.
        return when (val o = outcome) {
            is SuccessOutcome -> {
                // bodyNullable may yield null, hence the nullable return type.
                o.response.call.bodyNullable(typeInfo.toTypeInfo())
            }
            is AbortOutcome -> {
                throw ChatLoadException(o.abort)
            }
        }
    }

    suspend fun getBodyTextOrAbortMessage(): String {
        return when (val o = outcome) {
            is SuccessOutcome -> {
                o.response.bodyAsText(Charsets.UTF_8)
            }
            is AbortOutcome -> {
                "expected authenticated user but no tokens were found"
            }
        }
    }

    val statusCode: Int
        get() {
            return when (val o = outcome) {
                is SuccessOutcome -> {
                    o.response.status.value
                }
                is AbortOutcome -> {
                    // An abort reports 401 with no response behind it, which matches the fixed
                    // message above.
                    HttpStatusCode.Unauthorized.value
                }
            }
        }
}
