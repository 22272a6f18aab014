/*
 * Converts the OAuth authenticate request between JSON and B2BRequests.OAuth.AuthenticateRequest
 * using Moshi. fromJson walks the object once and matches each key to an index in options. It
 * stores each value in a local and clears a bit in mask0 for each of the two nullable properties
 * it reads. After the object closes, it uses the primary constructor when both nullable properties
 * were present, and a cached reflective default-arguments constructor otherwise. toJson writes all
 * five keys in a fixed order, and the two String adapters each serve two properties.
 */
package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.common.network.StringDecoder

internal class B2BRequests_OAuth_AuthenticateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BRequests.OAuth.AuthenticateRequest>() {
    /**
     * The positions here are the case labels in fromJson, and they match the mask bits for locale
     * and intermediate_session_token, so reordering names means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "oauth_token",
        "locale",
        "session_duration_minutes",
        "pkce_code_verifier",
        "intermediate_session_token",
    )

    /**
     * Non-null String adapter that is also used for pkce_code_verifier; a JSON null read through
     * it comes back as null, which fromJson turns into an error.
     */
    private val oauthTokenAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "oauthToken",
    )

    /**
     * Nullable String adapter shared by locale and intermediate_session_token, so a JSON null is
     * stored as null rather than rejected.
     */
    private val localeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locale",
    )

    private val sessionDurationMinutesAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "sessionDurationMinutes",
    )

    @Volatile
    private var constructorRef: Constructor<B2BRequests.OAuth.AuthenticateRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.OAuth.AuthenticateRequest {
        var oauthToken: String? = null
        var locale: String? = null
        var sessionDurationMinutes: Int? = null
        var pkceCodeVerifier: String? = null
        var intermediateSessionToken: String? = null
        // Starts with all 32 bits set, and a set bit tells the synthetic constructor to use the
        // default for that parameter position; bit 1 is locale and bit 4 is
        // intermediateSessionToken.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options yield -1 and are skipped together with their values, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // unexpectedNull covers an explicit JSON null, while an absent key is reported
                    // after endObject by missingProperty.
                    oauthToken = oauthTokenAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "oauthToken",
                        "oauth_token",
                        reader,
                    )
                }
                1 -> {
                    locale = localeAdapter.fromJson(reader)
                    // Clears bit 1 (-1 and ~0x2 gives 0xFFFFFFFD) even when the value read was
                    // null, so an explicit null is passed on instead of the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    sessionDurationMinutes = sessionDurationMinutesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sessionDurationMinutes",
                        "session_duration_minutes",
                        reader,
                    )
                }
                3 -> {
                    pkceCodeVerifier = oauthTokenAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pkceCodeVerifier",
                        "pkce_code_verifier",
                        reader,
                    )
                }
                4 -> {
                    intermediateSessionToken = localeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so the primary constructor can be used
        if (mask0 == 0xffffffed.toInt()) {
            // 0xffffffed is ~0x12, so this branch runs only when bits 1 and 4 were both cleared,
            // that is, when locale and intermediate_session_token both appeared.
            return B2BRequests.OAuth.AuthenticateRequest(
                oauthToken = oauthToken ?: throw missingProperty("oauthToken", "oauth_token", reader),
                locale = locale,
                sessionDurationMinutes = sessionDurationMinutes
                    ?: throw missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                pkceCodeVerifier = pkceCodeVerifier
                    ?: throw missingProperty("pkceCodeVerifier", "pkce_code_verifier", reader),
                intermediateSessionToken = intermediateSessionToken,
            )
        } else {
            // The synthetic constructor fills in defaults for the properties that were not read
            val localConstructor = this.constructorRef ?: B2BRequests.OAuth.AuthenticateRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor types: the five properties, mask0, then
            // null for the marker. For example, if only locale was read, mask0 is 0xFFFFFFFD and
            // intermediateSessionToken takes its default; required properties still throw first.
            return localConstructor.newInstance(
                oauthToken ?: throw missingProperty("oauthToken", "oauth_token", reader),
                locale,
                sessionDurationMinutes ?: throw missingProperty(
                    "sessionDurationMinutes",
                    "session_duration_minutes",
                    reader,
                ),
                pkceCodeVerifier ?: throw missingProperty("pkceCodeVerifier", "pkce_code_verifier", reader),
                intermediateSessionToken,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.OAuth.AuthenticateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written in this order; a null optional value goes out as a JSON null,
        // which the writer drops unless it serializes nulls.
        writer.beginObject()
        writer.name("oauth_token")
        oauthTokenAdapter.toJson(writer, value_.oauthToken)
        writer.name("locale")
        localeAdapter.toJson(writer, value_.locale)
        writer.name("session_duration_minutes")
        sessionDurationMinutesAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.name("pkce_code_verifier")
        oauthTokenAdapter.toJson(writer, value_.pkceCodeVerifier)
        writer.name("intermediate_session_token")
        localeAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(59, "GeneratedJsonAdapter(B2BRequests.OAuth.AuthenticateRequest)")
}
