/*
 * Reads and writes the JSON body of an organization delete response as
 * B2BResponses.Organizations.DeleteOrganizationResponse. An OrganizationDeleteResponseData payload
 * sits under the "data" key and is handled by a nested adapter. Other keys are skipped on input,
 * and a null or absent "data" causes an error rather than a response. Output is an object with
 * "data" alone.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_Organizations_DeleteOrganizationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Organizations.DeleteOrganizationResponse>() {
    /**
     * "data" occupies index 0. Any other name makes selectName return -1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Created once in the constructor and shared by fromJson and toJson for the payload.
     */
    @JvmField
    val dataAdapter: JsonAdapter<OrganizationDeleteResponseData> =
        moshi.adapter(
            OrganizationDeleteResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 75 is the exact length: 21 for "GeneratedJsonAdapter(", 53 for the type name and 1 for
        // ")".
        return buildString(75) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.Organizations.DeleteOrganizationResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.Organizations.DeleteOrganizationResponse {
        var data: OrganizationDeleteResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each turn handles one key. The last "data" seen is the one kept.
            when (reader.selectName(options)) {
                0 -> {
                    // Throws for {"data": null} before any response object exists.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // Extra keys are dropped along with their values, so they never affect the
                    // result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "data" key in the object, a missing-property error is thrown instead.
        return B2BResponses.Organizations.DeleteOrganizationResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.Organizations.DeleteOrganizationResponse?,
    ) {
        // Null input is rejected. nullSafe() is the wrapper that produces JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
