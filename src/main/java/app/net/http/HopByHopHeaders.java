/*
 * Shared fixed-size list of two header names, backed directly by the array literal, so adding or
 * removing entries throws.
 */
package app.net.http;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class HopByHopHeaders {
	public static final List hopByHopHeaders = ArraysKt.asList(new String[]{
		"Transfer-Encoding",
		"Upgrade"
	});
}
