/*
 * Fetches trending topics and popular tweets from the Twitter REST API and turns the JSON into
 * display-ready Tweet objects. Two Endpoint values hold the URL, fixed parameters, bearer header
 * and parser for each request. getTrendingTweets calls trending first, takes the highest-volume
 * trend, then runs search with that trend's query. Each parser converts the raw body inside a try,
 * so any missing required field turns the whole body into a Response.Error. toTweet then maps each
 * parsed TweetData, formatting its timestamp in the device's zone and tagging it with the trend
 * name.
 */
package com.quavivan.browser.api.twitter

import com.quavivan.browser.api.shared.Endpoint
import com.quavivan.browser.utils.map
import com.quavivan.browser.utils.tryGetArray
import com.quavivan.browser.utils.tryGetObject
import com.quavivan.browser.utils.response.Response
import android.net.Uri
import java.io.File
import java.time.ZoneId
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.support.ktx.android.org.json.tryGetInt
import mozilla.components.support.ktx.android.org.json.tryGetString
import org.json.JSONArray
import org.json.JSONObject
import org.mozilla.fenix.utils.ifNotEmpty

class TwitterApi(
    private val client: Client,
    private val bearer: String,
    imageDir: File,
) {
    /**
     * Trends are requested for one place id, chosen from the device's default country: 23424977
     * when the country is US, otherwise 1. Both endpoints send the same bearer token header.
     */
    val trending = Endpoint(
        name = "trending_tweets",
        url = "https://api.twitter.com/1.1/trends/place.json",
        params = mapOf("id" to if (Locale.getDefault().country == "US") 23424977 else 1),
        headers = MutableHeaders("Authorization" to "Bearer $bearer"),
        parser = ::parseTrending,
        client = client
    )

    /**
     * Fixed search settings: popular results only, English, at most 25 per request, and extended
     * mode so each status carries full_text, which parseTweet requires.
     */
    val search = Endpoint(
        name = "tweet_search",
        url = "https://api.twitter.com/1.1/search/tweets.json",
        params = mapOf(
            "result_type" to "popular",
            "tweet_mode" to "extended",
            "lang" to "en",
            "count" to 25
        ),
        headers = MutableHeaders("Authorization" to "Bearer $bearer"),
        parser = ::parseSearch,
        client = client
    )

    /**
     * The popular tweets of the top trend (the one with the most tweets), each marked with that
     * trend's name. A failed request of either step gives its Response.Error.
     */
    suspend fun getTrendingTweets(): Response<List<Tweet>> {
        val trends = when (val response = trending.fetch()) {
            is Response.Success -> response.data
            is Response.Error -> return Response.Error(response.ex)
        }
        // parseTrending already sorted the trends by volume, so the first is the busiest; an empty
        // list is a success with no tweets rather than an error.
        val trend = trends.firstOrNull() ?: return Response.Success(emptyList())
        // The trend's query comes URL-encoded; it is decoded so it is encoded only once.
        return when (val response = search.fetch(mapOf("q" to Uri.decode(trend.query)))) {
            is Response.Success -> Response.Success(response.data.map { toTweet(it, trend.name) })
            is Response.Error -> Response.Error(response.ex)
        }
    }

    /**
     * Flattens TweetData into the display model: the user's fields move up to the top level, and
     * the Instant becomes local wall-clock text using the device's zone and locale.
     */
    private fun toTweet(data: TweetData, trend: String) = Tweet(
        id = data.id,
        text = data.text,
        entities = data.entities.filterIsInstance<TweetEntity>(),
        handle = data.user.handle,
        name = data.user.name,
        profileImageUrl = data.user.profileImageUrl,
        timestamp = displayDateFormatter.format(data.timestamp.atZone(ZoneId.systemDefault())),
        retweets = data.retweets,
        likes = data.likes,
        media = data.media.filterIsInstance<TweetMedia>(),
        trend = trend,
    )

    /**
     * Every status must parse; a JSONException from one tweet's required field is caught here and
     * fails the whole search.
     */
    private fun parseSearch(text: String) = try {
        val tweets = JSONObject(text)
            .getJSONArray("statuses")
            .map { parseTweet(it) }

        Response.Success(tweets)
    } catch (e: Exception) {
        Response.Error(e)
    }

    private fun parseTrending(text: String) = try {
        // Only the first element of the top-level array is read, and its trends array supplies the
        // topics.
        val trends = JSONArray(text)
            .getJSONObject(0)
            .getJSONArray("trends")
            .map { parseTrend(it) }
            .sortedByDescending { it.tweetVolume }

        Response.Success(trends)
    } catch (e: Exception) {
        Response.Error(e)
    }

    /**
     * Bitrate is optional, but a variant without content_type or url throws, which fails the whole
     * search.
     */
    private fun parseVideoVariant(v: JSONObject): TweetVideoVariant {
        val bitrate = v.tryGetInt("bitrate")
        val contentType = v.getString("content_type")
        val url = v.getString("url")

        return TweetVideoVariant(bitrate, contentType, url)
    }

    private fun parseTweet(t: JSONObject): TweetData {
        val entities = mutableListOf<TweetEntity>()

        val createdAt = parseDate(t.getString("created_at"))
        val id = t.getString("id")
        val text = t.getString("full_text")
        val retweets = t.getInt("retweet_count")
        val likes = t.getInt("favorite_count")
        // A missing possibly_sensitive gives null, which toBoolean turns into false.
        val sensitive = t.tryGetString("possibly_sensitive").toBoolean()

        val tags = t.getJSONObject("entities")
        // Hashtags, mentions and URLs are appended in that order to one list, each group only when
        // present and non-empty, so the list is not sorted by text position; each entity carries
        // its own start and end indices.
        tags.tryGetArray("hashtags")?.map { parseHashtag(it) }?.ifNotEmpty(entities::addAll)
        tags.tryGetArray("user_mentions")?.map { parseMention(it) }?.ifNotEmpty(entities::addAll)
        tags.tryGetArray("urls")?.map { parseUrl(it) }?.ifNotEmpty(entities::addAll)

        // Media come only from extended_entities; a missing object or array yields an empty list,
        // and items that parseMedia returns as null are dropped.
        val media = t.tryGetObject("extended_entities")
            ?.tryGetArray("media")
            ?.map { parseMedia(it) }
            ?.filterNotNull() ?: emptyList()

        val u = t.getJSONObject("user")
        val userId = u.getString("id")
        val name = u.getString("name")
        val handle = u.getString("screen_name")
        // Unlike the tweet's optional fields, every user field here is required and throws when
        // absent.
        val verified = u.getBoolean("verified")
        val avatarUrl = u.getString("profile_image_url_https")
        val user = TweetUser(userId, name, handle, verified, avatarUrl)

        return TweetData(id, text, likes, retweets, createdAt, entities, media, user, sensitive)
    }

    private fun parseTrend(t: JSONObject): TweetTrend {
        val name = t.getString("name")
        val query = t.getString("query")
        val tweetVolume = t.tryGetInt("tweet_volume")

        return TweetTrend(name, query, tweetVolume)
    }

    private fun parseHashtag(tag: JSONObject): TweetHashtag {
        val text = tag.getString("text")
        val range = tag.getJSONArray("indices")
        val start = range.getInt(0)
        val end = range.getInt(1)

        return TweetHashtag(text, start, end)
    }

    private fun parseMention(mention: JSONObject): TweetMention {
        val id = mention.getString("id")
        val screenName = mention.getString("screen_name")
        val name = mention.getString("name")
        val range = mention.getJSONArray("indices")
        val start = range.getInt(0)
        val end = range.getInt(1)

        return TweetMention(id, screenName, name, start, end)
    }

    private fun parseUrl(url: JSONObject): TweetUrl {
        val shortUrl = url.getString("url")
        val fullUrl = url.getString("expanded_url")
        val displayUrl = url.getString("display_url")
        val range = url.getJSONArray("indices")
        val start = range.getInt(0)
        val end = range.getInt(1)

        return TweetUrl(shortUrl, displayUrl, fullUrl, start, end)
    }

    private fun parseMedia(media: JSONObject): TweetMedia? {
        val id = media.getString("id")
        val indices = media.getJSONArray("indices")
        val indexStart = indices.getInt(0)
        val indexEnd = indices.getInt(1)
        val mediaUrl = media.getString("media_url_https")
        val shortUrl = media.getString("url")
        val displayUrl = media.getString("display_url")
        val fullUrl = media.getString("expanded_url")

        val sizesObj = media.getJSONObject("sizes")
        // Sizes are built in the enum's declared order, each looked up by its key; a size missing
        // from the sizes object is skipped rather than failing.
        val sizes = enumValues<TweetMediaSizeType>()
            .mapNotNull { size ->
                sizesObj.tryGetObject(size.key)?.let {
                    val width = it.getInt("w")
                    val height = it.getInt("h")

                    TweetMediaSize(size, width, height)
                }
            }

        // Types other than photo and video give null, but only after all the shared fields above
        // were read, so such items still throw if any of those fields is missing.
        return when (media.getString("type")) {
            "photo" -> {
                TweetImageMedia(id, sizes, mediaUrl, shortUrl, displayUrl, fullUrl, indexStart, indexEnd)
            }
            "video" -> {
                val info = media.getJSONObject("video_info")
                // Duration is in milliseconds; all variants are kept in the order they arrive.
                val dur = info.getInt("duration_millis")
                val variants = info.getJSONArray("variants").map { parseVideoVariant(it) }

                TweetVideoMedia(id, sizes, mediaUrl, shortUrl, displayUrl, fullUrl, indexStart, indexEnd, variants, dur)
            }
            else -> null
        }
    }

    companion object {
        /**
         * Renders a 12-hour time with an AM/PM marker, a middle dot, then the full month name, day
         * and year, in the device's default locale.
         */
        private val displayDateFormatter = DateTimeFormatter.ofPattern("hh:mm a \u00b7 MMMM dd%, yyyy", Locale.getDefault())
        /**
         * Day and month names are matched in English, as the service sends them, whatever the
         * device's default locale.
         */
        val dateParser: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE MMM d k:m:s Z y", Locale.US)

        /**
         * A created_at that does not match dateParser does not fail the tweet; its time falls back
         * to the moment of parsing, and only DateTimeParseException is handled this way.
         */
        private fun parseDate(date: String): Instant {
            return try {
                dateParser.parse(date, Instant::from)
            } catch (e: DateTimeParseException) {
                Instant.now()
            }
        }
    }
}
