/*
 * Serializes B2BResponses.SSO.B2BSSOOIDCCreateConnectionResponse with Moshi as an object with
 * exactly one required key, "data". Reading fills a local nullable slot from the nested
 * B2BSSOOIDCCreateConnectionResponseData adapter and builds the response only after the object
 * closes. Writing opens an object, emits "data" through the same nested adapter and closes the
 * object.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class B2BResponses_SSO_B2BSSOOIDCCreateConnectionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.SSO.B2BSSOOIDCCreateConnectionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<B2BSSOOIDCCreateConnectionResponseData> =
        moshi.adapter(
            B2BSSOOIDCCreateConnectionResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): B2BResponses.SSO.B2BSSOOIDCCreateConnectionResponse {
        // Stays null until a "data" key is read, which is how the check at the end can tell that
        // the key never arrived.
        var data: B2BSSOOIDCCreateConnectionResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With this one-entry option list, selectName can return only 0 for "data" or -1 for
            // anything else.
            when (reader.selectName(options)) {
                0 -> {
                    data =
                        dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return B2BResponses.SSO.B2BSSOOIDCCreateConnectionResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.SSO.B2BSSOOIDCCreateConnectionResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // The written object always has exactly one field, "data", in the shape that fromJson
        // expects.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.SSO.B2BSSOOIDCCreateConnectionResponse)"
}
