/*
 * Converts ConsumerResponses.WebAuthn.AuthenticateResponse to and from a JSON object with one
 * required "data" key. The WebAuthnAuthenticateStartData adapter from Moshi reads and writes that
 * key's value. fromJson loops until hasNext is false, then closes the object and builds the
 * response.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class
    ConsumerResponses_WebAuthn_AuthenticateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerResponses.WebAuthn.AuthenticateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<WebAuthnAuthenticateStartData> =
      moshi.adapter(WebAuthnAuthenticateStartData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ConsumerResponses.WebAuthn.AuthenticateResponse {
    var data_: WebAuthnAuthenticateStartData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null, as in {"data": null}, throws here instead of reaching the
          // missing-property check.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "data" reaches this point with data_ still null and throws.
    return ConsumerResponses.WebAuthn.AuthenticateResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: ConsumerResponses.WebAuthn.AuthenticateResponse?) {
    // A null response cannot be written directly; nullSafe() is the wrapper for that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  // 69 equals the string's length: 21 for the prefix, 47 for the type name and 1 for ')'.
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ConsumerResponses.WebAuthn.AuthenticateResponse").
          append(')')
    }
}
