/*
 * Tests the answer-stream decoders: the token decoder needs its key, and search results keep
 * required fields, leave optional ones null and default a missing list to empty.
 */
package app.chat.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The decoders of the answer stream's events (answer text, sources). */
class SseTokenDecodingTest {
    /**
     * Because of ignoreUnknownKeys, the unknown "text" key below is skipped, so decoding fails
     * only on the missing youChatToken.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun answerTokenReadsItsOwnKeyAndRefusesAPayloadWithoutIt() {
        assertEquals("Hello ", json.decodeFromString(YouChatTokenDataSerializer, """{"youChatToken":"Hello "}""").youChatToken)
        try {
            json.decodeFromString(YouChatTokenDataSerializer, """{"text":"Hello"}""")
            // An AssertionError is thrown instead of calling fail, and it isn't a
            // MissingFieldException, so the catch can't swallow it.
            throw AssertionError("a token without its key must not decode")
        } catch (expected: MissingFieldException) {
        }
    }

    @Test
    fun searchResultsKeepRequiredFieldsAndLeaveOptionalOnesUnset() {
        val data = json.decodeFromString(
            SERPResultsData.serializer(),
            """{"search":{"third_party_search_results":[{"url":"http://127.0.0.1/a","name":"A","snippet":"about a"}]}}"""
        )
        val result = data.search.third_party_search_results.single()
        assertEquals("http://127.0.0.1/a", result.url)
        assertEquals("A", result.name)
        assertEquals("about a", result.snippet)
        // displayUrl and sponsored are absent from the payload and decode to their null defaults.
        assertNull(result.displayUrl)
        assertNull(result.sponsored)
    }

    @Test
    fun searchResultsWithoutTheListDecodeAsEmpty() {
        // An empty search object still decodes, because the results list defaults to empty.
        val data = json.decodeFromString(SERPResultsData.serializer(), """{"search":{}}""")
        assertEquals(emptyList<Any>(), data.search.third_party_search_results)
    }
}
