/*
 * Describes an image search endpoint on a production or staging host and turns its JSON replies
 * into lists of Image. The Endpoint gets fixed query parameters, empty headers, the given client
 * and parseImage as its parser. parseImage runs on the IO dispatcher and wraps either the parsed
 * list or any thrown exception in a Response.
 */
package com.quavivan.browser.api.image

import android.util.Log
import com.quavivan.browser.api.removeHitMarkers
import com.quavivan.browser.api.shared.Endpoint
import com.quavivan.browser.api.shared.Image
import com.quavivan.browser.utils.map
import com.quavivan.browser.utils.response.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.support.ktx.android.org.json.tryGetString
import org.json.JSONObject
import java.io.File

class YouImageApi(
    client: Client,
    cacheDir: File,
    testing: Boolean
) : ImageApi() {
    /**
     * When testing is true, every request goes to "staging.quavivan.com" instead of "quavivan.com".
     */
    private val host = "${if (testing) "staging." else ""}you.com"
    private val endpoint = "https://${host}/api/image"

    /**
     * Asks for 25 results from page 1 with strict safe search; these values are fixed here.
     */
    private val searchEndpoint = Endpoint(
        name = "image_search",
        url = endpoint,
        params = mapOf(
            "count" to 25,
            "safeSearch" to "Strict",
            "onShoppingPage" to false,
            "domain" to "search",
            "page" to 1
        ),
        headers = MutableHeaders(),
        parser = ::parseImage,
        client = client,
    )

    /**
     * Needs searchResults.results to be an array of objects. A missing required field (name,
     * width, height, the URLs or the first publisher's name) throws and turns the whole reply into
     * an Error. Only description may be absent, leaving it null.
     */
    suspend fun parseImage(str: String): Response<ArrayList<Image>> = withContext(Dispatchers.IO) {
        try {
            val json: JSONObject = JSONObject(str)
            val list = json.getJSONObject("searchResults")
                .getJSONArray("results")
                .map { it: JSONObject ->
                    Image(
                        name = it.getString("name").removeHitMarkers(),
                        description = it.tryGetString("description")?.removeHitMarkers(),
                        width = it.getInt("width"),
                        height = it.getInt("height"),
                        publisher = it.getJSONArray("publisher").getJSONObject(0).getString("name"),
                        url = it.getString("url"),
                        thumbnailUrl = it.getString("thumbnailUrl"),
                        hostPageUrl = it.getString("hostPageUrl")
                    )
                }
            Response.Success(list)
        } catch (e: Exception) {
            // Only the exception's text is logged, while the caller receives the exception itself.
            Log.e("quavivan.com", e.toString())
            Response.Error(e)
        }
    }
}
