/*
 * Case-insensitive parameter values built over the given map; toString prints the entries after
 * "Parameters " so they read apart from headers.
 */
package app.net.http;

import java.util.Map;

import io.ktor.util.StringValuesImpl;

public final class ParametersImpl extends StringValuesImpl implements ParametersAware {
	public ParametersImpl(Map data) {
		super(true, data);
	}

	@Override
	public String toString() {
		return "Parameters " + entries();
	}
}
