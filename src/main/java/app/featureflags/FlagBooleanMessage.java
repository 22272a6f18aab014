/*
 * Builds a log message for a boolean flag lookup on demand, picking a success or a fallback
 * wording by the tag.
 */
package app.featureflags;

import kotlin.jvm.functions.Function0;

public final class FlagBooleanMessage implements Function0 {
    public final int kind;
    public final FeatureFlag2 flag;
    public final boolean value;

    public FlagBooleanMessage(FeatureFlag2 featureFlag, boolean z, int tag) {
      this.kind = tag;
        this.flag = featureFlag;
        this.value = z;
    }

    @Override
    public final Object invoke() {
      switch (this.kind) {
        case 0:
          // With key dark and value true this gives Flag 'dark' set to 'true'.
          String message = "Flag '" + this.flag.key + "' set to '" + this.value + "'";
          return message;
        // Every tag other than 0 reports that the check failed, and value is then the default in
        // use.
        default:
          String fallbackMessage = "Failed to check boolean feature '" + this.flag.key + "', using default: " + this.value;
          return fallbackMessage;
      }
    }
}
