/*
 * Reads and writes CaptchaSettings as a JSON object with enabled and siteKey keys through Moshi.
 * Each key present clears one bit of a mask. When both keys appear, the constructor is called
 * directly. Otherwise the Kotlin default-argument constructor is found by reflection, cached, and
 * fills in the default for whatever is missing.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CaptchaSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CaptchaSettings>() {
    /**
     * Index 0 is enabled and index 1 is siteKey; these indexes are both the branch values and the
     * bit positions used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "siteKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "enabled",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "siteKey",
        )

    @Volatile
    private var constructorRef: Constructor<CaptchaSettings>? = null

    override fun fromJson(reader: JsonReader): CaptchaSettings {
        reader.beginObject()

        var enabled: Boolean? = false
        var siteKey: String? = null
        // All bits set means both parameters default; reading enabled clears bit 0 and reading
        // siteKey clears bit 1.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled",
                        "enabled",
                        reader,
                    )
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    // Unlike the nullable strings in BootstrapData, a JSON null siteKey is
                    // rejected with an exception naming the property.
                    siteKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "siteKey",
                        "siteKey",
                        reader,
                    )
                    mask = mask and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()

        // 0x0000_0003.inv() has only the two low bits clear. Example: input {"enabled":true}
        // leaves bit 1 set, so mask is 0x3.inv() or 0x2, the test fails, and the reflective
        // constructor builds CaptchaSettings with enabled true and siteKey taking its default.
        if (mask == 0x0000_0003.inv()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            return CaptchaSettings(
                enabled = enabled as Boolean,
                siteKey = siteKey as String,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the mask of missing parameters.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CaptchaSettings> =
                this.constructorRef
                    ?: CaptchaSettings::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // siteKey is still null when its key was absent; that slot is ignored because bit 1
            // tells the constructor to use the default.
            return localConstructor.newInstance(
                enabled,
                siteKey,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CaptchaSettings?,
    ) {
        // Refuses null; wrap this adapter with nullSafe() to write a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("siteKey")
        stringAdapter.toJson(writer, value_.siteKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "CaptchaSettings" + ")"
}
