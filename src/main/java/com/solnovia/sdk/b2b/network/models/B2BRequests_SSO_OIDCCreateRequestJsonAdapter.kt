/*
 * Converts B2BRequests.SSO.OIDCCreateRequest to and from a JSON object whose only key is
 * display_name. Because that key is optional, fromJson tracks whether it appeared in bit 0 of a
 * mask. A present key leads to the primary constructor. An absent key leads to a defaults
 * constructor that is found by reflection once, cached in constructorRef, and passed the mask.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class B2BRequests_SSO_OIDCCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2BRequests.SSO.OIDCCreateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayName")

    @Volatile
    private var constructorRef: Constructor<B2BRequests.SSO.OIDCCreateRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.SSO.OIDCCreateRequest? {
        var displayName: String? = null
        // All bits set means use the default; only bit 0, for displayName, is ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check follows, so an explicit JSON null is stored and, once the bit
                    // is cleared, counts as present.
                    displayName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

            }

        }
        reader.endObject()
        // Example: reading display_name turns -1 into -1 and not 1 = -2, which picks the direct
        // constructor; an empty object leaves -1.
        return if (mask == -2) {
            B2BRequests.SSO.OIDCCreateRequest(
                displayName = displayName
            )
        } else {
            // The value was absent; the defaults constructor fills it in from the mask.
            val localConstructor: Constructor<B2BRequests.SSO.OIDCCreateRequest> =
                this.constructorRef ?: B2BRequests.SSO.OIDCCreateRequest::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The looked-up signature is the single String, then the int mask and the
                    // marker, and is kept for later calls.
                    this.constructorRef = it
                }
            // Here mask is -1, so bit 0 is set and the constructor replaces the null displayName
            // with its declared default.
            localConstructor.newInstance(
                displayName,
                mask,
                null)
        }
    }

    /**
     * Null requests are refused; wrap the adapter with nullSafe() to write them.
     */
    override fun toJson(writer: JsonWriter, `value_`: B2BRequests.SSO.OIDCCreateRequest?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, `value_`.displayName)
        writer.endObject()
    }

    /**
     * 55 characters: 21 of prefix, 33 of type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("B2BRequests.SSO.OIDCCreateRequest")
            append(')')
        }
}
