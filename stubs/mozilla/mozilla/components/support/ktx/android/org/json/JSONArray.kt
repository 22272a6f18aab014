// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.android.org.json): JSONArray helpers.
package mozilla.components.support.ktx.android.org.json

import org.json.JSONArray

// The array's items cast to T, in order.
@Suppress("UNCHECKED_CAST")
fun <T> JSONArray.toList(): List<T> = (0 until length()).map { get(it) as T }
