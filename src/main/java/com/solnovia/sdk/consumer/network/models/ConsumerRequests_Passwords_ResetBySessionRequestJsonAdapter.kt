/*
 * Converts a reset-by-session request between a JSON object and its Kotlin type, and both password
 * and session_duration_minutes are required. fromJson collects the two values as nullable locals
 * in whatever order the keys arrive and rejects the object if either is null or absent; toJson
 * always writes both keys, password first.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerRequests_Passwords_ResetBySessionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsumerRequests.Passwords.ResetBySessionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password",
      "session_duration_minutes")

  private val passwordAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  /**
   * Requested for the primitive int class, so the value read is a non-null Int.
   */
  private val sessionDurationMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "sessionDurationMinutes")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.Passwords.ResetBySessionRequest
      {
    reader.beginObject()
    var password: String? = null
    var sessionDurationMinutes: Int? = null
    while (reader.hasNext()) {
      // Index 0 is password and 1 is session_duration_minutes, following the order passed to
      // Options.of; any other key yields -1.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> password = this.passwordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        1 -> sessionDurationMinutes = this.sessionDurationMinutesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
        else -> {
          // Unknown value, ignore.
        }
      }
    }
    reader.endObject()
    // An object such as {"password":"p"} is read to its end before this throws missingProperty for
    // session_duration_minutes.
    return ConsumerRequests.Passwords.ResetBySessionRequest(
      password = password ?: throw Util.missingProperty("password", "password", reader),
      sessionDurationMinutes = sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes",
          "session_duration_minutes", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.Passwords.ResetBySessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    this.passwordAdapter.toJson(writer, value_.password)
    writer.name("session_duration_minutes")
    this.sessionDurationMinutesAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.endObject()
  }

  /**
   * The capacity 70 is the exact text length: 21 for the prefix, 48 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.Passwords.ResetBySessionRequest")
      append(')') }
}
