/*
 * Holds the bootstrap settings read from JSON, where every field has a default so that a sparse
 * reply still parses.
 */
package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * For example, an empty object {} yields false for every flag, null for each optional string and
 * nested setting, an empty email_domains list and CaptchaSettings(); an explicit null for a
 * non-null field such as email_domains still throws JsonDataException rather than falling back to
 * the default.
 */
@JsonClass(generateAdapter = true)
@Keep
data class BootstrapData(
    @Json(name = "disable_sdk_watermark") val disableSDKWatermark: Boolean = false,
    @Json(name = "cname_domain") val cnameDomain: String? = null,
    @Json(name = "email_domains") val emailDomains: List<String> = emptyList(),
    @Json(name = "captcha_settings") val captchaSettings: CaptchaSettings = CaptchaSettings(),
    @Json(name = "pkce_required_for_email_magic_links") val pkceRequiredForEmailMagicLinks: Boolean = false,
    @Json(name = "pkce_required_for_password_resets") val pkceRequiredForPasswordResets: Boolean = false,
    @Json(name = "pkce_required_for_oauth") val pkceRequiredForOAuth: Boolean = false,
    @Json(name = "pkce_required_for_sso") val pkceRequiredForSso: Boolean = false,
    @Json(name = "slug_pattern") val slugPattern: String? = null,
    @Json(name = "create_organization_enabled") val createOrganizationEnabled: Boolean = false,
    @Json(name = "dfp_protected_auth_enabled") val dfpProtectedAuthEnabled: Boolean = false,
    @Json(name = "dfp_protected_auth_mode") val dfpProtectedAuthMode: DFPProtectedAuthMode? = null,
    @Json(name = "password_config") val passwordConfig: PasswordConfig? = null,
    @Json(name = "rbac_policy") val rbacPolicy: RBACPolicy? = null,
)
