/*
 * Turns one of two composable calls into a Function2 of Composer and Integer, sharing a thread
 * list, a Function1 and a changed mask. Id 0 goes to JumpBackInKt.updateJumpBackIn and every other
 * id to JumpBackInListKt.updateJumpBackInList, with identical arguments.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.jumpBackIn;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda bodies for JumpBackIn and JumpBackInList

public final class JumpBackInListFunction implements Function2 {
    // Selects which lambda body invoke runs
    public final int id;
    public final List threads;
    public final Function1 onContinue;
    public final int changed;

    /**
     * Parameters come as threads, changed, id, onContinue, not in field order, and the caller
     * chooses the id.
     */
    public JumpBackInListFunction(final List threads, final int $changed, final int id, final Function1 onContinue) {
        this.id = id;
        this.threads = threads;
        this.onContinue = onContinue;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int id = this.id;
        // Both casts run before the switch, so a non-Composer p0 or a non-Integer p1 throws
        // whatever the id.
        final Composer composer = (Composer) p0;
        final int n = (int) p1;
        switch (id) {
            case 0: {
                final Function1 onContinue = this.onContinue;
                final int changed = this.changed;
                return JumpBackInKt.updateJumpBackIn(this.threads, onContinue, changed, composer, n);
            }
            default: {
                final Function1 onContinue2 = this.onContinue;
                final int changed2 = this.changed;
                return JumpBackInListKt.updateJumpBackInList(this.threads, onContinue2, changed2, composer, n);
            }
        }
    }
}
