/*
 * Captures a string and a JSONObject and passes both, in that order, to one of two static SDK
 * calls when invoked. Selector 0 chooses the user call and any other value the event-model call,
 * and the callee's result is returned as is.
 */
package app.braze.calls;

import com.braze.BrazeUser;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

public final class JsonCallback implements Function0 {
    public final JSONObject jsonValue;
    public final int selector;
    public final String stringValue;

    public JsonCallback(String str, JSONObject jSONObject, int i) {
        this.selector = i;
        this.stringValue = str;
        this.jsonValue = jSONObject;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeUser.b(this.stringValue, this.jsonValue);
            default:
            return com.braze.models.outgoing.event.a_2.b(this.stringValue, this.jsonValue);
        }
    }
}
