/*
 * Defines the consumer request bodies that Moshi writes as JSON, grouped by feature in nested
 * objects that serve only as namespaces. Each property's @Json name is the key it is written
 * under, and with Moshi's default writer settings a null property is left out of the body. Every
 * sessionDurationMinutes here is a non-null Int, so callers always supply one, and no class checks
 * its range. A Kotlin default only shortens the constructor call; it does not change how a value
 * that is set gets written.
 */
package com.solnovia.sdk.consumer.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solnovia.sdk.common.network.models.NameData

object ConsumerRequests {
    /**
     * Each pair has a start body with only public_key and a body with signature,
     * biometric_registration_id and session_duration_minutes.
     */
    object Biometrics {
        /**
         * It has the same three keys as RegisterRequest; the registration id uses the
         * biometric_registration_id key that BiometricsStartResponse reads.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            val signature: String,
            @Json(name = "biometric_registration_id") val biometricRegistrationId: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateStartRequest(
            @Json(name = "public_key") val publicKey: String,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class RegisterRequest(
            val signature: String,
            @Json(name = "biometric_registration_id") val biometricRegistrationId: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class RegisterStartRequest(
            @Json(name = "public_key") val publicKey: String,
        )
    }

    /**
     * Both wallet bodies send the address and the wallet type; the type is written by whatever
     * adapter CryptoWalletType has.
     */
    object Crypto {
        /**
         * Adds the signature and session length to the start body's two fields.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class CryptoWalletAuthenticateRequest(
            @Json(name = "crypto_wallet_address") val cryptoWalletAddress: String,
            @Json(name = "crypto_wallet_type") val cryptoWalletType: CryptoWalletType,
            val signature: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class CryptoWalletAuthenticateStartRequest(
            @Json(name = "crypto_wallet_address") val cryptoWalletAddress: String,
            @Json(name = "crypto_wallet_type") val cryptoWalletType: CryptoWalletType,
        )
    }

    object MagicLinks {
        /**
         * token and code_verifier are required strings and are written as given.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            val token: String,
            @Json(name = "code_verifier") val codeVerifier: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        object Email {
            /**
             * Only email, code_challenge and code_challenge_method are required. The URL and
             * template ids default to null and are then left out under default writer settings.
             * The method is a plain String, so any value is sent unchecked.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class LoginOrCreateUserRequest(
                val email: String,
                @Json(name = "login_magic_link_url") val loginMagicLinkUrl: String? = null,
                @Json(name = "code_challenge") val codeChallenge: String,
                @Json(name = "code_challenge_method") val codeChallengeMethod: String,
                @Json(name = "login_template_id") val loginTemplateId: String? = null,
                @Json(name = "signup_template_id") val signupTemplateId: String? = null,
            )
        }
    }

    object OAuth {
        object Google {
            /**
             * Sends the Google id_token with its nonce; both are required and written unchanged.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class AuthenticateRequest(
                @Json(name = "id_token") val idToken: String,
                val nonce: String,
                @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            )
        }
    }

    object OTP {
        /**
         * token and method_id are both required.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class Authenticate(
            val token: String,
            @Json(name = "method_id") val methodId: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        /**
         * Only email is required; a null expiration or template id is left out under default
         * writer settings, so passing null for all three writes a body that holds only the email
         * key.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class Email(
            val email: String,
            @Json(name = "expiration_minutes") val expirationMinutes: Int?,
            @Json(name = "login_template_id") val loginTemplateId: String?,
            @Json(name = "signup_template_id") val signupTemplateId: String?,
        )

        /**
         * SMS and WhatsApp share this shape: a required phone_number and an optional
         * expiration_minutes.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class SMS(
            @Json(name = "phone_number") val phoneNumber: String,
            @Json(name = "expiration_minutes") val expirationMinutes: Int?,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class WhatsApp(
            @Json(name = "phone_number") val phoneNumber: String,
            @Json(name = "expiration_minutes") val expirationMinutes: Int?,
        )
    }

    object Passwords {
        /**
         * It has the same three keys as CreateRequest; the two differ only by type.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            val email: String,
            val password: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class CreateRequest(
            val email: String,
            val password: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        /**
         * Sends both passwords, under existing_password and new_password, together with the email
         * and session length; all four are required.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class PasswordResetByExistingPasswordRequest(
            val email: String,
            @Json(name = "existing_password") val existingPassword: String,
            @Json(name = "new_password") val newPassword: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        /**
         * token, password, session length and code_verifier are all required.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ResetByEmailRequest(
            val token: String,
            val password: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "code_verifier") val codeVerifier: String,
        )

        /**
         * Only email, code_challenge and code_challenge_method are required. Each redirect URL,
         * expiration and template id is nullable with no default, so the caller must pass null
         * explicitly to leave one out.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ResetByEmailStartRequest(
            val email: String,
            @Json(name = "code_challenge") val codeChallenge: String,
            @Json(name = "code_challenge_method") val codeChallengeMethod: String,
            @Json(name = "login_redirect_url") val loginRedirectUrl: String?,
            @Json(name = "login_expiration_minutes") val loginExpirationMinutes: Int?,
            @Json(name = "reset_password_redirect_url") val resetPasswordRedirectUrl: String?,
            @Json(name = "reset_password_expiration_minutes") val resetPasswordExpirationMinutes: Int?,
            @Json(name = "reset_password_template_id") val resetPasswordTemplateId: String?,
        )

        /**
         * Carries only the new password and session length; no email or token is sent.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ResetBySessionRequest(
            val password: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        /**
         * email is nullable without a default, so null must be passed explicitly and is then
         * omitted under default writer settings.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class StrengthCheckRequest(
            val email: String?,
            val password: String,
        )
    }

    object TOTP {
        /**
         * totp_code is a String, so a code with leading zeros keeps them.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class TOTPAuthenticateRequest(
            @Json(name = "totp_code") val totpCode: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )

        /**
         * The only field, expiration_minutes, is a required Int.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class TOTPCreateRequest(
            @Json(name = "expiration_minutes") val expirationMinutes: Int,
        )

        /**
         * Sends a recovery code under recovery_code with the session length.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class TOTPRecoverRequest(
            @Json(name = "recovery_code") val recoveryCode: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
        )
    }

    object User {
        /**
         * Sends only the email to search by.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class SearchRequest(
            val email: String,
        )

        /**
         * Both fields default to null, so UpdateRequest() writes an empty object under default
         * writer settings; metadata values are written by their runtime type.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class UpdateRequest(
            val name: NameData? = null,
            @Json(name = "untrusted_metadata") val untrustedMetadata: Map<String, Any>? = null,
        )
    }

    object WebAuthn {
        /**
         * Only domain is required; the Kotlin property isPasskey is written under the key
         * return_passkey_credential_options, and userId under user_id.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateStartRequest(
            @Json(name = "user_id") val userId: String? = null,
            val domain: String,
            @Json(name = "return_passkey_credential_options") val isPasskey: Boolean? = null,
        )
    }
}
