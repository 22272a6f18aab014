/*
 * Reads and writes a CreateRequest as a JSON object with the keys email, password and
 * session_duration_minutes, using Moshi. The options table and the String and Int adapters are
 * built once and used by both directions. fromJson fails on any JSON null and on any of the three
 * keys missing, and it passes over unknown keys. toJson writes every property in the same order as
 * the options table.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ConsumerRequests_Passwords_CreateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Passwords.CreateRequest>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "password",
        "session_duration_minutes",
    )

    /**
     * No qualifier annotations apply (empty set), so this one String adapter reads and writes both
     * email and password.
     */
    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "email",
    )

    /**
     * The Int adapter rejects a number outside Int range instead of wrapping it, so a huge
     * session_duration_minutes fails the whole parse.
     */
    @JvmField
    public val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "sessionDurationMinutes")

    public override fun fromJson(reader: JsonReader): ConsumerRequests.Passwords.CreateRequest {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var sessionDurationMinutes: Int? = null
        while (reader.hasNext()) {
            // The branch number is the index in options: 0 email, 1 password, 2
            // session_duration_minutes.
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
        // All three checks run only after the whole object has been read, so a key that arrives
        // late still counts.
        return ConsumerRequests.Passwords.CreateRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            sessionDurationMinutes = sessionDurationMinutes ?: throw
            missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConsumerRequests.Passwords.CreateRequest?) {
        // Null cannot be written directly; wrapping the adapter in nullSafe() handles that case
        // before this call.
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
     * 62 matches the result length exactly: 21 prefix characters, 40 for the type name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ConsumerRequests.Passwords.CreateRequest")
        append(')')
    }
}
