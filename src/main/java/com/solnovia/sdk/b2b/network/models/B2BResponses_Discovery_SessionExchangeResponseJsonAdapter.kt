/*
 * Serializes B2BResponses.Discovery.SessionExchangeResponse to JSON and parses it back, using
 * Moshi. The response wraps one required value under data. Its type,
 * IntermediateSessionExchangeResponseData, is handled by a delegate adapter, and this class only
 * checks that the key is present and not null.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_Discovery_SessionExchangeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BResponses.Discovery.SessionExchangeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Delegate for the nested value; the name "data" is passed so Moshi can name the field in its
     * error messages.
     */
    private val dataAdapter: JsonAdapter<IntermediateSessionExchangeResponseData> = moshi.adapter(IntermediateSessionExchangeResponseData::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.Discovery.SessionExchangeResponse)"

    override fun fromJson(reader: JsonReader): B2BResponses.Discovery.SessionExchangeResponse {
        var data_: IntermediateSessionExchangeResponseData? = null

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
        // data_ is still null here only when the key never appeared, which gives missingProperty;
        // an empty object {} ends this way.
        return B2BResponses.Discovery.SessionExchangeResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Throws NullPointerException for a null response instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: B2BResponses.Discovery.SessionExchangeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
