/*
 * StringValues subtype whose interface constant refers to the shared empty-parameters instance.
 */
package app.net.http;

import io.ktor.util.StringValues;

public interface ParametersAware extends StringValues {
	EmptyStore parameters = EmptyStore.emptyParameters;
}
