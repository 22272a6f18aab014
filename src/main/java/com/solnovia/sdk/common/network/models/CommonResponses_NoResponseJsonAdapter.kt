/*
 * Handles the JSON form of NoResponse: an object whose "data" key holds a NoResponseData payload
 * read by Moshi's adapter. Even this response must carry a non-null "data" value, or parsing
 * throws. Unknown keys are skipped, and toJson writes only the "data" key.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "PropertyName")
@OptIn(ExperimentalStdlibApi::class)
internal class CommonResponses_NoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonResponses.NoResponse>() {
  /**
   * "data" is the sole name; selectName returns 0 for it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<NoResponseData> = moshi.adapter(NoResponseData::class.java,
      emptySet(), "data")

  public override fun toString(): String = "GeneratedJsonAdapter(CommonResponses.NoResponse)"

  public override fun toJson(writer: JsonWriter, value_: CommonResponses.NoResponse?) {
    // Top-level null is refused; nullSafe() makes the adapter accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommonResponses.NoResponse {
    var data: NoResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // {"data":null} raises a JsonDataException here.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key and its whole value are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no "data" key at all, the constructor is never reached: missingProperty throws first.
    return CommonResponses.NoResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
