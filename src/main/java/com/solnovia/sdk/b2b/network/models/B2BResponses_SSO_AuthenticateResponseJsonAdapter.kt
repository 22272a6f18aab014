/*
 * Reads and writes B2BResponses.SSO.AuthenticateResponse as a JSON object that holds one required
 * "data" field. The inner value is converted by an adapter fetched from the Moshi instance once,
 * when this adapter is built. fromJson collects that value and skips unknown names, and toJson
 * writes it back as the only field.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class B2BResponses_SSO_AuthenticateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.SSO.AuthenticateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<SSOAuthenticateResponseData> =
        moshi.adapter(
            SSOAuthenticateResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): B2BResponses.SSO.AuthenticateResponse {
        var data: SSOAuthenticateResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for "data" and -1 for any other name, and it leaves an unmatched
            // name unread, so {"data": {...}, "extra": 1} keeps data and drops "extra". If "data"
            // appears twice, the later value overwrites the earlier one.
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
        // An empty object {} gets here with data still null and fails with missingProperty, while
        // {"data": null} already failed inside the loop with unexpectedNull.
        return B2BResponses.SSO.AuthenticateResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.SSO.AuthenticateResponse?,
    ) {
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

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.SSO.AuthenticateResponse)"
}
