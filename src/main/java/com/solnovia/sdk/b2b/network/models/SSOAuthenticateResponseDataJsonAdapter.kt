/*
 * Converts SSO authentication response JSON to and from SSOAuthenticateResponseData with Moshi.
 * Delegate adapters are built once from the supplied Moshi instance and reused for every call.
 * fromJson matches each key against a fixed name table and routes the value by index to a delegate
 * adapter. Values are gathered into nullable locals, and the required ones are checked only when
 * the result object is built. toJson writes all twelve keys back in the same order as the table.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SSOAuthenticateResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SSOAuthenticateResponseData>() {
    /**
     * selectName returns the position of a name in this list, and the when branches in fromJson
     * are keyed on those positions, so inserting or reordering a name here means renumbering every
     * branch to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "organization_id",
            "method_id",
            "session_jwt",
            "session_token",
            "session",
            "reset_session",
            "member_id",
            "member",
            "organization",
            "member_authenticated",
            "intermediate_session_token",
            "mfa_required",
        )

    /**
     * One adapter serves all five plain string fields: organization_id, method_id, session_jwt,
     * session_token and member_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "organizationId")

    private val memberSessionAdapter: JsonAdapter<B2BSessionData> =
        moshi.adapter<B2BSessionData>(B2BSessionData::class.java, emptySet(), "memberSession")

    /**
     * Shared by reset_session and member_authenticated, both of which reject JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "resetSession")

    private val memberDataAdapter: JsonAdapter<MemberData> =
        moshi.adapter<MemberData>(MemberData::class.java, emptySet(), "member")

    private val organizationDataAdapter: JsonAdapter<OrganizationData> =
        moshi.adapter<OrganizationData>(OrganizationData::class.java, emptySet(), "organization")

    /**
     * Same type as stringAdapter but used only for intermediate_session_token, whose value may be
     * null and therefore skips the unexpectedNull check.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "intermediateSessionToken")

    private val mfaRequiredAdapter: JsonAdapter<MFARequired> =
        moshi.adapter<MFARequired>(MFARequired::class.java, emptySet(), "mfaRequired")

    /**
     * Reads one JSON object in a single pass; if a key appears twice, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): SSOAuthenticateResponseData {
        reader.beginObject()
        // A null local means the key has not been seen yet, so the constructor call below can tell
        // an absent required field from a present one.
        var organizationId: String? = null
        var methodId: String? = null
        var sessionJwt: String? = null
        var sessionToken: String? = null
        var memberSession: B2BSessionData? = null
        var resetSession: Boolean? = null
        var memberId: String? = null
        var member: MemberData? = null
        var organization: OrganizationData? = null
        var memberAuthenticated: Boolean? = null
        var intermediateSessionToken: String? = null
        var mfaRequired: MFARequired? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, and the error reports
                // both the Kotlin name and the JSON name.
                0 -> organizationId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "organizationId",
                        "organization_id",
                        reader,
                    )

                1 -> methodId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "methodId",
                        "method_id",
                        reader,
                    )

                2 -> sessionJwt =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sessionJwt",
                        "session_jwt",
                        reader,
                    )

                3 -> sessionToken =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sessionToken",
                        "session_token",
                        reader,
                    )

                // The JSON key is "session", but the value lands in memberSession; null and
                // absence both leave it null, and neither is an error.
                4 -> memberSession = memberSessionAdapter.fromJson(reader)

                5 -> resetSession =
                    booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "resetSession",
                        "reset_session",
                        reader,
                    )

                6 -> memberId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "memberId",
                        "member_id",
                        reader,
                    )

                7 -> member =
                    memberDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "member",
                        "member",
                        reader,
                    )

                8 -> organization =
                    organizationDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "organization",
                        "organization",
                        reader,
                    )

                9 -> memberAuthenticated =
                    booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "memberAuthenticated",
                        "member_authenticated",
                        reader,
                    )

                10 -> intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)

                // mfa_required is optional like session, so a null or absent value is accepted
                // as-is.
                11 -> mfaRequired = mfaRequiredAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, which keeps the reader on
                    // the next key of this object.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader ends just past this object for any enclosing
        // adapter.
        reader.endObject()
        // Required fields are checked in argument order, and the first missing one throws. For
        // example, a body that lacks both method_id and member_id reports method_id.
        return SSOAuthenticateResponseData(
            organizationId = organizationId ?: throw missingProperty("organizationId", "organization_id", reader),
            methodId = methodId ?: throw missingProperty("methodId", "method_id", reader),
            sessionJwt = sessionJwt ?: throw missingProperty("sessionJwt", "session_jwt", reader),
            sessionToken = sessionToken ?: throw missingProperty("sessionToken", "session_token", reader),
            memberSession = memberSession,
            resetSession = resetSession ?: throw missingProperty("resetSession", "reset_session", reader),
            memberId = memberId ?: throw missingProperty("memberId", "member_id", reader),
            member = member ?: throw missingProperty("member", "member", reader),
            organization = organization ?: throw missingProperty("organization", "organization", reader),
            memberAuthenticated =
                memberAuthenticated
                    ?: throw missingProperty("memberAuthenticated", "member_authenticated", reader),
            intermediateSessionToken = intermediateSessionToken,
            mfaRequired = mfaRequired,
        )
    }

    /**
     * Writes the object with the same JSON names that fromJson accepts, so its output can be read
     * back by this adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SSOAuthenticateResponseData?,
    ) {
        // This adapter cannot write a top-level null; a caller that needs to must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in table order, including the three nullable ones, whose
        // values go straight to their delegate adapters.
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value.organizationId)
        writer.name("method_id")
        stringAdapter.toJson(writer, value.methodId)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, value.sessionJwt)
        writer.name("session_token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("session")
        memberSessionAdapter.toJson(writer, value.memberSession)
        writer.name("reset_session")
        booleanAdapter.toJson(writer, value.resetSession)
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

    /**
     * 49 is the exact length of "GeneratedJsonAdapter(SSOAuthenticateResponseData)": 20
     * characters, plus 1 for the opening parenthesis, 27 for the type name and 1 for the closing
     * one. The builder therefore never needs to grow.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(').append("SSOAuthenticateResponseData").append(')')
    }
}
