/*
 * Wraps one untyped target object and exposes operations that each cast it to a different type. A
 * Bundle target is read as push-message parameters, a CountDownLatch target is released by
 * task-completion callbacks, and a ParsedValue holding a Context supplies the package name. Every
 * Bundle reader goes through getRawValue, which can swap a "gcm.n." key for its
 * "gcm.notification." form. The typed getters then parse that string, logging and returning null
 * on malformed input. Which methods work depends on the target given at construction; calling one
 * meant for another type throws ClassCastException.
 */
package app.bridge2

import app.di.BindingCache
import app.validation.ParsedValue
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import java.security.SecureRandom
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONException

class ProxyHandler {
    @JvmField
    var target: Any? = null

    constructor(obj: Any?) {
        target = obj
    }

    companion object {
        const val DEFAULT_ID = 0

        @JvmField
        @Volatile
        var instance: ProxyHandler? = null

        @JvmStatic
        fun randomNonZeroInt(): Int {
            val secureRandom = SecureRandom()
            var keyId = DEFAULT_ID
            val bytes = ByteArray(4)
            // Redraws until nonzero. Masking the top byte with 0x7f clears the sign bit, so the
            // result lies in 1..Int.MAX_VALUE. For example, bytes FF 00 00 01 give 0x7F000001.
            while (keyId == DEFAULT_ID) {
                secureRandom.nextBytes(bytes)
                keyId = ((bytes[0].toInt() and 0x7f) shl 24) or ((bytes[1].toInt() and 0xff) shl 16) or
                    ((bytes[2].toInt() and 0xff) shl 8) or (bytes[3].toInt() and 0xff)
            }
            return keyId
        }

        @JvmStatic
        fun stripGcmPrefix(str: String): String {
            // The prefix is 6 characters, so "gcm.n.title" becomes "title"; other strings pass
            // through unchanged.
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            if ("1" == bundle.getString("gcm.n.e")) {
                return true
            }
            // Also accepts the flag under its long "gcm.notification.e" key.
            return "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }

    fun filterBundle(): Bundle {
        val bundle = target as Bundle
        // Works on a copy, so the caller's bundle is unchanged. Iterating the original's keys
        // while removing from the copy keeps the key set stable during the loop. Only "from" and
        // keys starting "google.c.a." survive.
        val bundle2 = Bundle(bundle)
        for (str in bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && str != "from") {
                bundle2.remove(str)
            }
        }
        return bundle2
    }

    fun get(): Any {
        val context = (target as ParsedValue).value as Context
        val name = context.packageName
        if (name != null) {
            return name
        }
        // A null package name is reported as an exception rather than returned.
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Each completion callback counts down once, so a latch of count 1 releases its waiters on
     * cancel, failure or success alike.
     */
    fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }

    fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown()
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that form is present.
    fun getRawValue(key: String): String? {
        var key = key
        val bundle = target as Bundle
        // Rewrites the key only when the given key is absent and the long form exists; otherwise
        // getString returns null for a missing key.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val replace: String = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(replace)) {
                key = replace
            }
        }
        return bundle.getString(key)
    }

    constructor(kind: Int, flag: Boolean) {
        // Kind 6 yields a single-count latch for the callbacks above, 12 a BindingCache, and any
        // other value a HashSet.
        when (kind) {
            6 -> target = CountDownLatch(1)
            12 -> target = BindingCache()
            else -> target = HashSet<Any>()
        }
    }

    constructor()

    fun getInteger(key: String): Int? {
        val rawValue = this.getRawValue(key)
        // Missing or empty values return null silently; a non-numeric value such as "abc" is
        // logged and also returns null.
        return if (!TextUtils.isEmpty(rawValue)) {
            try {
                rawValue!!.toInt()
            } catch (unused: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripGcmPrefix(key) + "(" + rawValue + ") into an int",
                )
                null
            }
        } else {
            null
        }
    }

    fun getJsonArray(key: String): JSONArray? {
        val rawValue = getRawValue(key)
        return if (!TextUtils.isEmpty(rawValue)) {
            try {
                JSONArray(rawValue)
            } catch (e2: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + rawValue + ", falling back to default")
                null
            }
        } else {
            null
        }
    }

    fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
        val stringArrayList = getRawValue(key)
        if (!TextUtils.isEmpty(stringArrayList)) {
            return stringArrayList
        }
        // With no literal text, "<key>_loc_key" names a string resource. getIdentifier returns 0
        // when no such resource exists.
        val rawValue = getRawValue(key + "_loc_key")
        if (TextUtils.isEmpty(rawValue)) {
            return null
        }
        val identifier = resources.getIdentifier(rawValue, "string", packageName)
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix("${key}_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        val jsonArray = getJsonArray(key + "_loc_args")
        val strArr = if (jsonArray == null) null else Array(jsonArray.length()) { i ->
            jsonArray.optString(i)
        }
        return if (strArr == null) {
            resources.getString(identifier)
        } else {
            try {
                // Arguments come from the "<key>_loc_args" JSON array. Too few arguments for the
                // format throw, and the method falls back to null.
                resources.getString(identifier, *strArr)
            } catch (e2: MissingFormatArgumentException) {
                Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + strArr.contentToString() + " Default value will be used.", e2)
                null
            }
        }
    }

    fun getBoolean(key: String): Boolean {
        val rawValue = this.getRawValue(key)
        // "1" is true; otherwise only a case-insensitive "true" is true, and null or any other
        // text is false.
        return if ("1" == rawValue) {
            true
        } else {
            java.lang.Boolean.parseBoolean(rawValue)
        }
    }
}
