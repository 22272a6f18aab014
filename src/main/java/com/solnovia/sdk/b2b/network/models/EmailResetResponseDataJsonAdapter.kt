/*
 * Reads and writes the JSON form of EmailResetResponseData with Moshi, mapping each snake_case key
 * to one constructor argument. Reading takes one pass over the object's keys and stores each known
 * value in a local variable, then checks after the object closes that every required value was
 * seen. Ten fields are required and two, intermediate_session_token and mfa_required, are
 * optional. Writing emits all twelve keys in a fixed order. The nested adapters are obtained once
 * from the Moshi instance given to the constructor and reused on every call.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

/**
 * Holds no per-call state beyond its adapters, so one instance can serve repeated reads and
 * writes.
 */
class EmailResetResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<EmailResetResponseData>() {
    /**
     * selectName returns the position of the matched key in this list, and the when branches in
     * fromJson depend on that position. Reordering or inserting a name here means renumbering
     * those branches, or values land in the wrong field.
     */
    private val options = JsonReader.Options.of(
        "status_code",
        "request_id",
        "member_session",
        "session_jwt",
        "session_token",
        "member",
        "organization",
        "member_email_id",
        "member_id",
        "member_authenticated",
        "intermediate_session_token",
        "mfa_required"
    )

    private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "statusCode")

    /**
     * Shared by the five required string fields: request_id, session_jwt, session_token,
     * member_email_id and member_id. The "requestId" argument is only the label Moshi passes on to
     * this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "requestId")

    private val memberSessionAdapter: JsonAdapter<B2BSessionData> =
        moshi.adapter(B2BSessionData::class.java, emptySet(), "memberSession")

    private val memberAdapter: JsonAdapter<MemberData> = moshi.adapter(MemberData::class.java,
        emptySet(), "member")

    private val organizationAdapter: JsonAdapter<OrganizationData> =
        moshi.adapter(OrganizationData::class.java, emptySet(), "organization")

    private val memberAuthenticatedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "memberAuthenticated")

    /**
     * Typed as nullable, unlike stringAdapter, because a null here is kept rather than rejected.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "intermediateSessionToken")

    private val mfaRequiredAdapter: JsonAdapter<MFARequired?> =
        moshi.adapter(MFARequired::class.java, emptySet(), "mfaRequired")

    /**
     * Builds the object in one forward pass, so keys may appear in any order.
     */
    override fun fromJson(reader: JsonReader): EmailResetResponseData? {
        reader.beginObject()
        // Null in these locals means "not yet seen". This is how the checks after the loop tell a
        // missing key apart from a present one.
        var statusCode: Int? = null
        var requestId: String? = null
        var memberSession: B2BSessionData? = null
        var sessionJwt: String? = null
        var sessionToken: String? = null
        var member: MemberData? = null
        var organization: OrganizationData? = null
        var memberEmailId: String? = null
        var memberId: String? = null
        var memberAuthenticated: Boolean? = null
        var intermediateSessionToken: String? = null
        var mfaRequired: MFARequired? = null

        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options (selectName gives -1), both the name and its whole
                    // value are consumed. Unknown fields, even nested objects, are therefore
                    // ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required field whose adapter yields null fails at once, with the property
                    // and JSON names in the error. Every branch from 0 to 9 follows this pattern.
                    statusCode = statusCodeAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw Util.unexpectedNull("statusCode", "status_code",
                            reader)
                    }
                }
                1 -> {
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull("requestId", "request_id",
                            reader)
                    }
                }
                2 -> {
                    memberSession = memberSessionAdapter.fromJson(reader)
                    if (memberSession == null) {
                        throw Util.unexpectedNull("memberSession", "member_session",
                            reader)
                    }
                }
                3 -> {
                    sessionJwt = stringAdapter.fromJson(reader)
                    if (sessionJwt == null) {
                        throw Util.unexpectedNull("sessionJwt", "session_jwt",
                            reader)
                    }
                }
                4 -> {
                    sessionToken = stringAdapter.fromJson(reader)
                    if (sessionToken == null) {
                        throw Util.unexpectedNull("sessionToken", "session_token",
                            reader)
                    }
                }
                5 -> {
                    member = memberAdapter.fromJson(reader)
                    if (member == null) {
                        throw Util.unexpectedNull("member", "member", reader)
                    }
                }
                6 -> {
                    organization = organizationAdapter.fromJson(reader)
                    if (organization == null) {
                        throw Util.unexpectedNull("organization", "organization",
                            reader)
                    }
                }
                7 -> {
                    memberEmailId = stringAdapter.fromJson(reader)
                    if (memberEmailId == null) {
                        throw Util.unexpectedNull("memberEmailId", "member_email_id",
                            reader)
                    }
                }
                8 -> {
                    memberId = stringAdapter.fromJson(reader)
                    if (memberId == null) {
                        throw Util.unexpectedNull("memberId", "member_id",
                            reader)
                    }
                }
                9 -> {
                    memberAuthenticated = memberAuthenticatedAdapter.fromJson(reader)
                    if (memberAuthenticated == null) {
                        throw Util.unexpectedNull("memberAuthenticated", "member_authenticated",
                            reader)
                    }
                }
                // The two optional fields accept a JSON null or may be absent entirely. Either way
                // they stay null and are passed through to the constructor as null.
                10 -> intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)
                11 -> mfaRequired = mfaRequiredAdapter.fromJson(reader)
            }
        }
        // The object must be closed before the checks below. A missing key can only be known once
        // every key has been read.
        reader.endObject()
        // Each of the ten required fields must have appeared. For example, an object with every
        // key except member_id passes the loop and then fails at the member_id check.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "status_code",
                reader)
        }
        if (requestId == null) {
            throw Util.missingProperty("requestId", "request_id",
                reader)
        }
        if (memberSession == null) {
            throw Util.missingProperty("memberSession", "member_session",
                reader)
        }
        if (sessionJwt == null) {
            throw Util.missingProperty("sessionJwt", "session_jwt",
                reader)
        }
        if (sessionToken == null) {
            throw Util.missingProperty("sessionToken", "session_token",
                reader)
        }
        if (member == null) {
            throw Util.missingProperty("member", "member", reader)
        }
        if (organization == null) {
            throw Util.missingProperty("organization", "organization",
                reader)
        }
        if (memberEmailId == null) {
            throw Util.missingProperty("memberEmailId", "member_email_id",
                reader)
        }
        if (memberId == null) {
            throw Util.missingProperty("memberId", "member_id", reader)
        }
        if (memberAuthenticated == null) {
            throw Util.missingProperty("memberAuthenticated", "member_authenticated",
                reader)
        }
        // By this point every required local has been checked non-null, so Kotlin smart-casts them
        // to non-null types for this call.
        return EmailResetResponseData(statusCode, requestId, memberSession, sessionJwt, sessionToken,
            member, organization, memberEmailId, memberId, memberAuthenticated,
            intermediateSessionToken, mfaRequired)
    }

    /**
     * Writes every field, so a value read by fromJson comes back out under the same twelve names.
     */
    override fun toJson(writer: JsonWriter, value: EmailResetResponseData?) {
        // A null top-level value is rejected here rather than written as JSON null. Callers that
        // need nulls must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order follows the options list, not the order of keys in the JSON that was read.
        writer.beginObject()
        writer.name("status_code")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("member_session")
        memberSessionAdapter.toJson(writer, value.memberSession)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, value.sessionJwt)
        writer.name("session_token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("member")
        memberAdapter.toJson(writer, value.member)
        writer.name("organization")
        organizationAdapter.toJson(writer, value.organization)
        writer.name("member_email_id")
        stringAdapter.toJson(writer, value.memberEmailId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("member_authenticated")
        memberAuthenticatedAdapter.toJson(writer, value.memberAuthenticated)
        writer.name("intermediate_session_token")
        // Both optional keys are always written, and their null values are handed to their
        // adapters instead of being left out.
        intermediateSessionTokenAdapter.toJson(writer, value.intermediateSessionToken)
        writer.name("mfa_required")
        mfaRequiredAdapter.toJson(writer, value.mfaRequired)
        writer.endObject()
    }

    /**
     * The description comes from StringDecoder.build with the two arguments shown. Its text is not
     * built in this class.
     */
    override fun toString(): String {
        return StringDecoder.build(44, "GeneratedJsonAdapter(EmailResetResponseData)")
    }
}
