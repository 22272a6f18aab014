/*
 * Converts the JSON body of an SMS authentication response to and from SMSAuthenticateResponseData
 * with Moshi. fromJson reads the object once, matches each key to its position in the options
 * table, and passes the value to the adapter for that field's type. Each value is held in a local
 * until the object ends and only then is the result built, so key order in the input does not
 * matter. toJson writes the same seven keys back in a fixed order, and the child adapters are
 * looked up once in the constructor and reused for every call.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SMSAuthenticateResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SMSAuthenticateResponseData>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson, so
   * reordering this list means renumbering the when branches; for example "session_jwt" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_code",
      "request_id", "member_session", "session_jwt", "session_token", "member", "organization")

  private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  /**
   * One String adapter serves request_id, session_jwt and session_token, since all three are plain
   * strings with no qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  private val memberSessionAdapter: JsonAdapter<B2BSessionData> =
      moshi.adapter(B2BSessionData::class.java, emptySet(), "memberSession")

  private val memberAdapter: JsonAdapter<MemberData> = moshi.adapter(MemberData::class.java,
      emptySet(), "member")

  private val organizationAdapter: JsonAdapter<OrganizationData> =
      moshi.adapter(OrganizationData::class.java, emptySet(), "organization")

  public override fun fromJson(reader: JsonReader): SMSAuthenticateResponseData {
    // Each local stays null until its key is read, so null after the loop means the key was
    // absent, which the return step reports apart from an explicit JSON null.
    var statusCode: Int? = null
    var requestId: String? = null
    var memberSession: B2BSessionData? = null
    var sessionJwt: String? = null
    var sessionToken: String? = null
    var member: MemberData? = null
    var organization: OrganizationData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once via unexpectedNull, naming both the Kotlin property
        // and the JSON key.
        0 -> statusCode = this.statusCodeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("statusCode", "status_code", reader)

        1 -> requestId = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("requestId", "request_id", reader)

        2 -> memberSession = this.memberSessionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("memberSession", "member_session", reader)

        3 -> sessionJwt = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sessionJwt", "session_jwt", reader)

        4 -> sessionToken = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sessionToken", "session_token", reader)

        5 -> member = this.memberAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("member", "member", reader)

        6 -> organization = this.organizationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("organization", "organization", reader)
      }
    }
    reader.endObject()
    // All seven keys are required, and named arguments are evaluated in the written order, so the
    // first absent key in this list is the one missingProperty reports.
    return SMSAuthenticateResponseData(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        memberSession = memberSession ?: throw Util.missingProperty("memberSession",
            "member_session", reader),
        sessionJwt = sessionJwt ?: throw Util.missingProperty("sessionJwt", "session_jwt", reader),
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "session_token",
            reader),
        member = member ?: throw Util.missingProperty("member", "member", reader),
        organization = organization ?: throw Util.missingProperty("organization", "organization",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SMSAuthenticateResponseData?) {
    // A null top-level value is rejected here, so writing null needs the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_code")
    this.statusCodeAdapter.toJson(writer, value.statusCode)
    writer.name("request_id")
    this.stringAdapter.toJson(writer, value.requestId)
    writer.name("member_session")
    this.memberSessionAdapter.toJson(writer, value.memberSession)
    writer.name("session_jwt")
    this.stringAdapter.toJson(writer, value.sessionJwt)
    writer.name("session_token")
    this.stringAdapter.toJson(writer, value.sessionToken)
    writer.name("member")
    this.memberAdapter.toJson(writer, value.member)
    writer.name("organization")
    this.organizationAdapter.toJson(writer, value.organization)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(")
    append("SMSAuthenticateResponseData")
    append(')')
  }
}
