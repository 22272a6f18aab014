/*
 * Converts between JSON objects and PasswordResetByExistingPasswordResponseData with Moshi.
 * fromJson reads each property name, matches it against the options table by index and hands the
 * value to a per-type adapter held in a field, then builds the data object. It throws if any of
 * the nine required properties is absent or null. Only memberSession, intermediateSessionToken and
 * mfaRequired may be null or missing. toJson writes all twelve properties under their snake_case
 * names in a fixed order, using the same adapters, which are built once from the Moshi instance
 * given to the constructor.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The moshi parameter is not kept; it is only used by the field initializers below to look up the
 * adapters this class delegates to.
 */
public class PasswordResetByExistingPasswordResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasswordResetByExistingPasswordResponseData>() {

    /**
     * The capacity of 65 is exactly the length of the resulting label: 20 for the prefix, 43 for
     * the type name and 2 for the parentheses.
     */
    public override fun toString(): String =
        buildString(65) {
            append("GeneratedJsonAdapter").append('(').append("PasswordResetByExistingPasswordResponseData").append(')')
        }

    /**
     * Inside reader.run, bare calls such as beginObject and selectName go to the reader, so the
     * outer adapter's fields must be reached through the labeled this.
     */
    public override fun fromJson(reader: JsonReader): PasswordResetByExistingPasswordResponseData = reader.run {
                                                // Each local starts as null, meaning the property
                                                // has not been seen yet. A missing property is
                                                // reported after the loop with missingProperty,
                                                // while an explicit JSON null on a required property
                                                // fails at once with unexpectedNull. If a key
                                                // appears twice, the last value wins.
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
        beginObject()
        while (hasNext()) {
            // selectName returns the position of the name in options, or -1 if it is not listed;
            // for example "session_jwt" gives 3, so its value goes to the sessionJwt branch.
            when (selectName(this@PasswordResetByExistingPasswordResponseDataJsonAdapter.options)) {
                -1 -> {
                 // Unknown name, skip it.
                    skipName()
                    // The unknown value must also be consumed, or the next hasNext/selectName
                    // would land on that value instead of the next name.
                    skipValue()
                }
                0 -> {
                    val statusCodeLocal =
                        this@PasswordResetByExistingPasswordResponseDataJsonAdapter.statusCodeAdapter.fromJson(this)
                    // A status_code present as JSON null is rejected here, with both the Kotlin
                    // name and the JSON name in the error.
                    if (statusCodeLocal == null) {
                        throw unexpectedNull(
                            "statusCode",
                             "status_code", this
                        )
                    }
                    statusCode = statusCodeLocal
                }
                1 -> {
                    // A single String adapter is shared by all five required string properties, so
                    // each of those branches repeats the same null check.
                    val requestIdLocal = stringAdapter.fromJson(this)
                    if (requestIdLocal == null) {
                        throw unexpectedNull("requestId",
                             "request_id", this)
                    }
                    requestId = requestIdLocal
                }
                // member_session is optional, so a null from the adapter is stored as is, and a
                // missing key leaves it null.
                2 -> memberSession = this@PasswordResetByExistingPasswordResponseDataJsonAdapter.memberSessionAdapter.fromJson(this)
                3 -> {
                    val sessionJwtLocal = stringAdapter.fromJson(this)
                    if (sessionJwtLocal == null) {
                        throw unexpectedNull("sessionJwt",
                             "session_jwt", this)
                    }
                    sessionJwt = sessionJwtLocal
                }
                4 -> {
                    val sessionTokenLocal = stringAdapter.fromJson(this)
                    if (sessionTokenLocal == null) {
                        throw unexpectedNull("sessionToken",
                             "session_token", this)
                    }
                    sessionToken = sessionTokenLocal
                }
                5 -> {
                    val memberLocal = this@PasswordResetByExistingPasswordResponseDataJsonAdapter.memberAdapter.fromJson(this)
                    if (memberLocal == null) {
                        throw unexpectedNull(
                            "member",
                             "member", this
                        )
                    }
                    member = memberLocal
                }
                // Like member, organization is required, so a null value throws here instead of
                // being stored.
                6 -> {
                    val organizationLocal =
                        this@PasswordResetByExistingPasswordResponseDataJsonAdapter.organizationAdapter.fromJson(this)
                    if (organizationLocal == null) {
                        throw unexpectedNull(
                            "organization",
                             "organization", this
                        )
                    }
                    organization = organizationLocal
                }
                7 -> {
                    val memberEmailIdLocal = stringAdapter.fromJson(this)
                    if (memberEmailIdLocal == null) {
                        throw unexpectedNull("memberEmailId",
                             "member_email_id", this)
                    }
                    memberEmailId = memberEmailIdLocal
                }
                8 -> {
                    val memberIdLocal = stringAdapter.fromJson(this)
                    if (memberIdLocal == null) {
                        throw unexpectedNull("memberId",
                             "member_id", this)
                    }
                    memberId = memberIdLocal
                }
                9 -> {
                    val memberAuthenticatedLocal =
                        this@PasswordResetByExistingPasswordResponseDataJsonAdapter.memberAuthenticatedAdapter.fromJson(this)
                    // The Boolean adapter can return null for a JSON null, which is refused for
                    // this required flag.
                    if (memberAuthenticatedLocal == null) {
                        throw unexpectedNull("memberAuthenticated",
                             "member_authenticated", this)
                    }
                    memberAuthenticated = memberAuthenticatedLocal
                }
                // This nullable string has its own adapter field and, unlike the required strings,
                // takes null without a check.
                10 -> intermediateSessionToken =
                                this@PasswordResetByExistingPasswordResponseDataJsonAdapter.intermediateSessionTokenAdapter.fromJson(this)
                // mfa_required is optional like member_session; whatever the adapter returns,
                // including null, is kept.
                11 -> mfaRequired = this@PasswordResetByExistingPasswordResponseDataJsonAdapter.mfaRequiredAdapter.fromJson(this)
                else -> {
                        }
            }
        }
        // The closing brace is consumed before the object is built, so the reader is positioned
        // after this object when fromJson returns.
        endObject()
            // Each required local that is still null at this point was never present in the input,
            // and the Elvis operator throws missingProperty for it. The three optional locals are
            // passed through as they are.
            PasswordResetByExistingPasswordResponseData(statusCode = statusCode ?: throw missingProperty("statusCode",
             "status_code", this), requestId =
            requestId ?: throw missingProperty("requestId",
             "request_id", this), memberSession = memberSession,
                                            sessionJwt = sessionJwt ?: throw missingProperty("sessionJwt",
             "session_jwt", this), sessionToken = sessionToken ?: throw missingProperty("sessionToken",
             "session_token", this),
                                            member = member ?: throw missingProperty("member",
             "member", this), organization = organization ?: throw missingProperty("organization",
             "organization", this), memberEmailId =
            memberEmailId ?: throw missingProperty("memberEmailId",
             "member_email_id", this), memberId =
            memberId ?: throw missingProperty("memberId",
             "member_id", this), memberAuthenticated = memberAuthenticated ?: throw missingProperty("memberAuthenticated",
             "member_authenticated", this),
                                            intermediateSessionToken = intermediateSessionToken, mfaRequired = mfaRequired)
    }


