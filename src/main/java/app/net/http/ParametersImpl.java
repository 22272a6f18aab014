package app.net.http;

import java.util.Map;

import values.ValueMapImpl;

public final class ParametersImpl extends ValueMapImpl implements ParametersAware {
	public ParametersImpl(Map data) {
		super(data);
	}

	/**
	 * The "Parameters" prefix keeps this output distinct from Headers output.
	 */
	@Override
	public String toString() {
		return "Parameters " + entries();
	}
}
