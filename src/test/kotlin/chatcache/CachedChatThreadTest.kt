/*
 * Encodes and decodes CachedChatThread through CachedChatThreadSerializer with the default Json,
 * once for a full round trip and once for input lacking a field.
 */
package chatcache

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** The chats kept for "jump back in" are stored as JSON and must come back whole. */
class CachedChatThreadTest {
    @Test
    fun storedThreadRoundTripsWithEveryFieldInPlace() {
        // The last positional argument is the field that the second test leaves out.
        val thread = CachedChatThread("t1", "c1", "Trip to Rome", true, "Plan three days")
        val stored = Json.encodeToString(CachedChatThreadSerializer, thread)
        assertEquals(thread, Json.decodeFromString(CachedChatThreadSerializer, stored))
    }

    @Test
    fun storedThreadMissingAFieldIsRefused() {
        try {
            Json.decodeFromString(CachedChatThreadSerializer, """{"id":"t1","chatId":"c1","title":"x","isStarred":false}""")
            // fail throws AssertionError, which the catch below does not take, so a decode that
            // succeeds fails the test.
            fail("a thread without its suggestion must not decode")
        } catch (expected: MissingFieldException) {
        }
    }
}
