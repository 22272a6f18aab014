/*
 * Converts DeleteFactorResponse to and from a JSON object whose single required member, "data",
 * contains DeleteAuthenticationFactorData, read and written by a nested adapter from the supplied
 * Moshi instance. fromJson scans every member, keeps the value under "data", and throws when that
 * value is null or never appears. toJson writes only that member. Both methods rely on the options
 * key and nested adapter set up at construction.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class ConsumerResponses_User_DeleteFactorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerResponses.User.DeleteFactorResponse>() {
    /**
     * This list makes "data" case 0 in the when below; adding a key would add a new index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<DeleteAuthenticationFactorData> = MoshiAdapterLookup.adapter(moshi, DeleteAuthenticationFactorData::class.java,
            "data", "moshi.adapter(DeleteAuth\u2026java, emptySet(), \"data\")")

    override fun toString(): String = StringDecoder.build(65,
            "GeneratedJsonAdapter(ConsumerResponses.User.DeleteFactorResponse)")

    /**
     * Reads one full object and, when it returns normally, leaves the reader positioned after the
     * closing brace.
     */
    override fun fromJson(reader: JsonReader): ConsumerResponses.User.DeleteFactorResponse {
        reader.beginObject()

        var data: DeleteAuthenticationFactorData? = null
        while (reader.hasNext()) {
            // A result of -1 covers every key other than "data".
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // With {"data": {...}, "data": {...}}, both values are parsed by the nested
                    // adapter and the second replaces the first.
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()

        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        return ConsumerResponses.User.DeleteFactorResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerResponses.User.DeleteFactorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Produces {"data": ...}, the same shape that fromJson accepts.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
