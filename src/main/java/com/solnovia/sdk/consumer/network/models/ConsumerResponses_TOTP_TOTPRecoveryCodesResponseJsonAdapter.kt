/*
 * Adapts TOTPRecoveryCodesResponse to and from JSON; the object's one required field, "data",
 * holds a TOTPRecoveryCodesResponseData encoded by a nested adapter. Input is processed in a
 * single forward pass over the object's names, and only "data" is kept. The response is created
 * once that pass ends with the value set. Writing produces the same one-key shape.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class ConsumerResponses_TOTP_TOTPRecoveryCodesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerResponses.TOTP.TOTPRecoveryCodesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<TOTPRecoveryCodesResponseData> = MoshiAdapterLookup.adapter(moshi, TOTPRecoveryCodesResponseData::class.java,
            "data", "moshi.adapter(TOTPRecove\u2026java, emptySet(), \"data\")")

    override fun toString(): String = StringDecoder.build(70,
            "GeneratedJsonAdapter(ConsumerResponses.TOTP.TOTPRecoveryCodesResponse)")

    /**
     * Example: {"data": {...}, "meta": 5} gives a response built from the "data" object alone, and
     * "meta" is skipped.
     */
    override fun fromJson(reader: JsonReader): ConsumerResponses.TOTP.TOTPRecoveryCodesResponse {
        reader.beginObject()

        var data: TOTPRecoveryCodesResponseData? = null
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
        // Consumes the closing brace. The required-field check runs afterwards so that every
        // member has been seen before "data" is judged missing.
        reader.endObject()

        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        // data is non-null here because both paths above that leave it null end in a throw.
        return ConsumerResponses.TOTP.TOTPRecoveryCodesResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerResponses.TOTP.TOTPRecoveryCodesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Written in the order beginObject, name, value, endObject; JsonWriter needs a name before
        // each value inside an object.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
