/*
 * Moshi JSON adapter for ResetBySessionResponse: the object's "data" key is decoded and encoded by
 * a SessionResetResponseData adapter, and that key must be present and non-null. Other keys are
 * skipped when reading, and writing produces {"data": ...} alone.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_Passwords_ResetBySessionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Passwords.ResetBySessionResponse>() {
    /**
     * Index 0 of this table is "data"; selectName returns -1 for any name not in it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<SessionResetResponseData> =
        moshi.adapter(SessionResetResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.Passwords.ResetBySessionResponse {
        reader.beginObject()

        var data: SessionResetResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key such as "extra" is consumed together with its value, and
                    // the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A decoded null throws through unexpectedNull, so {"data":null} fails here.
                0 ->
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // missingProperty throws when the loop saw no "data" key at all.
        return B2BResponses.Passwords.ResetBySessionResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.Passwords.ResetBySessionResponse?,
    ) {
        // Throwing on null keeps the output an object; use nullSafe() to allow null.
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

    override fun toString(): String = StringDecoder.build(67, "GeneratedJsonAdapter(B2BResponses.Passwords.ResetBySessionResponse)")
}
