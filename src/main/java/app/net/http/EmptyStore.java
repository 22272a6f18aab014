/*
 * Two distinct, stateless shared instances; with no fields or equals, they can be told apart only
 * by reference.
 */
package app.net.http;

public final class EmptyStore {
	public static final EmptyStore emptyHeaders = new EmptyStore();
	public static final EmptyStore emptyParameters = new EmptyStore();
}
