/*
 * Builds the news-search endpoint configuration and parses its JSON replies into lists of Article.
 * The init block assembles a URL and fixed default query parameters and hands them, with parseNews
 * as a function reference and the fetch client, to Endpoint. Parsing runs on the IO dispatcher and
 * turns any exception into Response.Error, so a caller gets either the full list or one error.
 */
package com.quavivan.browser.api.news

import com.quavivan.browser.api.removeHitMarkers
import com.quavivan.browser.api.shared.Article
import com.quavivan.browser.api.shared.Endpoint
import com.quavivan.browser.utils.map
import com.quavivan.browser.utils.response.Response
import com.quavivan.browser.utils.tryGetObject
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.support.ktx.android.org.json.tryGetInt
import mozilla.components.support.ktx.android.org.json.tryGetString
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class YouNewsApi(client: Client,
                 keysFile: File,
                 staging: Boolean): NewsApi() {

    init {
        val subdomain = if (staging) "staging." else ""
        val url = String.format("https://%syou.com/api/news", subdomain)
        val defaultParams = mapOf(
                "count" to 25, "safeSearch" to "Strict",
                "onShoppingPage" to false, "domain" to "search", "page" to 1)
        Endpoint("news_search", url, defaultParams, MutableHeaders(),
                ::parseNews, client)
    }

    private suspend fun parseNews(json: String) : Response<List<Article>> {
        return withContext(Dispatchers.IO) {
            try {
                // The path searchResults.results is required. If any key is missing, the lookup
                // throws and the whole call becomes Response.Error rather than a partial list.
                val articles = JSONObject(json)
                        .getJSONObject("searchResults")
                        .getJSONArray("results")
                        .map { articleJson ->
                            val name = articleJson.getString("name").removeHitMarkers()
                            val url = articleJson.getString("url")
                            val mediaData = articleJson.tryGetObject("image")
                            val thumb = mediaData?.tryGetObject("thumbnail")
                            // The image and thumbnail objects may be absent, and then the media
                            // fields stay null. A thumbnail that is present but lacks contentUrl
                            // throws, and that fails the whole response.
                            val mediaUrl = thumb?.getString("contentUrl")
                            val mediaWidth = thumb?.tryGetInt("width")
                            val mediaHeight = thumb?.tryGetInt("height")
                            val provider = articleJson.getJSONArray("provider")
                            // Only the first provider is read, and an empty provider array throws.
                            val providerObj = provider.getJSONObject(0)
                            val providerName = providerObj.tryGetString("name")
                            val providerImage = providerObj.tryGetObject("image")
                            val thumbnailUrl = providerImage?.tryGetObject("thumbnail")
                                ?.getString("contentUrl")
                            // A missing provider name becomes an empty string, so Article never
                            // receives null for it.
                            Article(name, providerName ?: "", url,
                                mediaUrl, mediaWidth, mediaHeight, thumbnailUrl)
                        }
                Response.Success(articles)
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
    }
}
