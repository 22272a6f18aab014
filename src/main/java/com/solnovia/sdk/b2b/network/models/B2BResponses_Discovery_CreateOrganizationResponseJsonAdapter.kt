/*
 * Turns a JSON object whose only recognized key is data into a
 * B2BResponses.Discovery.CreateOrganizationResponse and back, with Moshi. The nested
 * OrganizationCreateResponseData is handled entirely by an adapter obtained from the Moshi
 * instance, so this class deals only with the surrounding object; other keys are skipped.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_Discovery_CreateOrganizationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BResponses.Discovery.CreateOrganizationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once when this adapter is built; moshi.adapter throws at that point if it cannot
     * supply one for the nested type.
     */
    private val dataAdapter: JsonAdapter<OrganizationCreateResponseData> = moshi.adapter(OrganizationCreateResponseData::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.Discovery.CreateOrganizationResponse)"

    override fun fromJson(reader: JsonReader): B2BResponses.Discovery.CreateOrganizationResponse {
        var data_: OrganizationCreateResponseData? = null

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
        // A data key holding null already threw unexpectedNull in the loop; an object with no data
        // key reaches here with null and throws missingProperty. If data appears twice, the last
        // value wins.
        return B2BResponses.Discovery.CreateOrganizationResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Writes exactly one key; the response itself must be non-null.
     */
    override fun toJson(writer: JsonWriter, value_: B2BResponses.Discovery.CreateOrganizationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
