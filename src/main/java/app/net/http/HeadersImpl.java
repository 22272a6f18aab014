package app.net.http;

import java.util.Map;

import values.ValueMapImpl;

public final class HeadersImpl extends ValueMapImpl implements HeadersAware {
	public HeadersImpl(Map data) {
		super(data);
	}

	/**
	 * The "Headers" prefix keeps this output distinct from Parameters output.
	 */
	@Override
	public String toString() {
		return "Headers " + entries();
	}
}
