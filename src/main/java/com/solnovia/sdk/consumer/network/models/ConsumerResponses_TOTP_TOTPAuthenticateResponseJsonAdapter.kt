/*
 * Maps the JSON envelope {"data": ...} to TOTPAuthenticateResponse and back, passing the contents
 * of "data" to the adapter for TOTPAuthenticateResponseData. The reader loop keeps the last
 * decoded "data" value in a local variable. The response is built only after endObject has
 * consumed the whole envelope and that value is present.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class ConsumerResponses_TOTP_TOTPAuthenticateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerResponses.TOTP.TOTPAuthenticateResponse>() {
    /**
     * selectName matches each key against this prepared list, returning position 0 for "data" or
     * -1 when nothing matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<TOTPAuthenticateResponseData> = MoshiAdapterLookup.adapter(moshi, TOTPAuthenticateResponseData::class.java, "data", "moshi.adapter(TOTPAuthen\u2026java, emptySet(), \"data\")")

    override fun toString(): String = StringDecoder.build(69,
            "GeneratedJsonAdapter(ConsumerResponses.TOTP.TOTPAuthenticateResponse)")

    override fun fromJson(reader: JsonReader): ConsumerResponses.TOTP.TOTPAuthenticateResponse {
        reader.beginObject()

        var data: TOTPAuthenticateResponseData? = null
        while (reader.hasNext()) {
            // Keys are matched by exact name, so a key that differs only in case, such as "Data",
            // is treated as unknown and skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        // Must follow the loop so the reader leaves this object; without it the stream would stay
        // inside the object for the next reader.
        reader.endObject()

        // Example: {"other": true} passes through the loop without setting data and fails here.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        return ConsumerResponses.TOTP.TOTPAuthenticateResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerResponses.TOTP.TOTPAuthenticateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always has exactly one key, "data", whatever unknown keys the input had,
        // since those keys were never stored.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
