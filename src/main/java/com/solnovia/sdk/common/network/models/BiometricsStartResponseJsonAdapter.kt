/*
 * Converts BiometricsStartResponse to and from a JSON object with snake_case keys using Moshi.
 * fromJson matches each key to an index in the options table, reads values through one shared Int
 * adapter and one shared String adapter, and builds the response only after the closing brace.
 * toJson writes the four fields in a fixed order. All four fields are required and non-null in
 * both directions.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BiometricsStartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BiometricsStartResponse>() {
  /**
   * selectName returns 0 to 3 by this key order and -1 for any other key, so reordering these keys
   * means reordering the when branches in fromJson to match.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of(
    "status_code", "request_id", "biometric_registration_id", "challenge"
      )
  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")
  /**
   * This one String adapter reads and writes request_id, biometric_registration_id and challenge.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("BiometricsStartResponse").append(')') }

  override fun fromJson(reader: JsonReader): BiometricsStartResponse {
    // Null here means the key has not been seen yet; if a key appears twice, the later value wins.
    var statusCode: Int? = null
    var requestId: String? = null
    var biometricRegistrationId: String? = null
    var challenge: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so extra fields in the payload do not fail
          // parsing.
          reader.skipValue()
        }
        // An explicit JSON null fails right away with unexpectedNull, while an absent key only
        // fails after endObject with missingProperty.
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "status_code", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "request_id", reader)
        2 -> biometricRegistrationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("biometricRegistrationId", "biometric_registration_id", reader)
        3 -> challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "challenge", reader)
      }
    }
    reader.endObject()
    return BiometricsStartResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        biometricRegistrationId = biometricRegistrationId ?: throw Util.missingProperty("biometricRegistrationId", "biometric_registration_id", reader),
        challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BiometricsStartResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_code")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("biometric_registration_id")
    stringAdapter.toJson(writer, value_.biometricRegistrationId)
    writer.name("challenge")
    stringAdapter.toJson(writer, value_.challenge)
    writer.endObject()
  }
}
