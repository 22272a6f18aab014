/*
 * Success case of AuthOutcome holding the received response; equality, hash and text all come from
 * that response.
 */
package app.chat.stream

import io.ktor.client.statement.HttpResponse

internal class SuccessOutcome(val response: HttpResponse) : AuthOutcome {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessOutcome) return false
        if (response != other.response) return false
        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "Success(response=" + response + ")"
    }
}
