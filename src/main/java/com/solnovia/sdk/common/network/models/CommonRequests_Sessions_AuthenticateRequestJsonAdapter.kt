/*
 * Converts an AuthenticateRequest to and from a JSON object with one optional integer key. toJson
 * always writes "session_duration_minutes" and passes the value to a nullable Int adapter.
 * fromJson walks the object's names against a one-entry options table. Each matched value is read
 * through that same adapter, and unknown keys are skipped. If the key is missing or holds null,
 * the request is built with a null duration.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "PropertyName")
@OptIn(ExperimentalStdlibApi::class)
internal class CommonRequests_Sessions_AuthenticateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonRequests.Sessions.AuthenticateRequest>() {
  /**
   * selectName returns index 0 for this name and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_duration_minutes")

  /**
   * Asks for the boxed Integer type so that a JSON null can be read back as Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sessionDurationMinutes")

  public override fun toString(): String =
      "GeneratedJsonAdapter(CommonRequests.Sessions.AuthenticateRequest)"

  public override fun toJson(writer: JsonWriter,
      value_: CommonRequests.Sessions.AuthenticateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("session_duration_minutes")
    // A null duration goes to the adapter as null. Whether the key then shows up with a null value
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommonRequests.Sessions.AuthenticateRequest {
    var sessionDurationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears twice, the later value overwrites the earlier one.
          sessionDurationMinutes = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole nested value, so the next hasNext starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommonRequests.Sessions.AuthenticateRequest(
        sessionDurationMinutes = sessionDurationMinutes
    )
  }
}
