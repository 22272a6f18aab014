/*
 * Separate FragmentException subtype, so handlers can catch this case on its own; both arguments
 * go to the parent unchanged.
 */
package app.net.errors;

import androidx.fragment.app.Fragment;

public final class TimeoutError extends FragmentException {
	public TimeoutError(Fragment fragment2, String str) {
		super(fragment2, str);
	}
}
