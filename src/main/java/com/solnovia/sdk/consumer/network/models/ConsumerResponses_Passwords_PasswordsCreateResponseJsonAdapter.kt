/*
 * Converts between JSON and PasswordsCreateResponse, whose only mapped property is a
 * CreateResponse stored under the key "data". fromJson walks the object's names, hands the "data"
 * value to dataAdapter, and rejects a value that is null or absent. toJson writes the same single
 * key back through the same dataAdapter, so both directions share one nested adapter taken from
 * the Moshi instance at construction.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class ConsumerResponses_Passwords_PasswordsCreateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerResponses.Passwords.PasswordsCreateResponse>() {
    /**
     * selectName returns 0 for "data", the only entry here, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<CreateResponse> = MoshiAdapterLookup.adapter(moshi, CreateResponse::class.java, "data", "moshi.adapter(CreateResp\u2026java, emptySet(), \"data\")")

    override fun toString(): String = StringDecoder.build(73,
            "GeneratedJsonAdapter(ConsumerResponses.Passwords.PasswordsCreateResponse)")

    override fun fromJson(reader: JsonReader): ConsumerResponses.Passwords.PasswordsCreateResponse {
        reader.beginObject()

        var data: CreateResponse? = null
        // For input {"data": {...}, "extra": 1}, "data" is decoded and "extra" is skipped along
        // with its value. If "data" appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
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
        reader.endObject()

        // Reached for an empty object {}, because data starts null and the loop never assigns it.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        return ConsumerResponses.Passwords.PasswordsCreateResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerResponses.Passwords.PasswordsCreateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        // The nested value is written with the same adapter that reads it, so the output uses the
        // shape fromJson expects.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
