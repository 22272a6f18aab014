/*
 * Moshi adapter for RecoveryCodes.RotateResponse that maps the JSON key "data" to the response's
 * data property through a RecoveryCodeRotateResponseData adapter. Reading walks the object's keys,
 * skips all but "data", and throws if that key is missing or null. Writing outputs an object with
 * only "data".
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_RecoveryCodes_RotateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.RecoveryCodes.RotateResponse>() {
    /**
     * Options for selectName: "data" matches index 0 and anything else gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<RecoveryCodeRotateResponseData> =
        moshi.adapter(RecoveryCodeRotateResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.RecoveryCodes.RotateResponse {
        reader.beginObject()

        // Stays null until "data" is read; a later duplicate replaces the earlier value.
        var data: RecoveryCodeRotateResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // {"data":null} fails here through unexpectedNull.
                0 ->
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // With no "data" key at all, data stays null and missingProperty throws.
        return B2BResponses.RecoveryCodes.RotateResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.RecoveryCodes.RotateResponse?,
    ) {
        // Null values throw; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Output has the form {"data": ...}, with the inner object written by dataAdapter.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(63, "GeneratedJsonAdapter(B2BResponses.RecoveryCodes.RotateResponse)")
}
