/*
 * Maps a password strength check request to and from JSON, with password required and email
 * optional. fromJson takes the keys in any order, skips unknown ones, and builds the request only
 * after the object closes; toJson writes email first, then password.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerRequests_Passwords_StrengthCheckRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsumerRequests.Passwords.StrengthCheckRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  /**
   * Nullable, so an absent key and an explicit null both leave email as null.
   */
  private val emailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val passwordAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.Passwords.StrengthCheckRequest
      {
    reader.beginObject()
    var email: String? = null
    var password: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = this.emailAdapter.fromJson(reader)
        // A JSON null password throws here rather than being treated as missing.
        1 -> password = this.passwordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        else -> {
          // Unknown value, ignore.
        }
      }
    }
    reader.endObject()
    return ConsumerRequests.Passwords.StrengthCheckRequest(
      email = email,
      password = password ?: throw Util.missingProperty("password", "password", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.Passwords.StrengthCheckRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    // A null email still passes through the adapter; whether "email": null appears depends on the
    // writer's serializeNulls setting.
    this.emailAdapter.toJson(writer, value_.email)
    writer.name("password")
    this.passwordAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * The capacity 69 is the exact text length: 21 + 47 + 1.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.Passwords.StrengthCheckRequest")
      append(')') }
}
