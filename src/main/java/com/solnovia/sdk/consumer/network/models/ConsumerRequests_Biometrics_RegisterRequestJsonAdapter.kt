/*
 * Converts a biometric registration request to and from a JSON object whose snake_case keys map to
 * its three properties. Reading gathers each known key into a nullable local, skips unknown keys,
 * and builds the request only after the object closes, so all three keys are required. Writing
 * emits the three keys in a fixed order. One string adapter serves both string fields.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_Biometrics_RegisterRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Biometrics.RegisterRequest>() {
  /**
   * selectName returns a key's position in this list, so 0, 1 and 2 must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signature",
      "biometric_registration_id", "session_duration_minutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signature")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sessionDurationMinutes")

  /**
   * Keys may come in any order, and a repeated key keeps its last value. A JSON null throws at
   * once, while an absent key throws only when the request is constructed.
   */
  public override fun fromJson(reader: JsonReader): ConsumerRequests.Biometrics.RegisterRequest {
    var signature: String? = null
    var biometricRegistrationId: String? = null
    var sessionDurationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
            "signature", reader)

        1 -> biometricRegistrationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("biometricRegistrationId", "biometric_registration_id",
            reader)

        // The value is read as a primitive int, so the reader rejects a number that is not a whole
        // Int.
        2 -> sessionDurationMinutes = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsumerRequests.Biometrics.RegisterRequest(
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        biometricRegistrationId = biometricRegistrationId ?: throw
            Util.missingProperty("biometricRegistrationId", "biometric_registration_id", reader),
        sessionDurationMinutes = sessionDurationMinutes ?: throw
            Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.Biometrics.RegisterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("biometric_registration_id")
    stringAdapter.toJson(writer, value_.biometricRegistrationId)
    writer.name("session_duration_minutes")
    intAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.endObject()
  }

  /**
   * 65 is the exact result length: 21 prefix characters, 43 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.Biometrics.RegisterRequest")
      append(')')
  }
}
