/*
 * RippleDrawable whose projection flag stays false except during getDirtyBounds on an unbounded
 * instance; the constructor gives a bounded one a ColorDrawable mask and an unbounded one a null
 * mask, and stores the choice in bounded.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class RippleDrawableWithProjection extends RippleDrawable {
    public final boolean bounded;
    public boolean projected;
    public i0.w_2 currentColor;
    public Integer rippleRadius;

    public RippleDrawableWithProjection(boolean z) {
        super(ColorStateList.valueOf(-16777216), null, z ? new ColorDrawable(-1) : null);
        this.bounded = z;
    }

    // Unbounded ripples report themselves as projected only while the dirty bounds are computed.
    @Override // android.graphics.drawable.RippleDrawable, android.graphics.drawable.Drawable
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Cleared after every call, bounded or not, so isProjected answers false outside this
        // method.
        this.projected = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }
}
