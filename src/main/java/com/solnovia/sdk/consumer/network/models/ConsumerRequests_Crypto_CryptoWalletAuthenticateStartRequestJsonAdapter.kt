/*
 * Converts the crypto wallet authentication start request, which carries only a wallet address and
 * a wallet type, to and from a JSON object. Reading accepts the two keys in either order, skips
 * anything else, and requires both before it builds the request. Writing emits the address and
 * then the type.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_Crypto_CryptoWalletAuthenticateStartRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Crypto.CryptoWalletAuthenticateStartRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("crypto_wallet_address",
      "crypto_wallet_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cryptoWalletAddress")

  /**
   * The JSON form of the wallet type comes from whatever adapter Moshi returns for
   * CryptoWalletType.
   */
  private val walletTypeAdapter: JsonAdapter<CryptoWalletType> =
      moshi.adapter(CryptoWalletType::class.java, emptySet(),
      "cryptoWalletType")

  public override fun fromJson(reader: JsonReader):
      ConsumerRequests.Crypto.CryptoWalletAuthenticateStartRequest {
    var cryptoWalletAddress: String? = null
    var cryptoWalletType: CryptoWalletType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 for the two option keys and -1 for any other key. That last
      // branch must skip both the name and its value so the next pass of the loop starts at a key.
      when (reader.selectName(options)) {
        0 -> cryptoWalletAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cryptoWalletAddress", "crypto_wallet_address", reader)

        1 -> cryptoWalletType = walletTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cryptoWalletType", "crypto_wallet_type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key checks, so a body with only crypto_wallet_address is
    // fully consumed and then fails on cryptoWalletType.
    reader.endObject()
    return ConsumerRequests.Crypto.CryptoWalletAuthenticateStartRequest(
        cryptoWalletAddress = cryptoWalletAddress ?: throw
            Util.missingProperty("cryptoWalletAddress", "crypto_wallet_address", reader),
        cryptoWalletType = cryptoWalletType ?: throw Util.missingProperty("cryptoWalletType",
            "crypto_wallet_type", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.Crypto.CryptoWalletAuthenticateStartRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crypto_wallet_address")
    stringAdapter.toJson(writer, value_.cryptoWalletAddress)
    writer.name("crypto_wallet_type")
    walletTypeAdapter.toJson(writer, value_.cryptoWalletType)
    writer.endObject()
  }

  /**
   * 82 = 21 prefix characters + 60 for the type name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.Crypto.CryptoWalletAuthenticateStartRequest")
      append(')')
  }
}
