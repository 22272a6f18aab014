/*
 * Turns a JSON object of the form {"data": {...}} into a TOTPRecoverResponse and writes one back
 * the same way. fromJson's name loop hands the single known key to the nested
 * TOTPRecoverResponseData adapter. Checks on the resulting local value then decide whether to
 * build the response or throw. toJson mirrors this by writing the key and passing its value to the
 * same adapter.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class ConsumerResponses_TOTP_TOTPRecoverResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerResponses.TOTP.TOTPRecoverResponse>() {
    /**
     * If this key's spelling changes, the writer.name call in toJson must change too, since
     * reading and writing use separate literals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<TOTPRecoverResponseData> = MoshiAdapterLookup.adapter(moshi, TOTPRecoverResponseData::class.java,
            "data", "moshi.adapter(TOTPRecove\u2026java, emptySet(), \"data\")")

    override fun toString(): String = StringDecoder.build(64,
            "GeneratedJsonAdapter(ConsumerResponses.TOTP.TOTPRecoverResponse)")

    override fun fromJson(reader: JsonReader): ConsumerResponses.TOTP.TOTPRecoverResponse {
        reader.beginObject()

        var data: TOTPRecoverResponseData? = null
        // Loops until the reader reports no more names in the current object, handling one name
        // and its value on each pass.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    // The null check comes right after reading, so the error points at the "data"
                    // path rather than at the end of the object.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()

        // This second guard covers the absent-key case, which the check inside the loop cannot
        // detect.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        return ConsumerResponses.TOTP.TOTPRecoverResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerResponses.TOTP.TOTPRecoverResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
