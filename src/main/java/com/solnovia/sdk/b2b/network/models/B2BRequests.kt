/*
 * Collects the JSON request bodies of the B2B network calls as Moshi data classes, nested in
 * objects by feature so that classes with the same name, such as AuthenticateRequest, stay
 * distinct. Each @Json annotation maps a Kotlin property to its snake_case key, and the property
 * name does not always match that key. Optional fields default to null, so a caller builds a
 * request by naming only what it needs. @Keep keeps every class through code shrinking.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object B2BRequests {
    object Discovery {
        /**
         * Its only field defaults to null, so MembershipsRequest() is a complete request with no
         * token.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class MembershipsRequest(
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )
    }

    object MagicLinks {
        /**
         * token and codeVerifier are sent as magic_links_token and pkce_code_verifier. The three
         * fields without defaults must always be given.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            @Json(name = "magic_links_token") val token: String,
            @Json(name = "pkce_code_verifier") val codeVerifier: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )

        object Invite {
            /**
             * Only emailAddress is required. untrustedMetadata values are typed Any, so Moshi
             * writes each one by its runtime type, and maps, lists, strings, numbers and booleans
             * nest as JSON.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class InviteRequest(
                @Json(name = "email_address") val emailAddress: String,
                @Json(name = "invite_redirect_url") val inviteRedirectUrl: String? = null,
                @Json(name = "invite_template_id") val inviteTemplateId: String? = null,
                val name: String? = null,
                @Json(name = "untrusted_metadata") val untrustedMetadata: Map<String, Any>? = null,
                val locale: String? = null,
                val roles: List<String>? = null,
            )
        }
    }

    object Member {
        /**
         * Every field defaults to null, so a request names only the fields being changed. Whether
         * null fields are left out or sent as null depends on how the Moshi instance is set up.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class UpdateRequest(
            val name: String? = null,
            @Json(name = "untrusted_metadata") val untrustedMetadata: Map<String, Any>? = null,
            @Json(name = "mfa_enrolled") val mfaEnrolled: Boolean? = null,
            @Json(name = "mfa_phone_number") val mfaPhoneNumber: String? = null,
            @Json(name = "default_mfa_method") val defaultMfaMethod: MfaMethod? = null,
        )
    }

    object OAuth {
        /**
         * locale has a default but comes before the required sessionDurationMinutes and
         * pkceCodeVerifier. A caller that skips locale must pass those by name, for example
         * AuthenticateRequest(oauthToken = t, sessionDurationMinutes = 60, pkceCodeVerifier = v).
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            @Json(name = "oauth_token") val oauthToken: String,
            val locale: String? = null,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "pkce_code_verifier") val pkceCodeVerifier: String,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )

        /**
         * Takes only the discovery token and the verifier, with no session duration and no
         * intermediate token.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class DiscoveryAuthenticateRequest(
            @Json(name = "discovery_oauth_token") val discoveryOauthToken: String,
            @Json(name = "pkce_code_verifier") val pkceCodeVerifier: String,
        )
    }

    object OTP {
        object SMS {
            /**
             * As in the OAuth request, the defaulted setMFAEnrollment comes before the required
             * sessionDurationMinutes, so skipping it means naming the later arguments.
             * setMFAEnrollment is sent as set_mfa_enrollment.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class AuthenticateRequest(
                @Json(name = "organization_id") val organizationId: String,
                @Json(name = "member_id") val memberId: String,
                val code: String,
                @Json(name = "set_mfa_enrollment") val setMFAEnrollment: SetMFAEnrollment? = null,
                @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
                @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
            )

            /**
             * The organization and member ids are required; mfaPhoneNumber, locale and the
             * intermediate token may be left out.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class SendRequest(
                @Json(name = "organization_id") val organizationId: String,
                @Json(name = "member_id") val memberId: String,
                @Json(name = "mfa_phone_number") val mfaPhoneNumber: String? = null,
                val locale: String? = null,
                @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
            )
        }
    }

    object Organization {
        /**
         * Only emailAddress is required, and isBreakGlass is sent as is_breakglass. Unlike the
         * invite and member update requests, untrustedMetadata here is Map<String, Any?>, so a map
         * value may itself be null.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class CreateMemberRequest(
            @Json(name = "email_address") val emailAddress: String,
            val name: String? = null,
            @Json(name = "is_breakglass") val isBreakGlass: Boolean? = null,
            @Json(name = "mfa_enrolled") val mfaEnrolled: Boolean? = null,
            @Json(name = "mfa_phone_number") val mfaPhoneNumber: String? = null,
            @Json(name = "untrusted_metadata") val untrustedMetadata: Map<String, Any?>? = null,
            @Json(name = "create_member_as_pending") val createMemberAsPending: Boolean? = null,
            val roles: List<String>? = null,
        )

        /**
         * cursor and query are nullable but have no default, so every caller must pass them, even
         * as null; only limit may be left out. query uses the SearchQuery defined further down in
         * this object.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class SearchMembersRequest(
            val cursor: String?,
            val limit: Int? = null,
            val query: B2BRequests.SearchQuery?,
        )
    }

    object Passwords {
        /**
         * The four fields without defaults are all required; only the intermediate token may be
         * left out.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            @Json(name = "organization_id") val organizationId: String,
            @Json(name = "email_address") val emailAddress: String,
            val password: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )

        /**
         * Unlike the magic link, OAuth and SSO requests, this one sends the verifier under
         * code_verifier, not pkce_code_verifier.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ResetByEmailRequest(
            @Json(name = "password_reset_token") val passwordResetToken: String,
            val password: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "code_verifier") val codeVerifier: String,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )

        /**
         * Carries only the organization and a password, with no session duration or intermediate
         * token.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ResetBySessionRequest(
            @Json(name = "organization_id") val organizationId: String,
            val password: String,
        )

        /**
         * email is nullable but has no default, so callers must pass it explicitly, as null when
         * there is none.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class StrengthCheckRequest(
            val email: String?,
            val password: String,
        )
    }

    object RecoveryCodes {
        /**
         * The organization, member, session duration and recovery code are required; only the
         * intermediate token is optional.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class RecoverRequest(
            @Json(name = "organization_id") val organizationId: String,
            @Json(name = "member_id") val memberId: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "recovery_code") val recoveryCode: String,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )
    }

    object SSO {
        /**
         * codeVerifier is sent as pkce_code_verifier, the same key the magic link and OAuth
         * requests use.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            @Json(name = "sso_token") val ssoToken: String,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "pkce_code_verifier") val codeVerifier: String,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class B2BSSOSAMLDeleteVerificationCertificateRequest(
            @Json(name = "connection_id") val connectionId: String,
            @Json(name = "certificate_id") val certificateId: String,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class B2BSSOSAMLUpdateConnectionByURLRequest(
            @Json(name = "connection_id") val connectionId: String,
            @Json(name = "metadata_url") val metadataUrl: String,
        )

        /**
         * With displayName defaulted, OIDCCreateRequest() is a complete request that carries no
         * display name.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class OIDCCreateRequest(
            @Json(name = "display_name") val displayName: String? = null,
        )

        /**
         * Only connectionId is required. userInfoUrl maps to userinfo_url, not user_info_url, so
         * the key does not follow the property's word breaks.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class OIDCUpdateRequest(
            @Json(name = "connection_id") val connectionId: String,
            @Json(name = "display_name") val displayName: String? = null,
            val issuer: String? = null,
            @Json(name = "client_id") val clientId: String? = null,
            @Json(name = "client_secret") val clientSecret: String? = null,
            @Json(name = "authorization_url") val authorizationUrl: String? = null,
            @Json(name = "token_url") val tokenUrl: String? = null,
            @Json(name = "userinfo_url") val userInfoUrl: String? = null,
            @Json(name = "jwks_url") val jwksUrl: String? = null,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class SAMLCreateRequest(
            @Json(name = "display_name") val displayName: String? = null,
        )

        /**
         * The role-assignment properties are singular in Kotlin but map to plural keys; for
         * example, samlConnectionImplicitRoleAssignment is sent as
         * saml_connection_implicit_role_assignments. attributeMapping is written as a JSON object
         * of string pairs.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class SAMLUpdateRequest(
            @Json(name = "connection_id") val connectionId: String,
            @Json(name = "idp_entity_id") val idpEntityId: String? = null,
            @Json(name = "display_name") val displayName: String? = null,
            @Json(name = "attribute_mapping") val attributeMapping: Map<String, String>? = null,
            @Json(name = "idp_sso_url") val idpSsoUrl: String? = null,
            @Json(name = "x509_certificate") val x509Certificate: String? = null,
            @Json(name = "saml_connection_implicit_role_assignments") val samlConnectionImplicitRoleAssignment: List<ConnectionRoleAssignment>? = null,
            @Json(name = "saml_group_implicit_role_assignments") val samlGroupImplicitRoleAssignment: List<GroupRoleAssignment>? = null,
        )
    }

    object SearchManager {
        @JsonClass(generateAdapter = true)
        @Keep
        data class SearchMember(
            @Json(name = "email_address") val emailAddress: String,
            @Json(name = "organization_id") val organizationId: String,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class SearchOrganization(
            @Json(name = "organization_slug") val organizationSlug: String,
        )
    }

    /**
     * operands must be given even when the list is empty. Each operand is a SearchQueryOperand,
     * whose value Moshi writes by its runtime type.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class SearchQuery(
        val operator: SearchOperator,
        val operands: List<B2BRequests.SearchQueryOperand>,
    )

    /**
     * filterValue is a non-null Any and is written by its runtime type, so this one operand class
     * serves string, number and list values.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class SearchQueryOperand(
        @Json(name = "filter_name") val filterName: String,
        @Json(name = "filter_value") val filterValue: Any,
    )

    object Session {
        /**
         * Unlike the authenticate requests, this one makes sessionDurationMinutes optional, with a
         * null default.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ExchangeRequest(
            @Json(name = "organization_id") val organizationId: String,
            val locale: String? = null,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int? = null,
        )
    }

    object TOTP {
        /**
         * setDefaultMfaMethod is a Boolean sent as set_default_mfa. As in the SMS request,
         * skipping the defaulted fields that come before sessionDurationMinutes means using named
         * arguments.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            @Json(name = "organization_id") val organizationId: String,
            @Json(name = "member_id") val memberId: String,
            val code: String,
            @Json(name = "set_mfa_enrollment") val setMFAEnrollment: SetMFAEnrollment? = null,
            @Json(name = "set_default_mfa") val setDefaultMfaMethod: Boolean? = null,
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )

        /**
         * expirationMinutes may be left out; the organization and member ids are required.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class CreateRequest(
            @Json(name = "organization_id") val organizationId: String,
            @Json(name = "member_id") val memberId: String,
            @Json(name = "expiration_minutes") val expirationMinutes: Int? = null,
            @Json(name = "intermediate_session_token") val intermediateSessionToken: String? = null,
        )
    }
}
