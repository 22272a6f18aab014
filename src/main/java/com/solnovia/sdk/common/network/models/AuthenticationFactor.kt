/*
 * Declares the JSON shapes of the factor kinds as subclasses of one sealed type, and each subclass
 * has its own generated Moshi adapter. Code that holds an AuthenticationFactor can branch on the
 * subclass with an exhaustive when. Every id and value is a required string, except the optional
 * email id on OAuthFactor.
 */
package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sealed parent has no fields and no JSON annotation of its own.
 */
sealed class AuthenticationFactor {
    @JsonClass(generateAdapter = true)
    @Keep
    data class AuthenticatorAppFactor(
        @Json(name = "totp_id") val totpId: String,
    ) : AuthenticationFactor()

    @JsonClass(generateAdapter = true)
    @Keep
    data class BiometricFactor(
        @Json(name = "biometric_registration_id") val biometricRegistrationId: String,
    ) : AuthenticationFactor()

    /**
     * All three wallet fields are required, and the wallet type is a plain string.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class CryptoWalletFactor(
        @Json(name = "crypto_wallet_id") val cryptoWalletId: String,
        @Json(name = "crypto_wallet_address") val cryptoWalletAddress: String,
        @Json(name = "crypto_wallet_type") val cryptoWalletType: String,
    ) : AuthenticationFactor()

    @JsonClass(generateAdapter = true)
    @Keep
    data class EmailFactor(
        @Json(name = "email_id") val emailId: String,
        @Json(name = "email_address") val emailAddress: String,
    ) : AuthenticationFactor()

    /**
     * A missing email_id becomes null through its default, while id and provider_subject must be
     * present.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class OAuthFactor(
        val id: String,
        @Json(name = "email_id") val emailId: String? = null,
        @Json(name = "provider_subject") val providerSubject: String,
    ) : AuthenticationFactor()

    @JsonClass(generateAdapter = true)
    @Keep
    data class PhoneFactor(
        @Json(name = "phone_id") val phoneId: String,
        @Json(name = "phone_number") val phoneNumber: String,
    ) : AuthenticationFactor()

    @JsonClass(generateAdapter = true)
    @Keep
    data class RecoveryCodeFactor(
        @Json(name = "totp_recovery_code_id") val totpRecoveryCodeId: String,
    ) : AuthenticationFactor()
}
