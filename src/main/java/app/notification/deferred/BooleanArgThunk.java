/*
 * Holds a target and a boolean. On each invoke() it passes both to one of three static calls
 * picked by kind, and nothing is computed or cached at construction.
 */
package app.notification.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.b_2;
import com.quavivan.chat.ui.component.controls.YouCheckboxKt;

import callbacks.Callback;
import callbacks.Producer;

/**
 * Deferred call taking a target and a flag; {@code kind} selects the call.
 */
public final class BooleanArgThunk implements Producer {

    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Parameters come in the order flag, kind, target, which differs from the field order, so
     * callers must follow this order.
     */
    public BooleanArgThunk(boolean flag, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Case 0 casts target to String and the default casts it to Callback, so a target of the
        // wrong type fails with ClassCastException here and not in the constructor. Case 1 passes
        // it uncast, and any kind other than 0 or 1 takes the default.
        switch (kind) {
            case 0:
                return BrazeNotificationUtils.q((String) target, flag);
            case 1:
                return b_2.b(target, flag);
            default:
                return YouCheckboxKt.toggleChecked((Callback) target, flag);
        }
    }
}
