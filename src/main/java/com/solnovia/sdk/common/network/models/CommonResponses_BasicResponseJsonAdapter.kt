/*
 * Reads and writes a BasicResponse as a JSON object whose only recognised key is "data", and hands
 * the payload to Moshi's BasicData adapter. fromJson skips foreign keys. It fails if "data" is
 * null or never appears, so every result it returns carries a payload.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "PropertyName")
@OptIn(ExperimentalStdlibApi::class)
internal class CommonResponses_BasicResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonResponses.BasicResponse>() {
  /**
   * Index 0 matches "data"; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BasicData> = moshi.adapter(BasicData::class.java,
      emptySet(), "data")

  public override fun toString(): String = "GeneratedJsonAdapter(CommonResponses.BasicResponse)"

  public override fun toJson(writer: JsonWriter, value_: CommonResponses.BasicResponse?) {
    // A null top-level value is rejected here; callers wrap the adapter with nullSafe() to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommonResponses.BasicResponse {
    var data: BasicData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null payload, as in {"data":null}, fails at once with a
          // JsonDataException.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Example: in {"meta":1,"data":{…}}, "meta" and its value are skipped and "data" is read
          // next.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {}, the loop never runs, data stays null, and missingProperty raises a JsonDataException
    // after the object is closed.
    return CommonResponses.BasicResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
