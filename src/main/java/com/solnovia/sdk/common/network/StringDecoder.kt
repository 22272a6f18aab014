package com.solnovia.sdk.common.network

/** Builds the generated adapters' toString text in a builder of the given capacity. */
object StringDecoder {
    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
