/*
 * Converts a TOTP creation request, whose only field is a required expiration in minutes, to and
 * from a JSON object. fromJson scans the keys, keeps only expiration_minutes, and builds the
 * request once the object closes; toJson writes that single key.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerRequests_TOTP_TOTPCreateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsumerRequests.TOTP.TOTPCreateRequest>() {
  /**
   * With one name, selectName returns 0 for expiration_minutes and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expiration_minutes")

  private val expirationMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "expirationMinutes")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.TOTP.TOTPCreateRequest {
    reader.beginObject()
    var expirationMinutes: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails here, so a null value is never carried forward as missing.
        0 -> expirationMinutes = this.expirationMinutesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expirationMinutes", "expiration_minutes", reader)
        else -> {
          // Unknown value, ignore.
        }
      }
    }
    reader.endObject()
    // An empty object {} or one with only unknown keys reaches this line and throws
    // missingProperty.
    return ConsumerRequests.TOTP.TOTPCreateRequest(
      expirationMinutes = expirationMinutes ?: throw Util.missingProperty("expirationMinutes",
          "expiration_minutes", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.TOTP.TOTPCreateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiration_minutes")
    this.expirationMinutesAdapter.toJson(writer, value_.expirationMinutes)
    writer.endObject()
  }

  /**
   * The capacity 61 is the exact text length: 21 + 39 + 1.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.TOTP.TOTPCreateRequest")
      append(')') }
}
