/*
 * Reads and writes the OAuth authenticate reply, whose single recognised member "data" holds an
 * OAuthData converted by the adapter Moshi supplies. Extra keys are skipped. A null "data" fails
 * at the key, and a missing one fails after the object closes. Writing rejects a null response and
 * emits just the "data" member.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.consumer.network.models.ConsumerResponses.OAuth.OAuthAuthenticateResponse

public class ConsumerResponses_OAuth_OAuthAuthenticateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OAuthAuthenticateResponse>() {
  /**
   * Exact capacity: 21 for the prefix, 49 for "ConsumerResponses.OAuth.OAuthAuthenticateResponse",
   * 1 for ')'.
   */
  public override fun toString(): String  = buildString(71) {
    append("GeneratedJsonAdapter(").append("ConsumerResponses.OAuth.OAuthAuthenticateResponse")
        append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<OAuthData> = moshi.adapter<OAuthData>(OAuthData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): OAuthAuthenticateResponse {
    var data: OAuthData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Later duplicates of "data" overwrite earlier ones; an explicit null throws immediately.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OAuthAuthenticateResponse(
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * Write order is fixed: open the object, write the name, delegate the value, close the object.
   */
  public override fun toJson(writer: JsonWriter, `value`: OAuthAuthenticateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
