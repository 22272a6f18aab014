/*
 * Reads and writes B2BResponses.OAuth.DiscoveryAuthenticateResponse as a JSON object whose single
 * meaningful key is "data". On input, the value under "data" is parsed by a nested adapter for
 * DiscoveryAuthenticateResponseData, and unrecognised keys are skipped. A null or missing "data"
 * makes parsing fail. On output, the object is rebuilt with just that key.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_OAuth_DiscoveryAuthenticateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.OAuth.DiscoveryAuthenticateResponse>() {
    /**
     * Holds the one expected key. selectName maps "data" to 0 and anything else to -1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The nested adapter comes from the supplied Moshi instance with an empty annotation set, so
     * no qualifier changes how the payload is handled.
     */
    @JvmField
    val dataAdapter: JsonAdapter<DiscoveryAuthenticateResponseData> =
        moshi.adapter(
            DiscoveryAuthenticateResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // Capacity 70 equals the text built: 21 for "GeneratedJsonAdapter(", 48 for the type name
        // and 1 for ")".
        return buildString(70) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.OAuth.DiscoveryAuthenticateResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.OAuth.DiscoveryAuthenticateResponse {
        var data: DiscoveryAuthenticateResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched in whatever order they arrive. A second "data" replaces the first.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null "data" throws immediately with both names in the message.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // Extra keys the response may carry are discarded, name and value together,
                    // without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws a missing-property error when the loop never assigned data.
        return B2BResponses.OAuth.DiscoveryAuthenticateResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.OAuth.DiscoveryAuthenticateResponse?,
    ) {
        // Null input cannot be written as an object here. nullSafe() is the wrapper that handles
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
