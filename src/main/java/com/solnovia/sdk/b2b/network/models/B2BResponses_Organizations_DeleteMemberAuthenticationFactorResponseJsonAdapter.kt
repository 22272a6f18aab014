/*
 * Handles JSON for B2BResponses.Organizations.DeleteMemberAuthenticationFactorResponse, whose body
 * wraps a MemberDeleteAuthenticationFactorData payload under "data". fromJson opens the object,
 * hands the "data" value to the nested adapter, discards unknown keys, closes the object and then
 * builds the response. That last step happens only if a non-null "data" was read. toJson does the
 * reverse, writing just that key.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_Organizations_DeleteMemberAuthenticationFactorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Organizations.DeleteMemberAuthenticationFactorResponse>() {
    /**
     * "data" is the sole option, at index 0. Any other key gives -1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved with an empty qualifier set, so the payload is read and written by Moshi's standard
     * adapter for MemberDeleteAuthenticationFactorData.
     */
    @JvmField
    val dataAdapter: JsonAdapter<MemberDeleteAuthenticationFactorData> =
        moshi.adapter(
            MemberDeleteAuthenticationFactorData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 89 is exact: 21 characters of "GeneratedJsonAdapter(", 67 of the type name and 1 for the
        // closing parenthesis.
        return buildString(89) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.Organizations.DeleteMemberAuthenticationFactorResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.Organizations.DeleteMemberAuthenticationFactorResponse {
        var data: MemberDeleteAuthenticationFactorData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Key order does not matter. If "data" occurs more than once, the last value
            // overwrites the others.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a null value throws here, and no response is built.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // Consuming name and value together keeps the reader aligned on the next key
                    // after an unrecognised field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws a missing-property error when the body contained no "data" key, for example {}.
        return B2BResponses.Organizations.DeleteMemberAuthenticationFactorResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.Organizations.DeleteMemberAuthenticationFactorResponse?,
    ) {
        // A null response is rejected. Use nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
