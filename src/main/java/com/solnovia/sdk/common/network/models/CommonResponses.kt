/*
 * Groups the response wrapper classes by API area. The nested objects serve only as namespaces.
 * @JsonClass(generateAdapter = true) ties each class to its own adapter class, whose name joins
 * the outer and inner names with underscores, for example
 * CommonResponses_Bootstrap_BootstrapResponseJsonAdapter. @Keep from androidx stops shrinking
 * tools from removing the classes.
 */
package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.solnovia.sdk.common.network.SolnoviaDataResponse

/**
 * Each response carries its payload under a single data field through SolnoviaDataResponse. Several
 * share BasicData but stay separate types, so each has its own adapter.
 */
internal object CommonResponses {
    object Bootstrap {
        @JsonClass(generateAdapter = true)
        @Keep
        internal class BootstrapResponse(data: BootstrapData) : SolnoviaDataResponse<BootstrapData>(data)
    }

    /**
     * NoResponse still needs a "data" key: its adapter fails when the key is missing or null.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    internal class NoResponse(data: NoResponseData): SolnoviaDataResponse<NoResponseData>(data)

    @JsonClass(generateAdapter = true)
    @Keep
    internal class BasicResponse(data: BasicData) : SolnoviaDataResponse<BasicData>(data)

    /**
     * Both start responses read the same BiometricsStartResponse payload through separate
     * adapters.
     */
    object Biometrics {
        @JsonClass(generateAdapter = true)
        @Keep
        internal class AuthenticateStartResponse(data: BiometricsStartResponse) : SolnoviaDataResponse<BiometricsStartResponse>(data)

        @JsonClass(generateAdapter = true)
        @Keep
        internal class RegisterStartResponse(data: BiometricsStartResponse) : SolnoviaDataResponse<BiometricsStartResponse>(data)
    }

    @JsonClass(generateAdapter = true)
    @Keep
    internal class SendResponse(data: BasicData): SolnoviaDataResponse<BasicData>(data)

    object Sessions {
        @JsonClass(generateAdapter = true)
        @Keep
        internal class RevokeResponse(data: BasicData) : SolnoviaDataResponse<BasicData>(data)
    }
}
