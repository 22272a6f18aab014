/*
 * Moshi adapter for ResetByEmailStartResponse that reads and writes a JSON object whose "data" key
 * holds a BasicData, handled by an adapter obtained from moshi. Any other key is ignored on input.
 * A missing or null "data" raises an exception, and output contains only that one key.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.models.BasicData
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_Passwords_ResetByEmailStartResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Passwords.ResetByEmailStartResponse>() {
    /**
     * selectName maps "data" to index 0 and every other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<BasicData> = moshi.adapter(BasicData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.Passwords.ResetByEmailStartResponse {
        reader.beginObject()

        var data: BasicData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // If the nested adapter returns null, as for {"data":null}, unexpectedNull rejects
                // it rather than storing it.
                0 ->
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // If the loop ended without seeing a "data" key, missingProperty's exception is thrown in
        // place of the response.
        return B2BResponses.Passwords.ResetByEmailStartResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.Passwords.ResetByEmailStartResponse?,
    ) {
        // Null values are refused; calling nullSafe() on this adapter is the way to write them.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(70, "GeneratedJsonAdapter(B2BResponses.Passwords.ResetByEmailStartResponse)")
}
