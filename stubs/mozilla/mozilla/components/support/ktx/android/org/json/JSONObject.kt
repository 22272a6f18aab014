// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.android.org.json): JSONObject helpers.
package mozilla.components.support.ktx.android.org.json

import org.json.JSONObject

// The string under key, or null when the key is absent or null.
fun JSONObject.tryGetString(key: String): String? = if (isNull(key)) null else getString(key)

// The int under key, or null when the key is absent or null.
fun JSONObject.tryGetInt(key: String): Int? = if (isNull(key)) null else getInt(key)
