/*
 * Bridges JSON and B2BResponses.MagicLinks.DiscoveryAuthenticateResponse through Moshi. The
 * response holds one required field, data, of type DiscoveryAuthenticateResponseData. Parsing
 * pulls that field out of the object while skipping every other key, and writing produces an
 * object holding only that field; both go through the same delegate adapter.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_MagicLinks_DiscoveryAuthenticateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BResponses.MagicLinks.DiscoveryAuthenticateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Obtained from Moshi when this adapter is built, so a failure to find a nested adapter
     * surfaces at construction rather than on first parse.
     */
    private val dataAdapter: JsonAdapter<DiscoveryAuthenticateResponseData> = moshi.adapter(DiscoveryAuthenticateResponseData::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.MagicLinks.DiscoveryAuthenticateResponse)"

    /**
     * Null is rejected for data in two places: an explicit null inside the loop, and a missing key
     * after endObject; either way no partial response is returned.
     */
    override
    fun fromJson(reader: JsonReader): B2BResponses.MagicLinks.DiscoveryAuthenticateResponse {
        var data_: DiscoveryAuthenticateResponseData? = null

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
        return B2BResponses.MagicLinks.DiscoveryAuthenticateResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Emits {"data": ...} for a non-null response; a null input throws before anything is written.
     */
    override
    fun toJson(writer: JsonWriter, value_: B2BResponses.MagicLinks.DiscoveryAuthenticateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
