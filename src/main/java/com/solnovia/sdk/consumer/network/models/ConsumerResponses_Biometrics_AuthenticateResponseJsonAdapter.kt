/*
 * Maps the biometrics authenticate reply, an object whose only recognised member is "data", to and
 * from AuthenticateResponse, passing the nested value to the BiometricsAuthData adapter obtained
 * from Moshi. Reading accepts "data" in any position and skips other keys. Writing refuses a null
 * response and emits a single "data" member.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.consumer.network.models.ConsumerResponses.Biometrics.AuthenticateResponse

public class ConsumerResponses_Biometrics_AuthenticateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticateResponse>() {
  /**
   * Capacity 71 is the exact length: a 21-character prefix, a 49-character type name and the
   * closing parenthesis.
   */
  public override fun toString(): String  = buildString(71) {
    append("GeneratedJsonAdapter(").append("ConsumerResponses.Biometrics.AuthenticateResponse")
        append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BiometricsAuthData> = moshi.adapter<BiometricsAuthData>(BiometricsAuthData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): AuthenticateResponse {
    var data: BiometricsAuthData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, at the key; a repeated "data" key simply overwrites,
        // so the last one wins.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so an object lacking "data" fails once it has been fully
    // consumed.
    return AuthenticateResponse(
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AuthenticateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
