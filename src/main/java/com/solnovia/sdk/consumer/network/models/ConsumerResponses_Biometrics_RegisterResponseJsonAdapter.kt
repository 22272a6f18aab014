/*
 * Reads and writes the biometrics register reply, whose one recognised member "data" holds a
 * BiometricsAuthData handled by Moshi's adapter for that type. Reading tolerates extra keys by
 * skipping them, but a null or absent "data" raises an error. Writing rejects a null
 * RegisterResponse before opening the object.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.consumer.network.models.ConsumerResponses.Biometrics.RegisterResponse

public class ConsumerResponses_Biometrics_RegisterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterResponse>() {
  /**
   * 67 characters: 21 for the prefix, 45 for "ConsumerResponses.Biometrics.RegisterResponse" and 1
   * for ')'.
   */
  public override fun toString(): String  = buildString(67) {
    append("GeneratedJsonAdapter(").append("ConsumerResponses.Biometrics.RegisterResponse")
        append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BiometricsAuthData> = moshi.adapter<BiometricsAuthData>(BiometricsAuthData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): RegisterResponse {
    var data: BiometricsAuthData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is rejected immediately rather than being left for the missing-property
        // check below.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, nested objects included, must both be skipped to keep
          // the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterResponse(
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RegisterResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
