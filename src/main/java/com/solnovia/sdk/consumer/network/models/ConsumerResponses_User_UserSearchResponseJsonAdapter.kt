/*
 * Parses {"data": ...} into ConsumerResponses.User.UserSearchResponse and writes it back. The
 * payload is handled by a UserSearchResponseData adapter obtained from Moshi in the constructor.
 * Keys other than "data" are read past and dropped, so they do not survive a round trip.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerResponses_User_UserSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerResponses.User.UserSearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<UserSearchResponseData> =
      moshi.adapter(UserSearchResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ConsumerResponses.User.UserSearchResponse {
    // Stays null until a "data" key is read; if it is still null after the loop, the key was
    // absent.
    var data_: UserSearchResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Must follow the loop, so the closing brace is consumed before the result is built.
    reader.endObject()
    return ConsumerResponses.User.UserSearchResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsumerResponses.User.UserSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 63 fits "GeneratedJsonAdapter(", the 41-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ConsumerResponses.User.UserSearchResponse").append(
          ')'
      )
    }
}
