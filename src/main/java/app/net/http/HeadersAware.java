package app.net.http;

import values.ValueMap;

public interface HeadersAware extends ValueMap {
	/**
	 * All implementations share the emptyHeaders instance as this constant.
	 */
	EmptyStore headers = EmptyStore.emptyHeaders;
}
