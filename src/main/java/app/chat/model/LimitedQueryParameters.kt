/*
 * Groups a string map of query parameters with a post body and a request status.
 */
package app.chat.model

data class LimitedQueryParameters(
    val queryParameters: Map<String, String>,
    val postBody: PostBody,
    val status: RequestStatus
)
