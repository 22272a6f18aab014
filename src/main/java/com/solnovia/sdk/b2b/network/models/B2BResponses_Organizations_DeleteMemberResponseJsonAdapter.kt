/*
 * Converts the JSON body of a delete-member response to and from
 * B2BResponses.Organizations.DeleteMemberResponse. The loop in fromJson picks out "data", parses
 * it with a nested adapter for OrganizationMemberDeleteResponseData and skips everything else. A
 * null or absent "data" makes parsing throw rather than return a partial object. toJson writes an
 * object holding only "data".
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_Organizations_DeleteMemberResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Organizations.DeleteMemberResponse>() {
    /**
     * Prepared key list with "data" at index 0. selectName gives -1 for names not in the list.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * This adapter parses and writes the payload's own fields, so this class deals only with the
     * wrapping object.
     */
    @JvmField
    val dataAdapter: JsonAdapter<OrganizationMemberDeleteResponseData> =
        moshi.adapter(
            OrganizationMemberDeleteResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 69 is the built length: 21 for "GeneratedJsonAdapter(", 47 for the type name and 1 for
        // ")".
        return buildString(69) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.Organizations.DeleteMemberResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.Organizations.DeleteMemberResponse {
        var data: OrganizationMemberDeleteResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, the only results are 0 or -1. A duplicate "data" is reassigned, so
            // the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for "data" is reported here as an unexpected null.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // Unknown fields are skipped rather than rejected, so extra server keys do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object held no "data" key, a missing-property error is thrown here.
        return B2BResponses.Organizations.DeleteMemberResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.Organizations.DeleteMemberResponse?,
    ) {
        // Null cannot be written by this adapter directly. The nullSafe() wrapper covers that
        // case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
