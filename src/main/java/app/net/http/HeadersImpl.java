/*
 * Case-insensitive header values built over the given map; toString prints the entries after
 * "Headers " so they read apart from parameters.
 */
package app.net.http;

import java.util.Map;

import io.ktor.util.StringValuesImpl;

public final class HeadersImpl extends StringValuesImpl implements HeadersAware {
	public HeadersImpl(Map data) {
		super(true, data);
	}

	@Override
	public String toString() {
		return "Headers " + entries();
	}
}
