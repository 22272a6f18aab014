/*
 * Maps a JSON object {"data": ...} to and from ConsumerResponses.User.UpdateUserResponse. The
 * inner value goes to an UpdateUserResponseData adapter that Moshi supplies once, in the
 * constructor.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ConsumerResponses_User_UpdateUserResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerResponses.User.UpdateUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<UpdateUserResponseData> =
      moshi.adapter(UpdateUserResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ConsumerResponses.User.UpdateUserResponse {
    var data_: UpdateUserResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "data" fails here. A repeated "data" key overwrites the earlier value,
          // so the last one wins.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, whatever
          // shape the unknown field has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after the object closes, so {} fails with a missing-property error.
    return ConsumerResponses.User.UpdateUserResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsumerResponses.User.UpdateUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 63 is the exact length of the result: the 21-character prefix, the 41-character type name and
   * ')'.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ConsumerResponses.User.UpdateUserResponse").append(')')
    }
}
