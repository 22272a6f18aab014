/*
 * Reads and writes an AuthenticateRequest as a JSON object with the keys email, password and
 * session_duration_minutes, using Moshi. The constructor builds the options table and both
 * delegate adapters once, and fromJson and toJson both use them. fromJson puts each key's value
 * into a local nullable and builds the request only when all three keys are present. toJson always
 * writes the three keys in one fixed order.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ConsumerRequests_Passwords_AuthenticateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Passwords.AuthenticateRequest>() {
    /**
     * selectName returns the position of the matched name in this list, so the when branches in
     * fromJson rely on this order: email is 0, password 1, session_duration_minutes 2.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "password",
        "session_duration_minutes",
    )

    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "email",
    )

    @JvmField
    public val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "sessionDurationMinutes")

    public override fun fromJson(reader: JsonReader): ConsumerRequests.Passwords.AuthenticateRequest {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var sessionDurationMinutes: Int? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
            // null throws at once rather than counting as absent.
            when (reader.selectName(this.options)) {
                0 -> email = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
                        reader)

                1 -> password = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                        "password", reader)

                2 -> sessionDurationMinutes = this.intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which turns into a missingProperty
        // error naming both the Kotlin and the JSON name.
        return ConsumerRequests.Passwords.AuthenticateRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            sessionDurationMinutes = sessionDurationMinutes ?: throw
            missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConsumerRequests.Passwords.AuthenticateRequest?) {
        // Null is refused here; a nullSafe() wrapper deals with null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("session_duration_minutes")
        this.intAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.endObject()
    }

    /**
     * 68 is the exact length of the result: 21 for the prefix, 46 for the type name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("ConsumerRequests.Passwords.AuthenticateRequest")
        append(')')
    }
}
