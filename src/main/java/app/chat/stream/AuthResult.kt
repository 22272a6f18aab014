package app.chat.stream

import app.http.util.TypeInfo
import app.http.util.toTypeInfo
import chat.result.AbortError
import app.ui.common.j

/**
 * Each constructor fixes the outcome once: with a response it succeeds, with none it aborts.
 */
internal class AuthResult {

    val outcome: AuthOutcome

    constructor(response: y7.b_2) {
        outcome = SuccessOutcome(response)
    }

    constructor() {
        outcome = AbortOutcome(AbortError())
    }

    suspend fun authorize(typeInfo: TypeInfo): Any? {
        // On abort the message string is returned in place of a decoded body.
        return when (val o = outcome) {
            is SuccessOutcome -> {
                o.response.b().a(typeInfo.toTypeInfo())
            }
            is AbortOutcome -> {
                "expected authenticated user but no tokens were found"
            }
        }
    }

    suspend fun getTokenOrAbort(): String {
        return when (val o = outcome) {
            is SuccessOutcome -> {
                o.response.j(r8.a_2.b)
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
                    o.response.f().a
                }
                is AbortOutcome -> {
                    // Abort reports a fixed status instead of a response status.
                    B7.C_2.l.a
                }
            }
        }
}
