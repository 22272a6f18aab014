/*
 * Converts JSON objects to and from LoginOrCreateUserRequest using Moshi. fromJson reads the six
 * snake_case keys into locals. It records in a bit mask which of the two template-id keys
 * appeared, then builds the request. It uses the primary constructor when both template ids were
 * read, and otherwise a defaulting constructor found by reflection and cached in constructorRef.
 * toJson writes every property back under the same keys in a fixed order. The options list, the
 * when branches and the mask bits are all matched by position, so they must stay aligned.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.consumer.network.models.ConsumerRequests.MagicLinks.Email.LoginOrCreateUserRequest
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder
import com.solnovia.sdk.common.network.MoshiAdapterLookup

public class ConsumerRequests_MagicLinks_Email_LoginOrCreateUserRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginOrCreateUserRequest>() {
    /**
     * selectName returns the index of the matched key in this list, so reordering it would send
     * values into the wrong branch of fromJson.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of(
        "email", "login_magic_link_url", "code_challenge",
        "code_challenge_method", "login_template_id", "signup_template_id"
    )

    @JvmField
    public val stringAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(
        moshi, String::class.java,
        "email", "moshi.adapter(String::cl\u2026mptySet(),\n      \"email\")"
    )

    /**
     * Serves the three nullable properties; its results are stored with no null check, so a JSON
     * null just leaves that property null.
     */
    @JvmField
    public val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterLookup.adapter(
        moshi, String::class.java,
        "loginMagicLinkUrl", "moshi.adapter(String::cl\u2026t(), \"loginMagicLinkUrl\")"
    )

    /**
     * Set on the first fromJson call that needs defaults. It is volatile so other threads see the
     * cached constructor, and concurrent first calls can at worst repeat the same lookup.
     */
    @Volatile
    @JvmField
    public var constructorRef: Constructor<LoginOrCreateUserRequest>? = null

    public override fun toString(): String {
        return StringDecoder.build(80, "GeneratedJsonAdapter(ConsumerRequests.MagicLinks.Email.LoginOrCreateUserRequest)")
    }

    /**
     * An explicit JSON null for email, code_challenge or code_challenge_method fails at once with
     * unexpectedNull. A key that never appears fails only after endObject, with missingProperty.
     * If a key repeats, the last value wins.
     */
    public override fun fromJson(reader: JsonReader): LoginOrCreateUserRequest {
        var localConstructor: Constructor<LoginOrCreateUserRequest>?
        var email: String? = null
        var loginMagicLinkUrl: String? = null
        var codeChallenge: String? = null
        var codeChallengeMethod: String? = null
        var loginTemplateId: String? = null
        var signupTemplateId: String? = null
        reader.beginObject()
        // All bits start set. Clearing 0x10 (parameter 4) or 0x20 (parameter 5) marks that
        // argument as supplied, following Kotlin's default-argument mask, where a set bit asks the
        // constructor to use the declared default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    loginMagicLinkUrl = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    codeChallenge =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeChallenge", "code_challenge", reader)
                }
                3 -> {
                    codeChallengeMethod = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("codeChallengeMethod", "code_challenge_method", reader)
                }
                4 -> {
                    loginTemplateId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    signupTemplateId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be used directly.
        if (mask == 0xffffffcf.toInt()) {
            return LoginOrCreateUserRequest(
                email ?: throw Util.missingProperty("email", "email", reader),
                loginMagicLinkUrl,
                codeChallenge ?: throw Util.missingProperty("codeChallenge", "code_challenge", reader),
                codeChallengeMethod ?: throw Util.missingProperty("codeChallengeMethod", "code_challenge_method", reader),
                loginTemplateId,
                signupTemplateId
            )
        }
        // For example, if only login_template_id was read, mask is 0xffffffef. Bit 0x20 is still
        // set, so this path runs and signupTemplateId gets its declared default rather than null.
        val localConstructor2: Constructor<LoginOrCreateUserRequest>? = this.constructorRef
        if (localConstructor2 == null) {
            // The parameter types are the six properties, then the Int mask and the marker type
            // that Kotlin appends to its synthetic defaults constructor. Any change to the class's
            // parameters must be mirrored here, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = LoginOrCreateUserRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor = constructor
        } else {
            localConstructor = localConstructor2
        }
        // The final null fills the marker parameter, which exists only to make the synthetic
        // constructor's signature distinct.
        val instance = localConstructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            loginMagicLinkUrl,
            codeChallenge ?: throw Util.missingProperty(
                "codeChallenge",
                "code_challenge",
                reader
            ),
            codeChallengeMethod ?: throw Util.missingProperty(
                "codeChallengeMethod",
                "code_challenge_method",
                reader
            ),
            loginTemplateId,
            signupTemplateId,
            mask,
            null
        )
        return instance
    }

    /**
     * Keys are written in options order. For nullable properties holding null, whether the key is
     * emitted is left to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: LoginOrCreateUserRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("login_magic_link_url")
        nullableStringAdapter.toJson(writer, value_.loginMagicLinkUrl)
        writer.name("code_challenge")
        stringAdapter.toJson(writer, value_.codeChallenge)
        writer.name("code_challenge_method")
        stringAdapter.toJson(writer, value_.codeChallengeMethod)
        writer.name("login_template_id")
        nullableStringAdapter.toJson(writer, value_.loginTemplateId)
        writer.name("signup_template_id")
        nullableStringAdapter.toJson(writer, value_.signupTemplateId)
        writer.endObject()
    }
}
