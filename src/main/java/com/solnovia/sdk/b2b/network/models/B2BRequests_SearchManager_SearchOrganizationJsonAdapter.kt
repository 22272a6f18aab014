/*
 * Reads and writes SearchOrganization as a JSON object holding only the required organization_slug
 * string. Other keys are skipped on input and never written.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.b2b.network.models.B2BRequests.SearchManager.SearchOrganization

public class B2BRequests_SearchManager_SearchOrganizationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<B2BRequests.SearchManager.SearchOrganization>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organization_slug")

  private val organizationSlugAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "organizationSlug")

  override fun toString(): String =
      "GeneratedJsonAdapter(B2BRequests.SearchManager.SearchOrganization)"

  override fun fromJson(reader: JsonReader): SearchOrganization {
    var organizationSlug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null slug fails at once with unexpectedNull, which names both the property and the
        // JSON key.
        0 -> organizationSlug = organizationSlugAdapter.fromJson(reader) ?:
            throw unexpectedNull("organizationSlug", "organization_slug", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty is thrown after the whole object has been
    // consumed; for {} this is the result.
    return SearchOrganization(
        organizationSlug = organizationSlug ?: throw missingProperty("organizationSlug",
            "organization_slug", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchOrganization?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output is always a one-key object. The slug cannot be null here because the adapter writing
    // it takes a non-null String.
    writer.beginObject()
    writer.name("organization_slug")
    organizationSlugAdapter.toJson(writer, value_.organizationSlug)
    writer.endObject()
  }
}
