/*
 * Converts the JSON object of an authentication response to and from
 * SessionsAuthenticateResponseData using Moshi. When reading, each key is matched against a fixed
 * list of seven names, and the matching branch hands the value to a delegate adapter for its type.
 * Values are held in local nullable variables until the object closes, and only then is the result
 * built. When writing, the same seven keys are emitted in one fixed order. Delegate adapters are
 * fetched once from the Moshi instance at construction and then shared by both directions.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SessionsAuthenticateResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionsAuthenticateResponseData>() {
    /**
     * Each name's position here is the index selectName returns in fromJson, so reordering this
     * list requires renumbering the when branches; for example "session_jwt" is index 3 and
     * "session_token" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status_code",
            "request_id",
            "member_session",
            "session_jwt",
            "session_token",
            "member",
            "organization",
        )

    /**
     * The third argument passes a property name that Moshi uses only to label this lookup in its
     * error messages; it does not affect how values are read.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "statusCode",
        )

    /**
     * This one String adapter also serves session_jwt and session_token, even though it is
     * labelled "requestId".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "requestId",
        )

    private val b2BSessionDataAdapter: JsonAdapter<B2BSessionData> =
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

    override fun toString(): String = "GeneratedJsonAdapter(${"SessionsAuthenticateResponseData"})"

    /**
     * Every field starts null so that an absent key can be told from a present one. A key whose
     * value is JSON null throws at once through unexpectedNull. A key that never appears throws
     * missingProperty after the object closes. A repeated key overwrites the earlier value, so the
     * last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): SessionsAuthenticateResponseData {
        var statusCode: Int? = null
        var requestId: String? = null
        var memberSession: B2BSessionData? = null
        var sessionToken: String? = null
        var sessionJwt: String? = null
        var member: MemberData? = null
        var organization: OrganizationData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, because each one is dispatched by its index rather
            // than its position in the object.
            when (reader.selectName(options)) {
                0 -> {
                    statusCode =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "statusCode",
                                "status_code",
                                reader,
                            )
                }

                1 -> {
                    requestId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "requestId",
                                "request_id",
                                reader,
                            )
                }

                2 -> {
                    memberSession =
                        b2BSessionDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "memberSession",
                                "member_session",
                                reader,
                            )
                }

                3 -> {
                    sessionJwt =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "sessionJwt",
                                "session_jwt",
                                reader,
                            )
                }

                4 -> {
                    sessionToken =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "sessionToken",
                                "session_token",
                                reader,
                            )
                }

                5 -> {
                    member =
                        memberDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "member",
                            "member",
                            reader,
                        )
                }

                6 -> {
                    organization =
                        organizationDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "organization",
                                "organization",
                                reader,
                            )
                }

                -1 -> {
                    // An unmatched name is left unread by selectName, so both the name and its
                    // value must be skipped. Skipping only the value would make the reader treat
                    // the name as a value and lose its place.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks, so those checks run only
        // after the whole object has been read.
        reader.endObject()
        // All seven fields are required, and the nulls are checked in argument order. For example,
        // a body that has every key except "session_jwt" passes the first three checks and fails
        // at the fourth, naming sessionJwt and session_jwt.
        return SessionsAuthenticateResponseData(
            statusCode =
                statusCode ?: throw missingProperty(
                    "statusCode",
                    "status_code",
                    reader,
                ),
            requestId =
                requestId ?: throw missingProperty(
                    "requestId",
                    "request_id",
                    reader,
                ),
            memberSession =
                memberSession ?: throw missingProperty(
                    "memberSession",
                    "member_session",
                    reader,
                ),
            sessionJwt =
                sessionJwt ?: throw missingProperty(
                    "sessionJwt",
                    "session_jwt",
                    reader,
                ),
            sessionToken =
                sessionToken ?: throw missingProperty(
                    "sessionToken",
                    "session_token",
                    reader,
                ),
            member =
                member ?: throw missingProperty(
                    "member",
                    "member",
                    reader,
                ),
            organization =
                organization ?: throw missingProperty(
                    "organization",
                    "organization",
                    reader,
                ),
        )
    }

    /**
     * Writes every field on every call, since none is nullable, in the same order the keys appear
     * in the options list.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SessionsAuthenticateResponseData?,
    ) {
        // A null top-level value is refused instead of written as JSON null; callers that need
        // null must wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("member_session")
        b2BSessionDataAdapter.toJson(writer, value_.memberSession)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, value_.sessionJwt)
        writer.name("session_token")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.name("member")
        memberDataAdapter.toJson(writer, value_.member)
        writer.name("organization")
        organizationDataAdapter.toJson(writer, value_.organization)
        writer.endObject()
    }
}
