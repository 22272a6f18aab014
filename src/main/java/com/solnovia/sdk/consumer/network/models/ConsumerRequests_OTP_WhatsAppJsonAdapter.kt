/*
 * Reads and writes the WhatsApp OTP request, using the same JSON keys and rules as the SMS
 * adapter. phone_number must be present and not null, while expiration_minutes may be absent or
 * null. fromJson buffers both values in locals while scanning the object and builds the result
 * after endObject. toJson emits the two keys in a fixed order.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_OTP_WhatsAppJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsumerRequests.OTP.WhatsApp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
      "expiration_minutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * Requests the boxed Integer adapter so that expiration can be null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "expirationMinutes")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.OTP.WhatsApp {
    var phoneNumber: String? = null
    var expirationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // This throws on an explicit null. A missing key is caught after the loop instead.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        1 -> expirationMinutes = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For {"phone_number":"p"}, the result holds expirationMinutes = null.
    return ConsumerRequests.OTP.WhatsApp(
      phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
          reader),
      expirationMinutes = expirationMinutes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConsumerRequests.OTP.WhatsApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("expiration_minutes")
    // With serializeNulls off, a null expiration leaves the key out of the output.
    intAdapter.toJson(writer, value_.expirationMinutes)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ConsumerRequests.OTP.WhatsApp").append(')')
  }
}
