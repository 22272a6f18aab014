/*
 * Converts a TOTP recovery request to and from a JSON object with two required keys, recovery_code
 * and session_duration_minutes. Reading walks the object one key at a time. Each name is matched
 * against the options table, and its value is handed to the string or int adapter. The request is
 * built only once both values have been seen. Writing emits both keys in a fixed order through the
 * same adapters, which, like the options, are created once per instance and shared by every call.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.MoshiAdapterLookup

class ConsumerRequests_TOTP_TOTPRecoverRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerRequests.TOTP.TOTPRecoverRequest>() {
    /**
     * selectName returns the index into this list, so 0 means recovery_code and 1 means
     * session_duration_minutes; the order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recovery_code", "session_duration_minutes")

    private val recoveryCodeAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter<String>(
        moshi, String::class.java, "recoveryCode", "moshi.adapter(String::cl\u2026(),\n      \"recoveryCode\")"
    )

    private val sessionDurationMinutesAdapter: JsonAdapter<Int> = MoshiAdapterLookup.adapter<Int>(
        moshi, Int::class.java, "sessionDurationMinutes", "moshi.adapter(Int::class\u2026\"sessionDurationMinutes\")"
    )

    override fun fromJson(reader: JsonReader): ConsumerRequests.TOTP.TOTPRecoverRequest {
        var recoveryCode: String? = null
        var sessionDurationMinutes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys return -1, and both the name and its value must be skipped to
                    // leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required key fails here with unexpectedNull, while
                // an absent key is only detected after the loop, when the request is built.
                0 -> recoveryCode =
                    recoveryCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recoveryCode", "recovery_code", reader)

                1 -> sessionDurationMinutes =
                    sessionDurationMinutesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
            }
        }
        reader.endObject()
        return ConsumerRequests.TOTP.TOTPRecoverRequest(
            recoveryCode = recoveryCode ?: throw Util.missingProperty("recoveryCode", "recovery_code", reader),
            sessionDurationMinutes = sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerRequests.TOTP.TOTPRecoverRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recovery_code")
        recoveryCodeAdapter.toJson(writer, value_.recoveryCode)
        writer.name("session_duration_minutes")
        sessionDurationMinutesAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.endObject()
    }

    /**
     * The capacity 62 is the exact length of the result: 21 characters of prefix, 40 of type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(")
        append("ConsumerRequests.TOTP.TOTPRecoverRequest")
        append(')')
    }
}
