/*
 * Serialises and parses a Biometrics AuthenticateStartResponse. The envelope is a JSON object
 * whose payload sits under "data" and is handled by Moshi's BiometricsStartResponse adapter.
 * fromJson reads keys in order, skipping any it doesn't know. It throws if the payload is null or
 * absent, so a returned value always holds data.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "PropertyName")
@OptIn(ExperimentalStdlibApi::class)
internal class CommonResponses_Biometrics_AuthenticateStartResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonResponses.Biometrics.AuthenticateStartResponse>() {
  /**
   * Only "data" is matched; its index is 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BiometricsStartResponse> =
      moshi.adapter(BiometricsStartResponse::class.java, emptySet(), "data")

  public override fun toString(): String =
      "GeneratedJsonAdapter(CommonResponses.Biometrics.AuthenticateStartResponse)"

  public override fun toJson(writer: JsonWriter,
      value_: CommonResponses.Biometrics.AuthenticateStartResponse?) {
    if (value_ == null) {
      // Writing a null response fails here unless the adapter is wrapped in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommonResponses.Biometrics.AuthenticateStartResponse {
    var data: BiometricsStartResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // {"data":null} ends parsing here with a JsonDataException naming the property and its
          // JSON key.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value together, even when the value is a nested
          // object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "data" key, for example {"other":2}, reaches this point with data null and
    // throws missingProperty.
    return CommonResponses.Biometrics.AuthenticateStartResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
