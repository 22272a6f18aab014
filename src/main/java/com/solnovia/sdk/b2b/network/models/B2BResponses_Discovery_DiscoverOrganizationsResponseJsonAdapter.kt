/*
 * Maps the data wrapper of a B2BResponses.Discovery.DiscoverOrganizationsResponse to and from JSON
 * through Moshi. Parsing loops over the object's keys, stores the one matching data, discards the
 * rest, and then builds the response; writing emits data alone. The nested
 * DiscoveredOrganizationsResponseData is read and written by the delegate adapter.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_Discovery_DiscoverOrganizationsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BResponses.Discovery.DiscoverOrganizationsResponse>() {
    /**
     * Only index 0 exists, so every key other than data selects -1 and is skipped along with its
     * whole value, nested or not.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<DiscoveredOrganizationsResponseData> = moshi.adapter(DiscoveredOrganizationsResponseData::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.Discovery.DiscoverOrganizationsResponse)"

    override fun fromJson(reader: JsonReader): B2BResponses.Discovery.DiscoverOrganizationsResponse {
        var data_: DiscoveredOrganizationsResponseData? = null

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
        // The object is closed before the missing-key check, so a body like {} fails with
        // missingProperty naming both data_ and data.
        reader.endObject()
        return B2BResponses.Discovery.DiscoverOrganizationsResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Mirrors parsing: a single data field, written by the same delegate used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: B2BResponses.Discovery.DiscoverOrganizationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
