/*
 * Serialises the SMS OTP request, in which phone_number is required and expiration_minutes is
 * optional. fromJson collects values in a single pass and checks the phone number only after
 * endObject, so the order of keys in the input does not matter. toJson writes phone_number first,
 * then expiration_minutes.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_OTP_SMSJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsumerRequests.OTP.SMS>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
      "expiration_minutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * Built for the boxed Integer type, so a missing or null expiration stays null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "expirationMinutes")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.OTP.SMS {
    var phoneNumber: String? = null
    var expirationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1, and both the name and its value are consumed so the loop can go
      // on.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null phone number throws here, while a missing one throws later from
        // missingProperty.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        1 -> expirationMinutes = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"expiration_minutes":5} leaves phoneNumber null and fails with
    // missingProperty.
    return ConsumerRequests.OTP.SMS(
      phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
          reader),
      expirationMinutes = expirationMinutes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConsumerRequests.OTP.SMS?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("expiration_minutes")
    // How a null expiration is written depends on the writer's serializeNulls setting.
    intAdapter.toJson(writer, value_.expirationMinutes)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ConsumerRequests.OTP.SMS").append(')')
  }
}
