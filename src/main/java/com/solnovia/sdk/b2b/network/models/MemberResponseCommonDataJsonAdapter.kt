/*
 * Converts MemberResponseCommonData to and from a five-key JSON object through Moshi. At
 * construction it gets four delegate adapters from Moshi via MoshiAdapterLookup, and one String
 * adapter covers both request_id and member_id. fromJson scans the object once, stores each known
 * value in a nullable local and rejects explicit nulls. After endObject it checks that every key
 * was seen and then builds the result. toJson writes all five keys back in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

class MemberResponseCommonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberResponseCommonData>() {
    /**
     * The index order here must match the when branches in fromJson, from status_code at 0 to
     * organization at 4; reordering the names without the branches would put values in the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status_code", "request_id", "member_id", "member", "organization")

    private val statusCodeAdapter: JsonAdapter<Int> = MoshiAdapterLookup.adapter(
        moshi, Int::class.java,
        "statusCode", "moshi.adapter(Int::class\u2026et(),\n      \"statusCode\")"
    )

    // Shared by every String property (requestId and memberId)
    private val requestIdAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(
        moshi, String::class.java,
        "requestId", "moshi.adapter(String::cl\u2026Set(),\n      \"requestId\")"
    )

    private val memberAdapter: JsonAdapter<MemberData> = MoshiAdapterLookup.adapter(
        moshi, MemberData::class.java,
        "member", "moshi.adapter(MemberData\u2026    emptySet(), \"member\")"
    )

    private val organizationAdapter: JsonAdapter<OrganizationData> = MoshiAdapterLookup.adapter(
        moshi, OrganizationData::class.java,
        "organization", "moshi.adapter(Organizati\u2026ptySet(), \"organization\")"
    )

    override fun toString(): String =
        StringDecoder.build(46, "GeneratedJsonAdapter(MemberResponseCommonData)")

    override fun fromJson(reader: JsonReader): MemberResponseCommonData {
        var statusCode: Int? = null
        var requestId: String? = null
        var memberId: String? = null
        var member: MemberData? = null
        var organization: OrganizationData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each pass reads one name and its value; keys may arrive in any order, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Names outside options return -1 and are discarded together with their value,
                    // so extra keys do not fail the parse.
                    reader.skipValue()
                }

                0 -> {
                    statusCode = statusCodeAdapter.fromJson(reader)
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
                    // The names passed to unexpectedNull differ from the requestId branch, so a
                    // null member_id is reported as memberId even though the adapter is shared.
                    memberId = requestIdAdapter.fromJson(reader)
                    if (memberId == null) {
                        throw Util.unexpectedNull(
                            "memberId", "member_id",
                            reader
                        )
                    }
                }

                3 -> {
                    // The delegate reads the whole nested object, and the reader then resumes at
                    // the next key of this object.
                    member = memberAdapter.fromJson(reader)
                    if (member == null) {
                        throw Util.unexpectedNull("member", "member", reader)
                    }
                }

                4 -> {
                    organization = organizationAdapter.fromJson(reader)
                    if (organization == null) {
                        throw Util.unexpectedNull(
                            "organization", "organization",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()
        // Checks run in property order, so only the first absent key is reported: for input
        // holding only status_code and member, the error names request_id, not member_id or
        // organization.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "status_code", reader)
        } else if (requestId == null) {
            throw Util.missingProperty("requestId", "request_id", reader)
        } else if (memberId == null) {
            throw Util.missingProperty("memberId", "member_id", reader)
        } else if (member == null) {
            throw Util.missingProperty("member", "member", reader)
        } else if (organization == null) {
            throw Util.missingProperty(
                "organization", "organization",
                reader
            )
        } else {
            return MemberResponseCommonData(
                statusCode, requestId, memberId, member,
                organization
            )
        }
    }

    @Override
    override fun toJson(writer: JsonWriter, value_: MemberResponseCommonData?) {
        // A null value throws rather than writing JSON null; wrapping the adapter with nullSafe()
        // handles nulls instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // The output always has all five keys in this order, whatever order the input had.
            writer.beginObject()
            writer.name("status_code")
            statusCodeAdapter.toJson(writer, value_.statusCode)
            writer.name("request_id")
            requestIdAdapter.toJson(writer, value_.requestId)
            writer.name("member_id")
            requestIdAdapter.toJson(writer, value_.memberId)
            writer.name("member")
            memberAdapter.toJson(writer, value_.member)
            writer.name("organization")
            organizationAdapter.toJson(writer, value_.organization)
            writer.endObject()
        }
    }
}
