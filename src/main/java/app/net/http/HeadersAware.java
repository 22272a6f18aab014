/*
 * StringValues subtype whose interface constant refers to the shared empty-headers instance.
 */
package app.net.http;

import io.ktor.util.StringValues;

public interface HeadersAware extends StringValues {
	EmptyStore headers = EmptyStore.emptyHeaders;
}
