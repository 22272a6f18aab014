/*
 * Serialises B2BResponses.Organizations.DeleteOrganizationMemberAuthenticationFactorResponse,
 * whose JSON body carries a MemberResponseCommonData payload under "data". Reading opens the
 * object, sends the "data" value to the nested adapter, skips other keys and closes the object.
 * The response is built only if "data" was present and non-null. Writing emits one "data" key
 * through the same nested adapter.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_Organizations_DeleteOrganizationMemberAuthenticationFactorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Organizations.DeleteOrganizationMemberAuthenticationFactorResponse>() {
    /**
     * Index 0 is "data". Every other key reported by selectName is -1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The payload type here is MemberResponseCommonData, resolved from the Moshi instance without
     * qualifiers.
     */
    @JvmField
    val dataAdapter: JsonAdapter<MemberResponseCommonData> =
        moshi.adapter(
            MemberResponseCommonData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 101 is exact: 21 for "GeneratedJsonAdapter(", 79 for the type name and 1 for the closing
        // parenthesis.
        return buildString(101) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.Organizations.DeleteOrganizationMemberAuthenticationFactorResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.Organizations.DeleteOrganizationMemberAuthenticationFactorResponse {
        var data: MemberResponseCommonData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated "data" replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "data" fails right away with an unexpected-null error
                    // naming both identifiers.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // The whole unrecognised pair is consumed, so parsing continues with the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws a missing-property error when the loop finished with data still unset.
        return B2BResponses.Organizations.DeleteOrganizationMemberAuthenticationFactorResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.Organizations.DeleteOrganizationMemberAuthenticationFactorResponse?,
    ) {
        // Refuses null. Wrap in nullSafe() when null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
