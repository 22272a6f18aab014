package app.net.errors;

import fragment.Fragment2;

public final class ConnectionError extends FragmentException {
	/**
	 * Both arguments pass unchanged to FragmentException.
	 */
	public ConnectionError(Fragment2 fragment2, String str) {
		super(fragment2, str);
	}
}
