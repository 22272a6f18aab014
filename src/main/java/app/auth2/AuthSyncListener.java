/*
 * Callback receiving the previous and the new AuthState of a user change.
 */
package app.auth2;

import auth.AuthState;

public interface AuthSyncListener {
    void onUserChanged(AuthState oldUser, AuthState newUser);
}
