/*
 * Converts a WebAuthn authenticate-start request to and from JSON; domain is required, while
 * user_id and return_passkey_credential_options are optional. Reading fills one local per key and
 * clears a mask bit for each optional key seen. It fails if domain is absent or null. When both
 * optional keys are present the public constructor is used; otherwise a cached reflective
 * constructor takes the mask and fills defaults for the missing ones. Writing emits all three keys
 * in a fixed order.
 */
package com.solnovia.sdk.consumer.network.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.MoshiAdapterLookup

class ConsumerRequests_WebAuthn_AuthenticateStartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerRequests.WebAuthn.AuthenticateStartRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "domain", "return_passkey_credential_options")

    private val userIdAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter<String>(
        moshi, String::class.java, "userId", "moshi.adapter(String::cl\u2026    emptySet(), \"userId\")"
    )

    private val domainAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter<String>(
        moshi, String::class.java, "domain", "moshi.adapter(String::cl\u2026ptySet(),\n      \"domain\")"
    )

    /**
     * The JSON key return_passkey_credential_options maps to the isPasskey property;
     * javaObjectType requests the boxed Boolean type.
     */
    private val isPasskeyAdapter: JsonAdapter<Boolean> = MoshiAdapterLookup.adapter<Boolean>(
        moshi, Boolean::class.javaObjectType, "isPasskey", "moshi.adapter(Boolean::c\u2026 emptySet(), \"isPasskey\")"
    )

    @Volatile
    private var cachedConstructor: Constructor<ConsumerRequests.WebAuthn.AuthenticateStartRequest>? = null

    override fun fromJson(reader: JsonReader): ConsumerRequests.WebAuthn.AuthenticateStartRequest {
        var userId: String? = null
        var domain: String? = null
        var isPasskey: Boolean? = null
        reader.beginObject()
        // Each bit is cleared once its optional property has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // user_id and the passkey flag accept an explicit null without error; only
                    // their absence leaves their mask bit set.
                    userId = userIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                // domain has no mask bit because it is required and never takes a default.
                1 -> domain = domainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain", reader)

                2 -> {
                    isPasskey = isPasskeyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -6 is -1 with bits 0 and 2 cleared, so both optional keys were read. Example: a body
        // with only domain leaves mask0 at -1, and both userId and isPasskey take defaults. With
        // domain and user_id, mask0 is -2, so only isPasskey is defaulted.
        return if (mask0 == -6) {
            ConsumerRequests.WebAuthn.AuthenticateStartRequest(
                userId = userId,
                domain = domain ?: throw Util.missingProperty("domain", "domain", reader),
                isPasskey = isPasskey
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localFun_ctor: Constructor<ConsumerRequests.WebAuthn.AuthenticateStartRequest> = this.cachedConstructor
                ?: ConsumerRequests.WebAuthn.AuthenticateStartRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }

            localFun_ctor.newInstance(
                userId,
                domain ?: throw Util.missingProperty("domain", "domain", reader),
                isPasskey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerRequests.WebAuthn.AuthenticateStartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("domain")
        domainAdapter.toJson(writer, value_.domain)
        writer.name("return_passkey_credential_options")
        isPasskeyAdapter.toJson(writer, value_.isPasskey)
        writer.endObject()
    }

    /**
     * 72 = 21 prefix characters + 50 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(")
        append("ConsumerRequests.WebAuthn.AuthenticateStartRequest")
        append(')')
    }
}
