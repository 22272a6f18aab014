/*
 * On invoke, builds a sync log line that names a listener index, the old and new AuthState, and
 * whether the change was native.
 */
package app.auth2;

import auth.AuthState;
import kotlin.jvm.functions.Function0;

public final class ListenerUpdateLogMessage implements Function0 {
   /**
    * The listener index is printed as given, and no range is checked.
    */
   public final int i;
   public final AuthState oldUser;
   public final AuthState newUser;
   public final boolean isNative;

   public ListenerUpdateLogMessage(int i, AuthState oldUser, AuthState newUser, boolean isNative) {
      this.i = i;
      this.oldUser = oldUser;
      this.newUser = newUser;
      this.isNative = isNative;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      builder.append("Syncing user: called onUpdate on listener ");
      builder.append(this.i);
      builder.append(": old=");
      builder.append(this.oldUser);
      builder.append(", new=");
      builder.append(this.newUser);
      builder.append(", native=");
      builder.append(this.isNative);
      // Example: i=2 and isNative=true give "Syncing user: called onUpdate on listener 2: old=…,
      // new=…, native=true", with each state in its toString form.
      return builder.toString();
   }
}
