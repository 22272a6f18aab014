/*
 * Writes and reads a Biometrics RegisterStartResponse as a JSON envelope whose payload sits under
 * "data". It delegates the payload to Moshi's BiometricsStartResponse adapter, the same payload
 * type the authenticate-start adapter uses. During parsing, foreign keys are skipped. A null or
 * missing payload raises an error instead of producing a response.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "PropertyName")
@OptIn(ExperimentalStdlibApi::class)
internal class CommonResponses_Biometrics_RegisterStartResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonResponses.Biometrics.RegisterStartResponse>() {
  /**
   * selectName maps "data" to 0 and every other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BiometricsStartResponse> =
      moshi.adapter(BiometricsStartResponse::class.java, emptySet(), "data")

  public override fun toString(): String =
      "GeneratedJsonAdapter(CommonResponses.Biometrics.RegisterStartResponse)"

  public override fun toJson(writer: JsonWriter,
      value_: CommonResponses.Biometrics.RegisterStartResponse?) {
    // This adapter accepts no null response; nullSafe() is the way to allow one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommonResponses.Biometrics.RegisterStartResponse {
    var data: BiometricsStartResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null under "data" throws here instead of being stored.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, data is still null, and missingProperty raises a
    // JsonDataException.
    return CommonResponses.Biometrics.RegisterStartResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
