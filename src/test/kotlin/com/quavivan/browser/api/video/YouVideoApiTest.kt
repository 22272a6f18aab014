/*
 * Runs the video API's search endpoint over a fake fetch Client. The client records each URL it is
 * asked for and answers 200 with one canned result. The test checks that exactly one request
 * carried the query, and that the parsed list maps the name to the title and the duration to a
 * minutes-and-seconds string.
 */
package com.quavivan.browser.api.video

import com.quavivan.browser.utils.response.Response
import java.io.File
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import mozilla.components.concept.fetch.Response as FetchResponse

/** A video search through the video API asks its endpoint with the query and parses the videos it answers. */
@RunWith(RobolectricTestRunner::class)
class YouVideoApiTest {
    @Test
    fun videoSearchAsksTheEndpointAndParsesItsVideos() {
        val asked = mutableListOf<String>()
        val client = object : Client() {
            override fun fetch(request: Request): FetchResponse {
                asked += request.url
                val body = """{"searchResults":{"results":[{"name":"Cats","contentUrl":"https://v.test/cats",""" +
                    """"duration":"PT75S","width":640,"height":360,"embedHtml":"<iframe></iframe>"}]}}"""
                return FetchResponse(request.url, 200, MutableHeaders(), FetchResponse.Body(body.byteInputStream()))
            }
        }
        val api = YouVideoApi(client, File("."), false)

        val result = runBlocking { api.searchEndpoint.fetch(mapOf("q" to "cats")) }

        assertEquals(1, asked.size)
        assertTrue(asked[0], asked[0].startsWith("https://you.com/api/video?") && "q=cats" in asked[0])
        // The cast fails the test if the endpoint returned anything other than Response.Success.
        val videos = (result as Response.Success).data
        assertEquals(listOf("Cats"), videos.map { it.title })
        assertEquals("1:15", videos[0].videoLength)
    }
}
