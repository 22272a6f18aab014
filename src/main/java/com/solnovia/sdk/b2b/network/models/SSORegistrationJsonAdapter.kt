/*
 * Converts SSORegistration objects to and from JSON objects with Moshi. Reading matches each key
 * against a fixed name list and sends the three string fields to one shared string adapter and
 * sso_attributes to a map adapter. It gathers the values in locals and builds the object only
 * after the JSON object closes. Writing emits all four keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SSORegistrationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SSORegistration>() {
  /**
   * The order here must match the when branches in fromJson: selectName gives 0 for connection_id,
   * 3 for sso_attributes and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connection_id",
      "external_id", "registration_id", "sso_attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "connectionId")

  private val mapAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "ssoAttributes")

  public override fun toString(): String = "GeneratedJsonAdapter(SSORegistration)"

  public override fun fromJson(reader: JsonReader): SSORegistration {
    var connectionId: String? = null
    var externalId: String? = null
    var registrationId: String? = null
    var ssoAttributes: Map<String, Any>? = null

    reader.beginObject()
    // A repeated key overwrites the earlier value, because each branch simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once, while an absent key fails only
        // after the object ends.
        0 -> connectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionId", "connection_id", reader)
        1 -> externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId", "external_id", reader)
        2 -> registrationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationId", "registration_id", reader)
        // A null or absent sso_attributes is allowed and stays null.
        3 -> ssoAttributes = mapAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null was never present, so {"connection_id":"a"} fails on
    // externalId.
    return SSORegistration(
        connectionId = connectionId ?: throw Util.missingProperty("connectionId", "connection_id", reader),
        externalId = externalId ?: throw Util.missingProperty("externalId", "external_id", reader),
        registrationId = registrationId ?: throw Util.missingProperty("registrationId", "registration_id", reader),
        ssoAttributes = ssoAttributes,
    )
  }

  public override fun toJson(writer: JsonWriter, value: SSORegistration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connection_id")
    stringAdapter.toJson(writer, value.connectionId)
    writer.name("external_id")
    stringAdapter.toJson(writer, value.externalId)
    writer.name("registration_id")
    stringAdapter.toJson(writer, value.registrationId)
    writer.name("sso_attributes")
    mapAdapter.toJson(writer, value.ssoAttributes)
    writer.endObject()
  }
}
