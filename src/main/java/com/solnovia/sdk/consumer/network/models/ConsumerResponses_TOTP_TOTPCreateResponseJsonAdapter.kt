/*
 * Serializes TOTPCreateResponse as a one-member JSON object and parses it back; the member "data"
 * carries a TOTPCreateResponseData handled by a nested adapter. Parsing is strict about that
 * member: an explicit null and an absent key each end in a thrown exception. Unrecognised members
 * are discarded. The nested adapter is looked up once at construction and shared by fromJson and
 * toJson.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class ConsumerResponses_TOTP_TOTPCreateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerResponses.TOTP.TOTPCreateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<TOTPCreateResponseData> = MoshiAdapterLookup.adapter(moshi, TOTPCreateResponseData::class.java,
            "data", "moshi.adapter(TOTPCreate\u2026java, emptySet(), \"data\")")

    override fun toString(): String = StringDecoder.build(63,
            "GeneratedJsonAdapter(ConsumerResponses.TOTP.TOTPCreateResponse)")

    /**
     * Returns a value or throws; it never returns null, matching its non-null return type.
     */
    override fun fromJson(reader: JsonReader): ConsumerResponses.TOTP.TOTPCreateResponse {
        reader.beginObject()

        // Kept nullable so the code can tell, after the loop, whether "data" ever appeared.
        var data: TOTPCreateResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Any parse error inside the nested object propagates straight out of this
                    // method.
                    data = dataAdapter.fromJson(reader)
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

        return ConsumerResponses.TOTP.TOTPCreateResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerResponses.TOTP.TOTPCreateResponse?) {
        // A null value throws before beginObject, so nothing is written to the writer on this
        // failure.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
