/*
 * Converts the crypto-wallet authenticate-start reply between JSON and AuthenticateStartResponse.
 * The object's "data" member is decoded by the CryptoWalletAuthenticateStartResponseData adapter
 * that Moshi supplies, and every other key is skipped. A null or missing "data" fails the read. On
 * write, a null response throws and the output holds only "data".
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.consumer.network.models.ConsumerResponses.Crypto.AuthenticateStartResponse

public class ConsumerResponses_Crypto_AuthenticateStartResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticateStartResponse>() {
  /**
   * Sized exactly: 21 prefix characters plus 50 for the type name plus ')' gives 72.
   */
  public override fun toString(): String  = buildString(72) {
    append("GeneratedJsonAdapter(").append("ConsumerResponses.Crypto.AuthenticateStartResponse")
        append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Fetched once when this adapter is built, then reused for every read and write of the nested
   * value.
   */
  private val dataAdapter: JsonAdapter<CryptoWalletAuthenticateStartResponseData> = moshi.adapter<CryptoWalletAuthenticateStartResponseData>(CryptoWalletAuthenticateStartResponseData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): AuthenticateStartResponse {
    var data: CryptoWalletAuthenticateStartResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "data" appears more than once, each occurrence is decoded and the last one is kept.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "data" is detected only here, after the closing brace has been read.
    return AuthenticateStartResponse(
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AuthenticateStartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
