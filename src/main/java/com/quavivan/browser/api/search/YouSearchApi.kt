/*
 * Configures the web-search endpoint and turns its JSON replies into lists of Webpage. The init
 * block builds the URL and default query parameters and passes them, with parse and the fetch
 * client, to Endpoint. parse walks to the result array on the IO dispatcher and hands each element
 * to parseWebpage. Any exception, in the lookup or per element, is caught and returned as
 * Response.Error.
 */
package com.quavivan.browser.api.search

import com.quavivan.browser.api.removeHitMarkers
import com.quavivan.browser.api.shared.Endpoint
import com.quavivan.browser.api.shared.Webpage
import com.quavivan.browser.utils.map
import com.quavivan.browser.utils.response.Response
import com.quavivan.browser.utils.tryGetObject
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.support.ktx.android.org.json.tryGetString
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class YouSearchApi(client: Client,
                   keysFile: File,
                   staging: Boolean) : SearchApi() {
    init {
        // With staging set, requests go to staging.quavivan.com instead of you.com.
        val subdomain = if (staging) "staging." else ""
        val url = String.format("https://%syou.com/api/search", subdomain)
        val defaultParams = mapOf(
                "count" to 25, "safeSearch" to "Strict",
                "onShoppingPage" to false, "domain" to "search", "page" to 1)
        Endpoint("web_search", url, defaultParams, MutableHeaders(),
                ::parse, client)
    }

    private suspend fun parse(json: String): Response<List<Webpage>> {
        return withContext(Dispatchers.IO) {
            try {
                // Every level of searchResults.mainline.bing_search_results must exist. A missing
                // level throws and yields Response.Error.
                val webpages = JSONObject(json)
                        .getJSONObject("searchResults")
                        .getJSONObject("mainline")
                        .getJSONArray("bing_search_results")
                        .map(::parseWebpage)
                Response.Success(webpages)
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
    }

    private fun parseWebpage(json: JSONObject): Webpage {
        // name, url, displayUrl and isFamilyFriendly are required, and a missing one throws and
        // fails the whole list. thumbnailUrl and snippet are optional and stay null when absent.
        val name = json.getString("name").removeHitMarkers()
        val url = json.getString("url")
        val displayUrl = json.getString("displayUrl")
        val thumbnail = json.tryGetString("thumbnailUrl")
        val isFamilyFriendly = json.getBoolean("isFamilyFriendly")
        val snippet = json.tryGetString("snippet")?.removeHitMarkers()
        return Webpage(name, snippet, url, displayUrl,
                thumbnail, isFamilyFriendly)
    }

}
