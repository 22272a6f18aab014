/*
 * Converts MemberDeleteAuthenticationFactorData to and from a JSON object with keys status_code,
 * request_id and member, using Moshi. The constructor gets one delegate adapter per property from
 * the given Moshi through MoshiAdapterLookup, and both fromJson and toJson pass each value through
 * those delegates. fromJson gathers values into nullable locals while it scans keys, then after
 * the object closes it checks that all three were seen before it builds the result.
 */
package com.solnovia.sdk.b2b.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

class MemberDeleteAuthenticationFactorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberDeleteAuthenticationFactorData>() {
    /**
     * The position of each name here is the number selectName returns for it, so the when branches
     * below (0, 1, 2) must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "request_id", "member")

    private val statusCodeAdapter: JsonAdapter<Int> = MoshiAdapterLookup.adapter(
        moshi, Int::class.java,
        "statusCode", "moshi.adapter(Int::class\u2026et(),\n      \"statusCode\")"
    )

    private val requestIdAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(
        moshi, String::class.java,
        "requestId", "moshi.adapter(String::cl\u2026Set(),\n      \"requestId\")"
    )

    private val memberAdapter: JsonAdapter<MemberData> = MoshiAdapterLookup.adapter(
        moshi, MemberData::class.java,
        "member", "moshi.adapter(MemberData\u2026    emptySet(), \"member\")"
    )

    override fun toString(): String =
        StringDecoder.build(58, "GeneratedJsonAdapter(MemberDeleteAuthenticationFactorData)")

    override fun fromJson(reader: JsonReader): MemberDeleteAuthenticationFactorData {
        var statusCode: Int? = null
        var requestId: String? = null
        var member: MemberData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a key seen twice keeps its last value; a name not in
            // options gives -1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not fail the parse.
                    reader.skipValue()
                }

                0 -> {
                    statusCode = statusCodeAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here at once; a key that is
                    // absent is caught only after endObject.
                    if (statusCode == null) {
                        throw Util.unexpectedNull(
                            "statusCode", "status_code",
                            reader
                        )
                    }
                }

                1 -> {
                    requestId = requestIdAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull(
                            "requestId", "request_id",
                            reader
                        )
                    }
                }

                2 -> {
                    member = memberAdapter.fromJson(reader)
                    if (member == null) {
                        throw Util.unexpectedNull("member", "member", reader)
                    }
                }
            }
        }

        reader.endObject()
        // Only the first missing key in this order is reported: for {"request_id":"r"} the error
        // names status_code, although member is also absent.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "status_code", reader)
        } else if (requestId == null) {
            throw Util.missingProperty("requestId", "request_id", reader)
        } else if (member == null) {
            throw Util.missingProperty("member", "member", reader)
        } else {
            return MemberDeleteAuthenticationFactorData(statusCode, requestId, member)
        }
    }

    @Override
    override fun toJson(writer: JsonWriter, value_: MemberDeleteAuthenticationFactorData?) {
        // A null value throws; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // Keys are always written in this fixed order, whatever order they were read in.
            writer.beginObject()
            writer.name("status_code")
            statusCodeAdapter.toJson(writer, value_.statusCode)
            writer.name("request_id")
            requestIdAdapter.toJson(writer, value_.requestId)
            writer.name("member")
            memberAdapter.toJson(writer, value_.member)
            writer.endObject()
        }
    }
}
