/*
 * Converts a Discovery MembershipsRequest to and from a JSON object holding one string field,
 * intermediate_session_token. Reading matches names against a prebuilt options list, skips unknown
 * names, and records in a bitmask whether the token appeared. If it did, the plain constructor
 * runs; if not, a reflective constructor that takes the mask is looked up once, cached and used.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class B2BRequests_Discovery_MembershipsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BRequests.Discovery.MembershipsRequest>() {
    /**
     * selectName returns index 0 of these options for the token's name and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("intermediate_session_token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "intermediateSessionToken")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<B2BRequests.Discovery.MembershipsRequest>? = null
    override fun fromJson(reader: JsonReader): B2BRequests.Discovery.MembershipsRequest {
        var intermediateSessionToken: String? = null
        // Bit 0 is cleared once intermediate_session_token has been read; a set bit means "use the default".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    intermediateSessionToken = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, so this branch runs only when the token was read.
        return if (mask == -2) {
            B2BRequests.Discovery.MembershipsRequest(
                intermediateSessionToken = intermediateSessionToken,
            )
        } else {
            // The mask passed to this constructor marks which parameters are missing, so it fills
            // them from their declared defaults.
            val localConstructor: Constructor<B2BRequests.Discovery.MembershipsRequest> =
                constructorRef ?: (
                    B2BRequests.Discovery.MembershipsRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).apply { constructorRef = this }
                )
            localConstructor.newInstance(
                intermediateSessionToken,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.Discovery.MembershipsRequest?) {
        // Null values are refused here; wrapping the adapter with nullSafe handles them instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intermediate_session_token")
        stringAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(B2BRequests.Discovery.MembershipsRequest)"
}
