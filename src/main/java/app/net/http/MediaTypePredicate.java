package app.net.http;

public interface MediaTypePredicate {
	/**
	 * Returns true when the given media type passes this test.
	 */
	boolean matches(MediaType mediaType);
}
