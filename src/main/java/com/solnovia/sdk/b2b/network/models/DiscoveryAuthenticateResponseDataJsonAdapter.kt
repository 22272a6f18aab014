/*
 * Converts DiscoveryAuthenticateResponseData to and from a JSON object with the keys
 * intermediate_session_token, email_address and discovered_organizations. fromJson reads the keys
 * in any order into nullable locals and skips names it does not know. After the object closes, it
 * checks that all three fields are present. toJson always writes the three keys in the order
 * listed. The constructor's Moshi instance supplies one string adapter and one list adapter, and
 * these delegates do the value conversion.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DiscoveryAuthenticateResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoveryAuthenticateResponseData>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "intermediate_session_token", "email_address", "discovered_organizations"
    )

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "intermediateSessionToken"
    )

    @JvmField
    val listAdapter: JsonAdapter<List<DiscoveredOrganization>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            DiscoveredOrganization::class.java
        ),
        emptySet(), "discoveredOrganizations"
    )

    override fun fromJson(reader: JsonReader): DiscoveryAuthenticateResponseData {
        var intermediateSessionToken: String? = null
        var emailAddress: String? = null
        var discoveredOrganizations: List<DiscoveredOrganization>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null in any of the three keys throws unexpectedNull with both
                // the Kotlin and JSON names. A repeated key keeps its last value.
                0 -> intermediateSessionToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "intermediateSessionToken", "intermediate_session_token", reader
                )
                1 -> emailAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "emailAddress", "email_address", reader
                )
                2 -> discoveredOrganizations = listAdapter.fromJson(reader) ?: throw unexpectedNull(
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
        // The presence checks run in constructor-argument order. If the token and email are both
        // absent, the error names intermediateSessionToken, because that check comes first.
        return DiscoveryAuthenticateResponseData(
            intermediateSessionToken = intermediateSessionToken
                ?: throw missingProperty(
                    "intermediateSessionToken",
                    "intermediate_session_token", reader
                ),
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

    override fun toJson(writer: JsonWriter, value: DiscoveryAuthenticateResponseData?) {
        // A null value is rejected rather than written as JSON null. To write nullable values,
        // callers wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed: token, email, then organizations. It does not depend on the
        // key order in any JSON that was parsed earlier.
        writer.beginObject()
        writer.name("intermediate_session_token")
        stringAdapter.toJson(writer, value.intermediateSessionToken)
        writer.name("email_address")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("discovered_organizations")
        listAdapter.toJson(writer, value.discoveredOrganizations)
        writer.endObject()
    }

    /**
     * The capacity of 55 equals the exact length of
     * "GeneratedJsonAdapter(DiscoveryAuthenticateResponseData)".
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("DiscoveryAuthenticateResponseData")
            .append(')')
    }
}
