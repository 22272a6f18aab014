/*
 * Checks that authorize, called on a default AuthResult for a String body, throws
 * ChatLoadException carrying an AbortError equal to a fresh one.
 */
package app.chat.stream

import app.chat2.ChatLoadException
import chat.result.AbortError
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** The result of a request that needs the user's tokens. */
class AuthResultTest {
    @Test
    fun anAbortedResultGivesNoBodyButItsAbortError() {
        try {
            val body = runBlocking { AuthResult().authorize(typeInfo<String>()) }
            // Reached only if authorize returns instead of throwing; the returned body goes into
            // the failure message.
            fail("an aborted request must not give a body, got: $body")
        } catch (e: ChatLoadException) {
            assertEquals(AbortError(), e.failureType)
        }
    }
}
