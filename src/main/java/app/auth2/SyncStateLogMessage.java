/*
 * On invoke, builds one sync diagnostic line from four inputs, turning the provider flag, the
 * state and the user into booleans.
 */
package app.auth2;

import auth.AuthState;
import auth.LoggedIn;
import auth.User;
import kotlin.jvm.functions.Function0;

public final class SyncStateLogMessage implements Function0 {
   public final boolean nativelyInitiated;
   public final boolean loggedInAuthProvider;
   public final AuthState user;
   public final User userData;

   public SyncStateLogMessage(boolean nativelyInitiated, boolean loggedInAuthProvider, AuthState user, User userData) {
      this.nativelyInitiated = nativelyInitiated;
      this.loggedInAuthProvider = loggedInAuthProvider;
      this.user = user;
      this.userData = userData;
   }

   @Override
   public final Object invoke() {
      boolean loggedOut;
      // The value is inverted: loggedOutInAuthProvider is printed true exactly when
      // loggedInAuthProvider is false.
      if (!this.loggedInAuthProvider) {
         loggedOut = true;
      } else {
         loggedOut = false;
      }

      AuthState state = this.user;
      boolean loggedIn;
      // Only a LoggedIn instance counts as logged in, and a null state also gives false because
      // instanceof fails on null.
      if (state instanceof LoggedIn) {
         loggedIn = true;
      } else {
         loggedIn = false;
      }

      boolean hasUser;
      if (this.userData != null) {
         hasUser = true;
      } else {
         hasUser = false;
      }

      StringBuilder builder = new StringBuilder();
      builder.append("Syncing user: nativelyInitiated=");
      builder.append(this.nativelyInitiated);
      builder.append(", loggedOutInAuthProvider=");
      builder.append(loggedOut);
      builder.append(", appIsCurrentlyLoggedIn=");
      builder.append(loggedIn);
      builder.append(", userIsNonNull=");
      builder.append(hasUser);
      // Example: inputs true, false, a LoggedIn state and a null user give nativelyInitiated=true,
      // loggedOutInAuthProvider=true, appIsCurrentlyLoggedIn=true and userIsNonNull=false.
      return builder.toString();
   }
}
