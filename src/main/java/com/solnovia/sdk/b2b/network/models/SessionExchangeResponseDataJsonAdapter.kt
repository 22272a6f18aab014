/*
 * Converts session-exchange response JSON into SessionExchangeResponseData and back with Moshi.
 * Each child adapter is resolved once from the supplied Moshi and then reused on every call.
 * fromJson reads keys in any order and matches each one by index against the options table. It
 * stores each value in a nullable local, and only after the whole object is consumed does it check
 * that the required locals were filled before building the result. Eight keys are required and are
 * rejected when null or absent, while member_session, intermediate_session_token and mfa_required
 * may be null or missing. toJson writes all eleven keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SessionExchangeResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionExchangeResponseData>() {
    /**
     * Keys are matched by position: selectName returns the index that the when branches in
     * fromJson switch on. Entries here must stay in the same order as those branches, or values
     * land in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status_code",
            "request_id",
            "member_session",
            "session_jwt",
            "session_token",
            "member_id",
            "member",
            "organization",
            "member_authenticated",
            "intermediate_session_token",
            "mfa_required",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "statusCode",
        )

    /**
     * One String adapter is shared by request_id, session_jwt, session_token and member_id; the
     * field name given is only one of its users.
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

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "memberAuthenticated",
        )

    /**
     * This is a separate String adapter for the optional token. Its result is stored without a
     * null check, so a JSON null simply leaves the field null.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "intermediateSessionToken",
        )

    private val mfaRequiredAdapter: JsonAdapter<MFARequired?> =
        moshi.adapter(
            MFARequired::class.java,
            emptySet(),
            "mfaRequired",
        )

    public override fun fromJson(reader: JsonReader): SessionExchangeResponseData? {
        // Every field starts as null, so after the loop null means the key never appeared (or, for
        // optional fields, held null). The required ones are then all checked in one place.
        var statusCode: Int? = null
        var requestId: String? = null
        var memberSession: B2BSessionData? = null
        var sessionJwt: String? = null
        var sessionToken: String? = null
        var memberId: String? = null
        var member: MemberData? = null
        var organization: OrganizationData? = null
        var memberAuthenticated: Boolean? = null
        var intermediateSessionToken: String? = null
        var mfaRequired: MFARequired? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not listed in options, such as an extra field, returns -1 and is skipped. A
            // repeated key is read again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A status_code that is present but null fails here with unexpectedNull. This is
                // distinct from the missingProperty error raised after the loop when the key is
                // absent altogether.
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

                // There is no null check here: a JSON null member_session is kept as null, and the
                // constructor call below accepts it.
                2 -> memberSession = b2bSessionDataAdapter.fromJson(reader)

                3 ->
                    sessionJwt =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "sessionJwt",
                                "session_jwt",
                                reader,
                            )

                4 ->
                    sessionToken =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "sessionToken",
                                "session_token",
                                reader,
                            )

                5 ->
                    memberId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "memberId",
                                "member_id",
                                reader,
                            )

                6 ->
                    member =
                        memberDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "member",
                                "member",
                                reader,
                            )

                7 ->
                    organization =
                        organizationDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "organization",
                                "organization",
                                reader,
                            )

                8 ->
                    memberAuthenticated =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "memberAuthenticated",
                                "member_authenticated",
                                reader,
                            )

                9 -> intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)

                10 -> mfaRequired = mfaRequiredAdapter.fromJson(reader)

                -1 -> {
                    // Both the unmatched name and its whole value, including any nested object or
                    // array, must be consumed to leave the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, in constructor-argument order. For
        // example, {"status_code":200} alone is fully consumed, and then request_id raises
        // missingProperty first.
        return SessionExchangeResponseData(
            statusCode = statusCode ?: throw missingProperty("statusCode", "status_code", reader),
            requestId = requestId ?: throw missingProperty("requestId", "request_id", reader),
            memberSession = memberSession,
            sessionJwt = sessionJwt ?: throw missingProperty("sessionJwt", "session_jwt", reader),
            sessionToken = sessionToken ?: throw missingProperty("sessionToken", "session_token", reader),
            memberId = memberId ?: throw missingProperty("memberId", "member_id", reader),
            member = member ?: throw missingProperty("member", "member", reader),
            organization = organization ?: throw missingProperty("organization", "organization", reader),
            memberAuthenticated =
                memberAuthenticated ?: throw missingProperty(
                    "memberAuthenticated",
                    "member_authenticated",
                    reader,
                ),
            intermediateSessionToken = intermediateSessionToken,
            mfaRequired = mfaRequired,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: SessionExchangeResponseData?,
    ) {
        // A null input is rejected rather than written as JSON null; callers who need null output
        // must wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order, and the optional keys are always named even when
        // their values are null.
        writer.beginObject()
        writer.name("status_code")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("member_session")
        b2bSessionDataAdapter.toJson(writer, value.memberSession)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, value.sessionJwt)
        writer.name("session_token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("member_id")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("member")
        memberDataAdapter.toJson(writer, value.member)
        writer.name("organization")
        organizationDataAdapter.toJson(writer, value.organization)
        writer.name("member_authenticated")
        booleanAdapter.toJson(writer, value.memberAuthenticated)
        writer.name("intermediate_session_token")
        intermediateSessionTokenAdapter.toJson(writer, value.intermediateSessionToken)
        writer.name("mfa_required")
        mfaRequiredAdapter.toJson(writer, value.mfaRequired)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SessionExchangeResponseData)"
}
