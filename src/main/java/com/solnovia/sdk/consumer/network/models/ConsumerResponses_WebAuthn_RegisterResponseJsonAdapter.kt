/*
 * Reads and writes ConsumerResponses.WebAuthn.RegisterResponse as a JSON object with a single
 * "data" entry. That entry is delegated to the WebAuthnRegisterData adapter taken from Moshi at
 * construction time.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class
    ConsumerResponses_WebAuthn_RegisterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerResponses.WebAuthn.RegisterResponse>() {
  // Because this list holds only "data", every other key comes back as -1.
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<WebAuthnRegisterData> =
      moshi.adapter(WebAuthnRegisterData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ConsumerResponses.WebAuthn.RegisterResponse {
    var data_: WebAuthnRegisterData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Each "data" key overwrites data_, so with duplicates the last value is kept.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped name and value together. Reading only the name would leave
          // the reader before a value where a key is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsumerResponses.WebAuthn.RegisterResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: ConsumerResponses.WebAuthn.RegisterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  // 65 = 21 prefix characters + the 43-character type name + ')'.
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ConsumerResponses.WebAuthn.RegisterResponse").append(
          ')'
      )
    }
}
