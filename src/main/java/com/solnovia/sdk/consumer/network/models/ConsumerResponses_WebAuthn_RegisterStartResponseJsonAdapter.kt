/*
 * Maps a JSON object with one required "data" key to
 * ConsumerResponses.WebAuthn.RegisterStartResponse and back. WebAuthnRegisterStartData is handled
 * by an adapter that Moshi resolves in the constructor.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class
    ConsumerResponses_WebAuthn_RegisterStartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerResponses.WebAuthn.RegisterStartResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  // Resolved once here and reused by every fromJson and toJson call.
  private val dataAdapter: JsonAdapter<WebAuthnRegisterStartData> =
      moshi.adapter(WebAuthnRegisterStartData::class.java, emptySet(), "data")

  override
      fun fromJson(reader: JsonReader): ConsumerResponses.WebAuthn.RegisterStartResponse {
    var data_: WebAuthnRegisterStartData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here raises an unexpected-null error naming data_ and "data".
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closes the object before the null check below, so a missing "data" is reported only after
    // the whole object is read.
    reader.endObject()
    return ConsumerResponses.WebAuthn.RegisterStartResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: ConsumerResponses.WebAuthn.RegisterStartResponse?) {
    // Null is rejected; callers that need JSON null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  // 70 is the length of the built string: 21 + 48 + 1.
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ConsumerResponses.WebAuthn.RegisterStartResponse")
          .append(')')
    }
}
