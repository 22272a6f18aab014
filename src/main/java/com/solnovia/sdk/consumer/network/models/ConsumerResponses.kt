/*
 * Declares the typed response envelopes of the consumer API. Each class fixes
 * SolnoviaDataResponse's type parameter to one payload type and passes its constructor's data
 * straight to that base class. @JsonClass(generateAdapter = true) has Moshi's code generator build
 * an adapter for each class, and @Keep stops code shrinking from removing or renaming them. The
 * nested objects only group the classes by feature, so a simple name used twice, such as
 * AuthenticateResponse in Biometrics and in WebAuthn, stays distinct.
 */
package com.solnovia.sdk.consumer.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solnovia.sdk.common.network.SolnoviaDataResponse
import com.solnovia.sdk.common.network.models.LoginOrCreateOTPData
import com.solnovia.sdk.common.network.models.OTPSendResponseData

/**
 * Holds no state; callers reach each type through it, as in
 * ConsumerResponses.TOTP.TOTPCreateResponse.
 */
object ConsumerResponses {
    /**
     * Registration and authentication both decode into the same BiometricsAuthData payload.
     */
    object Biometrics {
        @JsonClass(generateAdapter = true)
        @Keep
        class AuthenticateResponse(data: BiometricsAuthData) : SolnoviaDataResponse<BiometricsAuthData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class RegisterResponse(data: BiometricsAuthData) : SolnoviaDataResponse<BiometricsAuthData>(data)
    }

    /**
     * Only the start step of wallet authentication is wrapped here, and its payload declares no
     * fields.
     */
    object Crypto {
        @JsonClass(generateAdapter = true)
        @Keep
        class AuthenticateStartResponse(data: CryptoWalletAuthenticateStartResponseData) : SolnoviaDataResponse<CryptoWalletAuthenticateStartResponseData>(data)
    }

    /**
     * Sits outside the feature objects and, like OTPSendResponse, wraps a payload from the common
     * network models rather than from this package.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    class LoginOrCreateOTPResponse(data: LoginOrCreateOTPData) : SolnoviaDataResponse<LoginOrCreateOTPData>(data)

    object OAuth {
        /**
         * NativeOAuthData carries the session, its JWT and token, the user, and whether that user
         * was created.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class NativeOAuthAuthenticateResponse(data: NativeOAuthData) : SolnoviaDataResponse<NativeOAuthData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class OAuthAuthenticateResponse(data: OAuthData) : SolnoviaDataResponse<OAuthData>(data)
    }

    @JsonClass(generateAdapter = true)
    @Keep
    class OTPSendResponse(data: OTPSendResponseData) : SolnoviaDataResponse<OTPSendResponseData>(data)

    object Passwords {
        @JsonClass(generateAdapter = true)
        @Keep
        class PasswordsCreateResponse(data: CreateResponse) : SolnoviaDataResponse<CreateResponse>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class PasswordsStrengthCheckResponse(data: StrengthCheckResponse) : SolnoviaDataResponse<StrengthCheckResponse>(data)
    }

    /**
     * Of the four TOTP payloads, only TOTPAuthenticateResponseData declares fields: the TOTP ID,
     * the session with its JWT and token, and the user.
     */
    object TOTP {
        @JsonClass(generateAdapter = true)
        @Keep
        class TOTPAuthenticateResponse(data: TOTPAuthenticateResponseData) : SolnoviaDataResponse<TOTPAuthenticateResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class TOTPCreateResponse(data: TOTPCreateResponseData) : SolnoviaDataResponse<TOTPCreateResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class TOTPRecoverResponse(data: TOTPRecoverResponseData) : SolnoviaDataResponse<TOTPRecoverResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class TOTPRecoveryCodesResponse(data: TOTPRecoveryCodesResponseData) : SolnoviaDataResponse<TOTPRecoveryCodesResponseData>(data)
    }

    /**
     * None of the four payload types here declares any fields.
     */
    object User {
        @JsonClass(generateAdapter = true)
        @Keep
        class DeleteFactorResponse(data: DeleteAuthenticationFactorData) : SolnoviaDataResponse<DeleteAuthenticationFactorData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class UpdateUserResponse(data: UpdateUserResponseData) : SolnoviaDataResponse<UpdateUserResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class UserResponse(data: UserData) : SolnoviaDataResponse<UserData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class UserSearchResponse(data: UserSearchResponseData) : SolnoviaDataResponse<UserSearchResponseData>(data)
    }

    object WebAuthn {
        /**
         * This AuthenticateResponse wraps the start data, a request-options string, not a finished
         * session like the one RegisterResponse carries.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class AuthenticateResponse(data: WebAuthnAuthenticateStartData) : SolnoviaDataResponse<WebAuthnAuthenticateStartData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class RegisterResponse(data: WebAuthnRegisterData) : SolnoviaDataResponse<WebAuthnRegisterData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class RegisterStartResponse(data: WebAuthnRegisterStartData) : SolnoviaDataResponse<WebAuthnRegisterStartData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class UpdateResponse(data: WebAuthnUpdateResponseData) : SolnoviaDataResponse<WebAuthnUpdateResponseData>(data)
    }
}
