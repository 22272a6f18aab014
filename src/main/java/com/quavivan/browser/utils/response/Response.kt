package com.quavivan.browser.utils.response

/**
 * A sealed interface representing the result of an operation that can either succeed with a value
 * of type [T] or fail with an exception.
 *
 * @param T The type of data that the response may contain on success.
 */
sealed interface Response<out T> {
    /**
     * Represents a successful response containing data of type [T].
     *
     * @param data The data returned as part of this response of type [T].
     */
    data class Success<out T>(val data: T) : Response<T>

    /**
     * Represents an error response that carries an exception indicating the failure.
     *
     * @param ex The exception containing details about the error that occurred.
     */
    data class Error<out T>(val ex: Throwable) : Response<T>
}
