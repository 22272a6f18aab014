/*
 * Sealed outcome: Success holds a non-null result, and Error holds the exception plus an optional
 * status and message.
 */
package com.quavivan.components.utils

sealed interface Response<out T> {
    data class Success<T : Any>(val result: T): Response<T>
    data class Error<T>(val ex: Exception, val status: Int? = null, val message: String? = null): Response<T>
}
