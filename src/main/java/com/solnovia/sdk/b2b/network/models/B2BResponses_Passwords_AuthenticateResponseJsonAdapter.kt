/*
 * Converts an AuthenticateResponse to and from a JSON object whose only recognised member is
 * "data". That member goes through a PasswordsAuthenticateResponseData adapter obtained once from
 * Moshi. fromJson consumes the whole object, skipping unknown keys. It throws if "data" is null or
 * absent. toJson writes back a single "data" member.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Passwords_AuthenticateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Passwords.AuthenticateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<PasswordsAuthenticateResponseData> =
      moshi.adapter(PasswordsAuthenticateResponseData::class.java, emptySet(), "data")

  public override
      fun fromJson(reader: JsonReader): B2BResponses.Passwords.AuthenticateResponse {
    var data: PasswordsAuthenticateResponseData? = null
    // The input must start with an object. Any other token fails here before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data= dataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one with only unknown keys, reaches here with data still null and
    // throws.
    return B2BResponses.Passwords.AuthenticateResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: B2BResponses.Passwords.AuthenticateResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 65 is 21 for the prefix, 43 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(65) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Passwords.AuthenticateResponse")
            .append(')')
      }
}
