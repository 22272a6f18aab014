/*
 * Maps between a JSON object and BootstrapData using Moshi. Each value type has a delegate
 * adapter, obtained once from the supplied Moshi when this adapter is built. fromJson reads keys
 * in any order and records in a bit mask which of the fourteen properties appeared. It then calls
 * the BootstrapData constructor directly if all appeared, or otherwise calls the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * the same keys in a fixed order through the same delegates.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BootstrapDataJsonAdapter(moshi: Moshi) : JsonAdapter<BootstrapData>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson and the bit each branch clears depend on this order; inserting a key in the middle
     * shifts every later index and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "disable_sdk_watermark",
        "cname_domain",
        "email_domains",
        "captcha_settings",
        "pkce_required_for_email_magic_links",
        "pkce_required_for_password_resets",
        "pkce_required_for_oauth",
        "pkce_required_for_sso",
        "slug_pattern",
        "create_organization_enabled",
        "dfp_protected_auth_enabled",
        "dfp_protected_auth_mode",
        "password_config",
        "rbac_policy",
    )

    /**
     * One Boolean adapter serves all seven boolean keys; the third argument is only a label Moshi
     * uses in its error messages, not a JSON key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "disableSDKWatermark",
        )

    /**
     * Shared by cname_domain and slug_pattern; both accept a JSON null because fromJson stores
     * their result without a null check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cnameDomain",
        )

    /**
     * Built from a parameterized List<String> type so Moshi supplies a list adapter that reads
     * each element as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "emailDomains",
        )

    private val captchaSettingsAdapter: JsonAdapter<CaptchaSettings> =
        moshi.adapter(
            CaptchaSettings::class.java,
            emptySet(),
            "captchaSettings",
        )

    private val dfpProtectedAuthModeAdapter: JsonAdapter<DFPProtectedAuthMode> =
        moshi.adapter(
            DFPProtectedAuthMode::class.java,
            emptySet(),
            "dfpProtectedAuthMode",
        )

    private val passwordConfigAdapter: JsonAdapter<PasswordConfig> =
        moshi.adapter(
            PasswordConfig::class.java,
            emptySet(),
            "passwordConfig",
        )

    private val rbacPolicyAdapter: JsonAdapter<RBACPolicy> =
        moshi.adapter(
            RBACPolicy::class.java,
            emptySet(),
            "rbacPolicy",
        )

    @Volatile
    private var constructorRef: Constructor<BootstrapData>? = null

    /**
     * Fails if the next token is not an object. A key missing from the input falls back to the
     * BootstrapData default for that parameter, and a present key overrides it; JSON null is
     * rejected for the non-nullable keys but stored without a check for cname_domain,
     * slug_pattern, dfp_protected_auth_mode, password_config and rbac_policy.
     */
    override fun fromJson(reader: JsonReader): BootstrapData {
        reader.beginObject()

        // Booleans start as false rather than null because the reflective path passes them to
        // primitive boolean parameters, which cannot take null; when a key is absent its bit stays
        // set and the constructor ignores this placeholder.
        var disableSDKWatermark: Boolean? = false
        var cnameDomain: String? = null
        var emailDomains: List<String>? = null
        var captchaSettings: CaptchaSettings? = null
        var pkceRequiredForEmailMagicLinks: Boolean? = false
        var pkceRequiredForPasswordResets: Boolean? = false
        var pkceRequiredForOAuth: Boolean? = false
        var pkceRequiredForSso: Boolean? = false
        var slugPattern: String? = null
        var createOrganizationEnabled: Boolean? = false
        var dfpProtectedAuthEnabled: Boolean? = false
        var dfpProtectedAuthMode: DFPProtectedAuthMode? = null
        var passwordConfig: PasswordConfig? = null
        var rbacPolicy: RBACPolicy? = null
        // Starts with every bit set, meaning every parameter uses its default; reading key i
        // clears bit i, so after parsing, a set bit among the low fourteen marks a parameter the
        // input did not supply.
        var mask = -1
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values, nested objects included, are skipped so
                    // that extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null here throws a JsonDataException naming both the
                    // property and the JSON key, instead of storing null.
                    disableSDKWatermark =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "disableSDKWatermark",
                            "disable_sdk_watermark",
                            reader,
                        )
                    // 0x0000_0001.inv() is all ones except bit 0, so the and clears only this
                    // key's bit; a repeated key clears it again and its later value replaces the
                    // earlier one.
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    // No null check: a JSON null is stored and reaches BootstrapData as a null
                    // cnameDomain.
                    cnameDomain = stringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> {
                    emailDomains = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailDomains",
                        "email_domains",
                        reader,
                    )
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> {
                    captchaSettings = captchaSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "captchaSettings",
                        "captcha_settings",
                        reader,
                    )
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    pkceRequiredForEmailMagicLinks =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pkceRequiredForEmailMagicLinks",
                            "pkce_required_for_email_magic_links",
                            reader,
                        )
                    mask = mask and 0x0000_0010.inv()
                }

                5 -> {
                    pkceRequiredForPasswordResets =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pkceRequiredForPasswordResets",
                            "pkce_required_for_password_resets",
                            reader,
                        )
                    mask = mask and 0x0000_0020.inv()
                }

                6 -> {
                    pkceRequiredForOAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pkceRequiredForOAuth",
                        "pkce_required_for_oauth",
                        reader,
                    )
                    mask = mask and 0x0000_0040.inv()
                }

                7 -> {
                    pkceRequiredForSso = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pkceRequiredForSso",
                        "pkce_required_for_sso",
                        reader,
                    )
                    mask = mask and 0x0000_0080.inv()
                }

                8 -> {
                    slugPattern = stringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0100.inv()
                }

                9 -> {
                    createOrganizationEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createOrganizationEnabled",
                            "create_organization_enabled",
                            reader,
                        )
                    mask = mask and 0x0000_0200.inv()
                }

                10 -> {
                    dfpProtectedAuthEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dfpProtectedAuthEnabled",
                            "dfp_protected_auth_enabled",
                            reader,
                        )
                    mask = mask and 0x0000_0400.inv()
                }

                11 -> {
                    // Accepted without a null check, as are password_config and rbac_policy below.
                    dfpProtectedAuthMode = dfpProtectedAuthModeAdapter.fromJson(reader)
                    mask = mask and 0x0000_0800.inv()
                }

                12 -> {
                    passwordConfig = passwordConfigAdapter.fromJson(reader)
                    mask = mask and 0x0000_1000.inv()
                }

                13 -> {
                    rbacPolicy = rbacPolicyAdapter.fromJson(reader)
                    mask = mask and 0x0000_2000.inv()
                }
            }
        }
        reader.endObject()

        // 0x0000_3FFF.inv() has exactly the low fourteen bits clear, so equality means every key
        // appeared at least once, and each non-nullable value has already passed its null check,
        // which the casts below rely on. Example: if only slug_pattern (index 8) is missing, mask
        // is 0x3FFF.inv() or 0x100, the test fails and the defaults constructor runs.
        if (mask == 0x0000_3FFF.inv()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return BootstrapData(
                disableSDKWatermark = disableSDKWatermark as Boolean,
                cnameDomain = cnameDomain,
                emailDomains = emailDomains as List<String>,
                captchaSettings = captchaSettings as CaptchaSettings,
                pkceRequiredForEmailMagicLinks = pkceRequiredForEmailMagicLinks as Boolean,
                pkceRequiredForPasswordResets = pkceRequiredForPasswordResets as Boolean,
                pkceRequiredForOAuth = pkceRequiredForOAuth as Boolean,
                pkceRequiredForSso = pkceRequiredForSso as Boolean,
                slugPattern = slugPattern,
                createOrganizationEnabled = createOrganizationEnabled as Boolean,
                dfpProtectedAuthEnabled = dfpProtectedAuthEnabled as Boolean,
                dfpProtectedAuthMode = dfpProtectedAuthMode,
                passwordConfig = passwordConfig,
                rbacPolicy = rbacPolicy,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the mask of missing parameters.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BootstrapData> =
                this.constructorRef ?: BootstrapData::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    CaptchaSettings::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    DFPProtectedAuthMode::class.java,
                    PasswordConfig::class.java,
                    RBACPolicy::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter; for each set bit the constructor substitutes the property's
            // default and ignores the value passed in that slot.
            return localConstructor.newInstance(
                disableSDKWatermark,
                cnameDomain,
                emailDomains,
                captchaSettings,
                pkceRequiredForEmailMagicLinks,
                pkceRequiredForPasswordResets,
                pkceRequiredForOAuth,
                pkceRequiredForSso,
                slugPattern,
                createOrganizationEnabled,
                dfpProtectedAuthEnabled,
                dfpProtectedAuthMode,
                passwordConfig,
                rbacPolicy,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all fourteen keys in the same order as options, using the keys fromJson matches and
     * the same delegate adapters.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BootstrapData?,
    ) {
        // A null BootstrapData is refused outright; callers that must write null wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("disable_sdk_watermark")
        booleanAdapter.toJson(writer, value_.disableSDKWatermark)
        // cnameDomain and slugPattern may be null; Moshi's String adapter then writes a null
        // value, and whether the key appears depends on the writer's serializeNulls setting.
        writer.name("cname_domain")
        stringAdapter.toJson(writer, value_.cnameDomain)
        writer.name("email_domains")
        listOfStringAdapter.toJson(writer, value_.emailDomains)
        writer.name("captcha_settings")
        captchaSettingsAdapter.toJson(writer, value_.captchaSettings)
        writer.name("pkce_required_for_email_magic_links")
        booleanAdapter.toJson(writer, value_.pkceRequiredForEmailMagicLinks)
        writer.name("pkce_required_for_password_resets")
        booleanAdapter.toJson(writer, value_.pkceRequiredForPasswordResets)
        writer.name("pkce_required_for_oauth")
        booleanAdapter.toJson(writer, value_.pkceRequiredForOAuth)
        writer.name("pkce_required_for_sso")
        booleanAdapter.toJson(writer, value_.pkceRequiredForSso)
        writer.name("slug_pattern")
        stringAdapter.toJson(writer, value_.slugPattern)
        writer.name("create_organization_enabled")
        booleanAdapter.toJson(writer, value_.createOrganizationEnabled)
        writer.name("dfp_protected_auth_enabled")
        booleanAdapter.toJson(writer, value_.dfpProtectedAuthEnabled)
        writer.name("dfp_protected_auth_mode")
        dfpProtectedAuthModeAdapter.toJson(writer, value_.dfpProtectedAuthMode)
        writer.name("password_config")
        passwordConfigAdapter.toJson(writer, value_.passwordConfig)
        writer.name("rbac_policy")
        rbacPolicyAdapter.toJson(writer, value_.rbacPolicy)
        writer.endObject()
    }

    /**
     * Identifies this adapter and its target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "BootstrapData" + ")"
}
