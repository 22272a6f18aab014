/*
 * Single-method contract for reading the current AuthTokens as auth state.
 */
package app.auth2;

public interface AuthStateHolder {
    AuthTokens getAuthState();
}
