package app.net.errors;

import fragment.Fragment2;

public final class ProtocolError extends FragmentException {
	/**
	 * Both arguments pass unchanged to FragmentException.
	 */
	public ProtocolError(Fragment2 fragment2, String str) {
		super(fragment2, str);
	}
}
