/*
 * Wraps one delayed call as a Function0: the constructor stores a selector, an int argument and a
 * payload, and invoke picks the target by the selector and casts the payload to the type that
 * branch needs. Selectors 0 to 3 forward to Braze helpers, and every other value builds a
 * subscription summary string.
 */
package app.braze;

import android.app.Activity;

import app.subscriptions.PlanType;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

public final class DeferredCall implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int argument;
    public final Object payload;

    /**
     * The parameters come as argument then kind, unlike the field order, so swapping them at a
     * call site silently picks another branch.
     */
    public DeferredCall(int argument, int kind, Object payload) {
        this.kind = kind;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A payload whose type does not match the selector throws ClassCastException here
                // or in the later casts.
                URL url = (URL) payload;
                return BrazeImageUtils.d(argument, url);
            }
            case 1:
                return JsonUtils.c(argument, (JSONArray) payload);
            case 2:
                return ViewUtils.b(argument, (Activity) payload);
            case 3:
                return ViewUtils.a(argument, (Orientation) payload);
            default: {
                Iterable subscriptions;
                ArrayList list = new ArrayList(CollectionsKt.e(subscriptions = (List) payload));
                // Each element must be a PlanType, and ids are added in list order.
                for (PlanType subscription : (Iterable<PlanType>) subscriptions) {
                    list.add(subscription.id);
                }
                // The count shown comes from argument, not from the list size; argument 2 with ids
                // x and y gives "User has 2 subscriptions! subscriptions: [x, y]".
                return "User has " + argument + " subscriptions! subscriptions: " + list;
            }
        }
    }
}