    /**
     * A null top-level value is refused outright; callers that need null handling must wrap this
     * adapter with nullSafe, as the message says.
     */
    public override fun toJson(writer: JsonWriter, value_: PasswordResetByExistingPasswordResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Every property is written on each call, nullable ones included, in the same order as
            // the options table; nothing is skipped when a value is null.
            beginObject()
            writer.name("status_code")
            val statusCodeLocal = value_.statusCode
            statusCodeAdapter.toJson(this, statusCodeLocal)
            writer.name("request_id")
            val requestIdLocal = value_.requestId
            stringAdapter.toJson(this, requestIdLocal)
            writer.name("member_session")
            memberSessionAdapter.toJson(this, value_.memberSession)
            writer.name("session_jwt")
            stringAdapter.toJson(this, value_.sessionJwt)
            writer.name("session_token")
            stringAdapter.toJson(this, value_.sessionToken)
            writer.name("member")
            memberAdapter.toJson(this, value_.member)
            writer.name("organization")
            organizationAdapter.toJson(this, value_.organization)
            writer.name("member_email_id")
            stringAdapter.toJson(this, value_.memberEmailId)
            writer.name("member_id")
            stringAdapter.toJson(this, value_.memberId)
            writer.name("member_authenticated")
            val memberAuthenticatedLocal = value_.memberAuthenticated
            memberAuthenticatedAdapter.toJson(this, memberAuthenticatedLocal)
            writer.name("intermediate_session_token")
            intermediateSessionTokenAdapter.toJson(this, value_.intermediateSessionToken)
            writer.name("mfa_required")
            mfaRequiredAdapter.toJson(this, value_.mfaRequired)
            endObject()
        }
    }

    /**
     * Each adapter is resolved once per instance from the Moshi instance, with no qualifier
     * annotations. The last argument names the property the adapter is used for.
     */
    private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
    emptySet(), "statusCode")

    /**
     * Although it is labelled with "requestId", this adapter also serves sessionJwt, sessionToken,
     * memberEmailId and memberId, in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "requestId")

    private val memberSessionAdapter: JsonAdapter<B2BSessionData> = moshi.adapter(B2BSessionData::class.java,
    emptySet(), "memberSession")

    private val memberAdapter: JsonAdapter<MemberData> = moshi.adapter(MemberData::class.java,
    emptySet(), "member")

    private val organizationAdapter: JsonAdapter<OrganizationData> = moshi.adapter(
        OrganizationData::class.java,
        emptySet(), "organization")

    private val memberAuthenticatedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
    emptySet(), "memberAuthenticated")

    private val intermediateSessionTokenAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "intermediateSessionToken")

    private val mfaRequiredAdapter: JsonAdapter<MFARequired> = moshi.adapter(MFARequired::class.java,
    emptySet(), "mfaRequired")

    /**
     * The order of these names must match the indices 0 to 11 in fromJson's when branches.
     * Reordering or inserting a name would send values to the wrong properties.
     */
    private val options: JsonReader.Options  = JsonReader.Options.of("status_code" , "request_id" ,
      "member_session" , "session_jwt" , "session_token" , "member" , "organization" ,
      "member_email_id" , "member_id" , "member_authenticated" , "intermediate_session_token" ,
      "mfa_required")
}
