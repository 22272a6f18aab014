/*
 * Reads and writes SSOActiveConnection as a JSON object with connection_id and display_name keys.
 * fromJson collects both strings in any order and skips unknown keys. It builds the object only
 * after the closing brace, and toJson emits both keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SSOActiveConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SSOActiveConnection>() {
  /**
   * Position 0 is connection_id and 1 is display_name, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connection_id", "display_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "connectionId")

  public override fun fromJson(reader: JsonReader): SSOActiveConnection {
    var connectionId: String? = null
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key and its whole value, even a
      // nested object, are skipped.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Given {"connection_id": null} this throws at once, while an object lacking connection_id
        // throws later from the missingProperty check after endObject.
        0 -> connectionId = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("connectionId", "connection_id", reader)

        1 -> displayName = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displayName", "display_name", reader)
      }
    }
    reader.endObject()
    return SSOActiveConnection(
        connectionId = connectionId ?: throw Util.missingProperty("connectionId", "connection_id",
            reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SSOActiveConnection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connection_id")
    this.stringAdapter.toJson(writer, value.connectionId)
    writer.name("display_name")
    this.stringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("SSOActiveConnection")
    append(')')
  }
}
