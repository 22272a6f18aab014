/*
 * Single-method test over a ContentType, so it can be written as a lambda to filter media types.
 */
package app.net.http;

import io.ktor.http.ContentType;

public interface MediaTypePredicate {
	boolean matches(ContentType mediaType);
}
