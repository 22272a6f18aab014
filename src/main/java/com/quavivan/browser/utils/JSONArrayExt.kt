package com.quavivan.browser.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * The objects of this array, each passed through [transform], in array order. Throws
 * JSONException when an element is not an object.
 */
fun <R> JSONArray.map(transform: (JSONObject) -> R): ArrayList<R> {
    val result = ArrayList<R>(length())
    for (i in 0 until length()) {
        result.add(transform(getJSONObject(i)))
    }
    return result
}
