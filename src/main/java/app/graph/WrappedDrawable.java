/*
 * Adapts one of two sources to the Drawable API, chosen by kind. Kind 0 forwards drawing to a
 * Renderable, and every other kind draws layers taken from an ActionBarContainer's fields.
 * getOutline reads the container only for kind 1, so a kind above 1 draws the container but takes
 * Drawable's default outline.
 */
package app.graph;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class WrappedDrawable extends Drawable {
    public final int kind;
    public final Object source;

    /**
     * source must match kind: a Renderable for 0, an ActionBarContainer otherwise, or the casts in
     * draw and getOutline throw ClassCastException.
     */
    public WrappedDrawable(int kind, Object source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    private final void applyLevel(int level) {
    }

    private final void applyOffset(int offset) {
    }

    private final void applyTint(ColorFilter filter) {
    }

    private final void applyFilter(ColorFilter filter) {
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (kind) {
            case 0:
                ((Renderable) this.source).draw(canvas);
                return;
            default: {
                ActionBarContainer container = (ActionBarContainer) this.source;
                // With g set, only f is drawn; otherwise d is drawn first and e goes on top, but
                // only while h_3 is also set.
                if (container.g) {
                    Drawable split = container.f;
                    // Any of the drawables may be null and is then skipped, leaving that layer
                    // empty.
                    if (split != null) {
                        split.draw(canvas);
                    }
                } else {
                    Drawable background = container.d;
                    if (background != null) {
                        background.draw(canvas);
                    }
                    Drawable stacked = container.e;
                    if (stacked != null && container.h_3) {
                        stacked.draw(canvas);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final int getOpacity() {
        // Both kinds return 0, PixelFormat.UNKNOWN, so no opacity hint is given for either source.
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public void getOutline(Outline outline) {
        switch (kind) {
            case 1: {
                ActionBarContainer container = (ActionBarContainer) this.source;
                // Mirrors draw: with g set the outline comes from f, otherwise from d; e never
                // shapes the outline, and a null drawable leaves the outline untouched.
                if (container.g) {
                    if (container.f != null) {
                        container.f.getOutline(outline);
                    }
                } else {
                    Drawable background = container.d;
                    if (background != null) {
                        background.getOutline(outline);
                    }
                }
                return;
            }
            default:
                super.getOutline(outline);
                return;
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        switch (kind) {
            case 0: {
            }
            default: {
            }
        }
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        switch (kind) {
            case 0: {
            }
            default: {
            }
        }
    }
}
