/*
 * Converts the native OAuth authenticate reply between JSON and NativeOAuthAuthenticateResponse.
 * Its one recognised member, "data", is read and written through Moshi's NativeOAuthData adapter,
 * while unrecognised keys are skipped with their values. Reading fails when "data" is null or
 * absent. Writing throws on a null response and otherwise outputs an object containing only
 * "data".
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.consumer.network.models.ConsumerResponses.OAuth.NativeOAuthAuthenticateResponse

public class ConsumerResponses_OAuth_NativeOAuthAuthenticateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NativeOAuthAuthenticateResponse>() {
  /**
   * 77 = 21 ("GeneratedJsonAdapter(") + 55 (the dotted type name) + 1 (')').
   */
  public override fun toString(): String  = buildString(77) {
    append("GeneratedJsonAdapter(").append("ConsumerResponses.OAuth.NativeOAuthAuthenticateResponse")
        append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<NativeOAuthData> = moshi.adapter<NativeOAuthData>(NativeOAuthData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): NativeOAuthAuthenticateResponse {
    var data: NativeOAuthData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the entire "data" value, so the loop resumes at the next
        // key.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets the reply gain fields without breaking this
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject; a reply without "data" throws here and builds no object.
    return NativeOAuthAuthenticateResponse(
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NativeOAuthAuthenticateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
