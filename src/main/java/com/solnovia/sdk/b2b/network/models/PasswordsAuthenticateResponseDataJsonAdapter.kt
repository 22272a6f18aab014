/*
 * Converts between JSON objects and PasswordsAuthenticateResponseData in both directions, mapping
 * snake_case JSON names to the data class properties. Eleven child adapters are built once in the
 * constructor and reused on every call. fromJson streams the object, routes each recognized name
 * through the options table to one child adapter, and collects the values in local variables. It
 * builds the data class only after the whole object has been read. toJson writes the same eleven
 * names back in the table's order.
 */
package com.solnovia.sdk.b2b.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

/**
 * Takes a Moshi instance only while the child adapter fields are initialized; the instance itself
 * is not stored.
 */
class PasswordsAuthenticateResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasswordsAuthenticateResponseData>() {
    /**
     * selectName returns a name's position in this list, and fromJson's when branches use those
     * positions directly. Inserting or reordering an entry without renumbering the branches would
     * assign values to the wrong properties.
     */
    private val options: Options =
        Options.of(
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

    /**
     * Obtained through MoshiAdapterLookup with the primitive int type, so status_code parses into
     * a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        MoshiAdapterLookup.adapter(
            moshi,
            Int::class.javaPrimitiveType,
            "statusCode",
            "moshi.adapter(Int::class\u2026et(),\n      \"statusCode\")",
        )

    /**
     * One String adapter serves request_id, session_jwt, session_token and member_id, because all
     * four are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        MoshiAdapterLookup.adapter(
            moshi,
            String::class.java,
            "requestId",
            "moshi.adapter(String::cl\u2026Set(),\n      \"requestId\")",
        )

    /**
     * The only object-valued field that fromJson accepts as null or absent; member and
     * organization reject both.
     */
    private val memberSessionAdapter: JsonAdapter<B2BSessionData> =
        MoshiAdapterLookup.adapter(
            moshi,
            B2BSessionData::class.java,
            "memberSession",
            "moshi.adapter(B2BSession\u2026tySet(), \"memberSession\")",
        )

    private val memberAdapter: JsonAdapter<MemberData> =
        MoshiAdapterLookup.adapter(
            moshi,
            MemberData::class.java,
            "member",
            "moshi.adapter(MemberData\u2026    emptySet(), \"member\")",
        )

    private val organizationAdapter: JsonAdapter<OrganizationData> =
        MoshiAdapterLookup.adapter(
            moshi,
            OrganizationData::class.java,
            "organization",
            "moshi.adapter(Organizati\u2026ptySet(), \"organization\")",
        )

    /**
     * Reads member_authenticated as a primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        MoshiAdapterLookup.adapter(
            moshi,
            Boolean::class.javaPrimitiveType,
            "memberAuthenticated",
            "moshi.adapter(Boolean::c\u2026   \"memberAuthenticated\")",
        )

    /**
     * Kept apart from stringAdapter and typed String? because intermediate_session_token may be
     * null or missing.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String?> =
        MoshiAdapterLookup.adapter(
            moshi,
            String::class.java,
            "intermediateSessionToken",
            "moshi.adapter(String::cl\u2026ntermediateSessionToken\")",
        )

    /**
     * mfa_required is nullable, so its adapter result is stored without a null check.
     */
    private val mfaRequiredAdapter: JsonAdapter<MFARequired> =
        MoshiAdapterLookup.adapter(
            moshi,
            MFARequired::class.java,
            "mfaRequired",
            "moshi.adapter(MFARequire\u2026mptySet(), \"mfaRequired\")",
        )

    /**
     * Requires the reader to be positioned at a JSON object, and leaves it just past that object.
     */
    override fun fromJson(reader: JsonReader): PasswordsAuthenticateResponseData {
        // Each local starts as null so that, after the loop, null means the key never appeared. A
        // required key that did appear has already been checked for an explicit null.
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
        // Throws if the next token is not an object start, for example a top-level array or
        // string.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, its branch runs again and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // A name outside the table, such as "extra":1, selects -1, and both its name
                    // and its value are consumed so the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "status_code": null fails here with unexpectedNull. A missing key
                // fails later with missingProperty, so the two messages tell these cases apart.
                0 ->
                    statusCode =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "statusCode",
                                "status_code",
                                reader,
                            )
                1 ->
                    requestId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "requestId",
                                "request_id",
                                reader,
                            )
                // Assigned without a null check, so both "member_session": null and a missing key
                // leave memberSession null.
                2 -> memberSession = memberSessionAdapter.fromJson(reader)
                // session_jwt, session_token and member_id follow the same rule as request_id: a
                // JSON null is rejected at once.
                3 ->
                    sessionJwt =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sessionJwt",
                                "session_jwt",
                                reader,
                            )
                4 ->
                    sessionToken =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sessionToken",
                                "session_token",
                                reader,
                            )
                5 ->
                    memberId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "memberId",
                                "member_id",
                                reader,
                            )
                // member and organization are required objects: a JSON null throws here and a
                // missing key throws after the loop.
                6 ->
                    member =
                        memberAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "member",
                                "member",
                                reader,
                            )
                7 ->
                    organization =
                        organizationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "organization",
                                "organization",
                                reader,
                            )
                // Rejects "member_authenticated": null. A missing key throws missingProperty below
                // instead of defaulting to false.
                8 ->
                    memberAuthenticated =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "memberAuthenticated",
                                "member_authenticated",
                                reader,
                            )
                // Nullable, so {"intermediate_session_token": null} and an absent key both produce
                // null.
                9 -> intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)
                10 -> mfaRequired = mfaRequiredAdapter.fromJson(reader)
                else -> {}
            }
        }
        // Consumes the closing brace before validation, so missingProperty errors report the
        // position after the object.
        reader.endObject()
        // Required fields are checked in constructor-argument order, so the first absent one named
        // there is the one reported. For example, an object with only status_code fails on
        // request_id.
        return PasswordsAuthenticateResponseData(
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
            member =
                member ?: throw Util.missingProperty(
                    "member",
                    "member",
                    reader,
                ),
            organization =
                organization ?: throw Util.missingProperty(
                    "organization",
                    "organization",
                    reader,
                ),
            memberAuthenticated =
                memberAuthenticated ?: throw Util.missingProperty(
                    "memberAuthenticated",
                    "member_authenticated",
                    reader,
                ),
            intermediateSessionToken = intermediateSessionToken,
            mfaRequired = mfaRequired,
        )
    }

    /**
     * Writes the fields in the same order as the options table. Reading the result back produces
     * an equal set of values.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PasswordsAuthenticateResponseData?,
    ) {
        // This adapter does not handle a null top-level value; nullSafe() is the way to allow one.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every one of the eleven names is written, including the three nullable fields. Their
        // null values are passed to their child adapters unchanged.
        writer.beginObject()
        writer.name("status_code")
        intAdapter.toJson(writer, value_.statusCode)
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
        booleanAdapter.toJson(writer, value_.memberAuthenticated)
        writer.name("intermediate_session_token")
        // Uses the nullable String? adapter rather than stringAdapter, matching how fromJson reads
        // this field.
        intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.name("mfa_required")
        mfaRequiredAdapter.toJson(writer, value_.mfaRequired)
        writer.endObject()
    }

    /**
     * The description comes from StringDecoder.build called with a fixed number and label. No
     * other code in this adapter reads it.
     */
    override fun toString(): String = StringDecoder.build(55, "GeneratedJsonAdapter(PasswordsAuthenticateResponseData)")
}
