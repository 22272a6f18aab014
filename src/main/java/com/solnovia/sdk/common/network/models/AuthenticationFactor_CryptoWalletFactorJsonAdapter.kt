/*
 * Converts a CryptoWalletFactor to and from a JSON object with three required string fields:
 * crypto_wallet_id, crypto_wallet_address and crypto_wallet_type. Reading matches each key against
 * a precomputed option list and decodes every matched value with one shared String adapter. The
 * object is built only after the closing brace, once all three values are known. Writing emits the
 * same three keys in a fixed order through the same adapter.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AuthenticationFactor_CryptoWalletFactorJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationFactor.CryptoWalletFactor>() {
    /**
     * selectName returns a position in this list, so this order must stay in step with the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "crypto_wallet_id", "crypto_wallet_address",
            "crypto_wallet_type"
        )

    /**
     * One non-null String adapter serves all three fields; the name passed here only labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cryptoWalletId")

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationFactor.CryptoWalletFactor)"

    /**
     * If a key appears twice, the last value wins. A JSON null for any field throws at once, while
     * a field that never appears throws only after endObject; both errors name the Kotlin property
     * and the JSON key.
     */
    override fun fromJson(reader: JsonReader): AuthenticationFactor.CryptoWalletFactor {
        var cryptoWalletId: String? = null
        var cryptoWalletAddress: String? = null
        var cryptoWalletType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    cryptoWalletId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cryptoWalletId", "crypto_wallet_id", reader)
                1 ->
                    cryptoWalletAddress =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cryptoWalletAddress", "crypto_wallet_address", reader,
                            )
                2 ->
                    cryptoWalletType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cryptoWalletType", "crypto_wallet_type", reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any value still null here means its key never appeared; for example, an object with only
        // crypto_wallet_id and crypto_wallet_type fails on cryptoWalletAddress.
        return AuthenticationFactor.CryptoWalletFactor(
            cryptoWalletId = cryptoWalletId ?: throw Util.missingProperty("cryptoWalletId", "crypto_wallet_id", reader),
            cryptoWalletAddress =
                cryptoWalletAddress
                    ?: throw Util.missingProperty("cryptoWalletAddress", "crypto_wallet_address", reader),
            cryptoWalletType =
                cryptoWalletType
                    ?: throw Util.missingProperty("cryptoWalletType", "crypto_wallet_type", reader),
        )
    }

    /**
     * Keys are always written in this order, even though fromJson accepts them in any order.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticationFactor.CryptoWalletFactor?,
    ) {
        // This adapter does not accept null by itself; wrapping it with nullSafe() lets the
        // wrapper write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crypto_wallet_id")
        stringAdapter.toJson(writer, value_.cryptoWalletId)
        writer.name("crypto_wallet_address")
        stringAdapter.toJson(writer, value_.cryptoWalletAddress)
        writer.name("crypto_wallet_type")
        stringAdapter.toJson(writer, value_.cryptoWalletType)
        writer.endObject()
    }
}
