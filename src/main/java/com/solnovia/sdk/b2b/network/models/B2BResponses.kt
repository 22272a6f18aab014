/*
 * Declares typed wrappers for B2B response bodies, grouped by feature in nested objects. Each
 * class subclasses the SDK's generic data-response base, fixes its type parameter to one payload
 * type and passes its constructor argument straight to the base, adding no members of its own.
 * Several calls share a payload type, so the wrapper type, not the payload, is what tells them
 * apart. Each class asks for a Moshi codegen adapter, and @Keep holds each one through shrinking.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solnovia.sdk.common.network.SolnoviaDataResponse
import com.solnovia.sdk.common.network.models.BasicData
import com.solnovia.sdk.common.network.models.OTPSendResponseData

object B2BResponses {
    object Discovery {
        /**
         * Neither this class nor any other wrapper here declares data as a val; the value is only
         * handed to the base constructor.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class CreateOrganizationResponse(data: OrganizationCreateResponseData) : SolnoviaDataResponse<OrganizationCreateResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class DiscoverOrganizationsResponse(data: DiscoveredOrganizationsResponseData) : SolnoviaDataResponse<DiscoveredOrganizationsResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class SessionExchangeResponse(data: IntermediateSessionExchangeResponseData) : SolnoviaDataResponse<IntermediateSessionExchangeResponseData>(data)
    }

    object MagicLinks {
        /**
         * Wraps B2BEMLAuthenticateData, whose non-null fields must all be present for decoding to
         * succeed.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class AuthenticateResponse(data: B2BEMLAuthenticateData) : SolnoviaDataResponse<B2BEMLAuthenticateData>(data)

        /**
         * Shares DiscoveryAuthenticateResponseData with OAuth.DiscoveryAuthenticateResponse; only
         * the wrapper class differs between the two.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class DiscoveryAuthenticateResponse(data: DiscoveryAuthenticateResponseData) : SolnoviaDataResponse<DiscoveryAuthenticateResponseData>(data)

        /**
         * Uses the same MemberResponseData as Organizations.GetMemberResponse.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class InviteResponse(data: MemberResponseData) : SolnoviaDataResponse<MemberResponseData>(data)
    }

    object OAuth {
        /**
         * It has the same name as the AuthenticateResponse classes in MagicLinks, OTP.SMS,
         * Passwords and SSO, so callers must qualify it with its enclosing object.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class AuthenticateResponse(data: OAuthAuthenticateResponseData) : SolnoviaDataResponse<OAuthAuthenticateResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class DiscoveryAuthenticateResponse(data: DiscoveryAuthenticateResponseData) : SolnoviaDataResponse<DiscoveryAuthenticateResponseData>(data)
    }

    /**
     * OTP holds only SMS responses, nested one level deeper, matching B2BRequests.OTP.SMS.
     */
    object OTP {
        object SMS {
            @JsonClass(generateAdapter = true)
            @Keep
            class AuthenticateResponse(data: SMSAuthenticateResponseData) : SolnoviaDataResponse<SMSAuthenticateResponseData>(data)

            /**
             * Its payload type comes from the shared common models, not from this package, and so
             * does BasicData.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            class SendResponse(data: OTPSendResponseData) : SolnoviaDataResponse<OTPSendResponseData>(data)
        }
    }

    object Organizations {
        /**
         * The two factor-deletion wrappers carry different payloads: this one carries
         * MemberDeleteAuthenticationFactorData, while
         * DeleteOrganizationMemberAuthenticationFactorResponse carries MemberResponseCommonData.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class DeleteMemberAuthenticationFactorResponse(data: MemberDeleteAuthenticationFactorData) : SolnoviaDataResponse<MemberDeleteAuthenticationFactorData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class DeleteMemberResponse(data: OrganizationMemberDeleteResponseData) : SolnoviaDataResponse<OrganizationMemberDeleteResponseData>(data)

        /**
         * MemberResponseCommonData is shared with ReactivateMemberResponse and
         * UpdateOrganizationMemberResponse.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class DeleteOrganizationMemberAuthenticationFactorResponse(data: MemberResponseCommonData) : SolnoviaDataResponse<MemberResponseCommonData>(data)

        /**
         * Organization-level delete and update each have their own payload type, separate from the
         * member payloads.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class DeleteOrganizationResponse(data: OrganizationDeleteResponseData) : SolnoviaDataResponse<OrganizationDeleteResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class GetMemberResponse(data: MemberResponseData) : SolnoviaDataResponse<MemberResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class GetOrganizationResponse(data: OrganizationResponseData) : SolnoviaDataResponse<OrganizationResponseData>(data)

        /**
         * The request side nests its classes under a singular Organization object, including
         * SearchMembersRequest, while these responses sit under Organizations.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class MemberSearchResponse(data: MemberSearchResponseData) : SolnoviaDataResponse<MemberSearchResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class ReactivateMemberResponse(data: MemberResponseCommonData) : SolnoviaDataResponse<MemberResponseCommonData>(data)

        /**
         * This wrapper has its own payload, unlike UpdateOrganizationMemberResponse below.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class UpdateMemberResponse(data: UpdateMemberResponseData) : SolnoviaDataResponse<UpdateMemberResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class UpdateOrganizationMemberResponse(data: MemberResponseCommonData) : SolnoviaDataResponse<MemberResponseCommonData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class UpdateOrganizationResponse(data: OrganizationUpdateResponseData) : SolnoviaDataResponse<OrganizationUpdateResponseData>(data)
    }

    object Passwords {
        @JsonClass(generateAdapter = true)
        @Keep
        class AuthenticateResponse(data: PasswordsAuthenticateResponseData) : SolnoviaDataResponse<PasswordsAuthenticateResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class ResetByEmailResponse(data: EmailResetResponseData) : SolnoviaDataResponse<EmailResetResponseData>(data)

        /**
         * The start of an email reset is wrapped with only the shared BasicData payload, while
         * ResetByEmailResponse uses EmailResetResponseData.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class ResetByEmailStartResponse(data: BasicData) : SolnoviaDataResponse<BasicData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class ResetByExistingPasswordResponse(data: PasswordResetByExistingPasswordResponseData) : SolnoviaDataResponse<PasswordResetByExistingPasswordResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class ResetBySessionResponse(data: SessionResetResponseData) : SolnoviaDataResponse<SessionResetResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class StrengthCheckResponse(data: StrengthCheckResponseData) : SolnoviaDataResponse<StrengthCheckResponseData>(data)
    }

    object RecoveryCodes {
        /**
         * Each of the three recovery-code responses takes a different payload type.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class GetResponse(data: RecoveryCodeGetResponseData) : SolnoviaDataResponse<RecoveryCodeGetResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class RecoverResponse(data: RecoveryCodeRecoverResponseData) : SolnoviaDataResponse<RecoveryCodeRecoverResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class RotateResponse(data: RecoveryCodeRotateResponseData) : SolnoviaDataResponse<RecoveryCodeRotateResponseData>(data)
    }

    object SSO {
        @JsonClass(generateAdapter = true)
        @Keep
        class AuthenticateResponse(data: SSOAuthenticateResponseData) : SolnoviaDataResponse<SSOAuthenticateResponseData>(data)

        /**
         * This wrapper and the other B2BSSO-prefixed ones carry payload classes that are declared
         * with no properties at all.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class B2BSSODeleteConnectionResponse(data: B2BSSODeleteConnectionResponseData) : SolnoviaDataResponse<B2BSSODeleteConnectionResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class B2BSSOGetConnectionsResponse(data: B2BSSOGetConnectionsResponseData) : SolnoviaDataResponse<B2BSSOGetConnectionsResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class B2BSSOOIDCCreateConnectionResponse(data: B2BSSOOIDCCreateConnectionResponseData) : SolnoviaDataResponse<B2BSSOOIDCCreateConnectionResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class B2BSSOOIDCUpdateConnectionResponse(data: B2BSSOOIDCUpdateConnectionResponseData) : SolnoviaDataResponse<B2BSSOOIDCUpdateConnectionResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class B2BSSOSAMLCreateConnectionResponse(data: B2BSSOSAMLCreateConnectionResponseData) : SolnoviaDataResponse<B2BSSOSAMLCreateConnectionResponseData>(data)

        /**
         * This class and the next have the same names as the SSO request classes above, with
         * Response in place of Request.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        class B2BSSOSAMLDeleteVerificationCertificateResponse(data: B2BSSOSAMLDeleteVerificationCertificateResponseData) : SolnoviaDataResponse<B2BSSOSAMLDeleteVerificationCertificateResponseData>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        class B2BSSOSAMLUpdateConnectionByURLResponse(data: B2BSSOSAMLUpdateConnectionByURLResponseData) : SolnoviaDataResponse<B2BSSOSAMLUpdateConnectionByURLResponseData>(data)
    }
}
