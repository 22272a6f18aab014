/*
 * Builds one of two provider log lines on invoke, reading the owner's state at that moment rather
 * than at construction.
 */
package app.auth2;

import app.preferences.AppSettings;
import kotlin.jvm.functions.Function0;

public final class ProviderLogMessage implements Function0 {
   public final int kind;
   public final AuthProvider owner;

   public ProviderLogMessage(AuthProvider owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Object message;
      // Kind 0 reports the wrapper platform; any non-zero kind, for example 1 or -5, reports the
      // login state from settings.
      if (this.kind != 0) {
         StringBuilder builder = new StringBuilder();
         builder.append("initial login state: ");
         builder.append(((AppSettings)this.owner.settings).getLoginState());
         message = builder.toString();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("initialized with AuthProvider ");
         builder.append(this.owner.wrapper.platform);
         message = builder.toString();
      }

      return message;
   }
}
