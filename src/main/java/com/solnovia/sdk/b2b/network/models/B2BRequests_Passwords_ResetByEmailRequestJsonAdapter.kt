/*
 * Reads and writes B2BRequests.Passwords.ResetByEmailRequest as a JSON object with Moshi, mapping
 * the snake_case keys in options to five constructor fields. fromJson walks the object once, fills
 * local variables, throws on explicit nulls for the four required fields, and tracks the optional
 * intermediate_session_token in mask0. After endObject it checks for missing keys and builds the
 * result either directly or through a reflected constructor that fills defaults, cached in
 * constructorRef. toJson emits every field in options order.
 */
package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class B2BRequests_Passwords_ResetByEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.Passwords.ResetByEmailRequest>() {
    /**
     * selectName returns the position of the key in this list, and fromJson's when branches use
     * the same numbering, so reordering one without the other misassigns fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "password_reset_token",
            "password",
            "session_duration_minutes",
            "code_verifier",
            "intermediate_session_token",
        )

    /**
     * Reused for password_reset_token, password and code_verifier, with null rejected by the
     * caller rather than the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "passwordResetToken",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "sessionDurationMinutes",
        )
    /**
     * Nullable String adapter, so only the token may be JSON null.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "intermediateSessionToken",
        )

    /**
     * Filled on the first parse that lacks the token key; later parses skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<B2BRequests.Passwords.ResetByEmailRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.Passwords.ResetByEmailRequest {
        var passwordResetToken: String? = null
        var password: String? = null
        var sessionDurationMinutes: kotlin.Int? = null
        var codeVerifier: String? = null
        var intermediateSessionToken: String? = null
        // Default-parameter mask, one bit per parameter: -1 means every default is requested, and
        // clearing bit 4 marks the token as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value are consumed, so unknown keys of any shape are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key occurs twice, the last value wins.
                    passwordResetToken = this.stringAdapter.fromJson(reader)
                    if (passwordResetToken == null) {
                        throw Util.unexpectedNull("passwordResetToken", "password_reset_token", reader)
                    }
                }

                1 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }

                2 -> {
                    sessionDurationMinutes = this.intAdapter.fromJson(reader)
                    if (sessionDurationMinutes == null) {
                        throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
                    }
                }

                3 -> {
                    // Same rule as the other required strings: a present-but-null value fails
                    // immediately with both names in the message.
                    codeVerifier =
                        this.stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("codeVerifier", "code_verifier", reader)
                }

                4 -> {
                    intermediateSessionToken = this.intermediateSessionTokenAdapter.fromJson(reader)
                    // Example: -1 and 0xffffffef leaves 0xffffffef (-17), the exact value tested
                    // after the loop, even if the token read was null.
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Only the optional token was read: call the primary constructor, otherwise the one that fills defaults.
        if (mask0 == 0xffffffef.toInt()) {
            // Token key present, so every argument is supplied and no reflection is needed; an
            // absent required key still throws missingProperty with its Kotlin and JSON names.
            return B2BRequests.Passwords.ResetByEmailRequest(
                passwordResetToken = passwordResetToken ?: throw Util.missingProperty("passwordResetToken", "password_reset_token", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                sessionDurationMinutes = sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                codeVerifier = codeVerifier ?: throw Util.missingProperty("codeVerifier", "code_verifier", reader),
                intermediateSessionToken = intermediateSessionToken,
            )
        } else {
            // Parameter types follow the declaration order (String, String, Int, String, String),
            // then the Int mask and the marker type; a change to the class's constructor must be
            // mirrored here.
            val localConstructor: Constructor<B2BRequests.Passwords.ResetByEmailRequest> =
                this.constructorRef ?:
                    B2BRequests.Passwords.ResetByEmailRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // mask0 is -1 here, so the constructor supplies the token's declared default; the
            // final null occupies the marker parameter.
            return localConstructor.newInstance(
                passwordResetToken ?: throw Util.missingProperty("passwordResetToken", "password_reset_token", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                codeVerifier ?: throw Util.missingProperty("codeVerifier", "code_verifier", reader),
                intermediateSessionToken,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BRequests.Passwords.ResetByEmailRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the four required fields and the token through the adapters used for reading, in
        // options order.
        writer.beginObject()
        writer.name("password_reset_token")
        this.stringAdapter.toJson(writer, value_.passwordResetToken)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("session_duration_minutes")
        this.intAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.name("code_verifier")
        this.stringAdapter.toJson(writer, value_.codeVerifier)
        writer.name("intermediate_session_token")
        this.intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(B2BRequests.Passwords.ResetByEmailRequest), built in a buffer
     * sized to 63 characters up front.
     */
    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(")
            append("B2BRequests.Passwords.ResetByEmailRequest")
            append(')')
        }
}
