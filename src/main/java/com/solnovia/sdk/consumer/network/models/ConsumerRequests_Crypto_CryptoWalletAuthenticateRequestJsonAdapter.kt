/*
 * Reads and writes the crypto wallet authentication request as a JSON object with four required
 * keys: wallet address, wallet type, signature and session duration. Parsing fills nullable locals
 * in a loop driven by key names, so the keys can arrive in any order and unknown keys are skipped.
 * The request is built after the loop and throws if any key was absent. The address and signature
 * share one string adapter, the wallet type goes through the adapter Moshi supplies for
 * CryptoWalletType, and the duration uses a primitive int adapter.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_Crypto_CryptoWalletAuthenticateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Crypto.CryptoWalletAuthenticateRequest>() {
  /**
   * Positions 0 to 3 here are the branch numbers in fromJson; reordering one list without the
   * other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("crypto_wallet_address",
      "crypto_wallet_type", "signature", "session_duration_minutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cryptoWalletAddress")

  /**
   * This delegated adapter decides how a wallet type appears in JSON. A null result from it is
   * treated like a JSON null and throws.
   */
  private val walletTypeAdapter: JsonAdapter<CryptoWalletType> =
      moshi.adapter(CryptoWalletType::class.java, emptySet(),
      "cryptoWalletType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sessionDurationMinutes")

  public override fun fromJson(reader: JsonReader):
      ConsumerRequests.Crypto.CryptoWalletAuthenticateRequest {
    var cryptoWalletAddress: String? = null
    var cryptoWalletType: CryptoWalletType? = null
    var signature: String? = null
    var sessionDurationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cryptoWalletAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cryptoWalletAddress", "crypto_wallet_address", reader)

        1 -> cryptoWalletType = walletTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cryptoWalletType", "crypto_wallet_type", reader)

        2 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
            "signature", reader)

        3 -> sessionDurationMinutes = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: throw here fires only for a key that never appeared. For example, a body with
    // address, type and signature but no session_duration_minutes fails on the last argument.
    return ConsumerRequests.Crypto.CryptoWalletAuthenticateRequest(
        cryptoWalletAddress = cryptoWalletAddress ?: throw
            Util.missingProperty("cryptoWalletAddress", "crypto_wallet_address", reader),
        cryptoWalletType = cryptoWalletType ?: throw Util.missingProperty("cryptoWalletType",
            "crypto_wallet_type", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        sessionDurationMinutes = sessionDurationMinutes ?: throw
            Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.Crypto.CryptoWalletAuthenticateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crypto_wallet_address")
    stringAdapter.toJson(writer, value_.cryptoWalletAddress)
    writer.name("crypto_wallet_type")
    walletTypeAdapter.toJson(writer, value_.cryptoWalletType)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("session_duration_minutes")
    intAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.endObject()
  }

  /**
   * 77 = 21 + 55 + 1: the prefix, the type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.Crypto.CryptoWalletAuthenticateRequest")
      append(')')
  }
}
