package com.quavivan.browser.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * The object under [key], or null when the key is absent or null.
 */
fun JSONObject.tryGetObject(key: String): JSONObject? = if (isNull(key)) null else getJSONObject(key)

/**
 * The array under [key], or null when the key is absent or null.
 */
fun JSONObject.tryGetArray(key: String): JSONArray? = if (isNull(key)) null else getJSONArray(key)
