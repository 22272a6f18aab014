/*
 * Serializes and parses the request that authenticates with a TOTP code, which carries the code as
 * a string and a session length in minutes; both are required. fromJson reads the keys in any
 * order into nullable locals, skips unknown keys, and checks that both values are present once the
 * object closes. toJson writes totp_code and then session_duration_minutes.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerRequests_TOTP_TOTPAuthenticateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsumerRequests.TOTP.TOTPAuthenticateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totp_code",
      "session_duration_minutes")

  /**
   * The code is kept as a string, so its characters, including any leading zeros, pass through
   * unchanged.
   */
  private val totpCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totpCode")

  private val sessionDurationMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "sessionDurationMinutes")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.TOTP.TOTPAuthenticateRequest {
    reader.beginObject()
    var totpCode: String? = null
    var sessionDurationMinutes: Int? = null
    while (reader.hasNext()) {
      // Index 0 is totp_code and 1 is session_duration_minutes; -1 means the key is not in
      // options.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> totpCode = this.totpCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totpCode",
            "totp_code", reader)
        1 -> sessionDurationMinutes = this.sessionDurationMinutesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
        else -> {
          // Unknown value, ignore.
        }
      }
    }
    reader.endObject()
    // Key order does not matter: {"session_duration_minutes":30,"totp_code":"012345"} yields
    // totpCode "012345" and sessionDurationMinutes 30.
    return ConsumerRequests.TOTP.TOTPAuthenticateRequest(
      totpCode = totpCode ?: throw Util.missingProperty("totpCode", "totp_code", reader),
      sessionDurationMinutes = sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes",
          "session_duration_minutes", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.TOTP.TOTPAuthenticateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totp_code")
    this.totpCodeAdapter.toJson(writer, value_.totpCode)
    writer.name("session_duration_minutes")
    this.sessionDurationMinutesAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.endObject()
  }

  /**
   * The capacity 67 is the exact text length: 21 + 45 + 1.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.TOTP.TOTPAuthenticateRequest")
      append(')') }
}
