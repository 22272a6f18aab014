/*
 * Single-method contract for any object that can hand back its headers as HeadersAware.
 */
package app.net.http;

public interface HeadersProvider {
	HeadersAware headers();
}
