/*
 * Reads and writes ConsumerResponses.User.UserResponse as an object whose only recognised key is
 * "data". That value goes through the UserData adapter fetched from Moshi when this adapter is
 * built.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerResponses_User_UserResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerResponses.User.UserResponse>() {
  /**
   * selectName returns 0 when the key matches "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<UserData> =
      moshi.adapter(UserData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ConsumerResponses.User.UserResponse {
    var data_: UserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result becomes an error that names both the property data_ and the JSON key
          // "data".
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
    return ConsumerResponses.User.UserResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsumerResponses.User.UserResponse?) {
    // toJson always writes exactly one key. A null value throws unless the adapter is wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ConsumerResponses.User.UserResponse").append(')')
    }
}
