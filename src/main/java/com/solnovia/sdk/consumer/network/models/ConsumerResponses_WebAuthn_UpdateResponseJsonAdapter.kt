/*
 * Converts ConsumerResponses.WebAuthn.UpdateResponse to and from {"data": ...}, passing the inner
 * WebAuthnUpdateResponseData to an adapter fetched from Moshi. fromJson requires a non-null "data"
 * and ignores other keys. toJson writes that one key and nothing else.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerResponses_WebAuthn_UpdateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerResponses.WebAuthn.UpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<WebAuthnUpdateResponseData> =
      moshi.adapter(WebAuthnUpdateResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ConsumerResponses.WebAuthn.UpdateResponse {
    var data_: WebAuthnUpdateResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Each repeated "data" key is parsed in turn, and the last one is kept.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Ignoring unknown keys means extra fields in a response do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {}, or an object with only unknown keys, fails here with a missing-property error.
    return ConsumerResponses.WebAuthn.UpdateResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ConsumerResponses.WebAuthn.UpdateResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 63 = 21 + 41 + 1, where ConsumerResponses.WebAuthn.UpdateResponse has 41 characters.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ConsumerResponses.WebAuthn.UpdateResponse").append(
          ')'
      )
    }
}
