/*
 * Converts between JSON objects with snake_case keys and OrganizationCreateResponseData using
 * Moshi. The constructor asks Moshi for one delegate adapter per field type. fromJson matches each
 * key to its position in the options list and stores the decoded value in a local nullable
 * variable. It then builds the data object, failing on required fields that are null or absent.
 * toJson writes the same eleven keys back in a fixed order through the same delegates.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrganizationCreateResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationCreateResponseData>() {
    /**
     * selectName returns a key's position in this list, or -1 if the key is not listed. The when
     * branches in fromJson depend on these positions, so reordering or inserting a key here
     * without renumbering those branches would send values to the wrong fields.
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

    private val statusCodeAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "statusCode",
        )

    /**
     * One non-null String adapter is shared by four required fields: requestId, sessionJwt,
     * sessionToken and memberId. The nullable intermediateSessionToken gets its own String?
     * adapter below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "requestId",
        )

    /**
     * Typed as nullable, so the member_session branch stores whatever it returns without a null
     * check.
     */
    private val memberSessionAdapter: JsonAdapter<B2BSessionData?> =
        moshi.adapter(
            B2BSessionData::class.java,
            emptySet(),
            "memberSession",
        )

    private val memberAdapter: JsonAdapter<MemberData> =
        moshi.adapter(
            MemberData::class.java,
            emptySet(),
            "member",
        )

    private val organizationAdapter: JsonAdapter<OrganizationData> =
        moshi.adapter(
            OrganizationData::class.java,
            emptySet(),
            "organization",
        )

    private val memberAuthenticatedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "memberAuthenticated",
        )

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

    /**
     * Each local starts as null, meaning the key has not been seen yet. If a key appears twice,
     * the later value overwrites the earlier one. A required key whose JSON value is null fails at
     * once with unexpectedNull. A required key that is absent fails only after the whole object
     * has been read, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): OrganizationCreateResponseData {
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
            when (reader.selectName(options)) {
                // The Elvis throw turns a JSON null into an error naming both the Kotlin property
                // and the JSON key, instead of leaving a null that would later look like a missing
                // key.
                0 ->
                    statusCode =
                        statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "statusCode",
                            "status_code",
                            reader,
                        )

                1 ->
                    requestId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requestId",
                            "request_id",
                            reader,
                        )

                // Optional field: a JSON null and an absent key both leave memberSession as null,
                // and the result cannot tell the two apart.
                2 ->
                    memberSession =
                        memberSessionAdapter.fromJson(reader)

                3 ->
                    sessionJwt =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionJwt",
                            "session_jwt",
                            reader,
                        )

                4 ->
                    sessionToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionToken",
                            "session_token",
                            reader,
                        )

                5 ->
                    memberId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "memberId",
                            "member_id",
                            reader,
                        )

                6 ->
                    member =
                        memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "member",
                            "member",
                            reader,
                        )

                7 ->
                    organization =
                        organizationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "organization",
                            "organization",
                            reader,
                        )

                8 ->
                    memberAuthenticated =
                        memberAuthenticatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "memberAuthenticated",
                            "member_authenticated",
                            reader,
                        )

                // Like member_session, this is optional, so null or absence simply leaves it
                // unset.
                9 ->
                    intermediateSessionToken =
                        intermediateSessionTokenAdapter.fromJson(
                            reader,
                        )

                // mfa_required is optional too. Together with member_session and
                // intermediate_session_token, these are the only three keys that may be null or
                // missing without an error.
                10 ->
                    mfaRequired =
                        mfaRequiredAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped; skipping only the name would
                    // leave the value to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required-field checks, so any later missingProperty
        // error is raised after the whole object has been consumed.
        reader.endObject()
        // Arguments are evaluated in the order written, so only the first missing required field
        // is reported. For example, {"status_code":200} passes statusCode and then fails on
        // requestId, without reaching sessionJwt.
        return OrganizationCreateResponseData(
            statusCode =
                statusCode ?: throw Util.missingProperty(
                    "statusCode",
                    "status_code",
                    reader,
                ),
            requestId =
                requestId ?: throw Util.missingProperty(
                    "requestId",
                    "request_id",
                    reader,
                ),
            memberSession = memberSession,
            sessionJwt =
                sessionJwt ?: throw Util.missingProperty(
                    "sessionJwt",
                    "session_jwt",
                    reader,
                ),
            sessionToken =
                sessionToken ?: throw Util.missingProperty(
                    "sessionToken",
                    "session_token",
                    reader,
                ),
            memberId =
                memberId ?: throw Util.missingProperty(
                    "memberId",
                    "member_id",
                    reader,
                ),
            member = member ?: throw Util.missingProperty("member", "member", reader),
            organization =
                organization
                    ?: throw Util.missingProperty("organization", "organization", reader),
            memberAuthenticated =
                memberAuthenticated
                    ?: throw Util.missingProperty(
                        "memberAuthenticated",
                        "member_authenticated",
                        reader,
                    ),
            intermediateSessionToken = intermediateSessionToken,
            mfaRequired = mfaRequired,
        )
    }

    /**
     * Writes every property on each call, including the nullable ones, by handing each value to
     * the delegate chosen for its type.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OrganizationCreateResponseData?,
    ) {
        // This is reached only when a caller passes null directly to this adapter; an adapter
        // wrapped with nullSafe handles the null before this code runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order here matches the options list, so JSON written by this method reads back
        // through the same branch positions in fromJson.
        writer.beginObject()
        writer.name("status_code")
        statusCodeAdapter.toJson(writer, value_.statusCode)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("member_session")
        memberSessionAdapter.toJson(writer, value_.memberSession)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, value_.sessionJwt)
        writer.name("session_token")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("member")
        memberAdapter.toJson(writer, value_.member)
        writer.name("organization")
        organizationAdapter.toJson(writer, value_.organization)
        writer.name("member_authenticated")
        memberAuthenticatedAdapter.toJson(writer, value_.memberAuthenticated)
        writer.name("intermediate_session_token")
        intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.name("mfa_required")
        mfaRequiredAdapter.toJson(writer, value_.mfaRequired)
        writer.endObject()
    }

    /**
     * The capacity of 52 is the exact length of the result: "GeneratedJsonAdapter(" has 21
     * characters, the type name has 30, and the closing parenthesis has 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("OrganizationCreateResponseData").append(')')
    }
}
