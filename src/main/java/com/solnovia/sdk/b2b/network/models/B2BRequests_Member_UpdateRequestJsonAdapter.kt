/*
 * Converts a member update request between JSON and the Kotlin model, where all five fields are
 * optional and nullable. fromJson records in a bit mask which keys appeared. If every key
 * appeared, it calls the normal constructor; otherwise a defaults constructor, found by reflection
 * and cached in constructorRef, fills in the missing fields. toJson writes the five keys in a
 * fixed order with the same delegate adapters.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

public class B2BRequests_Member_UpdateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.Member.UpdateRequest>() {
    /**
     * Indexes 0 to 4 here match the when branches in fromJson and the mask bits 1, 2, 4, 8 and 16.
     */
    private val options: Options = Options.of(
        "name",
        "untrusted_metadata",
        "mfa_enrolled",
        "mfa_phone_number",
        "default_mfa_method",
    )

    /**
     * Also reads and writes mfaPhoneNumber, since both fields are nullable strings.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val untrustedMetadataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "untrustedMetadata",
    )

    /**
     * The boxed Boolean class lets this adapter return null for a JSON null instead of needing a
     * primitive value.
     */
    private val mfaEnrolledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mfaEnrolled")

    private val defaultMfaMethodAdapter: JsonAdapter<MfaMethod?> =
        moshi.adapter(MfaMethod::class.java, emptySet(), "defaultMfaMethod")

    /**
     * Caches the reflected defaults constructor after first use; volatile makes the stored
     * reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<B2BRequests.Member.UpdateRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(B2BRequests.Member.UpdateRequest)"

    override fun fromJson(reader: JsonReader): B2BRequests.Member.UpdateRequest {
        var name: String? = null
        var untrustedMetadata: Map<String, Any>? = null
        var mfaEnrolled: Boolean? = null
        var mfaPhoneNumber: String? = null
        var defaultMfaMethod: MfaMethod? = null
        // All bits start set. A key seen in the JSON clears its bit even if its value is null, so
        // an explicit null overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    untrustedMetadata = untrustedMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    mfaEnrolled = mfaEnrolledAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    mfaPhoneNumber = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    defaultMfaMethod = defaultMfaMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown keys give -1 and are skipped with their value rather than causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 through 16 (sum 31) from -1 leaves -32, the value reached only when all
        // five keys appeared, so no defaults are needed.
        return if (mask0 == -32) {
            B2BRequests.Member.UpdateRequest(
                name = name,
                untrustedMetadata = untrustedMetadata,
                mfaEnrolled = mfaEnrolled,
                mfaPhoneNumber = mfaPhoneNumber,
                defaultMfaMethod = defaultMfaMethod,
            )
        } else {
            // For a partial body such as only mfa_enrolled, mask0 = -1 and not 4 = -5, so the
            // defaults constructor uses defaults for every parameter except mfaEnrolled.
            val localConstructor: Constructor<B2BRequests.Member.UpdateRequest> =
                this.constructorRef
                    ?: B2BRequests.Member.UpdateRequest::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            Map::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            MfaMethod::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { this.constructorRef = it }
            // mask0 and a null marker follow the five values, matching the parameter list looked
            // up above.
            localConstructor.newInstance(
                name,
                untrustedMetadata,
                mfaEnrolled,
                mfaPhoneNumber,
                defaultMfaMethod,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.Member.UpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are still passed to the writer; whether their keys appear in the output
        // depends on its serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("untrusted_metadata")
        untrustedMetadataAdapter.toJson(writer, value_.untrustedMetadata)
        writer.name("mfa_enrolled")
        mfaEnrolledAdapter.toJson(writer, value_.mfaEnrolled)
        writer.name("mfa_phone_number")
        nameAdapter.toJson(writer, value_.mfaPhoneNumber)
        writer.name("default_mfa_method")
        defaultMfaMethodAdapter.toJson(writer, value_.defaultMfaMethod)
        writer.endObject()
    }
}
