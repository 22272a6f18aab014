/*
 * Reads and writes PasswordsStrengthCheckResponse as a JSON object with one required member,
 * "data", whose body is a StrengthCheckResponse handled by a nested adapter. Decoding consumes the
 * whole object and ignores other keys. It throws an exception rather than returning a partial
 * result. Encoding refuses a null top-level value.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class ConsumerResponses_Passwords_PasswordsStrengthCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerResponses.Passwords.PasswordsStrengthCheckResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once in the constructor and reused by every fromJson and toJson call.
     */
    private val dataAdapter: JsonAdapter<StrengthCheckResponse> = MoshiAdapterLookup.adapter(moshi, StrengthCheckResponse::class.java, "data", "moshi.adapter(StrengthCh\u2026java, emptySet(), \"data\")")

    override fun toString(): String = StringDecoder.build(80,
            "GeneratedJsonAdapter(ConsumerResponses.Passwords.PasswordsStrengthCheckResponse)")

    /**
     * Expects the reader to be at the start of an object; a JSON array or primitive makes
     * beginObject throw.
     */
    override fun fromJson(reader: JsonReader): ConsumerResponses.Passwords.PasswordsStrengthCheckResponse {
        reader.beginObject()

        var data: StrengthCheckResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so the next pass starts at a fresh
                    // key, even when the value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    // An explicit {"data": null} ends here, separately from the missing-key check
                    // below, so the two cases raise different errors.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()

        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        return ConsumerResponses.Passwords.PasswordsStrengthCheckResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerResponses.Passwords.PasswordsStrengthCheckResponse?) {
        // Throws instead of writing JSON null, so a null value never reaches the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
