/*
 * Converts between a JSON object with eleven snake_case keys and an
 * IntermediateSessionExchangeResponseData, using Moshi. The constructor asks the Moshi instance
 * once for one delegate adapter per value type, and both fromJson and toJson reuse those adapters.
 * fromJson stores each key's value in a local nullable variable and builds the object only after
 * the whole JSON object is read, so absent required keys are found at the end. toJson writes every
 * key in the same fixed order, whatever the field values are.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IntermediateSessionExchangeResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<IntermediateSessionExchangeResponseData>() {
  /**
   * Each key's position in this list is the number selectName returns, so the when branches in
   * fromJson depend on this order; inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_code", "request_id",
      "member_session", "session_jwt", "session_token", "member_id", "member", "organization",
      "member_authenticated", "intermediate_session_token", "mfa_required")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  /**
   * This one non-null String adapter serves request_id, session_jwt, session_token and member_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  /**
   * Declared nullable, so a JSON null for member_session is kept as null instead of raising an
   * error.
   */
  private val memberSessionAdapter: JsonAdapter<B2BSessionData?> =
      moshi.adapter(B2BSessionData::class.java, emptySet(), "memberSession")

  private val memberAdapter: JsonAdapter<MemberData> = moshi.adapter(MemberData::class.java,
      emptySet(), "member")

  private val organizationAdapter: JsonAdapter<OrganizationData> =
      moshi.adapter(OrganizationData::class.java, emptySet(), "organization")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "memberAuthenticated")

  /**
   * A separate String? adapter lets intermediate_session_token be null, unlike the keys read
   * through stringAdapter.
   */
  private val intermediateSessionTokenAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "intermediateSessionToken")

  private val mfaRequiredAdapter: JsonAdapter<MFARequired?> = moshi.adapter(MFARequired::class.java,
      emptySet(), "mfaRequired")

  override fun toString(): String =
      buildString(61) {
        append("GeneratedJsonAdapter(").append("IntermediateSessionExchangeResponseData")
        append(')')
      }

  override fun fromJson(reader: JsonReader): IntermediateSessionExchangeResponseData {
    // Every slot starts null and stays null for a key that never appears; a key that appears twice
    // keeps its last value.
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
        0 -> {
          // An explicit JSON null for a required key fails here with unexpectedNull, while an
          // absent key fails later with missingProperty.
          statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
              "status_code", reader)
        }
        1 -> {
          requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
              "request_id", reader)
        }
        2 -> {
          memberSession = memberSessionAdapter.fromJson(reader)
        }
        3 -> {
          sessionJwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionJwt",
              "session_jwt", reader)
        }
        4 -> {
          sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken",
              "session_token", reader)
        }
        5 -> {
          memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
              "member_id", reader)
        }
        6 -> {
          member = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member",
              reader)
        }
        7 -> {
          organization = organizationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "organization", "organization", reader)
        }
        8 -> {
          memberAuthenticated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "memberAuthenticated", "member_authenticated", reader)
        }
        9 -> {
          intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)
        }
        10 -> {
          mfaRequired = mfaRequiredAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, which leaves the reader at the next name, so unknown
          // keys are ignored even when they hold nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader after this object, so a caller can go on
    // reading an enclosing document.
    reader.endObject()

    // Required values are checked in parameter order, so when several are absent the error names
    // the first one, for example statusCode before requestId.
    return IntermediateSessionExchangeResponseData(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code",
            reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        memberSession = memberSession,
        sessionJwt = sessionJwt ?: throw Util.missingProperty("sessionJwt", "session_jwt", reader),
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "session_token",
            reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
        member = member ?: throw Util.missingProperty("member", "member", reader),
        organization = organization ?: throw Util.missingProperty("organization", "organization",
            reader),
        memberAuthenticated = memberAuthenticated ?: throw
            Util.missingProperty("memberAuthenticated", "member_authenticated", reader),
        intermediateSessionToken = intermediateSessionToken,
        mfaRequired = mfaRequired
    )
  }

  override fun toJson(writer: JsonWriter, value: IntermediateSessionExchangeResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, and the three nullable fields go to their
    // adapters as they are, with no check here.
    writer.beginObject()
    writer.name("status_code")
    intAdapter.toJson(writer, value.statusCode)

    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)

    writer.name("member_session")
    memberSessionAdapter.toJson(writer, value.memberSession)

    writer.name("session_jwt")
    stringAdapter.toJson(writer, value.sessionJwt)

    writer.name("session_token")
    stringAdapter.toJson(writer, value.sessionToken)

    writer.name("member_id")
    stringAdapter.toJson(writer, value.memberId)

    writer.name("member")
    memberAdapter.toJson(writer, value.member)

    writer.name("organization")
    organizationAdapter.toJson(writer, value.organization)

    writer.name("member_authenticated")
    booleanAdapter.toJson(writer, value.memberAuthenticated)

    writer.name("intermediate_session_token")
    intermediateSessionTokenAdapter.toJson(writer, value.intermediateSessionToken)

    writer.name("mfa_required")
    mfaRequiredAdapter.toJson(writer, value.mfaRequired)

    writer.endObject()
  }
}
