/*
 * Converts RecoveryCodes.RecoverResponse to and from a JSON object whose required "data" key is
 * parsed and written by a RecoveryCodeRecoverResponseData adapter. While reading, every other key
 * is skipped, and a missing or null "data" ends in an exception. While writing, only "data" is
 * emitted.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_RecoveryCodes_RecoverResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.RecoveryCodes.RecoverResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Created once from moshi and reused for every read and write.
     */
    private val dataAdapter: JsonAdapter<RecoveryCodeRecoverResponseData> =
        moshi.adapter(RecoveryCodeRecoverResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.RecoveryCodes.RecoverResponse {
        reader.beginObject()

        // Keeps the most recent "data" value; a duplicate key overwrites the earlier one.
        var data: RecoveryCodeRecoverResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    // After skipping the unknown pair, continue goes straight to the next hasNext
                    // check.
                    continue
                }
                0 ->
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // For {}, nothing sets data, so missingProperty throws rather than building a response.
        return B2BResponses.RecoveryCodes.RecoverResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.RecoveryCodes.RecoverResponse?,
    ) {
        // Writing null is refused; wrapping with nullSafe() handles it instead.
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

    override fun toString(): String = StringDecoder.build(64, "GeneratedJsonAdapter(B2BResponses.RecoveryCodes.RecoverResponse)")
}
