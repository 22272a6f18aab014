/*
 * Empty marker interface; implementing it adds no methods.
 */
package auth;

public interface AuthEvent {
}
