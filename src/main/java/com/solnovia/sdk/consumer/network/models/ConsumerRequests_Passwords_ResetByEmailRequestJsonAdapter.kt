/*
 * Reads and writes a ResetByEmailRequest as a JSON object with the keys token, password,
 * session_duration_minutes and code_verifier, using Moshi. A single options table maps each key to
 * a branch in fromJson. fromJson keeps each value in a nullable local and, after the object
 * closes, requires all four keys to be present. The shared String adapter handles the three text
 * fields and the Int adapter handles the duration. toJson writes the four keys in options order.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ConsumerRequests_Passwords_ResetByEmailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Passwords.ResetByEmailRequest>() {
    /**
     * Indices follow this order: token 0, password 1, session_duration_minutes 2, code_verifier 3.
     * The when in fromJson must use the same numbering.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "password",
        "session_duration_minutes",
        "code_verifier",
    )

    /**
     * The same String adapter serves token, password and code_verifier.
     */
    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "token",
    )

    @JvmField
    public val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "sessionDurationMinutes")

    public override fun fromJson(reader: JsonReader): ConsumerRequests.Passwords.ResetByEmailRequest {
        reader.beginObject()
        var token: String? = null
        var password: String? = null
        var sessionDurationMinutes: Int? = null
        var codeVerifier: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> token = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token",
                        reader)

                1 -> password = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                        "password", reader)

                // A number outside Int range, or a value that is not a number, fails inside the
                // Int adapter.
                2 -> sessionDurationMinutes = this.intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)

                // code_verifier is required here: a null value or a missing key makes parsing
                // fail, just as it does for the other three keys.
                3 -> codeVerifier = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("codeVerifier",
                        "code_verifier", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key is checked only after endObject, so key order in the input does not matter. A
        // key that appears twice keeps its last value.
        return ConsumerRequests.Passwords.ResetByEmailRequest(
            token = token ?: throw missingProperty("token", "token", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            sessionDurationMinutes = sessionDurationMinutes ?: throw
            missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
            codeVerifier = codeVerifier ?: throw missingProperty("codeVerifier", "code_verifier", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConsumerRequests.Passwords.ResetByEmailRequest?) {
        // A null request is refused; wrap the adapter in nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("session_duration_minutes")
        this.intAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.name("code_verifier")
        this.stringAdapter.toJson(writer, value_.codeVerifier)
        writer.endObject()
    }

    /**
     * 68 equals the output length: 21 prefix characters, 46 for the type name and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("ConsumerRequests.Passwords.ResetByEmailRequest")
        append(')')
    }
}
