/*
 * Builds log text for a string flag only when it is invoked, using tag 0 for a set value and any
 * other tag for a fallback default.
 */
package app.featureflags;

import kotlin.jvm.functions.Function0;

public final class FlagStringMessage implements Function0 {
    public final int kind;
    public final StringFeatureFlag flag;
    public final String value;

    public FlagStringMessage(StringFeatureFlag flag, String str, int tag) {
      this.kind = tag;
        this.flag = flag;
        this.value = str;
    }

    @Override
    public final Object invoke() {
      switch (this.kind) {
        case 0:
          // For key theme and value blue this gives Flag 'theme' set to 'blue'.
          String message = "Flag '" + this.flag.key + "' set to '" + this.value + "'";
          return message;
        default:
          String fallbackMessage = "Failed to check string feature '" + this.flag.key + "', using default: " + this.value;
          return fallbackMessage;
      }
    }
}
