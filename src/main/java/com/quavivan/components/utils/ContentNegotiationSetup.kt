/*
 * Registers a kotlinx.serialization converter for JSON bodies in the Ktor client's content
 * negotiation.
 */
package com.quavivan.components.utils

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

internal val ContentNegotiationSetup:ContentNegotiationConfig.() -> Unit = {
    val impl = Json { isLenient = true; ignoreUnknownKeys = true }
    register(
        ContentType.Application.Json,
        KotlinxSerializationConverter(impl)
    )
}
