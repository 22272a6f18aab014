/*
 * Maps an integer kind to one fixed log text, returned from invoke so it can be passed as a
 * Function0 and read on demand.
 */
package app.auth2;

import kotlin.jvm.functions.Function0;

public final class AuthLogMessage implements Function0 {
   /**
    * Kinds 0 to 21, 27 and 28 have their own text; any other value, including 22 to 26 and
    * negatives, falls to the default text.
    */
   public final int kind;

   public AuthLogMessage(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Example: kind 7 returns the sync-job text, while kind 25, which has no case of its own,
      // returns the chat-history deletion failure text.
      switch(this.kind) {
      case 0:
         return "Starting SSO login flow";
      case 1:
         return "User is not an SSO User!";
      case 2:
         return "Descope SDK setup starting";
      case 3:
         return "Descope SDK setup";
      case 4:
         return "Descope SDK ready";
      case 5:
         return "Descope wrapper failed to initialize!";
      case 6:
         return "initializing primary provider";
      case 7:
         return "starting initial sync job";
      case 8:
         return "Tokens accessed before AuthProvider was initialized! Waiting for the initialization to complete!";
      case 9:
         return "Initialization confirmed, returning tokens";
      case 10:
         return "Malformed JWT token observed";
      case 11:
         return "SDK returned expired JWT token";
      case 12:
         return "Unable to exchange OTP code";
      case 13:
         return "Unable to exchange SSO code";
      case 14:
         return "Starting sync job";
      case 15:
         return "Unable to start SSO flow";
      case 16:
         return "Syncing user: skipping state update because the new user was identical to the last";
      case 17:
         return "Successful uri handling; syncing";
      case 18:
         return "Started the Descope Flow";
      case 19:
         return "Descope Flow ready";
      case 20:
         return "Successfully authenticated user";
      case 21:
         return "Unable to authenticate user!";
      case 27:
         return "Clearing conversations";
      case 28:
         return "New conversation created (setActive=true)";
      // The default branch is a real message, not an error, and it catches every kind without a
      // case.
      default:
         return "Unable to delete chat history";
      }
   }
}
