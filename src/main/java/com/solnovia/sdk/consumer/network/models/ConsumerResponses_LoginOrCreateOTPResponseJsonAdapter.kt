/*
 * Handles the login-or-create OTP reply, whose sole recognised member "data" is a
 * LoginOrCreateOTPData from the common models package, decoded and encoded by the adapter Moshi
 * returns for it. Unknown keys are skipped on read. The read fails when "data" is null or missing.
 * Writing demands a non-null response and emits only the "data" member.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.common.network.models.LoginOrCreateOTPData
import com.solnovia.sdk.consumer.network.models.ConsumerResponses.LoginOrCreateOTPResponse

public class ConsumerResponses_LoginOrCreateOTPResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginOrCreateOTPResponse>() {
  /**
   * 21 prefix characters + 42 for "ConsumerResponses.LoginOrCreateOTPResponse" + 1 for ')' = 64,
   * the exact length.
   */
  public override fun toString(): String  = buildString(64) {
    append("GeneratedJsonAdapter(").append("ConsumerResponses.LoginOrCreateOTPResponse")
        append(')')
  }

  /**
   * Index 0 of these options is "data"; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<LoginOrCreateOTPData> = moshi.adapter<LoginOrCreateOTPData>(LoginOrCreateOTPData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): LoginOrCreateOTPResponse {
    var data: LoginOrCreateOTPData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is rejected here, so the constructor below never receives a null from a key that
        // was present.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginOrCreateOTPResponse(
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * A nullable writer needs this adapter wrapped in nullSafe(), because a null value throws
   * instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value`: LoginOrCreateOTPResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
