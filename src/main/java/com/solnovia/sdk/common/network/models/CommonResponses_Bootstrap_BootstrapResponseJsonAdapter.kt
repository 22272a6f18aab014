/*
 * Converts a Bootstrap BootstrapResponse to and from its JSON envelope, passing the "data" payload
 * to Moshi's BootstrapData adapter. toJson writes one key. fromJson scans keys, keeps the payload
 * and discards the rest. It then requires the payload, so a null or missing "data" stops parsing
 * with an exception.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "PropertyName")
@OptIn(ExperimentalStdlibApi::class)
internal class CommonResponses_Bootstrap_BootstrapResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonResponses.Bootstrap.BootstrapResponse>() {
  /**
   * One-entry table: "data" gives 0, anything else -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BootstrapData> = moshi.adapter(BootstrapData::class.java,
      emptySet(), "data")

  public override fun toString(): String =
      "GeneratedJsonAdapter(CommonResponses.Bootstrap.BootstrapResponse)"

  public override fun toJson(writer: JsonWriter,
      value_: CommonResponses.Bootstrap.BootstrapResponse?) {
    // A null response cannot be written; the adapter must be wrapped with nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommonResponses.Bootstrap.BootstrapResponse {
    var data: BootstrapData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "data" is repeated, the last non-null value wins; a null one throws at once.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than "data" are dropped along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, {}, ends here with missingProperty because data was never set.
    return CommonResponses.Bootstrap.BootstrapResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
