package app.net.errors;

import fragment.Fragment2;

public final class TimeoutError extends FragmentException {
	/**
	 * Both arguments pass unchanged to FragmentException.
	 */
	public TimeoutError(Fragment2 fragment2, String str) {
		super(fragment2, str);
	}
}
