/*
 * Converts B2BEMLAuthenticateData to and from a JSON object with snake_case keys, using Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed options table, uses the
 * returned index to pick the adapter for that value, and collects the values in nullable locals
 * before building the object. It throws if a required key is absent or holds null. toJson writes
 * all twelve keys in the same order, handing nested values to adapters that Moshi supplies when
 * this adapter is built.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class B2BEMLAuthenticateDataJsonAdapter(moshi: Moshi) : JsonAdapter<B2BEMLAuthenticateData>() {
    /**
     * selectName returns a key's position in this list, 0 for member through 11 for mfa_required,
     * so adding or reordering names must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member", "organization_id", "method_id",
        "session_token", "session_jwt", "member_session", "reset_sessions", "member_id", "organization",
        "member_authenticated", "intermediate_session_token", "mfa_required")

    private val memberAdapter: JsonAdapter<MemberData> = moshi.adapter(MemberData::class.java, emptySet(), "member")

    /**
     * One adapter serves all five required string fields (organization_id, method_id,
     * session_token, session_jwt, member_id), even though it is requested under the organizationId
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "organizationId")

    private val memberSessionAdapter: JsonAdapter<B2BSessionData> =
            moshi.adapter(B2BSessionData::class.java, emptySet(), "memberSession")

    /**
     * Requested for the primitive boolean type and shared by reset_sessions and
     * member_authenticated; a JSON null read through it comes back as null, which fromJson rejects
     * for both fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "resetSessions")

    private val organizationAdapter: JsonAdapter<OrganizationData> =
            moshi.adapter(OrganizationData::class.java, emptySet(), "organization")

    /**
     * Kept apart from stringAdapter because this field is nullable, so fromJson accepts a null
     * from it without throwing.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "intermediateSessionToken")

    private val mfaRequiredAdapter: JsonAdapter<MFARequired> =
            moshi.adapter(MFARequired::class.java, emptySet(), "mfaRequired")

    public override fun fromJson(reader: JsonReader): B2BEMLAuthenticateData {
        // Every local starts null, and for required fields null can only mean the key was never
        // seen, because an explicit JSON null throws as soon as it is read.
        var member: MemberData? = null
        var organizationId: String? = null
        var methodId: String? = null
        var sessionToken: String? = null
        var sessionJwt: String? = null
        var memberSession: B2BSessionData? = null
        var resetSessions: Boolean? = null
        var memberId: String? = null
        var organization: OrganizationData? = null
        var memberAuthenticated: Boolean? = null
        var intermediateSessionToken: String? = null
        var mfaRequired: MFARequired? = null
        reader.beginObject()
        // A repeated key is read again and overwrites the earlier value, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field holding JSON null fails here with unexpectedNull, naming both
                // the Kotlin property and the JSON key.
                0 -> member = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member",
                        reader)
                1 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
                        "organization_id", reader)
                2 -> methodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodId", "method_id",
                        reader)
                3 -> sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken",
                        "session_token", reader)
                4 -> sessionJwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionJwt",
                        "session_jwt", reader)
                // Optional field: "member_session": null leaves memberSession null, the same
                // result as leaving the key out.
                5 -> memberSession = memberSessionAdapter.fromJson(reader)
                6 -> resetSessions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resetSessions",
                        "reset_sessions", reader)
                7 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "member_id",
                        reader)
                8 -> organization = organizationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organization",
                        "organization", reader)
                9 -> memberAuthenticated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberAuthenticated",
                        "member_authenticated", reader)
                10 -> intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)
                11 -> mfaRequired = mfaRequiredAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here with missingProperty. For example, a body
        // with every key except session_jwt parses fully and then throws for
        // sessionJwt/session_jwt, while memberSession, intermediateSessionToken and mfaRequired
        // may stay null.
        return B2BEMLAuthenticateData(member = member ?: throw Util.missingProperty("member", "member",
                reader), organizationId = organizationId ?: throw Util.missingProperty("organizationId",
                "organization_id", reader), methodId = methodId ?: throw Util.missingProperty("methodId",
                "method_id", reader), sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken",
                "session_token", reader), sessionJwt = sessionJwt ?: throw Util.missingProperty("sessionJwt",
                "session_jwt", reader), memberSession = memberSession, resetSessions = resetSessions ?:
                throw Util.missingProperty("resetSessions", "reset_sessions", reader), memberId = memberId ?:
                throw Util.missingProperty("memberId", "member_id", reader), organization = organization ?:
                throw Util.missingProperty("organization", "organization", reader), memberAuthenticated =
                memberAuthenticated ?: throw Util.missingProperty("memberAuthenticated", "member_authenticated",
                reader), intermediateSessionToken = intermediateSessionToken, mfaRequired = mfaRequired)
    }

    public override fun toJson(writer: JsonWriter, value_: B2BEMLAuthenticateData?) {
        // This adapter does not accept a null root value; callers that need one must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and the three optional values
        // are passed to their adapters even when they are null.
        writer.beginObject()
        writer.name("member")
        memberAdapter.toJson(writer, value_.member)
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("method_id")
        stringAdapter.toJson(writer, value_.methodId)
        writer.name("session_token")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, value_.sessionJwt)
        writer.name("member_session")
        memberSessionAdapter.toJson(writer, value_.memberSession)
        writer.name("reset_sessions")
        booleanAdapter.toJson(writer, value_.resetSessions)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("organization")
        organizationAdapter.toJson(writer, value_.organization)
        writer.name("member_authenticated")
        booleanAdapter.toJson(writer, value_.memberAuthenticated)
        writer.name("intermediate_session_token")
        intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.name("mfa_required")
        mfaRequiredAdapter.toJson(writer, value_.mfaRequired)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, so the label is the same for every instance.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("B2BEMLAuthenticateData").append(')')
    }
}
