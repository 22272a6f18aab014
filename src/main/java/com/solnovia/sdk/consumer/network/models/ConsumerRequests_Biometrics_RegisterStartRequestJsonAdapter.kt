/*
 * Maps a registration-start request to and from a JSON object with a single required public_key
 * string. Unknown keys are skipped while reading, and writing emits only that one key.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_Biometrics_RegisterStartRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Biometrics.RegisterStartRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("public_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicKey")

  public override fun fromJson(reader: JsonReader):
      ConsumerRequests.Biometrics.RegisterStartRequest {
    var publicKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null here throws immediately; a key that never appears is caught later by the
      // missingProperty check when the request is built.
      when (reader.selectName(options)) {
        0 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
            "public_key", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsumerRequests.Biometrics.RegisterStartRequest(
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.Biometrics.RegisterStartRequest?) {
    // A null request is refused rather than written as JSON null, so nullable positions need the
    // nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("public_key")
    stringAdapter.toJson(writer, value_.publicKey)
    writer.endObject()
  }

  /**
   * 70 = 21 prefix characters + 48 for the type name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.Biometrics.RegisterStartRequest")
      append(')')
  }
}
