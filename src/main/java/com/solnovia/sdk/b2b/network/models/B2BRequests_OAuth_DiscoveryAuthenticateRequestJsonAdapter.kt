/*
 * Converts B2BRequests.OAuth.DiscoveryAuthenticateRequest to and from a two-key JSON object with
 * Moshi. Both properties are required non-null Strings, so fromJson needs no bitmask or reflective
 * constructor and always ends in the primary constructor. One String adapter handles both keys in
 * both directions.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.common.network.StringDecoder

internal class B2BRequests_OAuth_DiscoveryAuthenticateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BRequests.OAuth.DiscoveryAuthenticateRequest>() {
    /**
     * Index 0 and index 1 from selectName are the case labels in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discovery_oauth_token",
        "pkce_code_verifier",
    )

    /**
     * Shared by discovery_oauth_token and pkce_code_verifier; the last argument names the field in
     * Moshi's error messages.
     */
    private val discoveryOauthTokenAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "discoveryOauthToken",
    )

    override fun fromJson(reader: JsonReader): B2BRequests.OAuth.DiscoveryAuthenticateRequest {
        var discoveryOauthToken: String? = null
        var pkceCodeVerifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1 and are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, and a repeated key overwrites the earlier
                    // value.
                    discoveryOauthToken = discoveryOauthTokenAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "discoveryOauthToken",
                        "discovery_oauth_token",
                        reader,
                    )
                }
                1 -> {
                    pkceCodeVerifier = discoveryOauthTokenAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pkceCodeVerifier",
                        "pkce_code_verifier",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so missingProperty throws; for
        // example, {"discovery_oauth_token":"t"} fails on pkceCodeVerifier.
        return B2BRequests.OAuth.DiscoveryAuthenticateRequest(
            discoveryOauthToken = discoveryOauthToken
                ?: throw missingProperty("discoveryOauthToken", "discovery_oauth_token", reader),
            pkceCodeVerifier = pkceCodeVerifier
                ?: throw missingProperty("pkceCodeVerifier", "pkce_code_verifier", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.OAuth.DiscoveryAuthenticateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both keys in a fixed order; a null value_ was already rejected, so both
        // properties are read directly.
        writer.beginObject()
        writer.name("discovery_oauth_token")
        discoveryOauthTokenAdapter.toJson(writer, value_.discoveryOauthToken)
        writer.name("pkce_code_verifier")
        discoveryOauthTokenAdapter.toJson(writer, value_.pkceCodeVerifier)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(68, "GeneratedJsonAdapter(B2BRequests.OAuth.DiscoveryAuthenticateRequest)")
}
