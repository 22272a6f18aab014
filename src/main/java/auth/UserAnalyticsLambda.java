/*
 * Function0 over a User whose kind picks the result: kinds 0, 1 and 2 return the email up to its
 * first @, or the whole email when there is none, and any other kind builds the analytics update
 * message with the user's resolved id.
 */
package auth;

import kotlin.jvm.functions.Function0;
import text.StringHelpers;

public final class UserAnalyticsLambda implements Function0 {

    public final int kind;
    public final User parent;

    public UserAnalyticsLambda(User user, int i) {
        this.kind = i;
        this.parent = user;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example ab@cd@ef gives ab, and an email without @ comes back unchanged.
                return kotlin.text.StringsKt.substringBefore(this.parent.getEmail(), '@', this.parent.getEmail());
            case 1:
                return kotlin.text.StringsKt.substringBefore(this.parent.getEmail(), '@', this.parent.getEmail());
            case 2:
                return kotlin.text.StringsKt.substringBefore(this.parent.getEmail(), '@', this.parent.getEmail());
            default:
                User user = this.parent;
                return StringHelpers.concat("Updating analytics user to ", user != null ? user.resolveId() : null);
        }
    }
}
