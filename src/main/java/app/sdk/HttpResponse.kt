package app.sdk

/**
 * HTTP response.
 *
 * @property statusCode An [Int] representing its status code.
 * @property body A [String] with its body.
 * @property headers The response headers.
 */
class HttpResponse(val statusCode: Int, val body: String, val headers: LinkedHashMap<String, String>)
