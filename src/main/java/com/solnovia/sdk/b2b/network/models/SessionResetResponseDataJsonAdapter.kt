/*
 * Converts session-reset response JSON into SessionResetResponseData and back with Moshi,
 * resolving each child adapter once at construction. fromJson collects values into nullable locals
 * by matching keys against the options table by index, skips unknown keys, and builds the result
 * only after the object ends. All six fields are required: an explicit null fails as soon as it is
 * read, while an absent key fails once the object has been consumed. toJson writes the six keys in
 * the same fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SessionResetResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionResetResponseData>() {
    /**
     * The position of each key here is the branch number used in fromJson, so adding or reordering
     * keys means updating the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status_code",
            "request_id",
            "member_id",
            "member_session",
            "member",
            "organization",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "statusCode",
        )

    /**
     * This adapter is reused for both request_id and member_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "requestId",
        )

    private val b2bSessionDataAdapter: JsonAdapter<B2BSessionData> =
        moshi.adapter(
            B2BSessionData::class.java,
            emptySet(),
            "memberSession",
        )

    private val memberDataAdapter: JsonAdapter<MemberData> =
        moshi.adapter(
            MemberData::class.java,
            emptySet(),
            "member",
        )

    private val organizationDataAdapter: JsonAdapter<OrganizationData> =
        moshi.adapter(
            OrganizationData::class.java,
            emptySet(),
            "organization",
        )

    /**
     * For example, {"status_code":200,"request_id":"r","extra":true} reads two fields and skips
     * extra under -1. It then fails with missingProperty for member_id, the first absent required
     * field in constructor order.
     */
    public override fun fromJson(reader: JsonReader): SessionResetResponseData? {
        var statusCode: Int? = null
        var requestId: String? = null
        var memberId: String? = null
        var memberSession: B2BSessionData? = null
        var member: MemberData? = null
        var organization: OrganizationData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is read again, and its later value replaces the earlier one.
                0 ->
                    statusCode =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "statusCode",
                                "status_code",
                                reader,
                            )

                1 ->
                    requestId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "requestId",
                                "request_id",
                                reader,
                            )

                2 ->
                    memberId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "memberId",
                                "member_id",
                                reader,
                            )

                // Unlike the exchange adapter, this one does not allow member_session to be null:
                // a JSON null fails immediately.
                3 ->
                    memberSession =
                        b2bSessionDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "memberSession",
                                "member_session",
                                reader,
                            )

                4 ->
                    member =
                        memberDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "member",
                                "member",
                                reader,
                            )

                5 ->
                    organization =
                        organizationDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "organization",
                                "organization",
                                reader,
                            )

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, even when the unknown value is a nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing-field error is raised only after
        // the whole object has been read.
        reader.endObject()
        return SessionResetResponseData(
            statusCode = statusCode ?: throw missingProperty("statusCode", "status_code", reader),
            requestId = requestId ?: throw missingProperty("requestId", "request_id", reader),
            memberId = memberId ?: throw missingProperty("memberId", "member_id", reader),
            memberSession = memberSession ?: throw missingProperty("memberSession", "member_session", reader),
            member = member ?: throw missingProperty("member", "member", reader),
            organization = organization ?: throw missingProperty("organization", "organization", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: SessionResetResponseData?,
    ) {
        // Null values are refused rather than emitted as JSON null; wrap the adapter with
        // nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the options order, so parsing and rewriting puts keys in that
        // order regardless of the input order.
        writer.beginObject()
        writer.name("status_code")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("member_session")
        b2bSessionDataAdapter.toJson(writer, value.memberSession)
        writer.name("member")
        memberDataAdapter.toJson(writer, value.member)
        writer.name("organization")
        organizationDataAdapter.toJson(writer, value.organization)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SessionResetResponseData)"
}
