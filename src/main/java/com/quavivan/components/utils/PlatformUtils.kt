/*
 * Shared top-level Ktor HttpClient with JSON negotiation and logging setups installed.
 */
package com.quavivan.components.utils

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging

val client = HttpClient {
    install(ContentNegotiation, ContentNegotiationSetup)
    install(Logging, LoggingSetup)
}
