/*
 * Converts SearchMember to and from a JSON object with two required string keys, email_address and
 * organization_id. There is no bit mask or reflective constructor here. Both values must be
 * present and non-null, so the constructor is only ever called directly.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.b2b.network.models.B2BRequests.SearchManager.SearchMember

public class B2BRequests_SearchManager_SearchMemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<B2BRequests.SearchManager.SearchMember>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email_address",
      "organization_id")

  /**
   * One non-null adapter serves both keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "emailAddress")

  override fun toString(): String = "GeneratedJsonAdapter(B2BRequests.SearchManager.SearchMember)"

  override fun fromJson(reader: JsonReader): SearchMember {
    var emailAddress: String? = null
    var organizationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws unexpectedNull at once. A repeated key overwrites the
        // earlier value.
        0 -> emailAddress = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("emailAddress", "email_address", reader)

        1 -> organizationId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("organizationId", "organization_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so an object lacking both keys reports
    // email_address.
    return SearchMember(
        emailAddress = emailAddress ?: throw missingProperty("emailAddress", "email_address",
            reader),
        organizationId = organizationId ?: throw missingProperty("organizationId",
            "organization_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchMember?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order in the input does not matter to fromJson, but the output always lists
    // email_address first.
    writer.beginObject()
    writer.name("email_address")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("organization_id")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.endObject()
  }
}
