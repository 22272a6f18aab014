/*
 * Sends video searches to a fixed endpoint and turns the JSON reply into a list of Video records.
 * The init block builds searchEndpoint with fixed query parameters and gives it parseVideoSearch
 * as its parser. parseVideoSearch reads searchResults.results and calls parseVideo on each entry,
 * wrapping any thrown exception in Response.Error.
 */
package com.quavivan.browser.api.video

import com.quavivan.browser.api.removeHitMarkers
import com.quavivan.browser.api.shared.Endpoint
import com.quavivan.browser.api.shared.Video
import com.quavivan.browser.utils.map
import com.quavivan.browser.utils.response.Response
import com.quavivan.browser.utils.tryGetArray
import com.quavivan.browser.utils.tryGetObject

import java.io.File

import kotlin.time.Duration
import kotlin.time.DurationUnit

import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.support.ktx.android.org.json.tryGetString

import org.json.JSONObject

class YouVideoApi(
    client: Client,
    file: File,
    isStaging: Boolean
) : VideoApi() {
    val searchEndpoint: Endpoint<List<Video>>

    init {
        // Staging requests go to staging.quavivan.com, all others to you.com.
        searchEndpoint = Endpoint(
            name = "video_search",
            url = "https://%syou.com/api/video".format(
                if (isStaging) "staging." else ""
            ),
            params = mapOf(
                "count" to 25,
                "safeSearch" to "Strict",
                "onShoppingPage" to false,
                "domain" to "search",
                "page" to 1
            ),
            headers = MutableHeaders(),
            parser = ::parseVideoSearch,
            client = client
        )
    }

    /**
     * name, contentUrl, width, height and embedHtml are read with throwing getters, so an entry
     * missing any of them throws out of parseVideo. Thumbnail, publisher, duration and motion
     * thumbnail may be absent.
     */
    private fun parseVideo(it: JSONObject): Video {
        val title = it.getString("name").removeHitMarkers()
        val videoUrl = it.getString("contentUrl")
        val imageUrl = it.tryGetString("thumbnailUrl")

        // When there is no thumbnail object both sizes are null; when there is one, its width and
        // height must both be present.
        it.tryGetObject("thumbnail").run {
            this?.getInt("width") to this?.getInt("height")
        }.let { (imageWidth, imageHeight) ->
            val creator = it.tryGetArray("publisher")?.let { publishers ->
                val publisher = try {
                    // An empty publisher array falls to null here, so the provider becomes an
                    // empty string; a publisher object without a name still throws.
                    publishers.getJSONObject(0)
                } catch (e: Exception) {
                    null
                }
                publisher?.getString("name")
            } ?: ""

            // The duration is an ISO 8601 string: PT1H2M5S gives 3725 seconds, shown as 1:02:05,
            // while PT3M7S gives 3:07 and PT45S gives 0:45. A value that cannot be parsed throws.
            val duration = it.tryGetString("duration")?.let { rawDuration ->
                val total = Duration.parseIsoString(rawDuration).toLong(DurationUnit.SECONDS)
                val hours = total / 3600
                val minutes = (total % 3600) / 60
                val seconds = total % 60

                if (hours > 0) {
                    "%d:%02d:%02d".format(hours, minutes, seconds)
                } else if (minutes > 0) {
                    "%d:%02d".format(minutes, seconds)
                } else {
                    "0:%02d".format(seconds)
                }
            }

            return Video(
                title = title,
                url = videoUrl,
                thumbnailUrl = imageUrl,
                thumbnailWidth = imageWidth,
                thumbnailHeight = imageHeight,
                provider = creator,
                videoLength = duration,
                width = it.getInt("width"),
                height = it.getInt("height"),
                embedHtml = it.getString("embedHtml"),
                motionThumbnailUrl = it.tryGetString("motionThumbnailUrl")
            )
        }
    }

    private suspend fun parseVideoSearch(text: String): Response<List<Video>> {
        return try {
            val json = JSONObject(text).getJSONObject("searchResults")
            val results = json.getJSONArray("results")
            Response.Success(results.map(::parseVideo))
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
