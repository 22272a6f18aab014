package app.net.http;

import values.ValueMap;

public interface ParametersAware extends ValueMap {
	/**
	 * Every implementation shares the one emptyParameters instance as this constant.
	 */
	EmptyStore parameters = EmptyStore.emptyParameters;
}
