/*
 * Reads and writes a SendResponse envelope holding a BasicData payload under "data". The payload
 * is handled by Moshi's BasicData adapter, the same one BasicResponse's adapter uses. Unknown keys
 * are ignored when parsing. Both a null and a missing payload end in a JsonDataException, so a
 * parsed SendResponse always has data.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "PropertyName")
@OptIn(ExperimentalStdlibApi::class)
internal class CommonResponses_SendResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonResponses.SendResponse>() {
  /**
   * Only "data" maps to index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BasicData> = moshi.adapter(BasicData::class.java,
      emptySet(), "data")

  public override fun toString(): String = "GeneratedJsonAdapter(CommonResponses.SendResponse)"

  public override fun toJson(writer: JsonWriter, value_: CommonResponses.SendResponse?) {
    // Null responses are rejected unless the adapter is wrapped in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommonResponses.SendResponse {
    var data: BasicData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null payload is rejected here instead of being kept as null.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Example: {"id":"x","data":{…}} skips "id" and its value before reading "data".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body lacking "data" leaves data null here and throws missingProperty.
    return CommonResponses.SendResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
