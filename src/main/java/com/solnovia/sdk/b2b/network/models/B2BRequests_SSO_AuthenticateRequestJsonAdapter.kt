/*
 * Converts B2BRequests.SSO.AuthenticateRequest to and from a JSON object with snake_case keys.
 * fromJson matches each key against the options table and reads it with one of three Moshi
 * adapters created once in the constructor. It also keeps a bit mask recording whether the
 * optional intermediate_session_token was seen. If it was, the primary constructor is called
 * directly; if not, a reflected defaults constructor, cached in constructorRef, gets the mask so
 * that the declared default applies. toJson writes all four keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class B2BRequests_SSO_AuthenticateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2BRequests.SSO.AuthenticateRequest>() {
    /**
     * The key order fixes the indices selectName returns, 0 for sso_token through 3 for
     * intermediate_session_token, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sso_token", "session_duration_minutes",
            "pkce_code_verifier", "intermediate_session_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ssoToken")

    /**
     * Requested for the primitive int type, so a JSON null or non-number fails inside the reader
     * instead of coming back as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "sessionDurationMinutes")

    /**
     * intermediate_session_token is the only field fromJson lets stay null, so it gets its own
     * nullable adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "intermediateSessionToken")

    @Volatile
    private var constructorRef: Constructor<B2BRequests.SSO.AuthenticateRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.SSO.AuthenticateRequest? {
        var ssoToken: String? = null
        var sessionDurationMinutes: Int? = null
        var pkceCodeVerifier: String? = null
        var intermediateSessionToken: String? = null
        // Starts with every bit set; only bit 3 (value 8), for the fourth constructor parameter,
        // is ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null stops parsing with an error naming both the Kotlin property and
                    // the JSON key; a repeated key overwrites the earlier value.
                    ssoToken = stringAdapter.fromJson(reader)
                    if (ssoToken == null) {
                        throw Util.unexpectedNull("ssoToken", "sso_token", reader)
                    }
                }
                1 -> {
                    sessionDurationMinutes = intAdapter.fromJson(reader)
                    if (sessionDurationMinutes == null) {
                        throw Util.unexpectedNull("sessionDurationMinutes",
                                "session_duration_minutes", reader)
                    }
                }
                2 -> {
                    pkceCodeVerifier = stringAdapter.fromJson(reader)
                    if (pkceCodeVerifier == null) {
                        throw Util.unexpectedNull("codeVerifier", "pkce_code_verifier", reader)
                    }
                }
                3 -> {
                    intermediateSessionToken = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for JSON null, so an explicit null counts as present
                    // and is passed on instead of the default.
                    mask = mask and 8.inv()
                }

            }

        }
        reader.endObject()
        // Example: with the key present, -1 and not 8 gives -9, so the primary constructor runs;
        // without it the mask stays -1.
        return if (mask == -9) {
            // Required values are checked in argument order, so if several are missing the error
            // names sso_token first.
            B2BRequests.SSO.AuthenticateRequest(
                ssoToken = ssoToken ?: throw Util.missingProperty("ssoToken", "sso_token", reader) ,
                sessionDurationMinutes = sessionDurationMinutes ?:
                throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                codeVerifier = pkceCodeVerifier ?:
                throw Util.missingProperty("codeVerifier", "pkce_code_verifier", reader) ,
                intermediateSessionToken = intermediateSessionToken
            )
        } else {
            // Some optional values were absent; the defaults constructor fills them in from the mask.
            val localConstructor: Constructor<B2BRequests.SSO.AuthenticateRequest> =
                this.constructorRef ?: B2BRequests.SSO.AuthenticateRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The parameters are the four properties, then the int mask and the marker
                    // type; caching lets later calls skip getDeclaredConstructor.
                    this.constructorRef = it
                }
            // The trailing null fills the marker slot; a set bit 3 in mask makes the constructor
            // use its default for intermediateSessionToken.
            localConstructor.newInstance(
                ssoToken ?: throw Util.missingProperty("ssoToken", "sso_token", reader),
                sessionDurationMinutes ?:
                throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader) ,
                 pkceCodeVerifier ?:
                throw Util.missingProperty("codeVerifier", "pkce_code_verifier", reader),
                 intermediateSessionToken,
                mask,
                null)
        }
    }

    /**
     * Null is rejected instead of written; wrapping with nullSafe() handles null before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, `value_`: B2BRequests.SSO.AuthenticateRequest?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sso_token")
        stringAdapter.toJson(writer, `value_`.ssoToken)
        writer.name("session_duration_minutes")
        intAdapter.toJson(writer, `value_`.sessionDurationMinutes)
        writer.name("pkce_code_verifier")
        stringAdapter.toJson(writer, `value_`.codeVerifier)
        // The key is always named, but whether a null token appears as JSON null or is dropped
        // depends on the writer's serializeNulls setting.
        writer.name("intermediate_session_token")
        nullableStringAdapter.toJson(writer, `value_`.intermediateSessionToken)
        writer.endObject()
    }

    /**
     * 57 is the exact length: a 21-character prefix, a 35-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("B2BRequests.SSO.AuthenticateRequest")
            append(')')
        }
}
