/*
 * Converts DiscoveredOrganizationsResponseData to and from a JSON object with the keys
 * email_address and discovered_organizations. fromJson accepts the keys in any order and stores
 * them in nullable locals. It checks that both are present only after the object closes. toJson
 * writes the keys in a fixed order. The Moshi instance passed to the constructor supplies the
 * string and list adapters that handle the field values.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DiscoveredOrganizationsResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoveredOrganizationsResponseData>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "email_address", "discovered_organizations"
    )

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "emailAddress"
    )

    @JvmField
    val listAdapter: JsonAdapter<List<DiscoveredOrganization>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            DiscoveredOrganization::class.java
        ),
        emptySet(), "discoveredOrganizations"
    )

    override fun fromJson(reader: JsonReader): DiscoveredOrganizationsResponseData {
        var emailAddress: String? = null
        var discoveredOrganizations: List<DiscoveredOrganization>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws right away instead of leaving the field unset.
                // If a key appears twice, the later value replaces the earlier one.
                0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "emailAddress", "email_address", reader
                )
                1 -> discoveredOrganizations = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "discoveredOrganizations", "discovered_organizations", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscoveredOrganizationsResponseData(
            emailAddress = emailAddress
                ?: throw missingProperty("emailAddress", "email_address", reader),
            discoveredOrganizations = discoveredOrganizations
                ?: throw missingProperty(
                    "discoveredOrganizations",
                    "discovered_organizations",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoveredOrganizationsResponseData?) {
        if (value == null) {
            // This adapter does not write JSON null itself. A caller that needs nullable output
            // must use the nullSafe() wrapper that the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("discovered_organizations")
        listAdapter.toJson(writer, value.discoveredOrganizations)
        writer.endObject()
    }

    /**
     * The capacity of 57 equals the exact length of
     * "GeneratedJsonAdapter(DiscoveredOrganizationsResponseData)".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("DiscoveredOrganizationsResponseData")
            .append(')')
    }
}
