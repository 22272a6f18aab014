/*
 * Converts an OAuth authenticate response between JSON and
 * B2BResponses.OAuth.AuthenticateResponse, using only the object's "data" key. fromJson walks the
 * object key by key and hands the "data" value to dataAdapter. It ignores every other key and
 * fails if "data" is null or absent. toJson writes that single key back through the same nested
 * adapter.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_OAuth_AuthenticateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.OAuth.AuthenticateResponse>() {
    /**
     * Index 0 of these prepared names is "data". selectName returns 0 for that key and -1 for any
     * other key.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Built once per adapter with no qualifier annotations, so every "data" value uses Moshi's
     * plain adapter for OAuthAuthenticateResponseData.
     */
    @JvmField
    val dataAdapter: JsonAdapter<OAuthAuthenticateResponseData> =
        moshi.adapter(
            OAuthAuthenticateResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 61 is the exact length: 21 characters for "GeneratedJsonAdapter(", 39 for the type name
        // and 1 for the closing parenthesis.
        return buildString(61) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.OAuth.AuthenticateResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.OAuth.AuthenticateResponse {
        var data: OAuthAuthenticateResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "data" appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here. An absent key is caught after the loop
                    // instead.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // Both the unknown name and its value are consumed, so the reader moves past
                    // the whole pair to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "data" key was seen, data is still null and a missing-property error is thrown
        // instead of building a response.
        return B2BResponses.OAuth.AuthenticateResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.OAuth.AuthenticateResponse?,
    ) {
        // Null is refused outright. Callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
