/*
 * Converts the OTP authenticate request between JSON and ConsumerRequests.OTP.Authenticate using
 * Moshi's streaming reader and writer. fromJson reads the object in one pass, matches each key
 * against options, and holds each value in a local nullable. It builds the object only after
 * endObject, so all three fields are required and any missing one throws. toJson writes the same
 * three keys in a fixed order. The sub-adapters are looked up once, at construction, and reused.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_OTP_AuthenticateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsumerRequests.OTP.Authenticate>() {
  /**
   * selectName returns indexes in this order, so cases 0, 1 and 2 in fromJson must keep the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "method_id",
      "session_duration_minutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sessionDurationMinutes")

  public override fun fromJson(reader: JsonReader): ConsumerRequests.OTP.Authenticate {
    var token: String? = null
    var methodId: String? = null
    var sessionDurationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so two "token" entries keep the second one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once, while an absent key is caught after the loop.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> methodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodId",
            "method_id", reader)
        2 -> sessionDurationMinutes = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
      }
    }
    reader.endObject()
    // For {"token":"a","method_id":"b"}, sessionDurationMinutes is still null after the loop, so
    // missingProperty throws.
    return ConsumerRequests.OTP.Authenticate(
      token = token ?: throw Util.missingProperty("token", "token", reader),
      methodId = methodId ?: throw Util.missingProperty("methodId", "method_id", reader),
      sessionDurationMinutes = sessionDurationMinutes ?: throw Util.missingProperty(
          "sessionDurationMinutes", "session_duration_minutes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConsumerRequests.OTP.Authenticate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("method_id")
    stringAdapter.toJson(writer, value_.methodId)
    writer.name("session_duration_minutes")
    intAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ConsumerRequests.OTP.Authenticate").append(')')
  }
}
