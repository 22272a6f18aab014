/*
 * Converts the JSON body of an OAuth authenticate response into OAuthAuthenticateResponseData and
 * back, using one Moshi adapter per field type, each built once in the constructor. fromJson reads
 * the object key by key, matches each name against options and hands the value to the matching
 * adapter, then builds the data object after endObject. A required field fails on an explicit JSON
 * null while reading, and on absence when the object is built. member_session,
 * intermediate_session_token and mfa_required may be null or missing.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OAuthAuthenticateResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<OAuthAuthenticateResponseData>() {
  /**
   * The position of each name here is the index selectName returns, so cases 0 to 11 in fromJson
   * depend on this order; reordering or inserting a name means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_code", "request_id",
      "session_token", "session_jwt", "member_session", "provider_values", "member_id", "member",
      "organization", "member_authenticated", "intermediate_session_token", "mfa_required")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  /**
   * Used by all four non-null String fields: request_id, session_token, session_jwt and member_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  private val memberSessionAdapter: JsonAdapter<B2BSessionData?> =
      moshi.adapter(B2BSessionData::class.java, emptySet(), "memberSession")

  private val providerValuesAdapter: JsonAdapter<OAuthProviderValues> =
      moshi.adapter(OAuthProviderValues::class.java, emptySet(), "providerValues")

  private val memberAdapter: JsonAdapter<MemberData> = moshi.adapter(MemberData::class.java,
      emptySet(), "member")

  private val organizationAdapter: JsonAdapter<OrganizationData> =
      moshi.adapter(OrganizationData::class.java, emptySet(), "organization")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "memberAuthenticated")

  /**
   * Typed String? because this field accepts null; unlike the String fields, its result is stored
   * without a null check.
   */
  private val intermediateSessionTokenAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "intermediateSessionToken")

  private val mfaRequiredAdapter: JsonAdapter<MFARequired?> =
      moshi.adapter(MFARequired::class.java, emptySet(), "mfaRequired")

  public override fun toString(): String =
      "GeneratedJsonAdapter(OAuthAuthenticateResponseData)"

  public override fun fromJson(reader: JsonReader): OAuthAuthenticateResponseData {
    // Every field starts null so that, after the loop, an absent key can be told from a present
    // one; the required fields are checked only once the object is closed.
    var statusCode: Int? = null
    var requestId: String? = null
    var sessionToken: String? = null
    var sessionJwt: String? = null
    var memberSession: B2BSessionData? = null
    var providerValues: OAuthProviderValues? = null
    var memberId: String? = null
    var member: MemberData? = null
    var organization: OrganizationData? = null
    var memberAuthenticated: Boolean? = null
    var intermediateSessionToken: String? = null
    var mfaRequired: MFARequired? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key, or -1 for any other key; a repeated key
      // overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed together with its whole value, nested objects included, so
          // the reader stays aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
        // unexpectedNull covers a key that is present with a JSON null value; missingProperty
        // below covers a key that never appeared.
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "status_code", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "request_id", reader)
        2 -> sessionToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionToken", "session_token", reader)
        3 -> sessionJwt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionJwt", "session_jwt", reader)
        // member_session may be null, absent or an object; no check is made, and null passes
        // straight to the constructor.
        4 -> memberSession = memberSessionAdapter.fromJson(reader)
        5 -> providerValues = providerValuesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("providerValues", "provider_values", reader)
        6 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "member_id", reader)
        7 -> member = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
            "member", reader)
        8 -> organization = organizationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("organization", "organization", reader)
        9 -> memberAuthenticated = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("memberAuthenticated", "member_authenticated", reader)
        10 -> intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)
        11 -> mfaRequired = mfaRequiredAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // Because this runs after endObject, a missing required key is reported only once the whole
    // object is read, naming the first absent field in parameter order, status_code before
    // request_id and so on.
    return OAuthAuthenticateResponseData(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "session_token",
            reader),
        sessionJwt = sessionJwt ?: throw Util.missingProperty("sessionJwt", "session_jwt", reader),
        memberSession = memberSession,
        providerValues = providerValues ?: throw Util.missingProperty("providerValues",
            "provider_values", reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
        member = member ?: throw Util.missingProperty("member", "member", reader),
        organization = organization ?: throw Util.missingProperty("organization", "organization",
            reader),
        memberAuthenticated = memberAuthenticated ?: throw Util.missingProperty("memberAuthenticated",
            "member_authenticated", reader),
        intermediateSessionToken = intermediateSessionToken,
        mfaRequired = mfaRequired
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OAuthAuthenticateResponseData?): Unit {
    if (value_ == null) {
      // A null value cannot be written as an object here; a caller that needs null output must use
      // the nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes every field, nullable ones included, in the same order as options; fromJson does not
    // rely on this order because it matches keys by name.
    writer.name("status_code")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("session_token")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("session_jwt")
    stringAdapter.toJson(writer, value_.sessionJwt)
    writer.name("member_session")
    memberSessionAdapter.toJson(writer, value_.memberSession)
    writer.name("provider_values")
    providerValuesAdapter.toJson(writer, value_.providerValues)
    writer.name("member_id")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("member")
    memberAdapter.toJson(writer, value_.member)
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
}
