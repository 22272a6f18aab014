/*
 * Re-invokes GetStartedIcon with the stored label and color as a Function2 of Composer and
 * Integer, and always returns Unit.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class GetStartedIconFunction implements Function2 {
    public final String label;
    public final long color;
    public final int changed;

    public GetStartedIconFunction(final int $changed, final long color, final String label) {
        this.label = label;
        this.color = color;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        final int n = (int) p1;
        final long color = this.color;
        final int changed = this.changed;
        // The int in p1 is unused; the mask passed on is the stored changed value with bit 0 set,
        // so 6 becomes 7 and 0 becomes 1, before updateChangedFlags adjusts it.
        GetStartedIconKt.GetStartedIcon(this.label, color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
