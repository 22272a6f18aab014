/*
 * Reads and writes the JSON form of B2BResponses.MagicLinks.AuthenticateResponse with Moshi.
 * fromJson accepts an object in which data is required and non-null, ignores any other key, and
 * passes the nested value to the B2BEMLAuthenticateData adapter. toJson writes the same single key
 * back.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_MagicLinks_AuthenticateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BResponses.MagicLinks.AuthenticateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<B2BEMLAuthenticateData> = moshi.adapter(B2BEMLAuthenticateData::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.MagicLinks.AuthenticateResponse)"

    /**
     * Consumes one whole JSON object; the reader must sit at its start, since beginObject fails on
     * any other token.
     */
    override fun fromJson(reader: JsonReader): B2BResponses.MagicLinks.AuthenticateResponse {
        var data_: B2BEMLAuthenticateData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                 }

                 0 -> {
                     // data_ was null but it is a non-null property. Throw early.
                     data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                         "data", reader)
                 }
            }
        }
        reader.endObject()
        // For {"data": {...}, "extra": 1} the extra pair was skipped, so the response is built
        // from data alone; an absent data key throws here.
        return B2BResponses.MagicLinks.AuthenticateResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Output holds only data, so keys ignored on input are not reproduced.
     */
    override fun toJson(writer: JsonWriter, value_: B2BResponses.MagicLinks.AuthenticateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
