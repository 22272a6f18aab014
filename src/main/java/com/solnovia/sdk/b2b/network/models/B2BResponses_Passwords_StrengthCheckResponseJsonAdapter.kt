/*
 * Reads and writes StrengthCheckResponse for Moshi as a JSON object with a single "data" field,
 * handing that field's contents to a StrengthCheckResponseData adapter. Unknown fields are skipped
 * on read. The read fails if "data" is missing or null, and the write emits only "data".
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_Passwords_StrengthCheckResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Passwords.StrengthCheckResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<StrengthCheckResponseData> =
        moshi.adapter(StrengthCheckResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.Passwords.StrengthCheckResponse {
        reader.beginObject()

        // Null until "data" is seen; if the key repeats, the later value replaces the earlier one.
        var data: StrengthCheckResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes the unmatched name and its value, so extra fields are passed over
                    // whether they are nested or not.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 ->
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Input without "data", such as {"other":1}, leaves data null and ends in
        // missingProperty's exception.
        return B2BResponses.Passwords.StrengthCheckResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.Passwords.StrengthCheckResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Produces {"data": ...}, with the nested adapter writing the inner value.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Returns whatever StringDecoder.build makes from these two arguments.
     */
    override fun toString(): String = StringDecoder.build(66, "GeneratedJsonAdapter(B2BResponses.Passwords.StrengthCheckResponse)")
}
